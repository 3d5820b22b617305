/* Stand-in for the maker's simulation platform, not its real code: only what the products call. */
package com.teldenex.ui.commons.rcp.product;

import java.util.Locale;

public enum TeldeNexProduct {
	ALTAIR, RIGEL, PROCYON, SPICA, VEGA, STANDARD, SIRIUS, EXPRESS;

	public String getCodeName() {
		return name().toLowerCase(Locale.ROOT);
	}

	/**
	 * Returns null for a code name that no product has.
	 */
	public static TeldeNexProduct getProduct(String codeName) {
		for (TeldeNexProduct product : values()) {
			if (product.getCodeName().equals(codeName)) {
				return product;
			}
		}
		return null;
	}
}
