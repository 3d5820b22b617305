/* Stand-in for the maker's simulation platform, not its real code: only what the products call. */
package com.teldenex.ui.commons.rcp.licence;

import com.teldenex.rcp.simulations.commons.plugin.IPluginActivator;

import org.eclipse.swt.widgets.Shell;

public interface LicenceManager {

	boolean checkLicense(Shell parent);

	boolean checkLicense(boolean showDialog);

	String getRegisteringErrorMessage();

	boolean isEvaluationMode();

	Integer getRemainingDays();

	IPluginActivator getPluginActivator();
}
