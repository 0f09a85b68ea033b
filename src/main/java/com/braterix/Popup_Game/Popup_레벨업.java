/*
 * Shown on a level-up. It draws the background, a GameBar, a blind layer and a popup with the new
 * level, the held money and the per-point stake. The constructor submits the level to leaderboard
 * 1 and calls seven level achievement methods. The ranking button opens that same leaderboard
 * without closing the popup. onEnter fades the blind in, runs the open action and plays the
 * level-up sound.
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

public class Popup_레벨업 extends Popup_Base 
{
	// 접근객체
	// ---------------------
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G game = S.G;
	U util = S.U;
	
	// 컨트롤
	// ---------------------
	CCColorLayer blindLayer = MakeColorLayer(ccBLACK4, 960, 1480, 0);		// 블라인드 레이어
	CCSprite spriteBackground = MakeSprite(String.format("badak/bg%d.jpg", game.m_i배경설정));		// 배경
	CCSprite spritePopup = MakeSprite("popup/pop_box3.png");
	CCSprite spriteTitle = MakeSprite("popup/title_box1.png");
	CCLabel labelTitle = MakeLabel("레벨 업", 652, 84, CENTER, 64, ccBLACK3);
	CCLabel labelContent1 = MakeLabel("", 756, 80, CENTER, 64, IMG.ccPopText);
	CCLabel labelContent2 = MakeLabel("", 756, 40, CENTER, 40, IMG.ccPopText);
	CCLabel labelContent3 = MakeLabel("", 756, 40, CENTER, 40, IMG.ccPopText);
	CCSprite spriteRanking = MakeSprite("popup/pop_btn18.png");
	
	public Popup_레벨업(PopupListener listener)
	{
		super(480, 686, listener);
		
		GameBar gameBar = new GameBar(); 
		gameBar.Init(); gameBar.Update();
		
		// 초기화
		MainActivity.RegisterLeaderBoard(1, game.m_i유저레벨);			// 리더보드
		// All seven level achievements are called on every level-up, whatever the current level
		// is. Whether each one applies is decided inside those methods.
		S.Achievement_2.fn_업적02_레벨2달성();
		S.Achievement_2.fn_업적09_레벨10달성();
		S.Achievement_2.fn_업적12_레벨20달성();
		S.Achievement_2.fn_업적27_레벨30달성();
		S.Achievement_2.fn_업적29_레벨50달성();
		S.Achievement_2.fn_업적40_레벨100달성();
		S.Achievement_2.fn_업적55_레벨200달성();
		
		// 텍스트 표시
		labelContent1.setString(String.format("레벨 %d", game.m_i유저레벨));
		// Both strings are read once here, so they show the values from the moment the popup was
		// built.
		labelContent2.setString(String.format("소지금 : %s", game.fn_컴머니스트링()));
		labelContent3.setString(String.format("점당금액 : %s", game.fn_판돈스트링()));
		
		m_spriteNo = MakeSprite("popup/pop_btn13.png");

		// 배치
		AddChild(this, spriteBackground);
		AddChild(this, blindLayer, 0, 60);
		AddChild(this, gameBar);
		AddChildCenter(this, spritePopup, DLG_X, DLG_Y);
		AddChild(spritePopup, spriteTitle, 52, 30);
		AddChild(spriteTitle, labelTitle, 0, 32);
		// The three content lines sit at y 240, 338 and 392 inside the popup box.
		AddChild(spritePopup, labelContent1, 0, 240);
		AddChild(spritePopup, labelContent2, 0, 338);
		AddChild(spritePopup, labelContent3, 0, 392);
		AddChild(spritePopup, m_spriteNo, 62, 542);
		AddChild(spritePopup, spriteRanking, 386, 542);
	}

	@Override public void onEnter() {
		super.onEnter();
		blindLayer.runAction(CCFadeIn.action(0.3f, 120));
		game.fn_팝업시작액션(spritePopup);
		
		SoundPlayManager.fn_레벨업팝업();
	}

	@Override public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		if(TouchDownCheck(spriteRanking, x, y)) { ButtonDownEffect(spriteRanking, true); return; };
	}
	@Override public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);
		// Opening the leaderboard leaves this popup open behind it.
		if(TouchUpCheck(spriteRanking, x, y)) { MainActivity.ShowLeaderBoard(1); return; };
	}
}
