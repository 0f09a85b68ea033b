/*
 * A two-choice popup that turns AceHelper.m_bMessageAlarm on or off. The layout matches the
 * mission popup: a dimming layer, box, title, option image, and two invisible 620×100 rows at y
 * 190 and 290. Releasing on a row stores the flag immediately and repositions the check mark
 * through fn_알림이미지변경. The constructor calls that method once so the mark reflects the stored value
 * before display.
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

public class Popup_알림 extends Popup_Base
{
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameHelper = S.G;
	U utilHelper = S.U;
	
    /**
     * A black overlay the full 960×1480 screen size, faded in to alpha 120 over 0.3 seconds by
     * onEnter.
     */
    CCColorLayer m_layer블라인드 = MakeColorLayer(ccBLACK4, 960, 1480, 0);
    CCSprite m_sprite팝업 = MakeSprite("popup/pop_box4.png");    
    CCSprite m_sprite타이틀 = MakeSprite("popup/title_box1.png");    
	CCSprite m_sprite내용 = MakeSprite("popup/check_menu4.png");
	CCSprite m_sprite체크 = MakeSprite("popup/check.png");	
    CCLabel m_label타이틀 = MakeLabel("알림", 652, 84, CENTER, 64, ccBLACK3);
    CCNode m_node켬 = MakeNode(620, 100);
	CCNode m_node끔 = MakeNode(620, 100);   
	
	
	public Popup_알림(PopupListener listener)
	{
		super(480, 784,  listener);
		
		m_spriteNo = MakeSprite("popup/pop_btn14.png");// 취소
    	
        AddChild(this, m_layer블라인드, 0, 60);
        AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
        AddChild(m_sprite팝업, m_sprite타이틀,52,30);
        AddChild(m_sprite타이틀,m_label타이틀,0,32);
        AddChild(m_sprite팝업,m_sprite내용,68,190);
        // The "on" row covers y 190 to 290 and the "off" row covers y 290 to 390, together forming
        // the option image's area.
        AddChild(m_sprite팝업,m_node켬,68,190);	
		AddChild(m_sprite팝업,m_node끔,68,290);			
        AddChild(m_sprite팝업,m_sprite체크,608,216);
		
		fn_알림이미지변경();
		
		AddChild(m_sprite팝업, m_spriteNo,  224, 706);      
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
    	
    	// Down only plays the button sound. The setting changes on touch-up, so a press that ends
    	// outside a row changes nothing.
    	if(TouchDownCheck(m_node켬,x,y))
    	{
    		SoundPlayManager.fn_버튼();
			return;
    	}
    	if(TouchDownCheck(m_node끔,x,y))
    	{
    		SoundPlayManager.fn_버튼();
    	}
	}	

	@Override
    public void onTouchUp(float x, float y)
	{		
		super.onTouchUp(x, y);
		
		if(TouchUpCheck(m_node켬,x,y))
    	{
			// The alarm flag lives on AceHelper and is written directly, so the menu's fn_알림체크
			// sees it once this popup completes.
			AceHelper.m_bMessageAlarm = true;	
			fn_알림이미지변경();	
			return;
    	}
    	if(TouchUpCheck(m_node끔,x,y))
    	{
    		AceHelper.m_bMessageAlarm = false;
			fn_알림이미지변경();
    	}	   	
	}

	/**
	 * Places the check mark at y 216 when alarms are on and at 316 when they are off, matching the
	 * two rows.
	 */
	public void fn_알림이미지변경()
	{
		if(AceHelper.m_bMessageAlarm == true)
		{			
			SetPosition(m_sprite체크,608,216);
		}
		else
		{			
			SetPosition(m_sprite체크,608,316);
		}	
	}
	
}
