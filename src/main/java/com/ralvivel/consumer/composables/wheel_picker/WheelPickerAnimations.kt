/*
 * Turns a selected flag into a float that animates between the two given values whenever the flag
 * or either value changes. Callers read the returned value during composition, and it follows the
 * current animation frame.
 */
package com.ralvivel.consumer.composables.wheel_picker

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

object WheelPickerAnimations {
    @Composable
    fun animateFloatOnSelectionChange(
        selected: Boolean,
        selectedValue: Float,
        unselectedValue: Float,
        animationSpec: AnimationSpec<Float> = tween(WheelPickerDefaults.ANIMATION_DURATION)
    ): Float {
        // Not keyed, so the start value comes from the first composition only. Later changes reach
        // the value through the effect below.
        val animatable = remember { Animatable(if (selected) selectedValue else unselectedValue) }
        val targetValue = if (selected) selectedValue else unselectedValue

        // A new target cancels the running animation and starts a new one from the current value.
        LaunchedEffect(targetValue) {
            animatable.animateTo(targetValue, animationSpec)
        }

        return animatable.value
    }
}
