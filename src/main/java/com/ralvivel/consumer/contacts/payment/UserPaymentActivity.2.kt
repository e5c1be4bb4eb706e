package com.ralvivel.consumer.contacts.payment

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.RecurringPaymentFrequency
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.core.api.models.Frequency
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Preview only. It calls the screen on a bare UserPaymentActivity instance because
 * UserPaymentScreen is a member of that class.
 */
@Composable
private fun UserPaymentScreenPreview() {
    val previewPaymentUiState = NewPaymentState(
        amount = Money(amount = 1500),
        isConfirmEnabled = true,
        isConstraintLoading = true
    )

    // Built but not handed to the preview state
    RecurringPaymentFrequency(
        frequency = Frequency.WEEKLY,
        dayOfMonth = 1,
        isForceFirstPaymentInClosedDay = true
    )

    // Every step-visibility flag is true, so all the optional steps render together in one
    // preview.
    val previewUserPaymentUiState = UserPaymentUiState(
        paymentFrequency = null,
        comment = "Prova commento",
        isAddRecurringPaymentStepVisible = true,
        isAddMonthlyRecurringPaymentStepVisible = true,
        isAddOnCalendarRecurringPaymentStepVisible = true,
        isAddOnCalendarPaymentFrequencyStepVisible = true,
        isEnteringCommentMode = true,
        contact = "Luca Bianchi",
        phone = "@lucab",
        isInContacts = true,
        maxDaysCount = 14,
        paymentAmount = 10000,
        paymentCurrency = "EUR"
    )

    SatisTheme {
        // The event flow never emits and both callbacks ignore their input, so the preview stays
        // static.
        UserPaymentActivity().UserPaymentScreen(
            paymentUiState = previewPaymentUiState,
            userPaymentUiState = previewUserPaymentUiState,
            uiEventFlow = MutableSharedFlow(),
            onUiEvent = {},
            onKeypadEvent = {}
        )
    }
}
