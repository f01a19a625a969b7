/*
 * A shared helper instance that gives a bounded random integer and a screen size class; the class
 * is computed once from the activity's display metrics as a diagonal in inches, then kept in a
 * static field for later calls.
 */
package com.allezo.utilities;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.Random;

public class UtilityClass {

	private static final String TAG = UtilityClass.class.toString();
	
	private static final UtilityClass INSTANCE = new UtilityClass();
	
	public static UtilityClass getInstance(){
		return INSTANCE;		
	}
	
	private UtilityClass(){}

	
	public int getRandomNos(int min, int max){
		Random r = new Random();
		// nextInt excludes its bound, so the +1 makes max reachable; e.g. min=3, max=5 returns 3,
		// 4 or 5.
		int result = r.nextInt(max - min + 1) + min;
		return result;
	}


	/**
	 * Screen size classes by diagonal length in inches.
	 */
	public static enum DEVICE_SIZE
	{
		DEVICE_10,DEVICE_7,DEVICE_5,DEVICE_4,DEVICE_3
	}

	public static DEVICE_SIZE deviceSize=null;

	/**
	 * @return the cached screen size class, computed on first call
	 */
	public DEVICE_SIZE getScreenresolution(Context context)
	{
		if(deviceSize==null)
		{
			deviceSize=calculateScreenSize(context);
		}
		else{
			return deviceSize;
		}
		return deviceSize;
	}
	private DEVICE_SIZE calculateScreenSize(Context context)
	{
		{
			DEVICE_SIZE device = null;
			// The context must be an Activity, because it is cast to reach the window manager; any
			// other context throws ClassCastException.
			DisplayMetrics metrics = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int width = metrics.widthPixels;
			int height = metrics.heightPixels;
			float widthEx = metrics.xdpi;
			float heightEx = metrics.ydpi;

			// Pixels divided by dots per inch give inches per axis; e.g. 1080 px at 420 dpi is
			// about 2.57 inches.
			float widthInches = width / widthEx;
			float heightInches = height / heightEx;

			double diagonalDisplay = Math.sqrt(widthInches * widthInches + heightInches * heightInches);
			// Thresholds are checked from largest down; a 6.2 inch diagonal gives DEVICE_5, and
			// exactly 3.9 gives DEVICE_4.
			if (diagonalDisplay >= 10) {
				device = DEVICE_SIZE.DEVICE_10;
			} else if (diagonalDisplay >= 7) {
				device = DEVICE_SIZE.DEVICE_7;
			}
			else if (diagonalDisplay >= 5) {
				device = DEVICE_SIZE.DEVICE_5;
			} else if (diagonalDisplay >= 3.9) {
				device = DEVICE_SIZE.DEVICE_4;
			} else {
				device = DEVICE_SIZE.DEVICE_3;
			}
			Log.d("Device_Dia","Device_Dia :"+diagonalDisplay);
			return device;
		}
	}
}
