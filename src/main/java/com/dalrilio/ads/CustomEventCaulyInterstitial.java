/*
 * Connects one Cauly interstitial to the Google mediation interface. loadAd requests an ad on the
 * main activity and registers this object as Cauly's listener. On receive, the Cauly ad is stored
 * and this object is passed to the load callback's onSuccess; the callback it returns then carries
 * the impression, open, click and close events. On failure, Cauly's error becomes an AdError for
 * onFailure. showAd can only display something after a successful receive.
 */
package com.dalrilio.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyInterstitialAd;
import com.fsn.cauly.CaulyInterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.ace.Manager.AppManager;

public class CustomEventCaulyInterstitial implements CaulyInterstitialAdListener, MediationInterstitialAd {
    private static final String TAG = "DalriLio CaulyInterstitial";
    private final MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration;
    private final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
            mediationAdLoadCallback;

    private MediationInterstitialAdCallback interstitialAdCallback;
    private CaulyInterstitialAd caulyInterstitialAd = null;
    /**
     * The main activity is captured when loading starts and is the activity the Cauly request
     * uses.
     */
    private Activity interstitialActivity = null;

    /**
     * This is used as the error domain of every AdError built from a Cauly failure.
     */
    public static final String CAULY_SDK_DOMAIN = "com.dalrilio.ads.CustomEventCaulyInterstitial";


    public CustomEventCaulyInterstitial(
            MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration,
            MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
                    mediationAdLoadCallback) {
        this.mediationInterstitialAdConfiguration = mediationInterstitialAdConfiguration;
        this.mediationAdLoadCallback = mediationAdLoadCallback;
    }

    // [START load_interstitial_ad]
    /** Loads an interstitial ad. */
    public void loadAd() {
        interstitialActivity = AppManager.GetMainActivity();

        // The app code is read from the static field that Ads.onCreate fills, so Ads.onCreate has
        // to run before any load.
        CaulyAdInfo adInfo = new CaulyAdInfoBuilder(Ads.카울리_전면광고키).build(); //전면 광고키
        // 전면 광고 객체 생성
        CaulyInterstitialAd interstitialAd = new CaulyInterstitialAd();
        interstitialAd.setAdInfo(adInfo);
        interstitialAd.setInterstialAdListener(this);
        // 전면 광고 호출
        interstitialAd.requestInterstitialAd(interstitialActivity);

        Log.d(TAG, "커스텀 카울리 CPM 광고 요청");
    }


    // [START show_ad]
    @Override
    public void showAd(Context context) {
        // Before onReceiveInterstitialAd stores an ad, this field is null and showAd does nothing.
        if (caulyInterstitialAd != null) {
            caulyInterstitialAd.show();

            // The events go out in this order: the Cauly show, then the impression, then the
            // opened event. They are skipped if no success callback was returned.
            if (interstitialAdCallback != null) {
                interstitialAdCallback.reportAdImpression();
                interstitialAdCallback.onAdOpened();
            }

            Log.d(TAG, "커스텀 카울리 show");
        }
    }

    // [END show_ad]

    // [START caulyInterstitialAd_listener]
    /** The interstitial ad callback. */
    @Override
    public void onReceiveInterstitialAd(CaulyInterstitialAd interstialAd, boolean isChargeableAd) {
        // The chargeable flag only changes which line is logged; both branches go on to report
        // success.
        if (!isChargeableAd) {
            Log.d(TAG, "free interstitial AD received.");
        } else {
            Log.d(TAG, "normal interstitial AD received.");
        }

        caulyInterstitialAd = interstialAd;
        // onSuccess returns the callback that later show, impression, click and close events are
        // reported through.
        interstitialAdCallback = mediationAdLoadCallback.onSuccess(this);
    }

    //광고 실패 콜백 함수을 받으면 mediationAdLoadCallback.onFailure(adError); 호출해서 실패 받았음을 구글 모바일 광고 SDK로 알림. 보여 줄 광고가 있고, 성공적으로 광고를 받으면 전면 광고 객체를 저장하고, 해당 객체에 리스너 설정. 그 리스너를 통해서 광고 콜백 이벤트를 받을 수 있음.
    @Override
    public void onFailedToReceiveInterstitialAd(CaulyInterstitialAd interstialAd, int errorCode, String errorMsg) {
        // Cauly's error code and message are passed on unchanged, tagged with this class's domain.
        AdError adError = new AdError(errorCode, errorMsg, CAULY_SDK_DOMAIN);
        mediationAdLoadCallback.onFailure(adError);

        Log.d(TAG, "cauly 커스텀 카울리 CPM 광고 요청 실패 : " + errorMsg);
    }

    @Override
    public void onClosedInterstitialAd(CaulyInterstitialAd interstialAd) {
        if (interstitialAdCallback != null) {
            interstitialAdCallback.onAdClosed();
        }
    }

    @Override
    public void onLeaveInterstitialAd(CaulyInterstitialAd interstialAd) {
        // Leaving the app from the ad is reported to the mediation side as a close, the same as an
        // ordinary close.
        if (interstitialAdCallback != null) {
            interstitialAdCallback.onAdClosed();
        }
    }

    @Override
    public void onClickInterstitialAd(CaulyInterstitialAd interstialAd) {
        // Clicks are forwarded only once a load succeeded and returned a callback.
        if (interstitialAdCallback != null) {
            interstitialAdCallback.reportAdClicked();
        }
    }

    // [END caulyInterstitialAd_listener]
}
