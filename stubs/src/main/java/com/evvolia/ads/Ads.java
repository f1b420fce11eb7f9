/* Stand-in for the ad service, which can't be had here: it shows nothing and keeps which ads show. */
package com.evvolia.ads;

public class Ads {
	public boolean mBannerShown = false;
	public boolean mDialogAdShown = false;
	public int mFullScreenAdCount = 0;

	public void showBanner() {
		mBannerShown = true;
	}

	// 끝내기, 일시정지 대화창의 광고
	public void showDialogAd(boolean p_bShow) {
		mDialogAdShown = p_bShow;
	}

	public void showFullScreenAd() {
		mFullScreenAdCount++;
	}
}
