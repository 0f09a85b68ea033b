/*
 * Shows a speech bubble reading 고도리 for one player, counts it in the shared game state when player
 * 1 triggers it, tells the game background and plays the matching sound. The constructor builds
 * the bubble hidden at scale zero, and onStart pops it in and calls onEnd through the action
 * sequence one second later.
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

public class Effect_고도리 extends Effect_Base
{
	CCSprite 	m_spriteEffect = MakeSprite("effect/speech1.png");
	CCLabel		m_labelEffect = MakeLabel("고도리.", 166, 24, CENTER, 20, ccBLACK3);
	int 		m_iUser;
	
	public Effect_고도리(int iUser, Listener listener)
	{
		this.m_Listener = listener;
		this.m_iUser = iUser;
		
		// Player 1 gets the upright bubble at y 508 with the label at 38. Any other value gets the
		// flipped bubble at y 172, with the label moved to 70 so it sits inside the flipped shape.
		if(this.m_iUser == 1) {
			AddChildCenter(this, m_spriteEffect, 234, 508);
			AddChild(m_spriteEffect, m_labelEffect, 0, 38);
		} else {	
			m_spriteEffect.setFlipY(true);
			
			AddChildCenter(this, m_spriteEffect, 234, 172);
			AddChild(m_spriteEffect, m_labelEffect, 0, 70);
		}
		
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
		
		if(m_iUser == 1)
			S.G.m_i고도리++;
		
		S.G.m_게임백그라운드.fn_고도리체크(m_iUser);
		
		SoundPlayManager.fn_고도리(m_iUser);
		
		CCSequence sequence = CCSequence.actions(
				CCScaleTo.action(0.2f, 1.2f),
				CCScaleTo.action(0.1f, 1.0f),
				CCDelayTime.action(0.7f),
				CCCallFunc.action(this, "onEnd"));
		m_spriteEffect.runAction(sequence);
	}

}
