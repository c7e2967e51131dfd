// Stand-in for AppLovin's ad SDK: only what ServerManager calls; it shows no real ad.
package com.applovin.adview;

import android.app.Activity;
import android.util.Log;

public class AppLovinInterstitialAd {

	public static void show(Activity a_activity) {
		Log.i("AppLovin", "SHOWED INTERSTITIAL");
	}
}
