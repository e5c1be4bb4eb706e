/*
 * Describes the navigation and display actions the fund plan details screen can request. Each case
 * carries the strings, ids, flags and amounts its target needs. Because the interface is sealed, a
 * `when` over it can be exhaustive without an else branch.
 */
package com.ralvivel.consumer.invest.presentation.fund_plans_details.models

import java.io.File

sealed interface FundPlanDetailsEvent {
    data class NavigateToAddMoney(val savingJson: String, val isRegularPlan: Boolean) : FundPlanDetailsEvent
    data class NavigateToFundPlanDetails(val productJson: String) : FundPlanDetailsEvent
    data class NavigateToWithdrawMoney(val savingJson: String, val isRegularPlan: Boolean) : FundPlanDetailsEvent
    /**
     * The config is nullable, so whoever handles this event must cope with no recurring amount
     * data being present.
     */
    data class NavigateToRecurringDeposit(
        val config: FundRecurringAmountData?,
        val isInterest: Boolean,
        val id: String,
    ) : FundPlanDetailsEvent
    data class NavigateToDocuments(val productId: String, val savingId: String) : FundPlanDetailsEvent
    data class NavigateToSettings(val savingJson: String?) : FundPlanDetailsEvent
    data class NavigateToSettingsOpenGoal(val savingJson: String?) : FundPlanDetailsEvent
    data class NavigateToFaqCategory(val categoryId: Long) : FundPlanDetailsEvent
    /**
     * Only a File reference travels with the event, so the file must still exist when the event is
     * handled.
     */
    data class NavigateToOrderConfirmation(val document: File, val fileName: String) : FundPlanDetailsEvent
    data class NavigateToGroupedTransactions(val savingId: String) : FundPlanDetailsEvent
    /**
     * productType defaults to null, so senders may omit it.
     */
    data class NavigateToListTransactions(
        val savingId: String,
        val name: String,
        val totalAmount: Long,
        val totalCurrency: String,
        val isRegularPlan: Boolean,
        val productType: String? = null,
    ) : FundPlanDetailsEvent
    /**
     * These data objects carry no payload, and one shared instance serves every emission.
     */
    data object NavigateToOrderFailed : FundPlanDetailsEvent
    data object NavigateToLearnMoreLink : FundPlanDetailsEvent
    data object ShowDetailTransactions : FundPlanDetailsEvent
    data class NavigateBack(val refreshSavings: Boolean) : FundPlanDetailsEvent
}
