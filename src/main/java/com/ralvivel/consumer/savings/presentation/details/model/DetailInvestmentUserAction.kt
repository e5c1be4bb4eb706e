/*
 * Declares the closed set of user actions for an investment detail screen. Each case is either a
 * singleton data object with no payload or a data class that carries the values that action needs,
 * such as flags, an id, a name or a configuration. The interface is sealed and internal, so every
 * implementation sits in this module and a `when` over it can be exhaustive without an else
 * branch.
 */
package com.ralvivel.consumer.savings.presentation.details.model

import com.ralvivel.consumer.invest.domain.models.RecurringAmountData
import com.ralvivel.consumer.shared.invest.api.model.InvestTransactionDetail

internal sealed interface DetailInvestmentUserAction {
    data object AddMoneyButtonPressed : DetailInvestmentUserAction
    data object WithdrawButtonPressed : DetailInvestmentUserAction
    /**
     * The number is nullable, so a selection can be sent with no number as well as with a value.
     */
    data class NumberBoostSelected(val number: Int?) : DetailInvestmentUserAction
    data class SwitchBoostChanged(val boostSwitchChecked: Boolean) :
        DetailInvestmentUserAction

    data object ToggleAmountVisibility : DetailInvestmentUserAction
    data class SeeAllTransactionsClicked(val isRegularPlan: Boolean, val name: String) :
        DetailInvestmentUserAction

    data class TransactionClicked(val transactionId: String) : DetailInvestmentUserAction
    data object ProgressWidgetClicked : DetailInvestmentUserAction
    data object GroupedTransactionsClicked : DetailInvestmentUserAction
    data object OrderFailedClicked : DetailInvestmentUserAction
    data object Refresh : DetailInvestmentUserAction
    data object NavigateBackPressed : DetailInvestmentUserAction
    data object LearnMoreLinkClicked : DetailInvestmentUserAction
    data class MoreOptionsClicked(val isRegularPlan: Boolean) : DetailInvestmentUserAction
    data class SwitchSpareChange(val value: Boolean) : DetailInvestmentUserAction
    data object AboutFundClicked : DetailInvestmentUserAction
    data object DocumentsClicked : DetailInvestmentUserAction
    data object FaqClicked : DetailInvestmentUserAction
    data object SettingsClicked : DetailInvestmentUserAction
    data object SharingConfigClicked : DetailInvestmentUserAction
    data object HideErrorBoost : DetailInvestmentUserAction
    data object HidePopupOptions : DetailInvestmentUserAction
    data object ClosePopup : DetailInvestmentUserAction
    /**
     * A null configuration is allowed alongside a filled RecurringAmountData.
     */
    data class PeriodicConfigurationSet(val configuration: RecurringAmountData?) : DetailInvestmentUserAction
    /**
     * Defaults to false, so callers may send this action without the flag.
     */
    data class RecurringDepositClicked(val recurringBank: Boolean = false) : DetailInvestmentUserAction
    /**
     * Defaults to false unless the caller marks the action as coming from the header.
     */
    data class SavingsMethodsClicked(val isFromHeader: Boolean = false) : DetailInvestmentUserAction
    /**
     * Carries the whole transaction detail, unlike TransactionClicked, which carries only an id
     * string.
     */
    data class ViewOrderConfirmationClicked(val transaction: InvestTransactionDetail) : DetailInvestmentUserAction
}
