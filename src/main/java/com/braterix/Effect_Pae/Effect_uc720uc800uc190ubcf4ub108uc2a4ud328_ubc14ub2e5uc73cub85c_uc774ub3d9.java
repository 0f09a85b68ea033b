package com.braterix.Effect_Pae;

import com.ace.Framework.Listener;
import com.braterix.Game.Card;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.types.CGPoint;

/**
 * 유저손보너스패_바닥으로_이동: a joker played from a hand goes straight to that side's captured
 * cards at the point given.
 */
public class Effect_uc720uc800uc190ubcf4ub108uc2a4ud328_ubc14ub2e5uc73cub85c_uc774ub3d9 extends Effect_ud328ub97c_uc720uc800ud68dub4ddud328ub85c_uc774ub3d9
{
	int m_iUser;

	public Effect_uc720uc800uc190ubcf4ub108uc2a4ud328_ubc14ub2e5uc73cub85c_uc774ub3d9(int iUser, Card card, CGPoint point, Listener listener)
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
