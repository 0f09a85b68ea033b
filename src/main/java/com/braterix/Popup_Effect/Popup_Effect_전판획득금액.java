/*
 * Shows a bubble with the money won in the last game, prefixed by "+", for one player and closes
 * it about a second later or on any tap. The amount is read from S.G once, when the label field is
 * built, so later changes to it do not show. onEnter plays the bubble sound and runs a scale
 * sequence that ends by calling onKeyBack.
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

public class Popup_Effect_전판획득금액 extends Popup_Base 
{
	AppStartActivity 	MainActivity = S.MainActivity;
	SceneManager 		SceneManager = S.SceneManager;
	G 					G			 = S.G;
	U 					U 			 = S.U; 
	
	int m_iUser;
	

	// 스프라이트
	CCSprite m_spriteEffect	= MakeSprite( "effect/speech5.png" );
	/**
	 * Field initializers run after super() and before the rest of the constructor, so this label
	 * already exists when it is added below.
	 */
	CCLabel m_labelEffect = MakeLabel( "+" + S.G.fn_머니스트링(S.G.m_l게임결과획득머니), 480, 68, CENTER, 54, ccWHITE3 );
	
	
	
	public Popup_Effect_전판획득금액(int iUser, PopupListener listener) 
   	{   		
		// 셋팅 
		super(0, 0, listener);
		m_iUser = iUser;
		
		// User 1 gets an upright bubble at (696, 1472) with the label at 36; any other value gets
		// it flipped at y 152 with the label at 78.
		if( m_iUser == 1 )
		{
			// 애드차일드
			AddChildCenter( this, m_spriteEffect, 696, 1472 );
			AddChild(m_spriteEffect, m_labelEffect, 0, 36);
		}
		else
		{
			m_spriteEffect.setFlipY(true);
			AddChildCenter( this, m_spriteEffect, 696, 152 );
			AddChild(m_spriteEffect, m_labelEffect, 0, 78);
		}
        
		
		
		// 액션전
		m_spriteEffect.setScale( 0.0f );
   	}
   	
   	public void onEnter()
    {
    	super.onEnter();
    	
    	SoundPlayManager.fn_말풍선();
    	
    	
    	// 이펙트스프라이트 액션
    	CCFiniteTimeAction action0 = CCScaleTo.action( 0.2f, 1.2f );
    	CCFiniteTimeAction action1 = CCScaleTo.action( 0.1f, 1.0f );
    	CCFiniteTimeAction action2 = CCDelayTime.action( 0.7f );
    	CCFiniteTimeAction action3 = CCCallFunc.action( this, "onKeyBack" );
    	
    	// Steps of 0.2 s, 0.1 s and a 0.7 s hold, then onKeyBack: the popup closes itself after
    	// about 1.0 s.
    	CCSequence action = CCSequence.actions( action0, action1, action2, action3 );
    	m_spriteEffect.runAction( action );
    	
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
    	// Holds the timed close while paused.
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
