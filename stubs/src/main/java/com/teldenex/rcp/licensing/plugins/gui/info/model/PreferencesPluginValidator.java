/* Stand-in for the maker's simulation platform, not its real code: only what the products call. */
package com.teldenex.rcp.licensing.plugins.gui.info.model;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Holds the store and the module name only: this stand-in validates nothing.
 */
public class PreferencesPluginValidator {

	private final IPreferenceStore store;

	private final String module;

	public PreferencesPluginValidator(IPreferenceStore store, String module) {
		this.store = store;
		this.module = module;
	}
}
