/*
 * Callback that receives any number of loaded RingtoneDetails as one varargs array.
 */
package com.syderen.dinia.sans.music.javafile;

public interface ResultLoadListner {
	public void onResultLoad(RingtoneDetails... values);
}
