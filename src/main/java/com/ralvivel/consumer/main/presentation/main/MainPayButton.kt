/*
 * Renders the main pay button and routes its layout and click events to the fragment's view
 * models. On each layout pass it stores the button's window bounds in the shared payButtonBounds
 * state and reports its vertical position. On click it first dismisses a showing tooltip, then
 * signals the QR code view model for the QR code action, and finally reports the click itself.
 */
package com.ralvivel.consumer.main.presentation.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.toSize
import com.ralvivel.consumer.main.presentation.main.composables.PayButton
import com.ralvivel.consumer.main.presentation.main.composables.PayButtonAction
import com.ralvivel.consumer.main.presentation.main.models.MainAction
import com.ralvivel.consumer.main.presentation.main.models.MainState
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeAction

@Composable
internal fun MainPayButton(
    uiState: MainState,
    fragment: MainFragment,
    payButtonBounds: MutableState<Rect?>,
) {
    PayButton(
        state = uiState.payButtonState,
        modifier = Modifier.onGloballyPositioned { coordinates ->
            payButtonBounds.value =
                Rect(
                    coordinates.positionInWindow(),
                    coordinates.size.toSize(),
                )
            // Math.round takes the nearest integer, so a window y of 812.5f is sent as 813.
            val offsetY = coordinates.positionInWindow().y
            fragment.viewModel.onUser(MainAction.UpdatePayButtonPosition(Math.round(offsetY)))
        },
        showContactNotificationBadge = uiState.showContactNotificationBadge,
        onClick = {
            if (uiState.showPayButtonTooltip){
                fragment.viewModel.onUser(MainAction.DismissPayButtonTooltip)
            }
            if (it == PayButtonAction.QR_CODE) {
                // Only the QR code action notifies the QR code view model; other actions go
                // straight to PayButtonClicked.
                fragment.qrCodeViewModel.onUser(QrCodeAction.MainPageSettled)
            }
            fragment.viewModel.onUser(MainAction.PayButtonClicked(it))
        }
    )
}
