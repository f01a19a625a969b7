// Stand-in for the Google+ +1 button (a sign-in service): a plain view that keeps its URL.
package com.google.android.gms.plus;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class PlusOneButton extends View {
	public static final int ANNOTATION_BUBBLE = 1;
	public static final int SIZE_STANDARD = 3;

	public PlusOneButton(Context context) {
		super(context);
	}

	public void setAnnotation(int annotation) {
	}

	public void setSize(int size) {
	}

	public void initialize(String url, int activityRequestCode) {
		Log.i("PlusOne", "+1 for " + url);
	}
}
