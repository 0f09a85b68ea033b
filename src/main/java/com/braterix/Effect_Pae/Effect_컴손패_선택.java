package com.braterix.Effect_Pae;

import com.ace.Framework.Listener;
import com.braterix.Game.Card;

/**
 * 컴손패_선택: the computer's counterpart of 유저손패_선택. Its hand card lies face down and is
 * shown face up as it is played.
 */
public class Effect_컴손패_선택 extends Effect_유저손패_선택
{
	public Effect_컴손패_선택(Card card, int iSlotID, Listener listener)
	{
		super(card, iSlotID, listener);
	}

	public void onStart()
	{
		m_Card.HideCardBack();
		super.onStart();
	}
}
