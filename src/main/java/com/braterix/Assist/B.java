package com.braterix.Assist;

import com.dalrilio.ads.Ads;

/** The ad options, set before the ads start. */
public class B {
	/** Interstitials: preloaded, no test ids, no log. */
	public static void AdsSet() {
		Ads ads = Ads.GetInstance();
		ads.m_bAd_테스트 = false;
		ads.m_b로그 = false;
		ads.m_bSingLoadAd = false;
	}

	/** Rewarded ads: preloaded. */
	public static void VideoAdsSet() {
		Ads.GetInstance().m_bSingLoadReward = false;
	}
}
