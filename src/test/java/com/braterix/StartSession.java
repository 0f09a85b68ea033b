package com.braterix;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game under Robolectric, played by the commands read from standard input (see Start). */
@RunWith(RobolectricTestRunner.class)
public class StartSession {
	@Test
	public void play() throws Exception {
		GameDriver game = GameDriver.start();
		// The first frames run, so the first scene is on the screen, as on a device.
		game.waitSeconds(0.1);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) {
			String[] w = line.trim().split("\\s+");
			switch (w[0]) {
			case "tap": game.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
			case "back": game.back(); break;
			case "wait": game.waitSeconds(Double.parseDouble(w[1])); break;
			case "screen": for (String s : game.screen()) System.out.println(s); System.out.println(); break;
			case "pause": game.pause(); break;
			case "resume": game.resume(); break;
			case "quit": return;
			case "": break;
			default: System.out.println("commands: tap X Y, back, wait S, screen, pause, resume, quit");
			}
		}
	}
}
