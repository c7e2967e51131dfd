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
		
		m_oServerManager = ServerManager.getInstance(null);
		getIntent().getStringExtra("customAd");
        Button btn = (Button)findViewById(R.id.btnDownload);
        btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 finish();
			}
		});
        Button btn1 = (Button)findViewById(R.id.btnDismiss);
        btn1.setOnClickListener(new View.OnClickListener() {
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
