/*
 * Localized texts for the interval preference page; NLS assigns each public static field the
 * bundle value of the same key when the class loads.
 */
package com.teldenex.product.spica.interval.preferences;

import org.eclipse.osgi.util.NLS;

/**
 * Class that manages preference message.
 * 
 * 
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.teldenex.product.spica.interval.preferences.messages"; //$NON-NLS-1$
	public static String PreferencesIntervalComposite_start;
	public static String PreferencesIntervalComposite_end;
	public static String IntervalPreferencePage_date_error_msg;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
