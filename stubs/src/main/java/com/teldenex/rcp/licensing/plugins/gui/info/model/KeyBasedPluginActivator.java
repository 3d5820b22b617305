/* Stand-in for the maker's simulation platform, not its real code: only what the products call. */
package com.teldenex.rcp.licensing.plugins.gui.info.model;

import com.teldenex.rcp.simulations.commons.plugin.IPluginActivator;

/**
 * Holds its validator only: this stand-in activates no plug-in and knows no key.
 */
public class KeyBasedPluginActivator implements IPluginActivator {

	private final PreferencesPluginValidator validator;

	public KeyBasedPluginActivator(PreferencesPluginValidator validator) {
		this.validator = validator;
	}
}
