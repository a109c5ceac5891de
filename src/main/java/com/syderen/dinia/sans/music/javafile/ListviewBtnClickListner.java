/*
 * Handles clicks from a list row's two buttons, choosing by the clicked view's id. Play starts a
 * new RingtonePlayer for the ringtone id, settings starts a FileDownloader copy, and any other id
 * does nothing.
 */
package com.syderen.dinia.sans.music.javafile;

import android.app.Activity;
import android.view.View;

import com.syderen.dinia.sans.music.R;

public class ListviewBtnClickListner implements View.OnClickListener {
	int position;
	Activity activity;
	private RingtonePlayer player;
	int ringtoneId;
	public ListviewBtnClickListner(int ringtoneId,int position,Activity activity)
	{
		this.position 	=	position;
		this.activity 	=	activity;
		this.ringtoneId 	= 	ringtoneId;
	}
	@Override
	public void onClick(View v)
	{
		switch (v.getId()) 
		{
		case R.id.btn_play1:
			// Each play click makes a new player; earlier players are not stopped here.
			player	=	new RingtonePlayer(ringtoneId, activity);
			player.startPlaying();  
		break;
		
		case R.id.btn_setting1:
			new FileDownloader(activity,ringtoneId).startDownload();
		break;
		}
	}
}
