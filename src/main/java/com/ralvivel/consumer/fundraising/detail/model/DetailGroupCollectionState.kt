/*
 * Pairs a UiFund with three Boolean flags; every property has a default, so a no-argument instance
 * has all flags false.
 */
package com.ralvivel.consumer.fundraising.detail.model

import com.ralvivel.consumer.fundraising.model.UiFund

data class DetailGroupCollectionState(
    val uiFund: UiFund = UiFund(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isPrintButtonLoading: Boolean = false,
)
