/*
 * Pops a speech bubble with one of three random lines for a player and closes it about a second
 * later or on any tap. The constructor fills the bubble and places it at zero scale. onEnter plays
 * the user's sound and runs a grow, settle and hold sequence that ends by calling onKeyBack. No
 * shared counter is touched here.
 */
package com.braterix.Popup_Effect;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_Effect_폭탄 extends Popup_Base 
{
	AppStartActivity 	MainActivity = S.MainActivity;
	SceneManager 		SceneManager = S.SceneManager;
	G 					G			 = S.G;
	U 					U 			 = S.U; 
	
	int m_iUser;

	// 스프라이트
	CCSprite m_spriteEffect	= MakeSprite( "effect/speech1.png" );
	
	CCLabel m_labelEffect = MakeLabel( "", 332, 52, CENTER, 48, ccBLACK3 );
	
	
	public Popup_Effect_폭탄(int iUser, PopupListener listener) 
   	{   		
		// 셋팅 
		super(0, 0, listener);
		m_iUser = iUser;
		
		
		
		// Only 1 to 3 set text; any other value leaves the label empty.
		switch( S.U.GetRandom( 1, 3 ) )
		{
			case 1:
				{
					m_labelEffect.setString( "폭탄." );
				}
				break;
				
			case 2:
				{
					m_labelEffect.setString( "폭탄입니다." );
				}
				break;
				
			case 3:
				{
					m_labelEffect.setString( "한장 주세요." );
				}
				break;
		}
		
		
		
		// User 1 gets an upright bubble at y 1016 with the label at 78; any other value gets it
		// flipped at y 344 with the label at 136.
		if( m_iUser == 1 )
		{
			// 애드차일드
			AddChildCenter( this, m_spriteEffect, 468, 1016 );
			AddChild(m_spriteEffect, m_labelEffect, 0, 78);
		}
		else
		{
			m_spriteEffect.setFlipY(true);
			AddChildCenter( this, m_spriteEffect, 468, 344 );
			AddChild(m_spriteEffect, m_labelEffect, 0, 136);
		}
        
		
		
		// 액션전
		m_spriteEffect.setScale( 0.0f );
   	}
   	
   	public void onEnter()
    {
    	super.onEnter();
		

    	// 사운드
    	SoundPlayManager.fn_폭탄( m_iUser );
    	
    	
    	// 이펙트스프라이트 액션
    	CCFiniteTimeAction action0 = CCScaleTo.action( 0.2f, 1.2f );
    	CCFiniteTimeAction action1 = CCScaleTo.action( 0.1f, 1.0f );
    	CCFiniteTimeAction action2 = CCDelayTime.action( 0.7f );
    	CCFiniteTimeAction action3 = CCCallFunc.action( this, "onKeyBack" );
    	
    	// The sequence is 0.2 s to 1.2, 0.1 s to 1.0 and a 0.7 s hold, then onKeyBack by name:
    	// about 1.0 s before the popup closes itself.
    	CCSequence action = CCSequence.actions( action0, action1, action2, action3 );
    	m_spriteEffect.runAction( action );
    	
    } // onEnter end
   	
	
	
	
    // 백버튼 처리
	public void onKeyBack()
	{
		// Stops a tap and the timed callback from both closing the popup.
		if( m_bClose == true )
			return;
    	
		onClose();
	}
	
	
	
	// 델. 언제나
    public void onPause()
    {
    	// Holds the timed close while the popup is paused.
    	m_spriteEffect.pauseSchedulerAndActions();
    }
    
    public void onResume()
    {
    	m_spriteEffect.resumeSchedulerAndActions();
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
