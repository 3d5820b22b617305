/* Stand-in for the maker's simulation platform, not its real code: only what the products call. */
package com.teldenex.ui.commons.rcp.product;

public interface ProductFactory {
}
