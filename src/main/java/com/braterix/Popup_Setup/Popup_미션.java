/*
 * A two-choice popup that turns gameHelper.m_b미션룰 on or off. Two invisible 620×100 rows, 100
 * apart, lie over the option image. Releasing on a row writes the flag at once and moves the check
 * mark to that row through fn_미션이미지변경. The dimming layer fades in and the box runs the shared
 * popup start action when the popup enters.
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

public class Popup_미션 extends Popup_Base
{

	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameHelper = S.G;
	U utilHelper = S.U;

    /**
     * A full-screen black layer that starts transparent and fades to alpha 120 in onEnter, dimming
     * the screen behind the popup.
     */
    CCColorLayer m_layer블라인드 = MakeColorLayer(ccBLACK4, 960, 1480, 0);
    CCSprite m_sprite팝업 = MakeSprite("popup/pop_box4.png");    
    CCSprite m_sprite타이틀 = MakeSprite("popup/title_box1.png");    
	CCSprite m_sprite내용 = MakeSprite("popup/check_menu4.png");
	CCSprite m_sprite체크 = MakeSprite("popup/check.png");	
    CCLabel m_label타이틀 = MakeLabel("미션", 652, 84, CENTER, 64, ccBLACK3);
    CCNode m_node켬 = MakeNode(620, 100);
	CCNode m_node끔 = MakeNode(620, 100);



	public Popup_미션(PopupListener listener) {
		super(480, 784,  listener);
		
		m_spriteNo = MakeSprite("popup/pop_btn14.png");// 취소
    	
        AddChild(this, m_layer블라인드, 0, 60);
        AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
        AddChild(m_sprite팝업, m_sprite타이틀,52,30);
        AddChild(m_sprite타이틀,m_label타이틀,0,32);
        AddChild(m_sprite팝업,m_sprite내용,68,190);
        // The "on" row sits exactly over the top of the option image at y 190, and the "off" row
        // sits 100 below at 290.
        AddChild(m_sprite팝업,m_node켬,68,190);	
		AddChild(m_sprite팝업,m_node끔,68,290);			
        // The check mark is attached at the first row's position. fn_미션이미지변경 below then moves it
        // to match the current flag.
        AddChild(m_sprite팝업,m_sprite체크,608,216);
		
		fn_미션이미지변경();
		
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
			// The rule changes as soon as the finger lifts, before the popup closes. The menu's
			// listener re-reads it afterwards.
			gameHelper.m_b미션룰 = true;	
			fn_미션이미지변경();	
			return;
    	}
    	if(TouchUpCheck(m_node끔,x,y))
    	{
    		gameHelper.m_b미션룰 = false;
			fn_미션이미지변경();
    	}	   	
	}

	/**
	 * The check mark goes to y 216 for "on" and to 316 for "off", 100 apart to match the rows,
	 * each 26 below its row's top.
	 */
	public void fn_미션이미지변경()
	{
		if(gameHelper.m_b미션룰 == true)
		{			
			SetPosition(m_sprite체크,608,216);
		}
		else
		{			
			SetPosition(m_sprite체크,608,316);
		}	
	}
	
}
