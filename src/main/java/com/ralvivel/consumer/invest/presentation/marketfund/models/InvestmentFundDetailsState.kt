/*
 * Immutable screen state for an investment fund's details view: fund texts, its documents, and
 * flags for loading and hiding the create-saving button.
 */
package com.ralvivel.consumer.invest.presentation.marketfund.models

import com.ralvivel.consumer.invest.domain.models.UiDocument

/**
 * With every field defaulted, the no-argument constructor gives empty texts, no documents and both
 * flags false; changed states can be built with copy.
 */
data class InvestmentFundDetailsState(
    val name: String = "",
    val providerImage: String = "",
    val description: String = "",
    val longDescription: String = "",
    val annualPercentageYield: String = "",
    val grossReturnRate: String = "",
    val ralvivelFees: String = "",
    val serviceFees: String = "",
    val documents: List<UiDocument> = emptyList(),
    val loading: Boolean = false,
    val hideButtonCreateSaving: Boolean = false
)
