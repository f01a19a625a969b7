/*
 * Checks that LanguagesManager takes its texts from the default language that the platform
 * resolver reports, and falls back to English for a language it does not know. forLanguage
 * installs a resolver that returns the given language. It then clears the cached singleton, so the
 * next getInstance builds a fresh manager.
 */
package otherLink;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class LanguagesManagerTest {

	/**
	 * Setting the static _instance to null by reflection is what makes each call see its new
	 * language; without it getInstance would keep returning the manager built first.
	 */
	private static LanguagesManager forLanguage(String language) throws Exception {
		ToyRaceMain.setPlatformResolver(new PlatformResolver() {
			public String format(String format, Object... args) {
				return String.format(format, args);
			}

			public String getDefaultLanguage() {
				return language;
			}
		});
		Field instance = LanguagesManager.class.getDeclaredField("_instance");
		instance.setAccessible(true);
		instance.set(null, null);
		return LanguagesManager.getInstance();
	}

	@Test
	public void textsFollowTheDeviceLanguageAndFallBackToEnglish() throws Exception {
		new Device();
		assertEquals("Partager avec", forLanguage("fr_FR").getString("Share_with"));
		// A key that no text pack holds comes back unchanged as the key itself.
		assertEquals("english.pack", forLanguage("fr_FR").getString("english.pack"));
		assertEquals("Share with", forLanguage("xx_YY").getString("Share_with"));
	}
}
