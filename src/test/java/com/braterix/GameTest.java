package com.braterix;

import static org.junit.Assert.assertTrue;

import com.ace.Framework.Popup_Base;
import com.braterix.Assist.G;
import com.braterix.Assist.S;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the game's tests share: the running game and ways to reach its screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected GameDriver game;
	protected G g;

	@Before
	public void startApp() {
		game = GameDriver.start();
		g = S.G;
	}

	/** Lets time pass until the condition holds; fails after the seconds given. */
	protected void waitUntil(String what, double seconds, BooleanSupplier condition) {
		for (double t = 0; t < seconds; t += 0.1) {
			if (condition.getAsBoolean()) return;
			game.waitSeconds(0.1);
		}
		assertTrue("timed out waiting for " + what, condition.getAsBoolean());
	}

	/** The popups that ask the user to choose while a game goes on. */
	private static final List<String> CHOICES = List.of("Popup_고스톱선택", "Popup_국진선택", "Popup_패선택", "Popup_총통선택");

	/** Lets the game go on until the condition holds, taking the first choice of each popup that asks one. */
	protected void playUntil(String what, BooleanSupplier condition) {
		playUntil(what, 30, condition);
	}

	protected void playUntil(String what, double seconds, BooleanSupplier condition) {
		Popup_Base[] answered = { null };
		waitUntil(what, seconds, () -> {
			if (condition.getAsBoolean()) return true;
			Popup_Base top = topPopup();
			if (top != null && top != answered[0] && CHOICES.contains(top.getClass().getSimpleName())) {
				tapNode((CCNode) field(top, "m_spriteYes"));
				answered[0] = top;
			}
			return false;
		});
	}

	/** The activity ends as Android ends it, so the next test starts a fresh app. */
	@After
	public void endApp() {
		if (!game.activity.isDestroyed()) game.controller.pause().stop().destroy();
	}

	protected boolean popupOpen(String name) { return game.popups().contains(name); }

	/** The top popup, or null. */
	protected Popup_Base topPopup() {
		Popup_Base top = null;
		if (CCDirector.sharedDirector().getRunningScene() == null) return null;
		for (CCNode n : CCDirector.sharedDirector().getRunningScene().getChildren()) if (n instanceof Popup_Base) top = (Popup_Base) n;
		return top;
	}

	/** Taps the middle of the node, where it is on the screen. */
	protected void tapNode(CCNode node) {
		CGPoint c = node.convertToWorldSpace(node.getContentSize().width / 2, node.getContentSize().height / 2);
		game.tap(c.x, 1600 - c.y);
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}

	/** From the title, through the first game's goal popup, to the user's first turn. */
	protected void startFirstGame() {
		waitUntil("the title", 3, () -> popupOpen("Popup_타이틀"));
		game.tap(480, 1172);
		playUntil("the user's turn", () -> g.m_b터치입력가능 && g.m_i현재턴유저 == 1 && game.popups().isEmpty()
				&& g.m_카드매니저.m_UserClosedSlot.GetCardCount() > 0);
		// A 총통 in the computer's hand or on the floor ends the first game at the deal: a new player starts again.
		if (g.m_i총게임수 > 0) {
			endApp();
			new File(game.activity.getFilesDir(), G.세이브_파일명).delete();
			startApp();
			startFirstGame();
		}
	}
}
