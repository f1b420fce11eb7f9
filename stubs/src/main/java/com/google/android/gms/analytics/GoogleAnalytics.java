/* Stand-in for Google Analytics (com.google.android.gms.analytics), which can't be had here: one tracker per tracking id, which sends nothing. */
package com.google.android.gms.analytics;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

import android.content.Context;
import android.content.res.XmlResourceParser;

public class GoogleAnalytics {
	private static GoogleAnalytics sInstance;
	private final Context mContext;
	private final HashMap<String, Tracker> mTrackers = new HashMap<String, Tracker>();

	private GoogleAnalytics(Context context) {
		mContext = context;
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if(sInstance == null || sInstance.mContext != context.getApplicationContext())
			sInstance = new GoogleAnalytics(context.getApplicationContext());
		return sInstance;
	}

	public synchronized Tracker newTracker(String trackingId) {
		// The same id gives back the same tracker in this stub; the public library creates a new
		// Tracker on every call, even for a repeated id.
		Tracker tracker = mTrackers.get(trackingId);
		if(tracker == null) {
			tracker = new Tracker(trackingId);
			mTrackers.put(trackingId, tracker);
		}
		return tracker;
	}

	/** The tracking id comes from the configuration's string ga_trackingId. */
	public Tracker newTracker(int configResId) {
		String trackingId = null;
		try (XmlResourceParser parser = mContext.getResources().getXml(configResId)) {
			for(int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if(event == XmlPullParser.START_TAG && "string".equals(parser.getName()) && "ga_trackingId".equals(parser.getAttributeValue(null, "name")))
					trackingId = parser.nextText();
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("tracker configuration " + configResId, e);
		}
		return newTracker(trackingId);
	}
}
