/*
 * Keeps a running video-ad count in a private SharedPreferences file; each method reopens that
 * file from the given context and stores the count under a key equal to the file name, with 0 read
 * when nothing is stored yet.
 */
package com.allezo.utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreferences {
	
	private static MyPreferences singleton = new MyPreferences();
	private MyPreferences(){}
	public static MyPreferences getInstance(){
		return singleton;
	}
	
	private static SharedPreferences adCounterVideo;
	private final static String PREFS_NAME_VIDEO = "adCountVideo";
	
	public void setVideoAdCounter(int value, Context context){
		adCounterVideo = context.getSharedPreferences(PREFS_NAME_VIDEO,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = adCounterVideo.edit();
		// Read, add, write: a stored 3 and value 2 writes 5, and a negative value lowers the
		// count; apply saves asynchronously.
		int temp = adCounterVideo.getInt(PREFS_NAME_VIDEO, 0);
		temp+=value;
		editor.putInt(PREFS_NAME_VIDEO, temp);
		editor.apply();
	}
	
	public void resetVideoAdCounter(Context context){
		adCounterVideo = context.getSharedPreferences(PREFS_NAME_VIDEO,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = adCounterVideo.edit();
		// Reset stores 1, not 0.
		editor.putInt(PREFS_NAME_VIDEO, 1);
		editor.apply();
	}
	
	public int getVideoAdCounter(Context context){
		adCounterVideo = context.getSharedPreferences(PREFS_NAME_VIDEO,Context.MODE_PRIVATE);
		return adCounterVideo.getInt(PREFS_NAME_VIDEO, 0);
	}
}
