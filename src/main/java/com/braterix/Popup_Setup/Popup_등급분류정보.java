/*
 * Builds a one-button dialog: the constructor attaches a dim blind layer and a box holding the
 * title and the grade image, then onEnter fades the blind in and runs the shared opening action on
 * the box.
 */
package com.braterix.Popup_Setup;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;

import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

/**
 * Information popup that shows the grade.png image. It has only the m_spriteNo button and no touch
 * overrides, so Popup_Base handles closing it.
 */
public class Popup_등급분류정보 extends Popup_Base
{	

	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameHelper = S.G;
	U utilHelper = S.U;
	
	/**
	 * This covers the screen behind the box, and onEnter fades it in over 0.3 seconds.
	 */
	CCColorLayer m_layer블라인드 = MakeColorLayer(ccBLACK4, 960, 1480, 0);	
	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box3.png");
	CCSprite m_sprite타이틀 = MakeSprite("popup/title_box1.png");		
	CCSprite m_sprite내용 = MakeSprite("popup/grade.png");
	CCLabel m_label타이틀 = MakeLabel("등급분류정보", 652, 84, CENTER, 64, ccBLACK3);	
	
	public Popup_등급분류정보(PopupListener listener)
	{
		super(480, 686,  listener);						
	    
		// Set after super() and before the AddChild below, so that call attaches this sprite.
		m_spriteNo = MakeSprite("popup/pop_btn14.png");// 취소
		
		// Added to the popup before the box, so the blind draws beneath it.
		AddChild(this, m_layer블라인드, 0, 60);
        AddChildCenter(this, m_sprite팝업, DLG_X,DLG_Y);
        AddChild(m_sprite팝업, m_sprite타이틀, 52, 30);   
        AddChild(m_sprite타이틀, m_label타이틀, 0, 32);   
        AddChild(m_sprite팝업, m_sprite내용, 78, 196);
        // x 224 centres the single button where two-button popups use 62 and 386: (62 + 386) / 2 =
        // 224.
        AddChild(m_sprite팝업, m_spriteNo, 224, 542);        
	}			
	
	@Override
	public void onEnter()
	{
		super.onEnter();
		
		m_layer블라인드.runAction(CCFadeIn.action(0.3f, 120));
		// The action targets only the box and its children, so the blind layer keeps its own fade.
		gameHelper.fn_팝업시작액션(m_sprite팝업);
    }
}
