// Stand-in for Google Play Games services (the sign-in service is not rebuilt): the local player signs in, and what is registered is kept here.
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public interface Snapshots {
	interface OpenSnapshotResult extends Result {
		Snapshot getSnapshot();
	}

	interface CommitSnapshotResult extends Result {
		SnapshotMetadata getSnapshotMetadata();
	}

	PendingResult<OpenSnapshotResult> open(GoogleApiClient client, String name, boolean createIfNotFound);

	PendingResult<CommitSnapshotResult> commitAndClose(GoogleApiClient client, Snapshot snapshot, SnapshotMetadataChange change);

	void discardAndClose(GoogleApiClient client, Snapshot snapshot);
}
