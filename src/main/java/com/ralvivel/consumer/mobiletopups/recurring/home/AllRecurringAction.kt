/*
 * Closed set of actions for the recurring top-ups list, so a when over AllRecurringAction can be
 * exhaustive without an else branch.
 */
package com.ralvivel.consumer.mobiletopups.recurring.home

import com.ralvivel.consumer.models.mobiletopup.MobileRecurringTopUp

sealed class AllRecurringAction {
    data class Refresh(val isReset: Boolean = false) : AllRecurringAction()
    object LoadMore : AllRecurringAction()
    object Info : AllRecurringAction()
    object Add : AllRecurringAction()
    data class Edit(val topUp: MobileRecurringTopUp) : AllRecurringAction()
    /**
     * The error is nullable and defaults to null, so Error() can carry no cause.
     */
    data class Error(val error: Throwable? = null) : AllRecurringAction()
}
