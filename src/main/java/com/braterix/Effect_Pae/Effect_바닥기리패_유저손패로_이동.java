package com.braterix.Effect_Pae;

import com.ace.Framework.Listener;
import com.braterix.Game.Card;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.types.CGPoint;

/**
 * 바닥기리패_유저손패로_이동: after a joker is played, the top card of the pile flies into that
 * side's hand at the point given, at the size of that hand; the listener then adds it.
 */
public class Effect_바닥기리패_유저손패로_이동 extends Effect_패를_유저획득패로_이동
{
	public Effect_바닥기리패_유저손패로_이동(Card card, CGPoint point, Listener listener)
	{
		super(card, point, Card.MINIVIEWSCALE, listener);
	}

	public void onStart()
	{
		SoundPlayManager.fn_패_이동();
		super.onStart();
	}
}
