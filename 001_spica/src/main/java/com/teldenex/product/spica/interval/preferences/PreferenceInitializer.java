/*
 * Sets the default scheduling interval to run from today's midnight to the same midnight one year
 * later.
 */
package com.teldenex.product.spica.interval.preferences;

import com.teldenex.product.spica.PreferenceConstants;
import com.teldenex.product.spica.SpicaActivator;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.joda.time.DateMidnight;

/**
 * Class used to initialize default preferences.
 * 
 *
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer {
	
	@Override
	public void initializeDefaultPreferences() {
		IPreferenceStore preferenceStore = SpicaActivator.getDefault()
				.getPreferenceStore();
		// Both bounds use the default time zone at the moment the defaults are initialized. For
		// example, a start at 00:00 on some day gives an end at 00:00 on that date next year.
		long start = new DateMidnight().getMillis();
		long end = new DateMidnight().plusYears(1).getMillis();
		preferenceStore.setDefault(PreferenceConstants.START_INTERVAL, start);
		preferenceStore.setDefault(PreferenceConstants.END_INTERVAL, end);
	}
}
