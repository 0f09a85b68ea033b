/*
 * Shows a modal settings popup with two tappable rows that turn the shared flags gameData.m_b쪽피뺏기
 * and m_b조커피뺏기 on together or off together. The constructor builds the node tree and places the
 * check mark from the current flags. A touch down inside a row only plays the button sound; the
 * matching touch up writes both flags and calls fn_피뺏기이미지변경 to move the mark. The flags live on
 * the shared S.G object, so the choice outlasts this popup.
 */
package com.braterix.Popup_Setup;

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

public class Popup_피뺏기 extends Popup_Base 
{
	AppStartActivity MainActivity = S.MainActivity;	//Main Activity instance
	SceneManager SceneManager = S.SceneManager;	//Global SceneManger instance
	G gameData = S.G;	//Global gameData instance
	U aceUtil = S.U;	//Ace Library
	
	CCColorLayer m_layer블라인드 = MakeColorLayer(ccBLACK4, 960.0f, 1480.0f, 0);
	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box4.png");
	CCSprite m_sprite타이틀 = MakeSprite("popup/title_box1.png");
	
	CCSprite m_sprite내용 = MakeSprite("popup/check_menu7.png");
	CCSprite m_sprite체크= MakeSprite("popup/check.png");
	
	CCLabel m_label타이틀 = MakeLabel("피 뺏기", 652, 84, CENTER, 64, ccBLACK3 );
		
	/**
	 * Invisible 620x100 hit areas laid over the two rows of the content image at y 190 and 290;
	 * the check mark sits 26 below each row top, so these offsets must move together.
	 */
	CCNode m_node허용 = MakeNode(620, 100);
	CCNode m_node없음 = MakeNode(620, 100);
	
	
	
	public Popup_피뺏기(PopupListener listener) {
		super(480,784,listener);
		m_spriteNo = MakeSprite("popup/pop_btn14.png");
		
		AddChild(this, m_layer블라인드, 0,60);
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
		AddChild(m_sprite팝업, m_sprite타이틀, 52, 30);
		AddChild(m_sprite타이틀, m_label타이틀, 0, 32);
		
		AddChild(m_sprite팝업, m_sprite내용, 68, 190);
		
		AddChild(m_sprite팝업, m_node허용, 68, 190);
		AddChild(m_sprite팝업, m_node없음, 68, 290);
		AddChild(m_sprite팝업, m_sprite체크, 608, 216);
		
		// Called after the check sprite is attached, so the mark starts on the row matching the
		// flags already stored in gameData.
		fn_피뺏기이미지변경();
		
		AddChild(m_sprite팝업, m_spriteNo, 224, 706);
	}
	
	@Override
	public void onEnter() {
		super.onEnter();
		// Each time the popup enters the scene, the dim layer fades in over 0.3 seconds and the
		// popup box is handed to gameData's shared start action.
		m_layer블라인드.runAction(CCFadeIn.action(0.3f, 120));
		gameData.fn_팝업시작액션(m_sprite팝업);
	}
	
	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		if( TouchDownCheck(m_node허용, x, y )){
			SoundPlayManager.fn_버튼();
		}else if( TouchDownCheck(m_node없음, x, y )){
			SoundPlayManager.fn_버튼();
		}
	}
	
	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);
		// Only touch up changes the setting, and the else-if lets one touch write at most one
		// row's values.
		if( TouchUpCheck(m_node허용, x, y )){
			gameData.m_b쪽피뺏기 = true;
			gameData.m_b조커피뺏기 = true;
			fn_피뺏기이미지변경();
		}else if( TouchUpCheck(m_node없음, x, y )){
			gameData.m_b쪽피뺏기 = false;
			gameData.m_b조커피뺏기 = false;
			fn_피뺏기이미지변경();
		}
	}
	
	// Moves the check mark to the row matching the current setting
	public void fn_피뺏기이미지변경() {
		// Either flag being true puts the mark on the first row (190 + 26 = 216); only both false
		// gives the second row at 316.
		if (gameData.m_b쪽피뺏기 ) {
			SetPosition(m_sprite체크, 608, 216);
		} else if(gameData.m_b조커피뺏기){
			SetPosition(m_sprite체크, 608, 216);
		} else {
			SetPosition(m_sprite체크, 608, 316);
		}
	}
}
