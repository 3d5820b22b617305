/*
 * Wraps a single scheduling-options page in a JFace wizard. The constructor sets the window title
 * and builds the page, addPages registers it, and performFinish hands off to the page's
 * storedDates. Finish therefore succeeds only when that call reports that the dates were validated
 * and stored.
 */
package com.teldenex.product.spica.interval.view;

import com.teldenex.rcp.simulations.commons.dialog.ExceptionHandler;

import org.apache.log4j.Logger;
import org.eclipse.jface.wizard.Wizard;

public class SchedulingOptionsWizard extends Wizard {

    private static final Logger logger = Logger.getLogger(SchedulingOptionsWizard.class);

    private static final String TITLE = Messages.SchedulingOptionsWizard_wizard_title;

    private SchedulingOptionsWizardPage schedulingOptionsWizardPage;

    private void initGUI() {
        try {
            logger.info("initGUI"); //$NON-NLS-1$
            this.setWindowTitle(TITLE);
        } catch (Exception e) {
            ExceptionHandler.showDialog(e, e.getMessage());
        }
    }

    public SchedulingOptionsWizard() {
        super();
        this.initGUI();
        // The page is built in the constructor so that it already exists when the framework calls
        // addPages.
        this.schedulingOptionsWizardPage = new SchedulingOptionsWizardPage();
    }

    // org.eclipse.jface.wizard.Wizard
    @Override
    public void addPages() {
        addPage(schedulingOptionsWizardPage);
    }

    // org.eclipse.jface.wizard.Wizard
    @Override
    public boolean performFinish() {
        if (this.schedulingOptionsWizardPage != null) {
            return this.schedulingOptionsWizardPage.storedDates();
        }
        return false;
    }
}
