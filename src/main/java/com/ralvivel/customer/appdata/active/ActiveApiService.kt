/*
 * Declares the gateway HTTP endpoints this app calls for profile data, identity checks, IBANs and
 * mandates, payments, payment requests, stores, gift cards, PagoPA, postal slips, savings,
 * vehicles and similar services, as a Retrofit interface. Retrofit turns each annotated method
 * into a request: the verb annotation supplies the relative URL, `@Path` and `@Query` arguments
 * fill it in, `@Header` arguments add headers, and `@Body` objects are serialized by the converter
 * of the Retrofit instance that creates this interface. Many endpoints are declared twice, once
 * returning an RxJava3 `Observable` and once as a suspend function, and the two forms report
 * failures differently. Null `@Query` and `@Header` arguments are left out of the request, while a
 * null `@Path` argument makes Retrofit throw before anything is sent. Paths that start with "/"
 * resolve from the host root, and the others are appended to the base URL's path.
 */
package com.ralvivel.customer.appdata.active

import com.ralvivel.consumer.models.AcknowledgeImageRequest
import com.ralvivel.consumer.models.AcknowledgeImageResponse
import com.ralvivel.consumer.models.CertificateRequest
import com.ralvivel.consumer.models.CertificateResponse
import com.ralvivel.consumer.models.ChangeEmailRequest
import com.ralvivel.consumer.models.ChangeIbanRequestBody
import com.ralvivel.consumer.models.ChangePhoneRequest
import com.ralvivel.consumer.models.ChangePinRequest
import com.ralvivel.consumer.models.ChargeResponse
import com.ralvivel.consumer.models.ConfirmLiveSelfieRequest
import com.ralvivel.consumer.models.ConsentDetails
import com.ralvivel.consumer.models.ContactRequest
import com.ralvivel.consumer.models.ContactResponse
import com.ralvivel.consumer.models.DeviceInfoRequest
import com.ralvivel.consumer.models.DeviceInfoResponse
import com.ralvivel.consumer.models.DocumentResponse
import com.ralvivel.consumer.models.FeePreviewsResponse
import com.ralvivel.consumer.models.FileInquiriesRequestParam
import com.ralvivel.consumer.models.FileInquiriesResponse
import com.ralvivel.consumer.models.IdentityDocumentRequest
import com.ralvivel.consumer.models.LegalDocumentSignRequest
import com.ralvivel.consumer.models.LegalDocumentToSign
import com.ralvivel.consumer.models.LocaleUtils
import com.ralvivel.consumer.models.MandatesRequestBody
import com.ralvivel.consumer.models.MessageResponse
import com.ralvivel.consumer.models.MobileBrandResponse
import com.ralvivel.consumer.models.MobileTopUpSendRequest
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.MvPairingRequest
import com.ralvivel.consumer.models.PaymentNotRalvivelUserRequest
import com.ralvivel.consumer.models.PaymentNotRalvivelUserResponse
import com.ralvivel.consumer.models.PaymentRequestParam
import com.ralvivel.consumer.models.PaymentRequestResponse
import com.ralvivel.consumer.models.PaymentRequestUpdateParam
import com.ralvivel.consumer.models.PostPendingVerificationsRequest
import com.ralvivel.consumer.models.PreAuthorizedPaymentsPatchRequest
import com.ralvivel.consumer.models.PreAuthorizedPaymentsResponse
import com.ralvivel.consumer.models.PreSignedUrlResponse
import com.ralvivel.consumer.models.ProcessActionRequest
import com.ralvivel.consumer.models.ProfileAddressRequest
import com.ralvivel.consumer.models.ProfileBirthDetailsRequest
import com.ralvivel.consumer.models.ProfileBirthDetailsResponse
import com.ralvivel.consumer.models.ProfileFullNamesRequest
import com.ralvivel.consumer.models.ProfileIbanRequest
import com.ralvivel.consumer.models.ProfileIbanResponse
import com.ralvivel.consumer.models.ProfileTaxCodeRequest
import com.ralvivel.consumer.models.ProfileTaxCodeResponse
import com.ralvivel.consumer.models.ReSendVerificationRequest
import com.ralvivel.consumer.models.RequiredActionResponse
import com.ralvivel.consumer.models.SignMandatesRequest
import com.ralvivel.consumer.models.SkipRequiredActionRequest
import com.ralvivel.consumer.models.SkipRequiredActionResponse
import com.ralvivel.consumer.models.SupportActiveRequest
import com.ralvivel.consumer.models.TopUpDetailsResponse
import com.ralvivel.consumer.models.TopUpRequest
import com.ralvivel.consumer.models.UpdateChargeRequest
import com.ralvivel.consumer.models.UrlResponse
import com.ralvivel.consumer.models.VerifyIbanRequest
import com.ralvivel.consumer.models.contacts.RecurringPayment
import com.ralvivel.consumer.models.contacts.RecurringPaymentRequest
import com.ralvivel.consumer.models.donations.DonationResponse
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletRequest
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletResponse
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.Voucher
import com.ralvivel.consumer.models.dto.communication.CommunicationPreferences
import com.ralvivel.consumer.models.dto.discount.DiscountPreviewResponse
import com.ralvivel.consumer.models.dto.discount.DiscountRequest
import com.ralvivel.consumer.models.dto.discount.DiscountResponse
import com.ralvivel.consumer.models.dto.events.AppEventsRequestDto
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionDto
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionRole
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionTransactionDto
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.generics.GenericValueDenominationDto
import com.ralvivel.consumer.models.dto.hotp.HOTPKeysDto
import com.ralvivel.consumer.models.dto.mandates.SignMandateResponse
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipBeneficiaryBarcodeResponse
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipBeneficiaryResponse
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientRequest
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientResponse
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipSessionPatchRequest
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipSessionRequest
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipSessionResponse
import com.ralvivel.consumer.models.dto.profile.AutoRecoveryIdentityVerificationReasonsDto
import com.ralvivel.consumer.models.dto.profile.GuardianInfo
import com.ralvivel.consumer.models.dto.profile.MandatesObject
import com.ralvivel.consumer.models.dto.profile.ProfileLanguageRequestDto
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.dto.promo.PromoMatchResponse
import com.ralvivel.consumer.models.dto.promo.PromoResponse
import com.ralvivel.consumer.models.dto.promo.PromoSignupRequest
import com.ralvivel.consumer.models.dto.promo.PromoSignupResponse
import com.ralvivel.consumer.models.dto.qrcode.QrCodeReferenceResponse
import com.ralvivel.consumer.models.dto.reviews.StoreReviewRequestDto
import com.ralvivel.consumer.models.dto.savings.SavingPlanPatchRequest
import com.ralvivel.consumer.models.dto.savings.SavingPlanRequest
import com.ralvivel.consumer.models.dto.savings.SavingPlanResponse
import com.ralvivel.consumer.models.dto.savings.SavingProfileResponse
import com.ralvivel.consumer.models.dto.savings.SavingTransactionRequest
import com.ralvivel.consumer.models.dto.savings.SavingTransactionResponse
import com.ralvivel.consumer.models.dto.store.StoreContactDto
import com.ralvivel.consumer.models.dto.store.StoreDto
import com.ralvivel.consumer.models.dto.store.StoreSocialDto
import com.ralvivel.consumer.models.dto.survey.SurveyAnswerDto
import com.ralvivel.consumer.models.dto.survey.SurveyDto
import com.ralvivel.consumer.models.extra_cashback.ExtraCashBackInfo
import com.ralvivel.consumer.models.giftcards.GiftCardBrand
import com.ralvivel.consumer.models.giftcards.GiftCardPurchase
import com.ralvivel.consumer.models.giftcards.PaymentGiftCardPurchaseRedeemed
import com.ralvivel.consumer.models.giftcards.PaymentGiftCardRequest
import com.ralvivel.consumer.models.gifts.RedEnvelopeNewRequest
import com.ralvivel.consumer.models.gifts.RedEnvelopePatchRequest
import com.ralvivel.consumer.models.gifts.RedEnvelopeProfileResponse
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCardsRequestParam
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCardsResponse
import com.ralvivel.consumer.models.mobiletopup.FrequencyRecurringTopUpPatchRequest
import com.ralvivel.consumer.models.mobiletopup.MobileRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.MobileTopUpRecurringSendRequest
import com.ralvivel.consumer.models.mobiletopup.MobileTopUpRecurringStatusRequest
import com.ralvivel.consumer.models.pagopa.PagopaNewRequest
import com.ralvivel.consumer.models.pagopa.PagopaNewResponse
import com.ralvivel.consumer.models.pagopa.PagopaSessionPatchRequest
import com.ralvivel.consumer.models.pagopa.PagopaSessionResponse
import com.ralvivel.consumer.models.pagopa.VehicleRequest
import com.ralvivel.consumer.models.pagopa.VehicleResponse
import com.ralvivel.consumer.models.pagopa.dto.PagoPaDetailResponse
import com.ralvivel.consumer.models.pagopa.dto.PagoPaResponse
import com.ralvivel.consumer.models.payment.Comment
import com.ralvivel.consumer.models.payment.CommentRequest
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.models.payment.TransactionRequest
import com.ralvivel.consumer.models.payment.UpdatePaymentRequest
import com.ralvivel.consumer.models.services.ServicesItemResponse
import com.ralvivel.consumer.models.stores.CgmCampaignResponse
import com.ralvivel.consumer.models.stores.MatchingStore
import com.ralvivel.consumer.models.underage.GuardianDocumentSignResponse
import com.ralvivel.consumer.models.underage.SigningDetails
import com.ralvivel.customer.appdata.DeviceData

import io.reactivex.rxjava3.core.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation as a runtime proxy, so the interface holds no state and each
 * call builds a new request. The return type of each method sets its error contract. A suspend
 * call with a plain type throws `HttpException` on a non-2xx status. `Response<Unit>` returns
 * every status to the caller. An `Observable` is cold and runs the request once per subscription.
 */
interface ActiveApiService {

    /**
     * Observable twin of getPreSignedUrl, sending the same GET with the same arguments. Nothing is
     * sent until the caller subscribes, and subscribing twice sends the request twice.
     */
    @GET("gateway/v3/active/uploads/{user_id}/reasons/{reason}")
    fun getPreSignedUrlOld(
            @Path("user_id") userId: String,
            @Path("reason") reason: String,
            @Query("group-id") groupId: String
    ): Observable<PreSignedUrlResponse>

    /**
     * Returns Unit, so the response body is discarded. The caller learns only success or an
     * exception, and an HTTP error status surfaces as `HttpException` from the suspend call.
     */
    @POST("gateway/v3/active/profiles/{user_id}/identity_documents")
    suspend fun confirmDocuments(
            @Path("user_id") userId: String,
            @Body identityDocumentRequest: IdentityDocumentRequest
    )

    /**
     * The user id is the only input. Path values are URL-encoded by default, so a "/" inside an id
     * is sent as %2F instead of adding another path segment.
     */
    @GET("gateway/v3/active/profiles/{user_id}/identity_document_recovery_reasons")
    suspend fun getAutoRecoveryIdentityReasons(
            @Path("user_id") userId: String
    ): AutoRecoveryIdentityVerificationReasonsDto

    /**
     * Posts under the images path, not under profiles like the neighbouring identity calls.
     * Nothing is read back, so completion without an exception is the only success signal.
     */
    @POST("gateway/v3/active/images/{user_id}/live_selfies")
    suspend fun confirmLiveSelfie(
            @Path("user_id") userId: String,
            @Body confirmLiveSelfieRequest: ConfirmLiveSelfieRequest
    )

    /**
     * The two coordinates travel in headers, not in the body. A null leaves that header out
     * entirely, and a value is sent through its string form, so 45.5 becomes "45.5".
     */
    @POST("gateway/v3/active/profiles/{user_id}/pictures")
    suspend fun acknowledgeImage(
            @Header("x-ralvivel-rlat") realLat: Double?,
            @Header("x-ralvivel-rlon") realLon: Double?,
            @Path("user_id") userId: String,
            @Body acknowledgeImageRequest: AcknowledgeImageRequest
    ): AcknowledgeImageResponse

    /**
     * Although the method is named edit, the verb is POST, and the whole `GuardianInfo` object is
     * serialized as the body instead of a partial patch.
     */
    @POST("gateway/v3/active/profiles/{user_id}/guardian_infos")
    suspend fun editGuardianInfo(
        @Path("user_id") userId: String,
        @Body editGuardianInfoRequest: GuardianInfo
    )

    /**
     * Worked example: userId "u1", reason "r1" and groupId "g7" produce GET
     * gateway/v3/active/uploads/u1/reasons/r1?group-id=g7. The query key uses a hyphen, unlike the
     * underscore keys elsewhere.
     */
    @GET("gateway/v3/active/uploads/{user_id}/reasons/{reason}")
    suspend fun getPreSignedUrl(
        @Path("user_id") userId: String,
        @Path("reason") reason: String,
        @Query("group-id") groupId: String
    ): PreSignedUrlResponse

    /**
     * Emits the Retrofit `Response` itself, so a 4xx or 5xx still arrives through `onNext` and the
     * subscriber must check `isSuccessful()`. Only transport or conversion failures reach
     * `onError`.
     */
    @POST("gateway/v3/active/profiles/{user_id}/addresses")
    fun setProfileAddressesOld(
            @Path("user_id") userId: String,
            @Body addressRequest: ProfileAddressRequest
    ): Observable<Response<Unit>>

    /**
     * Suspend counterpart of setProfileAddressesOld with the opposite error contract: here a
     * non-2xx status throws instead of being handed back.
     */
    @POST("gateway/v3/active/profiles/{user_id}/addresses")
    suspend fun setProfileAddresses(
        @Path("user_id") userId: String,
        @Body addressRequest: ProfileAddressRequest
    )

    /**
     * Observable form of setProfileFullNames. It sends the same POST and body, and error statuses
     * arrive inside the emitted `Response`.
     */
    @POST("gateway/v3/active/profiles/{user_id}/full_names")
    fun setProfileFullNamesOld(@Path("user_id") userId: String, @Body fullNamesRequest: ProfileFullNamesRequest): Observable<Response<Unit>>
    /**
     * Unlike most suspend calls here it returns `Response<Unit>`, so an HTTP error does not throw.
     * Callers must read `code()` or `isSuccessful()` to detect failure.
     */
    @POST("gateway/v3/active/profiles/{user_id}/full_names")
    suspend fun setProfileFullNames(@Path("user_id") userId: String, @Body fullNamesRequest: ProfileFullNamesRequest): Response<Unit>

    /**
     * The language default is the expression `LocaleUtils.getLanguageIso6391()`, evaluated on
     * every call, so a locale change between two calls is reflected in the next request.
     */
    @GET("gateway/v3/active/shops/{shop_id}")
    suspend fun getShopById(
            @Path("shop_id") shopId: String,
            @Query("language") language: String = LocaleUtils.getLanguageIso6391()
    ): StoreDto

    /**
     * Sends exactly the same request as getShopById and returns the same type. Any change to the
     * shop endpoint has to be made in both declarations.
     */
    @GET("gateway/v3/active/shops/{shop_id}")
    suspend fun getStore(
            @Path("shop_id") shopId: String,
            @Query("language") language: String = LocaleUtils.getLanguageIso6391()
    ): StoreDto


    /**
     * Takes no paging arguments, so it issues a bare GET and returns whatever single list the
     * server produces for it.
     */
    @GET("gateway/v3/active/charges")
    suspend fun getChargesCoroutines(): GenericListResponse<ChargeResponse>

    /**
     * Reads one charge by id. updateCharge PUTs to this same URL and returns the same
     * `ChargeResponse` type.
     */
    @GET("gateway/v3/active/charges/{charge_id}")
    suspend fun getCharge(
            @Path("charge_id") chargeId: String
    ): ChargeResponse

    /**
     * PUT sends the full `UpdateChargeRequest` as the body, and the server's resulting charge is
     * deserialized as the return value.
     */
    @PUT("gateway/v3/active/charges/{charge_id}")
    suspend fun updateCharge(
            @Path("charge_id") chargeId: String,
            @Body request: UpdateChargeRequest
    ): ChargeResponse

    /**
     * With all defaults every query is null and dropped, giving a bare GET
     * gateway/v3/active/services/me/current. `getServicesCoroutines(limit = 10)` yields
     * ...current?limit=10, and when several are set the keys follow declaration order.
     */
    @GET("gateway/v3/active/services/me/current")
    suspend fun getServicesCoroutines(
        @Query("current_country") country: String? = null,
        @Query("starting_after") startingAfter: String? = null,
        @Query("limit") limit: Int? = null,
    ): GenericListResponse<ServicesItemResponse>

    /**
     * Takes the same three optional filters as the current-services call but reads the others
     * collection. The next page is requested by passing a cursor back as startingAfter.
     */
    @GET("gateway/v3/active/services/me/others")
    suspend fun getServicesOthersCoroutines(
        @Query("current_country") country: String? = null,
        @Query("starting_after") startingAfter: String? = null,
        @Query("limit") limit: Int? = null,
    ): GenericListResponse<ServicesItemResponse>

    /**
     * Declared to return `Any`, so the converter decides what object the response body becomes,
     * and callers get no typed result to rely on.
     */
    @PUT("gateway/v3/active/profiles/{user_id}/account/top_up_balance")
    suspend fun setTopUpCoroutines(@Path("user_id") userId: String, @Body topUpRequest: TopUpRequest): Any

    /**
     * PATCH addresses one legal document through the consumer id and the document id in the path.
     * The returned `LegalDocumentToSign` is the same element type that getDocumentsToSign lists.
     */
    @PATCH("gateway/v3/active/profiles/{consumer_id}/legal_documents/{document_id}")
    suspend fun signDocument (
        @Path("consumer_id") consumerUid: String,
        @Path("document_id") documentId: String,
        @Body request: LegalDocumentSignRequest
    ): LegalDocumentToSign

    /**
     * Path arguments bind by annotation name, not position, so ibanId coming first still fills the
     * {iban_id} segment in .../{user_id}/ibans/{iban_id}/inbound_topup_codes. The verb is POST
     * despite the get prefix.
     */
    @POST("gateway/v3/active/profiles/{user_id}/ibans/{iban_id}/inbound_topup_codes")
    suspend fun getInboundBankTransferDetails(@Path("iban_id") ibanId: String, @Path("user_id") userId: String): MultiIbanResponse

    /**
     * Posts to the singular iban path and returns `ProfileIbanResponse`. setProfileIban posts the
     * same request type to the plural ibans path and returns `MultiIbanResponse`.
     */
    @POST("gateway/v3/active/profiles/{user_id}/iban")
    suspend fun setRegistrationIban(@Path("user_id") userId: String, @Body ibanRequest: ProfileIbanRequest): ProfileIbanResponse


    /**
     * No path or query values are sent, so the consent object is the entire request. The Unit
     * return means only a failure is observable, as an exception.
     */
    @POST("gateway/v3/active/contacts/consent_details")
    suspend fun grantConsentDetails(@Body consentDetails: ConsentDetails)

    /**
     * Three headers have call-time defaults: "V4", `DeviceData.OS_VERSION` and
     * `LocaleUtils.getLanguageIso6391()`. Callers normally pass nothing, and overriding one
     * argument changes only that header.
     */
    @GET("gateway/v3.2/active/profiles/me")
    suspend fun getProfileMe(
            @Header("x-ralvivel-required-actions-version") requiredActionsVersion: String = "V4",
            @Header("x-ralvivel-osv") osVersion: String = DeviceData.OS_VERSION,
            @Header("x-ralvivel-lang") language: String = LocaleUtils.getLanguageIso6391(),
    ): ProfileMeResponse

    @GET("gateway/v3.2/active/profiles/me")
    @Headers("x-ralvivel-os: Android" , "x-ralvivel-appv: 4.26.0")
    fun getProfileMeOld(
        @Header("x-ralvivel-required-actions-version") requiredActionsVersion: String = "V4",
        @Header("x-ralvivel-osv") osVersion: String = DeviceData.OS_VERSION,
        @Header("x-ralvivel-lang") language: String = LocaleUtils.getLanguageIso6391(),
    ): Observable<ProfileMeResponse>

    /**
     * transactionId is nullable in the signature, but Retrofit rejects a null path value with
     * `IllegalArgumentException` before any request is made, so callers must supply an id.
     */
    @PUT("gateway/v3/active/payments/{transaction_id}")
    suspend fun updatePaymentCoroutines(@Path("transaction_id") transactionId: String?,
                               @Body updatePaymentRequest: UpdatePaymentRequest): Transaction

    /**
     * PATCH on account/primary_wallet, with the path placeholder named uid. getPrimaryWallet reads
     * the same resource with GET and returns `PrimaryWalletResponse`.
     */
    @PATCH("gateway/v3/active/profiles/{uid}/account/primary_wallet")
    suspend fun updatePrimaryWallet(
            @Path("uid") id: String,
            @Body primaryWallet: PrimaryWalletRequest
    )

    /**
     * Creates a mandate for one IBAN. signMandate and getIbanMandates then address a single
     * mandate under the same ibans/{iban_id}/mandates path by adding a mandate_id segment.
     */
    @POST("gateway/v3/active/profiles/{id}/ibans/{iban_id}/mandates")
    suspend fun requestMandates(
            @Path("id") id: String,
            @Path("iban_id") ibanId: String,
            @Body request: MandatesRequestBody
    ): MandatesObject

    /**
     * All three path segments must refer to the same chain: the profile, one of its IBANs, and a
     * mandate of that IBAN. The signing data goes in the body.
     */
    @PATCH("gateway/v3/active/profiles/{id}/ibans/{iban_id}/mandates/{mandate_id}")
    suspend fun signMandate(
            @Path("id") id: String,
            @Path("iban_id") ibanId: String,
            @Path("mandate_id") mandateId: String,
            @Body request: SignMandatesRequest
    ): SignMandateResponse

    /**
     * Despite the plural name it reads one mandate by id, and it returns the same `MandatesObject`
     * type that requestMandates produces.
     */
    @GET("gateway/v3/active/profiles/{id}/ibans/{iban_id}/mandates/{mandate_id}")
    suspend fun getIbanMandates(
            @Path("id") id: String,
            @Path("iban_id") ibanId: String,
            @Path("mandate_id") mandateId: String
    ): MandatesObject

    /**
     * Paged listing of the profile's IBANs. limit caps the page and startingAfter carries the
     * cursor, and both default to null and are then omitted.
     */
    @GET("gateway/v3/active/profiles/{id}/ibans")
    suspend fun getMultiIban(
            @Path("id") id: String,
            @Query("limit") limit: Int? = null,
            @Query("starting_after") startingAfter: String? = null
    ): GenericListResponse<MultiIbanResponse>

    /**
     * Reads one entry of the list from getMultiIban. changeIban and deleteIban target this same
     * URL with PATCH and DELETE.
     */
    @GET("gateway/v3/active/profiles/{id}/ibans/{iban_id}")
    suspend fun getIban(
            @Path("id") id: String,
            @Path("iban_id") ibanId: String
    ): MultiIbanResponse

    /**
     * Partial update through PATCH with a `ChangeIbanRequestBody`. The server's updated view of
     * the IBAN comes back as `MultiIbanResponse`.
     */
    @PATCH("gateway/v3/active/profiles/{id}/ibans/{iban_id}")
    suspend fun changeIban(
            @Path("id") id: String,
            @Path("iban_id") ibanId: String,
            @Body request: ChangeIbanRequestBody
    ): MultiIbanResponse

    /**
     * Uses the singular iban path with an iban_code segment, not ibans/{iban_id}. Because it
     * returns `Response<Unit>`, an HTTP error is returned to the caller rather than thrown.
     */
    @POST("gateway/v3/active/profiles/{user_id}/iban/{iban_code}/send_bank_transfers")
    suspend fun sendBankTransfers(@Path("iban_code") iban: String,
                                  @Path("user_id") userId: String): Response<Unit>

    /**
     * `Response<Unit>` lets the caller inspect the status of the deletion, for example to tell 204
     * from 404, without catching exceptions.
     */
    @DELETE("gateway/v3/active/profiles/{id}/ibans/{iban_id}")
    suspend fun deleteIban(
            @Path("id") id: String,
            @Path("iban_id") ibanId: String
    ): Response<Unit>

    /**
     * Adds an IBAN to the profile's plural collection. The returned `MultiIbanResponse` is the
     * same type that getIban and getMultiIban yield.
     */
    @POST("gateway/v3/active/profiles/{user_id}/ibans")
    suspend fun setProfileIban(@Path("user_id") userId: String, @Body ibanRequest: ProfileIbanRequest): MultiIbanResponse

    @GET("gateway/v3/active/extra_cashbacks")
    suspend fun getExtraCashBackInfo(): ExtraCashBackInfo

    /**
     * groupName is required. Worked example: `getDocuments("g")` sends group_name=g plus language
     * set from LocaleUtils, and the null cursor and limit are dropped.
     */
    @GET("gateway/v3/active/documents")
    suspend fun getDocuments(
            @Query("group_name") groupName: String,
            @Query("language") language: String = LocaleUtils.getLanguageIso6391(),
            @Query("starting_after") startingAfter: String? = null,
            @Query("limit") limit: Int? = null
    ): GenericListResponse<DocumentResponse>

    /**
     * Observable twin of getDocuments, with the same defaults and query keys, delivered through
     * RxJava instead of a suspend call.
     */
    @GET("gateway/v3/active/documents")
    fun getDocumentsOld(
            @Query("group_name") groupName: String,
            @Query("language") language: String = LocaleUtils.getLanguageIso6391(),
            @Query("starting_after") startingAfter: String? = null,
            @Query("limit") limit: Int? = null
    ): Observable<GenericListResponse<DocumentResponse>>

    /**
     * Unlike most listings here, language has no default and must be passed, and the cursor goes
     * under the start_after key. limit is a non-null Int defaulting to 20, so a limit query is
     * always sent.
     */
    @GET("gateway/v3/active/profiles/{consumer_id}/legal_documents")
    suspend fun getDocumentsToSign (
        @Path("consumer_id") consumerUid: String,
        @Query("language") language: String,
        @Query("start_after") startingAfter: String? = null,
        @Query("limit") limit: Int = 20
        ): GenericListResponse<LegalDocumentToSign>

    /**
     * Observable form of the certificate renewal POST. It emits the parsed `CertificateResponse`,
     * and a non-2xx status arrives as `onError`.
     */
    @POST("gateway/v3/active/certificates")
    fun renewCertificates(
        @Body request: CertificateRequest
    ): Observable<CertificateResponse>

    /**
     * Suspend form of renewCertificates: the same body and endpoint, with the result returned
     * directly.
     */
    @POST("gateway/v3/active/certificates")
    suspend fun renewCertificatesCoroutines(
        @Body request: CertificateRequest
    ): CertificateResponse

    /**
     * The three paging arguments have no defaults and must be written out, even as null. Only
     * category defaults, and unlike getPayments no language header is sent.
     */
    @Deprecated("Use new coroutine version")
    @GET("gateway/v3.1/active/payments")
    fun getPaymentsOld(
            @Query("starting_after") startingAfter: String?,
            @Query("ending_before") endingBefore: String?,
            @Query("limit") limit: Int?,
            @Query("category") category: String? = null,
    ): Observable<GenericListResponse<Transaction>>

    /**
     * startingAfter and endingBefore are independent optional cursors for paging forward or
     * backward. The language travels in the x-ralvivel-lang header rather than as a query.
     */
    @Deprecated("use PaymentApiService instead")
    @GET("gateway/v3.1/active/payments")
    suspend fun getPayments(
        @Query("starting_after") startingAfter: String?,
        @Query("ending_before") endingBefore: String?,
        @Query("limit") limit: Int?,
        @Query("category") category: String? = null,
        @Header("x-ralvivel-lang") language: String = LocaleUtils.getLanguageIso6391(),
    ): GenericListResponse<Transaction>

    /**
     * Uses the v3.1 payments path, whereas getPaymentOld uses v3. Both deserialize into
     * `Transaction`, and this one also sends the language header.
     */
    @Deprecated("use PaymentApiService instead")
    @GET("gateway/v3.1/active/payments/{transaction_id}")
    suspend fun getPayment(
            @Path("transaction_id") transactionId: String,
            @Header("x-ralvivel-lang") language: String = LocaleUtils.getLanguageIso6391(),
    ): Transaction

    /**
     * Five optional headers accompany the body: two coordinate pairs and the QR code type. Each
     * null is left out, so a payment sent with all five null carries only the body and the
     * standard headers.
     */
    @POST("gateway/v3/active/payments")
    suspend fun sendPayment(
            @Header("x-ralvivel-lat") lat: Double?,
            @Header("x-ralvivel-lon") lon: Double?,
            @Header("x-ralvivel-rlat") realLat: Double?,
            @Header("x-ralvivel-rlon") realLon: Double?,
            @Header("x-ralvivel-qrcodetype") qrCodeType: String?,
            @Body paymentRequest: TransactionRequest
    ): Transaction

    /**
     * Carries the same four coordinate headers as sendPayment but no QR type header. The path sits
     * under services/me/pre_activation_payments.
     */
    @POST("gateway/v3/active/services/me/pre_activation_payments/payments")
    suspend fun sendPaymentNotRalvivelUser(
            @Header("x-ralvivel-lat") lat: Double?,
            @Header("x-ralvivel-lon") lon: Double?,
            @Header("x-ralvivel-rlat") realLat: Double?,
            @Header("x-ralvivel-rlon") realLon: Double?,
            @Body paymentNotRalvivelUserRequest: PaymentNotRalvivelUserRequest
    ): PaymentNotRalvivelUserResponse

    /**
     * Takes only the user id and sends no body. It addresses account/sign_mandate, not the
     * per-IBAN mandate paths that signMandate uses.
     */
    @POST("gateway/v3/active/profiles/{user_id}/account/sign_mandate")
    suspend fun signMandateOld (@Path("user_id") userId: String)

    /**
     * The verification code is a GET path segment and so is URL-encoded. The emitted `Response`
     * carries error statuses through `onNext`.
     */
    @GET("gateway/v3/active/profiles/{user_id}/verify_email/{code}")
    fun verifyEmailOld(
            @Path("user_id") userId: String,
            @Path("code") code: String
    ): Observable<Response<Unit>>

    /**
     * Suspend form of verifyEmailOld. Here a rejected code surfaces as a thrown `HttpException`
     * instead of an emitted response.
     */
    @GET("gateway/v3/active/profiles/{user_id}/verify_email/{code}")
    suspend fun verifyEmail(
            @Path("user_id") userId: String,
            @Path("code") code: String
    )

    /**
     * Same shape as verifyEmail but for phone numbers: a GET whose only visible outcome is success
     * or an exception.
     */
    @GET("gateway/v3/active/profiles/{user_id}/verify_phone_number/{code}")
    suspend fun verifyPhoneNumber(
            @Path("user_id") userId: String,
            @Path("code") code: String
    )

    /**
     * code and reason are mandatory query values. language defaults from LocaleUtils, as in the
     * shop and document calls.
     */
    @GET("gateway/v3/active/messages")
    suspend fun getMessages(@Query("code") code: String,
                    @Query("reason") reason: String,
                    @Query("language") language: String = LocaleUtils.getLanguageIso6391()
    ): GenericListResponse<MessageResponse>
    
    /**
     * Uses the v3 payments path, unlike the v3.1 path of getPayment, and sends no language header.
     */
    @Deprecated("Use new coroutine version")
    @GET("gateway/v3/active/payments/{transaction_id}")
    fun getPaymentOld(@Path("transaction_id") transactionId: String): Observable<Transaction>

    /**
     * Returns a `UrlResponse` instead of the receipt content. The path pins v3.0 explicitly.
     */
    @GET("gateway/v3.0/active/payments/{transaction_id}/receipt")
    suspend fun getPaymentReceiptUrl(
            @Path("transaction_id") transactionId: String
    ): UrlResponse

    /**
     * Observable form of feePreview with identical query keys. Each subscription issues a fresh
     * GET.
     */
    @GET("gateway/v3/active/fee_previews")
    fun feePreviewOld(
            @Query("service") service: String,
            @Query("amount") amount: Long,
            @Query("currency") currency: String
    ): Observable<FeePreviewsResponse>

    /**
     * All three queries are required. amount is a Long sent as its decimal string, so 1250 becomes
     * amount=1250.
     */
    @GET("gateway/v3/active/fee_previews")
    suspend fun feePreview(
            @Query("service") service: String,
            @Query("amount") amount: Long,
            @Query("currency") currency: String
    ): FeePreviewsResponse

    /**
     * uid defaults to the literal "me", so a call with no argument requests
     * .../profiles/me/communication_preferences. Passing an id targets that profile instead.
     */
    @GET("gateway/v3/active/profiles/{uid}/communication_preferences")
    suspend fun getCommunicationPreferences(
            @Path("uid") id: String = "me"
    ): CommunicationPreferences

    /**
     * PATCH sends the whole `CommunicationPreferences` object and returns the stored version.
     * Unlike the getter, the id has no default.
     */
    @PATCH("gateway/v3/active/profiles/{user_id}/communication_preferences")
    suspend fun updateCommunicationPreferences(
            @Path("user_id") userId: String,
            @Body preferences: CommunicationPreferences,
    ): CommunicationPreferences

    /**
     * The leading slash makes Retrofit resolve this path from the host root, discarding any path
     * the base URL has. Calls without the slash are appended to the base URL path.
     */
    @PATCH("/gateway/v3/active/profiles/{uid}/languages")
    suspend fun patchLanguage(
            @Path("uid") uid: String,
            @Body request: ProfileLanguageRequestDto
    )

    /**
     * Sends the same PATCH URL, body type and result type as acceptRequestCoroutines, so either
     * name produces an identical request.
     */
    @PATCH("gateway/v3.0/active/services/payment_requests/{uid}")
    suspend fun paymentRequestPatch(@Path("uid") uid: String,
                                    @Body request: PaymentRequestUpdateParam): PaymentRequestResponse

    /**
     * Creates a payment request from the body alone; no path or query values are involved.
     */
    @POST("gateway/v3.0/active/services/payment_requests")
    suspend fun sendRequestPayment(@Body request: PaymentRequestParam): PaymentRequestResponse

    /**
     * POST with no body. The request uid in the path is the only input, and the request comes back
     * as `PaymentRequestResponse`.
     */
    @POST("gateway/v3.0/active/services/payment_requests/remind/{uid}")
    suspend fun sendRequestReminder(@Path("uid") uid: String): PaymentRequestResponse

    /**
     * Reads one payment request by uid from the same base path that the patch and delete calls
     * use.
     */
    @GET("gateway/v3.0/active/services/payment_requests/{uid}")
    suspend fun getPaymentRequest(@Path("uid") uid: String): PaymentRequestResponse

    /**
     * status defaults to "PENDING", so a bare call filters on it. Passing null explicitly removes
     * the status query, and customerUid, the cursor and limit are also omitted when null.
     */
    @GET("gateway/v3.0/active/services/payment_requests")
    suspend fun getPaymentRequests(@Query("customer_uid") customerUid: String? = null,
                                 @Query("starting_after") startingAfter: String? = null,
                                 @Query("limit") limit: Int? = null,
                                 @Query("status") status: String? = "PENDING"): GenericListResponse<PaymentRequestResponse>

    /**
     * Any change to the payment_requests PATCH contract has to be mirrored in paymentRequestPatch,
     * which declares the same request.
     */
    @PATCH("gateway/v3.0/active/services/payment_requests/{uid}")
    suspend fun acceptRequestCoroutines(@Path("uid") uid: String,
                                        @Body request: PaymentRequestUpdateParam): PaymentRequestResponse

    /**
     * DELETE by uid with nothing returned. A null uid is refused by Retrofit before sending, as
     * with every path value.
     */
    @DELETE("gateway/v3.0/active/services/payment_requests/{uid}")
    suspend fun deletePaymentRequest(@Path("uid") uid: String?)

    /**
     * Looks up contacts by POSTing the request body, so the list travels in the body instead of
     * the URL.
     */
    @POST("gateway/v3/active/contacts")
    @Deprecated("use new coroutines version")
    fun getContactsByPhoneListOld(@Body contactRequest: ContactRequest): Observable<GenericListResponse<ContactResponse>>

    /**
     * Suspend twin of getContactsByPhoneListOld, sending the same POST and returning the parsed
     * list directly.
     */
    @POST("gateway/v3/active/contacts")
    suspend fun getContactsByPhoneList(
        @Body contactRequest: ContactRequest
    ): GenericListResponse<ContactResponse>

    /**
     * Resolves a QR identifier through entity_identifier_links and emits a single
     * `QrCodeReferenceResponse`.
     */
    @GET("gateway/v3/active/entity_identifier_links/{identifier}")
    fun getQrCodeReference(@Path("identifier") qrIdentifier: String
    ): Observable<QrCodeReferenceResponse>

    /**
     * Suspend version of getQrCodeReference, with the same GET.
     */
    @GET("gateway/v3/active/entity_identifier_links/{identifier}")
    suspend fun getQrCodeReferenceCoroutines(@Path("identifier") qrIdentifier: String
    ): QrCodeReferenceResponse

    /**
     * The placeholder name is consumer-id, with a hyphen. The annotation name must match the
     * braces in the URL exactly, or Retrofit fails when it parses the method on first use.
     */
    @GET("gateway/v3/active/services/{consumer-id}/consumer_loyalty_cards/loyalty_cards")
    suspend fun loyaltyGETCards(@Path("consumer-id") consumerUid: String,
                       @Query("starting_after") startingAfter: String? = null,
                       @Query("ending_before") endingBefore: String? = null,
                       @Query("limit") limit: Int? = null): GenericListResponse<LoyaltyCardsResponse>

    /**
     * Creates a loyalty card from `LoyaltyCardsRequestParam`. loyaltyPATCHCard reuses the same
     * body type for updates.
     */
    @POST("gateway/v3/active/services/{consumer-id}/consumer_loyalty_cards/loyalty_cards")
    suspend fun loyaltyPOSTCard(@Path("consumer-id") consumerUid: String,
                       @Body request: LoyaltyCardsRequestParam): LoyaltyCardsResponse

    /**
     * Reads one card, with both the consumer and the card identified by hyphenated placeholders.
     */
    @GET("gateway/v3/active/services/{consumer-id}/consumer_loyalty_cards/loyalty_cards/{card-id}")
    suspend fun loyaltyGETCard(@Path("consumer-id") consumerUid: String,
                      @Path("card-id") cardId: String): LoyaltyCardsResponse

    /**
     * PATCH with the same body type used to create a card, returning the updated card.
     */
    @PATCH("gateway/v3/active/services/{consumer-id}/consumer_loyalty_cards/loyalty_cards/{card-id}")
    suspend fun loyaltyPATCHCard(@Path("consumer-id") consumerUid: String,
                        @Path("card-id") cardId: String,
                        @Body request: LoyaltyCardsRequestParam): LoyaltyCardsResponse

    /**
     * Deletion uses v3.0 in its path, while the other loyalty card calls use v3.
     */
    @DELETE("gateway/v3.0/active/services/{consumer-id}/consumer_loyalty_cards/loyalty_cards/{card-id}")
    suspend fun deleteLoyaltyCard(@Path("consumer-id") consumerUid: String,
                          @Path("card-id") cardId: String)

    /**
     * The Long amount goes under the amount_unit key, not amount as in feePreview, and it is
     * required.
     */
    @GET("gateway/v3/active/discounts/{shop_id}")
    suspend fun getDiscountPreviewForStore(
        @Path("shop_id") storeId: String,
        @Query("amount_unit") amount: Long
    ): DiscountPreviewResponse


    /**
     * PUT to devices/me with no id argument. It returns a `DeviceInfoResponse`.
     */
    @PUT("gateway/v3/active/devices/me")
    suspend fun setDeviceInfoCoroutines(@Body deviceInfoRequest: DeviceInfoRequest): DeviceInfoResponse

    /**
     * Answers one survey question with PUT and emits the whole `SurveyDto`, the same type that
     * getSurvey returns.
     */
    @PUT("gateway/v3/active/surveys/{surveyId}/questions/{questionId}/answers")
    fun putSurveyAnswer(
            @Path("surveyId") surveyId: String,
            @Path("questionId") questionId: String,
            @Body requestBody: SurveyAnswerDto
    ):Observable<SurveyDto>

    /**
     * Fetches a survey selected only by the required reason query.
     */
    @GET("gateway/v3/active/surveys")
    suspend fun getSurvey(
            @Query("reason") reason: String
    ):SurveyDto



    /**
     * GET outside the gateway prefix. The `Response` wrapper lets the caller read the status code
     * even when the request fails.
     */
    @GET("wally-services/protocol/tests/signature")
    fun testSignature() : Observable<Response<Unit>>

    /**
     * Returns `Response<Unit>`, so the caller checks the status itself. sendSupportOld posts the
     * same body to the same path.
     */
    @POST("gateway/v3/support/messages")
    suspend fun sendSupport(@Body request: SupportActiveRequest): Response<Unit>

    /**
     * Observable twin of sendSupport, emitting the raw response.
     */
    @POST("gateway/v3/support/messages")
    fun sendSupportOld(@Body request: SupportActiveRequest): Observable<Response<Unit>>



    /**
     * Reads a CGM campaign by uid. The matches calls below hang off the same path.
     */
    @GET("gateway/v3/active/cgm/{uid}")
    suspend fun getCgmData(
        @Path("uid") id: String
    ): CgmCampaignResponse

    /**
     * Paged list of matches for a campaign, with the optional cursor and limit dropped when null.
     */
    @GET("gateway/v3/active/cgm/{uid}/matches")
    suspend fun getCgmDataMatches(
        @Path("uid") id: String,
        @Query("starting_after") startingAfter: String? = null,
        @Query("limit") limit: Int? = null
    ): GenericListResponse<MatchingStore>

    /**
     * The storeId argument fills the {matchId} segment, so the value passed is placed in
     * matches/{matchId}.
     */
    @GET("gateway/v3/active/cgm/{uid}/matches/{matchId}")
    suspend fun getCgmDetailMatch(
        @Path("uid") id: String,
        @Path("matchId") storeId: String,
    ): MatchingStore


    /**
     * Paged list of a shop's social entries.
     */
    @GET("gateway/v3/active/shops/{shop_id}/socials")
    suspend fun getSocials(
            @Path("shop_id") shopId: String,
            @Query("starting_after") startingAfter: String? = null,
            @Query("limit") limit: Int? = null
    ): GenericListResponse<StoreSocialDto>

    /**
     * Paged list of a shop's contacts.
     */
    @GET("gateway/v3/active/shops/{shop_id}/contacts")
    suspend fun getContacts(
            @Path("shop_id") shopId: String,
            @Query("starting_after") startingAfter: String? = null,
            @Query("limit") limit: Int? = null
    ): GenericListResponse<StoreContactDto>

    /**
     * Returns a `StoreSocialDto` list, the same element type as getSocials, with identical paging
     * arguments.
     */
    @GET("gateway/v3/active/shops/{shop_id}/external_links")
    suspend fun getExternalLinks(
        @Path("shop_id") shopId: String,
        @Query("starting_after") startingAfter: String? = null,
        @Query("limit") limit: Int? = null
    ): GenericListResponse<StoreSocialDto>

    /**
     * Returns a bare `List` rather than `GenericListResponse` and takes no arguments, so no paging
     * is involved.
     */
    @GET("gateway/v3.1/active/mobile_credits/topups")
    suspend fun getMobileTopUpBrands(): List<MobileBrandResponse>

    /**
     * Paged list of the profile's required actions. getProfileMe selects their version through a
     * header.
     */
    @GET("gateway/v3/active/profiles/{consumer_id}/required_actions")
    suspend fun getRequiredActions(
        @Path("consumer_id") userId: String,
        @Query("starting_after") startingAfter: String? = null,
        @Query("limit") limit: Int? = null
    ): RequiredActionResponse

    /**
     * key selects which required action is changed, and the body is a `SkipRequiredActionRequest`.
     */
    @PATCH("gateway/v3/active/profiles/{consumer_id}/required_actions/{key}")
    suspend fun patchRequiredActions(
        @Path("consumer_id") userId: String,
        @Path("key") key: String,
        @Body request: SkipRequiredActionRequest
    ): SkipRequiredActionResponse

    /**
     * The email is a path segment of a GET. Path encoding turns a "/" in it into %2F instead of
     * splitting the URL.
     */
    @GET("gateway/v3/active/profiles/{user_id}/resend_email/{email}")
    fun resendProfileEmail(@Path("user_id") userId: String,
                                    @Path("email") email: String
    ): Observable<Unit>

    /**
     * Emits Unit, so a non-2xx status arrives as `onError`, unlike the `Response`-wrapped Old
     * calls.
     */
    @POST("gateway/v3/active/profiles/{user_id}/emails")
    fun changeEmailOld(
            @Path("user_id") userId: String,
            @Body changeEmailRequest: ChangeEmailRequest): Observable<Unit>

    /**
     * Suspend form of changeEmailOld. It returns nothing and throws on an HTTP error.
     */
    @POST("gateway/v3/active/profiles/{user_id}/emails")
    suspend fun changeEmail(
            @Path("user_id") userId: String,
            @Body changeEmailRequest: ChangeEmailRequest)

    /**
     * POSTs the new phone data to phone_numbers. verifyPhoneNumber later confirms a code for the
     * profile.
     */
    @POST("gateway/v3/active/profiles/{user_id}/phone_numbers")
    suspend fun changePhoneNumber(
            @Path("user_id") userId: String,
            @Body changePhoneRequest: ChangePhoneRequest)

    /**
     * Lives under gateway/v3/pin, outside the active prefix. The access key is a path segment and
     * therefore appears in the request URL.
     */
    @POST("gateway/v3/pin/change/{accessKey}")
    suspend fun changePin(
            @Path("accessKey") accessKey: String,
            @Body changePinRequest: ChangePinRequest)

    /**
     * Looks up bank data for an IBAN given directly in the path, with no user id involved.
     */
    @GET("gateway/v3/active/banks/iban/{iban}")
    suspend fun verifyIban(@Path("iban") iban: String): ProfileIbanResponse

    /**
     * Observable twin of verifyIban, sending the same GET.
     */
    @GET("gateway/v3/active/banks/iban/{iban}")
    fun verifyIbanOld(@Path("iban") iban: String): Observable<ProfileIbanResponse>

    /**
     * Shares its name with the bank lookup above. Kotlin picks this overload when it is called
     * with a user id and a `VerifyIbanRequest`, and it sends a PUT to account/verify_iban.
     */
    @PUT("gateway/v3/active/profiles/{user_id}/account/verify_iban")
    fun verifyIbanOld(
            @Path("user_id") userId: String,
            @Body verifyIbanRequest: VerifyIbanRequest
    ): Observable<Unit>

    /**
     * The same PUT as the second verifyIbanOld overload, but as a suspend call that returns
     * `ProfileIbanResponse` instead of Unit.
     */
    @PUT("gateway/v3/active/profiles/{user_id}/account/verify_iban")
    suspend fun verifyMoneyTransfer(
        @Path("user_id") userId: String,
        @Body verifyIbanRequest: VerifyIbanRequest
    ): ProfileIbanResponse

    /**
     * POSTs an operation for one pending verification. It returns `Response<Unit>`, so a failed
     * status does not throw.
     */
    @POST("gateway/v3/active/profiles/{id}/ibans/{iban_id}/pending_verifications/{verification_id}/operations")
    suspend fun postPendingVerifications(
            @Path("id") id: String,
            @Path("iban_id") ibanId: String,
            @Path("verification_id") verificationId: String,
            @Body request: PostPendingVerificationsRequest
    ): Response<Unit>

    /**
     * Same URL and verb as postPendingVerifications. Only the body type differs, so the serialized
     * payload decides which operation the server receives.
     */
    @POST("gateway/v3/active/profiles/{id}/ibans/{iban_id}/pending_verifications/{verification_id}/operations")
    suspend fun resendBankTransfers(
            @Path("id") userId: String,
            @Path("iban_id") ibanId: String,
            @Path("verification_id") verificationId: String,
            @Body payload: ReSendVerificationRequest
    ): Response<Unit>

    /**
     * GET counterpart of updatePrimaryWallet on the same path.
     */
    @GET("gateway/v3/active/profiles/{uid}/account/primary_wallet")
    suspend fun getPrimaryWallet(@Path("uid") userId: String): PrimaryWalletResponse

    /**
     * Posts birth details and returns a typed `ProfileBirthDetailsResponse`, unlike the address
     * and name setters, which return nothing.
     */
    @POST("gateway/v3/active/profiles/{user_id}/birth_details")
    suspend fun setProfileBirthDetails(
            @Path("user_id") userId: String,
            @Body profileBirthDetailsRequest: ProfileBirthDetailsRequest
    ): ProfileBirthDetailsResponse

    /**
     * Observable form of the tax code POST, emitting the parsed response once.
     */
    @POST("gateway/v3/active/profiles/{user_id}/tax_codes")
    fun setProfileTaxCodes(
            @Path("user_id") userId: String,
            @Body taxCodeRequest: ProfileTaxCodeRequest
    ): Observable<ProfileTaxCodeResponse>

    /**
     * Suspend twin of setProfileTaxCodes with the same body and path.
     */
    @POST("gateway/v3/active/profiles/{user_id}/tax_codes")
    suspend fun setProfileTaxCodesCoroutines(
            @Path("user_id") userId: String,
            @Body taxCodeRequest: ProfileTaxCodeRequest
    ): ProfileTaxCodeResponse

    /**
     * The Boolean header is sent as "true" or "false". It is always present because the parameter
     * is non-null.
     */
    @PUT("gateway/v3.1/active/services/me/employer/pairings")
    suspend fun setPairing(@Header("x-ralvivel-skip-employee-tax-code-validation") skipValidation: Boolean,
                           @Body pairingRequest: MvPairingRequest)

    /**
     * Paged list of meal vouchers, with both paging arguments optional.
     */
    @GET("gateway/v3.1/active/services/me/meal_voucher/vouchers")
    suspend fun getVouchers(@Query("starting_after") startingAfter: String? = null,
                    @Query("limit") limit: Int? = null): GenericListResponse<Voucher>

    /**
     * Adds a comment to a transaction and returns the created `Comment`.
     */
    @POST("gateway/v3/active/payments/{transaction_id}/comments")
    suspend fun addPaymentComment(@Path("transaction_id") transactionId: String,
                          @Body commentRequest: CommentRequest) : Comment


    /**
     * pagopaNewRequestCoroutines, pagopaNewRequestManualCorotuines and
     * pagopaNewRequestBarcodeCoroutines send the same POST with the same body and result and
     * differ only in name, so an endpoint change must be made in all three.
     */
    @POST("gateway/v3/active/pagopa/payments/sessions/{sessionUid}/requests")
    suspend fun pagopaNewRequestCoroutines(@Path("sessionUid") sessionUid: String,
                      @Body request: PagopaNewRequest): PagopaNewResponse

    @POST("gateway/v3/active/pagopa/payments/sessions/{sessionUid}/requests")
    suspend fun pagopaNewRequestManualCorotuines(@Path("sessionUid") sessionUid: String,
                                                @Body request: PagopaNewRequest): PagopaNewResponse

    @POST("gateway/v3/active/pagopa/payments/sessions/{sessionUid}/requests")
    suspend fun pagopaNewRequestBarcodeCoroutines(@Path("sessionUid") sessionUid: String,
                                         @Body request: PagopaNewRequest): PagopaNewResponse

    /**
     * PATCH on the session, with the response read as `Transaction`.
     */
    @PATCH("gateway/v3/active/pagopa/payments/sessions/{sessionUid}")
    suspend fun pagopaSetSessionStateNew(@Path("sessionUid") sessionUid: String,
                         @Body request: PagopaSessionPatchRequest): Transaction

    /**
     * The same PATCH as pagopaSetSessionStateNew, but the response is read as
     * `PagopaSessionResponse`. The converter maps the server body into whichever type the chosen
     * method declares.
     */
    @PATCH("gateway/v3/active/pagopa/payments/sessions/{sessionUid}")
    suspend fun pagopaSetSessionStateCoroutines(@Path("sessionUid") sessionUid: String,
                                @Body request: PagopaSessionPatchRequest): PagopaSessionResponse

    /**
     * Posts a mobile top-up and returns the resulting `Transaction`.
     */
    @POST("gateway/v3/active/mobile_credits/payments")
    suspend fun sendMobileTopUp(@Body mobileTopUpSendRequest: MobileTopUpSendRequest): Transaction

    /**
     * Recurring top-up settings live under v3.1, and this listing pages with limit and
     * starting_after.
     */
    @GET("gateway/v3.1/active/mobile_credits/recurring_topup_settings")
    suspend fun getMobileRecurringTopUp(
            @Query("limit") limit: Int? = null,
            @Query("starting_after") startingAfter: String? = null
    ): GenericListResponse<MobileRecurringTopUp>

    /**
     * Deletes one recurring setting by id and returns nothing.
     */
    @DELETE("gateway/v3.1/active/mobile_credits/recurring_topup_settings/{recurring_topup_setting_id}")
    suspend fun deleteMobileRecurringTopUp(@Path("recurring_topup_setting_id") id: String)

    /**
     * PATCH with a frequency body. changeStatusMobileRecurringTopUp uses the same URL with a
     * status body.
     */
    @PATCH("gateway/v3.1/active/mobile_credits/recurring_topup_settings/{recurring_topup_setting_id}")
    suspend fun updateMobileRecurringTopUp(
            @Path("recurring_topup_setting_id") id: String,
            @Body frequency: FrequencyRecurringTopUpPatchRequest
    )

    /**
     * Shares the PATCH URL with updateMobileRecurringTopUp. The body type decides whether the
     * frequency or the status is changed.
     */
    @PATCH("gateway/v3.1/active/mobile_credits/recurring_topup_settings/{recurring_topup_setting_id}")
    suspend fun changeStatusMobileRecurringTopUp(
            @Path("recurring_topup_setting_id") id: String,
            @Body request: MobileTopUpRecurringStatusRequest
    )

    /**
     * Creates a recurring setting from the body and returns nothing, so a caller that needs the
     * new id has to list the settings again.
     */
    @POST("gateway/v3.1/active/mobile_credits/recurring_topup_settings")
    suspend fun createMobileRecurringTopUp(@Body request: MobileTopUpRecurringSendRequest)

    /**
     * POST with no body and a root-relative path. The consumer id is the only input, and
     * `HOTPKeysDto` is returned.
     */
    @POST("/gateway/v3/active/hotp/{consumer_id}/keys")
    suspend fun postHOTPKeys(
            @Path("consumer_id") consumerId: String
    ): HOTPKeysDto

    /**
     * Fire-and-forget POST of app events. The Unit result means only failure is visible.
     */
    @POST("/gateway/v3/active/app_events")
    suspend fun postAppEvents(@Body request: AppEventsRequestDto)

    /**
     * Posts a review for a shop and returns nothing.
     */
    @POST("gateway/v3/active/shops/{shop_id}/reviews")
    suspend fun sendShopReview(@Path("shop_id") shopId: String,
                              @Body request: StoreReviewRequestDto)

    /**
     * requesterId is optional and omitted when null. `GroupCollectionDto` serves as both request
     * body and response.
     */
    @POST("/gateway/v3/active/services/group_collections")
    suspend fun createGroupCollection(
        @Query("requester_id") requesterId: String? = null,
        @Body request: GroupCollectionDto
    ): GroupCollectionDto

    /**
     * Reads one group collection by uid, with no requester id sent.
     */
    @GET("/gateway/v3/active/services/group_collections/{uid}")
    suspend fun getGroupCollection(
        @Path("uid") groupCollectionId: String
    ): GroupCollectionDto

    /**
     * Every filter is optional. archived is sent as "true" or "false", role goes through
     * Retrofit's string conversion, and any null filter is left out.
     */
    @GET("/gateway/v3/active/services/group_collections")
    suspend fun getGroupCollections(
        @Query("requester_id") requesterId: String? = null,
        @Query("role") role: GroupCollectionRole? = null,
        @Query("archived") archived: Boolean? = null,
        @Query("starting_after") startingAfter: String? = null,
        @Query("ending_before") endingBefore: String? = null,
        @Query("limit") limit: Int? = null
    ): GenericListResponse<GroupCollectionDto>

    /**
     * requester_id has no default here, but a null value is still dropped from the URL.
     */
    @PATCH("/gateway/v3/active/services/group_collections/{id}")
    suspend fun updateGroupCollection(
        @Path("id") fundId: String,
        @Query("requester_id") userId: String?,
        @Body fund: GroupCollectionDto
    ): GroupCollectionDto

    /**
     * Despite its name, transactionId fills the group collection {uid} segment. consumerUid is
     * sent as the required requester_id query.
     */
    @GET("/gateway/v3/active/services/group_collections/{uid}/transactions")
    suspend fun getTransactionInGroupCollection(
        @Path("uid") transactionId: String,
        @Query("requester_id") consumerUid: String,
        @Query("starting_after") startingAfter: String? = null,
        @Query("ending_before") endingBefore: String? = null,
        @Query("limit") limit: Int? = null
    ): GenericListResponse<GroupCollectionTransactionDto>

    /**
     * `getStoreDenominations("s1")` requests /gateway/v3/active/shops/s1/denominations?limit=20,
     * because limit is non-null and the cursor is sent as start_after only when given.
     */
    @GET("/gateway/v3/active/shops/{id}/denominations")
    suspend fun getStoreDenominations(
            @Path("id") storeId: String,
            @Query("start_after") startingAfter: String? = null,
            @Query("limit") limit: Int = 20
    ): GenericListResponse<GenericValueDenominationDto>


    /**
     * Uses v3.2, while the other gift card calls use v3. country defaults to "it", but it precedes
     * parameters without defaults, so callers must use named arguments to rely on that default.
     */
    @GET("/gateway/v3.2/active/services/me/{current_country}/gift_cards/brands")
    suspend fun giftCards(
            @Path("current_country") country: String = "it",
            @Query("service_type") type: String?,
            @Query("starting_after") startingAfter: String?,
            @Query("limit") limit: Int?
    ): GenericListResponse<GiftCardBrand>

    /**
     * type, startingAfter and limit are all non-null, so every request carries service_type,
     * starting_after and limit.
     */
    @GET("/gateway/v3/active/services/me/{current_country}/gift_cards/topups")
    suspend fun giftCardPurchases(
            @Path("current_country") country: String = "it",
            @Query("service_type") type: String,
            @Query("starting_after") startingAfter: String,
            @Query("limit") limit: Int
    ): GenericListResponse<GiftCardPurchase>

    /**
     * Reads one brand. The {current_country} segment defaults to "it".
     */
    @GET("/gateway/v3/active/services/me/{current_country}/gift_cards/brands/{brand_id}")
    suspend fun giftCardBrands(
            @Path("current_country") country: String = "it",
            @Path("brand_id") brandId: String
    ): GiftCardBrand

    /**
     * Lists the sub brands of a brand as `GiftCardBrand` entries, without paging arguments.
     */
    @GET("/gateway/v3/active/services/me/{current_country}/gift_cards/brands/{brand_id}/sub_brands")
    suspend fun getSubBrands(
            @Path("current_country") country: String = "it",
            @Path("brand_id") brandId: String
    ): GenericListResponse<GiftCardBrand>

    /**
     * Lists the purchasable denominations of a brand, using the same DTO as the store
     * denominations.
     */
    @GET("/gateway/v3/active/services/me/{current_country}/gift_cards/brands/{brand_id}/denominations")
    suspend fun giftCardsBrandDenominations(
            @Path("current_country") country: String = "it",
            @Path("brand_id") brandId: String
    ): GenericListResponse<GenericValueDenominationDto>

    /**
     * The placeholders here are camelCase (currentCountry, purchaseId), unlike the snake_case ones
     * in the calls above, and each annotation must match its own URL.
     */
    @GET("/gateway/v3/active/services/me/{currentCountry}/gift_cards/topups/{purchaseId}")
    suspend fun getGiftCardPurchase(
            @Path("currentCountry") country: String = "it",
            @Path("purchaseId") purchaseId: String
    ): GiftCardPurchase

    /**
     * Creates a gift card purchase and returns it as `GiftCardPurchase`, the type that
     * getGiftCardPurchase reads.
     */
    @POST("/gateway/v3/active/services/me/{currentCountry}/gift_cards/topups")
    suspend fun paymentGiftCard(
            @Path("currentCountry") country: String = "it",
            @Body request: PaymentGiftCardRequest
    ): GiftCardPurchase

    /**
     * PATCH on one purchase with a redeemed-state body, returning the updated purchase.
     */
    @PATCH("/gateway/v3/active/services/me/{currentCountry}/gift_cards/topups/{purchaseId}")
    suspend fun patchGiftCardPurchase(
            @Path("currentCountry") country: String = "it",
            @Path("purchaseId") purchaseId: String,
            @Body paymentGiftCardPurchaseRedeemed: PaymentGiftCardPurchaseRedeemed
    ):  GiftCardPurchase

    /**
     * The guardian's uid comes first and the underage's uid second, both in the path. No body is
     * sent.
     */
    @POST("gateway/v3/active/profiles/{uid}/underages/{consumer_uid}/reject")
    suspend fun rejectTCDocumentsForGuardian(@Path("uid") userId: String,
                                     @Path("consumer_uid") underageId: String)

    /**
     * POST with only the underage's uid and no body.
     */
    @POST("gateway/v3/active/profiles/{uid}/underage_sign_terms_conditions")
    suspend fun underageBecomeAdultSignDocuments(@Path("uid") underageId: String)

    /**
     * Reads the documents the guardian has to sign. signTCDocumentsForGuardian then signs one of
     * them by document_sign_id.
     */
    @GET("gateway/v3/active/profiles/{uid}/guardian_document_signs")
    suspend fun getTCDocumentsForGuardian(@Path("uid") userId: String): GuardianDocumentSignResponse

    /**
     * Signs one guardian document, with the signing details in the body and nothing returned.
     */
    @POST("gateway/v3/active/profiles/{uid}/guardian_document_signs/{document_sign_id}/sign")
    suspend fun signTCDocumentsForGuardian(@Path("uid") userId: String,
                                   @Path("document_sign_id") documentId: String,
                                   @Body signingDetails: SigningDetails)

    /**
     * Observable GET filtered by the required action query.
     */
    @GET("gateway/v3.0/active/file_inquiries")
    fun getFileInquiries(@Query("action") action: String): Observable<FileInquiriesResponse>

    /**
     * Posts an answer for one inquiry uid and emits Unit, so a non-2xx status arrives as
     * `onError`.
     */
    @POST("gateway/v3.0/active/file_inquiries/{uid}")
    fun sendFileInquiries(@Path("uid") uid: String,
                          @Body request: FileInquiriesRequestParam): Observable<Unit>


    /**
     * Observable twin of postalSlipSessionsPost.
     */
    @POST("gateway/v3/active/services/postal_slips/sessions")
    @Deprecated("Use new coroutine version")
    fun postalSlipSessionsPostOld(@Body request: PostalSlipSessionRequest): Observable<PostalSlipSessionResponse>

    /**
     * Opens a postal slip session and returns it, with the body as the only input.
     */
    @POST("gateway/v3/active/services/postal_slips/sessions")
    suspend fun postalSlipSessionsPost(@Body request: PostalSlipSessionRequest) : PostalSlipSessionResponse

    /**
     * Observable twin of postalSlipSessionsPatch, sending the same PATCH.
     */
    @PATCH("gateway/v3/active/services/postal_slips/sessions/{session_uid}")
    @Deprecated("Use new coroutine version", ReplaceWith("postalSlipSessionsPatchObservable"))
    fun postalSlipSessionsPatchObservable(@Path("session_uid") sessionUid: String,
                                    @Body request: PostalSlipSessionPatchRequest): Observable<PostalSlipSessionResponse>

    /**
     * Updates a session identified by session_uid and returns the session.
     */
    @PATCH("gateway/v3/active/services/postal_slips/sessions/{session_uid}")
    suspend fun postalSlipSessionsPatch(@Path("session_uid") sessionUid: String,
                                    @Body request: PostalSlipSessionPatchRequest): PostalSlipSessionResponse

    /**
     * Looks up a beneficiary by the cc path segment and emits it once.
     */
    @GET("gateway/v3/active/services/postal_slips/beneficiaries/{cc}")
    fun postalSlipBeneficiary(@Path("cc") cc: String): Observable<PostalSlipBeneficiaryResponse>

    /**
     * Suspend twin of postalSlipBeneficiary.
     */
    @GET("gateway/v3/active/services/postal_slips/beneficiaries/{cc}")
    suspend fun postalSlipBeneficiaryCoroutines(@Path("cc") cc: String): PostalSlipBeneficiaryResponse

    /**
     * Looks up a beneficiary from a barcode. A "/" in the barcode is sent encoded as %2F.
     */
    @GET("gateway/v3/active/services/postal_slips/barcodes/{barcode}")
    fun postalSlipBeneficiaryBarcode(@Path("barcode") barcode: String): Observable<PostalSlipBeneficiaryBarcodeResponse>

    /**
     * Suspend twin of postalSlipBeneficiaryBarcode.
     */
    @GET("gateway/v3/active/services/postal_slips/barcodes/{barcode}")
    suspend fun postalSlipBeneficiaryBarcodeCoroutines(@Path("barcode") barcode: String): PostalSlipBeneficiaryBarcodeResponse

    /**
     * Observable GET with cc sent as a query, unlike the postal slip beneficiary calls, which put
     * cc in the path.
     */
    @GET("gateway/v3/active/services/red_envelopes/profile")
    fun redEnvelopeProfile(@Query("cc") cc: String): Observable<RedEnvelopeProfileResponse>

    /**
     * redEnvelopeEditCoroutines and redEnvelopePatchCoroutines send the same PATCH with the same
     * body and result type.
     */
    @PATCH("gateway/v3/active/services/red_envelopes/{uid}")
    suspend fun redEnvelopeEditCoroutines(
        @Path("uid") uid: String,
        @Body redEnvelopePatchRequest: RedEnvelopePatchRequest) :
            RedEnvelopeResponse

    /**
     * The idempotent token is required and travels in the query string, not in a header or body.
     */
    @DELETE("gateway/v3/active/services/red_envelopes/{uid}")
    suspend fun redEnvelopeDeleteCoroutines(@Path("uid") uid: String, @Query("idempotent_token") idempotentToken: String)

    /**
     * Reads one red envelope by uid.
     */
    @GET("gateway/v3/active/services/red_envelopes/{uid}")
    suspend fun redEnvelopeGetDetailCoroutines(@Path("uid") uid: String
    ): RedEnvelopeResponse


    /**
     * Creates a red envelope from the body and returns it.
     */
    @POST("gateway/v3/active/services/red_envelopes")
    suspend fun redEnvelopePost(@Body request: RedEnvelopeNewRequest): RedEnvelopeResponse

    @PATCH("gateway/v3/active/services/red_envelopes/{uid}")
    suspend fun redEnvelopePatchCoroutines(@Path("uid") uid: String,
                                   @Body request: RedEnvelopePatchRequest
    ): RedEnvelopeResponse



    /**
     * Paged listing with an optional direction filter, and each null query is dropped.
     */
    @GET("gateway/v3/active/services/red_envelopes")
    suspend fun getRedEnvelopes(@Query("starting_after") startingAfter: String? = null,
                        @Query("ending_before") endingBefore: String? = null,
                        @Query("limit") limit: Int? = null,
                        @Query("direction") direction: String? = null): GenericListResponse<RedEnvelopeResponse>


    /**
     * Lists donations without any paging or filter arguments.
     */
    @GET("gateway/v3/active/services/donations")
    suspend fun getDonationsCoroutines(): GenericListResponse<DonationResponse>

    /**
     * Reads one donation by id.
     */
    @GET("gateway/v3/active/services/donations/{donation_id}")
    suspend fun donationCoroutines(@Path("donation_id") donationId: String): DonationResponse

    /**
     * Creates a postal slip client. The Observable emits the created client once.
     */
    @POST("gateway/v3/active/services/postal_slips/clients")
    fun postalSlipClientPost(@Body request: PostalSlipClientRequest): Observable<PostalSlipClientResponse>

    /**
     * Observable paged listing of postal slip clients, with all three paging arguments optional.
     */
    @GET("gateway/v3/active/services/postal_slips/clients")
    fun postalSlipClientGet(@Query("starting_after") startingAfter: String? = null,
                                            @Query("ending_before") endingBefore: String? = null,
                                            @Query("limit") limit: Int? = null): Observable<GenericListResponse<PostalSlipClientResponse>>

    /**
     * PATCH reuses the creation body type, `PostalSlipClientRequest`.
     */
    @PATCH("gateway/v3/active/services/postal_slips/clients/{client_uid}")
    fun postalSlipClientPatch(@Path("client_uid") clientUid: String,
                              @Body request: PostalSlipClientRequest): Observable<PostalSlipClientResponse>

    /**
     * Emits Unit on success, and a non-2xx status arrives as `onError`.
     */
    @DELETE("gateway/v3/active/services/postal_slips/clients/{client_uid}")
    fun postalSlipClientDelete(@Path("client_uid") clientUid: String): Observable<Unit>

    /**
     * CONSUMER is a fixed path segment in the annotation, not a placeholder, so no argument can
     * change it.
     */
    @POST("gateway/v3/active/processes/CONSUMER/actions")
    fun setProcessAction(
            @Body processActionRequest: ProcessActionRequest
    ): Observable<Unit>

    //PROMO SIGNUP
    @GET("gateway/v3/active/promo")
    suspend fun promoCoroutines(): PromoResponse


    /**
     * Paged promo matches from v3.2, with forward and backward cursors.
     */
    @GET("gateway/v3.2/active/promo_matches")
    suspend fun getPromoMatches(
        @Query("starting_after") startingAfter: String? = null,
        @Query("ending_before") endingBefore: String? = null,
        @Query("limit") limit: Int? = null,
    ): GenericListResponse<PromoMatchResponse>

    /**
     * Registers a promo signup for the user and returns the signup result.
     */
    @POST("gateway/v3/active/profiles/{user_id}/promos")
    suspend fun addPromoSignup(
        @Path("user_id") userId: String,
        @Body promoSignupRequest: PromoSignupRequest
    ): PromoSignupResponse


    /**
     * Suspend delete of a saving plan. savingDeletePlanOld sends the same DELETE through RxJava.
     */
    @DELETE("gateway/v3/active/saving/saving_plans/{plan_id}")
    suspend fun savingDeletePlan(@Path("plan_id") planId: String)

    /**
     * Observable twin of savingDeletePlan.
     */
    @DELETE("gateway/v3/active/saving/saving_plans/{plan_id}")
    fun savingDeletePlanOld(@Path("plan_id") planId: String): Observable<Unit>

    /**
     * Observable read of a plan. The suspend savingGetPlanCoroutines below sends the same GET.
     */
    @GET("gateway/v3/active/saving/saving_plans/{plan_id}")
    fun savingGetPlan(@Path("plan_id") planId: String): Observable<SavingPlanResponse>

    /**
     * Suspend read of a saving plan by id.
     */
    @GET("gateway/v3/active/saving/saving_plans/{plan_id}")
    suspend fun savingGetPlanCoroutines(@Path("plan_id") planId: String): SavingPlanResponse

    /**
     * Reads one transaction of a plan by both ids.
     */
    @GET("gateway/v3/active/saving/saving_plans/{plan_id}/transactions/{transaction_id}")
    fun savingGetPlanTransaction(@Path("plan_id") planId: String,
                                 @Path("transaction_id") transactionId: String): Observable<SavingTransactionResponse>

    /**
     * type defaults to "SAVING", while the Old twin below sends no type query at all, so the two
     * requests differ even with identical paging arguments.
     */
    @GET("gateway/v3/active/saving/saving_plans/{plan_id}/transactions")
    suspend fun savingGetPlanTransactions(@Path("plan_id") planId: String,
                                  @Query("type") type: String? = "SAVING",
                                  @Query("starting_after") startingAfter: String? = null,
                                  @Query("ending_before") endingBefore: String? = null,
                                  @Query("limit") limit: Int? = null): GenericListResponse<SavingTransactionResponse>

    /**
     * Sends only the paging queries and no type filter.
     */
    @GET("gateway/v3/active/saving/saving_plans/{plan_id}/transactions")
    fun savingGetPlanTransactionsOld(@Path("plan_id") planId: String,
                                  @Query("starting_after") startingAfter: String? = null,
                                  @Query("ending_before") endingBefore: String? = null,
                                  @Query("limit") limit: Int? = null): Observable<GenericListResponse<SavingTransactionResponse>>

    /**
     * type is required here, unlike the plan transaction listing, where it has a default.
     */
    @GET("gateway/v3/active/saving/saving_plans")
    suspend fun savingGetPlans(@Query("type") type: String,
                       @Query("starting_after") startingAfter: String? = null,
                       @Query("ending_before") endingBefore: String? = null,
                       @Query("limit") limit: Int? = null): GenericListResponse<SavingPlanResponse>


    /**
     * Creates a saving plan and returns it.
     */
    @POST("gateway/v3/active/saving/saving_plans")
    suspend fun savingPostPlan(@Body request: SavingPlanRequest): SavingPlanResponse

    /**
     * PATCH on a plan with a dedicated patch body type.
     */
    @PATCH("gateway/v3/active/saving/saving_plans/{plan_id}")
    suspend fun savingPatchPlan(@Path("plan_id") planId: String,
                        @Body request: SavingPlanPatchRequest): SavingPlanResponse

    /**
     * Observable form of the plan transaction POST.
     */
    @POST("gateway/v3/active/saving/saving_plans/{plan_id}/transactions")
    fun savingPostPlanTransaction(@Path("plan_id") planId: String,
                                  @Body request: SavingTransactionRequest): Observable<SavingTransactionResponse>

    /**
     * Suspend twin of savingPostPlanTransaction.
     */
    @POST("gateway/v3/active/saving/saving_plans/{plan_id}/transactions")
    suspend fun savingPostPlanTransactionCoroutines(@Path("plan_id") planId: String,
                                            @Body request: SavingTransactionRequest): SavingTransactionResponse

    /**
     * Reads the user's saving profile without any arguments.
     */
    @GET("gateway/v3/active/saving/profile")
    suspend fun savingGetProfile(): SavingProfileResponse

    /**
     * Paged list of pre-authorized payment tokens, optionally filtered by status.
     */
    @GET("gateway/v3.0/active/services/pre_authorized_payment_tokens")
    suspend fun preAuthorizedPaymentsListGetCorotuines(@Query("starting_after") startingAfter: String? = null,
                                           @Query("ending_before") endingBefore: String? = null,
                                           @Query("limit") limit: Int? = null,
                                           @Query("status") status: String? = null): GenericListResponse<PreAuthorizedPaymentsResponse>

    /**
     * Reads one token by uid.
     */
    @GET("gateway/v3.0/active/services/pre_authorized_payment_tokens/{token_uid}")
    suspend fun preAuthorizedPaymentsGetCorotuines(@Path("token_uid") tokenUid: String): PreAuthorizedPaymentsResponse

    /**
     * Deletes one token and returns nothing.
     */
    @DELETE("gateway/v3.0/active/services/pre_authorized_payment_tokens/{token_uid}")
    suspend fun preAuthorizedPaymentsDeleteCoroutines(@Path("token_uid") tokenUid: String)

    /**
     * Updates one token and returns it.
     */
    @PATCH("gateway/v3.0/active/services/pre_authorized_payment_tokens/{token_uid}")
    suspend fun preAuthorizedPaymentsPatchCorotuines(@Path("token_uid") tokenUid: String,
                                             @Body request: PreAuthorizedPaymentsPatchRequest): PreAuthorizedPaymentsResponse

    /**
     * The search criteria go in the body and the cursor in the query. startingAfter has no
     * default, but null omits it.
     */
    @POST("gateway/v3.1/active/discounts/searches")
    suspend fun checkDiscountsForStores(
            @Body discountRequest: DiscountRequest,
            @Query("starting_after") startingAfter: String?
    ): GenericListResponse<DiscountResponse>

    /**
     * from_time and to_time are sent as the given strings, so their format is the caller's
     * responsibility. The cursor key is starting_after, although the parameter is named lastId.
     */
    @GET("/gateway/v3/active/services/me/pagopa/payment_sessions")
    suspend fun pagoPAGetList(@Query("starting_after") lastId: String?,
                      @Query("from_time") fromTime: String?,
                      @Query("to_time") toTime: String?,
                      @Query("limit") limit: Int?,
                      @Query("status") status: String? = null,
                      @Query("kind") kind: String? = null): GenericListResponse<PagoPaResponse>


    /**
     * id fills the services/{id} segment. Although it is nullable, a null value is refused by
     * Retrofit.
     */
    @GET("/gateway/v3/active/services/{id}/pagopa/payment_sessions")
    suspend fun getPagoPaDetail(@Path("id") id: String?): PagoPaDetailResponse

    /**
     * Registers a vehicle and returns it as `VehicleResponse`.
     */
    @POST("gateway/v3/active/consumer_vehicles")
    suspend fun vehiclesPostCoroutines(@Body request: VehicleRequest): VehicleResponse

    /**
     * Suspend paged listing of vehicles.
     */
    @GET("gateway/v3/active/consumer_vehicles")
    suspend fun vehiclesListGetCoroutines(
            @Query("starting_after") startingAfter: String? = null,
            @Query("ending_before") endingBefore: String? = null,
            @Query("limit") limit: Int? = null
    ): GenericListResponse<VehicleResponse>

    /**
     * Observable twin of vehiclesListGetCoroutines.
     */
    @GET("gateway/v3/active/consumer_vehicles")
    fun vehiclesListGet(
        @Query("starting_after") startingAfter: String? = null,
        @Query("ending_before") endingBefore: String? = null,
        @Query("limit") limit: Int? = null
    ): Observable<GenericListResponse<VehicleResponse>>

    /**
     * Observable read of one vehicle.
     */
    @GET("gateway/v3/active/consumer_vehicles/{vehicle_uid}")
    fun vehiclesGet(@Path("vehicle_uid") vehicleId: String): Observable<VehicleResponse>

    /**
     * Suspend read of one vehicle.
     */
    @GET("gateway/v3/active/consumer_vehicles/{vehicle_uid}")
    suspend fun vehiclesGetCoroutines(@Path("vehicle_uid") vehicleId: String): VehicleResponse

    /**
     * Deletes a vehicle and returns nothing.
     */
    @DELETE("gateway/v3/active/consumer_vehicles/{vehicle_uid}")
    suspend fun vehiclesDeleteCorotuines(@Path("vehicle_uid") vehicleId: String)

    /**
     * Observable PATCH, reusing the creation body type.
     */
    @PATCH("gateway/v3/active/consumer_vehicles/{vehicle_uid}")
    fun vehiclesPatch(@Path("vehicle_uid") vehicleId: String,
                      @Body request: VehicleRequest): Observable<VehicleResponse>

    /**
     * Suspend twin of vehiclesPatch.
     */
    @PATCH("gateway/v3/active/consumer_vehicles/{vehicle_uid}")
    suspend fun vehiclesPatchCorotuines(@Path("vehicle_uid") vehicleId: String,
                              @Body request: VehicleRequest): VehicleResponse


    /**
     * Disabling and enabling extra cashback are two separate POST endpoints with no body, not one
     * call carrying a flag.
     */
    @POST("gateway/v3/active/extra_cashbacks/me/disabled")
    suspend fun disabledCashBack()

    /**
     * Counterpart of disabledCashBack on the enabled path.
     */
    @POST("gateway/v3/active/extra_cashbacks/me/enabled")
    suspend fun enabledCashBack()

    /**
     * Reads top-up details under v3.0, without arguments.
     */
    @GET("gateway/v3.0/active/top_up_details")
    suspend fun getTopUpDetails(): TopUpDetailsResponse

    /**
     * Creates a recurring payment. updateRecurringPayment reuses the same request type.
     */
    @POST("gateway/v3/active/consumer_recurring_payments")
    suspend fun createRecurringPayment(@Body request: RecurringPaymentRequest): RecurringPayment

    /**
     * Reads one recurring payment by id.
     */
    @GET("gateway/v3/active/consumer_recurring_payments/{recurring_payment_id}")
    suspend fun getRecurringPayment(
        @Path("recurring_payment_id") recurringPaymentId: String
    ): RecurringPayment

    /**
     * The cursor is sent as start_after, and limit defaults to 50 and is always sent.
     */
    @GET("gateway/v3/active/consumer_recurring_payments")
    suspend fun getRecurringPayments(
        @Query("start_after") startingAfter: String? = null,
        @Query("limit") limit: Int = 50
    ): GenericListResponse<RecurringPayment>

    /**
     * PATCH with the full `RecurringPaymentRequest`, returning the updated entry.
     */
    @PATCH("gateway/v3/active/consumer_recurring_payments/{recurring_payment_id}")
    suspend fun updateRecurringPayment(
        @Path("recurring_payment_id") recurringPaymentId: String,
        @Body request: RecurringPaymentRequest
    ): RecurringPayment

    /**
     * Root-relative v1 path with no arguments. It reuses `PreSignedUrlResponse` as its result
     * type.
     */
    @GET("/gateway/v1/licenses/bribetra")
    suspend fun getBribetraLicenses(): PreSignedUrlResponse

}
