package com.braterix.Effect_Pae;

import com.ace.Framework.Listener;
import com.braterix.Game.Card;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.types.CGPoint;

/**
 * 유저손보너스패_바닥으로_이동: a joker played from a hand goes straight to that side's captured
 * cards at the point given.
 */
public class Effect_유저손보너스패_바닥으로_이동 extends Effect_패를_유저획득패로_이동
{
	int m_iUser;

	public Effect_유저손보너스패_바닥으로_이동(int iUser, Card card, CGPoint point, Listener listener)
	{
		super(card, point, listener);
		m_iUser = iUser;
	}

	public void onStart()
	{
		SoundPlayManager.fn_손패보너스패내기(m_iUser);
		super.onStart();
	}
}
