package com.ace.System;

import android.content.Context;
import android.widget.VideoView;

/** A video view the activity can hold; Destroy stops what it plays. */
public class MovieView extends VideoView {
	public MovieView(Context context) { super(context); }

	public void Destroy() { stopPlayback(); }
}
