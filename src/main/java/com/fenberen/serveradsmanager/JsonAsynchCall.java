/*
 * Loads the ad configuration on a background thread and hands it to ServerManager on the UI
 * thread. doInBackground parses a JSON string held in the code into the static m_jsonObject and
 * returns null, so the result reaches onPostExecute through that field rather than through the
 * task's return value. onPostExecute then stores the object in ServerManager, starts the ad
 * network from it and lets the splash screen continue to the main activity.
 */
package com.fenberen.serveradsmanager;

import android.app.Activity;
import android.os.AsyncTask;

import com.codesnippets4all.json.parsers.JSONParser;
import com.titanslotscasino.SplashActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonAsynchCall extends AsyncTask<String, Integer, Map<String,String>>{

	private static JSONParser jsonParser;
	/**
	 * This field is static, so every task instance shares it and it keeps its value between runs.
	 * onPostExecute reads this field instead of its own argument.
	 */
	private static JSONObject m_jsonObject;
	public static String app_ID = "40";
	SplashActivity m_SplashActivity = null;
	ServerManager m_serverManager = null;
	
	public JsonAsynchCall(ServerManager a_serverManager,Activity a_activity) {
		// The cast throws ClassCastException for any non-null activity that is not a
		// SplashActivity, while null passes through unchanged.
		m_SplashActivity = (SplashActivity)a_activity;
		m_serverManager = a_serverManager;
	}

	private String getStringResourceByName(String aString)
	{
		String packageName = m_SplashActivity.getPackageName();
		
	  // getIdentifier returns 0 when no string resource has that name, and getString then throws
	  // Resources.NotFoundException.
	  int resId = m_SplashActivity.getResources().getIdentifier(aString, "string", packageName);
	  return m_SplashActivity.getString(resId);
	}

	@Override
	protected Map<String,String> doInBackground(String... a_appID) {
		
        // The ads configuration is built in rather than fetched from a server
        String configuration = "{\"app_info\":{\"app_id\":999,\"app_name\":\"com.caesarslotscasino\"},\"placements\":{\"Game Launch\":{\"AdMob\":false,\"AppLovin\":false,\"ChartBoost\":true,\"Flurry\":false,\"MobFox\":false,\"PlayHeaven\":false,\"RevMob\":false,\"StartApp\":false,\"Vungle\":false,\"AdColony\":false},\"Game Start\":{\"AdMob\":false,\"AppLovin\":false,\"ChartBoost\":true,\"Flurry\":false,\"MobFox\":false,\"PlayHeaven\":false,\"RevMob\":false,\"StartApp\":false,\"Vungle\":false,\"AdColony\":false},\"Every 5 Spin\":{\"AdMob\":false,\"AppLovin\":false,\"ChartBoost\":true,\"Flurry\":false,\"MobFox\":false,\"PlayHeaven\":false,\"RevMob\":false,\"StartApp\":false,\"Vungle\":false,\"AdColony\":false},\"Every 7 Spin\":{\"AdMob\":false,\"AppLovin\":false,\"ChartBoost\":true,\"Flurry\":false,\"MobFox\":false,\"PlayHeaven\":false,\"RevMob\":false,\"StartApp\":false,\"Vungle\":false,\"AdColony\":false},\"Every 3 Spin\":{\"AdMob\":false,\"AppLovin\":false,\"ChartBoost\":true,\"Flurry\":false,\"MobFox\":false,\"PlayHeaven\":false,\"RevMob\":false,\"StartApp\":false,\"Vungle\":false,\"AdColony\":false}},\"parameters\":{\"Chartboost_key\":\"YOUR_CHARTBOOST_APP_ID\",\"Chartboost_signature\":\"YOUR_CHARTBOOST_APP_SIGNATURE\",\"AdColony_AppID\":\"\",\"AdColony_ZoneID\":\"\"}}\n";
		 jsonParser = new JSONParser();
		 try {
			m_jsonObject = new JSONObject(configuration);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onPostExecute(Map<String,String> a_jsonMap) {
		// If parsing failed and no earlier run set the field, nothing is stored or started and the
		// splash screen never advances.
		if (m_jsonObject != null) {
			// Passing true sets the received flag, which getStringValue requires before initads
			// can read the Chartboost keys, so this call has to come before initads.
			m_serverManager.setJsonMap(m_jsonObject,true);
			try {
				m_serverManager.initads(m_SplashActivity);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (m_SplashActivity != null) {
				m_SplashActivity.startMainActivity();
			}
		}
	}

}
