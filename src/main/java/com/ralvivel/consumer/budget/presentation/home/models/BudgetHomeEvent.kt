/*
 * One-off actions the budget home screen emits for its UI to handle: bottom sheets and alerts to
 * show, screens to navigate to, and flows to open.
 */
package com.ralvivel.consumer.budget.presentation.home.models

import com.ralvivel.consumer.models.contacts.Contact

sealed interface BudgetHomeEvent {
    data object ShowBankTransferBottomSheet : BudgetHomeEvent
    data object ShowBudgetInfoBottomSheet : BudgetHomeEvent
    data object ShowAlertTopUpNotAvailable : BudgetHomeEvent
    data object ShowAlertMissingIban : BudgetHomeEvent
    data object ShowAlertNotAllowedToSet : BudgetHomeEvent

    data object NavigateToEditRules : BudgetHomeEvent
    /**
     * Add-money and withdraw carry a Contact, so whoever handles the event gets the contact
     * directly instead of reading it from state.
     */
    data class NavigateToAddMoney(val contact: Contact) : BudgetHomeEvent
    data class NavigateToWithdraw(val contact: Contact) : BudgetHomeEvent
    data object NavigateToInfo : BudgetHomeEvent
    data class NavigateToBankTransfer(val isIbanActive: Boolean) : BudgetHomeEvent

    data class OpenBudget(val isEdit: Boolean) : BudgetHomeEvent
    data class OpenFAQArticle(val faqArticleId: Long) : BudgetHomeEvent
    data object OpenWalkthrough : BudgetHomeEvent
}
