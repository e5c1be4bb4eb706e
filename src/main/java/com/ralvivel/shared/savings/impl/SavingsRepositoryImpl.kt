package com.ralvivel.shared.savings.impl

import androidx.paging.PagingData
import androidx.paging.map
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.shared.invest.api.model.Invest
import com.ralvivel.customer.utils.toDate
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.core.api.models.InvestProfile
import com.ralvivel.shared.invest.impl.model.EditImageDto
import com.ralvivel.shared.invest.impl.model.EditNameDto
import com.ralvivel.shared.invest.impl.model.GenerateAdHocPeriod
import com.ralvivel.shared.invest.impl.model.GenerateAdHocRequest
import com.ralvivel.shared.invest.impl.model.GenerateAdHocType
import com.ralvivel.shared.invest.impl.model.GenerateReportRequestDto
import com.ralvivel.shared.invest.impl.model.SavingFundMethodDto
import com.ralvivel.shared.invest.impl.sources.InvestDataSource
import com.ralvivel.shared.invest.impl.toInvestProduct
import com.ralvivel.shared.invest.impl.toInvestProfile
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.savings.api.SavingsRepository
import com.ralvivel.shared.savings.api.model.Saving
import com.ralvivel.shared.savings.api.model.SavingConfiguration
import com.ralvivel.shared.savings.api.model.SavingFinancialStatement
import com.ralvivel.shared.savings.api.model.SavingStatus
import com.ralvivel.shared.savings.api.model.SavingsTransactionResult
import com.ralvivel.shared.savings.api.model.TaxInformationRequest
import com.ralvivel.shared.savings.impl.source.SavingsLocalDataSource
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

/**
 * Adapts the invest data source to the savings repository: each call delegates to dataSource and
 * maps the returned DTOs to domain models, and only the profile is cached, both in localDataSource
 * and in profileState.
 */
internal class SavingsRepositoryImpl @Inject constructor(
    private val dataSource: InvestDataSource,
    private val localDataSource: SavingsLocalDataSource,
    private val preferences: PreferencesDataSource,
) : SavingsRepository {

    /**
     * Field-injected, so it is set after construction; getProfile and getFirstSavings read its
     * config and would throw UninitializedPropertyAccessException if called before injection
     * completes.
     */
    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Stays null until getProfile takes the remote path; a cache hit in getProfile returns the
     * stored profile without updating this state.
     */
    private val _profileState: MutableStateFlow<InvestProfile?> = MutableStateFlow(null)
    override val profileState: StateFlow<InvestProfile?> = _profileState.asStateFlow()

    override suspend fun getProfile(forceRefresh: Boolean): InvestProfile {
        // When forceRefresh is true the cached profile is discarded here, so the remote fetch
        // below runs even if a profile is already stored.
        val savedProfile = localDataSource.profile.takeUnless { forceRefresh }
        // On a cache miss the profile is fetched with the session's saving products, which are
        // null when the invest config is absent, then converted, written to the local cache and
        // pushed to profileState, in that order.
        return savedProfile ?: dataSource.getProfile(
            sessionVariables.config.invest?.savingProducts
        ).toInvestProfile().also {
            localDataSource.profile = it
            _profileState.value = it
        }
    }

    /**
     * Conversion is lazy: the outer map is Flow.map over emitted pages, and the inner map is
     * PagingData.map, applied to each item as a page is collected.
     */
    override fun getSavings(): Flow<PagingData<Saving>> {
        return dataSource.getSavings()
            .map { pagingData ->
                pagingData.map { it.toSaving() }
            }
    }

    override suspend fun getFirstSavings(): List<Invest> {
        // A missing invest config sends an empty list here, whereas getProfile passes null in the
        // same case.
        return dataSource.getFirstSavings(sessionVariables.config.invest?.savingProducts ?: listOf())
    }

    override suspend fun getProductById(productId: String): InvestProduct? {
        // Fetches the whole profile with no product filter and bypasses the cache; returns null
        // when products, their data, or an item with a matching id is absent.
        return dataSource.getProfile(null).products?.data?.firstOrNull { it.id == productId }?.toInvestProduct()
    }

    override suspend fun getSavingByProductId(productId: String): Saving? {
        return dataSource.getSavingByProductId(productId)?.toSaving()
    }

    override suspend fun getSavingById(savingId: String): Saving {
        return dataSource.getSavingById(savingId).toSaving()
    }

    override suspend fun createSaving(productId: String, name: String?): Saving {
        // A null name is sent to the data source as an empty string.
        return dataSource.createSaving(productId, name.orEmpty()).toSaving()
    }

    override suspend fun getFinancialStatements(savingId: String): List<SavingFinancialStatement> {
        // A response with no data list yields an empty list rather than null.
        return dataSource.getFinancialStatements(savingId).data?.map { it.toSavingFinancialStatement() } ?: listOf()
    }

    override suspend fun getFinancialStatementById(
        savingId: String,
        documentId: String
    ): SavingFinancialStatement {
        return dataSource.getFinancialStatementById(savingId, documentId).toSavingFinancialStatement()
    }

    override suspend fun createFinancialStatement(savingId: String, documentId: String): SavingFinancialStatement {
        return dataSource.createFinancialStatement(
            savingId,
            GenerateReportRequestDto(documentId)
        ).toSavingFinancialStatement()
    }

    override suspend fun getTransactionReceiptUrl(transactionId: String): String {
        // A null url becomes an empty string, so callers must test for emptiness rather than null.
        return dataSource.getTransactionReceiptUrl(transactionId).url ?: ""
    }

    override suspend fun updateImage(savingId: String, url: String): List<String> {
        // Returns the url of each entry the data source returns after the update, in the order
        // received.
        return dataSource.updateImage(savingId, EditImageDto(url)).map { it.url }
    }

    override suspend fun setConfigurations(
        savingId: String,
        configurations: List<SavingConfiguration>,
        force: Boolean?
    ): List<SavingConfiguration> {
        // force is passed through unchanged, including null; a response without a data list yields
        // an empty list.
        return dataSource.setConfigurations(savingId, configurations.map { it.toSavingConfigurationDto() }, force).data?.map {
            it.toSavingConfiguration()
        } ?: listOf()
    }

    override suspend fun updateName(savingId: String, name: String) {
        dataSource.updateName(savingId, EditNameDto(name))
    }

    /**
     * profileId is sent as the id; a null url in the response becomes an empty string.
     */
    override suspend fun uploadWithReason(profileId: String, reason: String, groupId: String): String {
        return dataSource.getPreSignedUrl(
            id = profileId,
            reason = reason,
            groupId = groupId
        ).url.orEmpty()
    }

    /**
     * The fund method is converted so that an empty id is sent as null and its type is sent by its
     * enum constant name.
     */
    override suspend fun addSavingFunds(savingId: String, amountUnit: Long, currency: String, fundMethod: SavingConfiguration.FundMethod): SavingsTransactionResult {
        return dataSource.addSavingFunds(
            savingId = savingId,
            amountUnit = amountUnit,
            currency = currency,
            fundMethod = SavingFundMethodDto(
                fundMethod?.id?.ifEmpty { null },
                fundMethod?.type?.name
            )
        ).let {
            // The status text is matched exactly against SavingStatus constant names, so a null
            // status or one with no matching constant becomes FAILED; a null transactionPaymentId
            // becomes an empty string.
            SavingsTransactionResult(
                it.transactionPaymentId ?: "",
                it.id,
                SavingStatus.entries.find { status -> status.name == it.status } ?: SavingStatus.FAILED
            )
        }
    }

    override suspend fun withdrawSaving(savingId: String, amountUnit: Long, currency: String): SavingsTransactionResult {
        return dataSource.withdrawFunds(
            savingId = savingId,
            amountUnit = amountUnit,
            currency = currency
        ).let {
            // Uses the same result mapping as addSavingFunds: an unmatched or null status becomes
            // FAILED and a null payment id becomes an empty string.
            SavingsTransactionResult(
                it.transactionPaymentId ?: "",
                it.id,
                SavingStatus.entries.find { status -> status.name == it.status } ?: SavingStatus.FAILED
            )
        }
    }

    override suspend fun generateCertificateOfLoss(
        savingId: String,
        from: LocalDateTime,
        to: LocalDateTime
    ): SavingFinancialStatement {
        // Both bounds are converted with toDate and sent as the period of an ad hoc request whose
        // type is always CERTIFICATE_OF_LOSS.
        return dataSource.generateCertificateOfLoss(
            savingId = savingId,
            request = GenerateAdHocRequest(
                type = GenerateAdHocType.CERTIFICATE_OF_LOSS,
                period = GenerateAdHocPeriod(
                    startDate = from.toDate(),
                    endDate = to.toDate()
                )
            )
        ).toSavingFinancialStatement()
    }

    override suspend fun addTaxInformation(taxInformationRequest: TaxInformationRequest) {
        // The profile uid is read from preferences rather than from the request, and an empty
        // string is sent when none is stored.
        dataSource.addTaxInformation(
            preferences.profileUid ?: "",
            taxInformationRequest.toTaxInformationRequestDto()
        )
    }
}
