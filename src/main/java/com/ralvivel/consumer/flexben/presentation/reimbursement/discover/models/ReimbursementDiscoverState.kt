/*
 * Holds the discover screen's state, a single loading flag that starts false.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.discover.models

internal data class ReimbursementDiscoverState(
    val isLoading: Boolean = false,
)
