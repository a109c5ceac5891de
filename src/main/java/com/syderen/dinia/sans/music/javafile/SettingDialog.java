/*
 * Asks, in an AlertDialog, whether to make a stored file the default phone ringtone. It applies
 * the change and shows a "Ringtone set" toast only when the positive button is pressed. Cancel
 * just closes the dialog and leaves the ringtone as it was.
 */
package com.syderen.dinia.sans.music.javafile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

/**
 * Offers to make a saved tone the phone's default ringtone.
 */
public class SettingDialog 
{
	Activity activity;
	String filePath;
	/**
	 * The path is kept as given and only turned into a file Uri when the user confirms.
	 */
	public SettingDialog(Activity activity,String filePath)
	{
		this.activity	=	activity;
		this.filePath	=	filePath;
	}
	public void showDialog()
	{
		new AlertDialog.Builder(activity)
			.setMessage("Set this tone as your phone's ringtone?")
			.setPositiveButton("Set as Ringtone", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, Uri.fromFile(new File(filePath)));
					Toast.makeText(activity, "Ringtone set", Toast.LENGTH_SHORT).show();
				}
			})
			.setNegativeButton("Cancel", null)
			.show();
	}
}
