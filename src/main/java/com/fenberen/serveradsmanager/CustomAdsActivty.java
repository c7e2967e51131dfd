/*
 * Shows a two-button screen from the tolik layout, where the download and dismiss buttons both
 * just close the activity, and fetches the shared ServerManager when it is created.
 */
package com.fenberen.serveradsmanager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.caesarslotscasino.R;

public class CustomAdsActivty extends Activity {
	ServerManager m_oServerManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tolik);
		
		// Passing null means the configuration task can start but never advances a splash screen:
		// getInstance skips startMainActivity for null, and onPostExecute skips it too.
		m_oServerManager = ServerManager.getInstance(null);
		getIntent().getStringExtra("customAd");
        Button btnDownload = findViewById(R.id.btnDownload);
        btnDownload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 finish();
			}
		});
        Button btnDismiss = findViewById(R.id.btnDismiss);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 
				 finish();
			}
		});
    
	}
	String getUrlString(String a_ServerUrlString){
		a_ServerUrlString = a_ServerUrlString.replace("\\", "");
		return a_ServerUrlString;
	}
	
}
