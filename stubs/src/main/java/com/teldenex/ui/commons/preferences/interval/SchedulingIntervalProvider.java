/* Stand-in for the maker's simulation platform, not its real code: only what the products call. */
package com.teldenex.ui.commons.preferences.interval;

import com.teldenex.platform.stub.Contributions;

import java.util.List;

import org.joda.time.Interval;

/**
 * Hands on to the provider contributed at the extension point schedulingIntervalProvider.
 */
public final class SchedulingIntervalProvider {

	private SchedulingIntervalProvider() {
	}

	/**
	 * Returns null when no provider is contributed.
	 */
	public static Interval getSchedulingInterval() {
		ISchedulingIntervalProvider provider = getProvider();
		return provider == null ? null : provider.getSchedulingInterval();
	}

	/**
	 * Returns false when no provider is contributed to store the interval.
	 */
	public static boolean setSchedulingInterval(Interval interval) {
		ISchedulingIntervalProvider provider = getProvider();
		if (provider == null) {
			return false;
		}
		provider.setSchedulingInterval(interval);
		return true;
	}

	private static ISchedulingIntervalProvider getProvider() {
		List<ISchedulingIntervalProvider> providers = Contributions.create("schedulingIntervalProvider", ISchedulingIntervalProvider.class);
		return providers.isEmpty() ? null : providers.get(0);
	}
}
