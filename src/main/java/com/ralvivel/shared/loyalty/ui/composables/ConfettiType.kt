/*
 * Names the two confetti styles, THUNDER and CLASSIC, that a caller can choose.
 */
package com.ralvivel.shared.loyalty.ui.composables

enum class ConfettiType {
    THUNDER, CLASSIC
}
