/*
 * Wraps one rewarded ad from the Google Mobile Ads SDK in a lazily created singleton that tracks a
 * three-step load state. Load_Admob stores a load listener and moves to the main activity's UI
 * thread. There the load callback either keeps the ad and marks it DONE, or clears it back to
 * DEFAULT. PlayAdMob stores a show listener, resets the state and shows the held ad. adCallback
 * then reports the start, reports on dismissal whether the reward fired, or reports a show
 * failure. Listeners are copied to a local and their field is cleared before the call, so a later
 * callback does not reach them again.
 */
package com.dalrilio.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback;
import com.ace.Manager.AppManager;

public class VideoAds {
    private static final String TAG="DalriLio VideoAds";

    /**
     * Created on the first GetInstance call and shared by every caller afterwards.
     */
    private static VideoAds m_instance = null;
    /**
     * DEFAULT means no request is pending and no unshown ad is held, REQUEST means a load is in
     * flight, and DONE means an ad is held and ready to show.
     */
    public static final int DF_VIDEO_LOAD_DEFAULT=0;
    public static final int DF_VIDEO_LOAD_REQUEST=1;
    public static final int DF_VIDEO_LOAD_DONE=2;

    /**
     * Set by PlayAdMob and consumed by adCallback when the ad closes or fails to show.
     */
    ListenerVideoAds m_ListenerVideoAds=null;
    /**
     * The listener for a pending load; both load outcomes clear it after reading it.
     */
    ListenerVideoLoad m_VideoLoadListener=null;
    RewardedAd m_rewardedAd =null;

    int m_iAdmobLoadFlag=DF_VIDEO_LOAD_DEFAULT;
    /**
     * Ad unit key fetched from Ads on each new request and passed to the AdRequest builder.
     */
    public String m_sSendKey;
    /**
     * Set only by the reward listener during show; the dismissal callback reports it and then
     * resets it to false.
     */
    boolean m_bAdMobFullyWatched=false;
    private VideoAds() { }

    public static VideoAds GetInstance()
    {
        if(m_instance==null)
            m_instance = new VideoAds();
        return m_instance;
    }

    /**
     * Drops any held ad and resets the state; stored listeners are left as they are.
     */
    public void onCreate(Activity activity) {

        m_rewardedAd = null;
        m_iAdmobLoadFlag = DF_VIDEO_LOAD_DEFAULT;

    }


    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * The jackpot popup's rewarded ad: the listener gets 1 when it was watched to the end, -1
     * when there is no network, and REWARD_NO_ADS (10) when it was skipped or could not be shown.
     */
    public void Play(final VideoAdsListener listener) {
        Ads.GetInstance().showVideoAD(new ListenerVideoAds() {
            @Override public void onVideoStart() {}

            @Override public void onVideoView(boolean bView) { listener.onVideoView(bView ? 1 : Ads.REWARD_NO_ADS); }

            @Override public void onAdFailedToShow(int error) { listener.onVideoView(error == Ads.NETWORK_ERROR ? -1 : error); }
        });
    }

    /**
     * True only in the DONE state, i.e. an ad is held and has not been handed to PlayAdMob.
     */
    public boolean isLoadedVideo() {
        if(m_iAdmobLoadFlag==DF_VIDEO_LOAD_DONE)
            return true;
        return false;
    }

    /**
     * True only in DEFAULT, so it is false while a request is in flight or an unshown ad is held,
     * which lets a caller avoid stacking requests.
     */
    public boolean isReadyVideo() {
        if(m_iAdmobLoadFlag==DF_VIDEO_LOAD_DEFAULT)
            return true;
        return false;
    }
    public void Load_Admob(ListenerVideoLoad p_listenerVideoLoad) {

        // Stored before the UI-thread hop so that Load_Ads and its callbacks can find it.
        m_VideoLoadListener=p_listenerVideoLoad;
        Activity activity = AppManager.GetMainActivity();

        if(activity != null) {
            activity.runOnUiThread(() -> Load_Ads());
        }else {
            Log.e("Admob", "Activity is null \u2014 cannot load ads");
            // With no activity the failure is reported right away, but only when a listener was
            // given.
            if (p_listenerVideoLoad != null)
            {
                p_listenerVideoLoad.onLoadFail();
                m_iAdmobLoadFlag = DF_VIDEO_LOAD_DEFAULT;

                if (m_VideoLoadListener != null)
                    m_VideoLoadListener = null;
            }
        }
    }



    private void Load_Ads() {

        // A new request is made only when no ad is held; a held ad is never replaced here.
        if(m_rewardedAd ==null)
        {
            Log.d(TAG, "리워드 광고 애드몹 로드 요청");
            // REQUEST makes isReadyVideo false until one of the two callbacks below runs.
            m_iAdmobLoadFlag = DF_VIDEO_LOAD_REQUEST;

            m_sSendKey=  Ads.GetInstance().getAdsRewardABKey();
            AdRequest adRequest = new AdRequest.Builder( m_sSendKey).build();

            RewardedAd.load(adRequest, new AdLoadCallback<RewardedAd>() {
                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            AdLoadCallback.super.onAdLoaded(rewardedAd);

                            Ads.GetInstance().AdsLog(TAG,"리워드 광고 애드몹 로드 성공");
                            // The flag is set before the listener runs, so onLoaded sees
                            // isLoadedVideo return true.
                            m_iAdmobLoadFlag=DF_VIDEO_LOAD_DONE;

                            m_rewardedAd = rewardedAd;

                            ListenerVideoLoad listenerVideoLoad = m_VideoLoadListener;

                            m_VideoLoadListener = null;
                            if (listenerVideoLoad != null) {
                                listenerVideoLoad.onLoaded();
                            }

                        }
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            AdLoadCallback.super.onAdFailedToLoad(loadAdError);
                            Log.e(TAG, "리워드 광고 애드몹 로드 실패"+loadAdError.toString());

                                // Clearing the ad lets the next Load_Ads call make a fresh
                                // request.
                                m_rewardedAd = null;
                                m_iAdmobLoadFlag=DF_VIDEO_LOAD_DEFAULT;

                            ListenerVideoLoad listenerVideoLoad = m_VideoLoadListener;

                            m_VideoLoadListener = null;
                            if (listenerVideoLoad != null) {
                                listenerVideoLoad.onLoadFail();
                            }
                        }
                    }
            );

        }
        else
        {
            // An ad is held: it counts as loaded while it waits to be shown (DONE). While it is on
            // screen (PlayAdMob set the flag back to DEFAULT) the load fails and the flag stays, so
            // a load after it closes requests a new ad.
            ListenerVideoLoad listenerVideoLoad = m_VideoLoadListener;

            m_VideoLoadListener = null;
            if (listenerVideoLoad != null) {
                if (m_iAdmobLoadFlag == DF_VIDEO_LOAD_DONE) listenerVideoLoad.onLoaded();
                else listenerVideoLoad.onLoadFail();
            }

        }
    }



    /**
     * Expects a prior successful load; with no held ad it fails at once with REWARD_NO_ADS.
     */
    public void PlayAdMob(ListenerVideoAds p_ListenerVideoAds) {
        m_ListenerVideoAds = p_ListenerVideoAds;

        if(m_rewardedAd !=null)
        {

            AppManager.GetMainActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Ads.GetInstance().AdsLog(TAG,"리워드 광고 애드몹 ShowAD");
                    // The event callback is attached before show so that show and dismiss events
                    // reach adCallback.
                    m_rewardedAd.setAdEventCallback(adCallback);
                    // Reset the load state so the next ad has to be loaded again
                    m_iAdmobLoadFlag = DF_VIDEO_LOAD_DEFAULT;
                    if (Ads.IS_API_35_PLUS) {
                        m_rewardedAd.setImmersiveMode(true);
                    }
                    // The reward callback only records the reward; the outcome is reported when
                    // the ad is dismissed.
                    m_rewardedAd.show(AppManager.GetMainActivity(), new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    Ads.GetInstance().AdsLog(TAG,"리워드 광고 애드몹 보상 지급");
                                    m_bAdMobFullyWatched = true;
                                }
                            }
                    );
                }
            });
        }
        else
        {
            Ads.GetInstance().AdsLog(TAG,"비디오 광고 애드몹 ShowAD 실패 - 로드된 광고 없음");
            // Resetting to DEFAULT lets a later Load_Admob start a new request.
            m_iAdmobLoadFlag = DF_VIDEO_LOAD_DEFAULT;
            if(m_ListenerVideoAds != null) {
                // The same code is passed when showing fails in the event callback.
                m_ListenerVideoAds.onAdFailedToShow(Ads.REWARD_NO_ADS);
                m_ListenerVideoAds = null;
            }
        }

    }

    /**
     * Shared by every show; each handler reads the listener that PlayAdMob stored for the ad on
     * screen.
     */
    private final RewardedAdEventCallback adCallback =
            new RewardedAdEventCallback() {
                @Override
                public void onAdPaid(AdValue adValue) {
                    // Passes the held ad with the paid value to Ads; m_rewardedAd is still set
                    // here because only dismissal or failure clears it.
                    Ads.GetInstance().sendAdjust_RewardAdPaid(m_rewardedAd, adValue);
                }


                @Override
                public void onAdDismissedFullScreenContent() {
                    RewardedAdEventCallback.super.onAdDismissedFullScreenContent();
                    Ads.GetInstance().AdsLog(TAG,"리워드 광고 애드몹 닫기");
                    // Releasing the ad means the next Load_Ads call requests a new one instead of
                    // reporting a failure.
                    m_rewardedAd = null;
                    ListenerVideoAds temp = m_ListenerVideoAds;
                    m_ListenerVideoAds = null;

                    if (temp != null) {
                        // The listener gets true only if onUserEarnedReward ran before the ad was
                        // closed; closing early gives false.
                        temp.onVideoView(m_bAdMobFullyWatched);
                    }

                    // Reset after reporting so the next show starts from false.
                    m_bAdMobFullyWatched = false;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(FullScreenContentError fullScreenContentError) {
                    RewardedAdEventCallback.super.onAdFailedToShowFullScreenContent(fullScreenContentError);
                    Ads.GetInstance().AdsLog(TAG,"리워드 광고 애드몹 보여주기 실패");
                    // The flag was already set to DEFAULT in PlayAdMob, so only the ad reference
                    // needs clearing.
                    m_rewardedAd = null;
                    ListenerVideoAds temp = m_ListenerVideoAds;
                    m_ListenerVideoAds = null;

                    if (temp != null) {
                        temp.onAdFailedToShow(Ads.REWARD_SHOW_FAIL);
                    }

                    m_bAdMobFullyWatched = false;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    RewardedAdEventCallback.super.onAdShowedFullScreenContent();
                    Ads.GetInstance().AdsLog(TAG,"리워드 광고 애드몹 보여주기 시작");
                    // The listener field is not cleared here because dismissal or failure still
                    // has to report through it.
                    ListenerVideoAds temp = m_ListenerVideoAds;

                    if (temp != null) {
                        temp.onVideoStart();
                    }

                }

                @Override
                public void onAdImpression() {
                    RewardedAdEventCallback.super.onAdImpression();
                }

                @Override
                public void onAdClicked() {
                    RewardedAdEventCallback.super.onAdClicked();
                }
            };

}
