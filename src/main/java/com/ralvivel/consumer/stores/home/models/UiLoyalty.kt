/*
 * Holds a store's loyalty multiplier text and flags; every default means not eligible and not
 * enabled.
 */
package com.ralvivel.consumer.stores.home.models

data class UiLoyalty(
    val multiplier: String = "",
    val eligible: Boolean = false,
    val enabled: Boolean = false,
)
