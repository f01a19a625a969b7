/*
 * Offers one shared instance with a random-integer helper and a screen-size classifier based on
 * the display's physical diagonal. The size class is cached in a public static field, so the first
 * Context passed in decides every later result.
 */
package utilities;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.Random;

public class UtilityClass {
	private static final String TAG = UtilityClass.class.toString();
	private static final UtilityClass INSTANCE = new UtilityClass();
	public static enum DEVICE_SIZE {
		DEVICE_10, DEVICE_7, DEVICE_5, DEVICE_4, DEVICE_3
	};
	public static DEVICE_SIZE deviceSize = null;

	private UtilityClass() {
	}

	public static UtilityClass getInstance() {
		return INSTANCE;
	}

	public int getRandomNos(int min, int max) {
		Random random = new Random();
		// The bound max - min + 1 makes both ends inclusive, so min 1 and max 6 give 1 to 6; max
		// below min gives a bound of zero or less, and nextInt throws.
		int result = random.nextInt(max - min + 1) + min;
		return result;
	}

	public DEVICE_SIZE getScreenresolution(Context context) {
		if (deviceSize == null) {
			deviceSize = calculateScreenSize(context);
			return deviceSize;
		} else
			return deviceSize;
	}

	// Classifies the screen by its physical diagonal in inches.
	private DEVICE_SIZE calculateScreenSize(Context context) {
		// The Context must be an Activity, or the cast below fails.
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		float widthDpi = metrics.xdpi;
		float heightDpi = metrics.ydpi;
		// Pixels divided by dots per inch give inches, e.g. 1080 px at 540 dpi is 2 inches.
		float widthInches = width / widthDpi;
		float heightInches = height / heightDpi;
		double diagonalInches = Math.sqrt((widthInches * widthInches)
				+ (heightInches * heightInches));
		// Thresholds are checked from largest down, so a 6.2-inch diagonal falls to DEVICE_5.
		if (diagonalInches >= 10) {
			deviceSize = DEVICE_SIZE.DEVICE_10;
		} else if (diagonalInches >= 7) {
			deviceSize = DEVICE_SIZE.DEVICE_7;
		} else if (diagonalInches >= 5) {
			deviceSize = DEVICE_SIZE.DEVICE_5;
		} else if (diagonalInches >= 4) {
			deviceSize = DEVICE_SIZE.DEVICE_4;
		} else {
			deviceSize = DEVICE_SIZE.DEVICE_3;
		}

		Log.d("Device_Dia", "Device_Dia :" + diagonalInches);
		return deviceSize;
	}
}
