/*
 * Fields are val, so each change to the search state needs a new instance, for example through
 * copy.
 */
package com.ralvivel.consumer.flexben.presentation.pension_fund.presentation.search.model

import com.ralvivel.shared.flexben.api.models.FlexbenPensionFund

/**
 * Defaults give an idle screen: not loading, no funds, fund null, empty query, button disabled.
 */
internal data class PensionFundSearchState(
    val isLoading: Boolean = false,
    val showEmptyBox: Boolean = false,
    val funds: List<FlexbenPensionFund> = emptyList(),
    val fund: FlexbenPensionFund? = null,
    val query: String = "",
    val isButtonEnabled: Boolean = false
)
