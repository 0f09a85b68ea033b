/*
 * Runs one game screen from title to result, driven by shared state in gameData (S.G) and the
 * GameMain instance it updates every frame. After the title popup, fn_게임시작 resumes a saved game or
 * sets up a new one, and fn_패돌리기 starts the deal. When the game calls fn_게임종료, the result is
 * scored in fn_게임결과계산, logged to leaderboards and achievements, and shown in a popup. A chain of
 * popup and ad callbacks then leads back to fn_게임시작, so each game ends by starting the next. Touch
 * and back-key handlers switch between manual play and auto mode, which hides the menu and auto
 * buttons behind an overlay with a cancel button.
 */
package com.braterix.Scene;

import com.ace.Assist.AceHelper;
import com.ace.Assist.U;
import com.ace.Framework.Effect;
import com.ace.Framework.Listener;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.ace.Framework.Scene_Base;
import com.ace.Framework.Timer;
import com.ace.Framework.ToastMessage;
import com.ace.Manager.Cocos2dManager;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Effect.Effect_딜레이;
import com.braterix.Game.GameMain;
import com.braterix.Game.GameManager;
import com.braterix.Manager.Manager_프리로드;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;
import com.braterix.Popup.Popup_공유;
import com.braterix.Popup.Popup_리뷰;
import com.braterix.Popup.Popup_타이틀;
import com.braterix.Popup_Effect.Popup_Effect_나가리;
import com.braterix.Popup_Effect.Popup_Effect_나가리알림;
import com.braterix.Popup_Effect.Popup_Effect_인사말;
import com.braterix.Popup_Effect.Popup_Effect_전판획득금액;
import com.braterix.Popup_Game.Popup_게임결과;
import com.braterix.Popup_Game.Popup_게임목표;
import com.braterix.Popup_Game.Popup_대박미션;
import com.braterix.Popup_Game.Popup_레벨업;
import com.braterix.Popup_Game.Popup_미션;
import com.braterix.Popup_Game.Popup_유저파산;
import com.braterix.Popup_Setup.Popup_게임종료;
import com.braterix.Popup_Setup.Popup_설정;
import com.braterix.gostop_basic.R;
import com.dalrilio.ads.AdsListener;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Scene_게임 extends Scene_Base {
	
	/**
	 * These references are read from the static holder S when the scene is constructed, so they
	 * must be set before the scene is created.
	 */
	AppStartActivity 		MainActivity = S.MainActivity;
    SceneManager    		SceneManager = S.SceneManager;
    G         				gameData = S.G;
    U 						utils = S.U;
    
	/**
	 * Measures play time for the current game; fn_게임종료 adds it to the stored totals, and pausing
	 * the scene or opening the menu pauses it.
	 */
	Timer					m_Timer = new Timer();
    /**
     * Set by onPause and cleared by onResume or fn_게임새로하기; while true, onUpdate does not advance
     * the background or GameMain.
     */
    boolean					m_bPause;

    public GameMain         m_GameMain = new GameMain();
    
    /**
     * Created lazily in fn_손가락표시, so it stays null until the first hint; hide_finger checks it
     * before touching either finger sprite.
     */
    CCSprite				m_sprite손가락;
    CCSprite				m_sprite손가락텍스트;
    
    public CCLabel 			m_label미션알림, m_label미션배수;
    
	//일시정지
	public CCSprite			m_sprite일시정지;
	public CCSprite			m_spriteAuto;
	public CCSprite			m_sprite미션알림;
	
	//자동치기 배경가리기용 레이어
	CCColorLayer			m_layer자동치기 		= MakeColorLayer(ccBLACK4, 960, 1480, 50);;
	CCSprite				m_sprite자동치기취소;
	
	/**
	 * Button sprites are created here but only attached to the scene in onInit.
	 */
	public Scene_게임() {
		m_sprite일시정지     	= MakeSprite("badak/btn_menu.png");
		m_spriteAuto			= MakeSprite("badak/btn_auto.png");
		m_sprite미션알림	 		= MakeSprite("badak/mission_box2.png");
		
		m_sprite자동치기취소 	= MakeSprite("popup/pop_btn28.png"); 
	}
	
	@Override
	public void onInit() {
		
		gameData.m_b터치입력가능 = false;
		
		Manager_프리로드.LoadGameSprite();
		
		// The scene registers itself in gameData before m_GameMain.Init(this), so anything reading
		// gameData.m_GameScene during that init sees this scene.
		gameData.m_GameScene = this;
		
		m_GameMain.Init(this);
		
    	AddChild(				this, gameData.m_게임백그라운드);
    	AddChildCenter(			this, m_sprite일시정지, 470, 874);
    	AddChildCenter(			this, m_spriteAuto, 470, 960);
    	AddChild(				this, gameData.m_카드매니저);
    	// Nodes are added in drawing order; the overlay comes after the card manager so it draws
    	// over the cards, and the cancel button and game bar draw over the overlay.
    	AddChild(				this, m_layer자동치기, 0, 60);
    	
    	AddChild(				this, m_sprite자동치기취소, 272, 620);
    	AddChild(				this, m_sprite미션알림, 672, 1012).setVisible(false);
    	
    	AddChild(				this, gameData.m_게임바);	
		
    	m_layer자동치기.setVisible(false);
    	m_sprite자동치기취소.setVisible(false);
	}
	
	@Override
	public void onEnter() {
		super.onEnter();
		
		// The title popup always runs first; only the very first game (m_i총게임수 == 0) also shows
		// the goal popup before the game starts.
		Popup.ShowNoSound(new Popup_타이틀(new PopupListener() {
			@Override
			public void onComplete(Popup_Base popup, int result) {
				if(gameData.m_i총게임수 == 0) {
					Popup.Show(new Popup_게임목표(new PopupListener() {
						@Override
						public void onComplete(Popup_Base popup, int result) {
							fn_게임시작();
						}
					}));
				} else {
					fn_게임시작();
				}
			}
		}));
	}
	
	@Override
	public void onExit() {
		super.onExit();
	}
	
	@Override
	public void onDestroy() {
		// The background and card manager are held in gameData rather than owned by this scene, so
		// they are detached with cleanup false instead of being destroyed.
		Manager_프리로드.UnloadGameSprite();
		
		removeChild(gameData.m_게임백그라운드, false);
		removeChild(gameData.m_카드매니저, false);
	}
	
	@Override
	public void onPause() {
		// The guards make pause and resume idempotent, so a repeated onPause does not pause the
		// timer twice.
		if(m_bPause) {return;}
		m_bPause = true;
		m_Timer.Pause();
	}
	
	@Override
	public void onResume() {
		if(!m_bPause) {return;}
		m_bPause = false;
		m_Timer.Resume();
	}

    @Override
    public void onUpdate(float dt) {
    	super.onUpdate(dt);

    	if(m_bPause) {return;}
    	
    	gameData.m_게임백그라운드.Update();
    	m_GameMain.Update();
    }

    @Override
    public void onKeyBack() {
    	
    	// While touch input is off, the back key never opens the exit dialog; it only cancels auto
    	// mode if auto mode is on, and is otherwise ignored.
    	if(!gameData.m_b터치입력가능) {
    		if(S.G.m_b자동치기 == true) {
    			gameData.m_b자동치기 = false;
    			
    			// The two buttons are shown again by fn_자동치기오프 below; scaling them from 0 up to
    			// 1.2 and back to 1.0 makes them pop in over 0.5 seconds.
    			m_sprite일시정지.setScale(0.0f);
    			m_sprite일시정지.runAction(CCSequence.actions(
    					CCScaleTo.action(0.3f, 1.2f),
    					CCScaleTo.action(0.2f, 1.0f)));
    			
    			m_spriteAuto.setScale(0.0f);
    			m_spriteAuto.runAction(CCSequence.actions(
    					CCScaleTo.action(0.3f, 1.2f),
    					CCScaleTo.action(0.2f, 1.0f)));
    			
    			fn_자동치기오프();
    			
    			ToastMessage.Show("자동치기가 취소되었습니다.");
    		}
    		return;
    	}
    	
    	fn_나가기();
    }

    @Override
    public void onTouchDown(float x, float y) {
    	super.onTouchDown(x, y);

    	// In auto mode with touch input off, only the cancel button reacts; every other touch is
    	// swallowed here.
    	if(!S.G.m_b터치입력가능 && S.G.m_b자동치기) {
    		if(m_sprite자동치기취소.getVisible() && TouchDownCheck(m_sprite자동치기취소, x, y)) {
    			ButtonDownEffect(m_sprite자동치기취소, true);
    		}
    		return;
    	}
    	
	    // A press on a closed card in the player's slot is checked only on the player's turn
	    // (m_i현재턴유저 == 1). It takes precedence over the buttons and also hides the finger hint.
	    if(gameData.m_i현재턴유저 == 1) {
	    	
		   	int 	nIndex;
		   	if((nIndex=gameData.m_카드매니저.m_UserClosedSlot.TouchCheck(x, y)) > -1) {
		   		ButtonDownEffect(gameData.m_카드매니저.m_UserClosedSlot.GetCardReference(nIndex), R.raw.eff_card_select);
	   			hide_finger();
		   		return;
		   	}   
    	}
    	
	   	if(m_sprite일시정지.getVisible() && TouchDownCheck(m_sprite일시정지, x, y)) {
	   		ButtonDownEffect(m_sprite일시정지, false);
	    	return;
	   	}
	   	
	   	if(m_spriteAuto.getVisible() && TouchDownCheck(m_spriteAuto, x, y)) {
	   		ButtonDownEffect(m_spriteAuto, false);
	    	return;
	   	}
	   	
    }
    
    public void hide_finger() {
    	if(m_sprite손가락 != null) {
    		m_sprite손가락.stopAllActions();
    		m_sprite손가락.setVisible(false);
    		
    		m_sprite손가락텍스트.setVisible(false);
    	}
    }

    @Override
    public void onTouchUp(float x, float y) {
    	super.onTouchUp(x, y);

    	// This mirrors onTouchDown: in auto mode only a release on the cancel button counts, and
    	// it runs the same cancel sequence as onKeyBack.
    	if(!S.G.m_b터치입력가능 && S.G.m_b자동치기) {
    		if(m_sprite자동치기취소.getVisible() && TouchUpCheck(m_sprite자동치기취소, x, y)) {
    			gameData.m_b자동치기 = false;
    			
    			m_sprite일시정지.setScale(0.0f);
    			m_sprite일시정지.runAction(CCSequence.actions(
    					CCScaleTo.action(0.3f, 1.2f),
    					CCScaleTo.action(0.2f, 1.0f)));
    			
    			m_spriteAuto.setScale(0.0f);
    			m_spriteAuto.runAction(CCSequence.actions(
    					CCScaleTo.action(0.3f, 1.2f),
    					CCScaleTo.action(0.2f, 1.0f)));
    			
    			fn_자동치기오프();
    			
    			ToastMessage.Show("자동치기가 취소되었습니다.");
    		}
    		return;
    	}
    	
    	if(gameData.m_i현재턴유저 == 1) {
    		
		   	int 	nIndex;
		   	if((nIndex=gameData.m_카드매니저.m_UserClosedSlot.TouchCheck(x, y)) > -1) {
		   		// The card is played only if the card under the release equals m_pressNode.
		   		// Otherwise control falls through to the button checks and then to the mission
		   		// popup.
		   		if(gameData.m_카드매니저.m_UserClosedSlot.GetCardReference(nIndex).equals(m_pressNode)) {
		   			gameData.m_유저게임매니저.UserCardSelect(nIndex);
		   			return;
		   		}
		   	}    
	   	}
    	
	   	if(m_sprite일시정지.getVisible() && TouchUpCheck(m_sprite일시정지, x, y)) {
    		fn_메뉴팝업();
	    	return;
	   	} 
	   	
	   	if(m_spriteAuto.getVisible() && TouchUpCheck(m_spriteAuto, x, y)) {
    		// Turning auto mode on also plays the player's current move at once, using the card
    		// index returned by ComAILevel2.
    		fn_자동치기온();
    		hide_finger();
    		gameData.m_b자동치기 = true;
    		gameData.m_유저게임매니저.UserCardSelect(gameData.m_유저게임매니저.ComAILevel2());
	    	return;
	   	}
	   	
	   	// In a mission game, any release that hit none of the controls above opens the mission
	   	// popup. The mission box is hidden while the popup is open and shown again when it closes.
	   	if(gameData.m_미션매니저.m_b미션게임) {
	   		m_sprite미션알림.setVisible(false);
    		Popup.Show(new Popup_미션(false, new PopupListener() {
				@Override
				public void onComplete(Popup_Base popup, int result) {
					m_sprite미션알림.setVisible(true);
				}
			}));
    	}
    }
    
    public void fn_게임시작() {
    	
    	// Each game starts with the manual controls shown, even if the previous game ended in auto
    	// mode.
    	fn_자동치기오프();
    	
    	// A bankrupt side forces a new game. Computer bankruptcy resets only the computer's money,
    	// while player bankruptcy resets both, and either one overrides a saved game in progress.
    	if(gameData.fn_컴파산체크()) {
			gameData.fn_컴머니초기화();
			gameData.m_b게임진행중 = false;
		}
		if(gameData.fn_유저파산체크()) {
			gameData.fn_유저머니초기화();
			gameData.fn_컴머니초기화();
			gameData.m_b게임진행중 = false;
		}
		
    	if(gameData.m_b게임진행중) {
    		fn_게임이어하기();
    	} else {
    		fn_게임새로하기();
    	}
    }
    
    /**
     * Resumes a saved game in progress. The card and game managers are not re-initialised here;
     * only the background is reset, and the turn continues for whichever side m_i현재턴유저 names.
     */
    public void fn_게임이어하기() {
    	
    	m_Timer.Start();
    	
    	gameData.m_게임백그라운드.Init();
    	
    	gameData.m_게임백그라운드.TurnStart();
    	if(gameData.m_i현재턴유저 == 1) {
    		gameData.m_유저게임매니저.UserTurnStart();
    	} else {
    		gameData.m_컴게임매니저.UserTurnStart();
    	}
    }
    
    public void fn_게임새로하기() {
    	
    	m_Timer.Start();
    	
    	//BGM 처리 =============================================================================
        SoundPlayManager.fn_게임시작();
        //======================================================================================
        
    	m_bPause = false;
    	
    	gameData.m_b게임진행중 = true;
    	gameData.m_b터치입력가능 = false;
    	gameData.m_b패리스트보기 = true;
    	gameData.m_b유저패미니뷰모드 = false;
    	gameData.m_b컴패숨기기 = false;
    	gameData.m_b총통 = false;
    	gameData.m_b쓰리뻑 = false;
    	// 9 is the value fn_게임종료 treats as no winner. It stays 9 unless the game sets a winner
    	// before ending.
    	gameData.m_i현재승리자 = 9;
    	
    	gameData.fn_복구머니기록();
    	
    	if(gameData.m_i총게임수 == 0) {
    		gameData.fn_세이브파일저장(0);
    	}
    	
    	//업적 21, 18 처리=====================================================================
    	int hour = utils.GetCurrentHour();
    	// Hours 2, 3 and 4 match the first check; only hour 6 matches the second.
    	if(hour > 1 && hour < 5) {
    		S.Achievement_2.fn_업적21_새벽2시5시사이에플레이하기();
    	} else if(hour == 6) {
    		S.Achievement_2.fn_업적18_아침6시7시사이에플레이하기();
    	}
    	
    	// The managers are initialised before CalcScale, and CalcScale runs before fn_패돌리기 reads
    	// m_유저게임매니저.m_iScaleNagari.
    	gameData.m_카드매니저.Init();
    	gameData.m_유저게임매니저.Init();
    	gameData.m_컴게임매니저.Init();
    	
    	gameData.m_유저게임매니저.CalcScale();
    	gameData.m_컴게임매니저.CalcScale();
    	
    	gameData.m_게임백그라운드.Init();
    	
    	gameData.fn_컴AI난이도세팅();
    	
    	//카드 세팅
		gameData.m_카드매니저.CardShuffle();
    	
		//대박판모드세팅
		gameData.m_b대박판 = false;
		// The 대박 round exists only under the mission rule, and then only when m_i실행후게임수 is a
		// multiple of 3 (0, 3, 6 …). That counter is increased only by scored games, so replays
		// after 나가리 keep the same count and the same result.
		if(gameData.m_b미션룰 == false) {
			fn_패돌리기();
			return;
		}
    	if(gameData.m_i실행후게임수 % 3 == 0) {
    		gameData.m_b대박판 = true;
    	}
    	if(gameData.m_b대박판 == false) {
			fn_패돌리기();
			return;
		}
		// Dealing waits for the 대박 mission popup to close.
		Popup.Show(new Popup_대박미션(new PopupListener() {
			@Override
			public void onComplete(Popup_Base popup, int result) {
				fn_패돌리기();
			}
		}));	
    }

	public void fn_패돌리기() {
		// The deal effect always starts. At most one message is shown with it, in this priority: a
		// two-part greeting for the first game of a level, then the 나가리 notice when m_iScaleNagari
		// is above 1, then the previous game's winnings when the previous game had a winner.
		m_GameMain.fn_패돌리기이펙트();	
		
		//첫판이면 인사말 출력.
		if(gameData.m_i레벨게임수 == 0) {
    		Popup.ShowNoSound(new Popup_Effect_인사말(0, null));
    		
    		// The second greeting follows the first after a 0.5 second delay.
    		Effect.Start(new Effect_딜레이(0.5f, new Listener() {
    			@Override
				public void onComplete() {
    				Popup.ShowNoSound(new Popup_Effect_인사말(1, null));
				}
    		}));
    	} else if(gameData.m_유저게임매니저.m_iScaleNagari > 1) {
	    	Popup.ShowNoSound(new Popup_Effect_나가리알림(null));
	    } else if(gameData.m_i이전승리자 != 9) {
	    	Popup.ShowNoSound(new Popup_Effect_전판획득금액(gameData.m_i이전승리자, null));	
	    }
	}
	
	public void fn_게임종료() {
		
		// The timer is stopped before its time is added to both play-time totals, so a game's time
		// is counted once.
		m_Timer.Stop();
		gameData.m_l총플레이타임 += m_Timer.GetTime();
		gameData.m_l플레이타임 += m_Timer.GetTime();
		
		// Counts games that ended in auto mode.
		if(gameData.m_b자동치기) gameData.m_i자동치기++;
		
		m_layer자동치기.setVisible(false);
		m_sprite자동치기취소.setVisible(false);
		
		// The winner is copied before branching, so the next fn_패돌리기 knows whether the last game
		// was 나가리 (9).
		gameData.m_i이전승리자 = gameData.m_i현재승리자;
		
		// A 나가리 game is not scored, counted or saved. It clears m_b게임진행중, so the fn_게임시작 call
		// after the speech bubble always begins a fresh game.
		if(gameData.m_i현재승리자 == 9) {	//나가리
			gameData.m_b게임진행중 = false;
			gameData.m_i나가리횟수 ++;
			
			//나가리 말풍선
			Popup.ShowNoSound(new Popup_Effect_나가리(new PopupListener() {
				@Override
				public void onComplete(Popup_Base popup, int result) {
					fn_게임시작();
				}
			}));
			
			return;
		}
		
		//승리,또는 3연뻑등 게임결과 계산.....
		fn_게임결과계산();
		
		gameData.m_i나가리횟수 = 0;
		gameData.m_b게임진행중 = false;
	
		// Saving happens only after fn_게임결과계산 has applied money and counters, with m_b게임진행중
		// already false.
		gameData.fn_세이브파일저장(0);
		gameData.m_게임백그라운드.GameEnd();
		
		fn_결과화면보기();
	}
	
	/**
	 * Computes the result of a finished game and writes it into gameData. It also updates money,
	 * bankruptcy flags and win, loss and streak counters, and reports records only through the
	 * three m_b최고/최다 flags.
	 */
	public void fn_게임결과계산() {
		
		gameData.m_b유저승리 = false;
		gameData.m_b컴승리 = false;
		gameData.m_b유저파산 = false;
		gameData.m_b컴파산 = false;
		
		gameData.m_b최고획득금액 = false;
		gameData.m_b최고획득점수 = false;
		gameData.m_b최다연승기록 = false;
		
		if(gameData.m_i현재승리자 == 1) {
			gameData.m_b유저승리 = true;
		} else if (gameData.m_i현재승리자 == 0){
			gameData.m_b컴승리 = true;
		}
		// The winner code becomes m_i현재게임선 for the next game.
		gameData.m_i현재게임선 = gameData.m_i현재승리자;
	
		// Whenever the player did not win, the computer's manager is chosen; it is only used when
		// someone actually won.
		GameManager	m_GameManager;
	
		if(gameData.m_b유저승리) {
			m_GameManager = gameData.m_유저게임매니저;
		} else {
			m_GameManager = gameData.m_컴게임매니저;
		}
		
		//양측 모두 승리보다 나가리 되는 경우.
		if(gameData.m_b유저승리 == false && gameData.m_b컴승리 == false) {
			gameData.m_l게임결과배수 = 1;
			gameData.m_l게임결과점수 = 0;
			gameData.m_l게임결과총점수 = 0;
			gameData.m_l게임결과획득머니 = 0;
		} else {
			//3연뻑 or 총통으로 승리한 경우 점수 처리.=====================================================
			if(gameData.m_b총통) {
				m_GameManager.m_iScore = 7;
			}
			if(gameData.m_b쓰리뻑) {
				if(m_GameManager.m_iTurnCount == 3) {
					m_GameManager.m_iScore = 21;
				} else {
					m_GameManager.m_iScore = 7;
				}
			}
			
			gameData.m_l게임결과배수 = m_GameManager.m_lScale;
			gameData.m_l게임결과점수 = m_GameManager.m_iScore;
			// For example, a score of 7 with m_lScale 2 gives a total of 14, and with m_i점당판돈 100
			// that is 1,400 won.
			gameData.m_l게임결과총점수 = m_GameManager.m_iScore * m_GameManager.m_lScale;
			gameData.m_l게임결과획득머니 = gameData.m_l게임결과총점수 * gameData.m_i점당판돈;
				
			//올인모드경우엔 상대방 모든 돈을 빼앗아 간다.
			if(gameData.m_b올인모드) {
				if( gameData.m_b유저승리) {
					gameData.m_l게임결과획득머니 = gameData.fn_Get컴머니();
				} else {
					gameData.m_l게임결과획득머니 = gameData.fn_Get유저머니();
				}
			}
		}
			
			
		// The amount is replaced by what fn_Add유저승리머니 or fn_Add컴승리머니 returns. With no winner or a
		// zero amount, nothing is transferred.
		if(gameData.m_l게임결과획득머니 > 0) {
			if(gameData.m_b유저승리) {
				gameData.m_l게임결과획득머니 = gameData.fn_Add유저승리머니(gameData.m_l게임결과획득머니);
			} else if(gameData.m_b컴승리) {
				gameData.m_l게임결과획득머니 = gameData.fn_Add컴승리머니(gameData.m_l게임결과획득머니);
			}
		}
		
		// Bankruptcy is checked only for the losing side.
		if(gameData.m_b유저승리) {
			gameData.m_b컴파산 = gameData.fn_컴파산체크();
		} else if(gameData.m_b컴승리) {
			gameData.m_b유저파산 = gameData.fn_유저파산체크();
		}
		gameData.m_i총게임수 ++;
		gameData.m_i레벨게임수 ++;
		gameData.m_i실행후게임수 ++;
		
		if(gameData.m_b유저승리) {
			gameData.m_i승리 ++;
			gameData.m_i레벨승리 ++;
			gameData.m_i연패 = 0;
			gameData.m_i연승 ++;
			
			// The streak record is updated and flagged on every new best. The money and score
			// records are always stored, but they are flagged only from the second win on, so the
			// first win does not show a record.
			if(gameData.m_i연승 > gameData.m_i최다연승) {
				gameData.m_i최다연승 = gameData.m_i연승;
				gameData.m_b최다연승기록 = true;
			}
			if(gameData.m_l게임결과획득머니 > gameData.m_l최고획득금액) {
				gameData.m_l최고획득금액 = gameData.m_l게임결과획득머니;
				if(gameData.m_i승리 > 1) {		//첫게임은 제외...
					gameData.m_b최고획득금액 = true;	
				}
			}
			
			if(gameData.m_l게임결과총점수 > gameData.m_l최고획득점수) {
				gameData.m_l최고획득점수 = gameData.m_l게임결과총점수;
				if(gameData.m_i승리 > 1) {		//첫게임은 제외...
					gameData.m_b최고획득점수 = true;
				}
			}
			
			//박카운트 증가=========================
			if(m_GameManager.m_bGwangBak) { gameData.m_i광박 ++; }
			if(m_GameManager.m_bGoBak) { gameData.m_i고박 ++; }
			if(m_GameManager.m_bMguri) { gameData.m_i멍박 ++; }
			if(m_GameManager.m_bPeeBak) { gameData.m_i피박 ++; }
			
		} else if(gameData.m_b컴승리) {
			gameData.m_i패배 ++;
			gameData.m_i레벨패배 ++;
			gameData.m_i연승 = 0;
			gameData.m_i연패 ++;
		}
	}
	
	//유저 게임결과로 처리할수 있는 구글 업적 처리.
	public void GooglePlayGameServiceLog() {
	
		MainActivity.RegisterLeaderBoard(1, gameData.m_i유저레벨);
		MainActivity.RegisterLeaderBoard(2, gameData.m_i승리);
		MainActivity.RegisterLeaderBoard(3, gameData.m_i총게임수);
		MainActivity.RegisterLeaderBoard(4, gameData.m_l최고획득금액);
		MainActivity.RegisterLeaderBoard(5, gameData.m_l최고획득점수);
		MainActivity.RegisterLeaderBoard(6, gameData.m_l최고유저머니);
		
		//이하 업적 체크 ====================================================================================
		if(gameData.m_b유저승리) {
			S.Achievement_2.fn_업적01_1승하기();
			S.Achievement_2.fn_업적04_5000냥모으기();
			S.Achievement_2.fn_업적07_5만냥모으기();
			S.Achievement_2.fn_업적08_10승하기();
			S.Achievement_2.fn_업적10_3연승하기();
			S.Achievement_2.fn_업적11_100만냥모으기();
			if(gameData.m_유저게임매니저.m_iScaleNagari > 1) {
				S.Achievement_2.fn_업적15_배판에서승리하기();
			}
			S.Achievement_2.fn_업적16_500만냥모으기();
			// Uses the time of the game that just ended, since m_Timer is restarted only at the
			// next game start.
			if(utils.GetSecondL(m_Timer.GetTime()) < 30) {
				S.Achievement_2.fn_업적17_30초내에승리하기();
			}
			if(gameData.m_b총통) {
				S.Achievement_2.fn_업적19_총통으로승리하기();
			}
			S.Achievement_2.fn_업적20_1000만냥모으기();
			S.Achievement_2.fn_업적23_1500만냥모으기();
			S.Achievement_2.fn_업적28_2000만냥모으기();
			S.Achievement_2.fn_업적30_100승하기();
			S.Achievement_2.fn_업적31_3000만냥모으기();
			S.Achievement_2.fn_업적32_10연승하기();
			S.Achievement_2.fn_업적34_4000만냥모으기();
			S.Achievement_2.fn_업적37_6000만냥모으기();
			if(gameData.m_b쓰리뻑) {
				S.Achievement_2.fn_업적39_쓰리뻑또는3연뻑하기();
			}
			S.Achievement_2.fn_업적41_1억냥모으기();
			S.Achievement_2.fn_업적43_300승하기();
			S.Achievement_2.fn_업적45_2억냥모으기();
			S.Achievement_2.fn_업적48_3억냥모으기();
			S.Achievement_2.fn_업적49_멍박3번씌우기();
			S.Achievement_2.fn_업적50_10억냥모으기();
			S.Achievement_2.fn_업적51_고박10번씌우기();
			S.Achievement_2.fn_업적52_20억냥모으기();
			S.Achievement_2.fn_업적54_100억냥모으기();
			S.Achievement_2.fn_업적56_1000승하기();
		} else {
			S.Achievement_2.fn_업적13_3연패하기();
			if(gameData.m_b유저파산) {
				S.Achievement_2.fn_업적35_파산하기();
			}
			if(gameData.m_b유저파산) {
				S.Achievement_2.fn_업적47_파산3번하기();
			}
		}
		
		//게임 플레이 업적 처리.
		S.Achievement_2.fn_업적14_자동치기로30판플레이하기();
		// m_l플레이타임 is increased in fn_게임종료 before this runs.
		if(utils.GetHour(gameData.m_l플레이타임) > 2) {
			S.Achievement_2.fn_업적33_3시간플레이하기();
		}
		S.Achievement_2.fn_업적53_1000판플레이하기();
	}
	
	/**
	 * After the result popup, the flow branches three ways: player bankruptcy, computer
	 * bankruptcy, or an interstitial ad. The next game starts only when that branch finishes.
	 */
	public void fn_결과화면보기() {
		
		GooglePlayGameServiceLog();
		
		Popup.Show(new Popup_게임결과(new PopupListener() {
			@Override
			public void onComplete(Popup_Base popup, int result) {
				if(gameData.m_b유저파산) {
					fn_유저파산();
				} else if(gameData.m_b컴파산) {
					fn_컴파산();
				} else {
					MainActivity.fn_전면광고보기(new AdsListener() {
						@Override
						public void onClosed() {
							fn_게임시작();
						}
					});
				}
			}
		}));
	}
	
	public void fn_유저파산() {
    	gameData.m_i유저파산 ++;
    	
    	// Both sides' money is reset before the popup appears, so the toast in the callback
    	// reports a level whose money is already reset.
    	gameData.fn_유저머니초기화();
    	gameData.fn_컴머니초기화();
    	
    	Popup.ShowNoSound(new Popup_유저파산(new PopupListener() {
			@Override
				public void onComplete(Popup_Base popup, int result) {
				ToastMessage.Show(String.format("레벨 %d 소지금 초기화", gameData.m_i유저레벨));
				fn_게임시작();
			}
		}));
	}
	
	public void fn_컴파산() {
    	gameData.m_i상대파산 ++;
    	
    	// The player levels up before the level-up popup, so the popup shows the new level.
    	gameData.fn_유저레벨업();
    	
    	Popup.ShowNoSound(new Popup_레벨업(new PopupListener() {
			@Override
			public void onComplete(Popup_Base popup, int result) {
				
				// At most one extra popup follows. Sharing is offered at the 3rd computer
				// bankruptcy and at every multiple of 15, and reviews at the 1st and at every
				// multiple of 10. At 30 both match, and sharing is shown because it is checked
				// first. Either popup starts the next game itself, so the ad is skipped.
				if(!AceHelper.m_bShare) {
					if(gameData.m_i상대파산 == 3 || gameData.m_i상대파산 % 15 == 0) {
						fn_공유팝업();
						return;
					}
				}
				
				if(!AceHelper.m_bReview) {
	    			if(gameData.m_i상대파산 == 1 || gameData.m_i상대파산 % 10 == 0) {
	    				fn_리뷰팝업();
	    				return;
	    			}
    			}
				
				MainActivity.fn_전면광고보기(new AdsListener() {
					@Override
					public void onClosed() {
						fn_게임시작();
					}
				});	
			}
		}));
    	
	}
	
	//공유 팝업띄우기
	public void fn_공유팝업() {
		Popup.Show(new Popup_공유(new PopupListener() {
			@Override
			public void onComplete(Popup_Base popup, int result) {
				
				// BUTTON_YES and BUTTON_SPECIAL both set m_bShare, which stops fn_컴파산 from
				// offering sharing again while it stays set; only YES opens the share sheet. Any
				// result starts the next game.
				if(result == Popup.BUTTON_YES) {
					AceHelper.m_bShare = true;
					
					String message = String.format("고스톱! 정말 재미있어요!\n%s", "https://play.google.com/store/apps/details?id=com.braterix.gostop_basic");
					utils.Share(MainActivity, "공유하기", message);
					
				} else if(result == Popup.BUTTON_SPECIAL) {
					AceHelper.m_bShare = true;
				}

				fn_게임시작();
			}
		}));
	}
	
	//리뷰팝업 띄우기
	public void fn_리뷰팝업() {
		Popup.Show(new Popup_리뷰(new PopupListener() {
			@Override
			public void onComplete(Popup_Base popup, int result) {
				// The same rule as in fn_공유팝업: both buttons set m_bReview, and only YES opens the
				// store page.
				if(result == Popup.BUTTON_YES) {
					AceHelper.m_bReview = true;
					utils.CallWebBrowser("market://details?id=com.braterix.gostop_basic");
					
				} else if(result == Popup.BUTTON_SPECIAL) {
					AceHelper.m_bReview = true;
				}
				
				fn_게임시작();
			}
		}));
		
	}
	
	//메뉴팝업 띄우기 (자동치기 누를경우 BUTTON_SPECIAL 값을 반환한다.)
	public void fn_메뉴팝업() {
		// The timer is paused while the settings popup is open, so time spent in the menu does not
		// count as play time.
		m_Timer.Pause();
		
		Cocos2dManager.FONT_FILE = "font/font.ttf" ;
		Popup.ShowNoSound(new Popup_설정(new PopupListener() {
			@Override
			public void onComplete(Popup_Base popup, int result) {
				
				m_Timer.Resume();
				Cocos2dManager.FONT_FILE = "font/font.ttf" ;
				
				// Choosing auto in the menu runs the same steps as the auto button in onTouchUp,
				// including playing the current move at once.
				if(result == Popup.BUTTON_SPECIAL) {
					fn_자동치기온();
					hide_finger();
					gameData.m_b자동치기 = true;
    				gameData.m_유저게임매니저.UserCardSelect(gameData.m_유저게임매니저.ComAILevel2());
				}
			}
		}));
	}
	
	//자동치기 on
	public void fn_자동치기온() {
		m_sprite일시정지.setVisible(false);
		m_spriteAuto.setVisible(false);
		
		m_layer자동치기.setVisible(true);
    	m_sprite자동치기취소.setVisible(true);	
	}
	
	//자동치기 off
	public void fn_자동치기오프() {
		m_sprite일시정지.setVisible(true);
		m_spriteAuto.setVisible(true);
		
		m_layer자동치기.setVisible(false);
    	m_sprite자동치기취소.setVisible(false);	
	}
	
	//손가락 안내 표시
	public void fn_손가락표시() {
		
		// The finger hint is shown only while m_i미션게임수 is at most 1. Its sprites are created once
		// and reused, and shown again after hide_finger.
		if(gameData.m_i미션게임수 > 1) return;
		
		// The two sprites are always created together, which is why hide_finger only checks the
		// first one for null.
		if(m_sprite손가락 == null) {
			
			m_sprite손가락 = MakeSprite("badak/finger.png");
			m_sprite손가락텍스트 = MakeSprite("badak/finger_text.png");
			
			AddChildCenter(this, m_sprite손가락, 684, 1160); 
	    	AddChild(this, m_sprite손가락텍스트, 552, 1188);
		}
		m_sprite손가락.setVisible(true);
		m_sprite손가락텍스트.setVisible(true);
		
		// The hint moves back and forth between two points, taking 1.25 seconds each way, until
		// hide_finger stops all its actions.
		CCRepeatForever action = CCRepeatForever.action(CCSequence.actions(
				CCMoveTo.action(1.25f, 700, 464),
				CCMoveTo.action(1.25f, 684, 440)));
		m_sprite손가락.runAction(action);
	}
	
	//미션 알림이 세팅
	public void fn_미션알림세팅() {
		
		// The labels are created once as children of the mission box, so their positions are
		// relative to that sprite.
		if(m_label미션알림 == null) {
			Cocos2dManager.FONT_FILE = "font/font.ttf" ;
			m_label미션알림 = MakeLabel("", 208, 36, RIGHT, 28, ccWHITE3);
			m_label미션배수 = MakeLabel("", 64, 36, LEFT, 28, ccc3(252, 255, 0));
			AddChild(m_sprite미션알림, m_label미션알림, 0, 4);
			AddChild(m_sprite미션알림, m_label미션배수, 212, 4);	
			Cocos2dManager.FONT_FILE = "font/font.ttf" ;
		}
		
		// Type 3 moves both labels 52 pixels left to fit its short text and returns early; types 1
		// and 2 restore the default positions.
		if(gameData.m_미션매니저.m_i미션타입 == 3) {
			SetPosition(m_label미션알림, -52, 4);
			SetPosition(m_label미션배수, 160, 4);
			m_label미션알림.setString("무조건");
			m_label미션배수.setString(String.format("x%d", gameData.m_미션매니저.m_i유저미션배수));
			return;
		}
		
		SetPosition(m_label미션알림, 0, 4);
		SetPosition(m_label미션배수, 212, 4);
		
		if(gameData.m_미션매니저.m_i미션타입 == 2) {
			m_label미션알림.setString("미션패를 먹으면");
			m_label미션배수.setString("x2");
		} else if(gameData.m_미션매니저.m_i미션타입 == 1) {
			// Values of m_i족보미션타입 outside 1 to 8 leave the previous text, while the multiplier is
			// still updated.
			switch(gameData.m_미션매니저.m_i족보미션타입) {
			case 1:
				m_label미션알림.setString("비삼광을 모아라");
				break;
			case 2:
				m_label미션알림.setString("삼광을 모아라");
				break;
			case 3:
				m_label미션알림.setString("홍단을 모아라");
				break;
			case 4:
				m_label미션알림.setString("청단을 모아라");
				break;
			case 5:
				m_label미션알림.setString("초단을 모아라");
				break;
			case 6:
				m_label미션알림.setString("고도리를 모아라");
				break;
			case 7:
				m_label미션알림.setString("사광을 모아라");
				break;
			case 8:
				m_label미션알림.setString("오광을 모아라");
				break;
			}
			m_label미션배수.setString(String.format("x%d", gameData.m_미션매니저.m_i족보미션배수));
		}
	}
	
	public void fn_나가기() {
	   	// The app closes only on BUTTON_YES; any other result returns to the game.
	   	Popup.Show(new Popup_게임종료(new PopupListener() {
			@Override
			public void onComplete(Popup_Base popup, int result) {
				if(result == Popup.BUTTON_YES) {
					MainActivity.fn_앱종료();
				}
			}
		}));
	}
}
