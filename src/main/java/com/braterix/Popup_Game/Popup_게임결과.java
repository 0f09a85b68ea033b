/*
 * Shows the end-of-round result as two speech bubbles: one holds the money won, the other a
 * randomly chosen line, and which sits on top depends on whether the user won. The constructor
 * lays both out at scale 0 and plays the result sounds. onEnter pops the bubbles in. When the win
 * bubble's sequence ends, or on any touch-up, fn_팝업종료 runs. That method chains to Popup_신기록금액 and
 * then Popup_신기록점수 as their flags require, so this popup closes only after the record popups it
 * opens are finished.
 */
package com.braterix.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_게임결과 extends Popup_Base
{
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager	SceneManager = S.SceneManager;
	G gameData = S.G;
	U	U	= S.U;
	
	/**
	 * Set on the first call to fn_팝업종료. Both the timed callback and every touch-up call it, and
	 * without this flag a second call would open the record popups again.
	 */
	boolean	m_b팝업종료;
	
	CCSprite	m_sprite승리 = MakeSprite("effect/speech4.png");
	CCSprite	m_sprite패배 = MakeSprite("effect/speech3.png");
	CCLabel	m_label승리;
	CCLabel	m_label패배;

	public Popup_게임결과(PopupListener pResponser)
	{
		super(0, 0, pResponser);
		
		// The text is fixed at construction from m_l게임결과획득머니, so later changes to that value are
		// not shown.
		m_label승리 = MakeLabel(gameData.fn_머니스트링(gameData.m_l게임결과획득머니), 480, 68, CENTER, 56, ccBLACK3);
		m_label패배 = MakeLabel("", 404, 52, CENTER, 48, ccBLACK3);

		// 패배 멘트
		int iRand = U.GetRandom(0, 15);
		
		// Results 0 to 14 each pick a fixed line (cases 4 and 8 give the same text). Any other
		// value GetRandom returns, such as 15, falls to default.
		switch(iRand)
		{
		case 0: m_label패배.setString("수고하셨습니다."); break;
		case 1: m_label패배.setString("대단합니다."); break;
		case 2: m_label패배.setString("졌습니다."); break;
		case 3: m_label패배.setString("당신은 숨은 고수?"); break;
		case 4: m_label패배.setString("굉장합니다."); break;
		case 5: m_label패배.setString("운이 좋군요."); break;
		case 6: m_label패배.setString("한 수 배웠습니다."); break;
		case 7: m_label패배.setString("잘 쳤습니다."); break;
		case 8: m_label패배.setString("굉장합니다."); break;
		case 9: m_label패배.setString("운수대통이십니다."); break;
		case 10: m_label패배.setString("아놔."); break;
		case 11: m_label패배.setString("이런."); break;
		case 12: m_label패배.setString("빨리 시작하시죠."); break;
		case 13: m_label패배.setString("기가 차네요."); break;
		case 14: m_label패배.setString("패배."); break;
		default: m_label패배.setString("두고보자."); break;
		}

		// If the user won, the win bubble sits high at y 1080 and the loss bubble is flipped and
		// placed low at y 348. Otherwise the positions swap and the win bubble is the flipped one.
		// The label offsets inside each bubble also change with the branch.
		if (gameData.m_b유저승리)
		{
			// 승리
			AddChildCenter(this, m_sprite승리, 468, 1080);
			AddChild(m_sprite승리, m_label승리, 0, 36);
			
			// 패배
			m_sprite패배.setFlipY(true);
			AddChildCenter(this, m_sprite패배, 472, 348);
			AddChild(m_sprite패배, m_label패배, 0, 106);
		}
		else
		{
			// 승리
			m_sprite승리.setFlipY(true);
			AddChildCenter(this, m_sprite승리, 468, 312);
			AddChild(m_sprite승리, m_label승리, 0, 82);
			
			// 패배
			AddChildCenter(this, m_sprite패배, 472, 1920-920);
			AddChild(m_sprite패배, m_label패배, 0, 80);
		}

		// Both bubbles start at scale 0 and stay unseen until onEnter scales them up.
		m_sprite승리.setScale(0);
		m_sprite패배.setScale(0);
		
		// The loss sound plays only when m_b컴승리 is set, so a round where neither flag is true
		// plays no result sound.
		if (gameData.m_b유저승리) SoundPlayManager.fn_승();
		else if (gameData.m_b컴승리) SoundPlayManager.fn_패();

		// 미션 성공 콜 소리
		if(gameData.m_b유저승리 && gameData.m_미션매니저.m_b미션게임 == true)
		{
			// The mission-success sound needs all three conditions: the user won, it is a mission
			// game, and the mission type is 3.
			if(gameData.m_미션매니저.m_i미션타입 == 3) SoundPlayManager.fn_미션성공();
		}
		
	}

	@Override
	public void onEnter() 
	{
		super.onEnter();

		CCDelayTime delay = CCDelayTime.action(0.5f);

		CCScaleTo scale1 = CCScaleTo.action(0.2f, 1.2f);
		CCScaleTo scale2 = CCScaleTo.action(0.1f, 1.0f);
		CCDelayTime delay2 = CCDelayTime.action(1.7f);
		CCCallFunc call팝업종료 = CCCallFunc.action(this, "fn_팝업종료");
		// Timeline: a 0.5 s wait, 0.2 s growing to 1.2, 0.1 s settling to 1.0, then 1.7 s, so
		// fn_팝업종료 is called about 2.5 s after entry. The method is found by its name string, so
		// renaming it breaks this call.
		CCSequence seq승리 = CCSequence.actions(delay, scale1, scale2, delay2, call팝업종료);
		m_sprite승리.runAction(seq승리);

		// Copies give the loss bubble its own action instances instead of the ones already running
		// in seq승리. With no delay it pops in 0.5 s before the win bubble.
		CCSequence seq패배 = CCSequence.actions(scale1.copy(), scale2.copy());
		m_sprite패배.runAction(seq패배);
	}

	/**
	 * The back key is ignored; the popup ends by the timer or by a tap.
	 */
	@Override
	public void onKeyBack()
	{
	}

	@Override
	public void onTouchDown(float fPointX, float fPointY) 
	{
		super.onTouchDown(fPointX, fPointY);
	}

	@Override
	public void onTouchUp(float fPointX, float fPointY) 
	{
		super.onTouchUp(fPointX, fPointY);

		fn_팝업종료();
	}

	public void fn_팝업종료()
	{
		if (m_b팝업종료) return;
		m_b팝업종료 = true;
		
		// Both bubbles are hidden before any record popup is shown, so they do not stay on screen
		// behind it.
		m_sprite승리.setVisible(false);
		m_sprite패배.setVisible(false);
		
		// The money record is checked first. When both records are set, the score record follows
		// from the money popup's listener.
		if (gameData.m_b최고획득금액)
		{
			// 신기록 달성 (금액)
			fn_신기록금액팝업();			
		}
		else if (gameData.m_b최고획득점수)
		{
			// 신기록 달성 (점수)
			fn_신기록점수팝업();
		}
		else
		{
			onClose();
		}
	}

	public void fn_신기록금액팝업()
	{
		Popup_신기록금액 pPopup = new Popup_신기록금액(new PopupListener()			
		{
			// The score flag is checked again here so both records are shown in turn before this
			// popup closes.
			@Override
			public void onComplete(
					Popup_Base InPopup, int nID) 
			{	
				// 금액 팝업 완료
				if (gameData.m_b최고획득점수)
				{
					// 신기록(점수)
					fn_신기록점수팝업();
				}
				else
				{
					onClose();
				}
			}
		});
		

		Popup.ShowNoSound(pPopup);
	}

	public void fn_신기록점수팝업()
	{
		Popup.ShowNoSound(new Popup_신기록점수(new PopupListener()
		{
			@Override
			public void onComplete(
					Popup_Base InPopup, int nID) 
			{
				// 점수 팝업 종료
				onClose();
			}			
		}));
	}
}
