/*
 * Routes each pay button action to an analytics call followed by either expanding the button or a
 * navigation event. STORES, QR_CODE and CONTACTS first cancel showcasePayButtonJob and
 * expandPayButtonJob before leaving. Every branch tracks the tap with the current tab name, which
 * may be null. Navigation goes through _events, while PAY only expands the button.
 */
package com.ralvivel.consumer.main.presentation.main

import com.ralvivel.consumer.main.presentation.main.composables.PayButtonAction
import com.ralvivel.consumer.main.presentation.main.composables.PayButtonState
import com.ralvivel.consumer.main.presentation.main.models.MainEvent
import com.ralvivel.consumer.main.presentation.main.navigation.MainDestination
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodePosition
import com.ralvivel.consumer.main.presentation.qrcode.model.QrCodeTab

private suspend fun MainViewModel.handlePayButtonClicked(buttonState: PayButtonAction) {
    when (buttonState) {
        PayButtonAction.PAY -> {
            analytics.trackPayTap(currentTab?.name)
            expandPayButton()
        }
        PayButtonAction.STORES -> {
            // Cancels any running showcase and expand jobs before navigating away; a null job is
            // skipped by the safe call.
            showcasePayButtonJob?.cancel()
            expandPayButtonJob?.cancel()
            // All four session flags are switched off before Stores opens.
            sessionVariables.mealVoucherEnabled = false
            sessionVariables.isBnplEnabled = false
            sessionVariables.benefitEnabled = false
            sessionVariables.cashbackEnabled = false
            analytics.trackStoresTap(currentTab?.name)
            _events.send(MainEvent.NavigateTo(MainDestination.Stores))
        }
        PayButtonAction.QR_CODE -> {
            showcasePayButtonJob?.cancel()
            expandPayButtonJob?.cancel()
            // The last argument records whether the button was expanded at tap time, read before
            // navigation is sent.
            analytics.trackQrCodeNavigation(
                currentTab?.name,
                true,
                "scan",
                uiState.value.payButtonState == PayButtonState.EXPANDED
            )
            _events.send(
                MainEvent.NavigateTo(
                    MainDestination.QrCode(QrCodePosition.PAY_BUTTON, QrCodeTab.SCANNER)
                )
            )
        }
        PayButtonAction.CONTACTS -> {
            showcasePayButtonJob?.cancel()
            expandPayButtonJob?.cancel()
            analytics.trackContactsTap(currentTab?.name)
            _events.send(MainEvent.NavigateTo(MainDestination.Contacts))
        }
        // CLOSE leaves the jobs untouched and only navigates back.
        PayButtonAction.CLOSE -> {
            analytics.trackPayExitTap(currentTab?.name)
            _events.send(MainEvent.NavigateBack)
        }
    }
}
