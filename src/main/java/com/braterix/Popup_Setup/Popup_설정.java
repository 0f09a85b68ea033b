/*
 * Builds and runs a sliding menu popup with a vertically scrolling list of rows grouped under
 * headers. Each row is a list_box sprite, and most rows carry a right-aligned grey label that
 * shows the current value of a sound, speed, background, alarm or game-rule setting. The
 * constructor lays out the list and then fills every label from shared game state. Touch-down
 * flashes a highlight on the touched row. Touch-up opens the matching sub-popup, whose listener
 * re-runs the row's check method so the label reflects any change. Entry and exit are horizontal
 * slides of one main node, and exit closes the popup only after its slide finishes.
 */
package com.braterix.Popup_Setup;

import com.ace.Assist.AceHelper;
import com.ace.Assist.U;
import com.ace.Framework.NetworkStatus;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.ace.Framework.Popup_BaseScrollV;
import com.ace.Framework.ToastMessage;
import com.ace.Manager.Cocos2dManager;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.AppSet;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Game.GameBar;

import java.util.Calendar;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCHide;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class Popup_설정 extends Popup_BaseScrollV {
	/**
	 * Activity, game data and helper are copied from the static holder S when the popup is
	 * constructed, so they must be set before the popup is created.
	 */
	AppStartActivity MainActivity = S.MainActivity;
	G gameData = S.G;
	U utilHelper = S.U;

	/**
	 * The full list height (2668) is larger than the visible drag area height (1480), and the
	 * difference is what the base class lets the user scroll through.
	 */
	public static final int k_pop_opt_full_w = 960;
	public static final int k_pop_opt_full_h = 2668;
	public static final int k_pop_opt_drag_h = 1480;

	/**
	 * The offsets below place icons and text inside header blocks and rows, measured from the
	 * lower-left of each block.
	 */
	public static final int k_pop_opt_icon_h_dx = 22;
	public static final int k_pop_opt_icon_h_dy = 40;

	public static final int k_pop_opt_icon_h_text_dx = 100;
	public static final int k_pop_opt_icon_h_text_dy = 50;

	public static final int k_pop_opt_icon_list_dx = 22;
	public static final int k_pop_opt_icon_list_dy = 10;

	public static final int k_pop_opt_icon_list_text_dx = 138;
	public static final int k_pop_opt_icon_list_text_dy = 34;

	public static final int k_pop_opt_list_text_dx = 48;
	public static final int k_pop_opt_list_text_dy = 34;

	public static final int k_pop_opt_list_text_sz_b = 48;
	public static final int k_pop_opt_list_text_sz_s = 32;
	public static final int k_pop_opt_list_text_w = 712;
	public static final int k_pop_opt_list_text_b_w = 836;
	public static final int k_pop_opt_list_text_b_h = 52;
	public static final int k_pop_opt_list_text_s_h = 40;

	public static final int k_pop_opt_list_text_info_dx = 478;
	public static final int k_pop_opt_list_text_info_dy = 40;

	public static final int k_pop_opt_list_text_info_w = 400;
	public static final int k_pop_opt_list_text_info_h = 40;
	public static final int k_pop_opt_list_text_info_sz = 30;

	/**
	 * Grey used for every right-aligned value label, so it reads as secondary to the black row
	 * titles.
	 */
	public static final ccColor3B ccListInfo = ccc3(160, 160, 160);

	CCNode m_mainNode;

	CCSprite m_sprite팝업;
	CCSprite m_spriteBack;

	CCSprite m_sprite업데이트;
	CCSprite m_sprite구글저장;

	CCSprite m_sprite리더보드;
	CCSprite m_sprite업적;
	CCSprite m_sprite통계;
	
	CCSprite m_sprite효과음;
	CCSprite m_sprite게임속도;
	CCSprite m_sprite배경화면;
	CCSprite m_sprite알림;
	
	CCSprite m_sprite미션;
	CCSprite m_sprite보너스피;
	CCSprite m_sprite폭탄;
	CCSprite m_sprite보너스피규칙;
	
	CCSprite m_sprite다른게임;
	CCSprite m_spriteAds;
	
	CCSprite m_sprite친구추천;

	/**
	 * A single highlight sprite is shared by all rows and repositioned on each press instead of
	 * giving every row its own.
	 */
	CCSprite m_sprite선택효과;

	CCLabel m_label게임업데이트;
	CCLabel m_label구글저장;

	CCLabel m_label효과음;
	CCLabel m_label속도;
	CCLabel m_label배경;
	CCLabel m_label알림;

	CCLabel m_label미션;
	CCLabel m_label조커;
	CCLabel m_label2장폭탄;
	CCLabel m_label피뺏기;

	/**
	 * Order matters in this constructor: the value labels must exist before the list is built,
	 * because building attaches them to rows, and the check methods run last so they fill labels
	 * that are already placed.
	 */
	public Popup_설정(PopupListener pListener) {
		super(0, 0, pListener);

		// Enter and exit actions are registered by method name, so renaming fn_팝업시작액션 or fn_팝업종료액션
		// breaks them without a compile error.
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");

		m_mainNode = MakeNode(960, 1600);

		// The main node starts one full width (-960) to the left, off screen, and the enter action
		// slides it to x 0.
		AddChild(this, m_mainNode, -960, 0);

		SetListLayerSize(0, 128, k_pop_opt_full_w, k_pop_opt_full_h);
		SetDragLayerSize(0, 128, k_pop_opt_full_w, k_pop_opt_drag_h);

		// Light grey backdrop 1368 high placed at y 168, just above the 128 list origin, so the
		// list rows sit on a solid background.
		Cocos2dManager.AddChild(m_mainNode, CCColorLayer.node(ccColor4B.ccc4(0xE6, 0xE6, 0xE6, 255), 960, 1368), 0, 168);

		Cocos2dManager.AddChild(m_mainNode, m_ListLayer, LIST_X, LIST_Y);
		Cocos2dManager.AddChild(m_mainNode, m_DragLayer, LIST_X, LIST_Y);

		m_sprite팝업 = MakeSprite("popup/pop_box5.png");
		m_spriteBack = MakeSprite("popup/pop_btn35.png");
		
		AddChild(m_mainNode, m_sprite팝업, 0, 0);

		AddChild(m_sprite팝업, m_spriteBack, 12, 76);
		AddChild(m_sprite팝업, MakeLabel("메뉴", 416, 80, CENTER, 72, ccBLACK3), 272, 76);

		m_sprite업데이트 = CCSprite.sprite("popup/list_box.png");
		m_sprite구글저장 = CCSprite.sprite("popup/list_box.png");

		m_sprite리더보드 = CCSprite.sprite("popup/list_box.png");
		m_sprite업적 = CCSprite.sprite("popup/list_box.png");
		m_sprite통계 = CCSprite.sprite("popup/list_box.png");

		m_sprite효과음 = CCSprite.sprite("popup/list_box.png");
		m_sprite게임속도 = CCSprite.sprite("popup/list_box.png");
		m_sprite배경화면 = CCSprite.sprite("popup/list_box.png");
		m_sprite알림 = CCSprite.sprite("popup/list_box.png");

		m_sprite미션 = CCSprite.sprite("popup/list_box.png");
		m_sprite보너스피 = CCSprite.sprite("popup/list_box.png");
		m_sprite폭탄 = CCSprite.sprite("popup/list_box.png");
		m_sprite보너스피규칙 = CCSprite.sprite("popup/list_box.png");

		m_sprite다른게임 = CCSprite.sprite("popup/list_box.png");
		m_spriteAds = CCSprite.sprite("popup/ad.png");
		
		m_sprite친구추천 = CCSprite.sprite("popup/list_box.png");

		m_sprite선택효과 = CCSprite.sprite("popup/select.png");

		m_label게임업데이트 = MakeLabel("", k_pop_opt_list_text_info_w, k_pop_opt_list_text_info_h, RIGHT, k_pop_opt_list_text_info_sz, ccListInfo);
		m_label구글저장 = MakeLabel("", k_pop_opt_list_text_info_w, k_pop_opt_list_text_info_h, RIGHT, k_pop_opt_list_text_info_sz, ccListInfo);

		m_label효과음 = MakeLabel("", k_pop_opt_list_text_info_w, k_pop_opt_list_text_info_h, RIGHT, k_pop_opt_list_text_info_sz, ccListInfo);
		m_label속도 = MakeLabel("", k_pop_opt_list_text_info_w, k_pop_opt_list_text_info_h, RIGHT, k_pop_opt_list_text_info_sz, ccListInfo);
		m_label배경 = MakeLabel("", k_pop_opt_list_text_info_w, k_pop_opt_list_text_info_h, RIGHT, k_pop_opt_list_text_info_sz, ccListInfo);
		m_label알림 = MakeLabel("", k_pop_opt_list_text_info_w, k_pop_opt_list_text_info_h, RIGHT, k_pop_opt_list_text_info_sz, ccListInfo);

		m_label미션 = MakeLabel("", k_pop_opt_list_text_info_w, k_pop_opt_list_text_info_h, RIGHT, k_pop_opt_list_text_info_sz, ccListInfo);
		m_label조커 = MakeLabel("", k_pop_opt_list_text_info_w, k_pop_opt_list_text_info_h, RIGHT, k_pop_opt_list_text_info_sz, ccListInfo);
		m_label2장폭탄 = MakeLabel("", k_pop_opt_list_text_info_w, k_pop_opt_list_text_info_h, RIGHT, k_pop_opt_list_text_info_sz, ccListInfo);
		m_label피뺏기 = MakeLabel("", k_pop_opt_list_text_info_w, k_pop_opt_list_text_info_h, RIGHT, k_pop_opt_list_text_info_sz, ccListInfo);

		GameBar gameBar = new GameBar();
		gameBar.Init();
		gameBar.Update();
		// The game bar is added to the popup itself rather than to m_mainNode, so it stays still
		// while the menu slides in and out.
		AddChild(this, gameBar);

		fn_리스트레이어구성();

		fn_버전체크();
		fn_백업시간체크();

		fn_효과음체크();
		fn_속도체크();
		fn_배경체크();
		fn_알림체크();

		fn_미션체크();
		fn_조커체크();
		fn_2장폭탄체크();
		fn_피뺏기체크();
	}

	/**
	 * Header rows get their own 960 by 132 node with an icon and a large title; unlike list rows
	 * they are not kept in fields and never respond to touches.
	 */
	public void fn_make_header(String aTextKor, int Index, int x, int y) {
		CCNode alayer = CCNode.node();
		alayer.setContentSize(k_pop_opt_full_w, 132);
		Cocos2dManager.AddChild(m_ListLayer, alayer, x, y);

		Cocos2dManager.AddChild(alayer, String.format("popup/icon_%d.png", Index), k_pop_opt_icon_h_dx, k_pop_opt_icon_h_dy);
		Cocos2dManager.AddChild(alayer, Cocos2dManager.MakeLabel(aTextKor, CGSize.make(k_pop_opt_list_text_w, k_pop_opt_list_text_b_h), CCLabel.TextAlignment.LEFT, k_pop_opt_list_text_sz_b, ccColor3B.ccBLACK), k_pop_opt_icon_h_text_dx, k_pop_opt_icon_h_text_dy);
	}

	/**
	 * Rows with a negative Index get no icon and their title starts at x 48; otherwise
	 * icon_<Index>.png sits at (22,10) and the title moves right to x 138 to clear it.
	 */
	public void fn_make_list(CCNode alayer, String aTextKor, int Index, int x, int y) {
		Cocos2dManager.AddChild(m_ListLayer, alayer, x, y);

		if (Index < 0) {
			Cocos2dManager.AddChild(alayer, Cocos2dManager.MakeLabel(aTextKor, CGSize.make(k_pop_opt_list_text_w, k_pop_opt_list_text_b_h), CCLabel.TextAlignment.LEFT, k_pop_opt_list_text_sz_b, ccColor3B.ccBLACK), k_pop_opt_list_text_dx, k_pop_opt_list_text_dy);
		} else {
			Cocos2dManager.AddChild(alayer, String.format("popup/icon_%d.png", Index), k_pop_opt_icon_list_dx, k_pop_opt_icon_list_dy);
			Cocos2dManager.AddChild(alayer, Cocos2dManager.MakeLabel(aTextKor, CGSize.make(k_pop_opt_list_text_w, k_pop_opt_list_text_b_h), CCLabel.TextAlignment.LEFT, k_pop_opt_list_text_sz_b, ccColor3B.ccBLACK), k_pop_opt_icon_list_text_dx, k_pop_opt_icon_list_text_dy);

		}
	}

	/**
	 * Blocks are stacked 128 apart with a shared 16 offset: the first header is at y 16, its rows
	 * at 144 and 272, the next header at 400, and so on up to the share row at 2448.
	 */
	public void fn_리스트레이어구성() {
		fn_make_header("업데이트 및 백업", 1, 0, 0 + 16);
		{
			fn_make_list(m_sprite업데이트, "게임 업데이트", -1, 0, 128 + 16);
			AddChild(m_sprite업데이트, m_label게임업데이트, k_pop_opt_list_text_info_dx, k_pop_opt_list_text_info_dy);

			fn_make_list(m_sprite구글저장, "게임 데이터 백업", -1, 0, 256 + 16);
			AddChild(m_sprite구글저장, m_label구글저장, k_pop_opt_list_text_info_dx, k_pop_opt_list_text_info_dy);
		}

		fn_make_header("내 기록", 2, 0, 384 + 16);
		{
			fn_make_list(m_sprite리더보드, "순위", 6, 0, 512 + 16);
			fn_make_list(m_sprite업적, "업적", 7, 0, 640 + 16);
			fn_make_list(m_sprite통계, "통계", 8, 0, 768 + 16);
		}

		fn_make_header("설정", 3, 0, 896 + 16);
		{
			fn_make_list(m_sprite효과음, "효과음", 9, 0, 1024 + 16);
			AddChild(m_sprite효과음, m_label효과음, k_pop_opt_list_text_info_dx, k_pop_opt_list_text_info_dy);
	
			fn_make_list(m_sprite게임속도, "속도", 10, 0, 1152 + 16);
			AddChild(m_sprite게임속도, m_label속도, k_pop_opt_list_text_info_dx, k_pop_opt_list_text_info_dy);
	
			fn_make_list(m_sprite배경화면, "배경", 11, 0, 1280 + 16);
			AddChild(m_sprite배경화면, m_label배경, k_pop_opt_list_text_info_dx, k_pop_opt_list_text_info_dy);
	
			fn_make_list(m_sprite알림, "알림", 12, 0, 1408 + 16);
			AddChild(m_sprite알림, m_label알림, k_pop_opt_list_text_info_dx, k_pop_opt_list_text_info_dy);
		}

		fn_make_header("게임 규칙", 4, 0, 1536 + 16);
		{
			fn_make_list(m_sprite미션, "미션", 13, 0, 1664 + 16);
			AddChild(m_sprite미션, m_label미션, k_pop_opt_list_text_info_dx, k_pop_opt_list_text_info_dy);
	
			fn_make_list(m_sprite보너스피, "조커", 14, 0, 1792 + 16);
			AddChild(m_sprite보너스피, m_label조커, k_pop_opt_list_text_info_dx, k_pop_opt_list_text_info_dy);
	
			fn_make_list(m_sprite폭탄, "2장폭탄", 15, 0, 1920 + 16);
			AddChild(m_sprite폭탄, m_label2장폭탄, k_pop_opt_list_text_info_dx, k_pop_opt_list_text_info_dy);
	
			fn_make_list(m_sprite보너스피규칙, "피뺏기", 16, 0, 2048 + 16);
			AddChild(m_sprite보너스피규칙, m_label피뺏기, k_pop_opt_list_text_info_dx, k_pop_opt_list_text_info_dy);
		}

		fn_make_header("추천", 5, 0, 2176 + 16);
		{
			fn_make_list(m_sprite다른게임, "게임 더보기", 17, 0, 2304 + 16);
			// The ad badge sits at x 370 inside the more-games row, between the title and the
			// right edge.
			Cocos2dManager.AddChild(m_sprite다른게임, m_spriteAds, 340 + 30, 8);

			fn_make_list(m_sprite친구추천, "게임공유", 18, 0, 2432 + 16);
		}

		// The highlight starts hidden just past the last row; fn_버튼다운효과 moves it onto a row and
		// only shows it for a moment.
		Cocos2dManager.AddChild(m_ListLayer, m_sprite선택효과, 0, 2560 + 16).setVisible(false);
	}

	public void onEnter() {
		super.onEnter();

		// Same slide as fn_팝업시작액션, so the menu ends at (0,1600) whichever of the two runs.
		m_mainNode.runAction(CCMoveTo.action(0.2f, 0, 1600));
	}

	public void onKeyBack() {
		fn_팝업종료액션();
	}

	@Override
	public void onResume() {
		// Re-reading the version on resume lets the update label change after the user comes back
		// from the store.
		fn_버전체크();
	}

	public void onUpdate(float delta) {
		super.onUpdate(delta);
	}

	public void onTouchDown(float aX, float aY) {
		super.onTouchDown(aX, aY);

		// The back button is tested before the drag-layer bounds check because it lies in the
		// header, outside the scrolling area.
		if (TouchDownCheck(m_spriteBack, aX, aY)) {
			ButtonDownEffect(m_spriteBack, true);
			return;
		}

		// Touches outside the visible drag area are dropped, so rows scrolled out of view cannot
		// be pressed.
		if (Cocos2dManager.TouchCheck(m_DragLayer, aX, aY)) {
		} else {
			return;
		}

		// Rows are tested in list order, and the first hit returns, so at most one row is
		// highlighted per press.
		if (TouchDownCheck(m_sprite업데이트, aX, aY)) {
			fn_버튼다운효과(m_sprite업데이트);
			return;
		}

		if (TouchDownCheck(m_sprite구글저장, aX, aY)) {
			fn_버튼다운효과(m_sprite구글저장);
			return;
		}

		if (TouchDownCheck(m_sprite리더보드, aX, aY)) {
			fn_버튼다운효과(m_sprite리더보드);
			return;
		}

		if (TouchDownCheck(m_sprite업적, aX, aY)) {
			fn_버튼다운효과(m_sprite업적);
			return;
		}

		if (TouchDownCheck(m_sprite통계, aX, aY)) {
			fn_버튼다운효과(m_sprite통계);
			return;
		}

		if (TouchDownCheck(m_sprite효과음, aX, aY)) {
			fn_버튼다운효과(m_sprite효과음);
			return;
		}

		if (TouchDownCheck(m_sprite게임속도, aX, aY)) {
			fn_버튼다운효과(m_sprite게임속도);
			return;
		}

		if (TouchDownCheck(m_sprite배경화면, aX, aY)) {
			fn_버튼다운효과(m_sprite배경화면);
			return;
		}

		if (TouchDownCheck(m_sprite알림, aX, aY)) {
			fn_버튼다운효과(m_sprite알림);
			return;
		}

		if (TouchDownCheck(m_sprite미션, aX, aY)) {
			fn_버튼다운효과(m_sprite미션);
			return;
		}

		if (TouchDownCheck(m_sprite보너스피, aX, aY)) {
			fn_버튼다운효과(m_sprite보너스피);
			return;
		}

		if (TouchDownCheck(m_sprite폭탄, aX, aY)) {
			fn_버튼다운효과(m_sprite폭탄);
			return;
		}

		if (TouchDownCheck(m_sprite보너스피규칙, aX, aY)) {
			fn_버튼다운효과(m_sprite보너스피규칙);
			return;
		}

		if (TouchDownCheck(m_sprite다른게임, aX, aY)) {
			fn_버튼다운효과(m_sprite다른게임);
			return;
		}

		if (TouchDownCheck(m_sprite친구추천, aX, aY)) {
			fn_버튼다운효과(m_sprite친구추천);
			return;
		}
	}

	public void onTouchMove(float aX, float aY) {
		super.onTouchMove(aX, aY);
	}

	public void onTouchUp(float aX, float aY) {
		super.onTouchUp(aX, aY);

		if (TouchUpCheck(m_spriteBack, aX, aY)) {
			// Records that the popup was dismissed with the negative button before the exit slide
			// starts.
			m_iButton = Popup.BUTTON_NO;
			fn_팝업종료액션();
			return;
		}

		// If the base class reports a finished scroll, the finger-up ends a drag rather than a
		// tap, so no row action fires.
		if (m_bScrollDone) {
			return;
		}

		if (Cocos2dManager.TouchCheck(m_DragLayer, aX, aY)) {
		} else {
			return;
		}

		if (TouchUpCheck(m_sprite업데이트, aX, aY)) {
			utilHelper.CallWebBrowser("market://details?id=com.example.gostop_basic");
			return;
		}

		if (TouchUpCheck(m_sprite구글저장, aX, aY)) {
			// Backup needs a connection, so without one only a toast appears and neither login nor
			// the backup popup opens.
			if (NetworkStatus.isConnected(MainActivity) == false) {
				ToastMessage.Show("네트워크 연결이 필요합니다.");
				return;
			}

			// When signed in, the backup popup's YES saves the game file with argument 1 and its
			// special button loads from saved games; any other button does nothing. When not
			// signed in, only the login flow starts.
			if (MainActivity.isGoogleLogin()) {
				Popup.Show(new Popup_구글저장(new PopupListener() {
					@Override
					public void onComplete(Popup_Base popup, int index) {
						if (index == Popup.BUTTON_YES) {
							gameData.fn_세이브파일저장(1);
						} else if (index == Popup.BUTTON_SPECIAL) {
							MainActivity.SavedGamesLoad();
						}
					}
				}));
			} else {
				MainActivity.GoogleLogin();
			}
			return;
		}

		if (TouchUpCheck(m_sprite리더보드, aX, aY)) {
			MainActivity.ShowLeaderBoard(0);
			return;
		}

		if (TouchUpCheck(m_sprite업적, aX, aY)) {
			MainActivity.ShowAchievement();
			return;
		}

		if (TouchUpCheck(m_sprite통계, aX, aY)) {
			// Statistics is shown without a listener and without the open sound, since none of
			// this popup's labels depend on it.
			Popup.ShowNoSound(new Popup_통계(null));
			return;
		}

		if (TouchUpCheck(m_sprite효과음, aX, aY)) {
			Popup.Show(new Popup_효과음(new PopupListener() {
				@Override
				public void onComplete(Popup_Base popup, int index) {
					fn_효과음체크();
				}
			}));
			return;
		}

		if (TouchUpCheck(m_sprite게임속도, aX, aY)) {
			Popup.Show(new Popup_게임속도(new PopupListener() {
				@Override
				public void onComplete(Popup_Base popup, int index) {
					fn_속도체크();
				}
			}));
			return;
		}

		if (TouchUpCheck(m_sprite배경화면, aX, aY)) {
			// The background value is captured before the sub-popup opens so the listener can tell
			// whether it changed.
			final int 배경 = gameData.m_i배경설정;
	
			Popup.Show(new Popup_게임배경(new PopupListener() {
				@Override
				public void onComplete(Popup_Base popup, int index) {
					// Only when the value differs are the label, background image and turn colour
					// refreshed; cancelling or picking the same background leaves the scene
					// untouched.
					if (배경 != gameData.m_i배경설정) {
						fn_배경체크();
						gameData.m_게임백그라운드.fn_배경이미지변경();
						gameData.m_게임백그라운드.fn_턴색상변경(gameData.m_i현재턴유저);
					}
				}
			}));
			return;
		}

		if (TouchUpCheck(m_sprite알림, aX, aY)) {
			Popup.Show(new Popup_알림(new PopupListener() {
				@Override
				public void onComplete(Popup_Base popup, int index) {
					fn_알림체크();
				}
			}));
			return;
		}

		if (TouchUpCheck(m_sprite미션, aX, aY)) {
			Popup.Show(new Popup_미션(new PopupListener() {
				@Override
				public void onComplete(Popup_Base popup, int index) {
					fn_미션체크();
				}
			}));
			return;
		}

		if (TouchUpCheck(m_sprite보너스피, aX, aY)) {
			Popup.Show(new Popup_조커(new PopupListener() {
				@Override
				public void onComplete(Popup_Base popup, int index) {
					fn_조커체크();
				}
			}));
			return;
		}

		if (TouchUpCheck(m_sprite폭탄, aX, aY)) {
			Popup.Show(new Popup_2장폭탄(new PopupListener() {
				@Override
				public void onComplete(Popup_Base popup, int index) {
					fn_2장폭탄체크();
				}
			}));
			return;
		}

		if (TouchUpCheck(m_sprite보너스피규칙, aX, aY)) {
			Popup.Show(new Popup_피뺏기(new PopupListener() {
				@Override
				public void onComplete(Popup_Base popup, int index) {
					fn_피뺏기체크();
				}
			}));
			return;
		}

		if (TouchUpCheck(m_sprite다른게임, aX, aY)) {
			utilHelper.CallWebBrowser("https://play.google.com/store/apps/dev?id=0000000000000000000");
			return;
		}
		
		if (TouchUpCheck(m_sprite친구추천, aX, aY)) {
			// The flag is set before handing off to the share sheet, presumably so other code can
			// tell the app was left for sharing.
			AceHelper.m_bShare = true;
			String shareMsg = String.format("고스톱! 정말 재미있어요!\n%s", "https://play.google.com/store/apps/details?id=com.example.gostop_basic");

			utilHelper.Share(MainActivity, "공유하기", shareMsg);
			return;
		}
	}

	/**
	 * Shows the highlight over the given row for 0.2 seconds and then hides it again; a new press
	 * moves it and starts another show-wait-hide sequence.
	 */
	public void fn_버튼다운효과(CCSprite aSprite) {
		m_sprite선택효과.setPosition(aSprite.getPosition());
		m_sprite선택효과.runAction(CCSequence.actions(CCShow.action(), CCDelayTime.action(0.2f), CCHide.action()));
	}

	/**
	 * Does exactly the same as fn_버튼다운효과.
	 */
	public void fn_버튼업효과(CCSprite aSprite) {
		m_sprite선택효과.setPosition(aSprite.getPosition());
		m_sprite선택효과.runAction(CCSequence.actions(CCShow.action(), CCDelayTime.action(0.2f), CCHide.action()));
	}

	public void fn_팝업시작액션() {
		m_mainNode.runAction(CCMoveTo.action(0.2f, 0, 1600));
	}

	public void fn_팝업종료액션() {
		// The slide back to x -960 must finish before Close runs, so onClose happens only after
		// the menu is off screen.
		m_mainNode.runAction(CCSequence.actions(CCMoveTo.action(0.2f, -960, 1600), CCCallFunc.action(this, "Close")));
	}

	public void Close() {
		onClose();
	}

	boolean m_b업데이트;

	/**
	 * The current version is the fixed value 168. The latest version equals it unless notice
	 * settings are enabled, in which case it is parsed from AppSet's version string. A parse
	 * failure resets both to 168, so a bad string means no update is offered.
	 */
	public void fn_버전체크() {
		try {
			m_i현재버전 = Integer.parseInt("168");
			m_i최신버전 = m_i현재버전;

			if (AppSet.GetInstance().m_b공지설정) {
				m_i최신버전 = Integer.parseInt(AppSet.GetInstance().버전);
			}
		} catch (Exception e) {
			m_i현재버전 = Integer.parseInt("168");
			m_i최신버전 = m_i현재버전;

			e.printStackTrace();
		}

		// An update is offered only when the latest version is strictly greater, for example 170
		// against 168. Both messages print the fixed 168.
		if (m_i최신버전 > m_i현재버전) {
			m_b업데이트 = true;
			m_label게임업데이트.setString(String.format("업데이트 가능(v%s)", "168"));
		} else {
			m_b업데이트 = false;
			m_label게임업데이트.setString(String.format("최신버전입니다(v%s)", "168"));
		}
	}

	int m_i현재버전;
	int m_i최신버전;

	public void fn_백업시간체크() {
		// A zero or negative backup time leaves the label at its initial empty text, meaning no
		// backup has been recorded.
		if (gameData.m_l구글저장시간 > 0) {
			m_label구글저장.setString(GetTimeString(gameData.m_l구글저장시간));
		}
	}

	/**
	 * Converts epoch milliseconds to local calendar fields and formats them as year.month.day
	 * hour:minute:second with zero padding, so month 3 prints as 03 and minute 5 as 05.
	 */
	public String GetTimeString(long millisecond) {
		final Calendar c = Calendar.getInstance();
		c.setTimeInMillis(millisecond);

		int year = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so 1 is added to print months 1 to 12.
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DAY_OF_MONTH);

		// HOUR_OF_DAY gives the 0 to 23 clock rather than 12-hour time.
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);
		int second = c.get(Calendar.SECOND);

		return String.format("%04d.%02d.%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
	}

	public void fn_효과음체크() {
		// Music mode is only reported while sound is on; with sound off the label reads off,
		// whatever the music flag holds.
		if (AceHelper.m_bSound && gameData.m_b음악감상모드) {
			m_label효과음.setString("음악감상 모드");
		}
		else if (AceHelper.m_bSound) {
			m_label효과음.setString("켬");
		}
		else {
			m_label효과음.setString("끔");
		}
	}

	public void fn_속도체크() {
		// Speed values 4, 3 and 2 get their own names, and every other value, including 1, 0 or
		// anything out of range, falls to slow.
		if (AceHelper.m_iGameSpeed == 4) {
			m_label속도.setString("초고속");
		} else if (AceHelper.m_iGameSpeed == 3) {
			m_label속도.setString("빠름");
		} else if (AceHelper.m_iGameSpeed == 2) {
			m_label속도.setString("보통");
		} else {
			m_label속도.setString("느림");
		}
	}

	public void fn_배경체크() {
		// Only values 1 to 5 are handled; any other value leaves the label with its previous text,
		// which is empty on first build.
		switch (gameData.m_i배경설정) {
		case 1:
			m_label배경.setString("그린");
			break;

		case 2:
			m_label배경.setString("블루");
			break;

		case 3:
			m_label배경.setString("레드");
			break;

		case 4:
			m_label배경.setString("그레이");
			break;

		case 5:
			m_label배경.setString("부드러운 모포");
			break;
		}
	}

	public void fn_알림체크() {
		if (AceHelper.m_bMessageAlarm) {
			m_label알림.setString("켬");
		} else {
			m_label알림.setString("끔");
		}
	}

	public void fn_미션체크() {
		if (gameData.m_b미션룰) {
			m_label미션.setString("켬");
		} else {
			m_label미션.setString("끔");
		}
	}

	public void fn_조커체크() {
		// Values 1 and 2 show the same text. A value outside 0 to 3 leaves the label unchanged.
		switch (gameData.m_i조커개수) {
		case 0:
			m_label조커.setString("없음");
			break;

		case 1:
			m_label조커.setString("쌍피2");
			break;

		case 2:
			m_label조커.setString("쌍피2");
			break;

		case 3:
			m_label조커.setString("쌍피2, 쓰리피1");
			break;
		}
	}

	public void fn_2장폭탄체크() {
		if (gameData.m_b2장폭탄) {
			m_label2장폭탄.setString("허용");
		} else {
			m_label2장폭탄.setString("없음");
		}
	}

	public void fn_피뺏기체크() {
		// Either stealing flag being on shows the allowed text; only when both are off does the
		// label show none.
		if (gameData.m_b쪽피뺏기) {
			m_label피뺏기.setString("쪽/조커 시 허용");
		}
		else if (gameData.m_b조커피뺏기) {
			m_label피뺏기.setString("쪽/조커 시 허용");
		}
		else {
			m_label피뺏기.setString("쪽/조커 시 없음");
		}
	}

	/**
	 * Pausing needs no work here, so the override is left empty.
	 */
	@Override
	public void onPause() {
	}

}
