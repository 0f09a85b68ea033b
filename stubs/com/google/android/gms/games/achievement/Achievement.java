// Stand-in for Google Play Games services (the sign-in service is not rebuilt): the local player signs in, and what is registered is kept here.
package com.google.android.gms.games.achievement;

public class Achievement {
	public static final int STATE_UNLOCKED = 0;
	public static final int STATE_REVEALED = 1;
	private final String id;
	private final int steps, state;

	public Achievement(String i, int s, int st) {
		id = i;
		steps = s;
		state = st;
	}

	public String getAchievementId() { return id; }

	public int getCurrentSteps() { return steps; }

	public int getState() { return state; }
}
