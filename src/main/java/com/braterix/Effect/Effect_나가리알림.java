/*
 * Shows a flipped speech bubble announcing the 나가리 multiplier, plays the generic bubble sound and
 * ends itself after the one-second pop-in sequence. It changes no counters.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Assist.S;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Effect_나가리알림 extends Effect_Base
{
	CCSprite 	m_spriteEffect = MakeSprite("effect/speech1.png");
	/**
	 * The text is formatted once, when the object is created, so it shows m_iScaleNagari as it was
	 * at construction; a value of 2, for example, gives 2배판입니다.
	 */
	CCLabel		m_labelEffect = MakeLabel(String.format("%d배판입니다.", S.G.m_유저게임매니저.m_iScaleNagari), 166, 24, CENTER, 20, ccBLACK3);
	
	public Effect_나가리알림(Listener listener)
	{
		this.m_Listener = listener;
		
		m_spriteEffect.setFlipY(true);
		
		// Placed lower, at y 112, than the y 172 the other flipped bubbles use.
		AddChildCenter(this, m_spriteEffect, 234, 112);
		AddChild(m_spriteEffect, m_labelEffect, 0, 70);
		
		m_spriteEffect.setScale(0.0f);
	}
	
	public void onPause() {
		if(m_bStart == false)
			return;
		
		m_spriteEffect.pauseSchedulerAndActions();
	}
	
	public void onResume() {
		if(m_bStart == false)
			return;
		
		m_spriteEffect.resumeSchedulerAndActions();
	}
	
	public void onStart() {
		super.onStart();
		
		SoundPlayManager.fn_말풍선();
		
		CCSequence sequence = CCSequence.actions(
				CCScaleTo.action(0.2f, 1.2f),
				CCScaleTo.action(0.1f, 1.0f),
				CCDelayTime.action(0.7f),
				CCCallFunc.action(this, "onEnd"));
		m_spriteEffect.runAction(sequence);
	}

}
