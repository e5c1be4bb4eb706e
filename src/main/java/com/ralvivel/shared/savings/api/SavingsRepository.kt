/*
 * Declares the data contract for savings: the investor profile, paged and single saving lookups,
 * creation and renaming, funding, withdrawal, tax data, uploads and financial statements. The
 * profile is also exposed as a StateFlow and the saving list as a Flow of PagingData for callers
 * to collect; every other member is a suspend call.
 */
package com.ralvivel.shared.savings.api

import androidx.paging.PagingData

import com.ralvivel.consumer.shared.invest.api.model.Invest
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.core.api.models.InvestProfile
import com.ralvivel.shared.savings.api.model.Saving
import com.ralvivel.shared.savings.api.model.SavingConfiguration
import com.ralvivel.shared.savings.api.model.SavingFinancialStatement
import com.ralvivel.shared.savings.api.model.SavingsTransactionResult
import com.ralvivel.shared.savings.api.model.TaxInformationRequest

import java.time.LocalDateTime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface SavingsRepository {
    val profileState: StateFlow<InvestProfile?>
    /**
     * forceRefresh defaults to false; the nullable result means callers must handle having no
     * profile.
     */
    suspend fun getProfile(forceRefresh: Boolean = false): InvestProfile?
    suspend fun getFirstSavings(): List<Invest>
    suspend fun getProductById(productId: String): InvestProduct?
    fun getSavings(): Flow<PagingData<Saving>>
    /**
     * Lookup by saving id returns a non-null Saving, whereas lookup by product id below returns a
     * nullable Saving, so callers must handle null there.
     */
    suspend fun getSavingById(savingId: String): Saving
    suspend fun getSavingByProductId(productId: String): Saving?
    suspend fun createSaving(productId: String, name: String? = null): Saving
    suspend fun updateName(savingId: String, name: String)
    suspend fun updateImage(savingId: String, url: String): List<String>
    suspend fun addTaxInformation(taxInformationRequest: TaxInformationRequest)
    suspend fun uploadWithReason(profileId: String, reason: String, groupId: String): String
    /**
     * The amount is a Long count of units with a separate currency string, and the call returns a
     * transaction result.
     */
    suspend fun addSavingFunds(
        savingId: String,
        amountUnit: Long,
        currency: String,
        fundMethod: SavingConfiguration.FundMethod
    ): SavingsTransactionResult
    suspend fun getFinancialStatements(savingId: String): List<SavingFinancialStatement>
    suspend fun getFinancialStatementById(savingId: String, documentId: String): SavingFinancialStatement?
    suspend fun createFinancialStatement(savingId: String, documentId: String): SavingFinancialStatement
    suspend fun withdrawSaving(
        savingId: String,
        amountUnit: Long,
        currency: String
    ): SavingsTransactionResult
    suspend fun generateCertificateOfLoss(
        savingId: String,
        startTime: LocalDateTime,
        endTime: LocalDateTime
    ): SavingFinancialStatement
    suspend fun getTransactionReceiptUrl(transactionId: String): String
    /**
     * force is a nullable Boolean defaulting to null, so an omitted flag stays distinguishable
     * from an explicit false.
     */
    suspend fun setConfigurations(
        savingId: String,
        configurations: List<SavingConfiguration>,
        force: Boolean? = null,
    ): List<SavingConfiguration>
}
