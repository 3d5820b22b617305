/*
 * Implements ProductFactory without adding or overriding any members.
 */
package com.teldenex.product.vega.internal;

import com.teldenex.ui.commons.rcp.product.ProductFactory;

public class VegaProductFactory implements ProductFactory {

}
