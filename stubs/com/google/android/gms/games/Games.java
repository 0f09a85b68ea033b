// Stand-in for Google Play Games services (the sign-in service is not rebuilt): the local player signs in, and what is registered is kept here.
// Achievements and leaderboard scores are kept in memory; snapshots are files in the app's files
// folder, so a backup survives a restart.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Games {
	private static final Map<String, Integer> steps = new HashMap<>();
	private static final Set<String> unlocked = new HashSet<>();
	private static final Map<String, Long> scores = new HashMap<>();

	private static Status status(GoogleApiClient client) {
		return client != null && client.isConnected() ? Status.RESULT_SUCCESS : Status.RESULT_INTERNAL_ERROR;
	}

	private static File file(GoogleApiClient client, String name) {
		File dir = new File(client.getContext().getFilesDir(), "snapshots");
		dir.mkdirs();
		return new File(dir, name);
	}

	public static final Snapshots Snapshots = new Snapshots() {
		@Override public PendingResult<OpenSnapshotResult> open(GoogleApiClient client, String name, boolean create) {
			Snapshot snapshot = null;
			Status s = status(client);
			if (s.isSuccess()) {
				File f = file(client, name);
				try {
					if (f.exists()) snapshot = new Snapshot(new SnapshotMetadata(name, null, f.lastModified()), new SnapshotContents(Files.readAllBytes(f.toPath())));
					else if (create) snapshot = new Snapshot(new SnapshotMetadata(name, null, 0), new SnapshotContents(new byte[0]));
				} catch (IOException e) {
					snapshot = null;
				}
				if (snapshot == null) s = Status.RESULT_INTERNAL_ERROR;
			}
			final Status st = s;
			final Snapshot sn = snapshot;
			return new PendingResult<>(new OpenSnapshotResult() {
				@Override public Snapshot getSnapshot() { return sn; }

				@Override public Status getStatus() { return st; }
			});
		}

		@Override public PendingResult<CommitSnapshotResult> commitAndClose(GoogleApiClient client, Snapshot snapshot, SnapshotMetadataChange change) {
			Status s = status(client);
			String name = snapshot.getMetadata().getUniqueName();
			if (s.isSuccess()) {
				try {
					Files.write(file(client, name).toPath(), snapshot.getSnapshotContents().readFully());
				} catch (IOException e) {
					s = Status.RESULT_INTERNAL_ERROR;
				}
			}
			final Status st = s;
			final SnapshotMetadata m = new SnapshotMetadata(name, change.getDescription(), System.currentTimeMillis());
			return new PendingResult<>(new CommitSnapshotResult() {
				@Override public SnapshotMetadata getSnapshotMetadata() { return m; }

				@Override public Status getStatus() { return st; }
			});
		}

		/** An opened snapshot is a copy of its file, so dropping it leaves the file as it was. */
		@Override public void discardAndClose(GoogleApiClient client, Snapshot snapshot) {}
	};

	public static final Achievements Achievements = new Achievements() {
		@Override public void unlock(GoogleApiClient client, String id) {
			if (status(client).isSuccess()) unlocked.add(id);
		}

		@Override public void increment(GoogleApiClient client, String id, int numSteps) {
			// Steps add up with no ceiling here and never unlock the achievement, unlike Play
			// Games, where an incremental achievement unlocks once its total steps are reached.
			if (status(client).isSuccess()) steps.merge(id, numSteps, Integer::sum);
		}

		@Override public PendingResult<LoadAchievementsResult> load(GoogleApiClient client, boolean forceReload) {
			final Status st = status(client);
			final List<Achievement> list = new ArrayList<>();
			// Only ids unlocked or incremented in this process are listed here, and forceReload is
			// ignored; Play Games lists every achievement defined for the game.
			if (st.isSuccess()) {
				for (String id : steps.keySet()) list.add(new Achievement(id, steps.get(id), unlocked.contains(id) ? Achievement.STATE_UNLOCKED : Achievement.STATE_REVEALED));
				for (String id : unlocked) if (!steps.containsKey(id)) list.add(new Achievement(id, 0, Achievement.STATE_UNLOCKED));
			}
			return new PendingResult<>(new LoadAchievementsResult() {
				@Override public List<Achievement> getAchievements() { return list; }

				@Override public Status getStatus() { return st; }
			});
		}

		@Override public Intent getAchievementsIntent(GoogleApiClient client) { return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS"); }
	};

	public static final Leaderboards Leaderboards = new Leaderboards() {
		@Override public void submitScore(GoogleApiClient client, String id, long score) {
			// The highest score is always kept here, whatever the leaderboard's order, unlike Play
			// Games, where a leaderboard can rank lower scores as better.
			if (status(client).isSuccess()) scores.merge(id, score, Math::max);
		}

		@Override public Intent getAllLeaderboardsIntent(GoogleApiClient client) { return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS"); }

		@Override public Intent getLeaderboardIntent(GoogleApiClient client, String id) {
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES").putExtra("leaderboard_id", id);
		}
	};
}
