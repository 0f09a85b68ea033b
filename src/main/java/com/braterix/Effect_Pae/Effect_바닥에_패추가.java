/*
 * Plays a hit animation where a card lands in a floor slot, plus a second, larger hit that shows
 * only when the slot holds two or more cards. The constructor places both sprites from the slot's
 * coordinates and draw depth and prebuilds both animations. onStart picks a sound from the slot's
 * count and that side's m_iGo, tilts the card when the count is not 1, and runs both animations.
 * Only the first calls onEnd; both last the same time.
 */
package com.braterix.Effect_Pae;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Assist.S;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_게임속도;
import com.braterix.Manager.Manager_프리로드;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

public class Effect_바닥에_패추가 extends Effect_Base{
	
	int 					m_iUser;
	Card 					m_Card;
	CCSequence		m_action;
	CCSequence		m_action2;
	int 					m_iSlotID;
	
	CCSprite 			m_spriteEffect1 =  CCSprite.sprite(Manager_프리로드.m_spriteEffectHit1.get(0));
	CCSprite 			m_spriteEffect2 =  CCSprite.sprite(Manager_프리로드.m_spriteEffectHit2.get(0));
	
	

	public Effect_바닥에_패추가(int iUser, Card Card, int iSlotID, Listener listener)
	{
		m_Listener = listener;
		m_iUser = iUser;
		m_Card = Card;
		m_iSlotID = iSlotID;
		
		int iIndex = S.G.m_카드매니저.m_BadakOpenedSlot.GetDrawDepth(m_iSlotID);
		
		// The draw depth shifts the hit diagonally with the stack: depth 3 adds 3 to both x and y
		// compared with depth 0.
		m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(iSlotID) - 96 + iIndex;
		m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(iSlotID) - 100 + iIndex;
		
		// 애니메이션
		AddChild(this, m_spriteEffect1, m_x, m_y);
		float delay2 = Manager_게임속도.BadakOpenedAddAnimation();
		
		CCAnimation anim = CCAnimation.animation("Effect_BadakOpenedAdd");
		for(int i=0;i<3;i++)
		{
			anim.addFrame(Manager_프리로드.m_spriteEffectHit1.get(i));
		}
		CCAnimate animate1 = CCAnimate.action(delay2, anim, false);
		// m_x and m_y are reused here, so from this point they hold the second sprite's place, not
		// the first's.
		m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(m_iSlotID) - 798;
		m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(m_iSlotID) - 766;
		m_spriteEffect2.setScale(2.0f);
		
		AddChild(this, m_spriteEffect2, m_x, m_y);
		
		CCAnimation anim2 = CCAnimation.animation("Effect_BadakOpenedAdd2");
		for(int i=0;i<3;i++)
		{
			anim2.addFrame(Manager_프리로드.m_spriteEffectHit2.get(i));
		}
		CCAnimate animate2 = CCAnimate.action(delay2, anim2, false);
		
		m_action = CCSequence.actions(animate1, CCCallFunc.action(this, "onEnd"));
		m_action2 = CCSequence.actions(animate2);
		
		// 패가 2장이상부터 이펙트가 좀다름
		if(S.G.m_카드매니저.m_BadakOpenedSlot.GetCardCount(m_iSlotID) < 2)
			m_spriteEffect2.setVisible(false);
	}
	
	
	// 일시정지
 	public void onPause()
 	{
 		if(m_bStart == false) return;
 		m_spriteEffect1.pauseSchedulerAndActions();
 		m_spriteEffect2.pauseSchedulerAndActions();
 	}
 	
 	// 복귀
 	public void onResume()
 	{
 		if(m_bStart == false) return;
 		m_spriteEffect1.resumeSchedulerAndActions();
 		m_spriteEffect2.resumeSchedulerAndActions();
 	}
	
	public void onStart()
	{
		super.onStart();
		
		// 비어있는곳
		if( S.G.m_카드매니저.m_BadakOpenedSlot.GetCardCount(m_iSlotID) == 1)
		{
			// A count of exactly 1 takes this sound and skips the tilt; any other count, zero
			// included, goes to the else branch.
			SoundPlayManager.fn_패_빈곳();
		}
		else
		{
			if( m_iUser == 1)
			{
				// An m_iGo of 3 or more on that side's manager switches to the stronger sound.
				if( S.G.m_유저게임매니저.m_iGo >= 3)	SoundPlayManager.fn_패_강함();
				else									SoundPlayManager.fn_패_기본();
			}
			else
			{
				if( S.G.m_컴게임매니저.m_iGo >= 3)	SoundPlayManager.fn_패_강함();
				else									SoundPlayManager.fn_패_기본();
			}
			
			// 패 내리면서 카드를 적당히 돌려준다
			int x = S.U.GetRandom(0, 1);
			// The sign comes from a 0-or-1 draw: 1 tilts the card by +1 to +5 degrees, and 0 tilts
			// it by -1 to -5.
			if( x == 1)
				m_Card.setRotation(S.U.GetRandom(1, 5));
			else
				m_Card.setRotation(-S.U.GetRandom(1, 5));
		}
		
		
		m_spriteEffect1.runAction(m_action);
		m_spriteEffect2.runAction(m_action2);
	}
}
