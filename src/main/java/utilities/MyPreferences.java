/*
 * Keeps one integer counter in a private SharedPreferences file through a single shared instance;
 * each method reopens the file from its Context, and the count sits under a key equal to the file
 * name.
 */
package utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreferences 
{
	private static final String PREFS_NAME_VIDEO = "adCountVideo";
	private static MyPreferences singleton = new MyPreferences();
	private  static SharedPreferences adCounterVideo;

	private MyPreferences(){}

	public static MyPreferences getInstance() {
		return singleton;
	}

	public void setVideoAdCounter(int value,Context context) {
		adCounterVideo=context.getSharedPreferences(PREFS_NAME_VIDEO, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=adCounterVideo.edit();
		// Adds value to the stored count, starting from 0 if none is stored; stored 3 plus value 2
		// saves 5.
		int temp=adCounterVideo.getInt(PREFS_NAME_VIDEO, 0)+value;
		editor.putInt(PREFS_NAME_VIDEO, temp);
		editor.apply();
	}

	public void resetVideoAdCounter(Context context) {
		adCounterVideo=context.getSharedPreferences(PREFS_NAME_VIDEO, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=adCounterVideo.edit();
		// Reset stores 1, not 0.
		editor.putInt(PREFS_NAME_VIDEO, 1);
		editor.apply();
	}

	public  int getVideoAdCounter(Context context) {
		adCounterVideo=context.getSharedPreferences(PREFS_NAME_VIDEO, Context.MODE_PRIVATE);
		return adCounterVideo.getInt(PREFS_NAME_VIDEO, 0);
	}



}
