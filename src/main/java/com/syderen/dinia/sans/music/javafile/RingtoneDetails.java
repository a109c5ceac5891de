/*
 * Holds one ringtone's raw resource id, which the player and downloader use, and its list title.
 */
package com.syderen.dinia.sans.music.javafile;

public class RingtoneDetails {
	int ringtoneid;
	String title;
	public int getRingtoneid() {
		return ringtoneid;
	}
	public void setRingtoneid(int ringtoneid) {
		this.ringtoneid = ringtoneid;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	
}
