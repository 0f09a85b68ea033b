// Stand-in for Google Play Games services (the sign-in service is not rebuilt): the local player signs in, and what is registered is kept here.
package com.google.android.gms.games.snapshot;

public class SnapshotMetadata {
	private final String name, description;
	private final long lastModified;

	public SnapshotMetadata(String n, String d, long modified) {
		name = n;
		description = d;
		lastModified = modified;
	}

	public String getUniqueName() { return name; }

	public String getDescription() { return description; }

	public long getLastModifiedTimestamp() { return lastModified; }
}
