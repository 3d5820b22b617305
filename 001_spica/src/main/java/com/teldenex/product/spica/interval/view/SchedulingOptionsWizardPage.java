package com.teldenex.product.spica.interval.view;

import com.teldenex.ui.commons.preferences.interval.SchedulingIntervalProvider;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.joda.time.DateMidnight;
import org.joda.time.DateTime;
import org.joda.time.Interval;

/**
 * A wizard page that retrieves the scheduling start and end time from the user.
 */
public class SchedulingOptionsWizardPage extends WizardPage {

    private static final String ID = "com.teldenex.product.altair.interval.view.SchedulingOptionsWizardPage"; //$NON-NLS-1$

    private static final String TITLE = Messages.SchedulingOptionsWizardPage_scheduling_interval;

    private static final String MESSAGE = Messages.SchedulingOptionsWizardPage_wizard_page_message;

    private PreferencesIntervalComposite composite;

    /**
     * Creates a new page.
     */
    public SchedulingOptionsWizardPage() {
        super(ID);
        this.setTitle(TITLE);
        this.setMessage(MESSAGE);
    }

    @Override
    public void createControl(Composite parentComposite) {
        composite = new PreferencesIntervalComposite(parentComposite, SWT.NONE);
        setControl(composite);
        // default when no interval is stored: one year starting today at midnight
        Interval interval = SchedulingIntervalProvider.getSchedulingInterval();
        if (interval == null) {
            final DateTime startInterval = new DateMidnight().toDateTime();
            final DateTime endInterval = startInterval.plusYears(1);
            interval = new Interval(startInterval, endInterval);
        }
        // setControl has already run, so the composite exists before its dates are set.
        composite.initDates(interval.getStart(), interval.getEnd());
    }

    /**
     * Checks whether the given start and end dates are valid.
     * 
     * @param startDate
     *            an instant of time to check
     * @param endDate
     *            an instant of time to check
     * 
     * @return true, if both dates are valid. False otherwise.
     */
    private boolean validDates(DateTime startDate, DateTime endDate) {
        if (startDate == null || endDate == null) {
            this.setMessage(Messages.SchedulingOptionsWizardPage_dates_error_null);
            return false;
        } else {
            return validDates(startDate.getMillis(), endDate.getMillis());
        }
    }

    /**
     * Checks whether the given start and end dates are valid.
     * 
     * @param startDate
     *            an instant of time to check
     * @param endDate
     *            an instant of time to check
     * 
     * @return true, if both dates are valid. False otherwise.
     */
    private boolean validDates(long startDate, long endDate) {
        if (startDate > endDate) {
            this.setMessage(Messages.SchedulingOptionsWizardPage_dates_error_valid);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Checks whether the interval is valid. That is, if the start/end dates are not null and the start date is not after the end
     * date.
     * 
     * @return True, if the interval is valid. False otherwise.
     */
    public boolean isIntervalValid() {
        // This is false until createControl has built the composite.
        if (composite != null) {
            if (!validDates(composite.getStartDate(), composite.getEndDate())) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stores the scheduling dates.
     * 
     * @return True if the dates were stored.
     */
    public boolean storedDates() {
        DateTime startDate = composite.getStartDate();
        DateTime endDate = composite.getEndDate();
        if (validDates(startDate, endDate)) {
            return SchedulingIntervalProvider.setSchedulingInterval(new Interval(startDate, endDate));
        }
        return false;
    }
}
