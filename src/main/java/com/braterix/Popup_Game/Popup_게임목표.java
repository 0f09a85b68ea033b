/*
 * Shows a game-goals popup with three fixed goal lines. It sits over the background chosen by
 * m_i배경설정 and a new GameBar, dimmed by a blind layer. onEnter fades the blind in, runs the shared
 * popup-open action and schedules onKeyBack after 2 seconds. Touch-up and the back key call the
 * same onKeyBack, and its m_bClose check makes sure the popup closes only once.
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

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_게임목표 extends Popup_Base
{
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager	SceneManager = S.SceneManager;
	G gameData = S.G;
	U	U	= S.U;
	

	CCColorLayer m_layer블라인드 = MakeColorLayer(ccBLACK4, 960, 1480, 0);
	/**
	 * The image path is built from the background setting; for example, a setting of 2 loads
	 * "badak/bg2.jpg".
	 */
	CCSprite m_sprite배경 = MakeSprite(String.format("badak/bg%d.jpg", gameData.m_i배경설정));

	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box3.png");
	CCSprite m_sprite타이틀 = MakeSprite("popup/title_box1.png");
	CCLabel m_label타이틀 = MakeLabel("게임목표", 652, 84, CENTER, 64, IMG.ccPopText);

	CCLabel m_label목표1 = MakeLabel("1. 레벨을 올리세요!", 756, 68, CENTER, 48, IMG.ccPopText);
	CCLabel m_label목표2 = MakeLabel("2. 돈을 모으세요!", 756, 68, CENTER, 48, IMG.ccPopText);
	CCLabel m_label목표3 = MakeLabel("3. 친구와 경쟁하세요!", 756, 68, CENTER, 48, IMG.ccPopText);

	public Popup_게임목표(PopupListener pResponser)
	{
		super(480, 686, pResponser);
		
		// UI
		GameBar gameBar = new GameBar();
		// The GameBar is initialized and updated before it is added, so it shows current values as
		// soon as it appears.
		gameBar.Init();
		gameBar.Update();
		
		
		// 배경
		AddChild(this, m_sprite배경);
		
		// 블라인드
		AddChild(this, m_layer블라인드, 0.0f, 60.0f);
		
		// UI
		AddChild(this, gameBar);
		
		// 팝업
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);

		// 타이틀
		AddChild(m_sprite팝업, m_sprite타이틀, 52, 30);
		AddChild(m_sprite타이틀, m_label타이틀, 0, 32);
		
		// 목표
		AddChild(m_sprite팝업, m_label목표1, 0, 316);
		// Goal lines are spaced 72 px apart, at y 316, 388 and 460 inside the popup box.
		AddChild(m_sprite팝업, m_label목표2, 0, 316+1*72);
		AddChild(m_sprite팝업, m_label목표3, 0, 316+2*72);
		
	}

	@Override
	public void onEnter() 
	{
		super.onEnter();

		m_layer블라인드.runAction(
				CCFadeIn.action(0.3f, 120));
		
		gameData.fn_팝업시작액션(m_sprite팝업);
		
		CCDelayTime delay = CCDelayTime.action(2.0f);
		// onKeyBack is found by name, so renaming that method would silently stop the 2-second
		// auto-close.
		CCCallFunc call = CCCallFunc.action(this, "onKeyBack");
		runAction(CCSequence.actions(delay, call));
	}

	@Override
	public void onKeyBack()
	{
		// The timed call and a tap can both arrive. The first one closes the popup and the second
		// returns here.
		if (m_bClose == true) return;
		onClose();
	}

	@Override
	public void onTouchDown(float fPointX, float fPointY) 
	{
		super.onTouchDown(fPointX, fPointY);
	}

	@Override
	public void onTouchUp(float fPointX, float fPointY) 
	{
		super.onTouchUp(fPointX, fPointY);

		onKeyBack();
	}
}
