/*
 * Plays a raw audio resource once, with a Preparing... dialog covering the wait. The constructor
 * shows the dialog and creates a plain player. startPlaying swaps that player for one from
 * MediaPlayer.create, registers this object for all callbacks and calls onPrepared itself to start
 * playback and close the dialog. The player is released on completion or when the media server
 * dies.
 */
package com.syderen.dinia.sans.music.javafile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.Toast;

public class RingtonePlayer implements MediaPlayer.OnPreparedListener ,MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,MediaPlayer.OnErrorListener
{
	public MediaPlayer mediaPlayer;
	public ProgressDialog dialog;
	int source;
	Activity act;
	public RingtonePlayer(int ringtoneId,Activity activity)
	{
		dialog=new ProgressDialog(activity);
		dialog.setMessage("Preparing...");
		dialog.show();
		// startPlaying releases this player and replaces it with the one from MediaPlayer.create.
		mediaPlayer=new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		source	=	ringtoneId;
		act		=	activity;
	}
	public	void  startPlaying() 
	{
		try 
		{
			mediaPlayer.release();
			mediaPlayer	=	MediaPlayer.create(act, source);
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnBufferingUpdateListener(this);
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setOnErrorListener(this);
			// MediaPlayer.create returns an already prepared player
		    onPrepared(mediaPlayer);
		} 
		catch (Exception e) 
		{
			// Failures are only printed, and the dialog is left as it was.
			e.printStackTrace();
		}
	}
	@Override
	public void onCompletion(MediaPlayer mp)
	{
		// Releasing after one play frees the player; this instance plays again only through
		// startPlaying, which creates a new one.
		mp.release();
	}
	
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent)
	{}
	
	@Override
	public void onPrepared(MediaPlayer mp) 
	{
		mp.start();
		// Guarded so that a dialog already dismissed is not dismissed again.
		if(dialog.isShowing())
		{
		   dialog.dismiss();
		}
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) 
	{
		
		// Only MEDIA_ERROR_SERVER_DIED shows the message and releases the player; returning false
		// lets the completion callback run too.
		if(what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) 
		{
	    	Toast.makeText(act, "Connection Error",Toast.LENGTH_SHORT).show();
	    	if(dialog.isShowing())
			{
			   dialog.dismiss();
			}
	    	mediaPlayer.release();
		}
		    return false;
	}
}
