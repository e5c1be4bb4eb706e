/*
 * Screen state with loading, refresh and pagination flags, two checkbox flags and the fund; every
 * field has a default, so ContributeState() is a valid starting state.
 */
package com.ralvivel.consumer.fundraising.contribute

import com.ralvivel.consumer.fundraising.model.UiFund

data class ContributeState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isPaginating: Boolean = false,
    var hideChecked: Boolean = false,
    var anonymousChecked: Boolean = false,
    val fund: UiFund = UiFund(),
)
