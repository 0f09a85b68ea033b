/*
 * Backup dialog offering two actions, save and load, plus a close sprite in the base No slot. Each
 * action sets m_iButton to its own code and closes the popup. The caller's listener does the
 * actual save or load, which this class never calls. onEnter fades in the backdrop and plays the
 * opening action.
 */
package com.braterix.Popup_Setup;

import com.ace.Assist.U;
import com.ace.Framework.Popup;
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

public class Popup_구글저장 extends Popup_Base
{	

	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameHelper = S.G;
	U utilHelper = S.U;

	CCColorLayer m_layer블라인드 = MakeColorLayer(ccBLACK4, 960, 1480, 0);	
	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box3.png");
	CCSprite m_sprite타이틀 = MakeSprite("popup/title_box1.png");	
	CCSprite m_sprite저장 = MakeSprite("popup/pop_btn32.png");
	CCSprite m_sprite불러오기 = MakeSprite("popup/pop_btn33.png");	
	CCLabel m_label타이틀 = MakeLabel("게임 데이터 백업", 652, 84, CENTER, 64, ccBLACK3);	
	CCLabel m_label내용;
	
	public Popup_구글저장(PopupListener listener)
	{
		super(480, 686,  listener);		
		
		m_label내용 = MakeLabel("", 756, 280, CENTER, 40, ccBLACK3);	
		m_label내용.setString("게임 데이터를 구글 서버에 \n저장하거나 불러옵니다. \n \n구글 계정으로 로그인 시 다른 기기에서도 \n저장된 데이터를 불러올 수 있습니다.");		
		m_spriteNo = MakeSprite("popup/pop_btn34.png");

		AddChild(this, m_layer블라인드, 0, 60);
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
		AddChild(m_sprite팝업, m_sprite타이틀, 52, 30);
		AddChild(m_sprite타이틀, m_label타이틀, 0, 32);
		AddChild(m_sprite팝업, m_label내용, 0, 216);
		AddChild(m_sprite팝업, m_spriteNo, 658, -24);
		AddChild(m_sprite팝업, m_sprite저장,62,542);
		AddChild(m_sprite팝업, m_sprite불러오기, 386, 542);
	}
		
	@Override
	public void onEnter()
	{
		super.onEnter();
		
		m_layer블라인드.runAction(CCFadeIn.action(0.3f, 120));
		gameHelper.fn_팝업시작액션(m_sprite팝업);
    }
	
	@Override
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);		
		
		// Save returns after its press effect, so a touch that hits save does not also get the
		// load effect.
		if(TouchDownCheck(m_sprite저장,x,y))
    	{
    		ButtonDownEffect(m_sprite저장,true);
    		return;
    	}

    	if(TouchDownCheck(m_sprite불러오기,x,y))
    	{
    		ButtonDownEffect(m_sprite불러오기,true);
    	}
	}

	@Override
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);
		
		if(TouchUpCheck(m_sprite저장,x,y))
    	{
			// BUTTON_YES marks save and BUTTON_SPECIAL marks load; m_iButton is set before
			// onClose, so the value is in place when the popup closes.
			m_iButton = Popup.BUTTON_YES;
			onClose();
			// The return keeps a single touch from also going through the load button's close.
			return;
    	}

    	if(TouchUpCheck(m_sprite불러오기,x,y))
    	{
    		m_iButton = Popup.BUTTON_SPECIAL;
			onClose();
    	}		
	}
}
