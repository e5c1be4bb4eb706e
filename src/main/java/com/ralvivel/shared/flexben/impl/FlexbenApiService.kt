/*
 * Declares the flexible-benefits HTTP endpoints as suspend functions that Retrofit implements, and
 * each one returns a deserialized DTO or Unit. They cover the profile, payments, reimbursements
 * and their documents, beneficiaries and their documents, pension funds, products, activities and
 * their categories, and pre-signed upload URLs. List calls are paged by cursor: starting_after
 * carries the cursor and limit sets the page size. When either value is null, Retrofit leaves that
 * parameter out of the URL. Reimbursements, beneficiaries and their documents each have create or
 * upload calls plus a separate submit POST, and the interface itself enforces no order between
 * them.
 */
package com.ralvivel.shared.flexben.impl

import com.ralvivel.consumer.models.LocaleUtils
import com.ralvivel.shared.core.impl.models.PaginatedListDto
import com.ralvivel.shared.core.impl.models.PreSignedUrlDto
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
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Most calls take a language header that defaults to LocaleUtils.languageIso6391. Kotlin evaluates
 * that default on every call, so a locale change shows up on the next request. A nullable header
 * passed as null is not sent at all. A non-2xx reply makes the suspend call throw HttpException,
 * and this includes the Unit-returning delete and submit calls. Paths without a leading slash
 * resolve under the base URL's path, but getActivities and getCategories start with a slash and so
 * resolve from the host root. Version segments differ between endpoints, even for the GET and the
 * POST on the same reimbursement documents collection.
 */
internal interface FlexbenApiService {
    // Flexben Profile
    @GET("gateway/v3.2/active/profiles/me/welfare_flexben")
    suspend fun getProfile(@Header("x-ralvivel-response-type") responseType: String = "FULL"): FlexbenProfileDto

    // Flexben Transactions
    @GET("gateway/v3.1/active/services/me/welfare_flexben/payments")
    suspend fun getFlexbenTransactions(
        @Header("x-ralvivel-lang") language: String = LocaleUtils.languageIso6391,
        @Query("starting_after") startingAfter: String? = null,
        @Query("limit") limit: Int?,
    ): GenericListResponse<FlexbenTransactionDto>

    // Flexben Transactions Detail
    @GET("gateway/v3.1/active/services/me/welfare_flexben/payments/{payment_id}")
    suspend fun getFlexbenTransactionDetail(
        @Header("x-ralvivel-lang") language: String = LocaleUtils.languageIso6391,
        @Path("payment_id") paymentId: String
    ): FlexbenTransactionDto
    
    // Beneficiaries
    @GET("gateway/v3.1/active/services/me/welfare/beneficiaries")
    suspend fun getBeneficiaries(
        @Header("x-ralvivel-lang") language: String = LocaleUtils.languageIso6391,
        @Query("starting_after") startingAfter: String? = null,
        @Query("limit") limit: Int?,
        @Query("status") statusList: List<String>,
    ): GenericListResponse<FlexbenBeneficiaryDto>

    // Beneficiary Documents
    @GET("gateway/v3.1/active/services/me/welfare/beneficiaries/{beneficiary_id}/documents")
    suspend fun getDocuments(
        @Header("x-ralvivel-lang") language: String = LocaleUtils.languageIso6391,
        @Path("beneficiary_id") beneficiaryId: String,
    ): GenericListResponse<FlexbenDocumentDto>

    // Beneficiary Document
    @GET("gateway/v3.1/active/services/me/welfare/beneficiaries/{beneficiary_id}/documents/{document_id}")
    suspend fun getDocumentDetail(
        @Header("x-ralvivel-lang") language: String = LocaleUtils.languageIso6391,
        @Path("beneficiary_id") beneficiaryId: String,
        @Path("document_id") documentId: String
    ): FlexbenDocumentDto

    // Reimbursements
    @GET("gateway/v3.1/active/services/me/welfare_flexben/reimbursements")
    suspend fun getReimbursement(
        @Header("x-ralvivel-lang") language: String = LocaleUtils.languageIso6391,
        @Header("x-ralvivel-response-type") responseType: String? = "FULL",
        @Query("starting_after") startingAfter: String? = null,
        @Query("limit") limit: Int?,
        @Query("status") statusList: List<String> = emptyList(),
    ): GenericListResponse<FlexbenReimbursementDto>

    // Create Reimbursement
    @POST("gateway/v3.1/active/services/me/welfare_flexben/reimbursements")
    suspend fun createReimbursement(@Body request: ReimbursementRequestDto): FlexbenReimbursementDto

    // Delete Reimbursement
    @DELETE("gateway/v3.1/active/services/me/welfare_flexben/reimbursements/{reimbursement_id}")
    suspend fun deleteReimbursement(
        @Path("reimbursement_id") reimbursementId: String,
    )

    // Update Reimbursement
    @PATCH("gateway/v3/active/services/me/welfare_flexben/reimbursements/{reimbursement_id}")
    suspend fun updateReimbursement(
        @Path("reimbursement_id") reimbursementId: String,
        @Body request: FlexbenUpdateReimbursementRequest,
    ): FlexbenReimbursementDto

    // Reimbursement Documents
    @GET("gateway/v3/active/services/me/welfare_flexben/reimbursements/{reimbursement_id}/documents")
    suspend fun getReimbursementDocuments(
        @Path("reimbursement_id") reimbursementId: String,
        @Header("x-ralvivel-lang") language: String = LocaleUtils.languageIso6391,
    ): GenericListResponse<FlexbenDocumentDto>

    // Reimbursement Documents Detail
    @GET("gateway/v3/active/services/me/welfare_flexben/reimbursements/{reimbursement_id}/documents/{document_id}")
    suspend fun getReimbursementDocumentDetail(
        @Path("reimbursement_id") reimbursementId: String,
        @Path("document_id") documentId: String
    ): FlexbenDocumentDto
    
    // Send Reimbursement Documents
    @POST("gateway/v3.1/active/services/me/welfare_flexben/reimbursements/{reimbursement_id}/documents/{document_id}/files")
    suspend fun sendReimbursementDocument(
        @Path("reimbursement_id") reimbursementId: String,
        @Path("document_id") documentId: String,
        @Body request: FlexbenUploadRequestDto,
    ): FlexbenReimbursementDto

    // Upload Documents
    @POST("gateway/v3.1/active/services/me/welfare/beneficiaries/{beneficiary_id}/documents/{document_id}/files")
    suspend fun loadDocuments(
        @Path("beneficiary_id") beneficiaryId: String,
        @Path("document_id") documentId: String,
        @Body request: FlexbenUploadRequestDto,
    ): FlexbenFileDto

    // Search for pension fund
    @GET("gateway/v3.1/active/services/me/welfare_flexben/pension_funds")
    suspend fun searchPensionFunds(
        @Query("q") fund: String?,
    ): GenericListResponse<FlexbenPensionFundDto>

    // Get pension funds
    @GET("gateway/v3.1/active/services/me/welfare_flexben/pension_funds")
    suspend fun getPensionFunds(
        @Header("x-ralvivel-lang") language: String = LocaleUtils.languageIso6391,
    ): GenericListResponse<FlexbenPensionFundDto>

    // Get flexben products
    @GET("gateway/v3.1/active/services/me/welfare_flexben/products")
    suspend fun getFlexbenProducts(
        @Header("x-ralvivel-lang") language: String = LocaleUtils.languageIso6391,
    ): GenericListResponse<FlexbenProductDto>

    // Get product for products id
    @GET("gateway/v3.1/active/services/me/welfare_flexben/products/{product_id}")
    suspend fun getFlexbenProductsById(
       @Path("product_id") productId: String,
    ): FlexbenProductDto

    // Create flexben payment
    @POST("gateway/v3.1/active/services/me/welfare_flexben/products/{product_id}/payments")
    suspend fun createFlexbenPayment(
        @Path("product_id") productId: String,
        @Body request: FlexbenPaymentRequestDto,
    ): FlexbenPaymentResponseDto

    // Get activities
    @GET("/gateway/v3/active/services/me/welfare_flexben/activities")
    suspend fun getActivities(
        @Header("x-ralvivel-lang") language: String? = LocaleUtils.languageIso6391,
        @Query("category_id") categoryId: String?,
        @Query("q") q: String?,
        @Query("mode") mode: String?,
        @Query("starting_after") startingAfter: String?,
        @Query("limit") limit: Int?,
    ): PaginatedListDto<FlexbenActivityDto>

    // Get categories list
    @GET("/gateway/v3/active/services/me/welfare_flexben/activities/categories")
    suspend fun getCategories(
        @Header("x-ralvivel-lang") language: String = LocaleUtils.languageIso6391,
    ): GenericListResponse<FlexbenCategoryDto>

    // Get reimbursement types by category
    @GET("gateway/v3.1/active/services/me/welfare_flexben/reimbursements/categories/{category_id}/types")
    suspend fun getReimbursementTypeByCategory(
        @Header("x-ralvivel-lang") language: String = LocaleUtils.languageIso6391,
        @Path("category_id") categoryId: String,
        @Query("starting_after") startingAfter: String? = null,
        @Query("limit") limit: Int?,
    ): GenericListResponse<FlexbenReimbursementTypeDto>

    // Get All types
    @GET("gateway/v3.1/active/services/me/welfare_flexben/reimbursements/types")
    suspend fun getReimbursementTypes(
        @Header("x-ralvivel-lang") language: String = LocaleUtils.languageIso6391,
        @Query("starting_after") startingAfter: String? = null,
        @Query("limit") limit: Int?,
    ): GenericListResponse<FlexbenReimbursementTypeDto>

    // Categories list
    @GET("gateway/v3.1/active/services/me/welfare_flexben/reimbursements/categories")
    suspend fun getReimbursementCategories(
        @Header("x-ralvivel-lang") language: String = LocaleUtils.languageIso6391,
        @Query("starting_after") startingAfter: String? = null,
        @Query("limit") limit: Int?,
    ): GenericListResponse<FlexbenReimbursementCategoryDto>

    // Get details reimbursement
    @GET("gateway/v3.1/active/services/me/welfare_flexben/reimbursements/{reimbursement_id}")
    suspend fun getReimbursementDetails(
        @Header("x-ralvivel-lang") language: String = LocaleUtils.languageIso6391,
        @Path("reimbursement_id") reimbursementId: String,
    ): FlexbenReimbursementDto

    // Create a new Beneficiary
    @POST("gateway/v3.1/active/services/me/welfare/beneficiaries")
    suspend fun createBeneficiary(@Body request: FlexbenBeneficiaryDto): FlexbenBeneficiaryDto

    @GET("gateway/v3.1/active/services/me/welfare/beneficiaries/{beneficiary_id}")
    suspend fun getBeneficiaryById(
        @Header("x-ralvivel-lang") language: String = LocaleUtils.languageIso6391,
        @Path("beneficiary_id") beneficiaryId: String,
    ): FlexbenBeneficiaryDto

    // Start submit of documents
    @POST("gateway/v3.1/active/services/me/welfare/beneficiaries/{beneficiary_id}/documents/{document_id}/submit")
    suspend fun confirmDocuments(
        @Path("beneficiary_id") beneficiaryId: String,
        @Path("document_id") documentId: String,
    ): FlexbenDocumentDto

    // Delete Beneficiary
    @DELETE("gateway/v3.1/active/services/me/welfare/beneficiaries/{beneficiary_id}")
    suspend fun deleteBeneficiary(@Path("beneficiary_id") beneficiaryId: String)

    // Confirm beneficiary submission
    @POST("gateway/v3.1/active/services/me/welfare/beneficiaries/{beneficiary_id}/submit")
    suspend fun confirmBeneficiary(@Path("beneficiary_id") beneficiaryId: String)

    // Confirm reimbursement
    @POST("gateway/v3.1/active/services/me/welfare_flexben/reimbursements/{reimbursement_id}/submit")
    suspend fun confirmReimbursement(@Path("reimbursement_id") reimbursementId: String)

    // Reimbursement document submit
    @POST("gateway/v3.1/active/services/me/welfare_flexben/reimbursements/{reimbursement_id}/documents/{document_id}/submit")
    suspend fun confirmReimbursementDocument (
        @Path("reimbursement_id") reimbursementId: String,
        @Path("document_id") documentId: String,
    )

    // Confirm self declaration
    @POST("gateway/v3.1/active/services/me/welfare_flexben/reimbursements/{reimbursement_id}/documents")
    suspend fun confirmSelfDeclarationDocument (
        @Path("reimbursement_id") reimbursementId: String,
        @Body request: ConfirmSelfDeclarationDto,
    )

    // Pre-signed upload URL for the given reason and group
    @GET("gateway/v3/active/uploads/{user_id}/reasons/{reason}")
    suspend fun getPreSignedUrl(
        @Path("user_id") userId: String,
        @Path("reason") reason: String,
        @Query("group-id") groupId: String,
    ): PreSignedUrlDto

    // Get link for activities
    @POST("gateway/v3/active/services/me/welfare_flexben/activities/{activity_id}/access")
    suspend fun getActivityRedirectUrl(
        @Header("x-ralvivel-lang") language: String = LocaleUtils.languageIso6391,
        @Path("activity_id") activityId: String,
    ): FlexbenActivityRedirectUrlDto

}
