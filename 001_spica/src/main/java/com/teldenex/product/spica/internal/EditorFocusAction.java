/*
 * Editor action that brings the simulation editor to the front. It is enabled only while the
 * active page has more than one open editor.
 */
package com.teldenex.product.spica.internal;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class EditorFocusAction implements IEditorActionDelegate{

	
	/**
	 * Logger for this class
	 */
	public static final Logger logger = Logger.getLogger(EditorFocusAction.class);

	@Override
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		// Counts editors on the active page rather than looking at the target editor, so the state
		// is recomputed each time the active editor changes.
		action.setEnabled(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences().length > 1);
	}
	
	@Override
	public void run(IAction action) {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IEditorReference[] openEditors = page.getEditorReferences();
		for (IEditorReference ref : openEditors) {
			// Only the first editor with this id is activated; if none is open, nothing happens.
			if (ref.getId().equals("com.teldenex.ui.home.simple.simulation.editor")) {
				page.activate(ref.getEditor(false));
				break;
			}
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		
		
	}

	

}
