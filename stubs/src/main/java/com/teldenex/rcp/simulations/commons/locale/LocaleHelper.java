/* Stand-in for the maker's simulation platform, not its real code: only what the products call. */
package com.teldenex.rcp.simulations.commons.locale;

import java.util.Locale;

import org.joda.time.format.DateTimeFormat;

public final class LocaleHelper {

	private LocaleHelper() {
	}

	/**
	 * The short date pattern of the default locale.
	 */
	public static String getDatePattern() {
		return DateTimeFormat.patternForStyle("S-", Locale.getDefault());
	}
}
