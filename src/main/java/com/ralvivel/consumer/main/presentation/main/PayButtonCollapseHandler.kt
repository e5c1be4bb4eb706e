/*
 * Pointer handler that, while the pay button is expanded, watches every press and asks the view
 * model to collapse the button when a press lands outside its recorded bounds.
 */
package com.ralvivel.consumer.main.presentation.main

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.ralvivel.consumer.main.presentation.main.composables.PayButtonState
import com.ralvivel.consumer.main.presentation.main.models.MainAction
import com.ralvivel.consumer.main.presentation.main.models.MainState

private class PayButtonCollapseHandler(
    private val uiState: MainState,
    private val fragment: MainFragment,
    private val payButtonBounds: MutableState<Rect?>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // uiState is fixed at construction, so this check runs once and a later state change does
        // not end the loop.
        if (uiState.payButtonState != PayButtonState.EXPANDED) return

        awaitPointerEventScope {
            while (true) {
                // With requireUnconsumed set to false, presses already consumed by other elements
                // are still seen.
                val down = awaitFirstDown(requireUnconsumed = false)
                val bounds = payButtonBounds.value
                // Until bounds have been recorded, no press collapses the button.
                if (bounds != null && !bounds.contains(down.position)) {
                    fragment.viewModel.onUser(MainAction.CollapsePayButton)
                }
            }
        }
    }

}
