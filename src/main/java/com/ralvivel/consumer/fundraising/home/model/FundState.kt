/*
 * Immutable screen snapshot holding the fund list plus separate flags for loading, refreshing,
 * paging and the print button.
 */
package com.ralvivel.consumer.fundraising.home.model

import com.ralvivel.consumer.fundraising.model.UiFund

data class FundState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isPaginating: Boolean = false,
    val funds: List<UiFund> = emptyList(),
    val isPrintButtonLoading: Boolean = false,
)
