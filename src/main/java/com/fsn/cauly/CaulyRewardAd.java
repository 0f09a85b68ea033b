/*
 * Runs one reward ad through a BDAdProxy. A request copies adInfo.attributes into a new map, adds
 * reward keys, starts a proxy with this object as its listener, and registers for activity
 * lifecycle callbacks on the host activity's application. Proxy callbacks set or clear loadedTime
 * and pass events on to the CaulyRewardAdListener. canShow checks that timestamp against an expiry
 * read from preferences, and show only reaches the proxy while canShow holds. adInfo must be set
 * before any request that builds a proxy. Lifecycle events from the host activity drive cleanup:
 * the proxy is stopped and the host references are dropped.
 */
package com.fsn.cauly;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class CaulyRewardAd implements BDAdProxy.BDAdProxyListener, Application.ActivityLifecycleCallbacks {

    /**
     * Set by each proxy-starting request and by show, and cleared by forceCleanup; canShow and the
     * preference reads need it non-null.
     */
    public Context               context;
    public BDAdProxy             adProxy;
    /**
     * Set by a click only when a listener is present, and reset after each started request; once
     * true, the host's next onActivityStopped cleans up.
     */
    public  boolean              clickChecked = false;

    /**
     * Held weakly so this object does not keep a finished activity alive; lifecycle events are
     * compared against it.
     */
    public WeakReference<Activity> hostActivity;

    /**
     * resultCode and loadedInfo hold the last load result so a request made while an ad is still
     * valid can replay it.
     */
    public int                   resultCode;
    public String                loadedInfo;
    /**
     * Milliseconds since the epoch of the last successful load; 0 means nothing can be shown.
     */
    public long                  loadedTime = 0;

    public              String                   extraInfo;
    public              CaulyAdInfo              adInfo;
    public CaulyRewardAdListener   listener;
    public CaulyUserEarnedRewardListener rewardListener;


    /**
     * A null activity counts as dead, as does one that is finishing or already destroyed.
     */
    public static boolean isDeadActivity(Activity activity) {
        if (activity == null) return true;
        if (activity.isFinishing()) return true;
        return activity.isDestroyed();
    }

    /**
     * Compares by identity, so it is false once the weak reference is cleared or after
     * forceCleanup has nulled hostActivity.
     */
    public final boolean isHostActivity(Activity activity) {
        return hostActivity != null && hostActivity.get() == activity;
    }

    /**
     * True only while a load has been stamped and its age is under the expiry. For example, with
     * an expiry of 3600 s and a load 10 minutes ago, elapsed is 600000 ms, which is below 3600000
     * ms, so the ad can be shown. A click, a close, a failed or empty load, or a cleanup zeroes
     * loadedTime and makes this false.
     */
    public boolean canShow() {
        if (context != null && loadedTime > 0) {
            long elapsedTime = System.currentTimeMillis() - loadedTime;

            // Default expiry in seconds; either lookup below can replace it.
            int mInterAppExpireSec = 86400;
            // per-appcode expiry takes precedence over the global reward expiry
            boolean appExpireFound = false;
            // A non-numeric map value makes parseInt throw, and the throw is swallowed here, so
            // appExpireFound stays false and the global setting is used.
            try {
                if (context != null) {
                    String appCode = null;
                    if (adInfo != null && adInfo.attributes != null) {
                        Object o = adInfo.attributes.get("appcode");
                        if (o instanceof String) appCode = (String) o;
                    }
                    if (appCode != null && !appCode.isEmpty()) {
                        Map<String, String> cached = BDPrefUtil.getHashMap(context, "CONFIG_INTER_EXPIRE_SEC_MAP");
                        if (cached != null) {
                            String v = cached.get(appCode);
                            if (v != null && !v.isEmpty()) {
                                int parsed = Integer.parseInt(v);
                                // A zero or negative per-appcode value is ignored, as if the
                                // appcode had no entry.
                                if (parsed > 0) {
                                    mInterAppExpireSec = parsed;
                                    appExpireFound = true;
                                }
                            }
                        }
                    }
                }
            } catch (Throwable ignored) {}

            if (!appExpireFound && context != null) {
                // Reached when no appcode is set, the map has no entry for it, or its value is
                // empty, nonpositive or unparsable; this setting also defaults to 86400 s.
                mInterAppExpireSec = BDPrefUtil.getIntValue(context, "REWARD_EXPIRE_SEC", 86400);
            }

            // The lower bound rejects a timestamp that is later than the current clock.
            if (elapsedTime >= 0 && elapsedTime < mInterAppExpireSec * 1000) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops the current proxy without touching loadedTime or the lifecycle registration. The
     * listener is detached before stop, so the stopping proxy no longer points back at this
     * object.
     */
    public void cancel() {
        if (adProxy == null) {
            return;
        }
        Logger.writeLog(Logger.LogLevel.Debug, "Reward - cancel");
        adProxy.listener = null;
        adProxy.stop();
        adProxy = null;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    @Override
    public void OnCusomMessageReceived(int what, Object obj) {
    }

    @Override
    public void onModuleLoaded() {
        // no-op
    }

    @Override
    public void OnAdItemReceived(int resultCode, Object obj) {
    }

    @Override
    public void onShowLandingScreen() {
        // no-op: 여기서 cleanup 하지 않음
    }

    @Override
    public void onCloseLandingScreen() {
        // no-op
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override
    public void onActivityStarted(Activity activity) {}
    @Override
    public void onActivityResumed(Activity activity) {}
    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {
        Log.d("CaulyRewardAd", "Reward.onActivityStopped activity=" + activity
                + " isHost=" + isHostActivity(activity)
                + " dead=" + isDeadActivity(activity)
                + " clickCheck=" + clickChecked
                + " adProxyNull=" + (adProxy == null));
        // Events from any activity other than the host are ignored.
        if (!isHostActivity(activity)) return;

        // A live host that stops before any click keeps its proxy. Cleanup happens only when the
        // host is finishing or destroyed, or after a click.
        if (isDeadActivity(activity) || clickChecked) {
            forceCleanup("onActivityStopped");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d("CaulyRewardAd", "Reward.onActivityDestroyed activity=" + activity
                + " isHost=" + isHostActivity(activity)
                + " adProxyNull=" + (adProxy == null));
        // 호스트가 죽으면 무조건 정리
        if (!isHostActivity(activity)) return;
        forceCleanup("onActivityDestroyed");
    }

    @Override
    public void onClickAd(boolean closed) {}

    @Override
    public void onClickAd() {
        Logger.writeLog(Logger.LogLevel.Debug, "Reward - onClickAd");
        // Cleared even when no listener is set, so a clicked ad can never be shown again from this
        // load.
        loadedTime = 0;
        if (listener == null)
            return;
        clickChecked = true;
        listener.onClickRewardAd(this);
    }

    @Override
    public void onInterstitialAdClosed() {
        Logger.writeLog(Logger.LogLevel.Debug, "Reward - onClosedRewardAd");
        loadedTime = 0;
        if (listener == null)
            return;
        listener.onClosedRewardAd(this);
        // With no listener the method returns earlier, so the callbacks stay registered. The proxy
        // itself is not stopped here.
        unregisterLifecycle();   // 정상 경로에서도 해제
    }

    @Override
    public void onUserRewarded(CaulyRewardItem rewardItem) {
        Logger.writeLog(Logger.LogLevel.Debug, "Reward - onUserRewarded");
        // The reward is forwarded only when both listeners are set; rewardListener comes from
        // show.
        if (listener == null)
            return;
        if(rewardListener == null)
            return;
        rewardListener.onUserRewarded(rewardItem);
    }

    @Override
    public void onSucceededToLoad(int resultCode, String info) {
        Logger.writeLog(Logger.LogLevel.Debug, "Reward - onReceiveRewardAd(" + resultCode + ")" + info);
        extraInfo = info;

        // Only result code 0 counts as a loaded ad. Any other code is still passed to the
        // listener, but with isLoaded set to false.
        boolean isLoaded = resultCode == 0;
        this.resultCode = resultCode;
        this.loadedInfo = info;
        // The timestamp is recorded before the listener check, so a load counts for canShow even
        // with no listener. A nonzero result code brought no ad and clears it.
        this.loadedTime = isLoaded ? System.currentTimeMillis() : 0;
        if (listener == null)
            return;
        listener.onReceiveRewardAd(this, isLoaded);
    }

    @Override
    public void onFailedToLoad(int resultCode, String info) {
        Logger.writeLog(Logger.LogLevel.Debug, "Reward - onFailedToReceiveRewardAd(" + resultCode + ")" + info);
        // A failed load also invalidates any earlier ad, so canShow turns false even if that ad
        // had not expired.
        loadedTime = 0;
        if (listener == null)
            return;
        listener.onFailedToReceiveRewardAd(this, resultCode, info);
    }

    /* ============ 전면 액션 ============ */

    public void requestRewardAd(Activity activity) {
        if (canShow()) {
            Logger.writeLog(Logger.LogLevel.Info, "Existing valid reward ad found. Request canceled. Cauly 3.5.45.");
            // The replay keeps the ad's own load time, so its expiry still counts from the load.
            long loaded = loadedTime;
            onSucceededToLoad(resultCode, loadedInfo);
            loadedTime = loaded;
            return;
        }
        // Any previous proxy is replaced, not reused.
        if (adProxy != null) {
            cancel();
        }
        context = activity;
        hostActivity = new WeakReference<>(activity);
        Log.d("CaulyRewardAd", "Reward.request() host=" + activity + " adProxyWasNull=" + (adProxy == null));
        Logger.writeLog(Logger.LogLevel.Debug, "Reward - start");
        // HashMap.clone makes a shallow copy, so the keys added below never appear in the caller's
        // adInfo map. A null adInfo throws here.
        HashMap adInfoData = (HashMap) adInfo.attributes.clone();
        adInfoData.put("adType", BDAdProxy.AdType.Reward.ordinal());
        adInfoData.put("sdk_viewtype", "all");
        adInfoData.put("closeOnBackKey", false);
        adProxy = new BDAdProxy(adInfoData, activity, activity);
        adProxy.listener = this;
        adProxy.start();
        // Removed again by onInterstitialAdClosed or forceCleanup through unregisterLifecycle. A
        // registration left by a failed or cancelled request is removed first, so there is one.
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        activity.getApplication().registerActivityLifecycleCallbacks(this);
        Log.d("CaulyRewardAd", "Reward.registerLifecycle host=" + activity);
        // Reset after the proxy starts, so a click left over from an earlier ad cannot trigger
        // cleanup for this one.
        clickChecked = false;
    }

    /**
     * Same flow as the single-argument request, but the ViewGroup is handed to the proxy through
     * the map with custom_instl set.
     */
    public void requestRewardAd(Activity activity, ViewGroup viewGroup) {
        if (canShow()) {
            Logger.writeLog(Logger.LogLevel.Info, "Existing valid reward ad found. Request canceled. Cauly 3.5.45.");
            // The replay keeps the ad's own load time, so its expiry still counts from the load.
            long loaded = loadedTime;
            onSucceededToLoad(resultCode, loadedInfo);
            loadedTime = loaded;
            return;
        }
        if (adProxy != null) {
            cancel();
        }
        context = activity;
        hostActivity = new WeakReference<>(activity);
        Log.d("CaulyRewardAd", "Reward.request(custom) host=" + activity
                + " viewGroup=" + viewGroup
                + " adProxyWasNull=" + (adProxy == null));
        Logger.writeLog(Logger.LogLevel.Debug, "Reward - start");
        HashMap adInfoData = (HashMap) adInfo.attributes.clone();
        adInfoData.put("adType", BDAdProxy.AdType.Reward.ordinal());
        adInfoData.put("sdk_viewtype", "all");
        adInfoData.put("custom_instl", "y");
        adInfoData.put("closeOnBackKey", false);
        // The ViewGroup object itself goes into the map, not an id.
        adInfoData.put("viewgroup_id", viewGroup);
        adProxy = new BDAdProxy(adInfoData, activity, activity);
        adProxy.listener = this;
        adProxy.start();
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        activity.getApplication().registerActivityLifecycleCallbacks(this);
        Log.d("CaulyRewardAd", "Reward.registerLifecycle(custom) host=" + activity);
        clickChecked = false;
    }

    public void requestRewardAd(Activity activity, String s) {
        if (canShow()) {
            Logger.writeLog(Logger.LogLevel.Info, "Existing valid reward ad found. Request canceled. Cauly 3.5.45.");
            // The replay keeps the ad's own load time, so its expiry still counts from the load.
            long loaded = loadedTime;
            onSucceededToLoad(resultCode, loadedInfo);
            loadedTime = loaded;
            return;
        }
        // "1080x1920" splits into 2 parts and is accepted, while "1080" and "1080x" give 1 part
        // and are rejected. The parts are never checked as numbers, so "axb" is also accepted.
        int sizeArr = s.split("x").length;
        if (sizeArr == 2) {
            if (adProxy != null) {
                cancel();
            }
            context = activity;
            hostActivity = new WeakReference<>(activity);
            Log.d("CaulyRewardAd", "Reward.request(screen_size) host=" + activity
                    + " screen_size=" + s
                    + " adProxyWasNull=" + (adProxy == null));
            Logger.writeLog(Logger.LogLevel.Debug, "Reward - start");
            HashMap adInfoData = (HashMap) adInfo.attributes.clone();
            adInfoData.put("adType", BDAdProxy.AdType.Reward.ordinal());
            adInfoData.put("sdk_viewtype", "all");
            adInfoData.put("custom_instl", "y");
            adInfoData.put("closeOnBackKey", false);
            adInfoData.put("ad_customSize", s);
            adProxy = new BDAdProxy(adInfoData, activity, activity);
            adProxy.listener = this;
            adProxy.start();
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            activity.getApplication().registerActivityLifecycleCallbacks(this);
            Log.d("CaulyRewardAd", "Reward.registerLifecycle(screen_size) host=" + activity);
            clickChecked = false;
        } else {
            // A rejected size starts no proxy and leaves the previous one running. It is reported
            // as a load failure with code 0, and nothing is reported when no listener is set.
            if (listener == null) return;
            listener.onFailedToReceiveRewardAd(this, 0, "screen_size not allow, Please check the screen_size type.");
        }
    }

    public void show(Activity activity, CaulyUserEarnedRewardListener listener) {
        // Both are stored even when showing fails, so the next request and unregisterLifecycle use
        // this activity.
        context = activity;
        rewardListener = listener;
        if (canShow()) {
            Logger.writeLog(Logger.LogLevel.Debug, "Cauly SDK QA: Reward - 현재 객체의 유효한 광고 표시");
            // Uses the proxy that was loaded and sends message 19 to it, passing the new context.
            adProxy.sendMessage(19, null, context);
            if (this.listener != null) this.listener.onShowRewardAd(this);
        } else {
            if (this.listener != null) {
                this.listener.onFailedToShowRewardAd(this, 200, "No valid reward ad available. Please request an ad before attempting to show it.");
                // loadedTime above 0 while canShow is false means the ad expired, so onTimeout
                // follows the show failure. If loadedTime is 0, only the failure is reported.
                if (this.listener != null && context != null && loadedTime > 0) {
                    this.listener.onTimeout(this, "Unfortunately reward interval time has expired");
                }
            }
            Logger.writeLog(Logger.LogLevel.Warn, "No valid reward ad available. Please request an ad before attempting to show it.");
        }
    }

    public void setAdInfo(CaulyAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setRewardAdListener(CaulyRewardAdListener listener) {
        this.listener = listener;
    }

    /* ================= Lifecycle helpers ================= */

    public final void unregisterLifecycle() {
        try {
            // Falls back to context when the weak reference is already cleared; any error during
            // removal is swallowed.
            Activity activity = hostActivity != null ? hostActivity.get() : null;
            if (activity != null) {
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            } else if (context instanceof Activity) {
                ((Activity) context).getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        } catch (Throwable ignore) { }
    }

    public final void forceCleanup(String reason) {
        Log.d("CaulyRewardAd", "Reward.forceCleanup(" + reason + ") adProxyNull=" + (adProxy == null)
                + " clickCheck=" + clickChecked + " host=" + (hostActivity != null ? hostActivity.get() : null));
        // Follows the same detach-then-stop order as cancel, but here an exception from stop is
        // swallowed so the remaining cleanup still runs.
        if (adProxy != null) {
            try {
                adProxy.listener = null;
                adProxy.stop();
            } catch (Throwable ignore) {}
            adProxy = null;
            Log.d("CaulyRewardAd", "Reward.forceCleanup -> BDAdProxy.stop() done");
        }
        // listener and adInfo are kept, so the same object can request again after cleanup. The ad
        // went with its proxy, so canShow is false until the next load.
        loadedTime = 0;
        // Must run before hostActivity and context are nulled, because it reaches the application
        // through them.
        unregisterLifecycle();
        hostActivity = null;
        context = null;
        rewardListener = null;
        Log.d("CaulyRewardAd", "Reward.forceCleanup done (refs cleared)");
    }
}
