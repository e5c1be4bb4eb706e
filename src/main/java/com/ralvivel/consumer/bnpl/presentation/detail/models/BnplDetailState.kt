/*
 * Holds one immutable snapshot of a detail screen's state: loading flags, shop and amount data,
 * refund values, IBAN choices and installments. Amounts are Long values whose unit the code does
 * not fix, and currency defaults to "EUR".
 */
package com.ralvivel.consumer.bnpl.presentation.detail.models

import com.ralvivel.shared.bnpl.ui.models.InstallmentData
import com.ralvivel.shared.profile.api.models.ProfileIban

/**
 * Every field has a default, so BnplDetailState() is a complete starting state. Most nullable
 * fields still start non-null (0L, "", false or an empty list). Only tmpIban, ibanActive and
 * transactionId start as null.
 */
data class BnplDetailState(
    val isLoading: Boolean = false,
    val isLoadingIban: Boolean = false,
    val ibanChooserSource: String = "",
    val id: String = "",
    val shopImageUrl: String? = "",
    val shopTitle: String = "",
    val dueAmount: Long? = 0L,
    val totalAmount: Long? = 0L,
    val originalAmount: Long? = 0L,
    val currency: String = "EUR",
    val iban: String = "",
    val isRefund: Boolean = false,
    val totalRefund: Long? = 0L,
    val tmpIban: ProfileIban? = null,
    val ibanList: List<ProfileIban> = listOf(),
    val ibanActive: ProfileIban? = null,
    val installments: List<InstallmentData>? = listOf(),
    val termsConditionsUrl: String? = "",
    val showSelectIbanBottomSheet: Boolean? = false,
    val transactionId: String? = null,
    val loadingReceipt: Boolean = false
)
