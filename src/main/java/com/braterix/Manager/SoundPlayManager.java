/*
 * Plays a sound effect through Sound.PlayEffect for each game event, and counts some of the user's
 * per-round events to unlock achievements. The four counters are static, so they keep growing
 * across rounds unless fn_게임시작 runs at the start of each round. Achievement calls are made only
 * when iPlayer is 1; sounds play for any player. Many methods return early when S.G.m_b음악감상모드 is
 * true. Most of them play eff_talk before that check, so music mode silences only the extra mark
 * or popup sound.
 */
package com.braterix.Manager;

import com.ace.Assist.AceHelper;
import com.ace.Framework.Sound;
import com.braterix.Assist.S;
import com.braterix.gostop_basic.R;

final public class SoundPlayManager
{	public static int m_i쪽    = 0;
	public static int m_i자뻑  = 0;
	public static int m_i피뺏기    = 0;
	public static int m_i싹쓸  = 0;	
	/***************************************************
	  고스톱 기본 이펙트사운드
	***************************************************/
	public static void SetPopupResID(){ AceHelper.m_iPopupSoundResID = R.raw.eff_popup; }
	public static void SetButtonResID(){ AceHelper.m_iButtonSoundResID = R.raw.eff_button; }
	
	public static void fn_버튼()       { Sound.PlayEffect(R.raw.eff_button); }
	public static void fn_팝업()       { Sound.PlayEffect(R.raw.eff_popup); }
	public static void fn_배경음()     { }
	
	public static void fn_배경음_중지()     { Sound.StopBgm(); }
	
	
	public static void fn_패_기본()     { Sound.PlayEffect(R.raw.eff_card_basic); }
	public static void fn_패_뒤집기()     {  }
	/**
	 * Among the card sounds, this is the only one skipped in music mode.
	 */
	public static void fn_패_강함()     {
		if(S.G.m_b음악감상모드)return;
		
		Sound.PlayEffect(R.raw.eff_card_strong);
	}
	public static void fn_패_빈곳()     { Sound.PlayEffect(R.raw.eff_card_empty); }
	public static void fn_패_이동()     { Sound.PlayEffect(R.raw.eff_card_move); }
	public static void fn_밀기()     {  }
	public static void fn_패_돌리기()     { Sound.PlayEffect(R.raw.eff_card_move); }
	public static void fn_피뺏기(int iPlayer, int iCount)     {
		
		if ( iPlayer == 1 )
		{
			// Adds iCount rather than 1. Taking 3 cards at once from a total of 0 gives 3, which
			// passes the >2 test, so 업적24 fires in the same call as 업적06. 업적06 is called on every
			// call by player 1.
			m_i피뺏기 += iCount;
			S.Achievement_2.fn_업적06_한판에피1장뺏기();
			
			// The thresholds mean at least 3 and at least 7. Once a total passes one, that
			// achievement is called again on each later call in the round.
			if ( m_i피뺏기 > 2 ) S.Achievement_2.fn_업적24_한판에피3장뺏기();
			if ( m_i피뺏기 > 6 ) S.Achievement_2.fn_업적42_한판에피7장뺏기();
		}
		Sound.PlayEffect(R.raw.eff_card_hide);
	}
	public static void fn_폭탄후공패내기()     {
		Sound.PlayEffect(R.raw.eff_card_hide);
	}
	public static void fn_손패보너스패내기(int iCount)     {  }
	public static void fn_바닥보너스패뒤집기(int iUser)     {  }
	public static void fn_못먹음(int iUser)     {  }
	public static void fn_유저손패확대()     { Sound.PlayEffect(R.raw.eff_card_popup); }
	
	//=============================
	// 한판의 시작
	//=============================
	public static void fn_게임시작()
	{
		m_i피뺏기 = 0;
		m_i싹쓸 = 0;
		m_i쪽 = 0;
		m_i자뻑 = 0;
	}
	//=============================
	// 뻑
	//=============================
	public static void fn_뻑(int iPlayer, int iCount)
	{ 
		Sound.PlayEffect(R.raw.eff_talk); 
		
		Sound.PlayEffect(R.raw.eff_mark); 
		
		// Called on every 뻑 by player 1; this class keeps no tally for it.
		if ( iPlayer == 1 ) S.Achievement_2.fn_업적25_뻑10번하기();
	}
	//=============================
	// 비상
	//=============================
	public static void fn_비상(int iPlayer)
	{ 
		// Returns before any sound, unlike fn_초단 or fn_폭탄, which still play eff_talk.
		if ( S.G.m_b음악감상모드 == true )	return;
		
		Sound.PlayEffect(R.raw.eff_mark_bisang); 
	}
	public static void fn_비상해제()
	{
		if ( S.G.m_b음악감상모드 == true )	return;
		
		Sound.PlayEffect(R.raw.eff_mark_x); 
	}
	
	//=============================
	// 총통
	//=============================
	public static void fn_총통(int iPlayer)
	{ 
		if ( S.G.m_b음악감상모드 == true )	return;
		
		Sound.PlayEffect(R.raw.eff_popup3); 
	}
	
	//=============================
	// 초단, 청단, 홍단, 따닥
	//=============================
	
	public static void fn_초단(int iPlayer) { 
		// 초단, 청단, 홍단, 고도리 and 폭탄 share this shape: eff_talk always, then eff_mark only outside
		// music mode.
		Sound.PlayEffect(R.raw.eff_talk); 
		
		if ( S.G.m_b음악감상모드 == true )	return;
		
		Sound.PlayEffect(R.raw.eff_mark); 
	}
	
	public static void fn_청단(int iPlayer) { 
		
		Sound.PlayEffect(R.raw.eff_talk); 
		
		if ( S.G.m_b음악감상모드 == true )	return;
		
		Sound.PlayEffect(R.raw.eff_mark); 
	}
	
	public static void fn_홍단(int iPlayer) { 
		
		Sound.PlayEffect(R.raw.eff_talk); 
		
		if ( S.G.m_b음악감상모드 == true )	return;
		
		Sound.PlayEffect(R.raw.eff_mark); 
	}
	
	public static void fn_따닥(int iPlayer) { 
		Sound.PlayEffect(R.raw.eff_talk); 
	}
	
	//=============================
	// 1고, 3고, 6고, 9고
	//=============================
	
	public static void fn_고(int iPlayer, int iCount) { 
		
		if ( iPlayer == 1 )
		{ 
			// Only exact counts unlock: 1, 3, 6 or 9. For example, iCount 4 unlocks nothing. The
			// check runs before the music-mode return, so music mode never blocks it.
			if ( iCount == 1 ) S.Achievement_2.fn_업적03_1고하기();
			else if ( iCount == 3 ) S.Achievement_2.fn_업적05_3고하기();
			else if ( iCount == 6 ) S.Achievement_2.fn_업적22_6고하기();
			else if ( iCount == 9 ) S.Achievement_2.fn_업적44_9고하기();
		}
		
		Sound.PlayEffect(R.raw.eff_talk); 
		
		if ( S.G.m_b음악감상모드 == true )	return;
		
		// Outside music mode a 고 plays three effects: eff_talk, then eff_talk_go, then eff_mark.
		Sound.PlayEffect(R.raw.eff_talk_go); 
		Sound.PlayEffect(R.raw.eff_mark); 
	}
	//=============================
	// 고도리
	//=============================
	
	public static void fn_고도리(int iPlayer) { 
		Sound.PlayEffect(R.raw.eff_talk); 
		if ( S.G.m_b음악감상모드 == true )	return;
		
		Sound.PlayEffect(R.raw.eff_mark); 
	}
	
	//=============================
	// 광 (5광 업적)
	//=============================
	
	public static void fn_광(int iPlayer, int iCount) { 
		
		// Only iCount exactly 5 counts; 4 or 6 unlock nothing.
		if ( iPlayer == 1 && iCount == 5 )S.Achievement_2.fn_업적36_5광하기();
		Sound.PlayEffect(R.raw.eff_talk); 
		
		if ( S.G.m_b음악감상모드 == true )	return;
		
		Sound.PlayEffect(R.raw.eff_mark); 
	}
	
	//=============================
	// 자뻑
	//=============================
	
	public static void fn_자뻑(int iPlayer) { 
		
		if ( iPlayer == 1 )
		{
			m_i자뻑++;
			
			// Each call adds 1, so the third 자뻑 in a round is the first to pass >2. Every later
			// one calls the achievement again.
			if ( m_i자뻑 > 2 ) S.Achievement_2.fn_업적46_한판에자뻑3번하기();
			
		}
		Sound.PlayEffect(R.raw.eff_talk); 
	}
	
	//=============================
	// 쪽
	//=============================
	
	public static void fn_쪽(int iPlayer) { 
		
		if ( iPlayer == 1 )
		{
			m_i쪽++;
			
			// As with 자뻑, the third 쪽 by player 1 in a round first reaches the achievement.
			if ( m_i쪽 > 2 ) S.Achievement_2.fn_업적38_한판에쪽3번하기();
		}
		
		Sound.PlayEffect(R.raw.eff_talk); 
	}
	
	//=============================
	// 나가리
	//=============================
	
	public static void fn_나가리(int iPlayer) { 
		Sound.PlayEffect(R.raw.eff_talk); 
	}
	
	//=============================
	// 흔들기
	//=============================
	
	public static void fn_흔들기(int iPlayer) { 
		
		// 흔들기 plays nothing at all in music mode.
		if ( S.G.m_b음악감상모드 == true )	return;
		
		Sound.PlayEffect(R.raw.eff_popup3); 
		Sound.PlayEffect(R.raw.eff_mark); 
	}
	
	//=============================
	// 싹쓸
	//=============================
	
	public static void fn_싹슬(int iPlayer) { 
		
		if ( iPlayer == 1 )
		{
			m_i싹쓸++;
			
			// The first 싹쓸 makes the count 1 and the second makes it 2, so the achievement starts
			// at the second 싹쓸 in a round.
			if ( m_i싹쓸 > 1 ) S.Achievement_2.fn_업적26_한판에싹쓸2번하기();
		}
		
		// No music-mode check here, so both sounds always play. The same holds for 자뻑, 쪽, 나가리, 따닥,
		// 스톱, 승 and 패.
		Sound.PlayEffect(R.raw.eff_talk);
		Sound.PlayEffect(R.raw.eff_ssakssl);
	}
	
	//=============================
	// 폭탄
	//=============================
	
	public static void fn_폭탄(int iPlayer) { 
		Sound.PlayEffect(R.raw.eff_talk); 
		
		if ( S.G.m_b음악감상모드 == true )	return;
		
		Sound.PlayEffect(R.raw.eff_mark); 
	}
	
	//=============================
	// 스톱
	//=============================
	
	public static void fn_스톱(int iPlayer) { 
		Sound.PlayEffect(R.raw.eff_talk); 
	}
	
	public static void fn_박마크(int iGostopCount) {
		
		if ( S.G.m_b음악감상모드 == true )	return;
		
		Sound.PlayEffect(R.raw.eff_mark); }
	
	public static void fn_대박판() {
	}
	
	public static void fn_승() {
		Sound.PlayEffect(R.raw.eff_talk);
	}
	
	public static void fn_패() {
		Sound.PlayEffect(R.raw.eff_talk);
	}
	
	public static void fn_내턴() { }
	
	//================================
	// UI관련
	//================================
	public static void fn_제목노출() { 
		// Of the UI sounds below, only this one and fn_말풍선 play in music mode; every other one
		// returns first.
		Sound.PlayEffect(R.raw.eff_pop); 
	} // 게임제목
	
	public static void fn_레벨업팝업() { 
		
		if ( S.G.m_b음악감상모드 == true )	return;
		
		// Level-up plays two separate effects one after the other, as fn_미션성공 does.
		Sound.PlayEffect(R.raw.eff_popup_levelup1); 
		Sound.PlayEffect(R.raw.eff_popup_levelup2); 
	} // 레벨업
	
	public static void fn_유저파산팝업() { 
		
		if ( S.G.m_b음악감상모드 == true )	return;
		
		Sound.PlayEffect(R.raw.eff_popup_lose); 
	} // 유저파산팝업
	
	public static void fn_신기록금액팝업() { 
		
		if ( S.G.m_b음악감상모드 == true )	return;
		
		Sound.PlayEffect(R.raw.eff_popup_new1); 
	} // 신기록(금액)팝업
	
	public static void fn_신기록점수팝업() { 
		
		if ( S.G.m_b음악감상모드 == true )	return;
		
		Sound.PlayEffect(R.raw.eff_popup_new2); 
	} //신기록(점수)팝업
	
	public static void fn_게임중팝업() { 
		
		if ( S.G.m_b음악감상모드 == true )	return;
		
		Sound.PlayEffect(R.raw.eff_popup1); 
	} // 게임중팝업
	
	public static void fn_고스톱팝업() { 
		
		if ( S.G.m_b음악감상모드 == true )	return;
		
		Sound.PlayEffect(R.raw.eff_popup2); 
	} // 고스톱팝업
	
	public static void fn_획득머니팝업() { 
		
		if ( S.G.m_b음악감상모드 == true )	return;
		
		Sound.PlayEffect(R.raw.eff_popup3); 
	} // 획득머니팝업
	
	public static void fn_말풍선() { 
		Sound.PlayEffect(R.raw.eff_talk); 
	} // 말풍선
	
	public static void fn_미션박스() { 
		
		if ( S.G.m_b음악감상모드 == true )	return;
		
		Sound.PlayEffect(R.raw.eff_mission_notice); 
	} // 미션박스
	
	public static void fn_미션패획득() { 
		
		if ( S.G.m_b음악감상모드 == true )	return;
		
		Sound.PlayEffect(R.raw.eff_mission_get); 
	} // 미션패획득
	
	public static void fn_미션성공() { 
		
		if ( S.G.m_b음악감상모드 == true )	return;
		
		Sound.PlayEffect(R.raw.eff_mission_complete1); 
		Sound.PlayEffect(R.raw.eff_mission_complete2); 
	} // 미션성공
}
