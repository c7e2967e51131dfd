// Stand-in for Chartboost's ad SDK: only the members ServerManager calls. It fetches no real ad:
// caching marks a location as holding an interstitial, and showing one only runs the delegate's callbacks.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {

	private static ChartboostDelegate m_delegate;
	private static final Set<String> m_cached = new HashSet<String>();

	/**
	 * Only logs the ID, where Chartboost's own call starts the SDK with these credentials.
	 */
	public static void startWithAppId(Activity a_activity, String a_appId, String a_appSignature) {
		Log.i("Chartboost", "STARTED WITH APP ID " + a_appId);
	}

	public static void setDelegate(ChartboostDelegate a_delegate) {
		m_delegate = a_delegate;
	}

	public static void cacheInterstitial(String a_location) {
		if (m_delegate.shouldRequestInterstitial(a_location)) {
			m_cached.add(a_location);
			m_delegate.didCacheInterstitial(a_location);
		}
	}

	public static boolean hasInterstitial(String a_location) {
		return m_cached.contains(a_location);
	}

	public static void showInterstitial(String a_location) {
		if (m_cached.contains(a_location) && m_delegate.shouldDisplayInterstitial(a_location)) {
			m_delegate.didDisplayInterstitial(a_location);
			m_cached.remove(a_location);
		}
	}

	public static void onStart(Activity a_activity) {}

	public static void onResume(Activity a_activity) {}

	public static void onPause(Activity a_activity) {}

	public static void onStop(Activity a_activity) {}

	public static void onDestroy(Activity a_activity) {}
}
