/*
 * Shows a boxed popup titled 총통 with four consecutive cards derived from S.G.m_i총통카드번호, shakes it
 * sideways and then closes it, or closes it on any tap. The constructor builds the layout and the
 * whole shake sequence into m_action. onEnter counts the event for user 1, plays the sound and
 * runs m_action on the box, whose last step calls onKeyBack. Timings come from Manager_게임속도.
 */
package com.braterix.Popup_Effect;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.IMG;
import com.braterix.Assist.S;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_게임속도;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Popup_Effect_총통 extends Popup_Base 
{
	AppStartActivity 	MainActivity = S.MainActivity;
	SceneManager 		SceneManager = S.SceneManager;
	G 					G			 = S.G;
	U 					U 			 = S.U; 
	
	int m_iUser;
	
	// 스프라이트
	CCSprite m_sprite팝업 = MakeSprite( "popup/pop_box2.png");
	CCSprite m_sprite타이틀 = MakeSprite( "popup/title_box1.png");
	
	CCLabel m_label타이틀 = MakeLabel( "총통", 652, 84, CENTER, 64, IMG.ccPopText );
	CCSequence m_action;
	
	
	public Popup_Effect_총통(int iUser, PopupListener listener) 
   	{   		
		// 셋팅 
		super(0, 0, listener);
		m_iUser = iUser;
		
		
		// Card numbers run in groups of four, so value n maps to first card (n-1)*4+1. For n = 3
		// that is 9, so cards 9 to 12 are shown.
		int iStart = (( S.G.m_i총통카드번호 - 1 ) * 4) + 1;
		
		CCSprite sprite1 = MakeSprite( Card.GetFileName( iStart ));
		sprite1.setScale( 0.8f );
		CCSprite sprite2 = MakeSprite( Card.GetFileName( iStart + 1 ));
		sprite2.setScale( 0.8f );
		CCSprite sprite3 = MakeSprite( Card.GetFileName( iStart + 2 ));
		sprite3.setScale( 0.8f );
		CCSprite sprite4 = MakeSprite( Card.GetFileName( iStart + 3 ));
		sprite4.setScale( 0.8f );
		
		// 애드차일드
		AddChild( this, m_sprite팝업, 102, 418 );
		AddChild( m_sprite팝업, m_sprite타이틀, 52, 30 );
		AddChild( m_sprite타이틀, m_label타이틀, 0, 32 );
		
		// The cards are children of the box, 164 apart at 80% scale, so they shake with it.
		AddChild( m_sprite팝업, sprite1, 50, 212 );
		AddChild( m_sprite팝업, sprite2, 214, 212 );
		AddChild( m_sprite팝업, sprite3, 378, 212 );
		AddChild( m_sprite팝업, sprite4, 542, 212 );
		
		
		// 액션
		float fTime = Manager_게임속도.Shake();
		
		// The steps are -20, +40, -40, +40, -40, +40, -20, which add to zero, so the box ends
		// where it began after seven fShake steps.
		CCFiniteTimeAction action0 = CCMoveBy.action( fTime, CGPoint.ccp( -20, 0 ) );
		CCMoveBy move = CCMoveBy.action( fTime, CGPoint.ccp( 40, 0 ) );
		CCFiniteTimeAction action1 = move;
		CCFiniteTimeAction action2 = move.reverse();
		CCFiniteTimeAction action3 = move;
		CCFiniteTimeAction action4 = move.reverse();
		CCFiniteTimeAction action5 = move;
		CCFiniteTimeAction action6 = action0;
		

		CCFiniteTimeAction action7 = CCDelayTime.action( Manager_게임속도.ShakeDelay() );
		// CCCallFunc finds onKeyBack by name after the ShakeDelay pause; renaming that method
		// breaks the auto-close.
		CCFiniteTimeAction action8 = CCCallFunc.action( this, "onKeyBack" );
		
		m_action = CCSequence.actions( action0, action1, action2, action3, action4, action5, action6, action7, action8 );
		 
   	}
   	
   	public void onEnter()
    {
    	super.onEnter();
		
    	// Only user 1 raises the S.G counter, once per entry.
    	if( m_iUser == 1 )
    		S.G.m_i총통++;
    	
		
    	
    	
    	// 사운드
    	SoundPlayManager.fn_총통( m_iUser );
    	
    	
    	m_sprite팝업.runAction(  m_action );
    	
    } // onEnter end
    
    
    
	
    // 백버튼 처리
	public void onKeyBack()
	{
		if( m_bClose == true )
			return;
    	
		
		onClose();
	}
	
	
	// 델. 언제나
    public void onPause()
    {
    	// Pausing the box holds both the shake and the queued close.
    	if( m_sprite팝업 != null )
        	m_sprite팝업.pauseSchedulerAndActions();
    }
    
    public void onResume()
    {
    	if( m_sprite팝업 != null )
    		m_sprite팝업.resumeSchedulerAndActions();
    }

    
    
	// 이벤트
    public void onTouchDown( float fX, float fY )
    {
    	super.onTouchDown( fX, fY );
    }
    
    public void onTouchUp( float fX, float fY )
    {
    	super.onTouchUp( fX, fY );
		
		// 온 백버튼 주고
		onKeyBack();
    }
}
