/*
 * Defines the closed set of one-off events for the profile screen: navigation to other features,
 * dialogs that carry a transaction payload, bottom sheets, and a scroll-to-top request. Cases with
 * no data are singleton data objects, and cases with data are data classes, so two events with
 * equal fields compare equal.
 */
package com.ralvivel.consumer.profile.models

import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.models.underage.UnderageRequests
import com.ralvivel.consumer.shared.invest.api.model.InvestTransactionDetail
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction
import com.ralvivel.shared.giftcards.ui.models.GiftCardTransactionDetailUI
import com.ralvivel.shared.settings.api.models.WelfareEmployer

/**
 * Because the interface is sealed, a `when` used as an expression over it must cover every case,
 * so adding a case forces each such handler to deal with it.
 */
sealed interface ProfileEvent {
    data class NavToContactSupport(
        val reason: String
    ) : ProfileEvent

    data class NavToSavings(
        val showProducts: Boolean,
        val createRegularSaving: Boolean
    ) : ProfileEvent

    data object NavToAddIban : ProfileEvent

    data object NavToVerifyIban : ProfileEvent

    data object NavToBudget : ProfileEvent

    /**
     * This event and the next two carry the same `Transaction` type, so only the event type
     * decides which dialog is shown.
     */
    data class ShowReceiptDialog(val transaction: Transaction) : ProfileEvent

    data class ShowP2NTransactionDialog(val transaction: Transaction) : ProfileEvent

    data class ShowBnplTransactionDialog(val transaction: Transaction) : ProfileEvent

    data class ShowInvestmentTransactionDialog(val transaction: InvestTransactionDetail) :
        ProfileEvent

    data class ShowFlexbenTransactionDialog(val transaction: FlexbenTransaction) : ProfileEvent

    data object BudgetSetupCompleted : ProfileEvent

    data object ScrollToTop : ProfileEvent

    /**
     * The default lets `NavToFlexben()` be raised without an argument, which means learn-more is
     * not shown.
     */
    data class NavToFlexben(val showLearnMore: Boolean = false) : ProfileEvent

    data object ShowHelpBottomSheet : ProfileEvent

    data class ShowGiftCardPdfTransactionDialog(val transaction: GiftCardTransactionDetailUI) :
        ProfileEvent

    /**
     * Typed as `ArrayList`, so callers must pass that concrete mutable type rather than any
     * `List`.
     */
    data class NavToSignUnderageTC(
        val requests: ArrayList<UnderageRequests>
    ) : ProfileEvent

    data object NavToEditTax : ProfileEvent

    data object NavToSignDocuments : ProfileEvent

    data object NavToEditDocuments : ProfileEvent

    data object NavToPeriodicReview : ProfileEvent

    data class ShowFlexbenBlockPairingBottomSheet(
        val employers: List<WelfareEmployer>
    ) : ProfileEvent

    data object ShowFlexbenBlockBottomSheet : ProfileEvent

    data object NavigateToBnplHome : ProfileEvent

    data object NavigateToLoyalty : ProfileEvent

    data object NavigateToHelp : ProfileEvent

    data object NavigateToExportTransactions : ProfileEvent

    data object NavToEmailApp : ProfileEvent

    data object NavToMarket : ProfileEvent

    data object NavToSelfieAndDocument : ProfileEvent

    data object NavToLiveSelfie : ProfileEvent
}
