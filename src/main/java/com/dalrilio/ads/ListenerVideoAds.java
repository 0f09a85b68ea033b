package com.dalrilio.ads;

/**
 * At most one of onVideoView and onAdFailedToShow fires per show.
 */
public abstract class ListenerVideoAds {
    public abstract void onVideoStart();
    public abstract void onVideoView(boolean bView);
    public abstract void onAdFailedToShow(int error);
}
