/*
 * Announces a new record score and shows m_l최고획득점수. Popup_게임결과 opens it directly, or after
 * Popup_신기록금액 when both records were set. It has a close button and a ranking button that opens
 * leaderboard 5. onEnter fades in the blind, runs the open action and plays the score-record
 * sound.
 */
package com.braterix.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.IMG;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_신기록점수 extends Popup_Base
{
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameGlobals = S.G;
	U utils = S.U;
	
	CCColorLayer m_layer블라인드 = MakeColorLayer(ccBLACK4, 960, 1480, 0);
	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box3.png");
	CCSprite m_sprite타이틀 = MakeSprite("popup/title_box1.png");
	
	CCLabel m_label타이틀 = MakeLabel("신기록!", 652, 84, CENTER, 64, IMG.ccPopText);
	
	CCLabel m_label내용1 = MakeLabel("획득점수", 756, 60, CENTER, 48, IMG.ccPopGray);
	CCLabel m_label내용2 = MakeLabel("", 756, 80, CENTER, 64, IMG.ccPopText);
	
	CCSprite m_sprite랭킹 = MakeSprite("popup/pop_btn18.png");

	public Popup_신기록점수(PopupListener listener)
	{
		super(480, 686, listener);
		
		// The record value is formatted by GetNumString, with 점 appended, once at construction.
		m_label내용2.setString(String.format("%s점", S.U.GetNumString(gameGlobals.m_l최고획득점수, 2)));
		
		m_spriteNo = MakeSprite("popup/pop_btn13.png");
		
		AddChild(this, m_layer블라인드, 0, 60);
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
		AddChild(m_sprite팝업, m_sprite타이틀, 52, 30);
		AddChild(m_sprite타이틀, m_label타이틀, 0, 32);
		AddChild(m_sprite팝업, m_label내용1, 0, 258);
		AddChild(m_sprite팝업, m_label내용2, 0, 328);
		AddChild(m_sprite팝업, m_spriteNo, 62, 542);
		AddChild(m_sprite팝업, m_sprite랭킹, 386, 542);
	}
	
	@Override
	public void onEnter()
	{
		super.onEnter();

		m_layer블라인드.runAction(CCFadeIn.action(0.3f, 120));
		gameGlobals.fn_팝업시작액션(m_sprite팝업);
		SoundPlayManager.fn_신기록점수팝업();
	}

	@Override
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);
		
		// Only the ranking button gets handling here, and a press alone triggers nothing until
		// touch-up.
		if(TouchDownCheck(m_sprite랭킹, x, y))
		{
			ButtonDownEffect(m_sprite랭킹, true);
		}
	}
	
	@Override
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);
		
		if(TouchUpCheck(m_sprite랭킹, x, y))
		{
			// Leaderboard 5 holds score records, separate from board 4 for money; the popup
			// remains open.
			MainActivity.ShowLeaderBoard(5);
		}
	}
}
