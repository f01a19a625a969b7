package otherLink;

/** Provides platform specific methods. */
public interface PlatformResolver {
	/**
	 * Formats a string with arguments in a platform-specific way.
	 */
	public String format(String format, Object... args);

	public String getDefaultLanguage();
}
