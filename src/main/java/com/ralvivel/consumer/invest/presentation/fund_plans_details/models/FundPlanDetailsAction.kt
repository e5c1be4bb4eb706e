/*
 * Declares the closed set of user actions for fund plan details as a sealed hierarchy.
 * Payload-free actions are data objects, so each is a single instance. Actions that need a value
 * are data classes, which compare equal when their fields match.
 */
package com.ralvivel.consumer.invest.presentation.fund_plans_details.models

import com.ralvivel.consumer.invest.domain.models.RecurringAmountData
import com.ralvivel.consumer.shared.invest.api.model.InvestTransactionDetail

/**
 * Being sealed, a `when` over this type can be exhaustive, so adding a subtype forces every such
 * `when` without `else` to handle it.
 */
sealed interface FundPlanDetailsAction {
    data object Refresh : FundPlanDetailsAction
    data object NavigateBackPressed : FundPlanDetailsAction
    data object ToggleAmountVisibility : FundPlanDetailsAction

    data object WithdrawButtonPressed : FundPlanDetailsAction
    data object AddMoneyButtonPressed : FundPlanDetailsAction

    data object MoreOptionsClicked : FundPlanDetailsAction
    data object HidePopupOptions : FundPlanDetailsAction
    data object DocumentsClicked : FundPlanDetailsAction
    data object AboutFundPlanClicked : FundPlanDetailsAction
    data object LearnMoreLinkClicked : FundPlanDetailsAction
    data object FaqClicked : FundPlanDetailsAction
    data class SeeAllTransactionsClicked(val name: String) : FundPlanDetailsAction
    data object GroupedTransactionsClicked : FundPlanDetailsAction
    data class TransactionClicked(val transactionId: String) : FundPlanDetailsAction

    /**
     * The configuration is nullable, so handlers must accept a null payload.
     */
    data class PeriodicConfigurationSet(val configuration: RecurringAmountData?) :
        FundPlanDetailsAction

    data class SwitchSpareChange(val value: Boolean) : FundPlanDetailsAction

    /**
     * Defaults to false, so `SettingsClicked()` equals `SettingsClicked(false)` under data-class
     * equality.
     */
    data class SettingsClicked(val trackAutomations: Boolean = false) : FundPlanDetailsAction
    /**
     * Like `SettingsClicked`, omitting the flag yields false.
     */
    data class RecurringDepositClicked(val recurringBank: Boolean = false) : FundPlanDetailsAction

    data object ProgressWidgetClicked : FundPlanDetailsAction

    data object ClosePopup : FundPlanDetailsAction

    data object OrderFailedClicked : FundPlanDetailsAction

    data class ViewOrderConfirmationClicked(
        val transaction: InvestTransactionDetail
    ) : FundPlanDetailsAction
}
