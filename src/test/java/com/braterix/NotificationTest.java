/*
 * Checks reminder alarms, reminder text and the push handler through Robolectric's shadows of
 * AlarmManager and NotificationManager. alarms() and notifications() fetch the activity's system
 * services on every call, so each assertion sees the current state. game.pause sends the app to
 * the background and game.resume brings it back; the reminder tests use these to trigger
 * scheduling. The saved-game test writes the save and destroys G before delivering the alarm, so
 * the level checked afterwards comes from the file.
 */
package com.braterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ace.Assist.AceHelper;
import com.braterix.Activity.MyFirebaseMessagingService;
import com.braterix.Assist.G;
import com.braterix.Receiver.AlarmReceiver1;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

/** The reminders scheduled in the background, what a reminder says, and push messages. */
public class NotificationTest extends GameTest {
	private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
		return shadowOf((AlarmManager) game.activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
	}

	private NotificationManager notifications() {
		return (NotificationManager) game.activity.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void theNotificationPermissionAnswerIsLogged() {
		waitUntil("the title", 3, () -> popupOpen("Popup_타이틀"));
		game.waitSeconds(2);
		// The wait lets the permission request be made after the title appears. A DENIED answer
		// must log permission_alarm_deny.
		ShadowActivity.PermissionsRequest asked = shadowOf(game.activity).getLastRequestedPermission();
		assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
		game.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] { PackageManager.PERMISSION_DENIED });
		assertTrue(FirebaseAnalytics.getInstance(game.activity).getLoggedEvents().contains("permission_alarm_deny"));
	}

	@Test
	public void sixRemindersWhileInTheBackground() {
		// At least one game played is needed for reminders; the next test shows that none are
		// scheduled without it.
		g.m_i총게임수 = 1;
		// Taken before pause, so the scheduling happens a little later; the 60-second tolerance
		// covers that gap. Reminder 3, for example, must fall within a minute of now + 120 ×
		// 3,600,000 = now + 432,000,000 ms.
		long now = System.currentTimeMillis();
		game.pause();
		assertEquals(6, alarms().size());
		int[] hours = { 24, 48, 72, 120, 168, 240 };
		for (int i = 0; i < 6; i++) {
			long at = alarms().get(i).triggerAtTime;
			assertTrue("reminder " + i, Math.abs(at - now - hours[i] * 3600_000L) < 60_000);
		}
		game.resume();
		// Resuming cancels all six. A second pause schedules six again, not twelve.
		assertEquals(0, alarms().size());
		game.pause();
		assertEquals("the second trip to the background", 6, alarms().size());
	}

	@Test
	public void noRemindersWithTheSettingOffOrNoGamePlayed() {
		// No game has been played here, so there is no reminder. With m_i총게임수 = 3, turning
		// m_bMessageAlarm off must still leave none.
		game.pause();
		assertEquals("no game played", 0, alarms().size());
		game.resume();
		g.m_i총게임수 = 3;
		AceHelper.m_bMessageAlarm = false;
		game.pause();
		assertEquals("알림 off", 0, alarms().size());
	}

	@Test
	public void aReminderSpeaksOfTheSavedGame() {
		// Two level-ups take the level to 3, which both the level assert and the "현재 레벨 3" line
		// expect.
		g.fn_유저레벨업();
		g.fn_유저레벨업();
		g.m_l최고획득금액 = 12345;
		g.m_l최고획득점수 = 21;
		g.fn_세이브파일저장(0);
		g.Destroy();
		new AlarmReceiver1().onReceive(game.activity, new Intent(game.activity, AlarmReceiver1.class));
		G saved = G.GetInstance();
		// The shown text only has to be one of these lines. The money lines carry the saved
		// values, for example 12345 written as 1만 2345냥.
		List<String> said = List.of("레벨을 올리세요! (현재 레벨 3)", "현재 귀하의 소지금: 1000냥", "레벨업까지 남은 금액: 3000냥",
				"귀하의 획득금액 신기록: 1만 2345냥", "귀하의 점수 신기록: 21점!", "고스톱! 친구와 경쟁하세요!");
		assertEquals(3, saved.m_i유저레벨);
		Notification n = shadowOf(notifications()).getAllNotifications().get(0);
		assertTrue(said.contains(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
	}

	@Test
	public void aPushWithANotificationIsShownAndADataMessageIsNot() {
		MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
		// A data-only message shows nothing. The second message carries gcm.n.e and
		// gcm.notification.body, which RemoteMessage reads as a notification payload, so it is
		// shown with that body on the gostop_basic_noti channel.
		service.onMessageReceived(new RemoteMessage.Builder("app").setData(Map.of("level", "3")).build());
		assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
		service.onMessageReceived(new RemoteMessage.Builder("app").setData(Map.of("gcm.n.e", "1", "gcm.notification.body", "새 이벤트!")).build());
		Notification n = shadowOf(notifications()).getAllNotifications().get(0);
		assertEquals("새 이벤트!", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("gostop_basic_noti", n.getChannelId());
	}
}
