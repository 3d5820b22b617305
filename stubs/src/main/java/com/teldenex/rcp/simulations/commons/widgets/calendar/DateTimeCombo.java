/* Stand-in for the maker's simulation platform, not its real code: only what the products call. */
package com.teldenex.rcp.simulations.commons.widgets.calendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * A date field that reads and shows its date with the pattern set by setDateFormat.
 */
public class DateTimeCombo extends Composite {

	private final Text text;

	private DateTimeFormatter formatter;

	public DateTimeCombo(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout());
		text = new Text(this, SWT.BORDER);
	}

	public void setDateFormat(String pattern) {
		formatter = DateTimeFormat.forPattern(pattern);
	}

	public void setDateTime(DateTime dateTime) {
		text.setText(dateTime == null ? "" : formatter.print(dateTime));
	}

	/**
	 * Returns null when the field is empty or does not hold a date.
	 */
	public DateTime getDateTime() {
		try {
			return formatter.parseDateTime(text.getText().trim());
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
