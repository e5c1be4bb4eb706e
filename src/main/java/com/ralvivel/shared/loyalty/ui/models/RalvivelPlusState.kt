/*
 * Holds a multiplier and an on/off flag, defaulting to zero and off.
 */
package com.ralvivel.shared.loyalty.ui.models

data class RalvivelPlusState(
    val multiplier: Long = 0L,
    val enabled: Boolean = false
)
