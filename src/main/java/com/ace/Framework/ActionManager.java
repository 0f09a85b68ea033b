package com.ace.Framework;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

/**
 * Holds the running scene's actions while the app is in the background: Pause stops the nodes
 * that are running, Resume starts those same nodes again.
 */
public class ActionManager {
	private final List<CCNode> m_Paused = new ArrayList<>();

	public void Pause() {
		CCScene scene = CCDirector.sharedDirector().getRunningScene();
		if (scene != null) collect(scene);
		for (CCNode n : m_Paused) n.pauseSchedulerAndActions();
	}

	private void collect(CCNode node) {
		if (node.numberOfRunningActions() > 0) m_Paused.add(node);
		for (CCNode child : node.getChildren()) collect(child);
	}

	public void Resume() {
		for (CCNode n : m_Paused) n.resumeSchedulerAndActions();
		m_Paused.clear();
	}

	public void Reset() { m_Paused.clear(); }
}
