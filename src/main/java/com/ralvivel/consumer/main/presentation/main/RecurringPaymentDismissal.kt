/*
 * Handles the recurring payment sheet's dismissal. A skip moves on to the guardian recurring
 * top-up check. Otherwise the dialog is reported dismissed.
 */
package com.ralvivel.consumer.main.presentation.main

import com.ralvivel.consumer.main.presentation.main.models.MainAction

internal suspend fun MainViewModel.handleRecurringPaymentDismissal(action: MainAction) {
    if ((action as MainAction.SetRecurringPaymentBottomSheetDismissed).skip) {
        checkIfGuardianShouldSetRecurringTopUp()
    } else {
        handleDialogDismissed(true)
    }
}
