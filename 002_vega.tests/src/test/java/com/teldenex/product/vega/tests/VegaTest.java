/*
 * Runs the Spica editor checks again for the Vega product, using the same temporary files and
 * editor helpers. The tests cover saving with the vega tag, which product tags Vega's file
 * operator accepts or refuses and with what message, and Vega's product factory being the first
 * productFactory contribution. Editors are closed without saving after each test.
 */
package com.teldenex.product.vega.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teldenex.platform.stub.Contributions;
import com.teldenex.product.vega.FileOperator;
import com.teldenex.product.vega.Messages;
import com.teldenex.product.vega.internal.VegaProductFactory;
import com.teldenex.rcp.simulations.storage.file.core.FileReadModel;
import com.teldenex.rcp.simulations.ui.editors.simulation.SimulationManagerEditor;
import com.teldenex.ui.commons.rcp.product.ProductFactory;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VegaTest {

	/**
	 * Tag key whose value names the product that last saved the file.
	 */
	private static final String KEY = "file.operator.version";

	@TempDir
	Path dir;

	private final IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

	@AfterEach
	void closeEditors() {
		page.closeAllEditors(false);
	}

	private Path file(String name, String text) throws IOException {
		return Files.writeString(dir.resolve(name), text);
	}

	private IEditorPart open(Path file) throws Exception {
		return IDE.openEditorOnFileStore(page, EFS.getLocalFileSystem().getStore(file.toUri()));
	}

	/**
	 * A file saved by Spica opens in Vega's editor. On save its tag becomes vega, while the name
	 * line stays below it. A file tagged sirius must not open in the simulation editor.
	 */
	@Test
	void savingStampsVegaAndOpeningRefusesSirius() throws Exception {
		Path file = file("spica.sim", KEY + "=spica\nname=a\n");
		IEditorPart editor = open(file);
		assertTrue(editor instanceof SimulationManagerEditor);
		editor.doSave(null);
		assertEquals(KEY + "=vega\nname=a\n", Files.readString(file));
		assertFalse(open(file("sirius.sim", KEY + "=sirius\n")) instanceof SimulationManagerEditor);
	}

	/**
	 * The operator must accept altair. It must refuse standard, a missing tag and a path with no
	 * file, each with its own message, and getMessage must reflect the latest validate call.
	 */
	@Test
	void fileOperatorAcceptsUnlistedProductsAndNamesItsRefusals() throws Exception {
		FileOperator operator = new FileOperator();
		assertTrue(operator.validate(new FileReadModel(file("altair.sim", KEY + "=altair\n"))));
		assertFalse(operator.validate(new FileReadModel(file("standard.sim", KEY + "=standard\n"))));
		assertEquals(Messages.FileOperator_invalid_version, operator.getMessage());
		assertFalse(operator.validate(new FileReadModel(file("untagged.sim", "name=a\n"))));
		assertEquals(Messages.FileOperator_no_version, operator.getMessage());
		// No file is written for missing.sim, so reading it fails and the file error message is
		// expected.
		assertFalse(operator.validate(new FileReadModel(dir.resolve("missing.sim"))));
		assertEquals(Messages.FileOperator_file_error, operator.getMessage());
	}

	/**
	 * Only the first contribution is checked, so Vega's factory must come first at the
	 * productFactory extension point.
	 */
	@Test
	void productFactoryIsRegisteredWithThePlatform() {
		assertTrue(Contributions.create("productFactory", ProductFactory.class).get(0) instanceof VegaProductFactory);
	}
}
