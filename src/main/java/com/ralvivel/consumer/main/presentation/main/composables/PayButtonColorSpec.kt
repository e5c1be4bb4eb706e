/*
 * Supplies a spring spec for animating Color between PayButtonState values.
 */
package com.ralvivel.consumer.main.presentation.main.composables

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Returns the same default spring for every segment, so each color change between states animates
 * alike.
 */
@Composable
private fun PayButtonColorSpec(
    it: Transition.Segment<PayButtonState>
): SpringSpec<Color> = spring()
