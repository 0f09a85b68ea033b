/*
 * A three-choice popup that sets gameState.m_i조커개수. Three invisible rows stacked 100 apart cover
 * the option image, top to bottom for 3, 2 and none. Releasing on a row writes 3, 2 or 0 and calls
 * fn_조커장수이미지변경, which moves the check mark to the row matching the stored count. The same method
 * runs once in the constructor so the mark is right on first display.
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

public class Popup_조커 extends Popup_Base
{ 
	// 레퍼런스==============================
	AppStartActivity		MainActivity	= S.MainActivity;	
	SceneManager 			SceneManager 	= S.SceneManager;
	G 						gameState 		= S.G;
	U 						utils			= S.U;

	// 멤버들==============================
	CCColorLayer 	m_layer블라인드	= MakeColorLayer(ccBLACK4, 960, 1480, 0);
		
	CCSprite 		m_sprite팝업	= MakeSprite("popup/pop_box4.png");
	CCSprite 		m_sprite타이틀	= MakeSprite("popup/title_box1.png");
	CCSprite 		m_sprite내용	= MakeSprite("popup/check_menu5.png");
	CCSprite 		m_sprite체크	= MakeSprite("popup/check.png");

	CCLabel 		m_label타이틀	= MakeLabel("조커", 652, 84, CENTER, 64, ccBLACK3);
	
	// 메뉴 노드 - 3장 - 2장 - 없음 순	
	CCNode          m_node쌍피3 = MakeNode(620, 100);
	CCNode          m_node쌍피2 = MakeNode(620, 100);
	CCNode          m_node없음	= MakeNode(620, 100);
	

	//============================================================
	// 생성자
	//============================================================
	public Popup_조커(PopupListener listener)
	{		
		// 전체 팝업창
		super(480, 784, listener);

		// 닫기 버튼
		m_spriteNo = MakeSprite("popup/pop_btn14.png");
		
		// 배경 쉐도
		AddChild(this, m_layer블라인드, 0, 60);

		// 배경
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);

		// 타이틀 배경 & 텍스트
		AddChild(m_sprite팝업, m_sprite타이틀, 52, 30); 
		AddChild(m_sprite타이틀, m_label타이틀, 0, 32);

		// 메뉴
		AddChild(m_sprite팝업, m_sprite내용, 68, 190);
		// The rows land at y 190, 290 and 390 through 190 + 100·i. The check mark positions below
		// use the same step.
		AddChild(m_sprite팝업, m_node쌍피3, 68, 190 + 100*0);
		AddChild(m_sprite팝업, m_node쌍피2, 68, 190 + 100*1);
		AddChild(m_sprite팝업, m_node없음, 68, 190 + 100*2);
		
		// 체크
		AddChild(m_sprite팝업, m_sprite체크, 608, 216);
		fn_조커장수이미지변경();
		
		// 닫기
		AddChild( m_sprite팝업, m_spriteNo, 224, 706 );		
	}

	//============================================================
	// 현재 방이 들어왔을때
	//============================================================
	@Override
	public void onEnter() 
	{
		super.onEnter();

		m_layer블라인드.runAction(CCFadeIn.action(0.3f, 120));  	

		// 팝업 시작액션 시작.
		gameState.fn_팝업시작액션(m_sprite팝업);
	}

	//============================================================
	// 스크린터치 시작.
	//============================================================
	@Override
	public void onTouchDown( float x, float y ) 
	{
		super.onTouchDown(x, y);

		// Only feedback is given on press. The count is written on release.
		if (TouchDownCheck(m_node쌍피3, x, y))
		{
			SoundPlayManager.fn_버튼();
			return;
		}
		
		if (TouchDownCheck(m_node쌍피2, x, y))
		{
			SoundPlayManager.fn_버튼();
			return;
		}
		
		if (TouchDownCheck(m_node없음, x, y))
		{
			SoundPlayManager.fn_버튼();
			return;
		}
	}

	@Override
	public void onTouchUp( float x, float y ) 
	{
		super.onTouchUp(x, y);

		if (TouchUpCheck(m_node쌍피3, x, y) == true)
		{
			// The top row stores 3, the middle row 2 and the bottom row 0. This popup never writes
			// 1.
			gameState.m_i조커개수 = 3;
			fn_조커장수이미지변경();
			return;
		}
		
		if (TouchUpCheck(m_node쌍피2, x, y) == true)
		{
			gameState.m_i조커개수 = 2;
			fn_조커장수이미지변경();
			return;
		}
		
		if (TouchUpCheck(m_node없음, x, y) == true)
		{
			gameState.m_i조커개수 = 0;
			fn_조커장수이미지변경();
			return;
		}
	}

	public void fn_조커장수이미지변경()
	{
		// Maps the count to a row: 3 gives y 216, 2 or 1 gives 316, and any other value, including
		// 0, gives 416. For example, a stored 1 marks the middle row, the same as 2.
		if (gameState.m_i조커개수 == 3)
		{
			SetPosition(m_sprite체크, 608, 216);
		}
		else if (gameState.m_i조커개수 == 2)
		{
			SetPosition(m_sprite체크, 608, 316);
		}
		else if (gameState.m_i조커개수 == 1)
		{
			SetPosition(m_sprite체크, 608, 316);
		}
		else
		{
			SetPosition(m_sprite체크, 608, 416);
		}
	}

}
