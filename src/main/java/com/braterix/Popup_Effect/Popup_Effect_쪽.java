/*
 * Pops a speech bubble with one of eight random lines for a player, counts the event for user 1,
 * and closes itself about a second later or on any tap. The constructor fills the bubble and
 * places it at zero scale. onEnter counts, plays the user's sound and runs a grow, settle and hold
 * sequence that calls onKeyBack, which touch-up also calls.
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

public class Popup_Effect_쪽 extends Popup_Base 
{
	AppStartActivity 	MainActivity = S.MainActivity;
	SceneManager 		SceneManager = S.SceneManager;
	G 					G			 = S.G;
	U 					U 			 = S.U; 
	
	int m_iUser;

	// 스프라이트
	CCSprite m_spriteEffect	= MakeSprite( "effect/speech1.png" );
	
	CCLabel m_labelEffect = MakeLabel( "", 332, 52, CENTER, 48, ccBLACK3 );
	
	
	public Popup_Effect_쪽(int iUser, int iSlotID, PopupListener listener) 
   	{   		
		// 셋팅 
		super(0, 0, listener);
		m_iUser = iUser;
		
		
		
		// Cases cover 1 to 8; any other value leaves the label empty.
		switch( S.U.GetRandom( 1, 8 ) )
		{
			case 1:
				{
					m_labelEffect.setString( "쪽." );
				}
				break;
				
			case 2:
				{
					m_labelEffect.setString( "붙었다." );
				}
				break;
				
			case 3:
				{
					m_labelEffect.setString( "귀신." );
				}
				break;
				
			case 4:
				{
					m_labelEffect.setString( "한장 주세요." );
				}
				break;
				
			case 5:
				{
					m_labelEffect.setString( "굿." );
				}
				break;
				
			case 6:
				{
					m_labelEffect.setString( "예~." );
				}
				break;
				
			case 7:
				{
					m_labelEffect.setString( "옳지." );
				}
				break;
				
			case 8:
				{
					m_labelEffect.setString( "그렇지." );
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
		
    	// The S.G counter goes up on every entry, for user 1 only, so showing this popup twice
    	// counts twice.
    	if( m_iUser == 1 )
    		S.G.m_i쪽++;
    	
    	
    	// 사운드
    	SoundPlayManager.fn_쪽( m_iUser );
    	
    	
    	// 이펙트스프라이트 액션
    	CCFiniteTimeAction action0 = CCScaleTo.action( 0.2f, 1.2f );
    	CCFiniteTimeAction action1 = CCScaleTo.action( 0.1f, 1.0f );
    	CCFiniteTimeAction action2 = CCDelayTime.action( 0.7f );
    	CCFiniteTimeAction action3 = CCCallFunc.action( this, "onKeyBack" );
    	
    	// Durations of 0.2 + 0.1 + 0.7 give about 1.0 s before onKeyBack, which CCCallFunc finds
    	// by name.
    	CCSequence action = CCSequence.actions( action0, action1, action2, action3 );
    	m_spriteEffect.runAction( action );
    	
    } // onEnter end
   	
	
    // 백버튼 처리
	public void onKeyBack()
	{
		// A tap after the timed close, or the reverse, returns here without closing again.
		if( m_bClose == true )
			return;
    	
		onClose();
	}
	
	
	// 델. 언제나
    public void onPause()
    {
    	// Pausing the sprite's actions also delays the queued close.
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
