/* Stand-in for the maker's simulation platform, not its real code: only what the products call. */
package com.teldenex.ui.commons.preferences.interval;

import org.joda.time.Interval;

public interface ISchedulingIntervalProvider {

	Interval getSchedulingInterval();

	void setSchedulingInterval(Interval interval);
}
