/*
 * Shows a full-screen share prompt over a dimmed copy of the table background, with the game bar
 * and a boxed dialog on top. The constructor builds and places the whole node tree. onEnter fades
 * the dim layer in and runs the shared opening action on the dialog. Of its buttons, this class
 * handles touches only for the corner one, which sets BUTTON_SPECIAL and closes the popup.
 */
package com.braterix.Popup;

import com.ace.Assist.U;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Game.GameBar;
import com.braterix.Manager.SceneManager;

import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_공유 extends Popup_Base {
	
	//-----------------------------------------------------------------------------------
	AppStartActivity MainActivity     = S.MainActivity;
	SceneManager     SceneManager = S.SceneManager;
    G gameHelper = S.G;
    U utilHelper		= S.U;
    //-----------------------------------------------------------------------------------
    
    //-----------------------------------------------------------------------------------
	CCColorLayer	m_layer블라인드 = MakeColorLayer(ccBLACK4, 960, 1480, 0);
    
    /**
     * The background image is chosen by the player's background setting, so the popup covers the
     * scene with the same table art.
     */
    CCSprite		m_sprite배경 	= MakeSprite(String.format("badak/bg%d.jpg", gameHelper.m_i배경설정));
    CCSprite		m_sprite팝업 	= MakeSprite("popup/pop_box3.png");
    CCSprite		m_sprite타이틀 	= MakeSprite("popup/title_box1.png");
    CCSprite        m_sprite평가안함 = MakeSprite("popup/pop_btn34.png");

    CCLabel			m_label타이틀 	= MakeLabel("무료 나눔!", 652, 84, CENTER, 64, ccBLACK3);
    
    CCLabel			m_label내용    	= MakeLabel("", 756, 280, CENTER, 48, ccBLACK3);
    //-----------------------------------------------------------------------------------
    
    public Popup_공유(PopupListener listener) {
        // Java runs the field initializers right after this super call, so every sprite and label
        // above already exists when the body below uses them.
        super(480, 686, listener);

        // The bar is initialised and updated before it is added, so it is drawn with its state at
        // the moment the popup opens.
        GameBar gameBar = new GameBar();
        gameBar.Init();
        gameBar.Update();

        m_label내용.setString("고스톱! 의 즐거움을 \n무료로 나누세요!");

        // These base-class fields are only created and placed here; nothing in this class reacts
        // to touches on them.
        m_spriteYes = MakeSprite("popup/pop_btn20.png");
        m_spriteNo  = MakeSprite("popup/pop_btn19.png");

        // Children are added in drawing order: background first, then the dim layer, then the bar,
        // with the dialog last and on top.
        AddChild(this, m_sprite배경);
	    AddChild(this, m_layer블라인드, 0, 60);
        AddChild(this, gameBar);

	    AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
	    	AddChild(m_sprite팝업, m_sprite타이틀, 52, 30);
	       		AddChild(m_sprite타이틀, m_label타이틀, 0, 32);
	    	AddChild(m_sprite팝업, m_label내용, 0, 216);
	    	AddChild(m_sprite팝업, m_sprite평가안함, 658, -24);
	    	AddChild(m_sprite팝업, m_spriteNo, 62, 542);
    		AddChild(m_sprite팝업, m_spriteYes, 386, 542);
	}
	
    //---------------------------------------------------------------------------------
	public void onEnter() {
		super.onEnter(); 
		m_layer블라인드.runAction(CCFadeIn.action(0.3f, 120));
		gameHelper.fn_팝업시작액션(m_sprite팝업);
	}
	
	/**
	 * An empty override, so the back key leaves this popup open.
	 */
	public void onKeyBack() {
	}
	    
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);

        if (TouchDownCheck(m_sprite평가안함, x, y))	{
            ButtonDownEffect(m_sprite평가안함, true);
        }
	}
	
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);

        // BUTTON_SPECIAL is stored before onClose so the close is reported as the corner button's.
        if (TouchUpCheck(m_sprite평가안함, x, y)) {
            m_iButton = Popup.BUTTON_SPECIAL;
            onClose();
        }
	}
}
