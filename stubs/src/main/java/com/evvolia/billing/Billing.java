/* Stand-in for the app store's in-app billing, which can't be had here: asked to buy a product, it answers unpaid, always. It reaches no store and charges nothing. */
package com.evvolia.billing;

import java.util.ArrayList;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Billing {
	public interface OnPurchaseFinishedListener {
		public void onPurchaseFinished(String p_strProductId, boolean p_bPaid);
	}

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	// 구매요청된 상품들 (순서대로)
	public final ArrayList<String> mRequested = new ArrayList<String>();

	/** Asks to buy a product; the answer comes on the main looper. */
	public void purchase(Activity p_Act, final String p_strProductId, final OnPurchaseFinishedListener p_Listener) {
		mRequested.add(p_strProductId);
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				p_Listener.onPurchaseFinished(p_strProductId, isPaid(p_strProductId));
			}
		});
	}

	protected boolean isPaid(String p_strProductId) {
		return false;
	}
}
