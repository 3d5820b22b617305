/*
 * Implements the product factory interface without declaring members of its own.
 */
package com.teldenex.product.spica;

import com.teldenex.ui.commons.rcp.product.ProductFactory;

public class SpicaProductFactory implements ProductFactory {
}
