/* Stand-in for the maker's simulation platform, not its real code: only what the products call. */
package com.teldenex.rcp.simulations.ui.editors.simulation;

import com.teldenex.platform.stub.Contributions;
import com.teldenex.rcp.simulations.commons.dialog.ExceptionHandler;
import com.teldenex.rcp.simulations.storage.file.core.FileOperationAdapter;
import com.teldenex.rcp.simulations.storage.file.core.FileReadModel;
import com.teldenex.rcp.simulations.storage.file.core.FileWriteModel;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IURIEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

/**
 * Shows a simulation file's text. Opening asks every contributed file operator to validate the
 * file; saving lets each one put its tags, which are written as key=value lines at the top.
 */
public class SimulationManagerEditor extends EditorPart {

	private Path path;

	private String content;

	private Text text;

	private boolean dirty;

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		path = Paths.get(((IURIEditorInput) input).getURI());
		FileReadModel readModel = new FileReadModel(path);
		for (FileOperationAdapter operator : Contributions.create("fileOperators", FileOperationAdapter.class)) {
			if (!operator.validate(readModel)) {
				String message = operator.getMessage();
				throw new PartInitException(message != null ? message : input.getName() + " is refused");
			}
		}
		try {
			content = new String(readModel.getDataSource().getData(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new PartInitException(e.toString(), e);
		}
		setSite(site);
		setInput(input);
		setPartName(input.getName());
	}

	@Override
	public void createPartControl(Composite parent) {
		text = new Text(parent, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		text.setText(content);
		text.addModifyListener(e -> setDirty(true));
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		FileWriteModel writeModel = new FileWriteModel();
		for (FileOperationAdapter operator : Contributions.create("fileOperators", FileOperationAdapter.class)) {
			operator.onPreWrite(writeModel);
		}
		String saved = text.getText();
		for (Map.Entry<String, String> tag : writeModel.getTags().entrySet()) {
			saved = tag.getKey() + "=" + tag.getValue() + "\n"
					+ saved.replaceAll("(?m)^" + Pattern.quote(tag.getKey()) + "=.*\\R?", "");
		}
		try {
			Files.write(path, saved.getBytes(StandardCharsets.UTF_8));
			text.setText(saved);
			setDirty(false);
		} catch (IOException e) {
			ExceptionHandler.showDialog(e, e.getMessage());
		}
	}

	private void setDirty(boolean dirty) {
		this.dirty = dirty;
		firePropertyChange(PROP_DIRTY);
	}

	@Override
	public boolean isDirty() {
		return dirty;
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public void setFocus() {
		text.setFocus();
	}
}
