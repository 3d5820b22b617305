/*
 * Bundle activator that keeps its running instance in a static field and reads and writes the
 * scheduling interval as two millisecond values in its preference store. The static reference is
 * set in start and cleared in stop, so getDefault and the interval methods rely on the bundle
 * having been started.
 */
package com.teldenex.product.spica;

import org.apache.log4j.Logger;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.joda.time.Interval;
import org.osgi.framework.BundleContext;

public class SpicaActivator extends AbstractUIPlugin {


	private static final Logger logger = Logger.getLogger(SpicaActivator.class);


	public SpicaActivator() {
		super();
		logger.info("creates a CommonsActivator");
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 */
	public static SpicaActivator getDefault() {
		return plugin;
	}

	public static final String PLUGIN_ID = "com.teldenex.product.altair";

	public static SpicaActivator plugin;

	/**
	 * Returns null when there is no store or when the stored start is after the end; equal values
	 * give an empty interval.
	 */
	public Interval getIntervalPreference() {
		IPreferenceStore store = plugin.getPreferenceStore();
		Interval interval = null;
		if (store != null) {
			long beginDate = store.getLong(PreferenceConstants.START_INTERVAL);
			long endDate = store.getLong(PreferenceConstants.END_INTERVAL);
			if (beginDate <= endDate) {
				interval = new Interval(beginDate, endDate);
			}
		}
		return interval;
	}

	/**
	 * Store a interval in the ui preferences. If {@code interval} is null, preferences are unchanged.
	 * @param interval
	 */
	public void setIntervalPreference(Interval interval) {
		// Both bounds are written together, so a single bound is never stored on its own.
		IPreferenceStore store = plugin.getPreferenceStore();
		if (store != null && interval != null) {
			store.setValue(PreferenceConstants.START_INTERVAL, interval.getStartMillis());
			store.setValue(PreferenceConstants.END_INTERVAL, interval.getEndMillis());
		}
	}
}
