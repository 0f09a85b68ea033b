/*
 * Shows a speech bubble that names which bright-card set a player made, taken from a type code of
 * 2 to 5. It updates a counter for that type when the player is 1, and reports the type to the
 * game background and the sound manager. The bubble starts at scale zero, and onStart runs the
 * pop-in sequence, which ends by calling onEnd.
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

public class Effect_광 extends Effect_Base
{
	CCSprite 	m_spriteEffect = MakeSprite("effect/speech1.png");
	CCLabel		m_labelEffect = MakeLabel("", 166, 24, CENTER, 20, ccBLACK3);
	int 		m_iUser;
	int 		m_iType;
	
	public Effect_광(int iType, int iUser, Listener listener)
	{
		this.m_Listener = listener;
		this.m_iUser = iUser;
		this.m_iType = iType;
		
		// Types 2 to 5 set the text. Any other type leaves the label empty, but the effect still
		// runs.
		switch(this.m_iType)
		{
			case 2: {
				m_labelEffect.setString("비광.");
			} break;
			
			case 3: {
				m_labelEffect.setString("3광.");
			} break;
			
			case 4: {
				m_labelEffect.setString("4광.");
			} break;
			
			case 5: {
				m_labelEffect.setString("5광.");
			} break;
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
		
		// Only player 1's results are counted, with one counter per type. An unmatched type counts
		// nothing but is still passed to fn_광체크 and fn_광 below.
		if(m_iUser == 1) {
			switch(this.m_iType)
			{
				case 2: {
					S.G.m_i비광++;
				} break;
					
				case 3: {
					S.G.m_i삼광++;
				} break;
					
				case 4: {
					S.G.m_i사광++;
				} break;
					
				case 5: {
					S.G.m_i오광++;
				} break;
			}
		}
		
		S.G.m_게임백그라운드.fn_광체크(m_iUser, m_iType);
		SoundPlayManager.fn_광(m_iUser, m_iType);
		
		// Grows from 0 to 1.2 in 0.2 s, settles to 1.0 in 0.1 s, holds for 0.7 s, then calls onEnd
		// by its name string. The whole effect lasts 1.0 s, and renaming onEnd would break the
		// callback.
		CCSequence sequence = CCSequence.actions(
				CCScaleTo.action(0.2f, 1.2f),
				CCScaleTo.action(0.1f, 1.0f),
				CCDelayTime.action(0.7f),
				CCCallFunc.action(this, "onEnd"));
		m_spriteEffect.runAction(sequence);
	}

}
