/*
 * Robolectric tests for ServerManager's ad flow. Each test starts from a cleared singleton and a
 * manager whose configuration has loaded. Results are read from logs tagged ChartBoost and
 * AppLovin and from the Chartboost stub's cache of interstitials.
 */
package com.fenberen.serveradsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.caesarslotscasino.R;
import com.chartboost.sdk.Chartboost;
import com.titanslotscasino.MainActivity;
import com.titanslotscasino.SplashActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServerManagerTest {

	ServerManager m_manager;
	Activity m_activity;

	@Before
	public void setUp() throws Exception {
		// Prints log output to standard output so a failing run shows the ad flow.
		ShadowLog.stream = System.out;
		reset();
		m_manager = loaded(ServerManager.getInstance(null));
		m_activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	static void reset() throws Exception {
		// Clears the private static singleton field through reflection; the null receiver works
		// only because the field is static.
		Field field = ServerManager.class.getDeclaredField("serverManager");
		field.setAccessible(true);
		field.set(null, null);
	}

	// waits for JsonAsynchCall's background load, then runs its onPostExecute on the main looper
	static ServerManager loaded(ServerManager a_manager) throws InterruptedException {
		// Polls at most 500 times with 10 ms sleeps, about five seconds, then returns even if the
		// map is still null, so later assertions report the failure.
		for (int i = 0; i < 500 && a_manager.m_jsonMap == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return a_manager;
	}

	static void assertStartedMain(Activity a_splash) {
		assertTrue(a_splash.isFinishing());
		// getNextStartedActivity removes the intent from the shadow's queue, so each call checks a
		// separate start.
		Intent next = shadowOf(a_splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		Robolectric.buildActivity(MainActivity.class, next).setup(); // as the host would start it
	}

	@Test
	public void splashStartsTheAdsThenTheGame() throws Exception {
		// Clears the manager setUp built so that the splash's onCreate creates one;
		// getInstance(null) below must return that instance for the assertions to hold.
		reset();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ServerManager manager = loaded(ServerManager.getInstance(null));
		assertStartedMain(splash);
		assertEquals("YOUR_CHARTBOOST_APP_ID", manager.chartboostKey);
		assertEquals("YOUR_CHARTBOOST_APP_SIGNATURE", manager.chartboostSecret);
		assertTrue(Chartboost.hasInterstitial("Default"));

		// With the manager already loaded and no reset, a second splash must still reach
		// MainActivity.
		assertStartedMain(Robolectric.buildActivity(SplashActivity.class).setup().get());
	}

	@Test
	public void chartBoostPlacementShowsCachedAdThenAppLovin() throws Exception {
		// The first call shows the Default interstitial cached at start-up, and the stub removes
		// it once displayed; the test then expects the second call to fall back to AppLovin.
		m_manager.showAds(m_activity, "Game Start");
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ChartBoost");
		assertEquals("DID DISPLAY INTERSTITIAL: ", logs.get(logs.size() - 1).msg);
		assertTrue(ShadowLog.getLogsForTag("AppLovin").isEmpty());
		assertFalse(Chartboost.hasInterstitial("Default"));

		m_manager.showAds(m_activity, "Game Start");
		assertEquals(1, ShadowLog.getLogsForTag("AppLovin").size());
	}

	@Test
	public void placementWithoutChartBoostShowsNothing() throws Exception {
		// The only placement here, Off, has ChartBoost set to false.
		m_manager.setJsonMap(new JSONObject("{\"placements\":{\"Off\":{\"ChartBoost\":false}}}"), true);
		m_manager.showAds(m_activity, "Off");
		assertTrue(Chartboost.hasInterstitial("Default"));
		assertTrue(ShadowLog.getLogsForTag("AppLovin").isEmpty());
		assertTrue(ShadowLog.getLogsForTag("Off").isEmpty());
	}

	@Test(expected = JSONException.class)
	public void unknownPlacementThrows() throws Exception {
		// This placement is absent from the loaded configuration.
		m_manager.showAds(m_activity, "Every 9 Spin");
	}

	@Test
	public void configurationReaders() throws Exception {
		JSONObject config = m_manager.m_jsonMap;
		JSONObject parameters = config.getJSONObject("parameters");
		// A key missing from parameters reads as null instead of throwing.
		assertNull(m_manager.getStringValue("Missing", parameters));

		// Passing null with false leaves the stored map as it was.
		m_manager.setJsonMap(null, false);
		assertSame(config, m_manager.m_jsonMap);
		assertEquals("YOUR_CHARTBOOST_APP_ID", m_manager.getStringValue("Chartboost_key", parameters));

		// Setting the same map again with false makes the key read as null, so these two calls
		// must stay in this order.
		m_manager.setJsonMap(config, false);
		assertNull(m_manager.getStringValue("Chartboost_key", parameters));
	}

	@Test
	public void customAdButtonsCloseIt() {
		for (int button : new int[] { R.id.btnDownload, R.id.btnDismiss }) {
			Intent intent = new Intent(m_activity, CustomAdsActivty.class).putExtra("customAd", "tolik");
			CustomAdsActivty ad = Robolectric.buildActivity(CustomAdsActivty.class, intent).setup().get();
			ad.findViewById(button).performClick();
			assertTrue(ad.isFinishing());
		}
	}
}
