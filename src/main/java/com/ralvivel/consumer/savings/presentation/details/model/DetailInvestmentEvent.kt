/*
 * Defines the closed set of one-off navigation and display events for the investment detail
 * screen, each case carrying only the data its destination needs. Because the interface is sealed,
 * a `when` over it can be exhaustive, so adding a case makes every such `when` handle it. Saving
 * and product data travel as JSON strings rather than objects.
 */
package com.ralvivel.consumer.savings.presentation.details.model

import com.ralvivel.consumer.invest.domain.models.RecurringAmountData
import java.io.File

sealed interface DetailInvestmentEvent {
    data class NavigateToDocuments(
        val productId: String,
        val savingId: String
    ) : DetailInvestmentEvent

    /**
     * Carries an already existing File, with a file name passed separately from the File itself.
     */
    data class NavigateToOrderConfirmation(
        val document: File,
        val fileName: String
    ) : DetailInvestmentEvent

    /**
     * Has no payload, so one shared data object instance serves every emission.
     */
    data object NavigateToOrderFailed : DetailInvestmentEvent

    data class NavigateToAddMoney(
        val savingJson: String,
        val isRegularPlan: Boolean
    ) : DetailInvestmentEvent

    data class NavigateToWithdrawMoney(
        val savingJson: String,
        val isRegularPlan: Boolean
    ) : DetailInvestmentEvent

    /**
     * Unlike add and withdraw, settings accepts a null saving JSON.
     */
    data class NavigateToSettings(
        val savingJson: String?,
    ) : DetailInvestmentEvent

    data class NavigateToSettingsOpenGoal(
        val savingJson: String?
    ) : DetailInvestmentEvent

    data class NavigateBack(
        val refreshSavings: Boolean
    ) : DetailInvestmentEvent

    /**
     * The amount is a Long with its currency as a separate string.
     */
    data class NavigateToListTransactions(
        val savingId: String,
        val name: String,
        val totalAmount: Long,
        val totalCurrency: String,
        val isRegularPlan: Boolean,
    ) : DetailInvestmentEvent

    data class NavigateToGroupedTransactions(val savingId: String) :
        DetailInvestmentEvent

    /**
     * The recurring config may be null, while isInterest and id are always required.
     */
    data class NavigateToRecurringDeposit(
        val config: RecurringAmountData?,
        val isInterest: Boolean,
        val id: String
    ) : DetailInvestmentEvent

    data class NavigateToShareConfiguration(
        val name: String,
        val image: String,
        val savingAppLink: String,
        val qrCodeIdentifier: String,
    ) : DetailInvestmentEvent

    data class NavigateToFundDetails(
        val productJson: String
    ) : DetailInvestmentEvent

    data object NavigateToLearnMoreLink : DetailInvestmentEvent

    data class NavigateToFaqCategory(val categoryId: Long) : DetailInvestmentEvent

    data object ShowDetailTransactions: DetailInvestmentEvent
}
