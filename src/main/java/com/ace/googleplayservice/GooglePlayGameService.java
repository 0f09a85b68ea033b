/*
 * Keeps one Play Games client and the activity in static fields. onCreate builds the client with
 * connection callbacks that tell the activity, when it is a BaseGameActivity, that sign-in
 * succeeded on connect or failed on suspension. Login, LogOut and the Show methods use those
 * fields directly, so onCreate must run first. Two maps cache achievement steps and unlock states.
 * LoadAchievements fills them, and the register calls update them locally but do nothing while
 * disconnected.
 */
package com.ace.googleplayservice;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievement;

import java.util.HashMap;
import java.util.Map;

/** Play Games for the activity: sign-in, achievements, leaderboards and their screens. */
public class GooglePlayGameService {
	private static final int REQUEST_UI = 9001;
	private static Activity m_Activity;
	private static GoogleApiClient m_Client;
	private static final Map<String, Integer> m_Steps = new HashMap<>();
	private static final Map<String, Boolean> m_Unlocked = new HashMap<>();

	public static void onCreate(final Activity activity, int clientFlags) {
		m_Activity = activity;
		m_Client = new GoogleApiClient.Builder(activity).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
			@Override public void onConnected(Bundle hint) {
				if (activity instanceof BaseGameActivity) ((BaseGameActivity) activity).onSignInSucceeded();
			}

			@Override public void onConnectionSuspended(int cause) {
				if (activity instanceof BaseGameActivity) ((BaseGameActivity) activity).onSignInFailed();
			}
		}).build();
	}

	public static void Login() { m_Client.connect(); }

	public static void LogOut() { m_Client.disconnect(); }

	/**
	 * This is false before onCreate, because the client is still null. The register methods rely
	 * on that to return false instead of using the client.
	 */
	public static boolean isLogin() { return m_Client != null && m_Client.isConnected(); }

	public static GoogleApiClient GetClient() { return m_Client; }

	/** Reads the player's achievements; the listener runs once they are known. */
	public static void LoadAchievements(final CompleteListener listener) {
		// A successful load overwrites cached entries only for the ids it returns, so other ids
		// keep their old values. The listener still runs when the load fails.
		Games.Achievements.load(m_Client, true).setResultCallback(result -> {
			if (result.getStatus().isSuccess()) {
				for (Achievement a : result.getAchievements()) {
					m_Steps.put(a.getAchievementId(), a.getCurrentSteps());
					m_Unlocked.put(a.getAchievementId(), a.getState() == Achievement.STATE_UNLOCKED);
				}
			}
			if (listener != null) listener.onComplete();
		});
	}

	/**
	 * Returns defValue for any id that was never loaded or registered, for example before
	 * LoadAchievements completes.
	 */
	public static int GetCurrentSteps(String id, int defValue) {
		Integer steps = m_Steps.get(id);
		return steps == null ? defValue : steps;
	}

	public static boolean GetCurrentUnlockState(String id, boolean defValue) {
		Boolean unlocked = m_Unlocked.get(id);
		return unlocked == null ? defValue : unlocked;
	}

	public static boolean RegisterAchievementUnlock(String id) {
		if (!isLogin() || id == null) return false;
		Games.Achievements.unlock(m_Client, id);
		m_Unlocked.put(id, true);
		return true;
	}

	public static boolean RegisterAchievementStep(String id, int steps) {
		if (!isLogin() || id == null) return false;
		Games.Achievements.increment(m_Client, id, steps);
		// Adds to the cached count instead of replacing it. With 2 cached and steps 3, the cache
		// holds 5, and an id with no entry starts at steps.
		m_Steps.merge(id, steps, Integer::sum);
		return true;
	}

	public static void RegisterLeaderBoardScore(String id, long score) {
		if (isLogin() && id != null) Games.Leaderboards.submitScore(m_Client, id, score);
	}

	public static void ShowLeaderBoard() {
		// All three screens use REQUEST_UI, so a result handler cannot tell them apart by request
		// code.
		m_Activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(m_Client), REQUEST_UI);
	}

	public static void ShowLeaderBoard(String id) {
		m_Activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(m_Client, id), REQUEST_UI);
	}

	public static void ShowAchievement() {
		m_Activity.startActivityForResult(Games.Achievements.getAchievementsIntent(m_Client), REQUEST_UI);
	}
}
