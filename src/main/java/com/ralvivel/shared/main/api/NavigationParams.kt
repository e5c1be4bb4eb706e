/*
 * Holds a string key constant for entries in navigation parameter maps.
 */
package com.ralvivel.shared.main.api

object NavigationParams {
    const val KEY_FORCE_SHOW_SAVINGS_PRODUCTS = "force_show_savings_products"
}
