/*
 * Preference page that shows the stored scheduling interval in a date composite and saves it back
 * as start and end milliseconds. init must run first so the page uses the activator's store.
 * createContents then fills the composite, and apply, OK and defaults all write through
 * storeDates, which skips any pair whose start is after its end.
 */
package com.teldenex.product.spica.interval.preferences;

import com.teldenex.product.spica.PreferenceConstants;
import com.teldenex.product.spica.SpicaActivator;
import com.teldenex.product.spica.interval.view.PreferencesIntervalComposite;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.joda.time.DateTime;

/**
 * Preference page for editing the scheduling interval.
 * 
 *
 */
public class PreferenceIntervalPage extends PreferencePage implements IWorkbenchPreferencePage {

	private PreferencesIntervalComposite comp;

	private DateTime getStoredEndDate() {
		long storedEndDate = getPreferenceStore().getLong(PreferenceConstants.END_INTERVAL);
		return new DateTime(storedEndDate);
	}

	private DateTime getStoredStartDate() {
		long storedStartDate = getPreferenceStore().getLong(PreferenceConstants.START_INTERVAL);
		return new DateTime(storedStartDate);
	}

	private boolean validDates(DateTime startDate, DateTime endDate) {
		if (startDate != null && endDate != null) {
			// Null dates from the composite count as invalid, so apply and OK show the error
			// message instead of storing anything.
			return validDates(startDate.getMillis(), endDate.getMillis());
		}
		return false;
	}

	private boolean validDates(long startDate, long endDate) {
		return (startDate <= endDate);
	}

	private void storeDates(long startDate, long endDate) {
		// Equal bounds are accepted. A reversed pair is left unstored, so the previous values stay
		// in place.
		if (startDate <= endDate) {
			IPreferenceStore store = getPreferenceStore();
			store.setValue(PreferenceConstants.START_INTERVAL, startDate);
			store.setValue(PreferenceConstants.END_INTERVAL, endDate);
		}

	}

	@Override
	protected Control createContents(Composite parent) {
		comp = new PreferencesIntervalComposite(parent, SWT.NONE);
		comp.initDates(getStoredStartDate(), getStoredEndDate());
		return comp;
	}

	@Override
	protected void performApply() {
		DateTime startDate = comp.getStartDate();
		DateTime endDate = comp.getEndDate();
		if (validDates(startDate, endDate)) {
			storeDates(startDate.getMillis(), endDate.getMillis());
			// Clearing the error after a good apply removes any message left by an earlier invalid
			// attempt.
			setErrorMessage(null);
		} else {
			setErrorMessage(Messages.IntervalPreferencePage_date_error_msg);
		}
	}

	@Override
	protected void performDefaults() {
		IPreferenceStore store = getPreferenceStore();
		long defaultStart = store.getDefaultLong(PreferenceConstants.START_INTERVAL);
		long defaultEnd = store.getDefaultLong(PreferenceConstants.END_INTERVAL);
		if (validDates(defaultStart, defaultEnd)) {
			// The defaults are written to the store at once, not only displayed, and the composite
			// is refreshed to match.
			storeDates(defaultStart, defaultEnd);
			comp.initDates(new DateTime(defaultStart), new DateTime(defaultEnd));
			setErrorMessage(null);
		} else {
			setErrorMessage(Messages.IntervalPreferencePage_date_error_msg);
		}
	}

	@Override
	public void init(IWorkbench workbench) {
		setPreferenceStore(SpicaActivator.getDefault().getPreferenceStore());
	}

	@Override
	public boolean performOk() {
		DateTime startDate = comp.getStartDate();
		DateTime endDate = comp.getEndDate();
		if (validDates(startDate, endDate)) {
			storeDates(startDate.getMillis(), endDate.getMillis());
			return true;
		} else {
			setErrorMessage(Messages.IntervalPreferencePage_date_error_msg);
			// Returning false keeps the page open so the dates can be corrected.
			return false;
		}
	}
}
