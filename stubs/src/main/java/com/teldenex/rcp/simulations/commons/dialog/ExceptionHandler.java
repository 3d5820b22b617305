/* Stand-in for the maker's simulation platform, not its real code: only what the products call. */
package com.teldenex.rcp.simulations.commons.dialog;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public final class ExceptionHandler {

	private ExceptionHandler() {
	}

	public static void showDialog(Throwable exception, String message) {
		MessageDialog.openError(Display.getDefault().getActiveShell(), exception.getClass().getSimpleName(), message);
	}
}
