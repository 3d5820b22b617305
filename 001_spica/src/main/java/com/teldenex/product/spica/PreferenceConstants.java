/*
 * Keys for the stored scheduling interval's start and end milliseconds.
 */
package com.teldenex.product.spica;

public interface PreferenceConstants {
	public static final String START_INTERVAL = "start_interval";
	public static final String END_INTERVAL = "end_interval";
	
}
