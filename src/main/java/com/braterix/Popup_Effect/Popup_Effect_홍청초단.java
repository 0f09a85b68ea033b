/*
 * Pops a speech bubble for one of three types chosen by iType 1, 2 or 3, with a random line for
 * that type, and closes it about a second later or on any tap. The constructor fills and places
 * the bubble. onEnter raises the matching S.G counter for user 1 only. For any user it calls the
 * matching check on the game background and plays the matching sound. It then runs a scale
 * sequence that ends in onKeyBack.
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

public class Popup_Effect_홍청초단 extends Popup_Base 
{
	AppStartActivity 	MainActivity = S.MainActivity;
	SceneManager 		SceneManager = S.SceneManager;
	G 					G			 = S.G;
	U 					U 			 = S.U; 
	
	int m_iUser;
	int m_iType;
	
	// 스프라이트
	CCSprite m_spriteEffect	= MakeSprite( "effect/speech1.png" );
	
	CCLabel m_labelEffect = MakeLabel( "", 332, 52, CENTER, 48, ccBLACK3 );
	
	
	public Popup_Effect_홍청초단(int iType, int iUser, PopupListener listener) 
   	{   		
		// 셋팅 
		super(0, 0, listener);
		m_iUser = iUser;
		m_iType = iType;
		
		
		// Each type has three lines, the third shared by all three types; a type other than 1 to 3
		// leaves the label empty.
		if( m_iType == 1 )
		{
			switch( S.U.GetRandom( 1, 3 ) )
			{
				case 1:
					{
						m_labelEffect.setString( "홍단." );
					}
					break;
					
				case 2:
					{
						m_labelEffect.setString( "홍단입니다." );
					}
					break;
					
				case 3:
					{
						m_labelEffect.setString( "3점입니다." );
					}
					break;
			}
		}
		else if( m_iType == 2 )
		{
			switch( S.U.GetRandom( 1, 3 ) )
			{
				case 1:
					{
						m_labelEffect.setString( "청단." );
					}
					break;
					
				case 2:
					{
						m_labelEffect.setString( "청단입니다." );
					}
					break;
					
				case 3:
					{
						m_labelEffect.setString( "3점입니다." );
					}
					break;
			}
		}
		else if( m_iType == 3 )
		{
			switch( S.U.GetRandom( 1, 3 ) )
			{
				case 1:
					{
						m_labelEffect.setString( "초단." );
					}
					break;
					
				case 2:
					{
						m_labelEffect.setString( "초단입니다." );
					}
					break;
					
				case 3:
					{
						m_labelEffect.setString( "3점입니다." );
					}
					break;
			}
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
		
    	// The counters only count user 1's events; an unknown type changes none of them.
    	if( m_iUser == 1 )
    	{
    		if( m_iType == 1 )
    			S.G.m_i홍단++;
    		else if( m_iType == 2 )
    			S.G.m_i청단++;
    		else if( m_iType == 3 )
    			S.G.m_i초단++;
    	}
    	
    	// The background check and sound run for either user, so they sit outside the user 1 test.
    	// An iType outside 1 to 3 skips both, but the bubble still animates and closes.
    	if( m_iType == 1 )
    	{
    		S.G.m_게임백그라운드.fn_홍단체크( m_iUser );
    		SoundPlayManager.fn_홍단( m_iUser );
    	}
    	else if( m_iType == 2 )
    	{
    		S.G.m_게임백그라운드.fn_청단체크( m_iUser );
    		SoundPlayManager.fn_청단( m_iUser );
    	}
    	else if( m_iType == 3 )
    	{
    		S.G.m_게임백그라운드.fn_초단체크( m_iUser );
    		SoundPlayManager.fn_초단( m_iUser );
    	}
    	
    	// 이펙트스프라이트 액션
    	CCFiniteTimeAction action0 = CCScaleTo.action( 0.2f, 1.2f );
    	CCFiniteTimeAction action1 = CCScaleTo.action( 0.1f, 1.0f );
    	CCFiniteTimeAction action2 = CCDelayTime.action( 0.7f );
    	CCFiniteTimeAction action3 = CCCallFunc.action( this, "onKeyBack" );
    	
    	// Durations of 0.2 + 0.1 + 0.7 give about 1.0 s before onKeyBack is called by name.
    	CCSequence action = CCSequence.actions( action0, action1, action2, action3 );
    	m_spriteEffect.runAction( action );
    	
    } // onEnter end
   	
	
	

    // 백버튼 처리
	public void onKeyBack()
	{
		// Turns the later of a tap and the timed callback into a no-op.
		if( m_bClose == true )
			return;
    	
		onClose();
	}
	
	
	// 델. 언제나
    public void onPause()
    {
    	// Holds the queued close while paused.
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
