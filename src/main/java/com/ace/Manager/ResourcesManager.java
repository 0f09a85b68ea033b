/*
 * Lazy singleton holding one Resources reference that callers set and read back.
 */
package com.ace.Manager;

import android.content.res.Resources;

/** Holds the app's resources for the framework. */
public class ResourcesManager {
	private static ResourcesManager m_instance;
	private Resources m_Resources;

	public static ResourcesManager GetInstance() {
		if (m_instance == null) m_instance = new ResourcesManager();
		return m_instance;
	}

	public void SetResources(Resources resources) { m_Resources = resources; }

	public Resources GetResources() { return m_Resources; }

	/**
	 * After this, GetInstance makes a new manager whose resources stay null until set.
	 */
	public void Destroy() {
		m_Resources = null;
		m_instance = null;
	}
}
