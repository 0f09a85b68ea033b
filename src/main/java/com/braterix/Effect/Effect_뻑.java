/*
 * Shows a speech bubble for a 뻑 event with text picked by a type code, counts it for player 1 and
 * passes the type to the sound manager. Like the other bubbles it starts hidden, pops in on
 * onStart and calls onEnd when the sequence finishes. The constructor also records a floor-slot
 * position in m_x and m_y.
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

public class Effect_뻑 extends Effect_Base
{
	CCSprite 	m_spriteEffect = MakeSprite("effect/speech1.png");
	CCLabel		m_labelEffect = MakeLabel("", 166, 24, CENTER, 20, ccBLACK3);
	int 		m_iUser;
	int 		m_iType;
	
	public Effect_뻑(int iUser, int iType, int slot, Listener listener)
	{
		this.m_Listener = listener;
		this.m_iUser = iUser;
		this.m_iType = iType;
		
		m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(slot) + 79;
		m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(slot) + 40;
		
		// Type 0 picks one of three texts through S.U.GetRandom(1, 3). Types 1, 2, 6 and 7 have
		// fixed texts, and any other type, such as 3, leaves the label empty.
		if(iType == 0) {
			int nType = S.U.GetRandom(1, 3);
			
			switch (nType)
			{
				case 1: {
					m_labelEffect.setString("뻑.");
				} break;
					
				case 2: {
					m_labelEffect.setString("쌌네.");
				} break;
					
				case 3: {
					m_labelEffect.setString("아.");
				} break;
			}
			
		} else {
			switch(iType)
			{
				case 1: {
					m_labelEffect.setString("첫뻑.");
				} break;
					
				case 2: {
					m_labelEffect.setString("2연뻑.");
				} break;
					
				case 6: {
					m_labelEffect.setString("3연뻑.");
				} break;
					
				case 7: {
					m_labelEffect.setString("쓰리뻑.");
				} break;
			}
		}
		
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
		
		if(m_iUser == 1) {
			S.G.m_i뻑++;
		}
		
		// The sound receives the raw type, including 0, so the random label and the sound are
		// chosen independently.
		SoundPlayManager.fn_뻑(m_iUser, m_iType);
		
		CCSequence sequence = CCSequence.actions(
				CCScaleTo.action(0.2f, 1.2f),
				CCScaleTo.action(0.1f, 1.0f),
				CCDelayTime.action(0.7f),
				CCCallFunc.action(this, "onEnd"));
		m_spriteEffect.runAction(sequence);
	}
}
