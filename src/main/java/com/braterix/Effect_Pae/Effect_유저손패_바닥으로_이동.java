package com.braterix.Effect_Pae;

import com.ace.Framework.Listener;
import com.braterix.Assist.S;
import com.braterix.Game.BadakOpenedSlot;
import com.braterix.Game.Card;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.types.CGPoint;

/**
 * 유저손패_바닥으로_이동: a card, played from a hand or turned over from the pile, moves onto the
 * floor slot given, where it will lie on the slot's stack; the listener then adds it there.
 */
public class Effect_유저손패_바닥으로_이동 extends Effect_패를_유저획득패로_이동
{
	public Effect_유저손패_바닥으로_이동(Card card, int iSlotID, Listener listener)
	{
		super(card, Point(iSlotID), Card.MIDDLESCALE, listener);
	}

	private static CGPoint Point(int iSlotID)
	{
		BadakOpenedSlot badak = S.G.m_카드매니저.m_BadakOpenedSlot;
		int depth = BadakOpenedSlot.DEPTH * badak.GetCardCount(iSlotID);
		return CGPoint.ccp(badak.GetSlotX(iSlotID) + depth, badak.GetSlotY(iSlotID) + depth);
	}

	public void onStart()
	{
		SoundPlayManager.fn_패_이동();
		super.onStart();
	}
}
