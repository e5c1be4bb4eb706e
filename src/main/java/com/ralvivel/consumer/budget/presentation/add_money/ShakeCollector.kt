/*
 * Plays a shake animation on a shared float offset each time the collected flow emits, by
 * launching a coroutine that swings the Animatable through a fixed sequence.
 */
package com.ralvivel.consumer.budget.presentation.add_money

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class ShakeCollector<T>(
    private val coroutineScope: CoroutineScope,
    private val shakeOffset: Animatable<Float, AnimationVector1D>,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Swing the offset back and forth five times, then settle it back at rest.
        coroutineScope.launch {
            // Five cycles of two 50 ms legs, plus the 50 ms return, take 550 ms in total.
            repeat(5) {
                shakeOffset.animateTo(10f, animationSpec = tween(50))
                shakeOffset.animateTo(-10f, animationSpec = tween(50))
            }
            shakeOffset.animateTo(0f, animationSpec = tween(50))
        }
    }
}
