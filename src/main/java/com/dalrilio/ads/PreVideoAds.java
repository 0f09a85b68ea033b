/*
 * Shows rewarded video ads taken from the SDK preloader and tells the caller whether the reward
 * was earned. startPreloadingWithCallback starts the preloader for a unit, while isLoadedVideo and
 * PlayAdMob use the unit in Ads.애드몹_비디오광고키. PlayAdMob polls one ad and shows it; the reward
 * listener sets m_bAdMobFullyWatched, which dismissal passes to onVideoView and then resets. A
 * missing ad or a show failure goes to onAdFailedToShow with a code from Ads, and every end path
 * clears the listener before calling it, so each play gets at most one end callback.
 */
package com.dalrilio.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdPreloader;
import com.ace.Manager.AppManager;

public class PreVideoAds {
    private static final String TAG = "DalriLio PreVideoAds";

    /**
     * Ad last handed to show, kept so onAdPaid can report the ad the value belongs to.
     */
    private RewardedAd m_CurrentRewardAd;

    /**
     * Listener of the current play; each end path clears it before calling it, so it gets one end
     * callback.
     */
    ListenerVideoAds m_ListenerVideoAds = null;

    private static PreVideoAds m_instance = null;
    public static PreVideoAds GetInstance() {
        if (m_instance == null) {
            m_instance = new PreVideoAds();
        }
        return m_instance;
    }
    private PreVideoAds() {
    }

    public void onCreate() {
    }

    /**
     * Checks Ads.애드몹_비디오광고키 without taking an ad, so a true result leaves the ad for PlayAdMob.
     */
    public boolean isLoadedVideo() {
        // [START check_if_available]
        return RewardedAdPreloader.isAdAvailable(Ads.애드몹_비디오광고키);
        // [END check_if_available]
    }

    /**
     * Reward flag for the current play: set by the reward listener, read at dismissal, then reset
     * after dismissal or show failure. For example, a reward granted and then closed gives
     * onVideoView(true), and an ad closed before the reward gives onVideoView(false).
     */
    boolean m_bAdMobFullyWatched = false;
    /**
     * pollAd takes one ad out of the preloader on the calling thread; only the show is posted to
     * the current activity's UI thread.
     */
    public void PlayAdMob(ListenerVideoAds listener) {
        m_ListenerVideoAds = listener;

        RewardedAd ad;
        // [START poll_ad]
        ad = RewardedAdPreloader.pollAd(Ads.애드몹_비디오광고키);
        // [END poll_ad]

        // 비디오 광고 준비 완료
        if (ad != null) {

            // [START show_ad]
            AppManager.getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    Ads.GetInstance().AdsLog(TAG, "리워드 광고 프리 ShowAD");

                    // Stored before show so onAdPaid can report this ad.
                    m_CurrentRewardAd = ad;
                    // Attached before show so that the end events reach the listener.
                    ad.setAdEventCallback(adCallback);
                    if (Ads.IS_API_35_PLUS) {
                        ad.setImmersiveMode(true);
                    }
                    // The reward listener only records the flag; the caller learns of the reward
                    // from onVideoView at dismissal.
                    ad.show(AppManager.getCurrentActivity(), new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            Ads.GetInstance().AdsLog(TAG, "리워드 광고 프리 보상 지급");
                            m_bAdMobFullyWatched = true;
                        }
                        });
                }
            });
            // [END show_ad]
        }
        // 비디오 광고 준비 안됨
        else {
            Ads.GetInstance().AdsLog(TAG, "리워드 광고 프리 ShowAD 실패 - 로드된 광고 없음");
            ListenerVideoAds oldListener = m_ListenerVideoAds;
            m_ListenerVideoAds = null;

            if (oldListener != null) {
                // Passes the same code that onAdFailedToShowFullScreenContent passes below.
                oldListener.onAdFailedToShow(Ads.REWARD_NO_ADS);
            }
        }
    }

    /**
     * Shared by every play; it reads the fields when each event fires.
     */
    private final RewardedAdEventCallback adCallback =
            new RewardedAdEventCallback() {
                @Override
                public void onAdPaid(@NonNull AdValue adValue) {
                    Ads.GetInstance().sendAdjust_RewardAdPaid(m_CurrentRewardAd, adValue);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    RewardedAdEventCallback.super.onAdDismissedFullScreenContent();
                    Ads.GetInstance().AdsLog(TAG, "리워드 광고 프리 닫기");

                    // Taken and cleared before the call, so a listener that starts another play
                    // from onVideoView keeps its new registration.
                    ListenerVideoAds oldListener = m_ListenerVideoAds;
                    m_ListenerVideoAds = null;
                    if (oldListener != null) {
                        oldListener.onVideoView(m_bAdMobFullyWatched);
                    }
                    // Reset after the call, so the listener receives this play's value and the
                    // next play starts at false.
                    m_bAdMobFullyWatched = false;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull FullScreenContentError fullScreenContentError) {
                    RewardedAdEventCallback.super.onAdFailedToShowFullScreenContent(fullScreenContentError);
                    Ads.GetInstance().AdsLog(TAG, "리워드 광고 프리 보여주기 실패");
                    ListenerVideoAds oldListener = m_ListenerVideoAds;
                    m_ListenerVideoAds = null;

                    if (oldListener != null) {
                        // Show failure passes Ads.REWARD_SHOW_FAIL, while the no-ad branch in
                        // PlayAdMob passes Ads.REWARD_NO_ADS.
                        oldListener.onAdFailedToShow(Ads.REWARD_SHOW_FAIL);
                    }
                    // Cleared here too, in case a reward was recorded before the failure.
                    m_bAdMobFullyWatched = false;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    RewardedAdEventCallback.super.onAdShowedFullScreenContent();
                    Ads.GetInstance().AdsLog(TAG, "리워드 광고 프리 보여주기 시작");

                    // Skipped once an end path has cleared the listener.
                    if (m_ListenerVideoAds != null) {
                        m_ListenerVideoAds.onVideoStart();
                    }
                }

                @Override
                public void onAdImpression() {
                    RewardedAdEventCallback.super.onAdImpression();
                    Ads.GetInstance().AdsLog(TAG, "리워드 광고 프리 onAdImpression");
                }

                @Override
                public void onAdClicked() {
                    RewardedAdEventCallback.super.onAdClicked();
                    Ads.GetInstance().AdsLog(TAG, "리워드 광고 프리 onAdClicked");
                }
            };

    // [START start_preloading_with_callback]
    public void startPreloadingWithCallback(String sAdUnitId, int iCount) {
        // Starts the preloader for sAdUnitId with iCount as the PreloadConfiguration buffer size;
        // the callbacks only log.
        PreloadCallback preloadCallback =
                new PreloadCallback() {
                    @Override
                    public void onAdFailedToPreload(@NonNull String adUnitId, @NonNull LoadAdError adError) {
                        Log.e(
                                TAG,
                                String.format(
                                        "리워드 광고 프리  Interstitial preload ad %s failed to load with error: %s",
                                        adUnitId, adError.getMessage()));
                    }

                    @Override
                    public void onAdsExhausted(@NonNull String adUnitId) {
                        // The preloader reports here when it has no ad left for the unit; the
                        // event is only logged.
                        Ads.GetInstance().AdsLog(TAG, "리워드 광고 프리 Interstitial preload ad " + adUnitId + " is not available");
                    }

                    @Override
                    public void onAdPreloaded(
                            @NonNull String adUnitId,
                            @NonNull ResponseInfo responseInfo) {
                        Ads.GetInstance().AdsLog(TAG, "리워드 광고 프리 Interstitial preload ad " + adUnitId + " is available");
                    }
                };
        AdRequest request = new AdRequest.Builder(sAdUnitId).build();

        RewardedAdPreloader.start(
                sAdUnitId,
                new PreloadConfiguration(request, iCount), preloadCallback);
    }
    // [END start_preloading_with_callback]
}
