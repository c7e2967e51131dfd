/*
 * Holds the single shared ad configuration and drives Chartboost interstitials from it.
 * getInstance creates the instance once and starts a JsonAsynchCall, which later calls setJsonMap
 * and then initads. Key lookups only return values after setJsonMap has been called with true.
 * showAds checks a placement's ChartBoost flag before showing an interstitial, and falls back to
 * an AppLovin interstitial when none is cached. The lifecycle methods forward the host activity's
 * callbacks to Chartboost.
 */
package com.fenberen.serveradsmanager;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.applovin.adview.AppLovinInterstitialAd;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.titanslotscasino.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerManager {

	/**
	 * Created lazily by getInstance behind an unsynchronized null check.
	 */
	private static ServerManager serverManager = null;

	/**
	 * The whole parsed configuration, with parameters and placements objects at the top level. It
	 * stays null until setJsonMap receives a non-null object.
	 */
	JSONObject m_jsonMap = null;

	String chartboostKey = "";
	String chartboostSecret = "";

	private static Activity m_activity;

	private ServerManager() {

	};
	boolean isShowedStartApplication = false;
	
	/**
	 * Gates getStringValue: until this is true, every string lookup returns null.
	 */
	private boolean isResponseReceived = false;
	public void setJsonMap(JSONObject a_jsonMap,boolean a_isResponseReceived) {
		// A null argument is ignored, and both the previous map and the flag stay unchanged.
		if (a_jsonMap != null) {
			this.m_jsonMap = a_jsonMap;
			isResponseReceived = a_isResponseReceived;
		}
	}

	public static ServerManager getInstance(SplashActivity a_SplashActivity) {
		// Only the first call builds the instance and starts loading the configuration on the
		// thread pool; the splash screen then advances from onPostExecute. Later calls advance it
		// at once, whether the configuration is loaded or still loading.
		if (serverManager == null) {
			serverManager = new ServerManager();
			try {
			new JsonAsynchCall(serverManager,a_SplashActivity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
					"");
			}catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			if (a_SplashActivity != null) {
				a_SplashActivity.startMainActivity();
			}
		}
	
		return serverManager;
	}

	public static void setActivit(Activity activity) {
		m_activity = activity;
	}

	public synchronized void initads(Activity activity) throws JSONException
	{

		// Does nothing until the configuration is set. get throws JSONException if the parameters
		// object is absent.
		if (m_jsonMap != null) {
			JSONObject parameters = (JSONObject) m_jsonMap.get("parameters");
			// Both values come back null unless setJsonMap was called with true, so setJsonMap has
			// to run before this method.
			chartboostKey = getStringValue("Chartboost_key", parameters);
			chartboostSecret = getStringValue("Chartboost_signature", parameters);
			Chartboost.startWithAppId(activity, chartboostKey, chartboostSecret);
			Chartboost.setDelegate(chartBoostdelegate);
			// Pre-caches an interstitial under the Default location, which showAds checks for and
			// then shows.
			Chartboost.cacheInterstitial("Default");
		}

	}
	
	public synchronized void showAds(Activity a_activity,final String placement) throws JSONException {
		if (m_jsonMap != null) {
			 
			// get throws JSONException when the placements object or the named placement is
			// missing, for example showAds(activity, "Every 4 Spin") against the configuration
			// loaded by JsonAsynchCall.
			JSONObject placements = (JSONObject) m_jsonMap.get("placements");
			JSONObject parametersPlacement = (JSONObject) placements.get(placement);

		
			if (getBooleanValue("ChartBoost", parametersPlacement)) {
				Log.i(placement, placement);
				// When no Default interstitial is cached yet, an AppLovin interstitial is shown.
				// The Chartboost show call below still runs in both cases.
				if (!Chartboost.hasInterstitial("Default")){
					AppLovinInterstitialAd.show(a_activity);
				}
				Chartboost.showInterstitial("Default");
			}
		
		}
	}

	String getUrlString(String a_ServerUrlString) {
		a_ServerUrlString = a_ServerUrlString.replace("\\", "");
		return a_ServerUrlString;
	}

	/**
	 * Returns null when the received flag is false or the key is absent. A present value that is
	 * not a string makes the cast throw ClassCastException.
	 */
	public String getStringValue(String key, JSONObject a_jsonMap) throws JSONException {
		 
		String data = null;
		if (isResponseReceived) {
			if (a_jsonMap.has(key)) {
				data = (String) a_jsonMap.get(key);
			}
		}

		return data;
	}

	public boolean getBooleanValue(String key, JSONObject a_jsonMap) throws JSONException {

		 boolean isShow = false;
		 // A missing key throws JSONException instead of returning false, and a value that is not
		 // a boolean throws ClassCastException. For a placement holding "ChartBoost":true this
		 // returns true.
		 if ((Boolean)a_jsonMap.get(key)) {
			isShow = true;
		}
		 
		return isShow;
	}
	
	/**
	 * Every should callback returns true, so Chartboost is allowed to make each request and show
	 * each display. The remaining callbacks only log the location or error.
	 */
	ChartboostDelegate chartBoostdelegate = new ChartboostDelegate() {
        @Override
        public boolean shouldRequestInterstitial(String location) {
            Log.i("ChartBoost", "SHOULD REQUEST INTERSTITIAL '" + (location != null ? location : "null"));
            return true;
        }

        @Override
        public boolean shouldDisplayInterstitial(String location) {
            Log.i("ChartBoost", "SHOULD DISPLAY INTERSTITIAL '" + (location != null ? location : "null"));
            return true;
        }

        @Override
        public void didCacheInterstitial(String location) {
            Log.i("ChartBoost", "DID CACHE INTERSTITIAL '" + (location != null ? location : "null"));
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            Log.i("ChartBoost", "DID FAIL TO LOAD INTERSTITIAL");
        }

        @Override
        public void didDismissInterstitial(String location) {
            Log.i("ChartBoost", "DID DISMISS INTERSTITIAL: ");
        }

        @Override
        public void didCloseInterstitial(String location) {
            Log.i("ChartBoost", "DID CLOSE INTERSTITIAL: ");
        }

        @Override
        public void didClickInterstitial(String location) {
            Log.i("ChartBoost", "DID CLICK INTERSTITIAL: ");
        }

        @Override
        public void didDisplayInterstitial(String location) {
            Log.i("ChartBoost", "DID DISPLAY INTERSTITIAL: ");
        }

        @Override
        public boolean shouldRequestMoreApps(String location) {
            Log.i("ChartBoost", "SHOULD REQUEST MORE APPS: " + (location != null ? location : "null"));
            return true;
        }

        @Override
        public boolean shouldDisplayMoreApps(String location) {
            Log.i("ChartBoost", "SHOULD DISPLAY MORE APPS: " + (location != null ? location : "null"));
            return true;
        }

        @Override
        public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {
            Log.i("ChartBoost", "DID FAIL TO LOAD MOREAPPS " + (location != null ? location : "null") + " Error: " + error.name());
        }

        @Override
        public void didCacheMoreApps(String location) {
            Log.i("ChartBoost", "DID CACHE MORE APPS: " + (location != null ? location : "null"));
        }

        @Override
        public void didDismissMoreApps(String location) {
            Log.i("ChartBoost", "DID DISMISS MORE APPS " + (location != null ? location : "null"));
        }

        @Override
        public void didCloseMoreApps(String location) {
            Log.i("ChartBoost", "DID CLOSE MORE APPS: " + (location != null ? location : "null"));
        }

        @Override
        public void didClickMoreApps(String location) {
            Log.i("ChartBoost", "DID CLICK MORE APPS: " + (location != null ? location : "null"));
        }

        @Override
        public void didDisplayMoreApps(String location) {
            Log.i("ChartBoost", "DID DISPLAY MORE APPS: " + (location != null ? location : "null"));
        }

        @Override
        public void didFailToRecordClick(String uri, CBError.CBClickError error) {
            Log.i("ChartBoost", "DID FAILED TO RECORD CLICK " + (uri != null ? uri : "null") + ", error: " + error.name());
        }

        @Override
        public boolean shouldDisplayRewardedVideo(String location) {
            Log.i("ChartBoost", String.format("SHOULD DISPLAY REWARDED VIDEO: '%s'", location != null ? location : "null"));
            return true;
        }

        @Override
        public void didCacheRewardedVideo(String location) {
            Log.i("ChartBoost", String.format("DID CACHE REWARDED VIDEO: '%s'", location != null ? location : "null"));
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            Log.i("ChartBoost", String.format("DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s", location != null ? location : "null", error.name()));
        }

        @Override
        public void didDismissRewardedVideo(String location) {
            Log.i("ChartBoost", String.format("DID DISMISS REWARDED VIDEO '%s'", location != null ? location : "null"));
        }

        @Override
        public void didCloseRewardedVideo(String location) {
            Log.i("ChartBoost", String.format("DID CLOSE REWARDED VIDEO '%s'", location != null ? location : "null"));
        }

        @Override
        public void didClickRewardedVideo(String location) {
            Log.i("ChartBoost", String.format("DID CLICK REWARDED VIDEO '%s'", location != null ? location : "null"));
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            Log.i("ChartBoost", String.format("DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d", location != null ? location : "null", reward));
        }

        @Override
        public void didDisplayRewardedVideo(String location) {
            Log.i("ChartBoost", String.format("DID DISPLAY REWARDED VIDEO: '%s'", location != null ? location : "null"));
        }
    };
	
	public void onCreate(Activity a_activity)
	{
	 
	}


	/**
	 * Each of these methods forwards the matching lifecycle callback of the host activity to
	 * Chartboost, so the host has to call it from that same callback.
	 */
	public void onStart(Activity activity) {
		Chartboost.onStart(activity);
	}


	public void onResume(Activity activity) {
		Chartboost.onResume(activity);
	}


	public void onPause(Activity activity) {
		Chartboost.onPause(activity);
	}


	public void onStop(Activity activity) {
		Chartboost.onStop(activity);
		
	}


	public void onDestroy(Activity activity) {
		Chartboost.onDestroy(activity);
	}
}
