/*
 * Drives the Spica product inside a running workbench. Each test writes small simulation files
 * into a JUnit temporary folder and opens them through the IDE editor machinery. It then checks
 * what the contributed file operator, the menu actions and the scheduling wizard do with those
 * files. The files are plain key=value text, and the value under KEY names the product. Editors
 * are closed without saving after every test, so one test's editors never count toward the next
 * one's editors; the focus-action test relies on this. The page field and Display.getCurrent need
 * the workbench UI thread, so these tests must run on it.
 */
package com.teldenex.product.spica.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teldenex.product.spica.PreferenceConstants;
import com.teldenex.product.spica.SpicaActivator;
import com.teldenex.product.spica.internal.FileOperator;
import com.teldenex.product.spica.internal.Messages;
import com.teldenex.product.spica.interval.view.PreferencesIntervalComposite;
import com.teldenex.product.spica.interval.view.SchedulingOptionsWizardPage;
import com.teldenex.rcp.simulations.storage.file.core.FileReadModel;
import com.teldenex.rcp.simulations.ui.editors.simulation.SimulationManagerEditor;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.SubContributionItem;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.joda.time.DateMidnight;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpicaEditorTest {

	/**
	 * Tag key whose value names the product; every fixture file sets it on its first line except
	 * the untagged one.
	 */
	private static final String KEY = "file.operator.version";

	/**
	 * JUnit gives each test a fresh directory and removes it afterwards, so the same file names
	 * can be reused across tests.
	 */
	@TempDir
	Path dir;

	/**
	 * Read when the test instance is built, and JUnit builds one instance per test method by
	 * default, so each test sees the page that is current at its start.
	 */
	private final IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

	@AfterEach
	void closeEditors() {
		// Passing false closes the editors without a save prompt, so an editor left dirty by a
		// failed test cannot block the next test with a dialog.
		page.closeAllEditors(false);
	}

	/**
	 * Creates or overwrites the named file in the temp directory with the text in UTF-8, and
	 * returns its path for opening or reading back.
	 */
	private Path file(String name, String text) throws IOException {
		return Files.writeString(dir.resolve(name), text);
	}

	/**
	 * Opens the file through the local file store, so it needs no workspace project. The tests
	 * tell acceptance from refusal by whether the returned part is a SimulationManagerEditor.
	 */
	private IEditorPart open(Path file) throws Exception {
		return IDE.openEditorOnFileStore(page, EFS.getLocalFileSystem().getStore(file.toUri()));
	}

	/**
	 * Looks up an action under the editor's simulation menu by appending id to the internal
	 * package prefix. Editor action bars wrap contributions in SubContributionItem, so the inner
	 * item is unwrapped before the cast. An id that isn't found leaves item null, and the call to
	 * getAction then throws a NullPointerException.
	 */
	private static IAction action(IEditorPart editor, String id) {
		IContributionItem item = editor.getEditorSite().getActionBars().getMenuManager()
				.findUsingPath("simulation/com.teldenex.product.spica.internal." + id);
		if (item instanceof SubContributionItem) {
			item = ((SubContributionItem) item).getInnerItem();
		}
		return ((ActionContributionItem) item).getAction();
	}

	/**
	 * A file tagged rigel must open in the simulation editor, and a file tagged vega must not.
	 * Saving without any edit must still rewrite the file, so that the first line becomes the
	 * spica tag and name=a follows unchanged.
	 */
	@Test
	void savingStampsSpicaAndOpeningRefusesOtherProducts() throws Exception {
		Path file = file("rigel.sim", KEY + "=rigel\nname=a\n");
		IEditorPart editor = open(file);
		assertTrue(editor instanceof SimulationManagerEditor);
		editor.doSave(null);
		assertEquals(KEY + "=spica\nname=a\n", Files.readString(file));
		assertFalse(open(file("vega.sim", KEY + "=vega\n")) instanceof SimulationManagerEditor);
	}

	/**
	 * One operator is reused for three refusals: a file tagged express, a file with no tag, and a
	 * path with no file. Each assertion expects getMessage to report the reason from the latest
	 * validate call.
	 */
	@Test
	void fileOperatorRefusalsKeepTheirMessages() throws Exception {
		FileOperator operator = new FileOperator();
		assertFalse(operator.validate(new FileReadModel(file("express.sim", KEY + "=express\n"))));
		assertEquals(Messages.FileOperator_message_version_error, operator.getMessage());
		assertFalse(operator.validate(new FileReadModel(file("untagged.sim", "name=a\n"))));
		assertEquals(Messages.FileOperator_message_no_version, operator.getMessage());
		// Nothing is written for missing.sim, so reading it fails and the file error message is
		// expected.
		assertFalse(operator.validate(new FileReadModel(dir.resolve("missing.sim"))));
		assertEquals(Messages.FileOperator_message_file_error, operator.getMessage());
	}

	/**
	 * With one editor open the focus action is disabled, and it becomes enabled once a second
	 * editor opens. The second file is tagged procyon, so this test also needs that tag to be
	 * accepted.
	 */
	@Test
	void focusActionNeedsTwoEditorsAndActivatesTheFirst() throws Exception {
		IEditorPart first = open(file("first.sim", KEY + "=spica\n"));
		// The same action object is checked again after the second editor opens, so its enablement
		// must follow the page's editors rather than be fixed when the action is created.
		IAction focus = action(first, "EditorFocusAction");
		assertFalse(focus.isEnabled());
		open(file("second.sim", KEY + "=procyon\n"));
		assertTrue(focus.isEnabled());
		// Opening second.sim made it the active editor, so only the action can make the first
		// editor active again.
		focus.run();
		assertSame(first, page.getActiveEditor());
	}

	/**
	 * The scheduling wizard is modal, so its checks are queued with asyncExec before the action
	 * runs, and they execute inside the dialog's event loop. The queued code records each outcome
	 * in seen and then closes the shell. After run returns, the single assertEquals compares the
	 * whole sequence.
	 */
	@Test
	void schedulingWizardStoresOnlyValidDates() throws Exception {
		IEditorPart editor = open(file("wizard.sim", KEY + "=altair\n"));
		IPreferenceStore store = SpicaActivator.getDefault().getPreferenceStore();
		// Every value in this test is a whole number of days from this midnight, so millisecond
		// values can be compared exactly.
		DateMidnight day = new DateMidnight(2031, 5, 1);
		store.setValue(PreferenceConstants.START_INTERVAL, day.getMillis());
		store.setValue(PreferenceConstants.END_INTERVAL, day.plusDays(9).getMillis());
		// Collects, in order: the end date the wizard first shows, the result and message of two
		// refused finishes, the stored start after them, and the result of the last finish.
		List<Object> seen = new ArrayList<Object>();
		Display display = Display.getCurrent();
		display.asyncExec(() -> {
			// JFace sets each window as the data of its shell, so the wizard's shell is recognised
			// by a WizardDialog in getData.
			for (Shell shell : display.getShells()) {
				if (shell.getData() instanceof WizardDialog) {
					SchedulingOptionsWizardPage wizardPage = (SchedulingOptionsWizardPage) ((WizardDialog) shell.getData()).getCurrentPage();
					PreferencesIntervalComposite dates = (PreferencesIntervalComposite) wizardPage.getControl();
					// Expected to be day plus nine days, which is the END_INTERVAL value stored
					// above.
					seen.add(dates.getEndDate().getMillis());
					// A missing start date must make finish return false with the null-date
					// message.
					dates.initDates(null, day.toDateTime());
					seen.add(wizardPage.getWizard().performFinish());
					seen.add(wizardPage.getMessage());
					// A start of day plus three after an end of day plus two must be refused with
					// the validity message. The stored start must stay at day.
					dates.initDates(day.plusDays(3).toDateTime(), day.plusDays(2).toDateTime());
					seen.add(wizardPage.getWizard().performFinish());
					seen.add(wizardPage.getMessage());
					seen.add(store.getLong(PreferenceConstants.START_INTERVAL));
					// Day plus two to day plus three is valid, so finish returns true and the
					// stored end becomes day plus three, which is checked after the dialog
					// returns.
					dates.initDates(day.plusDays(2).toDateTime(), day.plusDays(3).toDateTime());
					seen.add(wizardPage.getWizard().performFinish());
					// Closing the shell ends the modal loop so that run below can return; without
					// it the test would wait forever.
					shell.close();
				}
			}
		});
		action(editor, "SchedulingOptionsAction").run();
		assertEquals(List.of(day.plusDays(9).getMillis(),
				false, com.teldenex.product.spica.interval.view.Messages.SchedulingOptionsWizardPage_dates_error_null,
				false, com.teldenex.product.spica.interval.view.Messages.SchedulingOptionsWizardPage_dates_error_valid,
				day.getMillis(), true), seen);
		assertEquals(day.plusDays(3).getMillis(), store.getLong(PreferenceConstants.END_INTERVAL));
	}
}
