/*
 * Shows a full-screen rating prompt over a dimmed copy of the table background, with the game bar
 * and a dialog that holds a title, a two-line question, yes and no buttons and a corner button.
 * The constructor builds the tree, onEnter runs the fade and the shared opening action, and only
 * the corner button is handled here: releasing on it stores BUTTON_SPECIAL and closes.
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

public class Popup_리뷰 extends Popup_Base {
	
	//-----------------------------------------------------------------------------------
	AppStartActivity MainActivity     = S.MainActivity;
	SceneManager     SceneManager = S.SceneManager;
    G gameHelper = S.G;
    U utilHelper		= S.U;
    //-----------------------------------------------------------------------------------
    
    //-----------------------------------------------------------------------------------
	CCColorLayer	m_layer블라인드 = MakeColorLayer(ccBLACK4, 960, 1480, 0);
    
    /**
     * The image name takes the background setting as its number, so the popup matches the current
     * table art.
     */
    CCSprite		m_sprite배경 	= MakeSprite(String.format("badak/bg%d.jpg", gameHelper.m_i배경설정));
    CCSprite		m_sprite팝업 	= MakeSprite("popup/pop_box3.png");
    CCSprite		m_sprite타이틀 	= MakeSprite("popup/title_box1.png");
    CCSprite        m_sprite평가안함 = MakeSprite("popup/pop_btn34.png");

    CCLabel			m_label타이틀 	= MakeLabel("제 점수는요~?", 652, 84, CENTER, 64, ccBLACK3);
    
    CCLabel			m_label내용    	= MakeLabel("", 756, 280, CENTER, 48, ccBLACK3);
    //-----------------------------------------------------------------------------------
    
    public Popup_리뷰(PopupListener listener) {
        // The field initializers have already run by this point, as Java runs them straight after
        // the super call.
        super(480, 686, listener);

        // The bar is refreshed before being added, so it shows its values as of opening time.
        GameBar gameBar = new GameBar();
        gameBar.Init();
        gameBar.Update();

        m_label내용.setString("고스톱! 에 대한 \n당신의 점수는 몇점인가요?");

        // Only the image of the yes button differs from the share prompt; both buttons are placed
        // but no touch code for them is in this class.
        m_spriteYes = MakeSprite("popup/pop_btn21.png");
        m_spriteNo  = MakeSprite("popup/pop_btn19.png");

        AddChild(this, m_sprite배경);
	    AddChild(this, m_layer블라인드, 0, 60);
        AddChild(this, gameBar);

	    // The dialog is centred on the base popup's dialog point and its children are placed
	    // relative to its corner, so moving it moves them all.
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
	 * Left empty, so the back key does nothing while this popup is up.
	 */
	public void onKeyBack() {
	}
	    
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		
        if(TouchDownCheck(m_sprite평가안함, x, y))	{
            ButtonDownEffect(m_sprite평가안함, true);
            // Returning here keeps any checks added below from also reacting to the same touch.
            return;
        }
        
	}
	
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);

        // The button code is set before onClose so the close carries BUTTON_SPECIAL.
        if (TouchUpCheck(m_sprite평가안함, x, y)) {
            m_iButton = Popup.BUTTON_SPECIAL;
            onClose();
        }
	}
}
