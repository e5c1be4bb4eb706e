/*
 * Holds the celebration animation flags; by default no confetti, pulse or tooltip is shown, with
 * ConfettiType.THUNDER preselected.
 */
package com.ralvivel.shared.loyalty.ui.models

import com.ralvivel.shared.loyalty.ui.composables.ConfettiType

data class AnimationState(
    val showConfetti: Boolean = false,
    val confettiType: ConfettiType = ConfettiType.THUNDER,
    val showPulse: Boolean = false,
    val showTooltip: Boolean = false
)
