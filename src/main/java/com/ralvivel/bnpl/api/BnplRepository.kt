/*
 * Declares the data access for buy-now-pay-later features as suspend calls. They return the
 * wallet, eligibility, previews and single settlements, plus paged Flow streams of installments
 * and settlements. The companion supplies default sort order, status, installment count and
 * currency.
 */
package com.ralvivel.bnpl.api

import androidx.paging.PagingData

import com.ralvivel.bnpl.api.models.BnplEligibility
import com.ralvivel.bnpl.api.models.BnplPreview
import com.ralvivel.bnpl.api.models.BnplWallet
import com.ralvivel.bnpl.api.models.Installment
import com.ralvivel.bnpl.api.models.Settlement

import kotlinx.coroutines.flow.Flow

interface BnplRepository {
    companion object {
        const val DEFAULT_ORDER = "ASC"
        const val DEFAULT_STATUS = "SCHEDULED"
        const val DEFAULT_INSTALLMENTS_NUMBER = 3
        const val DEFAULT_CURRENCY = "EUR"

        /**
         * These are fixed status strings, beside the SCHEDULED default.
         */
        const val PENDING = "PENDING"
        const val SETTLED = "SETTLED"
    }

    suspend fun getBnplWallet(): BnplWallet

    suspend fun getInstallments(
        orderBy: String = DEFAULT_ORDER,
        status: String = DEFAULT_STATUS
    ): Flow<PagingData<Installment>>

    /**
     * The defaulted parameters come before language and amount, so skipping them requires naming
     * those two arguments.
     */
    suspend fun getBnplEligibilityPreview(
        installmentsNumber: Int = DEFAULT_INSTALLMENTS_NUMBER,
        currency: String = DEFAULT_CURRENCY,
        language: String,
        amount: Long
    ): BnplPreview

    suspend fun getBnplEligibilityInfo(): BnplEligibility

    suspend fun getSettlements(status: String): Flow<PagingData<Settlement>>

    suspend fun getSettlement(id: String): Settlement

}
