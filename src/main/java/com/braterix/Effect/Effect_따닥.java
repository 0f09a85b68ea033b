/*
 * Shows a 따닥 speech bubble for one player, counts it for player 1 and plays that player's sound.
 * The bubble pops in on onStart and calls onEnd after one second. The constructor also records a
 * position derived from an opened floor slot.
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

public class Effect_따닥 extends Effect_Base
{
	CCSprite 	m_spriteEffect = MakeSprite("effect/speech1.png");
	CCLabel		m_labelEffect = MakeLabel("따닥.", 166, 24, CENTER, 20, ccBLACK3);
	int 		m_iUser;
	
	public Effect_따닥(int iUser, int slot, Listener listener)
	{
		this.m_Listener = listener;
		this.m_iUser = iUser;
		
		// The inherited m_x and m_y take the slot's coordinates offset by 79 and 40, so a slot x
		// of 100 gives m_x 179. The bubble itself is still placed at the fixed coordinates below.
		m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(slot) + 79;
		m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(slot) + 40;
		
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
	
	/**
	 * Does nothing before onStart, because no action runs on the sprite until then.
	 */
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
		
		if(m_iUser == 1) {
			S.G.m_i따닥++;
		}
		
		SoundPlayManager.fn_따닥(m_iUser);
		
		CCSequence sequence = CCSequence.actions(
				CCScaleTo.action(0.2f, 1.2f),
				CCScaleTo.action(0.1f, 1.0f),
				CCDelayTime.action(0.7f),
				CCCallFunc.action(this, "onEnd"));
		m_spriteEffect.runAction(sequence);
	}
}
