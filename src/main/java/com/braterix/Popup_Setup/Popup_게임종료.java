/*
 * Exit dialog with three controls: the base Yes and No sprites, plus an extra save button handled
 * here. Yes and No are left to Popup_Base. A tap on the save sprite opens the save confirmation,
 * and when that is confirmed the listener checks the network and the Google login before calling
 * fn_세이브파일저장.
 */
package com.braterix.Popup_Setup;

import com.ace.Assist.U;
import com.ace.Framework.NetworkStatus;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.ace.Framework.ToastMessage;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;

import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_게임종료 extends Popup_Base
{	

	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameHelper = S.G;
	U utilHelper = S.U;

	CCColorLayer m_layer블라인드 = MakeColorLayer(ccBLACK4, 960, 1480, 0);	
	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box3.png");
	CCSprite m_sprite타이틀 = MakeSprite("popup/title_box1.png");	
	CCSprite m_sprite저장 = MakeSprite("popup/pop_btn32.png");
	CCLabel m_label타이틀 = MakeLabel("게임 종료", 652, 84, CENTER, 64, ccBLACK3);	
	CCLabel m_label내용;
	
	public Popup_게임종료(PopupListener listener)
	{
		super(480, 686,  listener);		
		
		m_label내용 = MakeLabel("", 756, 280, CENTER, 48, ccBLACK3);
		m_label내용.setString("게임을 종료하시겠습니까?");
		m_spriteYes = MakeSprite("popup/pop_btn38.png");
		m_spriteNo = MakeSprite("popup/pop_btn34.png");

		AddChild(this, m_layer블라인드, 0, 60);
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
		AddChild(m_sprite팝업, m_sprite타이틀, 52, 30);
		AddChild(m_sprite타이틀, m_label타이틀, 0, 32);
		AddChild(m_sprite팝업, m_label내용, 0, 216);
		// No is set at 658, -24 near the box's corner rather than in the bottom row, and the save
		// button takes the bottom-left slot at 62, 542 that No uses in the other dialogs.
		AddChild(m_sprite팝업, m_spriteNo, 658, -24);
		AddChild(m_sprite팝업, m_sprite저장,62,542);
		AddChild(m_sprite팝업, m_spriteYes, 386, 542);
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
		
		if(TouchDownCheck(m_sprite저장,x,y))
    	{
    		ButtonDownEffect(m_sprite저장,true);
    		return;
    	}	
	}

	@Override
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);

		// This popup stays open and Popup_게임저장 is shown over it.
		if(TouchUpCheck(m_sprite저장,x,y))
    	{
			Popup.Show(new Popup_게임저장(new PopupListener()
			{
				@Override
				public void onComplete(Popup_Base clickPopup, int iButton)
				{
					if (iButton == Popup.BUTTON_YES)
					{	 
						// A missing connection only shows a toast; no save or login is attempted.
						if(!NetworkStatus.isConnected(S.MainActivity))
						{
							ToastMessage.Show("네트워크 연결이 필요합니다.");
						}
						else
						{
							// Saving is called only when already logged in to Google; otherwise
							// this branch starts GoogleLogin and issues no save itself.
							if(S.MainActivity.isGoogleLogin() == true)
							{
								gameHelper.fn_세이브파일저장(1);	
							}
					    	else
					    	{
					    		MainActivity.GoogleLogin();
					    	}
						}
		    	    }	
				}
			}));
    	}
    	
	}			    
}
