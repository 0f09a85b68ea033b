package com.braterix;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.google.firebase.FirebaseApp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the game as Android would under Robolectric and plays it as a person would: touches on
 * the 960x1600 screen, the back key, time passing, and what the screen shows.
 */
public class GameDriver {
	public ActivityController<AppStartActivity> controller;
	public AppStartActivity activity;

	/** Starts the app: Firebase first (Android's FirebaseInitProvider; Robolectric starts no providers), then the activity. */
	public static GameDriver start() {
		// The notice server's address points at this machine unless a test or a try set it.
		if (System.getProperty("gostop.config.url") == null) System.setProperty("gostop.config.url", "http://127.0.0.1:9");
		// A new process: the singletons that the app's onDestroy leaves start afresh.
		com.braterix.Manager.SceneManager.GetInstance().Destroy();
		try {
			java.lang.reflect.Field instance = com.braterix.Assist.AppSet.class.getDeclaredField("m_instance");
			instance.setAccessible(true);
			instance.set(null, null);
			// A new player on the Play Games stand-in: nothing unlocked, stepped or scored, nothing loaded.
			for (Class<?> c : List.of(com.google.android.gms.games.Games.class, com.ace.googleplayservice.GooglePlayGameService.class)) {
				for (java.lang.reflect.Field f : c.getDeclaredFields()) {
					f.setAccessible(true);
					Object value = f.get(null);
					if (value instanceof Map) ((Map<?, ?>) value).clear();
					else if (value instanceof Collection) ((Collection<?>) value).clear();
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
		GameDriver g = new GameDriver();
		g.controller = Robolectric.buildActivity(AppStartActivity.class).setup();
		g.activity = g.controller.get();
		g.idle();
		return g;
	}

	public void idle() { shadowOf(Looper.getMainLooper()).idle(); }

	/** Lets the given seconds pass: frames, actions and timers run. */
	public void waitSeconds(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	private View view() { return activity.findViewById(android.R.id.content) instanceof android.view.ViewGroup ? ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) : null; }

	/** A touch of the given kind at (x, y) of the 960x1600 screen, y from the top, in the view's pixels. */
	private MotionEvent touch(long down, long at, int action, float x, float y) {
		View v = view();
		float sx = v.getWidth() == 0 ? 1 : v.getWidth() / 960f, sy = v.getHeight() == 0 ? 1 : v.getHeight() / 1600f;
		return MotionEvent.obtain(down, at, action, x * sx, y * sy, 0);
	}

	/** A finger down and up at (x, y) of the 960x1600 screen, y from the top. */
	public void tap(float x, float y) {
		long t = SystemClock.uptimeMillis();
		view().dispatchTouchEvent(touch(t, t, MotionEvent.ACTION_DOWN, x, y));
		idle();
		view().dispatchTouchEvent(touch(t, t + 50, MotionEvent.ACTION_UP, x, y));
		idle();
	}

	/** A finger down at (x, fromY), moved to (x, toY) and lifted. */
	public void drag(float x, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		view().dispatchTouchEvent(touch(t, t, MotionEvent.ACTION_DOWN, x, fromY));
		for (int i = 1; i <= 10; i++) {
			view().dispatchTouchEvent(touch(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10));
			idle();
		}
		view().dispatchTouchEvent(touch(t, t + 120, MotionEvent.ACTION_UP, x, toY));
		idle();
	}

	public void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	public void pause() {
		controller.pause().stop();
		idle();
	}

	public void resume() {
		controller.restart().resume();
		idle();
	}

	/** The open popups, bottom first, by class name. */
	public List<String> popups() {
		List<String> names = new ArrayList<>();
		if (CCDirector.sharedDirector().getRunningScene() == null) return names;
		for (CCNode n : CCDirector.sharedDirector().getRunningScene().getChildren()) {
			if (n instanceof Popup_Base) names.add(n.getClass().getSimpleName());
		}
		return names;
	}

	/** Whether a sprite of that image or a label with that text is on the screen. */
	public boolean shows(String what) {
		for (String line : CCDirector.sharedDirector().describe()) if (line.contains(what)) return true;
		return false;
	}

	/** What the screen shows: the frame's sprites, labels and layers, then popups, toast, dialog and notifications. */
	public List<String> screen() {
		List<String> lines = new ArrayList<>(CCDirector.sharedDirector().describe());
		lines.add("popups: " + String.join(", ", popups()));
		if (ShadowToast.getTextOfLatestToast() != null) lines.add("toast: " + ShadowToast.getTextOfLatestToast());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			ShadowAlertDialog shadow = shadowOf(dialog);
			StringBuilder b = new StringBuilder("dialog: " + shadow.getTitle() + " | " + shadow.getMessage());
			for (int which : new int[] { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE }) {
				Button button = dialog.getButton(which);
				if (button != null && button.getText().length() > 0) b.append(" [").append(button.getText()).append("]");
			}
			lines.add(b.toString());
		}
		NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		for (Notification n : shadowOf(nm).getAllNotifications()) {
			lines.add("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
		}
		return lines;
	}
}
