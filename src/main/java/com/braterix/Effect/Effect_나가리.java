/*
 * Shows a 나가리 speech bubble at the top position, always upright because it takes no player, and
 * adds one to the shared 나가리 count each time it starts.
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

public class Effect_나가리 extends Effect_Base
{
	CCSprite 	m_spriteEffect = MakeSprite("effect/speech1.png");
	CCLabel		m_labelEffect = MakeLabel("나가리.", 166, 24, CENTER, 20, ccBLACK3);
	
	public Effect_나가리(Listener listener)
	{
		this.m_Listener = listener;
		
		// Uses a fixed position at y 508 with the label at 38, the same layout the other bubbles
		// use for player 1.
		AddChildCenter(this, m_spriteEffect, 234, 508);
		AddChild(m_spriteEffect, m_labelEffect, 0, 38);
		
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
		
		S.G.m_i나가리++;
		
		// The sound is chosen by the current game's 선 value from the shared state, not by a player
		// argument.
		SoundPlayManager.fn_나가리(S.G.m_i현재게임선);
		
		CCSequence sequence = CCSequence.actions(
				CCScaleTo.action(0.2f, 1.2f),
				CCScaleTo.action(0.1f, 1.0f),
				CCDelayTime.action(0.7f),
				CCCallFunc.action(this, "onEnd"));
		m_spriteEffect.runAction(sequence);
	}

}
