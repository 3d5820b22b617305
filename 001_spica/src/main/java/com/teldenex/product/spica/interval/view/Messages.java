/*
 * Holds the localized strings for the scheduling wizard. When the class loads,
 * NLS.initializeMessages fills each public static String field from the bundle entry whose key
 * equals the field name.
 */
package com.teldenex.product.spica.interval.view;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.teldenex.product.spica.interval.view.messages"; //$NON-NLS-1$

    public static String SchedulingOptionsWizard_wizard_title;
    public static String SchedulingOptionsWizardPage_dates_error_null;
    public static String SchedulingOptionsWizardPage_dates_error_valid;
    public static String SchedulingOptionsWizardPage_scheduling_interval;
    public static String SchedulingOptionsWizardPage_wizard_page_message;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class is never instantiated; only its static fields are read.
     */
    private Messages() {
    }
}
