/* Stand-in for Google Analytics (com.google.android.gms.analytics), which can't be had here: hits are plain maps of their fields. */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
	protected static class HitBuilder {
		protected final Map<String, String> mFields = new HashMap<String, String>();

		public Map<String, String> build() {
			return new HashMap<String, String>(mFields);
		}
	}

	public static class AppViewBuilder extends HitBuilder {
		public AppViewBuilder() {
			mFields.put("&t", "screenview");
		}
	}

	public static class EventBuilder extends HitBuilder {
		public EventBuilder() {
			mFields.put("&t", "event");
		}

		public EventBuilder setCategory(String category) {
			mFields.put("&ec", category);
			return this;
		}

		public EventBuilder setAction(String action) {
			mFields.put("&ea", action);
			return this;
		}

		public EventBuilder setLabel(String label) {
			mFields.put("&el", label);
			return this;
		}
	}
}
