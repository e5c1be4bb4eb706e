/*
 * Defines the closed set of actions the home screen can emit: payload-free singletons or data
 * classes carrying their values. Because the interface is sealed, a when over FlexbenHomeAction
 * can be checked for exhaustiveness.
 */
package com.ralvivel.consumer.flexben.presentation.home.model

import com.ralvivel.consumer.flexben.presentation.models.TicketDialogType
import com.ralvivel.shared.flexben.api.models.FlexbenActivity

sealed interface FlexbenHomeAction {

    /**
     * Data objects are singletons, so every Init compares equal to every other and carries no
     * payload.
     */
    data object Init : FlexbenHomeAction
    data object BackClicked : FlexbenHomeAction
    data class PensionFundClicked(val productId: String) : FlexbenHomeAction
    data object ReimbursementClicked : FlexbenHomeAction
    /**
     * Defaults to false, so omitting the flag yields an action equal to
     * ViewDocumentsClicked(false).
     */
    data class ViewDocumentsClicked(val reimbursementSection: Boolean = false) : FlexbenHomeAction
    data object BenefitClicked : FlexbenHomeAction
    data object FaqClicked : FlexbenHomeAction
    data object ConversionToFringeClicked : FlexbenHomeAction
    data object FamilyButtonClicked : FlexbenHomeAction
    data class CurrentPageChanged(val page: Int) : FlexbenHomeAction
    /**
     * Data class equality compares both fields, so clicks on equal activities at different indexes
     * are distinct actions.
     */
    data class OnActivityClick(val activity: FlexbenActivity, val elementIndex: Int) : FlexbenHomeAction
    data class TransactionClicked(val id: String) : FlexbenHomeAction
    data class ReimbursementTransactionClicked(val id: String) : FlexbenHomeAction
    data object OnSeeAllActivitiesClick : FlexbenHomeAction
    data class OnTicketDialogClick(val type: TicketDialogType) : FlexbenHomeAction
    data object HideTicketDialog : FlexbenHomeAction
    data object ChipClicked : FlexbenHomeAction
}
