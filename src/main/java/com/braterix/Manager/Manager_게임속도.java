package com.braterix.Manager;

import com.ace.Assist.AceHelper;

/**
 * 게임속도: the durations, in seconds, of the card animations at the speed the player chose
 * (AceHelper.m_iGameSpeed: 1 느림, 2 보통, 3 빠름, 4 초고속). The values below are the 보통 ones.
 */
public class Manager_게임속도 {
	private static float fn_속도(float fNormal) {
		switch (AceHelper.m_iGameSpeed) {
		case 1:		return fNormal * 1.5f;
		case 3:		return fNormal * 0.7f;
		case 4:		return fNormal * 0.4f;
		default:	return fNormal;
		}
	}

	/** One of the seven moves of a shake. */
	public static float Shake()						{ return fn_속도(0.05f); }
	public static float ShakeDelay()				{ return fn_속도(0.6f); }
	/** Each of the three steps of turning the pile card over. */
	public static float BadakClosedCardTurn()		{ return fn_속도(0.1f); }
	public static float BadakClosedCardTurnDelay()	{ return fn_속도(0.1f); }
	public static float BadakOpenedAddAnimation()	{ return fn_속도(0.2f); }
	public static float BombCardMove()				{ return fn_속도(0.2f); }
	public static float BombCardMoveDelay()			{ return fn_속도(0.1f); }
	public static float SmogAnimation()				{ return fn_속도(0.3f); }
	public static float UserClosedGet()				{ return fn_속도(0.2f); }
	public static float UserClosedGetDelay()		{ return fn_속도(0.1f); }
	public static float ViewModeChange()			{ return fn_속도(0.2f); }
}
