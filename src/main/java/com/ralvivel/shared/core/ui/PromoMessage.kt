package com.ralvivel.shared.core.ui

import android.text.Spanned

import androidx.compose.ui.text.AnnotatedString

/**
 * The text of the budget bonus banner: the loyalty message or the Amazon one.
 */
data class PromoMessage(
    var loyaltyPromoMessage: AnnotatedString? = null,
    var amazonPromoMessage: Spanned? = null
)
