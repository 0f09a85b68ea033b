/*
 * Has no visuals. On start it reports one of four 비상 types to the game background for a player,
 * plays that player's sound and ends at once. It skips both steps when either side has no closed
 * cards left.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Assist.S;
import com.braterix.Manager.SoundPlayManager;

public class Effect_비상 extends Effect_Base{ 

	int m_iUser;
	int m_iType; // 비상 종류 (1~4)
	
	public Effect_비상(int iUser, int iType, Listener listener)
	{
		m_Listener = listener;
		m_iUser = iUser;
		m_iType = iType;
	}
	
	// 일시정지
 	public void onPause()
 	{
 		if(m_bStart == false) return;
 		
 	}
 	
 	// 복귀
 	public void onResume()
 	{
 		if(m_bStart == false) return;
 		
 	}
	
	public void onStart()
	{
		super.onStart();
		
		int iClosedSlotUser = S.G.m_카드매니저.m_UserClosedSlot.GetCardCount();
		int iClosedSlotCom  = S.G.m_카드매니저.m_ComClosedSlot.GetCardCount();
		
		// 어느 한쪽이라도 낼것이 없으면 끝
		if(iClosedSlotUser == 0 || 
		   iClosedSlotCom == 0)
		{
			onEnd();
			return;
		}
		
		// Types 1 to 4 pick the check. Any other type skips the check but still plays the sound.
		if(m_iType == 1) S.G.m_게임백그라운드.fn_홍비상체크(m_iUser);
		else if(m_iType == 2) S.G.m_게임백그라운드.fn_청비상체크(m_iUser);
		else if(m_iType == 3) S.G.m_게임백그라운드.fn_초비상체크(m_iUser);
		else if(m_iType == 4) S.G.m_게임백그라운드.fn_고비상체크(m_iUser);
		
		SoundPlayManager.fn_비상(m_iUser);
		onEnd();
	}
}
