/*
 * Multiplier text with enabled and visible flags, both false by default.
 */
package com.ralvivel.shared.loyalty.ui.models

data class MultiplierState(
    val value: String = "",
    val enabled: Boolean = false,
    val visible: Boolean = false
)
