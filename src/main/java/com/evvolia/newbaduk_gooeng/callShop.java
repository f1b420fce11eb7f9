package com.evvolia.newbaduk_gooeng;

import android.content.Intent;
import android.net.Uri;

/**
 * Intents that open the Play store: an app's page, or the search for a publisher's apps.
 */
public class callShop {
	public static Intent shopProductGoogle(String p_strId) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + p_strId));
	}

	public static Intent shopSearchGoogle(String p_strPublisher) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + p_strPublisher));
	}
}
