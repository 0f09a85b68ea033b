// Stand-in for Google Play Games services (the sign-in service is not rebuilt): the local player signs in, and what is registered is kept here.
package com.google.android.gms.games.snapshot;

import java.io.IOException;

public class SnapshotContents {
	private byte[] bytes;

	public SnapshotContents(byte[] b) { bytes = b; }

	public boolean writeBytes(byte[] content) {
		bytes = content.clone();
		return true;
	}

	public byte[] readFully() throws IOException { return bytes.clone(); }
}
