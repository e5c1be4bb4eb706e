/*
 * Serves the BNPL repository contract by calling BnplApiService and mapping each response DTO to
 * an api model. Single lookups suspend until the network call returns. Installment and settlement
 * lists come back as Paging 3 flows, whose pages are fetched by paging sources that are given the
 * same service.
 */
package com.ralvivel.shared.bnpl.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.ralvivel.bnpl.api.BnplRepository
import com.ralvivel.bnpl.api.models.BnplEligibility
import com.ralvivel.bnpl.api.models.BnplPreview
import com.ralvivel.bnpl.api.models.BnplWallet
import com.ralvivel.bnpl.api.models.Installment
import com.ralvivel.bnpl.api.models.Settlement
import com.ralvivel.shared.bnpl.impl.sources.InstalmentPagingSource
import com.ralvivel.shared.bnpl.impl.sources.SettlementsPagingSource

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
internal class BnplRepositoryImpl @Inject constructor(private val api: BnplApiService) : BnplRepository {

    override suspend fun getBnplEligibilityInfo(): BnplEligibility {
        return (
            api.getBnplEligibilityInfo()
            ).toBnplEligibility()
    }

    override suspend fun getBnplEligibilityPreview(
        installmentsNumber: Int,
        currency: String,
        language: String,
        amount: Long
    ): BnplPreview {
        return api.getBnplEligibilityPreview(installmentsNumber, currency, language, amount).toBnplPreview()
    }

    /**
     * Pages hold 20 items and the first load also fetches 20. The next page is requested once the
     * UI comes within 3 items of the loaded end. With placeholders off, the list holds only loaded
     * rows. The factory builds a new source on every refresh because an invalidated PagingSource
     * cannot be reused.
     */
    override suspend fun getInstallments(orderBy: String, status: String): Flow<PagingData<Installment>> =
        Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 3,
                enablePlaceholders = false,
                initialLoadSize = 20
            ), pagingSourceFactory = {
                InstalmentPagingSource(api, orderBy, status)
            }
        ).flow

    /**
     * Uses the same paging settings as getInstallments, and the list is filtered only by status.
     */
    override suspend fun getSettlements(status: String): Flow<PagingData<Settlement>> =
        Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 3,
                enablePlaceholders = false,
                initialLoadSize = 20
            ), pagingSourceFactory = {
                SettlementsPagingSource(api, status)
            }
        ).flow

    override suspend fun getSettlement(id: String): Settlement =
        api.getSettlement(id).toSettlement()

    override suspend fun getBnplWallet(): BnplWallet = api.getBnplWallet().toBnplWallet()
}
