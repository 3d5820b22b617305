/*
 * Editor action that opens the scheduling options wizard in a small dialog over the simulation
 * manager editor's shell. setActiveEditor records that editor and its shell, or clears both for
 * any other editor, and run opens the dialog only if a shell was recorded.
 */
package com.teldenex.product.spica.internal;

import com.teldenex.product.spica.interval.view.SchedulingOptionsWizard;
import com.teldenex.rcp.simulations.ui.editors.simulation.SimulationManagerEditor;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

public class SchedulingOptionsAction implements IEditorActionDelegate{

	
	/**
	 * Logger for this class
	 */
	public static final Logger logger = Logger.getLogger(SchedulingOptionsAction.class);
	private IAction action;
	private SimulationManagerEditor editor;
	private Shell shell;

	@Override
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		if(targetEditor instanceof SimulationManagerEditor && action!=null){
			this.action = action;
			editor = (SimulationManagerEditor) targetEditor;
			shell = targetEditor.getEditorSite().getShell();
		}else{
			this.action = null;
			editor = null;
			shell = null;
		}
	}
	
	@Override
	public void run(IAction action) {
	
		try {
			SchedulingOptionsWizard wiz = new SchedulingOptionsWizard();
			// Display.getCurrent is non-null only on a UI thread, so the dialog opens only there.
			if(Display.getCurrent()!=null && shell!=null){
				WizardDialog dialog = new WizardDialog(shell, wiz);
				dialog.setPageSize(200, 100);
				dialog.open();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		
		
	}

	

}
