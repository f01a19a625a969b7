/*
 * Looks up display texts by key in a single XML asset, trying the platform's default language
 * first, then English, then the key itself. The one shared instance is built on the first
 * getInstance call. That call parses the file and fills two maps: the English strings, and the
 * strings of the device language if the file has them.
 */
package otherLink;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;
import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;

/**
 * Texts of the device's language, read from languages.xml in the assets. A language or a key
 * that the file lacks falls back to English.
 */
public class LanguagesManager {
	private static final String LANGUAGES_FILE = "languages.xml";
	private static final String DEFAULT_LANGUAGE = "en";
	private static LanguagesManager _instance = null;

	private ObjectMap<String, String> _english;
	private ObjectMap<String, String> _language;

	private LanguagesManager() {
		Element root = new XmlReader().parse(Gdx.files.internal(LANGUAGES_FILE));
		_english = load(root, DEFAULT_LANGUAGE);
		String name = ToyRaceMain.getPlatformResolver().getDefaultLanguage();
		// "fr_FR" is looked up whole first, then as "fr".
		_language = load(root, name);
		// The short name is tried only when the full name matched nothing and contains an
		// underscore. Everything from the first underscore on is dropped.
		if (_language.size == 0 && name.contains("_")) {
			_language = load(root, name.substring(0, name.indexOf('_')));
		}
	}

	public static synchronized LanguagesManager getInstance() {
		if (_instance == null) {
			_instance = new LanguagesManager();
		}
		return _instance;
	}

	/**
	 * Merges the strings of every language element whose name matches exactly. A key repeated
	 * across those elements keeps the later value, and a name with no match gives an empty map.
	 */
	private static ObjectMap<String, String> load(Element root, String languageName) {
		ObjectMap<String, String> strings = new ObjectMap<String, String>();
		for (Element language : root.getChildrenByName("language")) {
			if (language.getAttribute("name").equals(languageName)) {
				for (Element string : language.getChildrenByName("string")) {
					strings.put(string.getAttribute("key"), string.getAttribute("value"));
				}
			}
		}
		return strings;
	}

	public String getString(String key) {
		if (_language.containsKey(key)) {
			return _language.get(key);
		}
		// A key missing from both maps comes back unchanged, so an absent text shows up on screen
		// as its own key.
		return _english.get(key, key);
	}
}
