/*
 * Dialog with a dimmed backdrop, a title, a two-part message and Yes/No sprites, in the same
 * layout as the other pop_box3 dialogs. Its texts are set in the constructor. onEnter fades in the
 * backdrop and plays the shared opening action.
 */
package com.braterix.Popup_Setup;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.IMG;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;

import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

/**
 * Confirmation popup with no touch handling of its own. Popup_게임종료 opens it and
 * reads the pressed button in onComplete.
 */
public class Popup_게임저장 extends Popup_Base
{

	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameHelper = S.G;
	U utilHelper = S.U;
	
    /**
     * Dimming layer placed at y 60 under the box and faded in over 0.3 seconds on enter.
     */
    CCColorLayer m_layer블라인드 = MakeColorLayer(ccBLACK4, 960, 1480, 0);
    CCSprite m_sprite팝업 = MakeSprite("popup/pop_box3.png");
    CCSprite m_sprite타이틀 = MakeSprite("popup/title_box1.png");
	CCLabel m_label타이틀 = MakeLabel("게임 데이터 저장", 652, 84, CENTER, 64, ccBLACK3);	
	CCLabel m_label내용 = MakeLabel("", 756, 120, CENTER, 40, ccBLACK3); 
	CCLabel m_label저장 = MakeLabel("", 756, 104, CENTER, 32, IMG.ccPopGray);	
	

	public Popup_게임저장(PopupListener listener)
	{
		super(480, 686,  listener);		        
        
        m_label내용.setString("게임 데이터를 구글 서버에 저장합니다.");
        // The embedded \n splits this note onto two lines inside the 104-high label.
        m_label저장.setString("저장된 게임 데이터는 업데이트 및 백업 메뉴에서 \n다시 불러올 수 있습니다.");
        
        // Only the base class fields m_spriteYes and m_spriteNo are assigned, since this class
        // adds no button logic; No is placed on the left at 62 and Yes on the right at 386.
        m_spriteYes = MakeSprite("popup/pop_btn32.png");//저장
        m_spriteNo = MakeSprite("popup/pop_btn17.png");// 취소
        
        AddChild(this, m_layer블라인드, 0, 60);
        AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
        AddChild(m_sprite팝업,m_sprite타이틀,52,30);
        AddChild(m_sprite타이틀,m_label타이틀,0,32);
        AddChild(m_sprite팝업,m_label내용,0,216);
        AddChild(m_sprite팝업,m_label저장,0,344);
        AddChild(m_sprite팝업,m_spriteNo,62,542);      
        AddChild(m_sprite팝업,m_spriteYes,386,542);
        
    }         
		   
	@Override
	public void onEnter()
	{
		super.onEnter();
		
		m_layer블라인드.runAction(CCFadeIn.action(0.3f, 120));
		gameHelper.fn_팝업시작액션(m_sprite팝업);
		
    }	
}
