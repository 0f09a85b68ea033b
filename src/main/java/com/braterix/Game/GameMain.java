/*
 * Runs one round of play from the deal to the end of the game, working on the managers held in the
 * shared G state. The flow goes from fn_패돌리기이펙트 to CheckBadakOpenedBonusCard, which repeats until
 * no bonus card is left, then to the 총통 checks for the floor, the dealer and the other side, then
 * CheckMission and GameTurnStart. After each turn GameTurnEnd runs the bak checks and
 * CheckGameOver, which either switches the turn, asks about Go/Stop, or ends the game. Most steps
 * go on inside effect or popup listeners, so the next step runs only when the previous animation
 * or dialog completes.
 */
package com.braterix.Game;

import com.ace.Assist.U;
import com.ace.Framework.Effect;
import com.ace.Framework.Listener;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Effect_Pae.Effect_바닥기리패_패뒤집기;
import com.braterix.Effect_Pae.Effect_유저손패_바닥으로_이동;
import com.braterix.Effect_Pae.Effect_패돌리기;
import com.braterix.Effect_Pae.Effect_패를_유저획득패로_이동;
import com.braterix.Manager.SoundPlayManager;
import com.braterix.Popup_Effect.Popup_Effect_고;
import com.braterix.Popup_Effect.Popup_Effect_바닥총통;
import com.braterix.Popup_Effect.Popup_Effect_스톱;
import com.braterix.Popup_Effect.Popup_Effect_총통;
import com.braterix.Popup_Game.Popup_고스톱선택;
import com.braterix.Popup_Game.Popup_미션;
import com.braterix.Popup_Game.Popup_총통선택;
import com.braterix.Scene.Scene_게임;

import org.cocos2d.types.CGPoint;

public class GameMain {
	
	/**
	 * These fields are read from S when GameMain is constructed, so a later replacement of S.G or
	 * S.U is not seen here.
	 */
	AppStartActivity MainActivity = S.MainActivity;
	G gameState = S.G;
	U utils = S.U;

	Scene_게임 m_Scene;

	MissionManager m_MissionManager;
	CardSlotManager m_CardManager;
	GameBackground m_Background; 
	GameManager m_UserGameManager;
	GameManager m_ComGameManager;
	
	public void Init( Scene_게임 s )
	{
		m_Scene = s;
		
		// Each manager is created only when G has none yet, so a later Init call reuses the same
		// instances and their state. The second GameManager argument, 1 or 0, matches the values
		// used for m_i현재턴유저 and m_i현재게임선.
		if( gameState.m_미션매니저 == null ) gameState.m_미션매니저 = new MissionManager();
		if( gameState.m_카드매니저 == null ) gameState.m_카드매니저 = new CardSlotManager();
		if( gameState.m_유저게임매니저 == null ) gameState.m_유저게임매니저 = new GameManager( m_Scene, 1 );
		if( gameState.m_컴게임매니저 == null ) gameState.m_컴게임매니저 = new GameManager( m_Scene, 0 );
		if( gameState.m_게임바 == null ) gameState.m_게임바 = new GameBar();
		if( gameState.m_게임백그라운드 == null ) gameState.m_게임백그라운드 = new GameBackground();
		
		m_MissionManager = gameState.m_미션매니저;
		m_Background = gameState.m_게임백그라운드;
		m_CardManager = gameState.m_카드매니저;
		m_UserGameManager = gameState.m_유저게임매니저;
		m_ComGameManager = gameState.m_컴게임매니저;
		
		// Reused managers may still hold an earlier scene, so both are pointed at the current one
		// on every Init.
		m_UserGameManager.SetScene( m_Scene );
		m_ComGameManager.SetScene( m_Scene );
	}
	
	public void Update()
	{
		// In mini view mode the visibility of the user's closed slot is left alone; otherwise it
		// follows m_b패리스트보기 on every update.
		if( !gameState.m_b유저패미니뷰모드 )
		{
			if( gameState.m_b패리스트보기 )
				m_CardManager.m_UserClosedSlot.setVisible( true );
			else 
				m_CardManager.m_UserClosedSlot.setVisible( false );
		}
	}
	
	
	public void fn_유저패보기세팅( boolean b )
	{
		gameState.m_b패리스트보기 = b;
		// The two flags are always set to opposite values, and ViewChange runs last so the slot
		// reads the new flags.
		if( gameState.m_b패리스트보기 )
			gameState.m_b유저패미니뷰모드 = false;
		else 
			gameState.m_b유저패미니뷰모드 = true;
		
		if( gameState.m_b패리스트보기 )
			SoundPlayManager.fn_유저손패확대();
		
		m_CardManager.m_UserClosedSlot.ViewChange();
	}
	public void fn_컴패보기세팅( boolean b )
	{
		// The hide flag is cleared and the computer's closed slot refreshed to match.
		gameState.m_b컴패숨기기 = false;
		m_CardManager.m_ComClosedSlot.ViewChange();
	}
	
	
	public void fn_패돌리기이펙트()
	{		
		// Scales are computed for both sides before the deal effect starts.
		m_UserGameManager.CalcScale();
		m_ComGameManager.CalcScale();
		
		Effect.Start( new Effect_패돌리기( new Listener(){
			public void onComplete()
			{
				// The board is set up before CheckBadakOpenedBonusCard so that the bonus search
				// and FindSlot see arranged slots and a sorted hand.
				m_Background.TurnStart();
				m_CardManager.m_BadakClosedSlot.ResetAttr();
				m_CardManager.m_BadakOpenedSlot.InitSlotCardArrange(); 		//카드오픈할 슬롯 위치조정
				m_CardManager.m_UserClosedSlot.SortCard();					//유저각 카드 소팅..
				    
				fn_컴패보기세팅( false );
				CheckBadakOpenedBonusCard(); 								//바닥오픈카드 보너스 카드 체크
					
			}
		}));
	}
	
	/**
	 * Each pass moves one bonus card from the floor's opened slot to the dealer's opened slot,
	 * flips the top card of the closed floor pile into the slot chosen by FindSlot, and then calls
	 * itself again. For example, with two bonus cards the third call finds none and moves on to
	 * CheckGameStartChongTong. The chain stops only when SearchBonusCard returns null.
	 */
	public void CheckBadakOpenedBonusCard()
	{
		Card card = m_CardManager.m_BadakOpenedSlot.SearchBonusCard();
		if( card != null )
		{
			if( gameState.m_i현재게임선 == 1 )
			{
				// The target point is taken before AddCard, so the effect flies the card to the
				// position it will take in the slot.
				CGPoint pos = gameState.m_카드매니저.m_UserOpenedSlot.GetAddCardPoint( card );
				Effect.Start( new Effect_패를_유저획득패로_이동( card, pos, new Listener(){
					public void onComplete()
					{
						m_CardManager.m_UserOpenedSlot.AddCard( card );
						final Card newCard = m_CardManager.m_BadakClosedSlot.GetCard();
			
						Effect.Start( new Effect_바닥기리패_패뒤집기( newCard, new Listener(){
							public void onComplete()
							{
								// The floor slot index is looked up only after the flip effect
								// ends, once the drawn card is shown.
								int idx = m_CardManager.m_BadakOpenedSlot.FindSlot( newCard );
								Effect.Start( new Effect_유저손패_바닥으로_이동( newCard, idx, new Listener(){
									public void onComplete()
									{
										m_CardManager.m_BadakOpenedSlot.AddCard( newCard );
										CheckBadakOpenedBonusCard();
									}
								}));
							}
						}));
					}
				}));
			}
			else
			{
				CGPoint pos = gameState.m_카드매니저.m_ComOpenedSlot.GetAddCardPoint( card );
				Effect.Start( new Effect_패를_유저획득패로_이동( card, pos, new Listener(){
					public void onComplete()
					{
						m_CardManager.m_ComOpenedSlot.AddCard( card );
						final Card newCard = m_CardManager.m_BadakClosedSlot.GetCard();
						Effect.Start( new Effect_바닥기리패_패뒤집기( newCard, new Listener(){
							public void onComplete()
							{
								int idx = m_CardManager.m_BadakOpenedSlot.FindSlot( newCard );
								Effect.Start( new Effect_유저손패_바닥으로_이동( newCard, idx, new Listener(){
									public void onComplete()
									{
										m_CardManager.m_BadakOpenedSlot.AddCard( newCard );
										CheckBadakOpenedBonusCard();
									}
								}));
							}
						}));
					}
				}));
			}
		}
		else 
		{
			CheckGameStartChongTong();
		}
	}
	
	public void CheckGameStartChongTong()
	{
		// A floor 총통 makes the dealer the winner, and ShowChongTongDlg goes straight to
		// CheckGameOver with the flags as CheckChongTong left them.
		if( CheckBadakOpenedChongTong() ) //바닥오픈 총통체크
		{
			gameState.m_i현재승리자 = gameState.m_i현재게임선;
			Popup.ShowNoSound( new Popup_Effect_바닥총통( gameState.m_i현재승리자, new PopupListener(){
				public void onComplete( Popup_Base popup, int code )
				{
					ShowChongTongDlg( 0 );
				}
			} ) );
		}
		else
			CheckChongTong1();
	}
	
	
	/**
	 * The dealer's hand is checked first here, and CheckChongTong2 then checks the other side, so
	 * each hand is checked once per round.
	 */
	public void CheckChongTong1()
	{
		// 게임선이 유저이면...
		if( gameState.m_i현재게임선 == 1 ) 
		{
			if( CheckUserClosedChongTong() )
			{
				Popup.ShowNoSound( new Popup_Effect_총통( gameState.m_i현재게임선, new PopupListener(){
					public void onComplete( Popup_Base popup, int code )
					{
						Popup.ShowNoSound( new Popup_총통선택( new PopupListener(){
							public void onComplete( Popup_Base popup, int code )
							{
								// Choosing to pass clears the 총통 flag and card number so that
								// CheckGameOver does not end the game on them later, and the
								// checks go on.
								if( code == Popup.BUTTON_YES )
								{
									m_UserGameManager.m_bChongTongPass = true;
									gameState.m_b총통 =false;
									gameState.m_i총통카드번호 = 0;
									
									CheckChongTong2();
								}
								else 
								{
									// Declining makes the user the winner, and the round ends
									// through CheckGameOver.
									gameState.m_i현재승리자 = 1;
									CheckGameOver(); //체크 게임오버
								}
							}
						} ) );
					}
				}));
					
			}
			else
				CheckChongTong2();
		}
		else 	
		{
			// The computer gets no choice: a 총통 in its hand always makes it the winner.
			if( CheckComClosedChongTong() )
			{
				gameState.m_i현재승리자 = 0;
				ShowChongTongDlg( 2 );
			}
			else
				CheckChongTong2();
		}
	}
	
	public void CheckChongTong2()
	{
		//  유저 총통체크
		if( gameState.m_i현재게임선 == 0 ) 
		{
			// Here the user is not the dealer, so a pass leads straight to CheckMission instead of
			// another check.
			if( CheckUserClosedChongTong() )
			{
				Popup.ShowNoSound( new Popup_Effect_총통( 1, new PopupListener(){
					public void onComplete( Popup_Base popup, int code )
					{
						Popup.ShowNoSound( new Popup_총통선택( new PopupListener(){
							public void onComplete( Popup_Base popup, int code )
							{
								if( code == Popup.BUTTON_YES )
								{
									m_UserGameManager.m_bChongTongPass = true;
									gameState.m_b총통 =false;
									gameState.m_i총통카드번호 = 0;
									CheckMission();
								}
								else 
								{
									gameState.m_i현재승리자 = 1;
									CheckGameOver(); //체크 게임오버
								}
							}
						} ) );
					}
				}));
			}
			else
				CheckMission();
		}
		else 	
		{
			if( CheckComClosedChongTong() )
			{
				gameState.m_i현재승리자 = 0;
				ShowChongTongDlg( 2 );
			}
			else
				CheckMission();
		}
	}
	
	
	
	public boolean CheckBadakOpenedChongTong()
	{
		// The return value of CheckChongTong is not read; the result is taken from gameState.m_b총통
		// after the call.
		gameState.m_카드매니저.m_BadakOpenedSlot.CheckChongTong();
		if( gameState.m_b총통 ==true )
		{
			return true;
		}
		else 
			return false;
	}
	
	
	//유저 손패 총통 체크
	public boolean CheckUserClosedChongTong()
	{
		return gameState.m_카드매니저.m_UserClosedSlot.CheckChongTong();
	}
	
	//컴
	public boolean CheckComClosedChongTong()
	{
		return gameState.m_카드매니저.m_ComClosedSlot.CheckChongTong();
	}
	
	
	
	public void ShowChongTongDlg( int code )
	{    		
		CheckGameOver();
	}
	
	
	public void CheckMission()
	{		
		// SetMission decides whether this round is a mission game, and only then is the mission
		// game count raised. Both branches end in GameTurnStart, and the mission branch gets there
		// only after the popup closes.
		m_MissionManager.SetMission();
		if( m_MissionManager.m_b미션게임 )
		{
			gameState.m_i미션게임수++;
			
			SoundPlayManager.fn_미션박스();
			Popup.ShowNoSound( new Popup_미션( false, new PopupListener(){
				public void onComplete( Popup_Base popup, int code )
				{
					m_MissionManager.SetCardMissionMark();
					
					m_Background.fn_미션체크( 1 );
					m_Background.fn_미션체크( 0 );

					m_Scene.fn_미션알림세팅();
					m_Scene.m_sprite미션알림.setVisible( true );
					
					m_Scene.fn_손가락표시();
					
					GameTurnStart();
				}
			} ) );
		}
		else 
		{
			GameTurnStart();
		}
	}
	
	
	
	public void GameTurnStart()
	{
		MainActivity.fn_전면광고로드체크();
		
		if( gameState.m_b자동치기 )
		{
			m_Scene.fn_자동치기온();
		}
		else 
		{
			m_Scene.fn_자동치기오프();
		}
	
		
		// The dealer always takes the first turn, and m_i현재턴유저 is set before UserTurnStart so that
		// the turn code sees the right player.
		if( gameState.m_i현재게임선 == 1 ) //유저게임 선
		{
			gameState.m_i현재턴유저 = 1;
			m_UserGameManager.UserTurnStart();
		}
		else 
		{
			gameState.m_i현재턴유저 = 0;
			m_ComGameManager.UserTurnStart();
		}
	}
	
	
	
	
	public void GameTurnEnd()
	{
		// Bak flags are recomputed only for a side with a score of 7 or more or at least one Go;
		// otherwise they keep their earlier values.
		if( m_UserGameManager.m_iScore >= 7 || m_UserGameManager.m_iGo > 0 )
		{
			CheckUserBak(); //광박 피박 체크
		}
		if( m_ComGameManager.m_iScore >= 7 ||  m_ComGameManager.m_iGo > 0  )
		{
			CheckComBak(); // 광박 피박 체크
		}
		
		CheckGameOver(); //체크 게임오버
	}
	
	
	
	public void CheckGameOver()
	{
		// The checks run in a fixed order: 총통, then three BBuk by the player whose turn it is,
		// then empty hands, then a goal reached in mid-game.
		if( gameState.m_b총통)
		{
			m_Scene.fn_게임종료();
			return;
		}
		
		if( gameState.m_i현재턴유저 == 1 && m_UserGameManager.m_iBBuk >= 3 )
		{
			// Setting m_b쓰리뻑 makes StartGameStopEffect end the game without the stop popup.
			gameState.m_b쓰리뻑 = true;
			StartGameStopEffect( 1 );
			return;
		}
		else if( gameState.m_i현재턴유저 == 0 && m_ComGameManager.m_iBBuk >= 3 )
		{
			gameState.m_b쓰리뻑 = true;
			StartGameStopEffect( 0 );
			return;
		}
		else 
		{
			int nUserCount = m_CardManager.m_UserClosedSlot.GetCardCount();
			int nComCount = m_CardManager.m_ComClosedSlot.GetCardCount();
	   
			
			// The dealer plays first, so an empty dealer hand on its own turn leaves the other
			// side one card. For example, with score 7 and goal 7 the game stops; with score 5 the
			// turn switches so the last card can be played.
			if( gameState.m_i현재턴유저 == 1 && nUserCount == 0 && gameState.m_i현재게임선 == 1 ) // 현재내턴이 내 마지막이고, 내가 이번 게임선이라면, 턴넘김.
			{
				if( m_UserGameManager.m_iScore >= m_UserGameManager.m_iGoalScore )
				{
					StartGameStopEffect( 1 );
					return;
				}
				else 
				{
					GameTurnSwitch();
				}
			}
			else if( gameState.m_i현재턴유저 == 0 && nComCount == 0 && gameState.m_i현재게임선 == 0 ) // 현재내턴이 컴 마지막이고, 컴가 이번 게임선이라면, 턴넘김.
			{
				if( m_ComGameManager.m_iScore >= m_ComGameManager.m_iGoalScore )
				{
					StartGameStopEffect( 0 );
					return;
				}
				else 
				{
					GameTurnSwitch();
				}
			}
			else if( nUserCount == 0 && nComCount == 0 )
			{
				if( gameState.m_i현재게임선 == 1 )
				{
					if( m_UserGameManager.m_iScore >= m_UserGameManager.m_iGoalScore )
					{
						StartGameStopEffect( 1 );
						return;
					}
				}
				else 
				{
					if( m_ComGameManager.m_iScore >= m_ComGameManager.m_iGoalScore )
					{
						StartGameStopEffect( 0 );
						return;
					}
				}
				
				if( gameState.m_i현재게임선 == 1 )
				{
					if( m_ComGameManager.m_iScore >= m_ComGameManager.m_iGoalScore )
					{
						StartGameStopEffect( 0 );
						return;
					}
				}
				else 
				{
					if( m_UserGameManager.m_iScore >= m_UserGameManager.m_iGoalScore )
					{
						StartGameStopEffect( 1 );
						return;
					}
				}

	
				gameState.m_i현재승리자 = 9;
				m_Scene.fn_게임종료();
				return;				
			}
			else
			{
				if( gameState.m_i현재턴유저 == 1 && m_UserGameManager.m_iScore >= m_UserGameManager.m_iGoalScore )
				{
					// In 올인 mode reaching the goal stops the game at once; otherwise the user gets
					// the Go/Stop popup.
					if( gameState.m_b올인모드 )
					{
						StartGameStopEffect( 1 );
					}
					else 
					{
						ShowGoAndStopDlg();
					}
					
				}
				else if( gameState.m_i현재턴유저 == 0 && m_ComGameManager.m_iScore >= m_ComGameManager.m_iGoalScore )
				{
					if( gameState.m_b올인모드 )
					{
						StartGameStopEffect( 0 );
					}
					else 
					{
						boolean bAuto = false;

						// The computer goes on its own when the user's score is 3 or less, and at
						// exactly 4 when GetRandom(0, 1) returns 1; at 5 or more it stops. For
						// example, with the user at 4 and a random 0, the computer stops.
						if( m_UserGameManager.m_iScore <= 3 || ( m_UserGameManager.m_iScore == 4 && utils.GetRandom( 0, 1 ) == 1 ) )
							bAuto = true;
						
						if( bAuto )
						{
							m_ComGameManager.m_iGo++;
							m_Background.fn_고체크( 0 );
							// As on the user's side, the next goal is the current score plus 2, so
							// a score of 7 sets a goal of 9.
							m_ComGameManager.m_iGoalScore = m_ComGameManager.m_iScore + 2;
							
							Popup.ShowNoSound( new Popup_Effect_고( 0, m_ComGameManager.m_iGo, new PopupListener(){
								public void onComplete( Popup_Base popup, int retCode )
								{
									GameTurnSwitch();
								}
							} ));					
						}
						else 
						{
							StartGameStopEffect( 0 ); 
						}						
					}
				}
				else 
				{
					GameTurnSwitch();
				}
			}
		}
	}
	
	public void CheckUserBak()
	{
		//유저 광박체크
		if( m_CardManager.m_UserOpenedSlot.GetGwangCount() >= 3 && m_CardManager.m_ComOpenedSlot.GetGwangCount() == 0 )
		{
			m_UserGameManager.m_bGwangBak = true;
			m_Background.fn_광박체크( 0 );
		}
		else 
		{
			m_UserGameManager.m_bGwangBak = false;
			m_Background.fn_광박해제( 0 );
		}
		
		
		//유저 피박체크
		if( m_CardManager.m_UserOpenedSlot.GetPeeCount() >= 10 && m_CardManager.m_ComOpenedSlot.GetPeeCount() < 8 && m_CardManager.m_ComOpenedSlot.GetPeeCount() > 0  )
		{
			m_UserGameManager.m_bPeeBak = true;
			m_Background.fn_피박체크( 0 );
		}
		else 
		{
			m_UserGameManager.m_bPeeBak = false;
			m_Background.fn_피박해제( 0 );
		}
		
		//유저 고박체크..
		if( m_ComGameManager.m_iGo > 0 )
		{
			m_UserGameManager.m_bGoBak = true;
			m_Background.fn_고박체크( 0 );
		}
		else 
		{
			m_UserGameManager.m_bGoBak = false;
			m_Background.fn_고박해제( 0 );
		}
		
		
		// 배율 계산..
		m_UserGameManager.CalcScale();
	}
	
	
	/**
	 * Mirrors CheckUserBak with the two sides swapped: the computer's counts are tested against
	 * the user's, and the user's Go count sets the computer's go flag.
	 */
	public void CheckComBak()
	{
		//컴 광박체크
		if( m_CardManager.m_ComOpenedSlot.GetGwangCount() >= 3 && m_CardManager.m_UserOpenedSlot.GetGwangCount() == 0 )
		{
			m_ComGameManager.m_bGwangBak = true;
			m_Background.fn_광박체크( 1 );
		}
		else 
		{
			m_ComGameManager.m_bGwangBak = false;
			m_Background.fn_광박해제( 1 );
		}
		
		
		//컴 피박체크
		if( m_CardManager.m_ComOpenedSlot.GetPeeCount() >= 10 && m_CardManager.m_UserOpenedSlot.GetPeeCount() < 8 && m_CardManager.m_UserOpenedSlot.GetPeeCount() > 0  )
		{
			m_ComGameManager.m_bPeeBak = true;
			m_Background.fn_피박체크( 1 );
		}
		else 
		{
			m_ComGameManager.m_bPeeBak = false;
			m_Background.fn_피박해제( 1 );
		}
		
		//컴 고박체크..
		if( m_UserGameManager.m_iGo > 0 )
		{
			m_ComGameManager.m_bGoBak = true;
			m_Background.fn_고박체크( 1 );
		}
		else 
		{
			m_ComGameManager.m_bGoBak = false;
			m_Background.fn_고박해제( 1 );
		}
		
		
		// 배율 계산..
		m_ComGameManager.CalcScale();

	}
	
	
	public void ShowGoAndStopDlg()
	{
		Popup.ShowNoSound( new Popup_고스톱선택( new PopupListener(){
			public void onComplete( Popup_Base popup, int code )
			{
				// Go raises the user's Go count and hands the turn over only after the Go effect
				// closes; any other button ends the game through the stop effect.
				if( code == Popup.BUTTON_YES )
				{
					m_UserGameManager.m_iGo++;
					m_Background.fn_고체크( 1 );
					// After a Go the goal becomes the current score plus 2: the Go's own point and
					// one more before the next stop check.
					m_UserGameManager.m_iGoalScore = m_UserGameManager.m_iScore + 2;
							
					Popup.ShowNoSound( new Popup_Effect_고( 1, m_UserGameManager.m_iGo, new PopupListener(){
						public void onComplete( Popup_Base popup, int retCode )
						{
							GameTurnSwitch();
						}
					} ));
				}
				else 
				{
					StartGameStopEffect( 1 ); 
				}
			}
		} ) );
	}
	
	
	public void StartGameStopEffect( final int nPlayer )
	{
		// The winner is stored before any popup, so fn_게임종료 reads it on either path.
		gameState.m_i현재승리자 = nPlayer;
		
		if( gameState.m_b쓰리뻑 )
		{
			m_Scene.fn_게임종료();
		}
		else 
		{
			// 스톱체크
			Popup.ShowNoSound( new Popup_Effect_스톱( nPlayer, new PopupListener(){
				public void onComplete( Popup_Base popup, int retCode )
				{
					m_Scene.fn_게임종료();
				}
			} ) );
		}
	}
	
	
	
	
	public void GameTurnSwitch()
	{
		// 턴 넘김 
		if( gameState.m_i현재턴유저 == 1 )
		{
			gameState.m_i현재턴유저 = 0;			
			m_Background.TurnSwitch( gameState.m_i현재턴유저 );
			m_ComGameManager.UserTurnStart();
		}
		else 
		{
			gameState.m_i현재턴유저 = 1;	
			m_Background.TurnSwitch( gameState.m_i현재턴유저 );
			m_UserGameManager.UserTurnStart();			
		}
	}
	
	
	
	
}
