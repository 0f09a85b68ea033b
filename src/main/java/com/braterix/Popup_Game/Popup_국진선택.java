/*
 * Asks how to use the card shown as card/33.png, with two answer buttons set as m_spriteYes and
 * m_spriteNo. onEnter runs the shared popup-open action and the in-game popup sound. The back key
 * is ignored, so one of the buttons must be chosen.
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

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_국진선택 extends Popup_Base
{
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager	SceneManager = S.SceneManager;
	G gameData = S.G;
	U	U	= S.U;
	

	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box3.png");
	CCSprite m_sprite타이틀 = MakeSprite("popup/title_box1.png");
	CCLabel m_label타이틀 = MakeLabel("뭘로 쓸까요?", 652, 84, CENTER, 64, IMG.ccPopText);
	
	

	public Popup_국진선택(PopupListener pResponser)
	{
		super(480, 686, pResponser);
		
		// The card sprite is kept only as a child of the popup box and is not stored in a field.
		CCSprite sprite카드 = MakeSprite("card/33.png");
		
		m_spriteYes = MakeSprite("popup/pop_btn15.png");
		m_spriteNo = MakeSprite("popup/pop_btn16.png");

		// 팝업
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);

		// 타이틀
		AddChild(m_sprite팝업, m_sprite타이틀, 52, 30);
		AddChild(m_sprite타이틀, m_label타이틀, 0, 32);

		
		AddChild(m_sprite팝업, sprite카드, 276, 200);
		
		AddChild(m_sprite팝업, m_spriteNo, 62, 542);
		AddChild(m_sprite팝업, m_spriteYes, 386, 542);
	}

	@Override
	public void onEnter() 
	{
		super.onEnter();

		gameData.fn_팝업시작액션(m_sprite팝업);

		SoundPlayManager.fn_게임중팝업();
	}

	/**
	 * Empty so the back key cannot skip the choice.
	 */
	@Override
	public void onKeyBack()
	{
	}

}
