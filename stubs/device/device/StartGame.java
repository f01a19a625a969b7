// The start: runs AndroidLauncher under Robolectric on the device stand-in for start.seconds of
// game time and prints each screen the game shows and each call that reaches a stand-in.
package device;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.badlogic.gdx.Screen;
import com.example.mylib.I_Lib;

import linkpage.LinkPage;

@RunWith(RobolectricTestRunner.class)
public class StartGame {
	private static final List<String> STAND_INS = Arrays.asList("MoPub", "UnityAds", "AdColony", "PlayGames",
			"PlusOne", "Flurry", "Billing");

	@Test
	public void run() throws Exception {
		float seconds = Float.parseFloat(System.getProperty("start.seconds", "5"));
		// The in-house promo reads its link page from this machine.
		LinkPage links = new LinkPage(Collections.singletonMap("com.allezo.game.hillClimbTruckRacing",
				"https://play.google.com/store/apps/details?id=com.example.othergame"));
		System.setProperty(I_Lib.LINK_PAGE_SETTING, links.url());
		Device device = new Device();
		Screen shown = null;
		int logged = 0;
		for (int frame = 0; frame <= seconds * 60; frame++) {
			List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
			for (; logged < logs.size(); logged++) {
				if (STAND_INS.contains(logs.get(logged).tag)) {
					System.out.println("platform: " + logs.get(logged).tag + ": " + logs.get(logged).msg);
				}
			}
			if (device.game().getScreen() != shown) {
				shown = device.game().getScreen();
				System.out.printf("%6.2f s  screen: %s%n", frame / 60f, shown.getClass().getSimpleName());
			}
			device.frames(1);
		}
		links.close();
	}
}
