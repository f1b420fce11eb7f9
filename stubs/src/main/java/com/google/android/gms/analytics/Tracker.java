/* Stand-in for Google Analytics (com.google.android.gms.analytics), which can't be had here: it sends nothing and keeps the hits sent, in order. */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
	private final String mTrackingId;
	private String mScreenName;
	private final ArrayList<Map<String, String>> mHits = new ArrayList<Map<String, String>>();

	Tracker(String trackingId) {
		mTrackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		mScreenName = screenName;
	}

	/** Keeps the hit with the screen name set when it was sent (field "&cd"). */
	public void send(Map<String, String> params) {
		Map<String, String> hit = new HashMap<String, String>(params);
		hit.put("&tid", mTrackingId);
		if(mScreenName != null)
			hit.put("&cd", mScreenName);
		mHits.add(hit);
	}

	public List<Map<String, String>> getHits() {
		return mHits;
	}
}
