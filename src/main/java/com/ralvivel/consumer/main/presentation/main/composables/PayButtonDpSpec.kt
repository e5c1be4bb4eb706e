/*
 * Supplies a spring spec for animating Dp values between PayButtonState values.
 */
package com.ralvivel.consumer.main.presentation.main.composables

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Dp.VisibilityThreshold lets the spring settle once it is within that small Dp distance of its
 * target.
 */
@Composable
private fun PayButtonDpSpec(
    it: Transition.Segment<PayButtonState>
): SpringSpec<Dp> = spring(
    visibilityThreshold = Dp.VisibilityThreshold
)
