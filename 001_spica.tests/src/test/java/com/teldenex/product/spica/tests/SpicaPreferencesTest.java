/*
 * Checks how the Spica plug-in ties into the platform. It covers the activator's lifecycle, the
 * default scheduling interval, and the interval provider reached through
 * SchedulingIntervalProvider. It also covers the interval preference page, and the licence manager
 * and product factory found through Contributions. All tests share the running activator's
 * preference store, and values a test writes stay there for later tests, so each test sets what it
 * later reads. The preference page test drives real widgets that it locates in the control tree
 * with find.
 */
package com.teldenex.product.spica.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teldenex.platform.stub.Contributions;
import com.teldenex.product.spica.PreferenceConstants;
import com.teldenex.product.spica.SpicaActivator;
import com.teldenex.product.spica.SpicaLicenceManager;
import com.teldenex.product.spica.SpicaProductFactory;
import com.teldenex.product.spica.interval.preferences.Messages;
import com.teldenex.product.spica.interval.preferences.PreferenceIntervalPage;
import com.teldenex.product.spica.interval.view.PreferencesIntervalComposite;
import com.teldenex.rcp.licensing.plugins.gui.info.model.KeyBasedPluginActivator;
import com.teldenex.ui.commons.preferences.interval.SchedulingIntervalProvider;
import com.teldenex.ui.commons.rcp.licence.LicenceManager;
import com.teldenex.ui.commons.rcp.product.ProductFactory;

import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.joda.time.DateMidnight;
import org.joda.time.Interval;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

class SpicaPreferencesTest {

	/**
	 * Looked up on every call, so after the lifecycle test restarts the bundle, callers get the
	 * store of the activator that is running now.
	 */
	private static IPreferenceStore store() {
		return SpicaActivator.getDefault().getPreferenceStore();
	}

	/**
	 * Stopping the bundle must clear the shared activator, and starting it must set a new one. The
	 * bundle is started again last, so later tests find it running.
	 */
	@Test
	void activatorIsSharedOnlyWhileStarted() throws Exception {
		Bundle bundle = SpicaActivator.getDefault().getBundle();
		bundle.stop();
		assertNull(SpicaActivator.getDefault());
		bundle.start();
		assertNotNull(SpicaActivator.getDefault());
	}

	/**
	 * The defaults are compared with midnight today in the default time zone. The end must be
	 * exactly one calendar year after the start, not 365 days.
	 */
	@Test
	void defaultIntervalRunsFromTodayToNextYear() {
		DateMidnight today = new DateMidnight();
		assertEquals(today.getMillis(), store().getDefaultLong(PreferenceConstants.START_INTERVAL));
		assertEquals(today.plusYears(1).getMillis(), store().getDefaultLong(PreferenceConstants.END_INTERVAL));
	}

	/**
	 * An interval set through the platform entry point must land in Spica's store, and null must
	 * be accepted without changing what is stored.
	 */
	@Test
	void platformProviderStoresTheIntervalInSpicaPreferences() {
		Interval interval = new Interval(1000L, 5000L);
		assertTrue(SchedulingIntervalProvider.setSchedulingInterval(interval));
		assertEquals(5000L, store().getLong(PreferenceConstants.END_INTERVAL));
		assertTrue(SchedulingIntervalProvider.setSchedulingInterval(null));
		assertEquals(interval, SchedulingIntervalProvider.getSchedulingInterval());
		// A start of 6000 after the end of 5000 cannot form a Joda Interval, and the provider must
		// answer null rather than throw.
		store().setValue(PreferenceConstants.START_INTERVAL, 6000L);
		assertNull(SchedulingIntervalProvider.getSchedulingInterval());
	}

	/**
	 * The page is opened by its id with blocking turned off, so open returns at once. Dates are
	 * then put straight into the composite, and performOk is called as the OK button would call
	 * it. The finally block closes the dialog even when an assertion fails.
	 */
	@Test
	void preferencePageStoresValidDatesAndRefusesOthers() {
		DateMidnight day = new DateMidnight(2030, 1, 1);
		store().setValue(PreferenceConstants.START_INTERVAL, day.getMillis());
		PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(null,
				"com.teldenex.product.spica.interval.preferences.PreferenceIntervalPage", null, null);
		dialog.setBlockOnOpen(false);
		dialog.open();
		try {
			PreferenceIntervalPage page = (PreferenceIntervalPage) dialog.getSelectedPage();
			PreferencesIntervalComposite dates = (PreferencesIntervalComposite) find(page.getControl(), PreferencesIntervalComposite.class, null);
			// The page must show the start stored just above.
			assertEquals(day.getMillis(), dates.getStartDate().getMillis());
			dates.initDates(null, day.toDateTime());
			// A missing start must be refused with the page's date error message.
			assertFalse(page.performOk());
			assertEquals(Messages.IntervalPreferencePage_date_error_msg, page.getErrorMessage());
			dates.initDates(day.plusDays(2).toDateTime(), day.plusDays(1).toDateTime());
			// A start after the end is refused too, and the store must keep its earlier start.
			assertFalse(page.performOk());
			assertEquals(day.getMillis(), store().getLong(PreferenceConstants.START_INTERVAL));
			dates.initDates(day.plusDays(1).toDateTime(), day.plusDays(2).toDateTime());
			// Buttons are found by their labels, including the mnemonic ampersand, so this lookup
			// depends on those exact texts. Apply with valid dates must clear the earlier error
			// message.
			find(page.getControl(), Button.class, "&Apply").notifyListeners(SWT.Selection, null);
			assertNull(page.getErrorMessage());
			assertTrue(page.performOk());
			assertEquals(day.plusDays(2).getMillis(), store().getLong(PreferenceConstants.END_INTERVAL));
			// Restore Defaults must reset the stored start to midnight today without any OK.
			find(page.getControl(), Button.class, "Restore &Defaults").notifyListeners(SWT.Selection, null);
			assertEquals(new DateMidnight().getMillis(), store().getLong(PreferenceConstants.START_INTERVAL));
		} finally {
			dialog.close();
		}
	}

	/**
	 * Depth-first search of the control tree that returns the first control of the given type.
	 * When text is given, the control's label must also equal it. A non-null text requires type to
	 * be Button or a subtype, because the match casts to Button. Returns null when nothing
	 * matches.
	 */
	private static Control find(Control control, Class<?> type, String text) {
		if (type.isInstance(control) && (text == null || text.equals(((Button) control).getText()))) {
			return control;
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				Control found = find(child, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * The first contribution at each extension point must be Spica's class. A licence check
	 * against the workbench shell must pass, and the workbench must not be closing afterwards.
	 */
	@Test
	void licenceManagerAndProductFactoryAreRegisteredWithThePlatform() {
		List<LicenceManager> managers = Contributions.create("licenceManager", LicenceManager.class);
		assertTrue(managers.get(0) instanceof SpicaLicenceManager);
		assertTrue(managers.get(0).checkLicense(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()));
		assertTrue(managers.get(0).getPluginActivator() instanceof KeyBasedPluginActivator);
		assertFalse(PlatformUI.getWorkbench().isClosing());
		assertTrue(Contributions.create("productFactory", ProductFactory.class).get(0) instanceof SpicaProductFactory);
	}
}
