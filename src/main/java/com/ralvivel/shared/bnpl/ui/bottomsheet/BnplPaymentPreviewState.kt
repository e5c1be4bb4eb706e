/*
 * Holds the read-only inputs of the payment preview sheet; absent URLs default to empty text and
 * absent flags to false.
 */
package com.ralvivel.shared.bnpl.ui.bottomsheet

import com.ralvivel.shared.bnpl.ui.models.InstallmentData

data class BnplPaymentPreviewState(
    val installmentData: List<InstallmentData>? = null,
    val termsUrl: String = "",
    val policyUrl: String = "",
    val withPoints: Boolean = false,
    val withWelfare: Boolean = false,
    val withMealVoucher: Boolean = false,
    val pointsEarned: String? = null
)
