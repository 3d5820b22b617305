/* Stand-in for the maker's simulation platform, not its real code: only what the products call. */
package com.teldenex.platform.stub;

import com.teldenex.ui.commons.rcp.licence.LicenceManager;

import org.eclipse.ui.IStartup;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * Asks each contributed licence manager at start-up; a refusal closes the workbench.
 */
public class LicenceStartup implements IStartup {

	@Override
	public void earlyStartup() {
		IWorkbench workbench = PlatformUI.getWorkbench();
		workbench.getDisplay().asyncExec(() -> {
			for (LicenceManager manager : Contributions.create("licenceManager", LicenceManager.class)) {
				if (!manager.checkLicense(workbench.getWorkbenchWindows()[0].getShell())) {
					workbench.close();
					return;
				}
			}
		});
	}
}
