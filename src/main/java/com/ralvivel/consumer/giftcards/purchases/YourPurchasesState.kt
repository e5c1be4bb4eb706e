package com.ralvivel.consumer.giftcards.purchases

import com.ralvivel.shared.giftcards.api.models.GiftCardPurchase
import com.ralvivel.shared.giftcards.api.models.GiftCardServiceType
import com.ralvivel.shared.giftcards.api.models.PurchaseItemStatus

/**
 * Derived getters are not constructor properties, so equals, hashCode and copy ignore them and
 * they follow whatever allPurchases and filters hold.
 */
data class YourPurchasesState(
    val isLoading: Boolean = false,
    val selectedFilter: PurchaseFilter = PurchaseFilter.ALL,
    /**
     * All fetched purchases, without any filter applied.
     * The filters are applied at display time via [filteredPurchases].
     */
    val allPurchases: List<GiftCardPurchase> = emptyList(),
    val showOldTransactionsButton: Boolean = false,
    /** True when more pages are available. */
    val hasMore: Boolean = false,
    /** Cursor for the next page. */
    val startingAfter: String? = null,
    /**
     * When set, only purchases of this service type are returned by
     * [filteredPurchases]. Null means no service-level filter is active.
     */
    val serviceTypeFilter: GiftCardServiceType? = null,
) {
    /**
     * True when loading has finished, the current filters produce no results
     * and no more pages are available.
     */
    val showEmptyState: Boolean
        get() = !isLoading && filteredPurchases.isEmpty() && !hasMore

    /** True when the ALL filter is selected and no purchases were loaded at all. */
    val showEmptyStateButton: Boolean
        get() = selectedFilter == PurchaseFilter.ALL && allPurchases.isEmpty()

    /**
     * Recomputed on every read, so each access to filteredPurchases or showEmptyState filters the
     * whole list again. A null serviceTypeFilter yields allPurchases itself, and the status filter
     * always runs on this result.
     */
    private val serviceFilteredPurchases: List<GiftCardPurchase>
        get() = serviceTypeFilter?.let { serviceType ->
            allPurchases.filter { it.serviceType == serviceType }
        } ?: allPurchases

    /** Purchases narrowed down by the service filter and the selected status filter. */
    val filteredPurchases: List<GiftCardPurchase>
        get() = when (selectedFilter) {
            PurchaseFilter.ALL -> serviceFilteredPurchases
            PurchaseFilter.NOT_REDEEMED -> serviceFilteredPurchases.filter {
                it.giftCardPurchaseStatus() == PurchaseItemStatus.NOT_REDEEMED
            }
            // Purchases with any other status appear only under ALL.
            PurchaseFilter.ALREADY_REDEEMED -> serviceFilteredPurchases.filter {
                it.giftCardPurchaseStatus() == PurchaseItemStatus.ALREADY_REDEEMED
            }
        }
}
