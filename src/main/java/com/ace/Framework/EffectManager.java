package com.ace.Framework;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCDirector;

/** The running effects, over the scene and under the popups, each until its onEnd. */
public class EffectManager {
	private static final int Z_EFFECT = 100;
	private final List<Effect_Base> m_Effects = new ArrayList<>();

	public void Start(Effect_Base effect) {
		m_Effects.add(effect);
		CCDirector.sharedDirector().getRunningScene().addChild(effect, Z_EFFECT);
		effect.onStart();
	}

	/** Takes the effect off the screen; what it carried (cards) stays for the listener to place. */
	void End(Effect_Base effect) {
		m_Effects.remove(effect);
		effect.stopAllActions();
		effect.removeFromParentAndCleanup(false);
	}

	public void Pause() { for (Effect_Base e : new ArrayList<>(m_Effects)) e.onPause(); }

	public void Resume() { for (Effect_Base e : new ArrayList<>(m_Effects)) e.onResume(); }

	/** Drops every effect without calling its listener. */
	public void Reset() {
		for (Effect_Base e : new ArrayList<>(m_Effects)) End(e);
	}
}
