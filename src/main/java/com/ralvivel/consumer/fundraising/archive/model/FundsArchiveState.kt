/*
 * Immutable snapshot of the funds archive, with separate flags for loading, refreshing and
 * paginating that default to false over an empty list.
 */
package com.ralvivel.consumer.fundraising.archive.model

import com.ralvivel.consumer.fundraising.model.UiFund

data class FundsArchiveState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isPaginating: Boolean = false,
    val funds: List<UiFund> = emptyList()
)
