// Stand-in for Google Play Games services (the sign-in service is not rebuilt): the local player signs in, and what is registered is kept here.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import java.util.List;

public interface Achievements {
	interface LoadAchievementsResult extends Result {
		List<Achievement> getAchievements();
	}

	void unlock(GoogleApiClient client, String id);

	void increment(GoogleApiClient client, String id, int numSteps);

	PendingResult<LoadAchievementsResult> load(GoogleApiClient client, boolean forceReload);

	Intent getAchievementsIntent(GoogleApiClient client);
}
