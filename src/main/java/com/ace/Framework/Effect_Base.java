package com.ace.Framework;

import com.ace.Assist.AceHelper;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

/**
 * An effect runs over the whole screen from onStart until it calls onEnd; then the effect manager
 * takes it away and its listener runs.
 */
public class Effect_Base extends org.cocos2d.nodes.CCNode implements NodeHelper {
	protected Listener m_Listener;
	protected boolean m_bStart;
	protected float m_x, m_y;

	public Effect_Base() {
		CGSize size = CCDirector.sharedDirector().winSize();
		setContentSize(size.width, size.height);
	}

	public void onStart() { m_bStart = true; }

	/** Ends the effect; called by name from the effect's last action. */
	public void onEnd() {
		AceHelper.m_EffectManager.End(this);
		if (m_Listener != null) m_Listener.onComplete();
	}

	public void onPause() {}

	public void onResume() {}
}
