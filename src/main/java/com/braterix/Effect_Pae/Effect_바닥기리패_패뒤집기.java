/*
 * Turns a card face up with a 3D flip. The constructor re-anchors the card at its centre without
 * moving it on screen. It then builds one sequence: move up 200 while scaling to 1, turn edge-on,
 * swap the image in SpriteChange, turn back open, wait, and call onEnd. onEnd restores the
 * top-left anchor before finishing.
 */
package com.braterix.Effect_Pae;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_게임속도;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.camera.CCOrbitCamera;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

public class Effect_바닥기리패_패뒤집기 extends Effect_Base{ 
	
	Card 			m_Card;
	CCSequence m_action;
	public Effect_바닥기리패_패뒤집기(Card Card, Listener listener)
	{
		m_Listener = listener;
		m_Card = Card;
		
		m_x = 0;
		m_y = 200;
		// This runs before any action, so the move, scale and flip all work around the card's
		// centre.
		AnchorPointChange();
		addChild(Card);
		
		float delay  = Manager_게임속도.BadakClosedCardTurn();
		float delay2 = Manager_게임속도.BadakClosedCardTurnDelay();
		
		// The first camera turn goes from 0 to 90 degrees and the second from 270 to 360, so
		// SpriteChange swaps the image while the card is edge-on.
		m_action = CCSequence.actions
		(
			CCSpawn.actions(	CCMoveBy.action(delay, CGPoint.ccp(m_x, m_y)),
					  								CCScaleTo.action(delay, 1)),
			CCOrbitCamera.action(delay, 1, 0, 0, 90, 0, 0), //앞면 닫기
			CCCallFunc.action(this, "SpriteChange"), // 이미지 변경
			CCOrbitCamera.action(delay, 1, 0, 270, 90, 0, 0), // 뒷면 열기
			CCDelayTime.action(delay2),
			CCCallFunc.action(this, "onEnd") 
			);
	}
	
	// 이미지 반전 될때... 기준이 다릅니다 Anchopoint도 바꾸어줘야 합니다
	public void AnchorPointChange()
	{
		float x = m_Card.getPosition().x;
		float y = m_Card.getPosition().y;
		
		m_Card.setAnchorPoint(0.5f, 0.5f);
		// Moving the anchor from top-left to centre shifts the position by half the card's drawn
		// size. 58.752 and 91.008 are 0.576 times the 102 and 158 that onEnd undoes, because by
		// then the scale action has brought the card to 1.
		x+= 58.752f;
		y-= 91.008f;
		m_Card.setPosition(x, y);
	}
	
	public void SpriteChange()
	{
		m_Card.HideCardBack();
	}
	
	// 일시정지
 	public void onPause()
 	{
 		if(m_bStart == false) return;
 		
 		m_Card.pauseSchedulerAndActions();
 	}
 	
 	// 복귀
 	public void onResume()
 	{
 		if(m_bStart == false) return;
 		
 		m_Card.resumeSchedulerAndActions();
 	}
	
	public void onStart()
	{
		super.onStart();
		
		SoundPlayManager.fn_패_뒤집기();
		m_Card.runAction(m_action);
	}
	
	public void onEnd()
	{
		float x = m_Card.getPosition().x;
		float y = m_Card.getPosition().y;
		// 앵커포인트 되돌린다
		m_Card.setAnchorPoint(0, 1);
		
		x-=102;
		y+=158;
		m_Card.setPosition(x, y);
		
		super.onEnd();
	}
}
