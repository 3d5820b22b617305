/*
 * Localized file-operator messages; NLS fills each public static field from the bundle entry of
 * the same name when the class loads.
 */
package com.teldenex.product.spica.internal;

import org.eclipse.osgi.util.NLS;

/**
 * Text file constants
 * 
 *
 */
public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.teldenex.product.spica.internal.messages";

	public static String FileOperator_message_version_error;

	public static String FileOperator_message_file_error;

	public static String FileOperator_message_no_version;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
