/*
 * Shows a speech bubble with one of three random lines at a fixed upright position, pops it in on
 * entry, and closes it after about one second or on touch. Unlike the user-based effects, it takes
 * no user: onEnter always raises m_i나가리 and passes S.G.m_i현재게임선 to the sound call.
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

public class Popup_Effect_나가리 extends Popup_Base {
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameState = S.G;
	U utils = S.U;	

	CCSprite m_spriteEffect = MakeSprite("effect/speech1.png");
	CCLabel m_labelEffect = MakeLabel("", 332, 52, CENTER, 48, ccBLACK3);

	public Popup_Effect_나가리(PopupListener _listener) {
		super(0, 0, _listener);	

		// Results other than 1 to 3 leave the label empty.
		switch(S.U.GetRandom(1, 3)){
		case 1:
			m_labelEffect.setString("나가리.");
			break;
		case 2:
			m_labelEffect.setString("나가리입니다.");
			break;
		case 3:
			m_labelEffect.setString("다음판 2배.");
			break;
		}
						
		// Always the upright layout with the label 78 up; this bubble is never flipped.
		AddChildCenter(this, m_spriteEffect, 468, 1016);
		AddChild(m_spriteEffect, m_labelEffect, 0, 78);
		
		// Hidden at scale 0 until onEnter runs the pop-in.
		m_spriteEffect.setScale(0);
		}

	@Override
	public void onEnter() {
		super.onEnter();
		
		S.G.m_i나가리++;
						
		SoundPlayManager.fn_나가리(S.G.m_i현재게임선);
			
		// Grows to 1.2 in 0.2 s, settles to 1.0 in 0.1 s, holds 0.7 s, then calls onKeyBack by
		// name.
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
		// A touch and the sequence end can both reach here; the flag stops the second one.
		if (m_bClose)
			return;
		
		onClose();
	}

	@Override
	public void onPause() {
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
		super.onTouchUp(x, y);
		
		onKeyBack();
	}
}
