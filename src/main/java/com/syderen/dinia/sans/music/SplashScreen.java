/*
 * Shows a full-screen splash layout and plays a bundled sound, then checks connectivity through
 * InternetConnection. With no network it only writes a message into the status view and stays
 * open. Otherwise a worker thread waits about four seconds, opens HomeActivity and finishes. The
 * sound's MediaPlayer is shared by that thread and onDestroy.
 */
package com.syderen.dinia.sans.music;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syderen.dinia.sans.music.javafile.InternetConnection;

public class SplashScreen extends Activity 
{
	private TextView status = null;
	String statusText = "";
	
	MediaPlayer player; 
    


	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The title feature has to be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash_layout);
		status	=	(TextView)findViewById(R.id.statusInfo);
		
		// create returns an already prepared player, so start can follow directly.
		player = MediaPlayer.create(getBaseContext(), R.raw.splash_sound);
		player.start();
		
		if(!InternetConnection.checkNetworkConnection(this))
		{
			statusText	="No Active Internet Connection Found\nGo to Setting for more Details";
			status.setText(statusText);
		}
		else
		{
				    
			new Thread() 
			{
				@Override
				public void run() 
				{
					super.run();
					try 
					{
						int wait = 0;
						// 80 sleeps of 50 ms make up the 4000 ms delay.
						while (wait < 4000) 
						{
							sleep(50);
							wait += 50;
						}
					} 
					catch (Exception e) 
					{
						// interrupted: go on to the home screen right away
					} 
					finally 
					{
						// Runs on the worker thread, so HomeActivity starts and this activity
						// finishes even if the wait was cut short, unless the user already left.
						if (!isFinishing())
						{
							startActivity(new Intent(SplashScreen.this,HomeActivity.class));
						}
						player.release();
						finish();
					}
				}
			}.start();
		}
	}
	 @Override
	    protected void onDestroy() 
	    {
	        player.release();
	        super.onDestroy();
	    }
}
