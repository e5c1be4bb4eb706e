/*
 * Payment-screen state whose defaults describe an idle screen: no credit loaded, no tax box, not a
 * pension product, and empty top-bar and button texts.
 */
package com.ralvivel.consumer.flexben.presentation.payment.models

import com.ralvivel.shared.flexben.api.models.FlexbenCredit

internal data class FlexbenPaymentUiState(
    val isLoading: Boolean = false,
    val credit: FlexbenCredit? = null,
    val showTaxBox: Boolean = false,
    val isPensionFundProduct: Boolean = false,
    val titleTopBar: String = "",
    val subtitleTopBar: String = "",
    val titleButton: String = ""
)
