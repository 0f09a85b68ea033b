package com.braterix.Effect_Pae;

import com.ace.Framework.Listener;
import com.braterix.Game.Card;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.types.CGPoint;

/**
 * 바닥기리패_유저손패로_이동: after a joker is played, the top card of the pile flies into that
 * side's hand at the point given, at the size of that hand; the listener then adds it.
 */
public class Effect_ubc14ub2e5uae30ub9acud328_uc720uc800uc190ud328ub85c_uc774ub3d9 extends Effect_ud328ub97c_uc720uc800ud68dub4ddud328ub85c_uc774ub3d9
{
	public Effect_ubc14ub2e5uae30ub9acud328_uc720uc800uc190ud328ub85c_uc774ub3d9(Card card, CGPoint point, Listener listener)
	{
		super(card, point, Card.MINIVIEWSCALE, listener);
	}

	public void onStart()
	{
		SoundPlayManager.fn_패_이동();
		super.onStart();
	}
}
