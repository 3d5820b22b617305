/*
 * Lays out a start date picker and an end date picker, each with a label before it, and exposes
 * their values as Joda DateTime objects. Callers fill both pickers through initDates and read the
 * user's choices back with getStartDate and getEndDate, which return whatever each combo currently
 * holds.
 */
package com.teldenex.product.spica.interval.view;

import com.teldenex.rcp.simulations.commons.locale.LocaleHelper;
import com.teldenex.rcp.simulations.commons.widgets.calendar.DateTimeCombo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.joda.time.DateTime;

public class PreferencesIntervalComposite extends Composite {
    private Label startLabel;
    private DateTimeCombo endDateTimeCombo;
    private Label endLabel;
    private DateTimeCombo startDateTimeCombo;
    /**
     * Appended only to the start label's text, which pads that label with trailing blanks.
     */
    private static final String SPACE = "     "; //$NON-NLS-1$

    private void initGUI() {
        try {
            GridLayout thisLayout = new GridLayout();
            // Two columns put each label beside its combo, so the start pair forms the first row
            // and the end pair the second.
            thisLayout.numColumns = 2;
            this.setLayout(thisLayout);

            this.setSize(283, 55);
            {
                startLabel = new Label(this, SWT.NONE);
                startLabel.setText(com.teldenex.product.spica.interval.preferences.Messages.PreferencesIntervalComposite_start + SPACE);
            }
            {
                GridData startCalendarLData = new GridData();
                // These fixed hints keep each combo at 85 by 18 pixels instead of sizing it to its
                // content.
                startCalendarLData.widthHint = 85;
                startCalendarLData.heightHint = 18;
                startDateTimeCombo = new DateTimeCombo(this, SWT.NONE);
                // Both combos format dates with the pattern LocaleHelper returns for the current
                // locale.
                startDateTimeCombo.setDateFormat(LocaleHelper.getDatePattern());
                startDateTimeCombo.setLayoutData(startCalendarLData);
            }
            {
                endLabel = new Label(this, SWT.NONE);
                endLabel.setText(com.teldenex.product.spica.interval.preferences.Messages.PreferencesIntervalComposite_end);
            }
            {
                GridData endCalendarLData = new GridData();
                endCalendarLData.widthHint = 85;
                endCalendarLData.heightHint = 18;
                endDateTimeCombo = new DateTimeCombo(this, SWT.NONE);
                endDateTimeCombo.setDateFormat(LocaleHelper.getDatePattern());
                endDateTimeCombo.setLayoutData(endCalendarLData);
            }
            this.layout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PreferencesIntervalComposite(Composite parent, int style) {
        super(parent, style);
        // initGUI runs right after super, so both combos exist before initDates or either getter
        // can be called.
        initGUI();
    }

    public void initDates(DateTime start, DateTime end) {
        startDateTimeCombo.setDateTime(start);
        endDateTimeCombo.setDateTime(end);
    }

    public DateTime getStartDate() {
        return this.startDateTimeCombo.getDateTime();
    }

    public DateTime getEndDate() {
        return this.endDateTimeCombo.getDateTime();
    }

}
