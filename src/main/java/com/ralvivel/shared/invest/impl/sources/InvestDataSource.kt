package com.ralvivel.shared.invest.impl.sources

import androidx.paging.PagingData
import com.ralvivel.consumer.shared.invest.api.model.Invest
import com.ralvivel.shared.core.impl.models.PaginatedListDto
import com.ralvivel.shared.core.impl.models.PreSignedUrlDto
import com.ralvivel.shared.invest.impl.model.EditImageDto
import com.ralvivel.shared.invest.impl.model.EditNameDto
import com.ralvivel.shared.invest.impl.model.GenerateAdHocRequest
import com.ralvivel.shared.invest.impl.model.GenerateReportRequestDto
import com.ralvivel.shared.invest.impl.model.InvestConfigurationDto
import com.ralvivel.shared.invest.impl.model.InvestDocumentDto
import com.ralvivel.shared.invest.impl.model.InvestFinancialStatementDto
import com.ralvivel.shared.invest.impl.model.InvestGroupedTransactionDto
import com.ralvivel.shared.invest.impl.model.InvestProductDto
import com.ralvivel.shared.invest.impl.model.InvestProfileDto
import com.ralvivel.shared.invest.impl.model.InvestTransactionDto
import com.ralvivel.shared.invest.impl.model.SavingDto
import com.ralvivel.shared.invest.impl.model.SavingFundMethodDto
import com.ralvivel.shared.invest.impl.model.SavingResponseDto
import com.ralvivel.shared.invest.impl.model.TaxInformationRequestDto
import kotlinx.coroutines.flow.Flow

/**
 * Data-layer contract for the invest feature. Being internal, it can only be implemented or called
 * from this module. Suspend members return a single result, while the Flow members return paged
 * streams that must be collected.
 */
internal interface InvestDataSource {

    suspend fun getFundComposition(productId: String): InvestProductDto.AssetCompositionDto

    /**
     * Unlike the other members, this returns the API model Invest rather than a DTO.
     */
    suspend fun getFirstSavings(productsTypes: List<String>): List<Invest>
    suspend fun getUserPlans(productList: List<String>): PaginatedListDto<SavingDto>
    suspend fun getSavingById(savingId: String): SavingDto
    suspend fun getSavingByProductId(productId: String): SavingDto?

    /**
     * status defaults to null, so callers may leave it out. Unlike getFirstTransactions, which
     * returns one page, this is a paged stream.
     */
    fun getTransactions(savingId: String, status: String? = null): Flow<PagingData<InvestTransactionDto>>
    suspend fun getFirstTransactions(savingId: String): PaginatedListDto<InvestTransactionDto>

    fun getGroupedTransactions(savingId: String, transactionId: String): Flow<PagingData<InvestGroupedTransactionDto>>
    fun getSavings(): Flow<PagingData<SavingDto>>

    suspend fun getProfile(productTypes: List<String>): InvestProfileDto
    suspend fun getPreSignedUrl(id: String, reason: String, groupId: String): PreSignedUrlDto
    suspend fun getProducts(productList: List<String>): PaginatedListDto<InvestProductDto>

    suspend fun getDocuments(productId: String): List<InvestDocumentDto>
    suspend fun getProductDocuments(
        productId: String,
        language: String
    ): PaginatedListDto<InvestDocumentDto>

    suspend fun getDocumentTemplates(
        productId: String,
        language: String
    ): PaginatedListDto<InvestDocumentDto>

    suspend fun generateCertificateOfLoss(
        savingId: String,
        request: GenerateAdHocRequest
    ): InvestFinancialStatementDto
    suspend fun createSaving(productId: String, name: String): SavingDto
    /**
     * The amount is an integer Long, so it has no fractional part. It is always paired with a
     * separate currency code.
     */
    suspend fun withdrawFunds(
        savingId: String,
        amountUnit: Long,
        currency: String
    ): SavingResponseDto
    suspend fun addSavingFunds(
        savingId: String,
        amountUnit: Long,
        currency: String,
        fundMethod: SavingFundMethodDto
    ): SavingResponseDto
    suspend fun signupProfile(productId: String, language: String)
    suspend fun createFinancialStatement(
        savingId: String,
        request: GenerateReportRequestDto
    ): InvestFinancialStatementDto
    suspend fun getFinancialStatements(
        savingId: String

    ): PaginatedListDto<InvestFinancialStatementDto>

    /**
     * Returns a list of EditImageDto, whereas updateName returns nothing.
     */
    suspend fun updateImage(savingId: String, request: EditImageDto): List<EditImageDto>
    suspend fun updateName(savingId: String, request: EditNameDto)

    suspend fun getFinancialStatementById(
        savingId: String,
        documentId: String
    ): InvestFinancialStatementDto

    suspend fun deletePlan(savingId: String)
    /**
     * force is nullable, so there are three cases to handle: true, false and absent.
     */
    suspend fun setConfigurations(
        savingId: String,
        request: List<InvestConfigurationDto>,
        force: Boolean?
    ): PaginatedListDto<InvestConfigurationDto>

    suspend fun getTransactionReceiptUrl(transactionId: String): PreSignedUrlDto
    suspend fun submitDeclaration(isUsDeclaration: Boolean)
    suspend fun addTaxInformation(
        consumerId: String,
        taxInformationRequest: TaxInformationRequestDto
    )
}
