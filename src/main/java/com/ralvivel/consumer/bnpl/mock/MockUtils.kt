/*
 * Sample detail state with 16900 of a 24500 total still due, using the shared settlement
 * installments.
 */
package com.ralvivel.consumer.bnpl.mock

import com.ralvivel.consumer.bnpl.presentation.detail.models.BnplDetailState
import com.ralvivel.shared.bnpl.ui.mock.genericDetailSettlement

val genericWithSecondFailedUiState: BnplDetailState = BnplDetailState(
    shopTitle = "Tigros",
    dueAmount = 16900L,
    totalAmount = 24500L,
    installments = genericDetailSettlement,
)
