// Stand-in for Google Play Games services (the sign-in service is not rebuilt): the local player signs in, and what is registered is kept here.
package com.google.android.gms.games.snapshot;

public class Snapshot {
	private final SnapshotMetadata metadata;
	private final SnapshotContents contents;

	public Snapshot(SnapshotMetadata m, SnapshotContents c) {
		metadata = m;
		contents = c;
	}

	public SnapshotMetadata getMetadata() { return metadata; }

	public SnapshotContents getSnapshotContents() { return contents; }
}
