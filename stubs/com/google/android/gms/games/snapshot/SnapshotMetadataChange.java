// Stand-in for Google Play Games services (the sign-in service is not rebuilt): the local player signs in, and what is registered is kept here.
package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;

public class SnapshotMetadataChange {
	public static final SnapshotMetadataChange EMPTY_CHANGE = new SnapshotMetadataChange(null);
	private final String description;

	SnapshotMetadataChange(String d) { description = d; }

	public String getDescription() { return description; }

	public static final class Builder {
		private String description;

		public Builder fromMetadata(SnapshotMetadata m) {
			description = m.getDescription();
			return this;
		}

		public Builder setCoverImage(Bitmap cover) { return this; }

		public Builder setDescription(String d) {
			description = d;
			return this;
		}

		public Builder setPlayedTimeMillis(long ms) { return this; }

		public SnapshotMetadataChange build() { return new SnapshotMetadataChange(description); }
	}
}
