/*
 * Declares the Retrofit endpoints that the invest feature calls on the gateway, covering profile,
 * savings, products, documents, reports, transactions, receipts and uploads. Each method is a
 * suspend function, so it must be called from a coroutine, and Retrofit builds the HTTP request
 * from the annotations and decodes the response body into the declared DTO. Most calls identify
 * the signed-in profile with "me" in the path, while addTaxInformation and getPreSignedUrl take an
 * explicit id. List endpoints page with starting_after and limit and return PaginatedListDto.
 * Language reaches the server either as the x-ralvivel-lang header or as a language query
 * parameter.
 */
package com.ralvivel.shared.invest.impl

import com.ralvivel.consumer.models.LocaleUtils
import com.ralvivel.shared.core.impl.models.PaginatedListDto
import com.ralvivel.shared.core.impl.models.PreSignedUrlDto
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
import com.ralvivel.shared.invest.impl.model.InvestTransactionDto
import com.ralvivel.shared.invest.impl.model.SavingDto
import com.ralvivel.shared.invest.impl.model.SavingResponseDto
import com.ralvivel.shared.invest.impl.model.SignupProfileRequestDto
import com.ralvivel.shared.invest.impl.model.TaxInformationRequestDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Being internal, the interface is visible only inside its module. Retrofit generates the
 * implementation at runtime, and a non-2xx response surfaces to the caller as a thrown
 * HttpException rather than a return value.
 */
internal interface InvestApiService {

    /**
     * A null productTypes leaves product_types out of the URL, while a list repeats the parameter
     * once per element. The language default is evaluated on each call, so it follows the current
     * locale rather than the locale at startup.
     */
    @GET("gateway/v3.2/active/invest/profile/me")
    suspend fun getProfile(
        @Query("product_types") productTypes: List<String>? = null,
        @Header("x-ralvivel-lang") language: String = LocaleUtils.getLanguageIso6391(),
    ): InvestProfileDto

    /**
     * This call uses the v3 path, which takes the consumer id explicitly instead of "me". It
     * returns Unit, so the caller learns only whether the request succeeded.
     */
    @POST("gateway/v3/active/invest/profile/{consumer_id}/tax_information")
    suspend fun addTaxInformation(
        @Path("consumer_id") consumerId: String,
        @Body taxInformationRequestDto: TaxInformationRequestDto
    )

    @POST("gateway/v3.1/active/invest/profile/me/savings")
    suspend fun createSaving(
        @Body request: CreateInvestRequestDto,
        @Header("x-ralvivel-lang") language: String = LocaleUtils.getLanguageIso6391(),
    ): SavingDto

    /**
     * limit has no default value, so every call site must pass it, even when passing null. For
     * example, startingAfter = null with limit = 20 sends only "?limit=20". To fetch the next
     * page, pass the cursor returned in the previous PaginatedListDto as startingAfter.
     */
    @GET("gateway/v3.1/active/invest/profile/me/savings")
    suspend fun getSavings(
        @Query("product_types") productTypes: List<String>? = null,
        @Query("starting_after") startingAfter: String? = null,
        @Query("limit") limit: Int?,
        @Header("x-ralvivel-lang") language: String = LocaleUtils.getLanguageIso6391(),
    ): PaginatedListDto<SavingDto>

    @GET("gateway/v3.1/active/invest/profile/me/savings/{saving_id}")
    suspend fun getSavingById(
        @Path("saving_id") savingId: String,
        @Header("x-ralvivel-lang") language: String = LocaleUtils.getLanguageIso6391(),
    ): SavingDto

    @PATCH("gateway/v3.1/active/invest/profile/me/savings/{saving_id}")
    suspend fun updateName(
        @Path("saving_id") savingId: String,
        @Body request: EditNameDto
    )

    @DELETE("gateway/v3.1/active/invest/profile/me/savings/{saving_id}")
    suspend fun deleteSavings(@Path("saving_id") savingId: String)

    @PUT("gateway/v3.1/active/invest/profile/me/savings/{saving_id}/images")
    suspend fun updateImage(
        @Path("saving_id") savingId: String,
        @Body request: EditImageDto,
    ): List<EditImageDto>

    /**
     * When force is null, the force query is left out of the URL. The whole configuration list
     * goes in the body, and the server's resulting list comes back in paginated form.
     */
    @PUT("gateway/v3.1/active/invest/profile/me/savings/{saving_id}/configurations")
    suspend fun setConfigurations(
        @Path("saving_id") savingId: String,
        @Query("force") force: Boolean? = null,
        @Body request: List<InvestConfigurationDto>,
    ): PaginatedListDto<InvestConfigurationDto>

    /**
     * This overload shares its path with the paged one below. Because that overload's limit has no
     * default, a call that passes only productId and language resolves here and sends no paging
     * parameters.
     */
    @GET("gateway/v3.1/active/invest/profile/me/products/{product_id}/documents")
    suspend fun getProductDocuments(
        @Path("product_id") productId: String,
        @Query("language") language: String,
    ): PaginatedListDto<InvestDocumentDto>

    /**
     * This paged overload is chosen whenever limit is supplied.
     */
    @GET("gateway/v3.1/active/invest/profile/me/products/{product_id}/documents")
    suspend fun getProductDocuments(
        @Path("product_id") productId: String,
        @Query("starting_after") startingAfter: String? = null,
        @Query("limit") limit: Int?,
        @Query("language") language: String,
    ): PaginatedListDto<InvestDocumentDto>

    @POST("gateway/v3.1/active/invest/profile/me/signup")
    suspend fun signupProfile(@Body request: SignupProfileRequestDto)

    @POST("gateway/v3.1/active/invest/profile/me/declarations")
    suspend fun submitDeclarations(@Body request: DeclarationRequest)

    /**
     * Language here goes in the query string and has no default, unlike the x-ralvivel-lang header
     * used elsewhere, so callers must always pass it.
     */
    @GET("gateway/v3.1/active/invest/profile/me/document_templates")
    suspend fun getDocumentTemplates(
        @Query("product_id") productId: String,
        @Query("language") language: String,
    ): PaginatedListDto<InvestDocumentDto>

    /**
     * The return type is the nested AssetCompositionDto, not a full InvestProductDto.
     */
    @GET("gateway/v3.1/active/invest/profile/me/products/{product_id}/composition")
    suspend fun getFundComposition(
        @Path("product_id") productId: String,
        @Header("x-ralvivel-lang") language: String = LocaleUtils.getLanguageIso6391(),
    ): InvestProductDto.AssetCompositionDto

    @GET("gateway/v3.1/active/invest/profile/me/products")
    suspend fun getProducts(
        @Query("product_types") productTypes: List<String>? = null,
        @Query("starting_after") startingAfter: String? = null,
        @Query("limit") limit: Int?,
        @Header("x-ralvivel-lang") language: String = LocaleUtils.getLanguageIso6391(),
    ): PaginatedListDto<InvestProductDto>

    /**
     * This upload endpoint is on v3 and uses the hyphenated query name "group-id", unlike the
     * snake_case names used elsewhere. It returns a pre-signed URL rather than uploading anything
     * itself.
     */
    @GET("gateway/v3/active/uploads/{user_id}/reasons/{reason}")
    suspend fun getPreSignedUrl(
        @Path("user_id") userId: String,
        @Path("reason") reason: String,
        @Query("group-id") groupId: String,
    ): PreSignedUrlDto

    /**
     * The path placeholder here is {id}, so the saving id is bound to that name rather than to
     * saving_id.
     */
    @POST("gateway/v3.1/active/invest/profile/me/savings/{id}/reports/generate_periodic")
    suspend fun createFinancialStatement(
        @Path("id") savingId: String,
        @Body request: GenerateReportRequestDto,
    ): InvestFinancialStatementDto

    /**
     * documentType is required and is sent as the type query, which selects which kind of report
     * is listed.
     */
    @GET("gateway/v3.1/active/invest/profile/me/savings/{id}/reports")
    suspend fun getFinancialStatements(
        @Path("id") savingId: String,
        @Query("type") documentType: String,
    ): PaginatedListDto<InvestFinancialStatementDto>

    @GET("gateway/v3.1/active/invest/profile/me/savings/{id}/reports/{report_id}")
    suspend fun getFinancialStatementsById(
        @Path("id") savingId: String,
        @Path("report_id") reportId: String,
    ): InvestFinancialStatementDto

    /**
     * When status is null, the filter is omitted and transactions are not narrowed by status.
     */
    @GET("gateway/v3.1/active/invest/profile/me/savings/{saving_id}/transactions")
    suspend fun getTransactions(
        @Path("saving_id") savingId: String,
        @Query("starting_after") startingAfter: String? = null,
        @Query("limit") limit: Int?,
        @Query("status") status: String? = null,
    ): PaginatedListDto<InvestTransactionDto>

    /**
     * This call posts to the ad hoc report endpoint but returns the same
     * InvestFinancialStatementDto shape as the periodic generation call.
     */
    @POST("gateway/v3.1/active/invest/profile/me/savings/{saving_id}/reports/generate_ad_hoc")
    suspend fun generateCertificateOfLoss(
        @Path("saving_id") savingId: String,
        @Body request: GenerateAdHocRequest,
    ): InvestFinancialStatementDto

    /**
     * Neither paging argument has a default value, so callers must pass startingAfter and limit
     * explicitly, using null to omit either one.
     */
    @GET("gateway/v3.1/active/invest/profile/me/savings/{saving_id}/transactions/{transaction_id}/grouped_transactions")
    suspend fun getGroupedTransactions(
        @Path("saving_id") savingId: String,
        @Path("transaction_id") transactionId: String,
        @Query("starting_after") startingAfter: String?,
        @Query("limit") limit: Int?,
    ): PaginatedListDto<InvestGroupedTransactionDto>

    /**
     * The response is a SavingResponseDto rather than an InvestTransactionDto.
     */
    @POST("gateway/v3.1/active/invest/profile/me/savings/{saving_id}/transactions")
    suspend fun createSavingTransaction(
        @Path("saving_id") savingId: String,
        @Body transactionRequest: InvestRequestDto,
    ): SavingResponseDto

    /**
     * This endpoint lives under the v3.0 payments path instead of the invest profile. It returns
     * the receipt's location as a PreSignedUrlDto, not the receipt content.
     */
    @GET("gateway/v3.0/active/payments/{transaction_id}/receipt")
    suspend fun getTransactionReceiptUrl(
        @Path("transaction_id") transactionId: String,
    ): PreSignedUrlDto
}
