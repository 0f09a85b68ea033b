package com.ace.Framework;

import com.ace.Assist.AceHelper;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCDirector;

/**
 * The open popups over the running scene, the newest on top. The top one gets the touches and
 * the back key; closing one reports its button to its listener.
 */
public class PopupManager {
	private static final int Z_POPUP = 1000;
	private final List<Popup_Base> m_Popups = new ArrayList<>();

	public void Show(Popup_Base popup) {
		if (m_Popups.isEmpty() && AceHelper.m_SceneManager != null) AceHelper.m_SceneManager.onPausePopup();
		m_Popups.add(popup);
		CCDirector.sharedDirector().getRunningScene().addChild(popup, Z_POPUP + m_Popups.size());
	}

	/** Takes the popup off the screen, then tells its listener which button closed it. */
	public void Close(Popup_Base popup) {
		if (!m_Popups.remove(popup)) return;
		popup.removeFromParentAndCleanup(true);
		if (m_Popups.isEmpty() && AceHelper.m_SceneManager != null) AceHelper.m_SceneManager.onResumePopup();
		PopupListener listener = popup.GetListener();
		if (listener != null) listener.onComplete(popup, popup.m_iButton);
	}

	public boolean IsPopup() { return !m_Popups.isEmpty(); }

	private Popup_Base Top() { return m_Popups.get(m_Popups.size() - 1); }

	public void KeyBack() { if (IsPopup()) Top().onKeyBack(); }

	public void TouchDownCheck(float x, float y) { if (IsPopup()) Top().onTouchDown(x, y); }

	public void TouchUpCheck(float x, float y) { if (IsPopup()) Top().onTouchUp(x, y); }

	public void TouchMoveCheck(float x, float y) { if (IsPopup()) Top().onTouchMove(x, y); }

	public void Pause() { for (Popup_Base p : new ArrayList<>(m_Popups)) p.onPause(); }

	public void Resume() { for (Popup_Base p : new ArrayList<>(m_Popups)) p.onResume(); }

	/** Drops every popup without telling the listeners. */
	public void Reset() {
		for (Popup_Base p : m_Popups) p.removeFromParentAndCleanup(true);
		m_Popups.clear();
	}
}
