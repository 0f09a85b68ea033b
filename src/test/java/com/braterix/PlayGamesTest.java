/*
 * Checks Play Games sign-in, cloud backup and restore, and achievements, by touch through the
 * settings menu. openBackupRow opens the menu on its first call in a test and keeps it in menu. It
 * then taps m_sprite구글저장 and returns whatever popup is on top. The backup test saves, changes the
 * record, restores after the confirmation dialog, and reads the save file to check two things. The
 * file must hold the backed-up value, and it must keep this device's backup time.
 */
package com.braterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ace.Framework.Popup_Base;
import com.ace.Framework.TextPref_UTF8;
import com.ace.googleplayservice.GooglePlayGameService;
import com.braterix.Assist.G;
import com.braterix.Game.GameManager;

import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Play Games: sign-in, the backup row, achievements. */
public class PlayGamesTest extends GameTest {
	/**
	 * Cached on the first openBackupRow, so later calls tap the row in the menu that is already
	 * open.
	 */
	private Popup_Base menu;

	private Popup_Base openBackupRow() {
		if (menu == null) {
			game.tap(470, 874);
			waitUntil("the menu", 3, () -> popupOpen("Popup_설정"));
			game.waitSeconds(0.5);
			menu = topPopup();
		}
		tapNode(field(menu, "m_sprite구글저장"));
		return topPopup();
	}

	@Test
	public void aBackupFromTheMenuRestoresAfterConfirmation() {
		assertTrue("signed in at start", game.activity.isGoogleLogin());
		startFirstGame();
		g.m_i승리 = 7;
		tapNode(field(openBackupRow(), "m_sprite저장"));
		waitUntil("the backup", 10, () -> "게임데이터 백업 완료.".equals(ShadowToast.getTextOfLatestToast()));
		long backupTime = g.m_l구글저장시간;
		assertTrue(backupTime > 0);

		// Changed after the backup so that a restore shows up as 7 in the save file.
		g.m_i승리 = 99;
		CCNode load = field(openBackupRow(), "m_sprite불러오기");
		tapNode(load);
		waitUntil("the overwrite question", 10, () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("확인", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		game.idle();
		// Reads the save file back on its own, calling Ready before the reads.
		TextPref_UTF8 saved = new TextPref_UTF8(G.세이브_파일명);
		saved.Ready();
		assertEquals("the restored record is saved for the next start", 7, saved.ReadInt("m_i승리", 0));
		assertEquals("the backup time of this device stays", backupTime, saved.ReadLong("m_l구글저장시간", 0));
	}

	@Test
	public void theBackupRowSignsInFirst() {
		startFirstGame();
		// After logout, the row opens no backup popup. It starts sign-in, which completes after
		// idle.
		game.activity.GoogleLogout();
		assertFalse(game.activity.isGoogleLogin());
		openBackupRow();
		assertFalse("no backup popup", popupOpen("Popup_구글저장"));
		game.idle();
		assertTrue(game.activity.isGoogleLogin());
	}

	@Test
	public void anAchievementOfAGameReadsBack() {
		startFirstGame();
		GameManager user = g.m_유저게임매니저;
		// Score 7 at scale 1, then StartGameStopEffect(1), ends the round, and the result popup
		// confirms the game is over.
		user.m_iScore = 7;
		user.m_lScale = 1;
		g.m_GameScene.m_GameMain.StartGameStopEffect(1);
		waitUntil("the result", 10, () -> popupOpen("Popup_게임결과"));
		boolean[] loaded = new boolean[1];
		// The lambda can't assign a local variable, so the one-slot array carries the flag that
		// the callback has run.
		GooglePlayGameService.LoadAchievements(() -> loaded[0] = true);
		game.idle();
		assertTrue(loaded[0]);
		// GetCurrentSteps(8, 0) must be 1 after the single win.
		assertEquals("10승하기: one win", 1, game.activity.GetCurrentSteps(8, 0));
	}
}
