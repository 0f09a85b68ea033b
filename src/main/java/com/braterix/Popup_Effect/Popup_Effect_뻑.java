/*
 * Shows a speech bubble whose random line depends on iType, pops it in on entry, and closes it
 * after about one second or on touch. The constructor creates the label, picks the text and places
 * the bubble by user at scale 0. onEnter raises m_i뻑 for user 1 and passes both user and type to
 * the sound call before running the sequence.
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

public class Popup_Effect_뻑 extends Popup_Base{
	public Popup_Effect_뻑(int iUser, int iType, int iSlotID, PopupListener callback){
		super(0, 0, callback);
		// m_labelEffect has no field initializer, so it must be built here before any setString
		// call below.
		m_labelEffect = MakeLabel("", 332, 52, CENTER, 48, ccBLACK3);
		m_iUser = iUser;
		m_iType = iType;
		// Type 0 draws from six lines, type 1 has one fixed line, and types 2, 6 and 7 draw from
		// three. Any other type, such as 3, leaves the label empty.
		if(iType == 0){
			switch(S.U.GetRandom(1,  6)){
			case 1:
				m_labelEffect.setString("뻑.");
				break;
			case 2:
				m_labelEffect.setString("쌌네.");
				break;
			case 3:
				m_labelEffect.setString("아.");
				break;
			case 4:
				m_labelEffect.setString("헐.");
				break;
			case 5:
				m_labelEffect.setString("아이고.");
				break;
			case 6:
				m_labelEffect.setString("얼씨구.");
				break;
			}
		}
		else if(iType == 1){
			m_labelEffect.setString("첫뻑.");
		}
		else if(iType == 2){
			switch(S.U.GetRandom(1, 3)){
			case 1:
				m_labelEffect.setString("2연뻑.");
				break;
			case 2:
				m_labelEffect.setString("2연뻑입니다.");
				break;
			case 3:
				m_labelEffect.setString("허얼.");
				break;
			}
		}
		else if(iType == 6){
			switch(S.U.GetRandom(1, 3)){
			case 1:
				m_labelEffect.setString("3연뻑.");
				break;
			case 2:
				m_labelEffect.setString("3연뻑입니다.");
				break;
			case 3:
				m_labelEffect.setString("게임 끝.");
				break;
			}
		}
		else if(iType == 7){
			switch(S.U.GetRandom(1, 3)){
			case 1:
				m_labelEffect.setString("쓰리뻑.");
				break;
			case 2:
				m_labelEffect.setString("쓰리뻑입니다.");
				break;
			case 3:
				m_labelEffect.setString("게임 끝.");
				break;
			}
		}
		
		// Upright bubble for user 1; flipped bubbles put the label at 78 + 58 = 136 instead of 78.
		if(m_iUser == 1){
			AddChildCenter(this, m_spriteEffect, 468f, 1016f);
			AddChild(m_spriteEffect, m_labelEffect, 0f, 78);
		}
		else{
			m_spriteEffect.setFlipY(true);
			AddChildCenter(this, m_spriteEffect, 468f, 344f);
			AddChild(m_spriteEffect, m_labelEffect, 0f, 78 + 58);
		}
		
		// Hidden at scale 0 until the pop-in starts in onEnter.
		m_spriteEffect.setScale(0f);
	}
	
	@Override
	public void onEnter(){
		super.onEnter();
		// The counter rises for user 1 whatever the type; the sound call below gets the type for
		// every user.
		if(m_iUser == 1){
			S.G.m_i뻑++;
		}
		SoundPlayManager.fn_뻑(m_iUser, m_iType);
		CCScaleTo scale1 = CCScaleTo.action(0.2f, 1.2f);
		CCScaleTo scale2 = CCScaleTo.action(0.1f, 1f);
		CCDelayTime delay = CCDelayTime.action(0.7f);
		CCCallFunc callback = CCCallFunc.action(this, "onKeyBack");
		
		// Total 0.2 + 0.1 + 0.7 = 1.0 s, then onKeyBack is looked up by name.
		CCSequence action = CCSequence.actions(scale1, scale2, delay, callback);
		m_spriteEffect.runAction(action);
	}
	
	@Override
	public void onKeyBack(){
		// Returns once m_bClose is set, so a touch followed by the timer end does not close twice.
		if(m_bClose) return;
		
		this.onClose();
	}
	
	@Override
	public void onPause(){
		// The close callback lives in the bubble's sequence, so pausing it also holds off the
		// auto-close.
		m_spriteEffect.pauseSchedulerAndActions();
	}
		
	@Override
	public void onResume(){
		m_spriteEffect.resumeSchedulerAndActions();
	}
	
	@Override
	public void onTouchDown(float fX, float fY){
		super.onTouchDown(fX, fY);
	}
	
	@Override
	public void onTouchUp(float fX, float fY){
		super.onTouchUp(fX, fY);
		this.onKeyBack();
	}	
	
	//===================================================================================
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G G = S.G;
	U U = S.U;
	
	/**
	 * Initialised before the constructor body runs, so the sprite is ready when attached there.
	 */
	CCSprite 					m_spriteEffect		= MakeSprite("effect/speech1.png");
	CCLabel 					m_labelEffect;		
	
	//--------------------------------------------------------------------------------------
	int							m_iUser			= 0;
	int							m_iType			= 0;
}
