/*
 * Declares one abstract callback, onVideoView, that subclasses implement to receive an int.
 */
package com.dalrilio.ads;

public abstract class VideoAdsListener {
    public abstract void onVideoView(int i);
}
