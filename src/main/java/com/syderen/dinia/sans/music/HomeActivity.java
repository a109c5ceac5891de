/*
 * Shows a list of ringtones that starts empty and fills in as LoadRingtonThread reports results
 * through onResultLoad. onCreate binds the adapter to the list before starting the loader. Each
 * batch is appended to the same list the adapter was given, then the adapter is told to refresh.
 */
package com.syderen.dinia.sans.music;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.syderen.dinia.sans.music.adapter.ListAdapter;
import com.syderen.dinia.sans.music.javafile.ResultLoadListner;
import com.syderen.dinia.sans.music.javafile.RingtoneDetails;
import com.syderen.dinia.sans.music.javathread.LoadRingtonThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Home screen: lists the built-in ringtones as LoadRingtonThread hands them over.
 */
public class HomeActivity extends Activity implements ResultLoadListner
{
	/**
	 * The same list object goes to ListAdapter in onCreate, and onResultLoad only appends to it
	 * and never replaces it.
	 */
	List<RingtoneDetails> ringtoneDetails = new ArrayList<RingtoneDetails>();
	ListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_layout);
		adapter	=	new ListAdapter(this, ringtoneDetails);
		((ListView)findViewById(R.id.ringtone_list)).setAdapter(adapter);
		// This comes after the adapter is created, so a result that arrives through onResultLoad
		// always finds a non-null adapter.
		new LoadRingtonThread(this).execute();
	}

	@Override
	public void onResultLoad(RingtoneDetails... values) 
	{
		// Appends the values in the order given; with no values nothing is added, but the refresh
		// below still runs.
		Collections.addAll(ringtoneDetails, values);
		adapter.notifyDataSetChanged();
	}
}
