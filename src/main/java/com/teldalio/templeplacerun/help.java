/*
 * Shows the help layout full screen. When Menu.clickhelp is set, textView1 is hidden and the
 * delayed task returns at once. Otherwise, 3000 ms after creation, the task opens Menu with
 * FLAG_ACTIVITY_CLEAR_TOP, which reuses an existing Menu in the task and closes the activities
 * above it, this screen included.
 */
package com.teldalio.templeplacerun;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.selnotro.templeherosrun.R;

public class help extends Activity {
	Handler handler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { 
	ActionBar actionBar = getActionBar();
			actionBar.hide();
			}
			} catch (Exception e) {
			
		}
		if(Menu.clickhelp){
			TextView helptext=(TextView)findViewById(R.id.textView1);
			helptext.setVisibility(View.GONE);
		}
		// Kept in a field so that onDestroy can cancel the pending task.
		handler =new Handler();
		handler.postDelayed(new Runnable(){
			@Override
			public void run(){
				if(Menu.clickhelp){
					return;
				}
				Intent in =new Intent(help.this,Menu.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
			}
		}, 3000);
	}

	@Override
	protected void onDestroy() {
		// A help screen that was left opens no menu later.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
