/*
 * Confirmation popup that shows the money the player would gain by going on, computed once from
 * shared state in G. The field initializers build the sprites and labels after the Popup_Base
 * constructor returns. The constructor then fills in the amount, assigns the Yes and No sprites
 * and attaches everything under the popup box. onEnter plays the opening action and the in-game
 * popup sound.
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

public class Popup_총통선택 extends Popup_Base
{
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameGlobals = S.G;
	U utils = S.U;
	
	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box3.png");
	CCSprite m_sprite타이틀 = MakeSprite("popup/title_box1.png");
	
	CCLabel m_label타이틀 = MakeLabel("진행할까요?", 652, 84, CENTER, 64, IMG.ccPopText);
	CCLabel m_label내용1 = MakeLabel("중단 시", 756, 60, CENTER, 48, IMG.ccPopGray);
	CCLabel m_label내용2 = MakeLabel("", 756, 80, CENTER, 64, IMG.ccPopText);

	public Popup_총통선택(PopupListener listener)
	{
		super(480, 686, listener);
		
		// Points are the user manager's scale times 7, and money is points times the per-point
		// stake. For example, scale 3 and stake 100 give 21 points and 2100, which fn_획득가능금액 turns
		// into the amount shown after the plus sign.
		long l의점수 = gameGlobals.m_유저게임매니저.m_lScale * 7L;
		long l의금액 = l의점수 * gameGlobals.m_i점당판돈;
		
		long l예측금액 = gameGlobals.fn_획득가능금액(l의금액);
		
		m_label내용2.setString("+" + S.G.fn_머니스트링(l예측금액));
		
		m_spriteYes = MakeSprite("popup/pop_btn11.png");
		m_spriteNo = MakeSprite("popup/pop_btn12.png");
		
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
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

		gameGlobals.fn_팝업시작액션(m_sprite팝업);
		SoundPlayManager.fn_게임중팝업();
	}

	@Override
	public void onKeyBack()
	{
		// An empty override, so the back key does nothing here and Popup_Base's own back handling
		// is not run.
		return;
	}
}
