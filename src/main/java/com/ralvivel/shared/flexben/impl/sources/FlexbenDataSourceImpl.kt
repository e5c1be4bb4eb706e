/*
 * Implements the remote flexben data source as a thin layer over FlexbenApiService. One-shot reads
 * and writes go to the API unchanged. The only reshaping is that a beneficiary model is converted
 * to its DTO and self-declaration URLs are wrapped in a request object. Lists that scroll are
 * exposed as Paging 3 flows, each built from a Pager whose factory creates a fresh paging source
 * bound to the same API instance. Page size 20 appears both in each PagingConfig and in each
 * paging source constructor, so a change must be made in both places to keep them aligned.
 */
package com.ralvivel.shared.flexben.impl.sources

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ralvivel.shared.core.impl.models.PaginatedListDto
import com.ralvivel.shared.core.impl.models.PreSignedUrlDto
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary
import com.ralvivel.shared.flexben.impl.FlexbenApiService
import com.ralvivel.shared.flexben.impl.toFlexbenBeneficiaryDto
import com.ralvivel.shared.flexben.impl.models.ConfirmSelfDeclarationDto
import com.ralvivel.shared.flexben.impl.models.FlexbenActivityDto
import com.ralvivel.shared.flexben.impl.models.FlexbenActivityRedirectUrlDto
import com.ralvivel.shared.flexben.impl.models.FlexbenBeneficiaryDto
import com.ralvivel.shared.flexben.impl.models.FlexbenCategoryDto
import com.ralvivel.shared.flexben.impl.models.FlexbenDocumentDto
import com.ralvivel.shared.flexben.impl.models.FlexbenFileDto
import com.ralvivel.shared.flexben.impl.models.FlexbenPaymentRequestDto
import com.ralvivel.shared.flexben.impl.models.FlexbenPaymentResponseDto
import com.ralvivel.shared.flexben.impl.models.FlexbenPensionFundDto
import com.ralvivel.shared.flexben.impl.models.FlexbenProductDto
import com.ralvivel.shared.flexben.impl.models.FlexbenProfileDto
import com.ralvivel.shared.flexben.impl.models.FlexbenReimbursementCategoryDto
import com.ralvivel.shared.flexben.impl.models.FlexbenReimbursementDto
import com.ralvivel.shared.flexben.impl.models.FlexbenReimbursementTypeDto
import com.ralvivel.shared.flexben.impl.models.FlexbenTransactionDto
import com.ralvivel.shared.flexben.impl.models.FlexbenUpdateReimbursementRequest
import com.ralvivel.shared.flexben.impl.models.FlexbenUploadRequestDto
import com.ralvivel.shared.flexben.impl.models.GenericListResponse
import com.ralvivel.shared.flexben.impl.models.ReimbursementRequestDto
import com.ralvivel.shared.flexben.impl.sources.paging.ActivitiesPagingSource
import com.ralvivel.shared.flexben.impl.sources.paging.BeneficiariesPagingSource
import com.ralvivel.shared.flexben.impl.sources.paging.ReimbursementCategoryPagingSource
import com.ralvivel.shared.flexben.impl.sources.paging.ReimbursementPagingSource
import com.ralvivel.shared.flexben.impl.sources.paging.ReimbursementTypePagingSource
import com.ralvivel.shared.flexben.impl.sources.paging.TransactionsPagingSource
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Each override either awaits one FlexbenApiService call or builds a Pager around a paging source.
 * There is no try/catch, so exceptions thrown by the API reach the caller unchanged. The class
 * holds no state besides the injected API.
 */
internal class FlexbenDataSourceImpl @Inject constructor(
    private val api:FlexbenApiService
):FlexbenDataSource{

    override suspend fun getProfile():FlexbenProfileDto {
        return api.getProfile()
    }

    override suspend fun getFlexbenProducts(): GenericListResponse<FlexbenProductDto> {
        return api.getFlexbenProducts()
    }

    override suspend fun getFlexbenTransactions(): Flow<PagingData<FlexbenTransactionDto>> {
        // Nothing is fetched when this returns: the Pager's flow is cold and starts loading only
        // when collected. initialLoadSize matches pageSize, so the first load asks for 20 items
        // rather than the library default of three pages. With prefetchDistance 3, the next page
        // is requested once the user comes within 3 items of the loaded end, e.g. around item 17
        // of the first 20. The factory lambda builds a new paging source on each invalidation or
        // refresh, because an invalidated paging source cannot be reused.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 3,
                initialLoadSize = 20,
            ),
            pagingSourceFactory = { TransactionsPagingSource(api,20) }
        ).flow
    }

    override suspend fun createBeneficiary(beneficiary: FlexbenBeneficiary):FlexbenBeneficiaryDto {
        // The domain model is mapped here, so the API call receives a FlexbenBeneficiaryDto rather
        // than the FlexbenBeneficiary the caller passed.
        val beneficiaryDto = beneficiary.toFlexbenBeneficiaryDto()
        return api.createBeneficiary(beneficiaryDto)
    }

    override suspend fun getPensionFunds(): GenericListResponse<FlexbenPensionFundDto> {
        return api.getPensionFunds()
    }

    override suspend fun searchPensionFunds(fund: String): GenericListResponse<FlexbenPensionFundDto> {
        return api.searchPensionFunds(fund)
    }

    override suspend fun getReimbursementDetails(reimbursementId: String): FlexbenReimbursementDto {
        return api.getReimbursementDetails(reimbursementId = reimbursementId)
    }

    override suspend fun getReimbursementCategories(): Flow<PagingData<FlexbenReimbursementCategoryDto>> {
        // Same paging setup as getFlexbenTransactions; only the paging source differs, so
        // categories arrive in pages of 20 as the list scrolls.
        return Pager(
            config =
            PagingConfig(
                pageSize = 20,
                prefetchDistance = 3,
                initialLoadSize = 20,
            ),
            pagingSourceFactory = { ReimbursementCategoryPagingSource(api,20) }
        ).flow
    }

    override suspend fun getReimbursementTypes(): Flow<PagingData<FlexbenReimbursementTypeDto>> {
        // Differs from getReimbursementTypeByCategory only in giving the paging source an empty
        // string instead of a caller's category id as its first argument.
        return Pager(
            config =
            PagingConfig(
                pageSize = 20,
                prefetchDistance = 3,
                initialLoadSize = 20,
            ),
            pagingSourceFactory = { ReimbursementTypePagingSource("",api,20) }
        ).flow
    }

    override suspend fun getReimbursementTypeByCategory(categoryId: String): Flow<PagingData<FlexbenReimbursementTypeDto>> {
        // categoryId is captured by the factory lambda, so every paging source this flow creates,
        // including after a refresh, gets the same category id. Another category needs a new call
        // and a new flow.
        return Pager(
            config =
            PagingConfig(
                pageSize = 20,
                prefetchDistance = 3,
                initialLoadSize = 20,
            ),
            pagingSourceFactory = { ReimbursementTypePagingSource(categoryId,api,20) }
        ).flow
    }

    override suspend fun getReimbursement( statusList: List<String>):Flow<PagingData<FlexbenReimbursementDto>> {
        // The same statusList reference is handed to every paging source this flow creates; it is
        // not copied here.
        return Pager(
            config =
                PagingConfig(
                    pageSize = 20,
                    prefetchDistance = 3,
                    initialLoadSize = 20,
                ),
            pagingSourceFactory = { ReimbursementPagingSource(api,20, statusList) }
        ).flow
    }

    override suspend fun getLastReimbursement(statusList: List<String>): GenericListResponse<FlexbenReimbursementDto> {
        // Unlike getReimbursement, this makes one request with limit 20 and returns that single
        // response without paging further.
        return api.getReimbursement(limit = 20, statusList = statusList)
    }

    override suspend fun sendReimbursementDocument(
        reimbursementId: String,
        documentId: String,
        request: FlexbenUploadRequestDto
    ): FlexbenReimbursementDto {
        return api.sendReimbursementDocument(reimbursementId,documentId, request)
    }

    override suspend fun confirmReimbursementDocument(
        reimbursementId: String,
        documentId: String,
    ) {
        api.confirmReimbursementDocument(reimbursementId,documentId)
    }

    override suspend fun confirmReimbursement(reimbursementId: String) {
        api.confirmReimbursement(reimbursementId)
    }

    override suspend fun updateReimbursement(
        reimbursementId: String,
        request: FlexbenUpdateReimbursementRequest
    ): FlexbenReimbursementDto {
        return api.updateReimbursement(reimbursementId, request)
    }

    override suspend fun getReimbursementDocumentDetail(
        reimbursementId: String,
        documentId: String
    ): FlexbenDocumentDto {
        return api.getReimbursementDocumentDetail(reimbursementId, documentId)
    }

    override suspend fun confirmSelfDeclarationDocument(
        reimbursementId: String,
        preSignedUrls: List<PreSignedUrlDto>
    ) {
        // The type string is fixed here, so callers supply only the reimbursement id and the
        // pre-signed URLs.
        api.confirmSelfDeclarationDocument(reimbursementId, ConfirmSelfDeclarationDto("SELF_DECLARATION",preSignedUrls))
    }

    override suspend fun getActivities(
        categoryId: String?,
        q: String?,
        mode: String?,
        startingAfter: String?,
        limit: Int?,
    ): PaginatedListDto<FlexbenActivityDto> {
        // Manual variant of activity loading. The caller chooses startingAfter and limit and must
        // request later pages itself, whereas getPaginatedActivities leaves that to
        // ActivitiesPagingSource. Null arguments are forwarded as they are.
        return api.getActivities(categoryId = categoryId, q = q, mode = mode, startingAfter = startingAfter, limit = limit)
    }

    /**
     * mode is not a parameter here, so the paging source is created without it. q and categoryId
     * stay fixed for the lifetime of the returned flow.
     */
    override suspend fun getPaginatedActivities(
        categoryId: String?,
        q: String?,
    ): Flow<PagingData<FlexbenActivityDto>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 3,
            initialLoadSize = 20,
        ),
        pagingSourceFactory = {
            ActivitiesPagingSource(
                api = api,
                pageSize = 20,
                q = q,
                categoryId = categoryId,
            )
        },
    ).flow

    override suspend fun getCategories(): GenericListResponse<FlexbenCategoryDto> {
        return api.getCategories()
    }

    override suspend fun getActivityRedirectUrl(activityId: String): FlexbenActivityRedirectUrlDto {
        return api.getActivityRedirectUrl(activityId = activityId)
    }

    override suspend fun createReimbursement(request: ReimbursementRequestDto): FlexbenReimbursementDto {
        return api.createReimbursement(request)
    }

    override suspend fun getReimbursementDocuments(reimbursementId: String): GenericListResponse<FlexbenDocumentDto> {
        return api.getReimbursementDocuments(reimbursementId)
    }

    override suspend fun confirmBeneficiary(beneficiaryId: String) {
        api.confirmBeneficiary(beneficiaryId)
    }

    override suspend fun getBeneficiaries(
        statusList: List<String>,
        preferences: PreferencesDataSource
    ): Flow<PagingData<FlexbenBeneficiaryDto>> {
        // The preferences instance is passed through to each BeneficiariesPagingSource the factory
        // creates; this class does not read it itself.
        return Pager(
            config =
                PagingConfig(
                    pageSize = 20,
                    prefetchDistance = 3,
                    initialLoadSize = 20,
                ),
            pagingSourceFactory = { BeneficiariesPagingSource(api,20, statusList, preferences) }
        ).flow
    }

    override suspend fun getBeneficiariesList(statusList: List<String>): GenericListResponse<FlexbenBeneficiaryDto> {
        // One request with limit 20 and no paging, for callers that need a plain response instead
        // of a Flow of pages.
        return api.getBeneficiaries(limit = 20, statusList = statusList)
    }

    override suspend fun getBeneficiaryById(beneficiaryId: String): FlexbenBeneficiaryDto {
        return api.getBeneficiaryById(beneficiaryId = beneficiaryId)
    }

    override suspend fun deleteBeneficiary(beneficiaryId: String) {
        api.deleteBeneficiary(beneficiaryId)
    }

    override suspend fun getFlexbenTransactionDetail(paymentId: String): FlexbenTransactionDto {
        return api.getFlexbenTransactionDetail(paymentId = paymentId)
    }
    override suspend fun deleteReimbursement(reimbursementId: String) {
        api.deleteReimbursement(reimbursementId)
    }

    override suspend fun createFlexbenPayment(
        productId: String,
        request: FlexbenPaymentRequestDto
    ): FlexbenPaymentResponseDto {
        return api.createFlexbenPayment(productId, request)
    }

    override suspend fun getDocuments(beneficiaryId: String): GenericListResponse<FlexbenDocumentDto> {
        return api.getDocuments(beneficiaryId = beneficiaryId)
    }

    override suspend fun getDocumentDetail(
        beneficiaryId: String,
        documentId: String,
    ): FlexbenDocumentDto {
        return api.getDocumentDetail(beneficiaryId = beneficiaryId, documentId = documentId)
    }

    override suspend fun loadDocuments(
        beneficiaryId: String,
        documentId: String,
        request: FlexbenUploadRequestDto
    ): FlexbenFileDto {
        // Arguments are passed positionally, so their order must match
        // FlexbenApiService.loadDocuments.
        return api.loadDocuments(beneficiaryId, documentId, request)
    }

    override suspend fun confirmDocuments(
        beneficiaryId: String,
        documentId: String,
    ): FlexbenDocumentDto {
        return api.confirmDocuments(beneficiaryId, documentId)
    }

    override suspend fun getPreSignedUrl(
        id: String,
        reason: String,
        groupId: String,
    ): PreSignedUrlDto {
        // The three strings are passed positionally, so id, reason and groupId must stay in the
        // order FlexbenApiService.getPreSignedUrl declares.
        return api.getPreSignedUrl(id, reason, groupId)
    }
}
