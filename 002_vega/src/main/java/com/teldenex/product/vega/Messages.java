/*
 * Supplies localized texts reported when a file's product version check fails.
 */
package com.teldenex.product.vega;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

   private static final String BUNDLE_NAME = "com.teldenex.product.vega.messages"; //$NON-NLS-1$

   public static String FileOperator_file_error;
   public static String FileOperator_invalid_version;
   public static String FileOperator_no_version;

   static {
      // At class load, fills each public static field from the bundle key sharing its name.
      NLS.initializeMessages(BUNDLE_NAME, Messages.class);
   }

   private Messages() {
   }
}
