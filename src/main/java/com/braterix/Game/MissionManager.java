/*
 * Sets up and tracks one round's optional mission, and the per-side multipliers that come from it.
 * Init clears the state, and SetMission then picks a mission type from the rule flags and a 1–100
 * roll. The fn_ helpers fill m_a미션카드, m_i카드개수 and the multipliers for the chosen type.
 * SetCardMissionMark flags matching cards in the closed floor slot. CheckMission is called
 * repeatedly during play: it records which side first took each mission card and updates the
 * multipliers and the end, success and failure flags. Init must run before SetMission, because
 * only Init resets the arrays and counters.
 */
package com.braterix.Game;

import com.braterix.Assist.S;

import java.util.Arrays;
import java.util.Iterator;

public class MissionManager 
{
	//미션타입
	//0:미션 없음
	//1:족보
	//2:패획득
	//3:무조건미션
	
	//무조건미션 : 대박판일 때 적용
	
	public int m_i미션타입;
	
	public int m_i족보미션타입;
	/**
	 * Given to the side that collects every mission card in a 족보 mission; it stays 1 otherwise.
	 */
	public int m_i족보미션배수;				//족보미션 배수
	
	public int m_i카드개수;
	public int[] m_a미션카드 = new int[5];	//미션카드
	
	public int m_i카드획득;					//획득한 카드수
	public int[] m_a미션획득 = new int[5];	//미션카드 획득체크(9:획득안함, 0:컴획득, 1:유저획득)
	/**
	 * Raised only for the cards that the latest CheckMission call newly claimed.
	 */
	public boolean[] m_a미션박스 = new boolean[5];
	
	public int m_i컴미션배수;				//컴미션 배수
	public int m_i유저미션배수;				//유저미션 배수
	
	public boolean m_b미션게임;				//이번판이 미션게임인가?
	public boolean m_b미션종료;
	
	public boolean m_b컴미션실패;
	public boolean m_b유저미션실패;
	
	public boolean m_b미션박스;
	public boolean m_b미션성공;
	
	/**
	 * Filling m_a미션획득 with 9 marks every slot as unclaimed, which CheckMission needs before it
	 * will look a card up.
	 */
	public void Init()
	{
		m_b미션게임 = false;
		m_i미션타입 = 0;
		m_i족보미션타입 = 0;
		m_i족보미션배수 = 1;
		m_i카드개수 = 0;
		m_i카드획득 = 0;
		
		m_i컴미션배수 = 1;
		m_i유저미션배수 = 1;
		
		m_b미션종료 = false;
		m_b미션박스 = false;
		m_b미션성공 = false;
		
		m_b컴미션실패 = false;
		m_b유저미션실패 = false;
		
		Arrays.fill(m_a미션카드, 0);
		Arrays.fill(m_a미션획득, 9);
		Arrays.fill(m_a미션박스, false);
	}
	
	/**
	 * The roll splits as 1–40 족보, 41–80 패획득, 81–100 no mission; a roll of 57, for example, gives a
	 * 패획득 mission.
	 */
	public void SetMission()
	{	
		//미션게임 사용안함
		m_b미션게임 = S.G.m_b미션룰;
		if(!m_b미션게임) return;
		
		int temp;
		
		if(S.G.m_b대박판)		//무조건 미션
		{
			fn_무조건미션();
			return;
		}
		
		//족보미션
		//패획득미션
		//없음
		
		temp = S.U.GetRandom(1, 100);
		if(temp <= 40)		fn_족보미션();
		else if(temp <= 80)	fn_패획득미션();
		else				fn_미션없음();
	}
	
	public void fn_족보미션()
	{
		m_i미션타입 = 1;
		int take;
		int temp;
		
		// Each of the eight kinds fixes its card set and multiplier, which rises from 2 for kind 1
		// to 8 for kind 8.
		m_i족보미션타입 = S.U.GetRandom(1, 8);
		take = m_i족보미션타입;
		
		if(take == 1)
		{
			m_i족보미션배수 = 2;
			
			m_i카드개수 = 3;
			
			// Two of four fixed cards are picked (six possible pairs), and 45 is always the third
			// card.
			take = S.U.GetRandom(1, 6);
			if(take == 1)			{m_a미션카드[0] = 1; m_a미션카드[1] = 9;}
			else if(take == 2) 		{m_a미션카드[0] = 1; m_a미션카드[1] = 29;}
			else if(take == 3)		{m_a미션카드[0] = 1; m_a미션카드[1] = 41;}
			else if(take == 4)		{m_a미션카드[0] = 9; m_a미션카드[1] = 29;}
			else if(take == 5)		{m_a미션카드[0] = 9; m_a미션카드[1] = 41;}
			else					{m_a미션카드[0] = 29; m_a미션카드[1] = 41;}
			
			m_a미션카드[2] = 45;
		}
		
		else if(take == 2)
		{
			m_i족보미션배수 = 3;
			m_i카드개수 = 3;
			
			take = S.U.GetRandom(1, 4);
			if(take == 1)			{m_a미션카드[0] = 1; m_a미션카드[1] = 9; m_a미션카드[2] = 29;}
			else if(take == 2)		{m_a미션카드[0] = 1; m_a미션카드[1] = 9; m_a미션카드[2] = 41;}
			else if(take == 3)		{m_a미션카드[0] = 1; m_a미션카드[1] = 29; m_a미션카드[2] = 41;}
			else					{m_a미션카드[0] = 9; m_a미션카드[1] = 29; m_a미션카드[2] = 41;}
		}
		
		else if(take == 3)
		{
			m_i족보미션배수 = 3;
			m_i카드개수 = 3;
			
			m_a미션카드[0] = 2;
			m_a미션카드[1] = 6;
			m_a미션카드[2] = 10;
		}
		
		else if(take == 4)
		{
			m_i족보미션배수 = 3;
			m_i카드개수 = 3;
			
			m_a미션카드[0] = 22;
			m_a미션카드[1] = 34;
			m_a미션카드[2] = 38;
		}
		
		else if(take == 5)
		{
			m_i족보미션배수 = 3;
			m_i카드개수 = 3;
			
			m_a미션카드[0] = 14;
			m_a미션카드[1] = 18;
			m_a미션카드[2] = 26;
		}
		
		else if(take == 6)
		{
			m_i족보미션배수 = 4;
			m_i카드개수 = 3;
			
			m_a미션카드[0] = 5;
			m_a미션카드[1] = 13;
			m_a미션카드[2] = 30;
		}
		
		else if(take == 7)
		{
			m_i족보미션배수 = 6;
			m_i카드개수 = 4;
			
			int i;
			
			m_a미션카드[0] = 1;
			m_a미션카드[1] = 9;
			m_a미션카드[2] = 29;
			m_a미션카드[3] = 41;
			m_a미션카드[4] = 45;
			
			//한 장을 무작위로 삭제
			temp = S.U.GetRandom(0, 4);
			for(i=temp; i<4; i++)
			{
				m_a미션카드[i] = m_a미션카드[i+1];
			}
			m_a미션카드[4] = 0;
		}
		
		else if(take == 8)
		{
			m_i족보미션배수 = 8;
			m_i카드개수 = 5;
			
			m_a미션카드[0] = 1;
			m_a미션카드[1] = 9;
			m_a미션카드[2] = 29;
			m_a미션카드[3] = 41;
			m_a미션카드[4] = 45;
		}
	}
	
	public void fn_패획득미션()
	{
		m_i미션타입 = 2;
		
		m_i카드개수 = 3;
		
		// Redrawing until each value differs from the earlier ones gives three distinct cards in
		// 1–48.
		m_a미션카드[0] = S.U.GetRandom(1, 48);
		while(true)
		{
			m_a미션카드[1] = S.U.GetRandom(1, 48);
			if(m_a미션카드[1] != m_a미션카드[0]) break;
		}
		while(true)
		{
			m_a미션카드[2] = S.U.GetRandom(1, 48);
			if(m_a미션카드[2] != m_a미션카드[0] && m_a미션카드[2] != m_a미션카드[1]) break;
		}
	}
	
	/**
	 * The card count stays 0 here, so SetCardMissionMark marks nothing and CheckMission returns
	 * early; only the jackpot multiplier applies.
	 */
	public void fn_무조건미션()
	{
		m_i미션타입 = 3;
		
		m_i컴미션배수 = S.G.m_i대박판배수;
		m_i유저미션배수 = S.G.m_i대박판배수;
	}
	
	/**
	 * m_i미션타입 keeps the 0 that Init set.
	 */
	public void fn_미션없음()
	{
		m_b미션게임 = false;
	}
	
	//바닥에 깔리지 않은 카드 중 미션카드에 미션 표시를 한다.
	public void SetCardMissionMark()
	{
		Iterator iter = S.G.m_카드매니저.m_BadakClosedSlot.m_CardLoadList.iterator();
		Card tempCard;
		
		while(iter.hasNext())
		{
			tempCard = (Card)iter.next();
			// Only the first m_i카드개수 entries are compared, so leftover zeros are skipped.
			for(int i=0; i<m_i카드개수; i++)
			{
				if(tempCard.m_iCardNum == m_a미션카드[i])
				{
					tempCard.SetMission();
				}
			}
		}
	}
	
	public void CheckMission()
	{
		//미션룰을 사용하지 않을 때 체크도 하지 않기위해.
		m_b미션박스 = false;
		if(!m_b미션게임) return;
		if(m_b미션종료) return;
		
		//무조건 미션일 때는 아무것도 없음....
		if(m_i미션타입 == 3) return;
		
		UserOpenedSlot ComOpenedSlot = S.G.m_카드매니저.m_ComOpenedSlot;
		UserOpenedSlot UserOpenedSlot = S.G.m_카드매니저.m_UserOpenedSlot;
		
		int i;
		int temp;
		int comCount = 0;
		int userCount = 0;
		
		Arrays.fill(m_a미션박스, false);
		
		for(i=0; i<m_i카드개수; i++)
		{
			if(m_a미션획득[i] == 9)
			{
				// The user's slot is checked first, so a card found on both sides counts for the
				// user. Once a slot is claimed, it is never checked again.
				if(UserOpenedSlot.FindCardByCardNum(m_a미션카드[i]))
				{
					m_a미션획득[i] = 1;
					m_a미션박스[i] = true;
				}
				else if(ComOpenedSlot.FindCardByCardNum(m_a미션카드[i]))
				{
					m_a미션획득[i] = 0;
					m_a미션박스[i] = true;
				}
			}
		}
		
		// The previous count is kept so that m_b미션박스 is raised only when this call added new
		// claims.
		temp = m_i카드획득;
		
		m_i카드획득 = 0;
		for(i=0; i<m_i카드개수; i++)
		{
			if(m_a미션획득[i] == 0)
			{
				m_i카드획득++;
				comCount++;
			}
			else if(m_a미션획득[i] == 1)
			{
				m_i카드획득++;
				userCount++;
			}
		}
		
		if(m_i카드획득 == 0) return;
		
		if(!m_b유저미션실패 && m_i카드획득 > temp) m_b미션박스 = true; 
		
		// The mission ends as soon as every card is claimed, by either side.
		if(m_i카드획득 == m_i카드개수)
		{
			m_b미션종료 = true;
			
			//유저가 미션카드를 모두 획득
			if(userCount == m_i카드개수) m_b미션성공 = true;
		}
		
		if(m_i미션타입 == 1)
		{
			// A side gets the multiplier only by holding every card; a split leaves both
			// multipliers unchanged.
			if(userCount == m_i카드개수) 		m_i유저미션배수 = m_i족보미션배수;
			else if(comCount == m_i카드개수)	m_i컴미션배수 = m_i족보미션배수;
		}
		else if(m_i미션타입 == 2)
		{
			//획득한 카드 한 장마다 배수를 2배로
			m_i유저미션배수 = 1;
			// The multiplier is 2 to the power of the cards held: 2 cards give 4, and 3 give 8.
			for(i=0; i<userCount; i++) m_i유저미션배수 *= 2;
			m_i컴미션배수 = 1;
			for(i=0; i<comCount; i++) m_i컴미션배수 *= 2;
		}
		
		if(m_i미션타입 == 1)
		{
			//상대가 미션카드를 한 장이라도 가져가면 실패
			if(comCount > 0) m_b유저미션실패 = true;
			if(userCount > 0) m_b컴미션실패 = true;
		}
		else if(m_i미션타입 == 2)
		{
			//상대가 미션카드 3장을 모두 가져가면 실패
			if(comCount == 3) m_b유저미션실패 = true;
			// A 패획득 mission always has 3 cards, so this means the opponent took all of them.
			if(userCount == 3) m_b컴미션실패 = true;
		}
	}
}
