/*
 * Licence manager whose checks always pass without a dialog, reporting no evaluation mode, no
 * remaining-day count and an empty error message. Only plugin activation consults stored keys,
 * through a validator over the activator's preference store.
 */
package com.teldenex.product.spica;

import com.teldenex.rcp.licensing.plugins.gui.info.model.KeyBasedPluginActivator;
import com.teldenex.rcp.licensing.plugins.gui.info.model.PreferencesPluginValidator;
import com.teldenex.rcp.simulations.commons.plugin.IPluginActivator;
import com.teldenex.ui.commons.rcp.licence.LicenceManager;

import org.eclipse.swt.widgets.Shell;

public class SpicaLicenceManager implements LicenceManager {

	private static final String LICENCE_MODULE_NAME = "M1";

	@Override
	public boolean checkLicense(Shell parent) {
		return true;
	}

	@Override
	public boolean checkLicense(boolean showDialog) {
		return true;
	}

	@Override
	public String getRegisteringErrorMessage() {
		return "";
	}

	@Override
	public boolean isEvaluationMode() {
		return false;
	}

	@Override
	public Integer getRemainingDays() {
		return null;
	}

	@Override
	public IPluginActivator getPluginActivator() {
		// A new activator is built on each call, and it needs the bundle's shared instance already
		// set by start.
		return new KeyBasedPluginActivator(new PreferencesPluginValidator(
				SpicaActivator.getDefault().getPreferenceStore(),
				LICENCE_MODULE_NAME));
	}

}
