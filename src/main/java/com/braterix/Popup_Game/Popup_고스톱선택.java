/*
 * Asks the user whether to go or stop and shows the money a stop would collect now. The
 * constructor works out that amount from the user's GameManager and picks a Yes button image that
 * matches the current go count. The back key is ignored, so the user has to press a button.
 */
package com.braterix.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.IMG;
import com.braterix.Assist.S;
import com.braterix.Game.GameManager;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_고스톱선택 extends Popup_Base
{
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager	SceneManager = S.SceneManager;
	G gameData = S.G;
	U	U	= S.U;
	

	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box3.png");
	CCSprite m_sprite타이틀 = MakeSprite("popup/title_box1.png"); 
	CCLabel m_label타이틀 = MakeLabel("고 할까요?", 652, 84, CENTER, 64, IMG.ccPopText);

	CCLabel m_label내용1 = MakeLabel("스톱 시", 756, 60, CENTER, 48, IMG.ccPopGray);
	CCLabel m_label내용2 = MakeLabel("", 756, 80, CENTER, 64, IMG.ccPopText);

	public Popup_고스톱선택(PopupListener pResponser)
	{
		super(480, 686, pResponser);
		
		// 획득 가능 금액 계산
		GameManager gameMgr = gameData.m_유저게임매니저;
		// Worked example: score 7 with scale 2 gives 14 points; at a 점당판돈 of 100 that is 1400.
		// fn_획득가능금액 then adjusts 1400 before it is displayed. The product is computed as long
		// because m_lScale is long.
		long 	l획득점수 = gameMgr.m_iScore * gameMgr.m_lScale;
		long 	l획득금액 = gameData.m_i점당판돈 * l획득점수;
		long 	l획득가능금액 = gameData.fn_획득가능금액(l획득금액);
		
		m_label내용2.setString("+" + gameData.fn_머니스트링(l획득가능금액));
		
		// The Yes image follows the go count: m_iGo 0 loads pop_btn1.png and m_iGo 2 loads
		// pop_btn3.png.
		m_spriteYes = MakeSprite(String.format("popup/pop_btn%d.png", (gameMgr.m_iGo + 1)));
		m_spriteNo = MakeSprite("popup/pop_btn10.png");

		// 팝업
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);

		// 타이틀
		AddChild(m_sprite팝업, m_sprite타이틀, 52, 30);
		AddChild(m_sprite타이틀, m_label타이틀, 0, 32);
		
		AddChild(m_sprite팝업, m_label내용1, 0, 258);
		AddChild(m_sprite팝업, m_label내용2, 0, 328);

		AddChild(m_sprite팝업, m_spriteNo, 62, 542);
		AddChild(m_sprite팝업, m_spriteYes, 386, 542);
	}

	@Override
	public void onEnter() 
	{
		super.onEnter();

		gameData.fn_팝업시작액션(m_sprite팝업);

		SoundPlayManager.fn_고스톱팝업();
	}

	/**
	 * Left empty so the back key cannot dismiss the choice.
	 */
	@Override
	public void onKeyBack()
	{
	}

}
