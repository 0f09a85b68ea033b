package com.dalrilio.ads;

/**
 * At most one fires per request.
 */
public abstract class ListenerVideoLoad {
    public abstract void onLoaded();
    public abstract void onLoadFail();
}
