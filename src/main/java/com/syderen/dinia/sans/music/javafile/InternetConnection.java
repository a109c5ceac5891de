/*
 * Reports whether the device has a usable network. It returns true when the active, Wi-Fi or
 * mobile network is connected or connecting. A missing active network returns false right away,
 * before the per-type checks.
 */
package com.syderen.dinia.sans.music.javafile;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnection 
{ 
	
	public static boolean checkNetworkConnection(Context context) 
	{	    
	    ConnectivityManager connectivityManager
	            = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    boolean connected = false;
	    boolean activeConnected		= false;
	    boolean wifiConnected 			= false;
	    boolean mobileConnected 		= false;
	    try 
	    {
	        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();	 
	        if (activeNetwork == null) 
	        {
	        	 return connected;
	        }
	        activeConnected = activeNetwork.isConnectedOrConnecting();

	        // devices without wifi or mobile radio report no info for that type
	        NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	        if (wifiNetwork != null)
	        {
	        	wifiConnected = wifiNetwork.isConnectedOrConnecting();
	        }

	        NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	        if (mobileNetwork != null)
	        {
	        	mobileConnected = mobileNetwork.isConnectedOrConnecting();
	        }
	    } 
	    catch (NullPointerException nullPointException) 
	    {
	        // A NullPointerException is only printed; the flags gathered before it still decide
	        // the result.
	        System.out.println(nullPointException.getMessage());
	    }
	    // Example: an active network that is connecting, with Wi-Fi and mobile down, gives true.
	    if(activeConnected || wifiConnected || mobileConnected)
	    {
	    	connected=true;
	    }
	    return	connected;   
	}
}
