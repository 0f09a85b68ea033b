package com.ace.Framework;

import com.ace.Assist.AceHelper;

public class Effect {
	/** Runs the effect over the scene until it calls onEnd. */
	public static void Start(Effect_Base effect) {
		AceHelper.m_EffectManager.Start(effect);
	}
}
