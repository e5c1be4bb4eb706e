package com.ralvivel.shared.invest.impl.sources

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ralvivel.consumer.shared.invest.api.model.Invest
import com.ralvivel.shared.core.impl.models.PaginatedListDto
import com.ralvivel.shared.core.impl.models.PreSignedUrlDto
import com.ralvivel.shared.invest.impl.InvestApiService
import com.ralvivel.shared.invest.impl.model.CreateInvestRequestDto
import com.ralvivel.shared.invest.impl.model.DeclarationRequest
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
import com.ralvivel.shared.invest.impl.model.InvestRequestDto
import com.ralvivel.shared.invest.impl.model.InvestRequestType
import com.ralvivel.shared.invest.impl.model.InvestTransactionDto
import com.ralvivel.shared.invest.impl.model.Payload
import com.ralvivel.shared.invest.impl.model.SavingDto
import com.ralvivel.shared.invest.impl.model.SavingFundMethodDto
import com.ralvivel.shared.invest.impl.model.SavingResponseDto
import com.ralvivel.shared.invest.impl.model.SignupProfileRequestDto
import com.ralvivel.shared.invest.impl.model.TaxInformationRequestDto
import com.ralvivel.shared.invest.impl.paging.GroupedTransactionsPagingSource
import com.ralvivel.shared.invest.impl.paging.InvestPagingSource
import com.ralvivel.shared.invest.impl.paging.TransactionsPagingSource
import com.ralvivel.shared.invest.impl.toInvest
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * One instance per injection scope, holding only the API service and no other state, so calls
 * share nothing beyond that service.
 */
@Singleton
internal class InvestDataSourceImpl @Inject constructor(private val api: InvestApiService) : InvestDataSource {

    override suspend fun getProfile(productTypes: List<String>): InvestProfileDto =
        api.getProfile(productTypes)

    override suspend fun getUserPlans(productList: List<String>) =
        api.getSavings(productList, null, null)

    override suspend fun getProducts(productList: List<String>): PaginatedListDto<InvestProductDto> =
        api.getProducts(productList, null, null)

    override suspend fun getFundComposition(productId: String) =
        api.getFundComposition(productId)


    /**
     * Reads every document page by page with a cursor and returns them all together. A null page
     * body counts as an empty page.
     */
    override suspend fun getDocuments(productId: String): List<InvestDocumentDto> {

        var lastId: String? = null
        val documents = mutableListOf<InvestDocumentDto>()
        // Pages of 20 are requested, each starting before the last id of the previous page.
        // Looping stops on the first response whose hasMore is not true.
        do {
            // The request language is the device locale's language code in upper case, for example
            // "it" becomes "IT".
            val response =
                api.getProductDocuments(
                    productId = productId,
                    startingAfter = lastId,
                    limit = 20,
                    language = Locale.getDefault().language.uppercase()
                )
            documents.addAll(response.data ?: emptyList())
            lastId = if (response.hasMore == true) response.data?.lastOrNull()?.id else null
        } while (response.hasMore == true)
        // Returns a read-only copy, so callers never hold the list this loop appended to.
        return documents.toList()
    }

    override suspend fun addTaxInformation(
        consumerId: String,
        taxInformationRequest: TaxInformationRequestDto
    ) =
        api.addTaxInformation(consumerId, taxInformationRequest)


    /**
     * Page size, prefetch distance and first load size are all set here. The first load uses 20
     * items rather than the library's default of three pages.
     */
    override fun getSavings(): Flow<PagingData<SavingDto>> =
        Pager(
            config = PagingConfig(
                pageSize = DEFAULT_PAGE_SIZE,
                prefetchDistance = DEFAULT_PREFETCH_DISTANCE,
                initialLoadSize = DEFAULT_PAGE_SIZE
            ),
            pagingSourceFactory = {
                InvestPagingSource(
                    api = api,
                    pageSize = DEFAULT_PAGE_SIZE,
                    productTypes = emptyList()
                )
            }

        ).flow

    /**
     * Makes a single request for at most DEFAULT_PAGE_SIZE items and never reads further pages. A
     * null body gives an empty list.
     */
    override suspend fun getFirstSavings(productsTypes: List<String>): List<Invest> =
        api.getSavings(productTypes = productsTypes, startingAfter = null, limit = DEFAULT_PAGE_SIZE).data?.map {
            it.toInvest()
        } ?: emptyList()

    /**
     * Walks saving pages until one whose product id matches is found. Returns null if no page has
     * a match.
     */
    override suspend fun getSavingByProductId(productId: String): SavingDto? {
        var beforeId: String? = null
        var paginatedSavings: PaginatedListDto<SavingDto?>
        var saving: SavingDto?
        do {
            paginatedSavings = api.getSavings(
                startingAfter = beforeId,
                limit = DEFAULT_PAGE_SIZE
            )
            // If several savings share the product id, only the first one on the earliest page is
            // returned.
            saving = paginatedSavings.data?.firstOrNull() { it?.product?.id == productId }
            beforeId =
                if (paginatedSavings.hasMore == true) paginatedSavings.data?.lastOrNull()?.id else null
        } while (paginatedSavings.hasMore == true && saving == null)
        return saving
    }

    override suspend fun getSavingById(savingId: String): SavingDto =
        api.getSavingById(savingId)

    override suspend fun createSaving(productId: String, name: String) =
        api.createSaving(CreateInvestRequestDto(productId = productId, name = name))

    override suspend fun getDocumentTemplates(
        productId: String,
        language: String
    ): PaginatedListDto<InvestDocumentDto> =
        api.getDocumentTemplates(productId, language)

    override suspend fun getProductDocuments(
        productId: String,
        language: String
    ): PaginatedListDto<InvestDocumentDto> =
        api.getProductDocuments(productId, language)

    /**
     * Lists only statements of the QUARTERLY_STATEMENT type.
     */
    override suspend fun getFinancialStatements(savingId: String) =
        api.getFinancialStatements(savingId, "QUARTERLY_STATEMENT")

    override suspend fun getFinancialStatementById(savingId: String, documentId: String) =
        api.getFinancialStatementsById(savingId, documentId)

    /**
     * Only request.id is sent; every other field of the incoming request is dropped.
     */
    override suspend fun createFinancialStatement(
        savingId: String,
        request: GenerateReportRequestDto
    ) =
        api.createFinancialStatement(
            savingId,
            GenerateReportRequestDto(
                id = request.id
            )
        )

    /**
     * Fetches just the newest 3 transactions, for example for a short preview.
     */
    override suspend fun getFirstTransactions(savingId: String): PaginatedListDto<InvestTransactionDto> =
        api.getTransactions(
            savingId = savingId,
            limit = 3
        )

    override fun getTransactions(savingId: String, status: String?): Flow<PagingData<InvestTransactionDto>> =
        Pager(
            config = PagingConfig(
                pageSize = DEFAULT_PAGE_SIZE,
                prefetchDistance = DEFAULT_PREFETCH_DISTANCE,
                initialLoadSize = DEFAULT_PAGE_SIZE
            ),
            pagingSourceFactory = {
                TransactionsPagingSource(
                    api = api,
                    pageSize = DEFAULT_PAGE_SIZE,
                    savingId = savingId,
                    status = status
                )
            }

        ).flow

    override fun getGroupedTransactions(
        savingId: String,
        transactionId: String
    ): Flow<PagingData<InvestGroupedTransactionDto>> =
        Pager(
            config = PagingConfig(
                pageSize = DEFAULT_PAGE_SIZE,
                prefetchDistance = DEFAULT_PREFETCH_DISTANCE,
                initialLoadSize = DEFAULT_PAGE_SIZE
            ),
            pagingSourceFactory = {
                GroupedTransactionsPagingSource(
                    api = api,
                    pageSize = DEFAULT_PAGE_SIZE,
                    savingId = savingId,
                    transactionId = transactionId
                )
            }

        ).flow

    override suspend fun getTransactionReceiptUrl(transactionId: String): PreSignedUrlDto =
        api.getTransactionReceiptUrl(transactionId)

    /**
     * Deposits and withdrawals go to the same endpoint and differ only in type. Only a deposit
     * carries a fund method.
     */
    override suspend fun addSavingFunds(
        savingId: String,
        amountUnit: Long,
        currency: String,
        fundMethod: SavingFundMethodDto
    ) =
        api.createSavingTransaction(
            savingId,
            InvestRequestDto(
                type = InvestRequestType.DEPOSIT,
                amountUnit = amountUnit,
                currency = currency,
                fundMethodDto = fundMethod
            )
        )

    override suspend fun withdrawFunds(savingId: String, amountUnit: Long, currency: String) =
        api.createSavingTransaction(
            savingId,
            InvestRequestDto(
                type = InvestRequestType.WITHDRAW,
                amountUnit = amountUnit,
                currency = currency
            )
        )

    /**
     * The API takes force before the list, so the order differs from this method's parameters.
     */
    override suspend fun setConfigurations(
        savingId: String,
        request: List<InvestConfigurationDto>,
        force: Boolean?
    ): PaginatedListDto<InvestConfigurationDto> =
        api.setConfigurations(savingId, force, request)

    override suspend fun updateImage(savingId: String, request: EditImageDto): List<EditImageDto> =
        api.updateImage(savingId, request)

    override suspend fun updateName(
        savingId: String,
        request: EditNameDto
    ) =
        api.updateName(savingId, request)

    override suspend fun getPreSignedUrl(
        id: String,
        reason: String,
        groupId: String
    ): PreSignedUrlDto =
        api.getPreSignedUrl(id, reason, groupId)

    override suspend fun deletePlan(savingId: String) =
        api.deleteSavings(savingId)

    override suspend fun signupProfile(productId: String, language: String) =
        api.signupProfile(SignupProfileRequestDto(productId = productId, documentTemplateLanguage = language))

    override suspend fun generateCertificateOfLoss(
        savingId: String,
        request: GenerateAdHocRequest
    ): InvestFinancialStatementDto = api.generateCertificateOfLoss(
        savingId = savingId,
        request = request
    )

    /**
     * The flag is sent as the string "true" or "false".
     */
    override suspend fun submitDeclaration(isUsDeclaration: Boolean) = api.submitDeclarations(
        DeclarationRequest(
            payload = Payload(
                value = isUsDeclaration.toString()
            )
        )
    )

    /**
     * Shared by the pagers, the single-page savings calls and the savings lookup. getDocuments
     * uses its own literal 20.
     */
    companion object {
        private const val DEFAULT_PAGE_SIZE = 20
        private const val DEFAULT_PREFETCH_DISTANCE = 3
    }
}
