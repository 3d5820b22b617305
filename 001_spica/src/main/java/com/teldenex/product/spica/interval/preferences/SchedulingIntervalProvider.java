/*
 * Gives shared code the scheduling interval by delegating reads and writes to the activator; a
 * null read means no store or a reversed stored pair.
 */
package com.teldenex.product.spica.interval.preferences;

import com.teldenex.product.spica.SpicaActivator;
import com.teldenex.ui.commons.preferences.interval.ISchedulingIntervalProvider;

import org.joda.time.Interval;

public class SchedulingIntervalProvider implements ISchedulingIntervalProvider {

	public Interval getSchedulingInterval() {
		return SpicaActivator.getDefault().getIntervalPreference();
	}

	public void setSchedulingInterval(Interval interval) {
		SpicaActivator.getDefault().setIntervalPreference(interval);
	}
}
