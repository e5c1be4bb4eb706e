/*
 * Holds immutable screen state for a fund's details: independent loading flags for the screen, a
 * button, asset composition and documents, plus product and provider texts and images.
 */
package com.ralvivel.consumer.invest.presentation.fund_details.models

import com.ralvivel.consumer.invest.domain.models.UiDocument
import com.ralvivel.shared.core.api.models.InvestProduct

/**
 * Every field has a default, so FundDetailsState() is a blank, non-loading state with no button,
 * and data-class copy changes only chosen fields.
 */
data class FundDetailsState(
    val isLoading: Boolean = false,
    val loadingButton: Boolean = false,
    val assetLoading: Boolean = false,
    val assetComposition: InvestProduct.AssetComposition? = null,
    val documentsLoading: Boolean = false,
    val documents: List<UiDocument> = emptyList(),
    val productName: String = "",
    val productImage: String = "",
    val providerImage: String = "",
    val providerName: String = "",
    val longDescription: String = "",
    val featuresDescription: List<String> = emptyList(),
    val webSiteUrl: String = "",
    val compositionDescription: String = "",
    val isInvestUser: Boolean = false,
    val showButton: Boolean = false,
)
