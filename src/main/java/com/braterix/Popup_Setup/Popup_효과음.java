/*
 * Shows a modal popup with three rows that set the sound state, which is held in two globals: the
 * static AceHelper.m_bSound and the shared gameData.m_b음악감상모드. A touch down inside a row only
 * plays the button sound. The matching touch up writes both values for that row and calls
 * fn_효과음이미지변경, which works out the check mark position from them again. The constructor attaches
 * every child first and places the mark last.
 */
package com.braterix.Popup_Setup;

import com.ace.Assist.AceHelper;
import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class Popup_효과음 extends Popup_Base 
{
	AppStartActivity MainActivity = S.MainActivity;	//Main Activity instance
	SceneManager SceneManager = S.SceneManager;	//Global SceneManger instance
	G gameData = S.G;	//Global gameData instance
	U aceUtil = S.U;	//Ace Library
	
	CCColorLayer m_layer블라인드 = MakeColorLayer(ccBLACK4, 960.0f, 1480.0f, 0);
	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box4.png");
	CCSprite m_sprite타이틀 = MakeSprite("popup/title_box1.png");
	
	CCSprite m_sprite내용 = MakeSprite("popup/check_menu1.png");
	CCSprite m_sprite체크= MakeSprite("popup/check.png");
	
	CCLabel m_label타이틀 = MakeLabel("효과음", 652, 84, CENTER, 64, ccBLACK3 );
		
	/**
	 * Invisible 620x100 hit areas stacked 100 apart at y 190, 290 and 390; the check mark sits 26
	 * below each row top (216, 316, 416).
	 */
	CCNode m_node켬 = MakeNode(620, 100);
	CCNode m_node음악감상모드 = MakeNode(620, 100);
	CCNode m_node끔 = MakeNode(620, 100);
	
	
	public Popup_효과음(PopupListener listener) {
		super(480,784,listener);
		m_spriteNo = MakeSprite("popup/pop_btn14.png");
		
		AddChild(this, m_layer블라인드, 0,60);
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
		AddChild(m_sprite팝업, m_sprite타이틀, 52, 30);
		AddChild(m_sprite타이틀, m_label타이틀, 0, 32);
		
		AddChild(m_sprite팝업, m_sprite내용, 68, 190);
		
		AddChild(m_sprite팝업, m_node켬, 68, 190);
		AddChild(m_sprite팝업, m_node음악감상모드, 68, 290);
		AddChild(m_sprite팝업, m_node끔, 68, 390);
		AddChild(m_sprite팝업, m_sprite체크, 608, 216);
		AddChild(m_sprite팝업, m_spriteNo, 224, 706);
		
		fn_효과음이미지변경();
	}
	
	@Override
	public void onEnter() {
		super.onEnter();
		// On each entry the dim layer fades in over 0.3 seconds and the popup box runs gameData's
		// shared start action.
		m_layer블라인드.runAction(CCFadeIn.action(0.3f, 120));
		gameData.fn_팝업시작액션(m_sprite팝업);
	}
	
	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		if( TouchDownCheck(m_node켬, x, y )){
			SoundPlayManager.fn_버튼();
		}else if( TouchDownCheck(m_node음악감상모드, x, y )){
			SoundPlayManager.fn_버튼();
		}else if( TouchDownCheck(m_node끔, x, y )){
			SoundPlayManager.fn_버튼();
		}
	}
	
	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);
		// Each row writes both values, so a tap leaves one of three pairs (sound, mode): first row
		// true/false, second true/true, third false/false.
		if( TouchUpCheck(m_node켬, x, y )){
			AceHelper.m_bSound = true;
			gameData.m_b음악감상모드 = false;
			fn_효과음이미지변경();
		}else if( TouchUpCheck(m_node음악감상모드, x, y )){
			AceHelper.m_bSound = true;
			gameData.m_b음악감상모드 = true;
			fn_효과음이미지변경();
		}else if( TouchUpCheck(m_node끔, x, y )){
			AceHelper.m_bSound = false;
			gameData.m_b음악감상모드 = false;
			fn_효과음이미지변경();
		}
	}
	
	// Moves the check mark to the row matching the current sound setting
	public void fn_효과음이미지변경() {
		// The combined test must come first because the second row also has m_bSound true; a false
		// sound with a true mode, if set elsewhere, falls through to the third row at 416.
		if (AceHelper.m_bSound  && gameData.m_b음악감상모드) {
			SetPosition(m_sprite체크, 608, 316);
		} else if(AceHelper.m_bSound){
			SetPosition(m_sprite체크, 608, 216);
		} else {
			SetPosition(m_sprite체크, 608, 416);
		}
	}
}
