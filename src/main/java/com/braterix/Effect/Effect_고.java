/*
 * Shows a player's go count in a speech bubble with a hit flash, placed lower on the screen for
 * user 1 and higher and flipped for the other. onStart fades in the flash and pops the bubble; the
 * bubble's last action calls onEnd, which removes the effect and runs the listener.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Assist.S;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Effect_고 extends Effect_Base
{
	CCSprite 	m_spriteHit = MakeSprite("effect/hit.png");
	CCSprite 	m_spriteEffect = MakeSprite("effect/speech2.png");
	CCLabel		m_labelEffect = MakeLabel("", 148, 50, CENTER, 46, ccBLACK3);
	int 		m_iUser;
	int 		m_iGo;
	
	public Effect_고(int iUser, int iGo, Listener listener)
	{
		this.m_Listener = listener;
		
		this.m_iUser = iUser;
		this.m_iGo = iGo;
		
		m_labelEffect.setString(String.format("%d고.", this.m_iGo));
		
		if(this.m_iUser == 1) {
			AddChildCenter(this, m_spriteHit, 236, 506);
			AddChildCenter(this, m_spriteEffect, 236, 506);
			AddChild(m_spriteEffect, m_labelEffect, 0, 26);
		} else {
			m_spriteEffect.setFlipY(true);
			
			AddChildCenter(this, m_spriteHit, 236, 174);
			AddChildCenter(this, m_spriteEffect, 236, 174);
			AddChild(m_spriteEffect, m_labelEffect, 0, 48);
		}
		
		// Both start hidden until onStart runs their actions.
		m_spriteHit.setOpacity(0);
		m_spriteEffect.setScale(0.0f);
	}
	
	public void onPause() {
		// Before onStart no actions run, so there is nothing to pause.
		if(m_bStart == false)
			return;
		
		m_spriteHit.pauseSchedulerAndActions();
		m_spriteEffect.pauseSchedulerAndActions();
	}
	
	public void onResume() {
		if(m_bStart == false)
			return;
		
		m_spriteHit.resumeSchedulerAndActions();
		m_spriteEffect.resumeSchedulerAndActions();
	}
	
	public void onStart() {
		super.onStart();
		
		// Only user 1's gos are counted in S.G.
		if(m_iUser == 1)
			S.G.m_i고++;
		
		SoundPlayManager.fn_고(m_iUser, m_iGo);
		
		m_spriteHit.runAction(CCFadeIn.action(0.3f));
		
		// Grows to 1.2 and settles at 1.0 in 0.3 s, holds 0.7 s, then ends the effect at 1.0 s.
		CCSequence sequence = CCSequence.actions(
				CCScaleTo.action(0.2f, 1.2f),
				CCScaleTo.action(0.1f, 1.0f),
				CCDelayTime.action(0.7f),
				CCCallFunc.action(this, "onEnd"));
		m_spriteEffect.runAction(sequence);
	}

}
