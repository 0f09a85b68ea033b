/*
 * Builds the slide-in main menu popup: one background sprite holding two header buttons, a column
 * of invisible touch rows and right-aligned value labels, all placed in that sprite's coordinates.
 * Each value label is filled by a fn_…체크 method that reads AceHelper flags or fields on gameState.
 * A row that opens a sub-popup passes it a listener that re-runs the matching check when it
 * completes, so the label shows the new setting. Touches work in two phases: onTouchDown gives
 * feedback for the first target hit, and onTouchUp runs that target's action. The back key and
 * both header buttons close through fn_ClosesAction, which slides the sprite away before calling
 * onClose.
 */
package com.braterix.Popup_Setup;

import com.ace.Assist.AceHelper;
import com.ace.Assist.U;
import com.ace.Framework.NetworkStatus;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.ace.Framework.ToastMessage;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.AppSet;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import java.util.Calendar;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class Popup_메뉴 extends Popup_Base {

	/**
	 * These references are copied from S once, when the field is initialised, and are not read
	 * from S again later.
	 */
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameState = S.G;
	U utils = S.U;

	CCSprite m_sprite팝업, m_sprite게임, m_sprite자동치기; 
	CCNode m_node게임업데이트, m_node구글저장, m_node리더보드, m_node업적, m_node통계;
	CCNode m_node효과음, m_node속도, m_node배경, m_node알림, m_node미션, m_node조커, m_node2장폭탄, m_node피뺏기;
	CCNode m_node게임더보기, m_node게임공유;
	CCLabel m_label게임업데이트, m_label구글저장, m_label효과음, m_label속도, m_label배경, m_label알림, m_label미션, m_label조커, m_label2장폭탄, m_label피뺏기;
	
	boolean m_b업데이트;
	/**
	 * Both versions are parsed to int so fn_버전체크 can compare them numerically.
	 */
	int m_i최신버전, m_i현재버전;

	public Popup_메뉴(PopupListener listener ) {
		super( 0, 0, listener );

		m_sprite팝업 = MakeSprite( "popup/pop_box5.png" );		
		m_sprite게임 = MakeSprite( "popup/pop_btn35.png" );
		m_sprite자동치기 = MakeSprite( "popup/pop_btn36.png" );		

		// Rows are invisible hit areas the full 480 width of the popup. Their heights (44, 36, 32)
		// match the row spacing used when they are attached below.
		m_node게임업데이트 = MakeNode( 480.0f, 44.0f );
		m_node구글저장 = MakeNode( 480.0f, 44.0f );
		m_node리더보드 = MakeNode( 480.0f, 36.f );
		m_node업적 = MakeNode( 480.0f, 36.f );
		m_node통계 = MakeNode( 480.0f, 36.f );
		m_node효과음 = MakeNode( 480.0f, 32.0f );
		m_node속도 = MakeNode( 480.0f, 32.0f );
		m_node배경 = MakeNode( 480.0f, 32.0f );
		m_node알림 = MakeNode( 480.0f, 32.0f );
		m_node미션 = MakeNode( 480.0f, 32.0f );
		m_node조커 = MakeNode( 480.0f, 32.0f );
		m_node2장폭탄 = MakeNode( 480.0f, 32.0f );
		m_node피뺏기 = MakeNode( 480.0f, 32.0f );
		m_node게임더보기 = MakeNode( 480.0f, 36.0f );
		m_node게임공유 = MakeNode( 480.0f, 36.0f );


		// Every value label starts empty. The check methods called at the end of the constructor
		// set its text.
		m_label게임업데이트 = MakeLabel( "", 240, 22, RIGHT, 18, ccc3(160, 160, 160) );
		m_label구글저장 = MakeLabel( "", 240, 22, RIGHT, 18, ccc3(160, 160, 160) );
		m_label효과음 = MakeLabel( "", 240, 22, RIGHT, 18, ccc3(160, 160, 160) );
		m_label속도 = MakeLabel( "", 240, 22, RIGHT, 18, ccc3(160, 160, 160) );
		m_label배경 = MakeLabel( "", 240, 22, RIGHT, 18, ccc3(160, 160, 160) );
		m_label알림 = MakeLabel( "", 240, 22, RIGHT, 18, ccc3(160, 160, 160) );
		m_label미션 = MakeLabel( "", 240, 22, RIGHT, 18, ccc3(160, 160, 160) );
		m_label조커 = MakeLabel( "", 240, 22, RIGHT, 18, ccc3(160, 160, 160) );
		m_label2장폭탄 = MakeLabel( "", 240, 22, RIGHT, 18, ccc3(160, 160, 160) );
		m_label피뺏기 = MakeLabel( "", 240, 22, RIGHT, 18, ccc3(160, 160, 160) );

		
		// The popup starts at x -480, one popup width to the left. onEnter moves it in, and
		// fn_ClosesAction moves it back to -480.
		AddChild( this, m_sprite팝업, -480, 0 );

		AddChild( m_sprite팝업, m_sprite게임, 6, 38 );
		AddChild( m_sprite팝업, MakeLabel( "메뉴", 208, 40, CENTER, 36, ccBLACK3 ), 136, 38 );
		AddChild( m_sprite팝업, m_sprite자동치기, 360, 38 );


		// The y offsets follow the row heights within a group, for example 384, 418, 452, 486 step
		// by 34. Larger jumps such as 164 to 232 separate the groups.
		AddChild( m_sprite팝업, m_node게임업데이트, 0, 130 ); 
		AddChild( m_sprite팝업, m_node구글저장, 0, 164 ); 
		AddChild( m_sprite팝업, m_node리더보드, 0, 232 ); 
		AddChild( m_sprite팝업, m_node업적, 0, 270 ); 
		AddChild( m_sprite팝업, m_node통계, 0, 308 ); 
		AddChild( m_sprite팝업, m_node효과음, 0, 384 ); 
		AddChild( m_sprite팝업, m_node속도, 0, 418 ); 
		AddChild( m_sprite팝업, m_node배경, 0, 452 ); 
		AddChild( m_sprite팝업, m_node알림, 0, 486 ); 
		AddChild( m_sprite팝업, m_node미션, 0, 558 ); 
		AddChild( m_sprite팝업, m_node조커, 0, 592 ); 
		AddChild( m_sprite팝업, m_node2장폭탄, 0, 626 ); 
		AddChild( m_sprite팝업, m_node피뺏기, 0, 660 ); 
		AddChild( m_sprite팝업, m_node게임더보기, 0, 694 ); 
		AddChild( m_sprite팝업, m_node게임공유, 0, 732 ); 


		// Labels sit at x 210 and are 240 wide with right alignment, so every value ends at the
		// same right edge beside its row.
		AddChild( m_sprite팝업, m_label게임업데이트, 210, 150 );
		AddChild( m_sprite팝업, m_label구글저장, 210, 196 );
		AddChild( m_sprite팝업, m_label효과음,  210, 388 ); 
		AddChild( m_sprite팝업, m_label속도,    210, 422 ); 
		AddChild( m_sprite팝업, m_label배경,    210, 456 ); 
		AddChild( m_sprite팝업, m_label알림,    210, 490 ); 
		AddChild( m_sprite팝업, m_label미션,    210, 564 ); 
		AddChild( m_sprite팝업, m_label조커,    210, 598 ); 
		AddChild( m_sprite팝업, m_label2장폭탄, 210, 632 ); 
		AddChild( m_sprite팝업, m_label피뺏기,  210, 666 );

		// All labels are filled once here. After this, only the label whose sub-popup completed is
		// refreshed, and onResume refreshes only the version label.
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

	@Override
	public void onEnter() {
		super.onEnter();		
		// Slides the popup from its off-screen start to (0, 800) over 0.2 seconds.
		m_sprite팝업.runAction( CCMoveTo.action( 0.2f, 0, 800 ) );
  	}
	
	@Override
	public void onPause() {

	}

	@Override
	public void onKeyBack() {
		fn_ClosesAction();
	}

	/**
	 * Only the version label is refreshed on resume. The other labels keep the values they were
	 * last given.
	 */
	@Override
	public void onResume() {
		fn_버전체크();	
	}

	@Override
	public void onTouchDown(float x, float y) {
		// The checks run in a fixed order and each returns, so a press plays at most one sound or
		// effect, even where hit areas overlap.
		super.onTouchDown(x, y);
				
		// The two header buttons get the pressed-look effect. The rows below only play the button
		// sound.
		if( TouchDownCheck(m_sprite게임, x, y) ) {	
			ButtonDownEffect( m_sprite게임 , true );
			return;
		}
		if( TouchDownCheck(m_sprite자동치기, x, y) ) {	
			ButtonDownEffect( m_sprite자동치기 , true );
			return;
		}
		if( TouchDownCheck(m_node게임업데이트, x, y) ) {	
			SoundPlayManager.fn_버튼();
			return;
		}
		if( TouchDownCheck(m_node구글저장, x, y) ) {	
			SoundPlayManager.fn_버튼();
			return;
		}
		if( TouchDownCheck(m_node리더보드, x, y) ) {
			SoundPlayManager.fn_버튼();
			return;
		}
		if( TouchDownCheck(m_node업적, x, y) ) {	
			SoundPlayManager.fn_버튼();
			return;
		}
		if( TouchDownCheck(m_node통계, x, y) ) {	
			SoundPlayManager.fn_버튼();
			return;
		}
		if( TouchDownCheck(m_node효과음, x, y) ) {
			SoundPlayManager.fn_버튼();
			return;
		}
		if( TouchDownCheck(m_node속도, x, y) ) {
			SoundPlayManager.fn_버튼();
			return;
		}
		if( TouchDownCheck(m_node배경, x, y) ) {
			SoundPlayManager.fn_버튼();
			return;
		}
		if( TouchDownCheck(m_node알림, x, y) ) {
			SoundPlayManager.fn_버튼();
			return;
		}
		if( TouchDownCheck(m_node미션, x, y) ) {
			SoundPlayManager.fn_버튼();
			return;
		}
		if( TouchDownCheck(m_node조커, x, y) ) {
			SoundPlayManager.fn_버튼();
			return;
		}
		if( TouchDownCheck(m_node2장폭탄, x, y) ) {
			SoundPlayManager.fn_버튼();
			return;
		}
		if( TouchDownCheck(m_node피뺏기, x, y) ) {
			SoundPlayManager.fn_버튼();
			return;
		}
		if( TouchDownCheck(m_node게임더보기, x, y) ) {
			SoundPlayManager.fn_버튼();
			return;
		}
		if( TouchDownCheck(m_node게임공유, x, y) ) {
			SoundPlayManager.fn_버튼();
			return;
		}
	
	}

	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);

		if( TouchUpCheck(m_sprite게임, x, y) ) {				
					
			// m_iButton is set before closing so the listener's onComplete receives BUTTON_NO. The
			// other header button reports BUTTON_SPECIAL, and the caller decides what each value
			// means.
			m_iButton = Popup.BUTTON_NO;
			fn_ClosesAction();
			return;
		}
		if( TouchUpCheck(m_sprite자동치기, x, y) ) {				
			m_iButton = Popup.BUTTON_SPECIAL;
			fn_ClosesAction();
			return;
		}
		if( TouchUpCheck(m_node게임업데이트, x, y) ) {					
			// Opens the app's store listing page through the utility's browser call. The menu
			// stays open.
			utils.CallWebBrowser( "market://details?id=com.example.gostop_basic" );	
			return; 
		}
		if( TouchUpCheck(m_node구글저장, x, y) ) {						
			
			// Connectivity is checked first. When offline, only a toast is shown and no login or
			// popup follows.
			if( NetworkStatus.isConnected(S.MainActivity) == false  ) {
				ToastMessage.Show( "네트워크 연결이 필요합니다." );
				
			} else {

				// When signed in, the backup popup's YES saves through fn_세이브파일저장(1) and SPECIAL
				// loads saved games. When not signed in, only the login is started, and the user
				// must tap the row again afterwards.
				if( MainActivity.isGoogleLogin() ) {

					Popup.Show( new Popup_구글저장( new PopupListener() {						 
						@Override
						public void onComplete( Popup_Base sender, int iButton ) {	
							if( iButton == Popup.BUTTON_YES )  {
								gameState.fn_세이브파일저장( 1 );

							} else if( iButton == Popup.BUTTON_SPECIAL ) {
								MainActivity.SavedGamesLoad();
							}
						}
					} ) );

				} else {
					MainActivity.GoogleLogin();
				}				

			}
			return;
		}
		if( TouchUpCheck(m_node리더보드, x, y) ) {					
			MainActivity.ShowLeaderBoard( 0 );	
			return; 
		}
		if( TouchUpCheck(m_node업적, x, y) ) {
			MainActivity.ShowAchievement();
			return; 
		}
		if( TouchUpCheck(m_node통계, x, y) ) {
			// The statistics popup gets a null listener, so nothing in this menu is refreshed when
			// it closes.
			Popup.ShowNoSound( new Popup_통계( null ) );
			return;
		}
		if( TouchUpCheck(m_node효과음, x, y) ) {			
			// The listener ignores iButton and simply re-reads the sound setting, whichever way
			// the popup was closed.
			Popup.Show( new Popup_효과음( new PopupListener() {						 
				@Override
				public void onComplete( Popup_Base sender, int iButton ) {							
					fn_효과음체크();
				}
			} ) );
			return; 
		}
		if( TouchUpCheck(m_node속도, x, y) ) {					
			Popup.Show( new Popup_게임속도( new PopupListener() {						 
				@Override
				public void onComplete( Popup_Base sender, int iButton ) {
					fn_속도체크();
				}
			} ) );
			return; 
		}
		if( TouchUpCheck(m_node배경, x, y) ) {					
			
			// The current background is captured before the popup opens so onComplete can tell
			// whether it actually changed.
			final int 배경 = gameState.m_i배경설정;
			
			Popup.Show( new Popup_게임배경( new PopupListener() {						 
				@Override
				public void onComplete( Popup_Base sender, int iButton ) {
					
					// The scene is redrawn only on a real change. Closing without picking a
					// different background leaves the game screen untouched.
					if( 배경 != gameState.m_i배경설정 ) {

						fn_배경체크();
						gameState.m_게임백그라운드.fn_배경이미지변경();
						gameState.m_게임백그라운드.fn_턴색상변경( gameState.m_i현재턴유저 );
						// The pause button image name embeds the setting number. For example,
						// setting 3 gives "badak/btn_pause3.png".
						ChangeSpriteTexture(gameState.m_GameScene.m_sprite일시정지, String.format( "badak/btn_pause%d.png", gameState.m_i배경설정 ) );						
					}
				}
			} ) );
			return; 
		}
		if( TouchUpCheck(m_node알림, x, y) ) {					
			Popup.Show( new Popup_알림( new PopupListener() {						 
				@Override
				public void onComplete( Popup_Base sender, int iButton ) {							
					fn_알림체크();	
				}
			} ) );			
			return; 
		}
		if( TouchUpCheck(m_node미션, x, y) ) {					
			Popup.Show( new Popup_미션( new PopupListener() {						 
				@Override
				public void onComplete( Popup_Base sender, int iButton ) {							
					fn_미션체크();
				}
			} ) );			
			return; 
		}
		if( TouchUpCheck(m_node조커, x, y) ) {					
			Popup.Show( new Popup_조커( new PopupListener() {						 
				@Override
				public void onComplete( Popup_Base sender, int iButton ) {							
					fn_조커체크();	
				}
			} ) );			
			return; 
		}
		if( TouchUpCheck(m_node2장폭탄, x, y) ) {					
			Popup.Show( new Popup_2장폭탄( new PopupListener() {						 
				@Override
				public void onComplete( Popup_Base sender, int iButton ) {							
					fn_2장폭탄체크();	
				}
			} ) );			
			return; 
		}
		if( TouchUpCheck(m_node피뺏기, x, y) ) {					
			Popup.Show( new Popup_피뺏기( new PopupListener() {						 
				@Override
				public void onComplete( Popup_Base sender, int iButton ) {							
					fn_피뺏기체크();		
				}
			} ) );			
			return; 
		}
		if( TouchUpCheck(m_node게임더보기, x, y) ) {					
			utils.CallWebBrowser( "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID" );	
			return; 
		}
		if( TouchUpCheck(m_node게임공유, x, y) ) {					

			// The share flag is set on AceHelper before the share sheet is launched.
			AceHelper.m_bShare = true;
			
			String strShare;
			// The store link is appended after a newline through %s.
			strShare = String.format( "고스톱! 은 정말 재미있어요!\n%s", "https://play.google.com/store/apps/details?id=com.example.gostop_basic" );

			utils.Share( MainActivity, "공유하기", strShare );				
			
			return; 
		}
	
	}

	public void fn_ClosesAction() {
		// CCCallFunc finds "onClose" by name once the 0.2-second move to (-480, 800) finishes.
		// Renaming that method would stop the popup from closing.
		m_sprite팝업.runAction( CCSequence.actions( CCMoveTo.action( 0.2f, -480, 800 ),  CCCallFunc.action( this, "onClose" )  ) );
	}

	public void fn_버전체크() {
		
		try {			
			// Both versions default to 150, so without a newer value from AppSet no update is
			// reported.
			m_i최신버전 = Integer.parseInt( "150" );		
			m_i현재버전 = Integer.parseInt( "150" );
						
			// Only when AppSet's m_b공지설정 is true is the latest version replaced by AppSet's 버전
			// string. For example, "151" gives 151 > 150, which sets m_b업데이트 and selects the "업데이트
			// 가능" text.
			if( AppSet.GetInstance().m_b공지설정 ) {				
				m_i최신버전 = Integer.parseInt( AppSet.GetInstance().버전 );						
			}
			
		} catch( Exception e ) {
			// If parsing fails, for example on a non-numeric 버전, both values are reset to 150, so
			// the result falls to the no-update branch.
			m_i최신버전 = Integer.parseInt( "150" );					
			m_i현재버전 = Integer.parseInt( "150" );
			e.printStackTrace();
		}

		if( m_i최신버전 > m_i현재버전 ) {
			m_b업데이트 = true;
			m_label게임업데이트.setString( String.format( "업데이트 가능(v%s)", "150" ) );
		} else {
			m_b업데이트 = false;
			m_label게임업데이트.setString( String.format( "최신버전입니다(v%s)", "150" ) );
		}
	}

	public void fn_백업시간체크() {
		// A zero or negative time means no backup has been recorded, and the label keeps its empty
		// text.
		if( gameState.m_l구글저장시간 > 0 ) 
			m_label구글저장.setString( GetTimeString(gameState.m_l구글저장시간) );	
	}


	/**
	 * Formats a millisecond timestamp in the device's default time zone as "yyyy.MM.dd HH:mm:ss".
	 * Calendar.MONTH is zero-based, so month index 2 is printed as 03.
	 */
	public String GetTimeString( long l시간 ) {

		String  result;
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis( l시간 );

		result = String.format( "%04d.%02d.%02d %02d:%02d:%02d",
				c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), 
				c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND) );

		return result;
	}

	public void fn_효과음체크() {

		// Music mode is shown only while sound is also on. With sound off, the label reads "끔"
		// whatever the music mode flag is.
		if( AceHelper.m_bSound && gameState.m_b음악감상모드 ) {
			m_label효과음.setString( "음악감상 모드" );	
		} else if( AceHelper.m_bSound )
			m_label효과음.setString( "켬" );	
		else
			m_label효과음.setString( "끔" );	
	}

	public void fn_속도체크() {

		// Speeds 4, 3 and 2 get their own text. Any other value, including 1, 0 or anything above
		// 4, falls through to "느림".
		if( AceHelper.m_iGameSpeed == 4 )
			m_label속도.setString( "초고속" );	
		else if( AceHelper.m_iGameSpeed == 3 )
			m_label속도.setString( "빠름" );	
		else if( AceHelper.m_iGameSpeed == 2 )
			m_label속도.setString( "보통" );	
		else
			m_label속도.setString( "느림" );

	}

	public void fn_배경체크() {

		// Only settings 1 to 5 set text. Any other value leaves the label's previous text, which
		// is empty on first display.
		switch(gameState.m_i배경설정) {

		case 1: m_label배경.setString( "그린" );	break;
		case 2: m_label배경.setString( "블루" );	break;
		case 3: m_label배경.setString( "레드" );	break;
		case 4: m_label배경.setString( "그레이" );	break;
		case 5: m_label배경.setString( "부드러운 모포" );	break;
		}

	}

	public void fn_알림체크() {


		if( AceHelper.m_bMessageAlarm )
			m_label알림.setString( "켬" );	
		else
			m_label알림.setString( "끔" );	
	}

	public void fn_미션체크() {


		if( gameState.m_b미션룰 )
			m_label미션.setString( "켬" );	
		else
			m_label미션.setString( "끔" );	
	}

	public void fn_조커체크() {

		// Counts 0 to 3 set text, and counts 1 and 2 share a label. Any other count leaves the
		// previous text in place.
		switch( gameState.m_i조커개수 ) {

		case 0: m_label조커.setString( "없음" );	break;
		case 1: m_label조커.setString( "쌍피2" );	break;
		case 2: m_label조커.setString( "쌍피2" );	break;
		case 3: m_label조커.setString( "쌍피2, 쓰리피1" );	break;		
		}

	}
	
	public void fn_2장폭탄체크() {


		if( gameState.m_b2장폭탄 )
			m_label2장폭탄.setString( "허용" );	
		else
			m_label2장폭탄.setString( "없음" );	
	}
	
	public void fn_피뺏기체크() {


		// Either flag being true selects the allowed text. The "없음" text appears only when both
		// flags are false.
		if( gameState.m_b쪽피뺏기 )
			m_label피뺏기.setString( "쪽/조커 시 허용" );	
		else if( gameState.m_b조커피뺏기 )
			m_label피뺏기.setString( "쪽/조커 시 허용" );	
		else
			m_label피뺏기.setString( "쪽/조커 시 없음" );	
	}
	
}
