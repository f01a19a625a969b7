/*
 * Runs a full-screen Android activity that shows one of three background images chosen at random,
 * with a button that opens a link. On create it calls finish if no network is connected, then
 * starts a background task that downloads a web page with Jsoup. That task takes the text of the
 * element whose id arrived as an extra in the launching intent and stores it in the static
 * gameLink. Tapping the image button opens gameLink through a browsable view intent and increments
 * counter, so onResume finishes the activity when the user comes back; the close button finishes
 * it directly.
 */
package com.example.mylib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import utilities.UtilityClass;

public class I_Lib extends Activity implements View.OnClickListener {

	public static final String LOG_TAG = "InHouse";
	public static String appPackageName = "com.package.name";
	/**
	 * Static, so it stays empty until a fetch finds a matching element and then keeps the last
	 * found link across launches in the same process.
	 */
	public static String gameLink = "";
	/** The system property that points the link page elsewhere, e.g. at a local copy. */
	public static final String LINK_PAGE_SETTING = "inhouse.linkPage";
	/**
	 * This page is used when the system property named above is unset.
	 */
	public static final String LINK_PAGE = "https://games.example/p/iamtheonewithnostring.html";
	private Button close;
	private ImageButton Ib;
	/**
	 * Drawn in onCreate. setBackground maps 0, 1 and 2 to the three images and any other value to
	 * the second.
	 */
	private static int link_counter = 0;
	/**
	 * Counts image-button taps in this instance and is reset to 0 in onCreate.
	 */
	private int counter = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// finish only schedules the close; onCreate keeps running, so the task and layout below
		// are still set up.
		if (!isNetworkAvailable()) {
			finish();	
		}
		// The fetch runs in the background and may complete after a tap, in which case the tap
		// uses whatever gameLink already held.
		ad();
		setContentView(R.layout.layout_lib);
		link_counter = UtilityClass.getInstance().getRandomNos(0, 2);
		setBackground();
		close = (Button) findViewById(R.id.onClose);
		close.setBackgroundResource(R.drawable.button_close_style);
		close.setOnClickListener(this);
		Ib = (ImageButton) findViewById(R.id.imageButton1);
		Ib.setBackgroundResource(R.drawable.button_img_style);
		Ib.setOnClickListener(this);
		counter = 0;
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// True only when an active network exists and reports itself connected.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * set background to reletivelayout
	 */

	private void setBackground() {
		RelativeLayout r = (RelativeLayout) findViewById(R.id.rLayout);
		switch (link_counter) {
			case 0:
				r.setBackgroundResource(R.drawable.style_link_image_1);
				break;
			case 1:
				r.setBackgroundResource(R.drawable.style_link_image_2);
				break;
			case 2:
				r.setBackgroundResource(R.drawable.style_link_image_3);
				break;
			default:
				r.setBackgroundResource(R.drawable.style_link_image_2);
				break;
		}
	}

	/**
	 * connect to server then download a game link
	 */

	private void ad() {

		AsyncTask<Void, Void, Void> task_ = new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {

				Intent intent = getIntent();
				// appPackageName is the extra's key; the extra's value is the element id looked up
				// in the page.
				String packageName = intent.getStringExtra(appPackageName);
				Document doc;
				try {
					// The system property overrides the page address. Jsoup.connect(...).get()
					// performs a blocking HTTP GET and parses the HTML, and the IOException from a
					// failed request is caught below.
					doc = Jsoup.connect(System.getProperty(LINK_PAGE_SETTING, LINK_PAGE)).get();
					Log.d(LOG_TAG, "appPackageName : " + packageName);
					Element link = packageName == null ? null : doc.getElementById(packageName);
					// gameLink keeps its previous value when there is no id, no element matches or
					// the fetch throws.
					if (link != null) {
						gameLink = link.text();
					}
					Log.d(LOG_TAG, "gameLink : " + gameLink);

				} catch (IOException e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);

			}
		};
		// execute runs doInBackground off the UI thread; onPostExecute then runs back on the UI
		// thread.
		task_.execute();
	}

	@Override
	public void onClick(View v) {
		// Both checks run independently, but since the two ids differ, a click matches at most one
		// of them.
		if (v.getId() == R.id.onClose) {
			Log.d(LOG_TAG, "close clicked");
			finish();
		}
		if (v.getId() == R.id.imageButton1) {
			// The count rises before the launch attempt, so even when no app handles the link, the
			// next onResume still closes this screen.
			counter++;
			try {
				// If no installed app can handle the URI, ActivityNotFoundException is caught and
				// logged and the activity stays open.
				startActivity(viewIntent(gameLink));

			} catch (ActivityNotFoundException anf) {
				Log.d(LOG_TAG, "no app opens " + gameLink);
			}
		}

	}

	/**
	 * Builds an ACTION_VIEW intent in the BROWSABLE category. Clearing the component and selector
	 * removes any explicit target, so Android resolves it through intent filters that match VIEW
	 * plus BROWSABLE.
	 */
	private static Intent viewIntent(String link) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.setComponent(null);
		intent.setSelector(null);
		return intent;
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d(LOG_TAG, "OnResumeCalled :" + counter);
		// onResume also runs right after onCreate with counter at 0, so the screen stays up. After
		// returning from an opened link, counter is above 0 and the activity closes.
		if (counter > 0) {
			finish();
		}
	}

	@Override
	public void finish() {
		super.finish();
	}
}
