/*
 * Gives the game its platform hooks: the device's default locale string, such as en_US, and
 * String.format-based text formatting.
 */
package com.allezo.game.speedrace;

import java.util.Locale;

import otherLink.PlatformResolver;

public class AndroidResolver implements PlatformResolver

{

	public AndroidResolver ()

	{

	}



	@Override

	public String getDefaultLanguage ()

	{

		return Locale.getDefault ().toString ();

	}



	@Override

	public String format (String string, Object... args)

	{

		return String.format (string, args);

	}

	

}
