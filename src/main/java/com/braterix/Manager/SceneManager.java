/*
 * Keeps a single SceneManager that builds the game scene, hands it to the cocos2d director, and
 * passes lifecycle, back-key and touch events to it. m_iSceneState controls delivery: every
 * handler returns early unless it is 2, and it is set to 2 only after a scene has been built and
 * started. CallScene moves it 1 → 0 → 2 while the old scene is cleared and the new one is made.
 * Back-key and touch events go to the popup manager while a popup is open, and to the current
 * scene otherwise.
 */
package com.braterix.Manager;

import android.view.MotionEvent;

import com.ace.Framework.Scene_Base;
import com.ace.Framework.Sound;
import com.ace.Interface.SceneManager_Interface;
import com.braterix.Assist.S;
import com.braterix.Scene.Scene_게임;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

public class SceneManager implements SceneManager_Interface{
	
	/**
	 * Created on the first GetInstance call; Destroy clears it, so the next GetInstance builds a
	 * fresh instance with state 0 and no scene.
	 */
	private static SceneManager m_instance = null;
	/**
	 * 1 while the old scene is being cleared, 0 while a new one is built, 2 when events may be
	 * delivered.
	 */
	public int m_iSceneState = 0;
	private Scene_Base m_Scene;
	
	private SceneManager(){}
	public static SceneManager GetInstance()
	{
		if ( m_instance == null )
		{
			m_instance = new SceneManager();
		}
		return m_instance;
	}
	@Override public void Destroy()
	{
		m_instance = null;
	}
	@Override public Scene_Base GetScene()
	{
		return m_Scene;
	}
	public int GetSceneID() {
		return m_Scene.getTag();
	}
	/**
	 * Only id 3 produces a scene. The id is stored as the node tag, which GetSceneID reads back.
	 * Touch input is turned back on here, so every new scene starts with it unblocked.
	 */
	private CCScene NewScene(int sceneid)
	{
		S.G.m_b터치입력가능      = true;
		CCScene Scene = CCScene.node();
		m_Scene       = null;
		
		if(sceneid == 3)				m_Scene = new Scene_게임();
		
		if ( m_Scene != null )
		{
			m_Scene.setTag( sceneid );
			m_Scene.scheduleUpdate();
			m_Scene.setIsTouchEnabled( true );
			// onInit runs after update scheduling and touch setup, so it sees a node that is
			// already configured.
			m_Scene.onInit();
		}
		
		Scene.addChild( m_Scene );
		return Scene;
	}
	@Override public void StartFirstScene() // 최초 생성 -> 포즈/리줌 X
	{
		m_iSceneState = 0;
		CCScene Scene = NewScene( 3 );
		// runWithScene is used only for this first scene; later switches go through PushScene,
		// which calls replaceScene.
		CCDirector.sharedDirector().runWithScene( Scene );
		m_iSceneState = 2;
	}
	@Override public void CallScene( final int sceneid )
	{
		// The switch runs on the UI thread. Until the state returns to 2, onPause, onResume,
		// onKeyBack and onTouchEvent ignore their events.
		S.MainActivity.runOnUiThread( new Runnable() {
			@Override public void run() {
				m_iSceneState = 1;
				PopScene();
				CacheClear();
				m_iSceneState = 0;
				PushScene( sceneid );
				m_iSceneState = 2;
			}
		});
	}
	private void PopScene()
	{
		m_Scene.stopAllActions();
		m_Scene.removeAllChildren( true );
		
		// The three managers are reset after the scene's actions and children are cleared and
		// before the next scene is built.
		S.G.m_팝업매니저.Reset();
		S.G.m_액션매니저.Reset();
		S.G.m_이펙트매니저.Reset();
	}
	private void PushScene( int sceneid )
	{
		CCScene Scene = NewScene( sceneid );
		CCDirector.sharedDirector().replaceScene( Scene );
	}
	
	//-------------------------------------
	// PAUSE / RESUME / BACK / TOUCH
	//-------------------------------------
	@Override public void onPause() //기본 화면숨김
	{
		if ( m_Scene == null )								return;
		if ( m_iSceneState != 2 )							return;
		
		// Order is music, then managers, then the scene; onResume follows the same order.
		Sound.PauseBgm();
		
		S.G.m_팝업매니저.Pause();
		S.G.m_액션매니저.Pause();
		S.G.m_이펙트매니저.Pause();
		m_Scene.onPause();
	}
	@Override public void onPausePopup()//팝업화면 숨김
	{
		if ( m_Scene == null )								return;
		if ( m_iSceneState != 2 )							return;
		m_Scene.onPausePopup();
	}
	@Override public void onResume() //기본 화면복귀
	{
		if ( m_Scene == null )								return;
		if ( m_iSceneState != 2 )							return;
		
		Sound.ResumeBgm();
		
		S.G.m_팝업매니저.Resume();
		S.G.m_액션매니저.Resume();
		S.G.m_이펙트매니저.Resume();
		m_Scene.onResume();
	}
	@Override public void onResumePopup()//팝업화면 복귀
	{
		if ( m_Scene == null )								return;
		if ( m_iSceneState != 2 )							return;
		m_Scene.onResumePopup();
	}
	@Override public void onKeyBack()//팝업이 있으면 팝업, 없으면 씬에 전달
	{
		if ( m_Scene == null )								return;
		if ( m_iSceneState != 2 )							return;
		
		if ( S.G.m_팝업매니저.IsPopup() == true )
		      S.G.m_팝업매니저.KeyBack();
		else  m_Scene.onKeyBack();
	}
	@Override public void onTouchEvent( MotionEvent event )
	{
		if ( m_Scene == null )								return;
		if ( m_iSceneState != 2 )							return;
		
		int      iAction = event.getAction();
		CGPoint  cgPoint = CGPoint.ccp( event.getX(), event.getY() );
		// Android measures y from the top of the view. convertToGL turns the point into cocos2d
		// coordinates, so both popup and scene handlers receive GL points.
		cgPoint          = CCDirector.sharedDirector().convertToGL(cgPoint);	

		// An open popup takes every DOWN, UP and MOVE, and the scene gets none of them. Other
		// action codes, such as ACTION_CANCEL, are passed to no handler.
		if ( S.G.m_팝업매니저.IsPopup() == true )
		{
			if(      iAction == MotionEvent.ACTION_DOWN )   S.G.m_팝업매니저.TouchDownCheck(cgPoint.x, cgPoint.y);
			else if( iAction == MotionEvent.ACTION_UP )     S.G.m_팝업매니저.TouchUpCheck(cgPoint.x, cgPoint.y);
			else if( iAction == MotionEvent.ACTION_MOVE )   S.G.m_팝업매니저.TouchMoveCheck(cgPoint.x, cgPoint.y);
		}
		else
		{
			if ( S.G.m_b터치입력가능 == false )
			{
				// 터치 입력이 막혀 있어도 게임 씬의 자동치기 중에는 터치를 전달
				if(    this.GetSceneID() == 3
				 && S.G.m_b자동치기 == true  )
				{
					if(      iAction == MotionEvent.ACTION_DOWN )   m_Scene.onTouchDown(cgPoint.x, cgPoint.y);
					else if( iAction == MotionEvent.ACTION_UP )     m_Scene.onTouchUp(cgPoint.x, cgPoint.y);
					else if( iAction == MotionEvent.ACTION_MOVE )   m_Scene.onTouchMove(cgPoint.x, cgPoint.y);
				}
				// Returns in both cases, so blocked input never reaches the normal dispatch below.
				return;
			}
			
			if(      iAction == MotionEvent.ACTION_DOWN )   m_Scene.onTouchDown(cgPoint.x, cgPoint.y);
			else if( iAction == MotionEvent.ACTION_UP )     m_Scene.onTouchUp(cgPoint.x, cgPoint.y);
			else if( iAction == MotionEvent.ACTION_MOVE )   m_Scene.onTouchMove(cgPoint.x, cgPoint.y);
		}
	}	
	public void CacheClear()
	{
	}
}
