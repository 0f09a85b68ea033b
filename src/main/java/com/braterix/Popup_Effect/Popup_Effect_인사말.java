/*
 * Pops a speech bubble holding one randomly picked line for a player, then closes it about a
 * second later or on any tap. onEnter plays the bubble sound and runs a scale sequence whose last
 * step calls onKeyBack. Pause and resume hold and continue that sequence.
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

public class Popup_Effect_인사말 extends Popup_Base{
	public Popup_Effect_인사말(int iUser, PopupListener callback){
		super(0, 0, callback);
		m_iUser = iUser;
		
		// Values 1 to 5 pick a line; any other value falls to default, so the label always gets
		// text.
		switch(S.U.GetRandom(1, 6)){
		case 1:
			m_labelEffect.setString("안녕하세요.");
			break;
		case 2:
			m_labelEffect.setString("반갑습니다.");
			break;
		case 3:
			m_labelEffect.setFontSize(40f);
			m_labelEffect.setString("잘 부탁드립니다.");
			break;
		case 4:
			m_labelEffect.setString("안녕하세요?");
			break;
		case 5:
			m_labelEffect.setString("시작할까요?");
			break;
		default:
			m_labelEffect.setString("시작합시다.");
			break;
		}
		
		// User 1 gets the upright bubble placed high (y 1344); any other value gets it flipped and
		// placed low (y 224), with the label raised from 78 to 136.
		if(m_iUser == 1){
			AddChildCenter(this, m_spriteEffect, 468f, 1344f);
			AddChild(m_spriteEffect, m_labelEffect, 0f, 78);
		}
		else{
			m_spriteEffect.setFlipY(true);
			AddChildCenter(this, m_spriteEffect, 468f, 224f);
			AddChild(m_spriteEffect, m_labelEffect, 0f, 78 + 58);
		}
		
		// Hidden at zero scale until onEnter's sequence grows it.
		m_spriteEffect.setScale(0f);
	}
	
	@Override
	public void onEnter(){
		super.onEnter();
		SoundPlayManager.fn_말풍선();
		CCScaleTo scale1 = CCScaleTo.action(0.2f, 1.2f);
		CCScaleTo scale2 = CCScaleTo.action(0.1f, 1f);
		CCDelayTime delay = CCDelayTime.action(0.7f);
		CCCallFunc callback = CCCallFunc.action(this, "onKeyBack");
		
		// The sequence is 0.2 s up to 1.2, 0.1 s back to 1.0 and a 0.7 s hold, then onKeyBack by
		// name: about 1.0 s in all. Renaming that method breaks the timed close.
		CCSequence action = CCSequence.actions(scale1, scale2, delay, callback);
		m_spriteEffect.runAction(action);
	}
	
	@Override
	public void onKeyBack(){
		// Keeps a tap and the timed callback from closing the popup twice.
		if(m_bClose) return;
		
		this.onClose();
	}
	
	@Override
	public void onPause(){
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
	
	CCSprite 					m_spriteEffect		= MakeSprite("effect/speech1.png");
	CCLabel 					m_labelEffect		= MakeLabel("", 332, 52, CENTER, 48, ccBLACK3);
	
	//--------------------------------------------------------------------------------------
	int							m_iUser			= 0;
}
