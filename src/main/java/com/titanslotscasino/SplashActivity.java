/*
 * Splash screen that passes itself to the ServerManager singleton on create, and whose
 * startMainActivity replaces it with MainActivity.
 */
package com.titanslotscasino;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenberen.serveradsmanager.ServerManager;

public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ServerManager.getInstance(this);
	}

	public void startMainActivity() {
		startActivity(new Intent(this, MainActivity.class));
		// Finishing removes the splash from the back stack.
		finish();
	}
}
