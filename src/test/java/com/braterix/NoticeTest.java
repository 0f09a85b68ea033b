/*
 * Checks what the title screen shows, depending on whether a local HTTP server answers the config
 * URL. startApp starts a server serving stubs/notice before the app launches, but only for this
 * class's tests whose method names begin with "served". The system property gostop.config.url
 * carries the server's address. stopServer stops any server and clears the property after every
 * test. The served test waits for the settings to reach the UI thread, checks the notice dialog
 * and its store link, then touches the cross-promotion image. The other tests cover two framework
 * helpers, and the title when no server answers.
 */
package com.braterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.PopupWindow;

import com.ace.Assist.U;
import com.braterix.Assist.AppSet;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The notice and the cross-promotion at the title, from the notice server's stand-in or from none. */
public class NoticeTest extends GameTest {
	/**
	 * Set by serveNotice or by the chunked-image test, and null in tests that start no server;
	 * stopServer uses it to know what to stop.
	 */
	private HttpServer server;

	/** Serves stubs/notice on this machine, as the notice server would. */
	private void serveNotice() throws IOException {
		Path root = Paths.get("stubs/notice");
		// Port 0 lets the system pick a free port, so no fixed port has to be free. The chosen
		// port is read back from getAddress when the URL is built.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The leading slash is dropped and the rest is resolved under root. normalize
			// collapses "..", so the startsWith check below keeps replies inside stubs/notice:
			// "/../x" becomes stubs/x and gets a 404.
			Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
			byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
			// A length of -1 tells HttpServer that no body follows the 404; a found file is sent
			// with its exact length.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			// Closing the body ends the exchange, also for a 404 that writes nothing.
			try (OutputStream out = exchange.getResponseBody()) {
				if (body != null) out.write(body);
			}
		});
		server.start();
		// The port comes from the bound address, because port 0 was asked for.
		System.setProperty("gostop.config.url", "http://127.0.0.1:" + server.getAddress().getPort());
	}

	@Override
	public void startApp() {
		// The server is started before super.startApp, so it is already listening when the app
		// starts. Subclasses and the other tests get none.
		if (getClass() == NoticeTest.class && name.getMethodName().startsWith("served")) {
			try {
				serveNotice();
			} catch (IOException e) {
				// startApp's signature can't throw IOException, so the error is wrapped and fails
				// the test.
				throw new IllegalStateException(e);
			}
		}
		super.startApp();
	}

	/**
	 * JUnit sets the running method's name here, and startApp reads it to pick the served tests.
	 */
	@org.junit.Rule
	public org.junit.rules.TestName name = new org.junit.rules.TestName();

	@After
	public void stopServer() {
		// The property is cleared as well, so the next test starts with no config URL.
		if (server != null) server.stop(0);
		System.clearProperty("gostop.config.url");
	}

	/** The answers reach the UI thread while the title is not yet up. */
	private void waitForTheSettings() throws InterruptedException {
		AppSet set = AppSet.GetInstance();
		// Polls up to 200 times, 20 ms apart (about 4 seconds), until the notice flag is set and
		// m_iTotalCross is positive. Each idle runs posted UI-thread work. If nothing arrives, the
		// loop just ends and the asserts that follow fail.
		for (int i = 0; i < 200 && !(set.m_b공지설정 && (int) field(set, "m_iTotalCross") > 0); i++) {
			Thread.sleep(20);
			game.idle();
		}
	}

	@Test
	public void servedNoticeAndCrossPromotionAtTheTitle() throws Exception {
		waitForTheSettings();
		waitUntil("the title", 3, () -> popupOpen("Popup_타이틀"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals("공지사항", shadowOf(dialog).getTitle().toString());
		assertEquals("새 버전이 나왔습니다. 업데이트 해주세요.", shadowOf(dialog).getMessage().toString());
		assertEquals("닫기", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// The positive button starts an activity. idle runs its posted work before the started
		// activity is read.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		game.idle();
		Intent update = shadowOf(game.activity).getNextStartedActivity();
		assertEquals("market://details?id=com.braterix.gostop_basic", update.getDataString());

		PopupWindow cross = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertNotNull("the cross-promotion window", cross);
		assertTrue(cross.isShowing());
		assertEquals("200", AppSet.GetInstance().버전);
		// The cross-promotion image loads on its own, so the same 4-second poll waits for
		// m_bLoadCross before touching the image.
		for (int i = 0; i < 200 && !(boolean) field(AppSet.GetInstance(), "m_bLoadCross"); i++) {
			Thread.sleep(20);
			game.idle();
		}
		android.widget.ImageView image = cross.getContentView().findViewById(com.braterix.gostop_basic.R.id.image);
		android.graphics.drawable.Drawable d = image.getDrawable();
		float[] m = new float[9];
		image.getImageMatrix().getValues(m);
		// Maps a drawable point to view coordinates through the image matrix: halfway across, and
		// 90% of the way down. Both sums scale by MSCALE_X. For example, translate 10, scale 2 and
		// a drawable 100 wide give x = 10 + 100 * 2 / 2 = 110.
		float x = m[android.graphics.Matrix.MTRANS_X] + d.getIntrinsicWidth() * m[android.graphics.Matrix.MSCALE_X] / 2;
		float y = m[android.graphics.Matrix.MTRANS_Y] + d.getIntrinsicHeight() * m[android.graphics.Matrix.MSCALE_X] * 0.9f;
		long t = android.os.SystemClock.uptimeMillis();
		// A single ACTION_DOWN, with the same down and event time. The 0.2-second wait lets the
		// store launch happen before it is read.
		image.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		game.waitSeconds(0.2);
		assertEquals("market://details?id=com.example.matgo2", shadowOf(game.activity).getNextStartedActivity().getDataString());
	}

	/** The framework's helpers: an image sent with no length, and a copy that can't be written. */
	@Test
	public void anImageWithNoLengthLoadsAndAFailedCopyIsReported() throws IOException {
		byte[] png = Files.readAllBytes(Paths.get("src/main/assets/logo/icon.png"));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// A length of 0 makes HttpServer use chunked transfer, so no Content-Length reaches
			// GetImageFromURL, yet the image must still decode.
			exchange.sendResponseHeaders(200, 0);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(png);
			}
		});
		server.start();
		assertNotNull("sent in chunks", U.GetInstance().GetImageFromURL("http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png"));
		File source = new File(game.activity.getFilesDir(), "icon.png");
		Files.write(source.toPath(), png);
		// A copy into a folder that doesn't exist must return false, and a copy beside the source
		// must return true.
		assertFalse("no such folder", U.GetInstance().copyFile(source, new File(source.getParent(), "none/icon.png").getPath()));
		assertTrue(U.GetInstance().copyFile(source, new File(source.getParent(), "copy.png").getPath()));
	}

	@Test
	public void withoutAServerTheTitleWorks() {
		waitUntil("the title", 3, () -> popupOpen("Popup_타이틀"));
		// No server runs and the property is cleared, so neither the dialog nor the popup window
		// may exist before the tap leads on to Popup_게임목표.
		assertNull("no notice", ShadowAlertDialog.getLatestAlertDialog());
		assertNull("no cross-promotion", shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
		game.tap(480, 1172);
		assertTrue(popupOpen("Popup_게임목표"));
	}
}
