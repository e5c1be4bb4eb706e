/*
 * Holds the home screen's UI state: a balance amount with currency, account status and dates, the
 * selected tab, loading flags, product and activity lists, and dialog and notification flags.
 * Every property has a default, so an empty constructor yields the initial state, and changes are
 * made by copying with new values.
 */
package com.ralvivel.consumer.flexben.presentation.home.model

import com.ralvivel.consumer.flexben.presentation.models.TicketDialogType
import com.ralvivel.shared.flexben.api.models.FlexbenActivity
import com.ralvivel.shared.flexben.api.models.FlexbenProduct
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction
import kotlinx.serialization.Serializable

data class FlexbenHomeState(
    val amount: Long = 0,
    val currency: String = "EUR",
    val status: Status? = null,
    val date: String = "",
    val statusDate: String = "",

    val selectedTabIndex: Int = Tab.SERVICES.index,
    val isLoading: Boolean = false,
    val isLoadingProfile: Boolean = false,
    val isLoadingDocuments: Boolean = false,
    val areBeneficiariesLoading: Boolean = false,

    val conversionProducts: List<FlexbenProduct> = emptyList(),

    val providerProduct: FlexbenProduct? = null,
    val providerActivities: List<FlexbenActivity> = emptyList(),
    val serviceProducts: List<FlexbenProduct> = emptyList(),

    val selectedTransaction: FlexbenTransaction? = null,
    val isTransactionNotificationFlow: Boolean = false,
    val isReimbursementNotificationFlow: Boolean = false,
    val ticketDialogType: TicketDialogType = TicketDialogType.NONE,
    val isCreditSuspend: Boolean = false,
) {
    /**
     * The selected tab is stored as its index in selectedTabIndex, which defaults to SERVICES, so
     * 0.
     */
    @Serializable
    internal enum class Tab(val index: Int) {
        /**
         * Index values run 0, 1, 2 in declaration order, so each matches the constant's ordinal.
         */
        SERVICES(index = 0),
        TRANSACTIONS(index = 1),
        REQUESTS(index = 2)
    }

    /**
     * UI status enum with active, suspend, closed and frozen states;
     * active states may carry an expiration and/or suspension modifier.
     */
    enum class Status {
        ACTIVE,
        ACTIVE_EXPIRATION,
        ACTIVE_SUSPENSION,
        /**
         * Carries both modifiers of an active state at once, suspension and expiration.
         */
        ACTIVE_SUSPENSION_EXPIRATION,
        SUSPEND,
        CLOSED,
        FROZEN
    }
}
