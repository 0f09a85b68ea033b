/*
 * Shows a speech bubble whose random line depends on m_iType, pops it in on entry, and closes it
 * after a short hold or on touch. The constructor picks the text for types 2 to 5 and places the
 * bubble by user at scale 0. onEnter raises a per-type counter for user 1 only, then passes both
 * user and type to fn_광체크 and to the sound call before running the sequence.
 */
package com.braterix.Popup_Effect;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_Effect_광 extends Popup_Base {
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameState = S.G;
	U utils = S.U;	

	CCSprite m_spriteEffect = MakeSprite("effect/speech1.png");
	CCLabel m_labelEffect = MakeLabel("", 332, 52, CENTER, 48, ccBLACK3);
	int m_iUser;	
	int m_iType;

	public Popup_Effect_광(int _iType, int _iUser, PopupListener _listener) {
		super(0, 0, _listener);	

		m_iUser = _iUser;
		m_iType = _iType;
		
		// Each of types 2, 3, 4 and 5 has three lines chosen by GetRandom(1, 3). Any other type,
		// or a result outside 1 to 3, leaves the label empty.
		if( _iType == 2 ) {	// 비광
			switch(S.U.GetRandom(1, 3)){
			case 1:
				m_labelEffect.setString("비광.");
				break;
			case 2:
				m_labelEffect.setString("비광입니다.");
				break;
			case 3:
				m_labelEffect.setString("2점입니다.");
				break;
			}
		}
		else if( _iType == 3 ) {			
			switch(S.U.GetRandom(1, 3)){
			case 1:
				m_labelEffect.setString("3광.");
				break;
			case 2:
				m_labelEffect.setString("3광입니다.");
				break;
			case 3:
				m_labelEffect.setString("3점입니다.");
				break;
			}
		}
		else if( _iType == 4 ) {
			switch(S.U.GetRandom(1, 3)){
			case 1:
				m_labelEffect.setString("4광.");
				break;
			case 2:
				m_labelEffect.setString("4광입니다.");
				break;
			case 3:
				m_labelEffect.setString("4점입니다.");
				break;
			}
		}
		else if( _iType == 5 ) {
			switch(S.U.GetRandom(1, 3)){
			case 1:
				m_labelEffect.setString("5광.");
				break;
			case 2:
				m_labelEffect.setString("5광입니다.");
				break;
			case 3:
				m_labelEffect.setString("15점입니다.");
				break;
			}
		}
				
		
		// User 1 gets the upright bubble at y 1016 with the label 78 up; other users get it
		// flipped at y 344 with the label at 136.
		if( m_iUser == 1 ) {
			AddChildCenter(this, m_spriteEffect, 468, 1016);
			AddChild(m_spriteEffect, m_labelEffect, 0, 78);
		}
		else {
			m_spriteEffect.setFlipY(true);
			AddChildCenter(this, m_spriteEffect, 468, 344);
			AddChild(m_spriteEffect, m_labelEffect, 0, 136);
		}
		
		// Invisible until onEnter scales it up.
		m_spriteEffect.setScale(0);
		}

	@Override
	public void onEnter() {
		super.onEnter();
		
		if( m_iUser == 1 ) {
			// Type 3 raises m_i삼광, for example. A type outside 2 to 5 changes no counter but still
			// reaches the check and the sound below.
			switch(m_iType){
			case 2:
				S.G.m_i비광++;
				break;
			case 3:			
				S.G.m_i삼광++;
				break;
			case 4:
				S.G.m_i사광++;
				break;
			case 5:			
				S.G.m_i오광++;
				break;
			}
		}

		S.G.m_게임백그라운드.fn_광체크(m_iUser, m_iType);
		
		SoundPlayManager.fn_광(m_iUser, m_iType);		
			
		// The run takes 0.2 + 0.1 + 0.7 = 1.0 s before onKeyBack is called by its name, so the
		// method must keep that name.
		CCSequence seq = CCSequence.actions(
				CCScaleTo.action(0.2f, 1.2f),
				CCScaleTo.action(0.1f, 1.0f),
				CCDelayTime.action(0.7f), 
				CCCallFunc.action(this, "onKeyBack")
				);
		
		m_spriteEffect.runAction(seq);			
	}

	@Override
	public void onKeyBack() {
		// Guards against a second close when a touch and the sequence end both land here.
		if (m_bClose)
			return;
		
		onClose();
	}

	@Override
	public void onPause() {
		// Pausing the bubble also freezes the delayed onKeyBack, since it is part of the same
		// sequence.
		m_spriteEffect.pauseSchedulerAndActions();
	}

	@Override
	public void onResume() {
		m_spriteEffect.resumeSchedulerAndActions();
	}

	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
	}

	@Override
	public void onTouchUp(float x, float y) {
		// Releasing a touch closes early without waiting for the sequence.
		super.onTouchUp(x, y);
		
		onKeyBack();
	}
}
