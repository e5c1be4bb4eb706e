/*
 * Declares the suspend calls the flexben layer uses for activities, payments, transactions,
 * products, pension funds, beneficiaries and their documents, categories, reimbursements and the
 * profile. Calls come in two shapes. Some return a single DTO, a GenericListResponse or nothing,
 * and others return a Flow of PagingData that a pager collects page by page. Document uploads are
 * described by FlexbenUploadRequestDto, a bucket and key pair, which is passed with the owning
 * beneficiary or reimbursement id and the document id.
 */
package com.ralvivel.shared.flexben.impl.sources

import androidx.paging.PagingData

import com.ralvivel.shared.core.impl.models.PaginatedListDto
import com.ralvivel.shared.core.impl.models.PreSignedUrlDto
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary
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
import com.ralvivel.shared.preferences.api.PreferencesDataSource

import kotlinx.coroutines.flow.Flow

internal interface FlexbenDataSource {
    /**
     * Returns one PaginatedListDto for the given filters and startingAfter and limit values.
     * getPaginatedActivities takes only categoryId and q and yields a Flow of pages instead.
     */
    suspend fun getActivities(
        categoryId: String?,
        q: String?,
        mode: String?,
        startingAfter: String?,
        limit: Int?
    ): PaginatedListDto<FlexbenActivityDto>

    suspend fun getActivityRedirectUrl(activityId: String): FlexbenActivityRedirectUrlDto

    /**
     * The result is a stream: pages arrive through the Flow as it is collected, not in the return
     * value itself.
     */
    suspend fun getPaginatedActivities(
        categoryId: String?,
        q: String?
    ): Flow<PagingData<FlexbenActivityDto>>

    suspend fun createFlexbenPayment(
        productId: String,
        request: FlexbenPaymentRequestDto
    ): FlexbenPaymentResponseDto

    suspend fun getFlexbenTransactionDetail(paymentId: String): FlexbenTransactionDto

    suspend fun getFlexbenTransactions(): Flow<PagingData<FlexbenTransactionDto>>

    /**
     * Products and pension funds come back as one GenericListResponse, whose hasMore tells the
     * caller whether the list was cut short.
     */
    suspend fun getFlexbenProducts(): GenericListResponse<FlexbenProductDto>

    suspend fun getPensionFunds(): GenericListResponse<FlexbenPensionFundDto>

    suspend fun searchPensionFunds(fund: String): GenericListResponse<FlexbenPensionFundDto>

    suspend fun createBeneficiary(beneficiary: FlexbenBeneficiary): FlexbenBeneficiaryDto

    /**
     * Unlike the other paged calls, this one also receives a PreferencesDataSource.
     * getBeneficiariesList takes the same kind of status filter but returns one
     * GenericListResponse.
     */
    suspend fun getBeneficiaries(
        statusList: List<String>,
        preferences: PreferencesDataSource
    ): Flow<PagingData<FlexbenBeneficiaryDto>>

    suspend fun getBeneficiariesList(statusList: List<String>): GenericListResponse<FlexbenBeneficiaryDto>

    suspend fun getBeneficiaryById(beneficiaryId: String): FlexbenBeneficiaryDto

    /**
     * Delete and confirm return nothing, so any failure must surface as an exception.
     */
    suspend fun deleteBeneficiary(beneficiaryId: String)

    suspend fun confirmBeneficiary(beneficiaryId: String)

    suspend fun getCategories(): GenericListResponse<FlexbenCategoryDto>

    suspend fun getDocuments(beneficiaryId: String): GenericListResponse<FlexbenDocumentDto>

    suspend fun getDocumentDetail(beneficiaryId: String, documentId: String): FlexbenDocumentDto

    suspend fun confirmDocuments(beneficiaryId: String, documentId: String): FlexbenDocumentDto

    /**
     * Sends the request's bucket and key for the given beneficiary and document ids and returns a
     * FlexbenFileDto. confirmDocuments is a separate call taking the same two ids.
     */
    suspend fun loadDocuments(
        beneficiaryId: String,
        documentId: String,
        request: FlexbenUploadRequestDto
    ): FlexbenFileDto

    suspend fun getReimbursementCategories(): Flow<PagingData<FlexbenReimbursementCategoryDto>>

    suspend fun getReimbursementTypes(): Flow<PagingData<FlexbenReimbursementTypeDto>>

    /**
     * Same paged item type as getReimbursementTypes, narrowed to one categoryId.
     */
    suspend fun getReimbursementTypeByCategory(categoryId: String): Flow<PagingData<FlexbenReimbursementTypeDto>>

    suspend fun createReimbursement(request: ReimbursementRequestDto): FlexbenReimbursementDto

    /**
     * Returns one GenericListResponse for the status filter, while getReimbursement streams the
     * same filter as pages.
     */
    suspend fun getLastReimbursement(statusList: List<String>): GenericListResponse<FlexbenReimbursementDto>

    suspend fun getReimbursement(
        statusList: List<String>
    ): Flow<PagingData<FlexbenReimbursementDto>>

    suspend fun getReimbursementDetails(reimbursementId: String): FlexbenReimbursementDto

    suspend fun getReimbursementDocuments(reimbursementId: String): GenericListResponse<FlexbenDocumentDto>

    suspend fun getReimbursementDocumentDetail(
        reimbursementId: String,
        documentId: String
    ): FlexbenDocumentDto

    suspend fun deleteReimbursement(reimbursementId: String)

    suspend fun updateReimbursement(
        reimbursementId: String,
        request: FlexbenUpdateReimbursementRequest
    ): FlexbenReimbursementDto

    /**
     * Returns one PreSignedUrlDto for the id, reason and groupId. confirmSelfDeclarationDocument
     * takes a list of these DTOs.
     */
    suspend fun getPreSignedUrl(
        id: String,
        reason: String,
        groupId: String
    ): PreSignedUrlDto

    suspend fun confirmReimbursementDocument(reimbursementId: String, documentId: String)

    suspend fun confirmSelfDeclarationDocument(
        reimbursementId: String,
        preSignedUrls: List<PreSignedUrlDto>
    )

    /**
     * Takes the same arguments as loadDocuments, but for a reimbursement, and returns a
     * FlexbenReimbursementDto rather than a FlexbenFileDto.
     */
    suspend fun sendReimbursementDocument(
        reimbursementId: String,
        documentId: String,
        request: FlexbenUploadRequestDto
    ): FlexbenReimbursementDto

    suspend fun confirmReimbursement(reimbursementId: String)

    suspend fun getProfile(): FlexbenProfileDto
}
