/*
 * Checks that fn_세이브파일저장 writes G's fields and the static AceHelper settings, and that fn_세이브파일로드
 * on a new G reads them back. It also checks the money caps and the bankruptcy edges. After
 * Destroy the AceHelper statics are set to other values, so the asserts prove the values came from
 * the file.
 */
package com.braterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ace.Assist.AceHelper;
import com.braterix.Assist.G;

import org.junit.Test;

/** The save file and the money and level rules. */
public class SaveTest extends GameTest {
	@Test
	public void aSavedGameLoadsBackIntoAFreshG() {
		g.m_i승리 = 12;
		// Beyond int range, so the amount must round-trip as a long.
		g.m_l최고획득금액 = 123456789012L;
		g.fn_유저레벨업();
		g.fn_Add유저승리머니(500);
		g.m_i배경설정 = 4;
		AceHelper.m_bSound = false;
		AceHelper.m_iGameSpeed = 4;
		AceHelper.m_bShare = true;
		g.fn_세이브파일저장(0);

		g.Destroy();
		AceHelper.m_bSound = true;
		AceHelper.m_iGameSpeed = 2;
		AceHelper.m_bShare = false;
		G fresh = G.GetInstance();
		fresh.fn_세이브파일로드();
		assertEquals(12, fresh.m_i승리);
		assertEquals(123456789012L, fresh.m_l최고획득금액);
		assertEquals(2, fresh.m_i유저레벨);
		assertEquals(20, fresh.m_i점당판돈);
		// 1000 starting money, as set by fn_유저머니초기화 below, plus the 500 win gives 1500.
		assertEquals(1500, fresh.fn_Get유저머니());
		assertEquals(4, fresh.m_i배경설정);
		assertFalse(AceHelper.m_bSound);
		assertEquals(4, AceHelper.m_iGameSpeed);
		assertTrue(AceHelper.m_bShare);
	}

	@Test
	public void bankruptcyAndLevelOnTheirEdges() {
		// Losing all but one 냥 is not yet bankruptcy. A loss of 70 then takes only the 1 left and
		// returns 1.
		g.fn_Add컴승리머니(g.fn_Get유저머니() - 1);
		assertFalse("one 냥 left", g.fn_유저파산체크());
		assertEquals("a loss takes no more than the user has", 1, g.fn_Add컴승리머니(70));
		assertTrue(g.fn_유저파산체크());
		g.fn_유저머니초기화();
		assertEquals(1000, g.fn_Get유저머니());

		// The computer holds 2000, so a 2500 win returns 2000 and bankrupts it. The level-up
		// refills the computer to 2000 and resets m_i레벨게임수.
		assertEquals("a win takes no more than the computer has", 2000, g.fn_Add유저승리머니(2500));
		assertTrue(g.fn_컴파산체크());
		g.fn_유저레벨업();
		assertEquals(2, g.m_i유저레벨);
		assertEquals(20, g.m_i점당판돈);
		assertEquals(2000, g.fn_Get컴머니());
		assertFalse(g.fn_컴파산체크());
		assertEquals(0, g.m_i레벨게임수);
	}
}
