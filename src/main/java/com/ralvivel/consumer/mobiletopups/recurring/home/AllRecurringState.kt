/*
 * Closed set of screen states for the recurring top-ups list, so a when over AllRecurringState can
 * be exhaustive.
 */
package com.ralvivel.consumer.mobiletopups.recurring.home

import com.ralvivel.consumer.models.mobiletopup.MobileRecurringTopUp

sealed class AllRecurringState {
    object Loading : AllRecurringState()
    /**
     * Update and LoadMore carry the same fields; hasMore is false unless the producer sets it to
     * true.
     */
    data class Update(val topUps: List<RecurringTopUpItem>, val hasMore: Boolean = false) : AllRecurringState()
    object Empty : AllRecurringState()
    data class LoadMore(val topUps: List<RecurringTopUpItem>, val hasMore: Boolean = false) : AllRecurringState()
    object Info : AllRecurringState()
    object Add : AllRecurringState()
    data class Edit(val topUp: MobileRecurringTopUp) : AllRecurringState()
    data class Error(val error: Throwable? = null) : AllRecurringState()
}
