/*
 * A scrollable statistics screen built on Popup_BaseScrollV. The constructor registers enter and
 * exit actions by method name, puts the main node off screen to the left, and sizes the list and
 * drag layers. It then stacks a grey backdrop, those layers, the box with its back button and
 * title, and a statistics image inside the list layer. fn_리스트레이어구성 then attaches one right-aligned
 * label per statistic to that image, reading gameState once, so values do not change while the
 * popup is open. Closing by the back key or the back button slides the node left and ends in
 * Close, which calls onClose.
 */
package com.braterix.Popup_Setup;

import com.ace.Assist.U;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_BaseScrollV;
import com.ace.Manager.Cocos2dManager;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Game.GameBar;
import com.braterix.Manager.SceneManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor4B;

public class Popup_통계 extends Popup_BaseScrollV
{ 
	/**
	 * The full list content is 960×2600, while the draggable window is 1480 high.
	 */
	public static final int k_pop_rec_full_w = 960;
	public static final int k_pop_rec_full_h = 2600;
	public static final int k_pop_rec_drag_h = 1480;
	/**
	 * Value labels start at x 494 and are 408 wide, 40 high with font size 36, so they end at x
	 * 902 inside the 960-wide image.
	 */
	public static final int k_pop_rec_label_sx = 494;
	public static final int k_pop_rec_label_w = 408;
	public static final int k_pop_rec_label_h = 40;
	public static final int k_pop_rec_label_sz = 36;
	/**
	 * Rows are 68 apart. Row n sits at 68·n plus a group offset of 24, 56 or 88, so later groups
	 * are pushed further down. For example, row 10 sits at 680 + 56 = 736.
	 */
	public static final int k_pop_rec_line_gap = 68;
	
	// 레퍼런스==============================
	AppStartActivity MainActivity			= S.MainActivity;	
	SceneManager 	SceneManager	 		= S.SceneManager;
	G 				gameState 				= S.G;
	U 				utils					= S.U;

	// 멤버들==============================
	CCNode 		m_mainNode 	= MakeNode(k_pop_rec_full_w, 1600);
	
	CCSprite 	m_sprite팝업	= MakeSprite("popup/pop_box5.png");
	CCSprite 	m_spriteBack 	= MakeSprite("popup/pop_btn37.png");
	
	// 리스트 레이어 구성. 갯수만큼의 아이템으로 
	CCSprite 	m_spriteRec		= MakeSprite("popup/statistics.png");

	CCLabel 	m_label레벨		= MakeLabel("", k_pop_rec_label_w, 56, RIGHT, 52, ccBLACK3);

	CCLabel 	m_label총게임수	= MakeLabel("", k_pop_rec_label_w, k_pop_rec_label_h, RIGHT, k_pop_rec_label_sz, ccBLACK3);
	CCLabel 	m_label총플레이타임	= MakeLabel("", k_pop_rec_label_w, k_pop_rec_label_h, RIGHT, k_pop_rec_label_sz, ccBLACK3);
	CCLabel 	m_label한판플레이타임	= MakeLabel("", k_pop_rec_label_w, k_pop_rec_label_h, RIGHT, k_pop_rec_label_sz, ccBLACK3);
	CCLabel 	m_label통산승패		= MakeLabel("", k_pop_rec_label_w, k_pop_rec_label_h, RIGHT, k_pop_rec_label_sz, ccBLACK3);
	CCLabel 	m_label레벨승패	= MakeLabel("", k_pop_rec_label_w, k_pop_rec_label_h, RIGHT, k_pop_rec_label_sz, ccBLACK3);
	CCLabel 	m_label최다연승	= MakeLabel("", k_pop_rec_label_w, k_pop_rec_label_h, RIGHT, k_pop_rec_label_sz, ccBLACK3);

	CCLabel 	m_label상대파산 	= MakeLabel("", k_pop_rec_label_w, k_pop_rec_label_h, RIGHT, k_pop_rec_label_sz, ccBLACK3);
	CCLabel 	m_label파산	= MakeLabel("", k_pop_rec_label_w, k_pop_rec_label_h, RIGHT, k_pop_rec_label_sz, ccBLACK3);

	CCLabel		m_label통산획득금액	= MakeLabel("", k_pop_rec_label_w, k_pop_rec_label_h, RIGHT, k_pop_rec_label_sz, ccBLACK3);
	CCLabel		m_label통산잃은금액	= MakeLabel("", k_pop_rec_label_w, k_pop_rec_label_h, RIGHT, k_pop_rec_label_sz, ccBLACK3);

	CCLabel		m_label최고획득금액	= MakeLabel("", k_pop_rec_label_w, k_pop_rec_label_h, RIGHT, k_pop_rec_label_sz, ccBLACK3);
	CCLabel		m_label최고획득점수	= MakeLabel("", k_pop_rec_label_w, k_pop_rec_label_h, RIGHT, k_pop_rec_label_sz, ccBLACK3);

	

	//============================================================
	// 생성자
	//============================================================
	public Popup_통계( PopupListener listener)
	{	
		super(0, 0, listener );
    	
		// 액션 붙이기
		SetEnterAction(this, "fn_팝업시작액션");		
		SetExitAction(this, "fn_팝업종료액션");		

		// 메인 리스트 생성
		AddChild(this, m_mainNode, -960, 0 );
		// The list and drag layers both start at y 128. The list is 2600 tall, but only a
		// 1480-high region is set for dragging.
		SetListLayerSize(0, 128, k_pop_rec_full_w, k_pop_rec_full_h);			// 전체 크기 
		SetDragLayerSize(0, 128, k_pop_rec_full_w, k_pop_rec_drag_h);			// 드래그 전체 크기

		// An opaque backdrop (alpha 255·1 = 255) in light grey 230, 960×1368 at y 168, behind the
		// scrolling content.
		Cocos2dManager.AddChild(m_mainNode, CCColorLayer.node(ccColor4B.ccc4(230, 230, 230, (int)(255*1)), 960, 1368), 0, 168);
		// The list layer and drag layer are attached at the same LIST_X, LIST_Y. The box sprite is
		// attached after them.
		Cocos2dManager.AddChild(m_mainNode, m_ListLayer, LIST_X, LIST_Y );						// 이 안에 들어오는 아이템들은 드래그 된다. 
		Cocos2dManager.AddChild(m_mainNode, m_DragLayer, LIST_X, LIST_Y );						// 이 안에 들어오는 아이템들은 드래그 된다. 
		// 팝업 메인 이미지 추가
		AddChild(m_mainNode, m_sprite팝업, 0, 0);
		AddChild(m_sprite팝업, m_spriteBack, 12, 76 );		
		AddChild( m_sprite팝업, MakeLabel("통계", 416, 80, CENTER, 72, ccBLACK3), 272, 76  );		
		// The statistics image is a child of the list layer, so it and every label attached to it
		// scroll together.
		AddChild(m_ListLayer, m_spriteRec, 0, 30);

		// The GameBar is initialised and updated before being attached to this popup itself, not
		// to m_mainNode. It therefore stays in place while the main node slides.
		GameBar gamebar = new GameBar();	
		gamebar.Init();	
    	gamebar.Update();
	    AddChild(this, gamebar);	 
		
		// 통계 
    	fn_리스트레이어구성();
	}
	//============================================================
	// 아이템 구성
	//============================================================
	public void fn_리스트레이어구성()
	{
		// 생성.		
		AddChild(m_spriteRec, m_label레벨, k_pop_rec_label_sx, k_pop_rec_line_gap-22); 
		m_label레벨.setString(String.format("%d", gameState.m_i유저레벨));


		// 생성.		
		AddChild(m_spriteRec, m_label총게임수, k_pop_rec_label_sx, k_pop_rec_line_gap*2+24); 
		// %,d inserts grouping separators for the default locale. For example, 12345 prints as
		// "12,345회".
		m_label총게임수.setString(String.format("%,d회", gameState.m_i총게임수));
		

		// 생성.		
		AddChild(m_spriteRec, m_label총플레이타임, k_pop_rec_label_sx, k_pop_rec_line_gap*3+24); 
		// With no recorded play time, the label stays empty. Otherwise the largest non-zero unit
		// decides the format: hours give all three parts, and minutes without hours give "분 초".
		if (gameState.m_l총플레이타임 > 0)
		{
			int hour, minute, second;
			hour = utils.GetHour(gameState.m_l총플레이타임);
			minute = utils.GetMinuteS(gameState.m_l총플레이타임);
			second = utils.GetSecondS(gameState.m_l총플레이타임);
			if (hour > 0)
			{				
				m_label총플레이타임.setString(String.format("%d시간 %d분 %d초", hour, minute, second)); 				
			}
			else if (minute > 0)
			{
				m_label총플레이타임.setString(String.format("%d분 %d초", minute, second)); 												
			}
			else
			{
				m_label총플레이타임.setString(String.format("%d초", second)); 												
			}		
		}


		// 생성.		
		AddChild(m_spriteRec, m_label한판플레이타임, k_pop_rec_label_sx, k_pop_rec_line_gap*4+24); 
		if (gameState.m_i총게임수 > 0)
		{
			int hour, minute, second;
			// The average per game is the total time divided by the game count with long division,
			// which truncates. The guard above prevents division by zero when no games were
			// played.
			hour = utils.GetHour(gameState.m_l총플레이타임/gameState.m_i총게임수);
			minute = utils.GetMinuteS(gameState.m_l총플레이타임/gameState.m_i총게임수);
			second = utils.GetSecondS(gameState.m_l총플레이타임/gameState.m_i총게임수);

			if (hour > 0)
			{				
				m_label한판플레이타임.setString(String.format("%d시간 %d분 %d초", hour, minute, second)); 				
			}
			else if (minute > 0)
			{
				m_label한판플레이타임.setString(String.format("%d분 %d초", minute, second)); 												
			}
			else
			{
				m_label한판플레이타임.setString(String.format("%d초", second)); 												
			}		
		}

		// 생성.		
		AddChild(m_spriteRec, m_label통산승패, k_pop_rec_label_sx, k_pop_rec_line_gap*5+24); 
		float fAmount = 0;
		// The overall rate divides wins by total games, not by wins plus losses. For example, 7
		// wins out of 20 games prints as 35.0%. With no wins or no games, the rate stays 0.0%.
		if (gameState.m_i총게임수 != 0 && gameState.m_i승리 != 0)
		{
			fAmount = (float)gameState.m_i승리/(float)gameState.m_i총게임수*100f;
		}
		m_label통산승패.setString(String.format("%d승/%d패(%.1f%%)", gameState.m_i승리, gameState.m_i패배, fAmount));
		
		// 생성.		
		AddChild(m_spriteRec, m_label레벨승패, k_pop_rec_label_sx, k_pop_rec_line_gap*6+24); 
		fAmount = 0;
		// The level rate instead divides by wins plus losses as a float. For example, 3 wins and 1
		// loss give 3/4·100 = 75.0%.
		float TTotal = (float)gameState.m_i레벨승리+gameState.m_i레벨패배;
		if (TTotal != 0 && gameState.m_i레벨승리 != 0)
		{
			fAmount = gameState.m_i레벨승리/TTotal*100;
		}
		m_label레벨승패.setString(String.format("%d승/%d패(%.1f%%)", gameState.m_i레벨승리, gameState.m_i레벨패배, fAmount));

		// 생성.		
		AddChild(m_spriteRec, m_label최다연승, k_pop_rec_label_sx, k_pop_rec_line_gap*7+24); 
		// Only streaks above 1 are shown. A best streak of 0 or 1 leaves the label empty.
		if (gameState.m_i최다연승 > 1)
		{
			m_label최다연승.setString(String.format("%,d연승", gameState.m_i최다연승)); 
		}

		
		AddChild(m_spriteRec, m_label상대파산, k_pop_rec_label_sx, k_pop_rec_line_gap*8+24); 
		m_label상대파산.setString(String.format("%,d회", gameState.m_i상대파산));
		
		AddChild(m_spriteRec, m_label파산, k_pop_rec_label_sx, k_pop_rec_line_gap*9+24); 
		m_label파산.setString(String.format("%,d회", gameState.m_i유저파산));

		// 생성.		
		AddChild(m_spriteRec, m_label통산획득금액, k_pop_rec_label_sx, k_pop_rec_line_gap*10+56); 
		// Money amounts are rendered through gameState's fn_머니스트링 rather than String.format.
		m_label통산획득금액.setString(gameState.fn_머니스트링(gameState.m_l누적획득금액));				

		// 생성.		
		AddChild(m_spriteRec, m_label통산잃은금액, k_pop_rec_label_sx, k_pop_rec_line_gap*11+56); 
		m_label통산잃은금액.setString(gameState.fn_머니스트링(gameState.m_l누적잃은금액));				

		// 생성.		
		AddChild(m_spriteRec, m_label최고획득금액, k_pop_rec_label_sx, k_pop_rec_line_gap*12+56); 
		m_label최고획득금액.setString(gameState.fn_머니스트링(gameState.m_l최고획득금액));				

		// 생성.		
		AddChild(m_spriteRec, m_label최고획득점수, k_pop_rec_label_sx, k_pop_rec_line_gap*13+56); 
		m_label최고획득점수.setString(String.format("%s점", utils.GetNumString(gameState.m_l최고획득점수,2)));		
		

		
		// The remaining counters get unnamed labels with no field kept. They occupy rows 14 to 34
		// with offset 88, so the last one sits at 68·34 + 88 = 2400, inside the 2600-high list.
		AddChild(m_spriteRec, MakeLabel(String.format("%,d회", gameState.m_i고), k_pop_rec_label_w, 40, RIGHT, 36, ccBLACK3), k_pop_rec_label_sx, k_pop_rec_line_gap*14+88);
		AddChild(m_spriteRec, MakeLabel(String.format("%,d회", gameState.m_i스톱), k_pop_rec_label_w, 40, RIGHT, 36, ccBLACK3), k_pop_rec_label_sx, k_pop_rec_line_gap*15+88);
		AddChild(m_spriteRec, MakeLabel(String.format("%,d회", gameState.m_i총통), k_pop_rec_label_w, 40, RIGHT, 36, ccBLACK3), k_pop_rec_label_sx, k_pop_rec_line_gap*16+88);
		AddChild(m_spriteRec, MakeLabel(String.format("%,d회", gameState.m_i나가리), k_pop_rec_label_w, 40, RIGHT, 36, ccBLACK3), k_pop_rec_label_sx, k_pop_rec_line_gap*17+88);
		AddChild(m_spriteRec, MakeLabel(String.format("%,d회", gameState.m_i오광), k_pop_rec_label_w, 40, RIGHT, 36, ccBLACK3), k_pop_rec_label_sx, k_pop_rec_line_gap*18+88);
		AddChild(m_spriteRec, MakeLabel(String.format("%,d회", gameState.m_i사광), k_pop_rec_label_w, 40, RIGHT, 36, ccBLACK3), k_pop_rec_label_sx, k_pop_rec_line_gap*19+88);
		AddChild(m_spriteRec, MakeLabel(String.format("%,d회", gameState.m_i삼광), k_pop_rec_label_w, 40, RIGHT, 36, ccBLACK3), k_pop_rec_label_sx, k_pop_rec_line_gap*20+88);
		AddChild(m_spriteRec, MakeLabel(String.format("%,d회", gameState.m_i비광), k_pop_rec_label_w, 40, RIGHT, 36, ccBLACK3), k_pop_rec_label_sx, k_pop_rec_line_gap*21+88);
		AddChild(m_spriteRec, MakeLabel(String.format("%,d회", gameState.m_i고도리), k_pop_rec_label_w, 40, RIGHT, 36, ccBLACK3), k_pop_rec_label_sx, k_pop_rec_line_gap*22+88);
		AddChild(m_spriteRec, MakeLabel(String.format("%,d회", gameState.m_i홍단), k_pop_rec_label_w, 40, RIGHT, 36, ccBLACK3), k_pop_rec_label_sx, k_pop_rec_line_gap*23+88);
		AddChild(m_spriteRec, MakeLabel(String.format("%,d회", gameState.m_i청단), k_pop_rec_label_w, 40, RIGHT, 36, ccBLACK3), k_pop_rec_label_sx, k_pop_rec_line_gap*24+88);
		AddChild(m_spriteRec, MakeLabel(String.format("%,d회", gameState.m_i초단), k_pop_rec_label_w, 40, RIGHT, 36, ccBLACK3), k_pop_rec_label_sx, k_pop_rec_line_gap*25+88);
		AddChild(m_spriteRec, MakeLabel(String.format("%,d회", gameState.m_i쪽), k_pop_rec_label_w, 40, RIGHT, 36, ccBLACK3), k_pop_rec_label_sx, k_pop_rec_line_gap*26+88);
		AddChild(m_spriteRec, MakeLabel(String.format("%,d회", gameState.m_i뻑), k_pop_rec_label_w, 40, RIGHT, 36, ccBLACK3), k_pop_rec_label_sx, k_pop_rec_line_gap*27+88);
		AddChild(m_spriteRec, MakeLabel(String.format("%,d회", gameState.m_i자뻑), k_pop_rec_label_w, 40, RIGHT, 36, ccBLACK3), k_pop_rec_label_sx, k_pop_rec_line_gap*28+88);
		AddChild(m_spriteRec, MakeLabel(String.format("%,d회", gameState.m_i따닥), k_pop_rec_label_w, 40, RIGHT, 36, ccBLACK3), k_pop_rec_label_sx, k_pop_rec_line_gap*29+88);
		AddChild(m_spriteRec, MakeLabel(String.format("%,d회", gameState.m_i싹쓸), k_pop_rec_label_w, 40, RIGHT, 36, ccBLACK3), k_pop_rec_label_sx, k_pop_rec_line_gap*30+88);
		AddChild(m_spriteRec, MakeLabel(String.format("%,d회", gameState.m_i광박), k_pop_rec_label_w, 40, RIGHT, 36, ccBLACK3), k_pop_rec_label_sx, k_pop_rec_line_gap*31+88);
		AddChild(m_spriteRec, MakeLabel(String.format("%,d회", gameState.m_i고박), k_pop_rec_label_w, 40, RIGHT, 36, ccBLACK3), k_pop_rec_label_sx, k_pop_rec_line_gap*32+88);
		AddChild(m_spriteRec, MakeLabel(String.format("%,d회", gameState.m_i멍박), k_pop_rec_label_w, 40, RIGHT, 36, ccBLACK3), k_pop_rec_label_sx, k_pop_rec_line_gap*33+88);
		AddChild(m_spriteRec, MakeLabel(String.format("%,d회", gameState.m_i피박), k_pop_rec_label_w, 40, RIGHT, 36, ccBLACK3), k_pop_rec_label_sx, k_pop_rec_line_gap*34+88);
	}	
	

	//============================================================
	// 현재 방이 들어왔을때
	//============================================================
	@Override
	public void onEnter() 
	{
		super.onEnter();
		
		// 팝업 위치 조정
		m_mainNode.runAction(CCMoveTo.action(0.2f, 0, 1600));
	}
	
	//============================================================
	// 뒤로가기 키 처리.
	//============================================================
	@Override
	public void onKeyBack()
	{
		// The back key takes the same slide-out path as the back button, but it leaves m_iButton
		// unchanged.
		fn_팝업종료액션();
	}
	

    //============================================================
	// 매 프레임마다 업데이트된다.
    //============================================================
	@Override
	public void onUpdate( float delta ) 
	{
		super.onUpdate(delta);		
	}

    //============================================================
	// 스크린터치 시작.
    //============================================================
	@Override
	public void onTouchDown( float x, float y ) 
	{
		super.onTouchDown(x, y);

		// The press only shows the pressed look. Closing happens on release over the button.
		if (TouchDownCheck(m_spriteBack, x, y) == true)
		{
			ButtonDownEffect(m_spriteBack, true);
		}		
	}

    //============================================================
	// 스크린터치 끝.
    //============================================================
	@Override
	public void onTouchUp( float x, float y ) 
	{
		super.onTouchUp(x, y);

		if (TouchUpCheck(m_spriteBack, x, y) == true)
		{
			// BUTTON_NO is recorded before the exit action so it is in place when the popup
			// finishes closing.
			m_iButton = Popup.BUTTON_NO;
			fn_팝업종료액션();
		}	
	}
	
    //============================================================
	// 스크린터치 드래그.
    //============================================================
	@Override
	public void onTouchMove( float x, float y ) 
	{				
		// Dragging is handed to Popup_BaseScrollV unchanged. This class adds no drag handling of
		// its own.
		super.onTouchMove(x, y);
	}

	//============================================================
	//
	// 팝업창 시작 액션
	//------------------------------------------------------------
	// 화면 밖에서 안으로 이동시킵니다.
	//
	//============================================================
	public void fn_팝업시작액션()
	{
		m_mainNode.runAction(CCMoveTo.action(0.2f, 0, 1600));
	}

	//============================================================
	//
	// 팝업창 종료 액션
	//------------------------------------------------------------
	// 팝업창 종료액션입니다. 이대로 왼쪽으로 이동시킵니다.
	//
	//============================================================
	public void fn_팝업종료액션()
	{
		// 현재 화면의 왼쪽으로 들어가면서 종료!
		m_mainNode.runAction(CCSequence.actions(CCMoveTo.action(0.2f, -960, 1600), CCCallFunc.action(this, "Close")));		
	}

	/**
	 * Gives CCCallFunc a method named Close to call at the end of the slide-out. It only forwards
	 * to onClose.
	 */
	public void Close()
	{
		onClose();
	}
	
}
