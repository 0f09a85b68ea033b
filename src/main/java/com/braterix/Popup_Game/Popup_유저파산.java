/*
 * Shown when the user goes bankrupt. It draws the background, a GameBar, a blind layer and a popup
 * titled 파산 with a 개평 caption over the user's money string. It has a single button and no touch
 * overrides of its own. onEnter fades the blind in, runs the shared open action and plays the
 * bankruptcy sound.
 */
package com.braterix.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.IMG;
import com.braterix.Assist.S;
import com.braterix.Game.GameBar;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_유저파산 extends Popup_Base
{
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameGlobals = S.G;
	U utils = S.U;
	
	CCColorLayer m_layer블라인드 = MakeColorLayer(ccBLACK4, 960, 1480, 0);
	CCSprite m_sprite배경 = MakeSprite(String.format("badak/bg%d.jpg", gameGlobals.m_i배경설정));
	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box3.png");
	
	CCSprite m_sprite타이틀 = MakeSprite("popup/title_box1.png");
	
	CCLabel m_label타이틀 = MakeLabel("파산", 652, 84, CENTER, 64, IMG.ccPopText);
	
	CCLabel m_label내용1 = MakeLabel("개평", 756, 60, CENTER, 48, IMG.ccPopGray);
	/**
	 * This field is initialized before the constructor body runs, so the money string is the value
	 * at that moment.
	 */
	CCLabel m_label내용2 = MakeLabel(gameGlobals.fn_유저머니스트링(), 756, 80, CENTER, 64, IMG.ccPopText);

	public Popup_유저파산(PopupListener listener)
	{
		super(480, 686, listener);

		GameBar gamebar = new GameBar();
		gamebar.Init();
		gamebar.Update();
		
		m_spriteNo = MakeSprite("popup/pop_btn29.png");
		
		AddChild(this, m_sprite배경);
		AddChild(this, m_layer블라인드, 0, 60);
		AddChild(this, gamebar);
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
		AddChild(m_sprite팝업, m_sprite타이틀, 52, 30);
		AddChild(m_sprite타이틀, m_label타이틀, 0, 32);
		AddChild(m_sprite팝업, m_label내용1, 0, 258);
		AddChild(m_sprite팝업, m_label내용2, 0, 328);
		// With only one button, it is placed at x 224 instead of the usual 62/386 pair.
		AddChild(m_sprite팝업, m_spriteNo, 224, 542);
	}
	
	@Override
	public void onEnter()
	{
		super.onEnter();

		m_layer블라인드.runAction(CCFadeIn.action(0.3f, 120));
		gameGlobals.fn_팝업시작액션(m_sprite팝업);
		SoundPlayManager.fn_유저파산팝업();
	}
}
