/*
 * Defines the closed set of events the home area can raise: navigation targets, bottom sheets and
 * one-off actions. Events with no payload are data objects, and events that must carry values are
 * data classes whose fields travel with the event.
 */
package com.ralvivel.consumer.home.presentation.models

import android.net.Uri
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.underage.UnderageConsumer
import com.ralvivel.consumer.models.underage.UnderageRequests
import com.ralvivel.consumer.transactions.presentation.model.TransactionEvent
import com.ralvivel.shared.settings.api.models.WelfareEmployer

/**
 * Because the interface is sealed, every subtype is known at compile time, so a when over
 * HomeEvent can be exhaustive with no else branch, and adding a subtype makes each such when
 * handle it.
 */
sealed interface HomeEvent {
    data object NavToMarket : HomeEvent
    /**
     * The uri is nullable, so a handler of this event must allow for a missing image.
     */
    data class LaunchImageCropper(val uri: Uri?) : HomeEvent
    /**
     * Wraps an event type from the transactions package so it can pass through the HomeEvent
     * stream.
     */
    data class HandleTransactionEvent(val transactionEvent: TransactionEvent) : HomeEvent
    data object NavigateToSettings : HomeEvent
    data object ShowInviteBottomSheet : HomeEvent
    /**
     * This event and the legacy list event each carry one Boolean, under different names.
     */
    data class NavToTransactionList(val isUserActivated: Boolean) : HomeEvent
    data class NavToLegacyTransactionList(val isUserEnabled: Boolean) : HomeEvent
    data object NavToActivationFaq : HomeEvent
    data class NavToContactSupport(val reason: String) : HomeEvent
    data object NavToVerifyIban : HomeEvent
    data object NavToAddIban : HomeEvent
    data object NavToPeriodicReview : HomeEvent
    data object NavToSelfieAndDocument : HomeEvent
    data object NavToLiveSelfie : HomeEvent
    data object NavToEditDocuments : HomeEvent
    data object NavToEditTax : HomeEvent
    data object NavToSignDocuments : HomeEvent
    data class NavigateToAddMoney(val paymentInfo: PaymentInfo) : HomeEvent
    data class NavigateToContentCard(val externalUrl: String) : HomeEvent
    data object NavToEmailApp : HomeEvent
    data object LaunchPinCheck : HomeEvent
    data class NavToSignUnderageTC(val requests: List<UnderageRequests>) : HomeEvent
    data class ShowRecurringPaymentBottomSheet(val underageConsumer: UnderageConsumer) : HomeEvent
    data object NavigateToBnpl : HomeEvent
    data object NavigateToLoyalty : HomeEvent
    data object NavigateToStores : HomeEvent
    data object NavigateToBenefits : HomeEvent
    data object NavigateToDiscoverWelfare : HomeEvent
    data object NavigateToFlexben : HomeEvent
    data object NavigateToMealVouchers : HomeEvent
    data object NavigateToBalance : HomeEvent
    data object ShowFlexbenBlockBottomSheet : HomeEvent
    data object BudgetSetupCompleted : HomeEvent
    /**
     * The employer list travels with the event as its payload.
     */
    data class ShowFlexbenBlockPairingBottomSheet(val employers: List<WelfareEmployer>) : HomeEvent
    data object NavToBudget : HomeEvent
    /**
     * The fee is held as a String, not a number, so it arrives already in text form.
     */
    data class ShowMaxSpendInfo(
        val fee: String,
        val isBuActive: Boolean,
    ) : HomeEvent
}
