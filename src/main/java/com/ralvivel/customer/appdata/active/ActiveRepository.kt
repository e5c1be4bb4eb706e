/*
 * Declares the contract for a large data layer through which app code loads and changes the user
 * profile, payments, wallets, stores, vouchers, savings plans, vehicles and many other features,
 * with implementations supplying the behaviour. Many operations come in two shapes: a suspend
 * function that returns its result directly, and an RxJava Observable counterpart, often suffixed
 * Old, for callers that still compose Rx chains. List operations return GenericListResponse and
 * take optional startingAfter, endingBefore and limit values so callers can request one page at a
 * time. A small set of non-suspend members share state that lives beyond one request: the cached
 * profile exposed through profileState, the lock, auto-close and reset-PIN flags, and a
 * logout-suggestion counter. Suspend functions with a non-null return type can only report failure
 * by throwing, so callers of those need try/catch or a coroutine exception handler.
 */
package com.ralvivel.customer.appdata.active

import android.content.Context
import android.location.Location

import com.ralvivel.consumer.models.AcknowledgeImageRequest
import com.ralvivel.consumer.models.AcknowledgeImageResponse
import com.ralvivel.consumer.models.CertificateData
import com.ralvivel.consumer.models.ChargeResponse
import com.ralvivel.consumer.models.ConfirmLiveSelfieRequest
import com.ralvivel.consumer.models.ContactRequest
import com.ralvivel.consumer.models.ContactResponse
import com.ralvivel.consumer.models.DeviceInfoResponse
import com.ralvivel.consumer.models.DocumentResponse
import com.ralvivel.consumer.models.FeePreviewsResponse
import com.ralvivel.consumer.models.FileInquiriesRequestParam
import com.ralvivel.consumer.models.FileInquiriesResponse
import com.ralvivel.consumer.models.IdentityDocumentRequest
import com.ralvivel.consumer.models.LegalDocumentToSign
import com.ralvivel.consumer.models.MessageResponse
import com.ralvivel.consumer.models.MobileBrandItem
import com.ralvivel.consumer.models.MobileBrandResponse
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.MvPairingRequest
import com.ralvivel.consumer.models.PaymentNotRalvivelUserResponse
import com.ralvivel.consumer.models.PaymentRequestParam
import com.ralvivel.consumer.models.PaymentRequestResponse
import com.ralvivel.consumer.models.PaymentRequestUpdateParam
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
import com.ralvivel.consumer.models.RequestPaymentItem
import com.ralvivel.consumer.models.RequiredActionResponse
import com.ralvivel.consumer.models.SkipRequiredActionResponse
import com.ralvivel.consumer.models.TopUpDetailsResponse
import com.ralvivel.consumer.models.TopUpRestore
import com.ralvivel.consumer.models.UrlResponse
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.RecurringPayment
import com.ralvivel.consumer.models.contacts.RecurringPaymentRequest
import com.ralvivel.consumer.models.denominations.Denominations
import com.ralvivel.consumer.models.donations.DonationResponse
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletRequest
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletResponse
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.Voucher
import com.ralvivel.consumer.models.dto.communication.CommunicationPreferences
import com.ralvivel.consumer.models.dto.discount.DiscountPreviewResponse
import com.ralvivel.consumer.models.dto.discount.DiscountResponse
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionDto
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionRole
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionTransactionDto
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.hotp.HOTPKeys
import com.ralvivel.consumer.models.dto.mandates.SignMandateResponse
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipBeneficiaryBarcodeResponse
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipBeneficiaryResponse
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientResponse
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipSessionResponse
import com.ralvivel.consumer.models.dto.profile.AutoRecoveryIdentityReasons
import com.ralvivel.consumer.models.dto.profile.GuardianInfo
import com.ralvivel.consumer.models.dto.profile.MandatesObject
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.dto.promo.PromoMatchResponse
import com.ralvivel.consumer.models.dto.promo.PromoResponse
import com.ralvivel.consumer.models.dto.promo.PromoSignupResponse
import com.ralvivel.consumer.models.dto.qrcode.QrCodeReferenceResponse
import com.ralvivel.consumer.models.dto.savings.DepositMultiplier
import com.ralvivel.consumer.models.dto.savings.SavingPlanConfiguration
import com.ralvivel.consumer.models.dto.savings.SavingPlanResponse
import com.ralvivel.consumer.models.dto.savings.SavingProfileResponse
import com.ralvivel.consumer.models.dto.savings.SavingTransactionResponse
import com.ralvivel.consumer.models.dto.savings.SavingType
import com.ralvivel.consumer.models.dto.store.StoreContactDto
import com.ralvivel.consumer.models.dto.store.StoreSocialDto
import com.ralvivel.consumer.models.dto.survey.SurveyDto
import com.ralvivel.consumer.models.extra_cashback.ExtraCashBackInfo
import com.ralvivel.consumer.models.giftcards.GiftCardBrand
import com.ralvivel.consumer.models.giftcards.GiftCardPurchase
import com.ralvivel.consumer.models.giftcards.PaymentGiftCardPurchaseRedeemed
import com.ralvivel.consumer.models.giftcards.PaymentGiftCardRequest
import com.ralvivel.consumer.models.gifts.RedEnvelopeProfileResponse
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCardsResponse
import com.ralvivel.consumer.models.mobiletopup.DenominationRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.FrequencyRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.FrequencyRecurringTopUpPatchRequest
import com.ralvivel.consumer.models.mobiletopup.MobileRecurringTopUp
import com.ralvivel.consumer.models.pagopa.PagopaNewResponse
import com.ralvivel.consumer.models.pagopa.PagopaSessionResponse
import com.ralvivel.consumer.models.pagopa.VehicleResponse
import com.ralvivel.consumer.models.pagopa.VehicleType
import com.ralvivel.consumer.models.pagopa.dto.PagoPaDetailResponse
import com.ralvivel.consumer.models.pagopa.dto.PagoPaResponse
import com.ralvivel.consumer.models.payment.BnplDetailsRequestDto
import com.ralvivel.consumer.models.payment.Comment
import com.ralvivel.consumer.models.payment.CommentType
import com.ralvivel.consumer.models.payment.LoyaltyRedeem
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.models.payment.UserPaymentContactType
import com.ralvivel.consumer.models.qrcode.QrCodeReference
import com.ralvivel.consumer.models.services.ServicesItemResponse
import com.ralvivel.consumer.models.stores.CgmCampaignResponse
import com.ralvivel.consumer.models.stores.MatchingStore
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.stores.StoreEntity
import com.ralvivel.consumer.models.underage.GuardianDocumentSignResponse
import com.ralvivel.consumer.models.underage.SigningDetails

import io.reactivex.rxjava3.core.Observable

import java.io.IOException
import java.security.interfaces.RSAPublicKey
import java.util.Date

import kotlinx.coroutines.flow.StateFlow

import retrofit2.Response

/**
 * Silences the static-analysis rule on function count, because this one interface gathers the
 * operations of many unrelated features. Kotlin applies an interface method's default argument
 * values to every override, and overrides may not redeclare them, so the defaults written here
 * hold for every implementation.
 */
@Suppress("TooManyFunctions")
interface ActiveRepository {
    /**
     * forceRefresh defaults to false. Pass true when the caller needs a fresh fetch rather than
     * any copy the implementation may keep, for example right after an edit made through one of
     * the profile setters below.
     */
    suspend fun getProfileMe(forceRefresh: Boolean = false): ProfileMeResponse
    /**
     * Observable form of the profile load with the same forceRefresh default. It emits the same
     * ProfileMeResponse type, so Rx and coroutine callers can share the mapping code that follows.
     */
    fun getProfileMeOld(forceRefresh: Boolean = false): Observable<ProfileMeResponse>
    /**
     * Suspend with no result. It pairs with setProfile and profileState, which hold the profile
     * between calls.
     */
    suspend fun clearProfile()
    /**
     * Discounts for one merchant. startingAfter defaults to null, so a call with only merchantId
     * asks for the first page; later pages pass a value taken from the previous response.
     */
    suspend fun checkDiscountCoroutines(
        merchantId: String,
        startingAfter: String? = null
    ): GenericListResponse<DiscountResponse>
    /**
     * Same page shape as the single-merchant call, but it takes a list of store ids so several
     * stores can be queried in one call.
     */
    suspend fun checkDiscountsForStores(
        storeIds: List<String>,
        startingAfter: String? = null
    ): GenericListResponse<DiscountResponse>
    /**
     * amount is a Long, like the amounts in sendPayment, feePreview and verifyMoneyTransfer, so
     * the same value can be passed on without conversion.
     */
    suspend fun getDiscountPreviewForStore(
        storeId: String,
        amount: Long
    ): DiscountPreviewResponse
    /**
     * status is a free-form String, not an enum, so the compiler cannot check which values are
     * accepted.
     */
    suspend fun acceptRequestCoroutines(transactionUid: String, status: String): PaymentRequestResponse
    /**
     * Cashback is switched on and off by two separate suspend calls with no result; success is the
     * call returning without throwing.
     */
    suspend fun enabledCashBack()
    suspend fun disabledCashBack()
    /**
     * status is required and actionReason is nullable but has no default, so every caller must
     * pass it, even as null. The trailing primaryWallet, loyaltyRedeem and bnplRequest default to
     * null; the same trio appears on approvePaymentCoroutines and sendPayment.
     */
    suspend fun updateCharge(
        chargeId: String,
        status: String,
        actionReason: String?,
        primaryWallet: PrimaryWalletType? = null,
        loyaltyRedeem: LoyaltyRedeem? = null,
        bnplRequest: BnplDetailsRequestDto? = null,
    ): ChargeResponse
    /**
     * Unlike most list calls here, it takes no paging arguments.
     */
    suspend fun getCharges(): GenericListResponse<ChargeResponse>

    suspend fun getCharge(chargeId: String): ChargeResponse
    /**
     * Mandates are addressed by the IBAN id plus the mandate id. requestMandates needs only the
     * IBAN id and returns the same MandatesObject type.
     */
    suspend fun getIbanMandates(ibanId: String, mandateId: String): MandatesObject
    suspend fun requestMandates(ibanId: String): MandatesObject
    suspend fun signMandate(ibanId: String, mandateId: String): SignMandateResponse
    /**
     * Takes no arguments and returns nothing, unlike signMandate, which needs both ids and returns
     * a SignMandateResponse.
     */
    suspend fun signMandateOld()
    suspend fun getDonationsCoroutines(): GenericListResponse<DonationResponse>
    suspend fun getDonationCoroutines(donationId: String): DonationResponse
    /**
     * Returns a single MultiIbanResponse for the given IBAN id, the same type returned by getIban
     * and changeIban.
     */
    suspend fun getInboundBankTransferDetails(ibanId: String): MultiIbanResponse
    /**
     * The two verification amounts are Int here, but Long in verifyMoneyTransfer and
     * verifyIbanOld, so values moved between these calls need an explicit toInt or toLong. The
     * result is a retrofit Response, so the caller reads code() or isSuccessful instead of
     * receiving a decoded body.
     */
    suspend fun postPendingVerifications(
        ibanId: String,
        verificationId: String,
        amount1: Int,
        amount2: Int
    ): Response<Unit>
    /**
     * Takes the verification id to resend for. sendBankTransfers takes a user id instead, and both
     * return a bare retrofit Response.
     */
    suspend fun resendBankTransfers(
        iban: String,
        verificationId: String
    ): Response<Unit>
    /**
     * startingAfter and limit both default to null, so a call with no arguments asks for the first
     * page at the server's page size.
     */
    @Deprecated("use ProfileRepository.getIbanList() instead")
    suspend fun getMultiIban(
        startingAfter: String? = null,
        limit: Int? = null
    ): GenericListResponse<MultiIbanResponse>
    suspend fun sendBankTransfers(
        iban: String,
        userId: String
    ): Response<Unit>
    /**
     * verifyIban takes the IBAN string and verifyMoneyTransfer takes two amounts. Both return
     * ProfileIbanResponse, matching the two verifyIbanOld overloads below.
     */
    suspend fun verifyIban(iban: String): ProfileIbanResponse
    suspend fun verifyMoneyTransfer(firstAmount: Long, secondAmount: Long): ProfileIbanResponse
    suspend fun deleteIban(ibanId: String): Response<Unit>
    suspend fun changeIban(ibanId: String): MultiIbanResponse
    /**
     * The two verifyIbanOld overloads are told apart only by their parameter types: two Longs
     * select the one that emits Unit, and one String selects the one that emits
     * ProfileIbanResponse.
     */
    fun verifyIbanOld(firstAmount: Long, secondAmount: Long): Observable<Unit>
    fun verifyIbanOld(iban: String): Observable<ProfileIbanResponse>

    /**
     * The suspend form returns QrCodeReference while the Observable form emits
     * QrCodeReferenceResponse. The two are different types, so switching a caller between them
     * also changes the model it handles.
     */
    suspend fun getQrCodeReferenceCoroutines(qrIdentifier: String): QrCodeReference
    fun getQrCodeReference(qrIdentifier: String): Observable<QrCodeReferenceResponse>
    /**
     * location is nullable with no default, so callers without a location fix must pass null
     * explicitly.
     */
    suspend fun acknowledgeImage(
        acknowledgeImageRequest: AcknowledgeImageRequest,
        location: Location?
    ): AcknowledgeImageResponse
    suspend fun addLoyaltyCard(loyaltyCardsItem: LoyaltyCard): LoyaltyCardsResponse
    suspend fun getLoyaltyCard(cardId: String) : LoyaltyCardsResponse

    /**
     * The only loyalty-card list that takes endingBefore as well as startingAfter, so it can page
     * backwards as well as forwards.
     */
    suspend fun getLoyaltyCards(
        startingAfter: String? = null,
        endingBefore: String? = null,
        limit: Int? = null
    ): GenericListResponse<LoyaltyCardsResponse>

    /**
     * Add and edit both take a whole LoyaltyCard and return the stored LoyaltyCardsResponse;
     * delete takes only the id and returns nothing.
     */
    suspend fun editLoyaltyCard(loyaltyCardsItem: LoyaltyCard): LoyaltyCardsResponse
    suspend fun deleteLoyaltyCard(cardId: String)
    /**
     * Pages with lastId, not startingAfter. The time bounds are Strings, not Dates, so callers
     * must format them before the call; every filter defaults to null.
     */
    suspend fun pagoPAGetList(
        lastId: String? = null,
        fromTime: String? = null,
        toTime: String? = null,
        limit: Int? = null,
        status: String? = null
    ): GenericListResponse<PagoPaResponse>
    /**
     * id is nullable here, while the list call above returns ids that can be passed straight in.
     */
    suspend fun getPagoPaDetail(
        id: String?
    ): PagoPaDetailResponse
    /**
     * Takes the same filters as pagoPAGetList and returns the same PagoPaResponse page type, so
     * one list screen model can serve both.
     */
    suspend fun roadTaxGetList(
        lastId: String? = null,
        fromTime: String? = null,
        toTime: String? = null,
        limit: Int? = null,
        status: String? = null
    ): GenericListResponse<PagoPaResponse>

    /**
     * transactionId is nullable. The optional overrides mirror those of updateCharge, and the
     * result is the Transaction after approval.
     */
    suspend fun approvePaymentCoroutines(
        transactionId: String?,
        primaryWalletOverride: PrimaryWalletType? = null,
        loyaltyRedeem: LoyaltyRedeem? = null,
        bnplRequest: BnplDetailsRequestDto? = null
    ): Transaction
    /**
     * Returns the updated Transaction, so the caller can read the new state without a second
     * fetch.
     */
    suspend fun cancelPayment(transactionId: String): Transaction
    /**
     * Returns a UrlResponse wrapper rather than a bare String, so callers take the link out of the
     * wrapper.
     */
    suspend fun getPaymentReceiptUrl(
        paymentId: String
    ): UrlResponse
    /**
     * Read returns PrimaryWalletResponse; update takes PrimaryWalletRequest and returns nothing,
     * so a caller that needs the new state must read it again.
     */
    suspend fun getPrimaryWallet(): PrimaryWalletResponse
    suspend fun updatePrimaryWallet(primaryWallet: PrimaryWalletRequest)
    /**
     * Takes the PIN together with a java.security RSAPublicKey, so the caller must already hold
     * that key object before it can change the PIN.
     */
    suspend fun changePin(
        pinCode: String,
        wallyPublicKey: RSAPublicKey
    )
    /**
     * Phone change and its verification are separate suspend calls with no result, in the same
     * shape as changeEmail and verifyEmail.
     */
    suspend fun changePhoneNumber(phone: String)

    suspend fun verifyPhoneNumber(code: String)

    /**
     * Sets the registration IBAN and returns ProfileIbanResponse, while setProfileIban takes the
     * same request type but returns MultiIbanResponse.
     */
    suspend fun setRegistrationIban(
        ibanRequest: ProfileIbanRequest
    ): ProfileIbanResponse

    /**
     * Looks up many phone numbers in one request by wrapping them in a ContactRequest, and returns
     * them as one list response.
     */
    suspend fun getContactsByPhoneList(
        contactRequest: ContactRequest
    ): GenericListResponse<ContactResponse>

    /**
     * There are two getContactByPhone overloads, told apart by arity. The one-argument form
     * returns the raw list response; the two-argument form takes an optional ContactResponse and
     * returns a single Contact.
     */
    suspend fun getContactByPhone(
        phone: String
    ): GenericListResponse<ContactResponse>

    suspend fun getContactByPhone(
        phone: String,
        contactResponse: ContactResponse?
    ): Contact

    /**
     * Returns a Contact from only the phone number; the overload above takes the optional response
     * object as well.
     */
    suspend fun getContactByPhoneMapped(
        phone: String
    ): Contact

    /**
     * Profile setters come in Observable and suspend pairs. setProfilePerson returns a retrofit
     * Response, while setProfileAddress returns nothing, so only the first lets the caller inspect
     * the HTTP status.
     */
    fun setProfilePersonOld(
        fullNamesRequest: ProfileFullNamesRequest
    ): Observable<Response<Unit>>
    suspend fun setProfilePerson(
        fullNamesRequest: ProfileFullNamesRequest
    ): Response<Unit>
    suspend fun setProfileAddress(
        addressRequest: ProfileAddressRequest
    )
    fun setProfileAddressOld(
        addressRequest: ProfileAddressRequest
    ): Observable<Response<Unit>>
    /**
     * Unlike the other profile setters, it returns a typed body, ProfileBirthDetailsResponse.
     */
    suspend fun setProfileBirthDetails(
            birthDetailsRequest: ProfileBirthDetailsRequest
    ): ProfileBirthDetailsResponse
    /**
     * Synchronous checks on the kept profile, usable from non-suspend code. getProfileUid returns
     * null when there is no uid, and hasProfileUid gives the same answer as a Boolean.
     */
    fun isProfileMeLoaded() : Boolean
    fun getProfileUid() : String?
    fun hasProfileUid() : Boolean
    /**
     * A StateFlow always holds a value; null here means no profile is held. New collectors get the
     * current value at once, and assigning a profile equal to the current one emits nothing,
     * because StateFlow conflates values by equality.
     */
    val profileState: StateFlow<ProfileMeResponse?>
    /**
     * Non-suspend, so it can be called from any thread context that already holds a
     * ProfileMeResponse, such as the result of getProfileMe.
     */
    fun setProfile(
        profile: ProfileMeResponse
    )
    /**
     * The Observable and suspend tax-code setters take the same request and yield the same
     * ProfileTaxCodeResponse.
     */
    fun setProfileTaxCode(
        taxCodeRequest: ProfileTaxCodeRequest
    ): Observable<ProfileTaxCodeResponse>
    suspend fun setProfileTaxCodeCoroutines(
        taxCodeRequest: ProfileTaxCodeRequest
    ): ProfileTaxCodeResponse
    /**
     * changeEmailOld emits Unit, while verifyEmailOld emits a retrofit Response. Their suspend
     * counterparts both return nothing.
     */
    fun changeEmailOld(email: String): Observable<Unit>
    suspend fun changeEmail(email: String)
    fun verifyEmailOld(code: String): Observable<Response<Unit>>
    suspend fun verifyEmail(code: String)

    /**
     * Only an Observable form is declared, so coroutine callers must bridge it themselves.
     */
    fun resendProfileEmail(email: String): Observable<Unit>

    /**
     * Both paging arguments default to null, and the result is a RequiredActionResponse rather
     * than GenericListResponse.
     */
    suspend fun getRequiredActions (
        startingAfter: String? = null,
        limit: Int? = null
    ): RequiredActionResponse

    /**
     * Addressed by a String key, not an id, and returns a SkipRequiredActionResponse.
     */
    suspend fun patchRequiredActions(key: String): SkipRequiredActionResponse

    suspend fun paymentRequestDelete(uid: String)
    /**
     * Returns the updated PaymentRequestResponse, while paymentRequestDelete returns nothing.
     */
    suspend fun paymentRequestReminder(uid: String): PaymentRequestResponse
    /**
     * pushToken is required and the two other ids are nullable, so device info can be sent before
     * those ids are known.
     */
    suspend fun setDeviceInfoCoroutines(pushToken: String, googleAdId: String?, appsFlyerId: String?) : DeviceInfoResponse
    /**
     * The setter takes a Long while isAutoClose reports a Boolean; this interface does not define
     * how one maps to the other.
     */
    fun setAutoClose(value : Long)
    suspend fun getBribetraLicenseUrl(): String
    @Throws(IOException::class)
    suspend fun getBribetraLicenseBytes(url: String): ByteArray
    fun isAutoClose(): Boolean
    /**
     * A reset-PIN flag that can be read and then cleared through resetResetPinMode, with no
     * separate setter declared here.
     */
    fun isResetPinMode() : Boolean
    fun resetResetPinMode()
    /**
     * A counter held by the implementation: each increment call raises it, and the getter reads it
     * back.
     */
    fun incrementSuggestedLogoutsCounter()
    fun getSuggestedLogoutsCounter() : Int
    /**
     * skipValidation is required, with no default, so every caller states whether validation runs.
     */
    suspend fun setPairing(pairingRequest: MvPairingRequest, skipValidation: Boolean)
    /**
     * isLocked and unlockRemote are not suspend, so they run on the caller's thread unless the
     * implementation hands work off. unlockRemote takes the server nonce, two raw key byte arrays
     * and an unlock type String.
     */
    fun isLocked(): Boolean
    fun unlockRemote(serverNonce: String, kSess: ByteArray, kAuth: ByteArray, unlockType: String)
    /**
     * The result is Observable<Unit>, so subscribers learn only of completion or error.
     */
    fun setProcessAction(processActionRequest: ProcessActionRequest): Observable<Unit>
    fun testSignature(): Observable<Response<Unit>>
    /**
     * Services and other-services lists are keyed by country and page with startingAfter and
     * limit. The trailing comma on the second one does not change its signature.
     */
    suspend fun getServicesCoroutines(
        country: String,
        startingAfter: String? = null,
        limit: Int? = null
    ): GenericListResponse<ServicesItemResponse>
    suspend fun getServicesOthersCoroutines(
        country: String,
        startingAfter: String? = null,
        limit: Int? = null,
    ): GenericListResponse<ServicesItemResponse>
    /**
     * Socials, external links and contacts for a shop share the same page arguments. Socials and
     * external links both return StoreSocialDto items.
     */
    suspend fun getSocialsCoroutines(
        shopId: String,
        startingAfter: String? = null,
        limit: Int? = null
    ): GenericListResponse<StoreSocialDto>
    suspend fun getExternalLinks(
        shopId: String,
        startingAfter: String? = null,
        limit: Int? = null
    ): GenericListResponse<StoreSocialDto>
    suspend fun getContactsCoroutines(
        shopId: String,
        startingAfter: String? = null,
        limit: Int? = null
    ): GenericListResponse<StoreContactDto>
    /**
     * getStore returns a StoreEntity, while getStoreItem returns a Store and needs the categories
     * map to build it.
     */
    suspend fun getStore(
        shopId: String
    ): StoreEntity

    /**
     * userLocation has a default but comes before the required categoriesMap, so a caller that
     * omits the location must pass categoriesMap as a named argument.
     */
    suspend fun getStoreItem(
        shopId: String,
        userLocation: Location? = null,
        categoriesMap: Map<String, String>
    ): Store

    /**
     * type is nullable but has no default, so every caller passes it, possibly as null; the paging
     * values are optional.
     */
    suspend fun getGiftCards(
        currentCountry: String,
        type: String?,
        startingAfter: String? = null,
        limit: Int? = null
    ): GenericListResponse<GiftCardBrand>
    suspend fun getSubBrands(
        currentCountry: String,
        brandId: String
    ): GenericListResponse<GiftCardBrand>
    suspend fun getGiftCardBrands(
        currentCountry: String,
        brandId: String
    ): GiftCardBrand
    /**
     * currentCountry is nullable here, while the other gift-card calls require it.
     */
    suspend fun getGiftCardsBrandDenominations(
        currentCountry: String?,
        brandId: String
    ): Denominations
    /**
     * startingAfter has no default, so first-page callers pass null explicitly.
     */
    suspend fun getStoreDenominations(
        storeId: String,
        startingAfter: String?
    ): Denominations
    /**
     * Buying a gift card returns a GiftCardPurchase. patchGiftCard and getGiftCardPurchase return
     * the same type for later updates and reads of that purchase.
     */
    suspend fun postPaymentGiftCards(
        country: String,
        request: PaymentGiftCardRequest
    ): GiftCardPurchase
    suspend fun patchGiftCard(
        currentCountry: String,
        purchaseId: String,
        paymentGiftCardPurchaseRedeemed: PaymentGiftCardPurchaseRedeemed
    ): GiftCardPurchase
    suspend fun getGiftCardPurchase(
        currentCountry: String,
        purchaseId: String
    ): GiftCardPurchase
    /**
     * Every argument is non-null with no default, so even a first-page request must supply a
     * startingAfter String and a limit.
     */
    suspend fun getGiftCardPurchases(
        currentCountry: String,
        type: String,
        startingAfter: String,
        limit: Int
    ): GenericListResponse<GiftCardPurchase>
    /**
     * Both paging arguments are nullable without defaults and must be passed explicitly.
     */
    suspend fun getPromoMatches(
        startingAfter: String?,
        limit: Int?
    ): GenericListResponse<PromoMatchResponse>
    suspend fun getPromo(): PromoResponse
    /**
     * Non-suspend and returns a plain String, so it can be used without a coroutine.
     */
    fun getPromoDownloadUrl(): String
    suspend fun addPromoSignup(code: String): PromoSignupResponse
    /**
     * Has an empty default body, so implementations need not override it, and on those that do
     * not, the call does nothing.
     */
    fun cleanPromotions(){}

// VOUCHER/MEAL-VOUCHER
    suspend fun updateLanguage(language: String)
    /**
     * Paging arguments are nullable with no defaults.
     */
    suspend fun getVouchers(startingAfter: String?, limit: Int?): GenericListResponse<Voucher>
// CASHBACK
    suspend fun getExtraCashBackInfo() : ExtraCashBackInfo

    /**
     * The update returns the preferences object, so the caller can take the stored state from the
     * result instead of reading it again.
     */
    suspend fun getCommunicationPreferences(): CommunicationPreferences

    suspend fun updateCommunicationPreferences(preferences: CommunicationPreferences): CommunicationPreferences

//  GUARDIANS
    suspend fun getTCDocumentsForGuardian(): GuardianDocumentSignResponse

    /**
     * Signing needs the document id and SigningDetails, while rejecting and the become-adult
     * signing are keyed by the underage user's id.
     */
    suspend fun guardianSignTCDocumentsForUnderage(documentId: String, signingDetails: SigningDetails)

    suspend fun guardianRejectTCDocumentsForUnderage(underageId: String)

    suspend fun underageBecomeAdultSignDocuments(underageId: String)

    /**
     * The only guardian-section read with a nullable result; callers must handle null.
     */
    suspend fun getAutoRecoveryIdentityReasons(): AutoRecoveryIdentityReasons?

    suspend fun editGuardianInfo(editGuardianInfoRequest: GuardianInfo)

    /**
     * Returns the created Comment. commentType is an enum, unlike the String status arguments
     * elsewhere.
     */
    suspend fun addPaymentComment(
        transactionUid : String,
        data : String,
        commentType: CommentType
    ) : Comment

    // MOBILE TOPUP

    suspend fun getMobileTopUpBrands(): List<MobileBrandResponse>
    /**
     * Takes a language String. signDocument returns the LegalDocumentToSign after signing.
     */
    suspend fun getDocumentsToSign(language: String): GenericListResponse<LegalDocumentToSign>
    suspend fun signDocument(documentId: String): LegalDocumentToSign
    /**
     * Nullable result, so a lookup can yield no message without throwing.
     */
    suspend fun getMessage(code: String, reason: String): MessageResponse?
    suspend fun grantConsentDetails()
    /**
     * Identity documents and the live selfie are confirmed by separate calls, each with its own
     * request type and no result.
     */
    suspend fun confirmDocuments(identityDocumentRequest: IdentityDocumentRequest)
    suspend fun confirmLiveSelfie(confirmLiveSelfieRequest: ConfirmLiveSelfieRequest)
    /**
     * Suspend and Observable forms take the same type String and yield the same page type.
     */
    suspend fun getDocuments(type: String): GenericListResponse<DocumentResponse>
    fun getDocumentsOld(type: String): Observable<GenericListResponse<DocumentResponse>>
    /**
     * Recurring payments are created and updated with one RecurringPaymentRequest type and read
     * back as RecurringPayment.
     */
    suspend fun getRecurringPayment(recurringPaymentId: String): RecurringPayment
    suspend fun updateRecurringPayment(
        recurringPaymentId: String,
        request: RecurringPaymentRequest
    ): RecurringPayment
    /**
     * limit is a non-null Int defaulting to 50, while the mobile recurring top-up list uses a
     * nullable Int defaulting to 50.
     */
    suspend fun getRecurringPayments(startingAfter: String? = null, limit: Int = 50): GenericListResponse<RecurringPayment>
    suspend fun createRecurringPayment(
        request: RecurringPaymentRequest
    ): RecurringPayment
    /**
     * Suspend, so reading the selected country may involve I/O and cannot be called from plain
     * synchronous code.
     */
    suspend fun getSelectedCountry() : String

//  MOBILE RECURRING TOP UP

    suspend fun createMobileRecurringTopUp(
        operator: MobileBrandItem,
        denomination: DenominationRecurringTopUp,
        frequency: FrequencyRecurringTopUp,
        day: Any,
        phoneNumber: String?
    )
    /**
     * A nullable limit lets a caller pass null to leave the page size to the server, while the
     * default is 50.
     */
    suspend fun getMobileRecurringTopUp(
        startingAfter: String? = null,
        limit: Int? = 50
    ): GenericListResponse<MobileRecurringTopUp>
    /**
     * Update, status change and delete are addressed by id and return nothing, so success is the
     * call returning without throwing.
     */
    suspend fun updateMobileRecurringTopUp(
        id: String,
        frequency: FrequencyRecurringTopUpPatchRequest
    )
    suspend fun changeStatusMobileRecurringTopUp(
        id: String,
        status: String
    )
    suspend fun deleteMobileRecurringTopUp(
        id: String
    )
    /**
     * uuid is the first argument and the result is the Transaction created for the top-up.
     */
    suspend fun sendMobileTopUp(uuid : String, brandId : String, denominationId: String, phoneNumber: String): Transaction

    /**
     * The result is Any?, so callers must type-check or cast it before use. restore defaults to
     * null for a plain top-up.
     */
    suspend fun setTopUpCoroutines(
        idempotentToken: String,
        topUpUnit: Long,
        currency: String,
        restore: TopUpRestore? = null
    ): Any?

    suspend fun getTopUpDetails(): TopUpDetailsResponse

    /**
     * getIban returns the same MultiIbanResponse as setProfileIban, so a freshly set IBAN can be
     * handled like a fetched one.
     */
    suspend fun getIban(ibanId: String): MultiIbanResponse

    suspend fun setProfileIban(ibanRequest: ProfileIbanRequest): MultiIbanResponse

    /**
     * Session state is a free-form String. pagopaSetSessionStateNew takes the same arguments but
     * returns a Transaction instead of a session response.
     */
    suspend fun pagopaSetSessionStateCoroutines(sessionUid: String, state: String): PagopaSessionResponse
    /**
     * barcodeType defaults to "QR_CODE", so callers scanning another barcode kind must override
     * it.
     */
    suspend fun pagopaNewRequestBarcodeCoroutines(
        sessionUid: String,
        barcode: String,
        barcodeType: String = "QR_CODE"
    ): PagopaNewResponse

    /**
     * The manual path takes two codes typed by the user in place of a scanned barcode and returns
     * the same PagopaNewResponse.
     */
    suspend fun pagopaNewRequestManualCoroutines(
        sessionUid: String,
        idDominio: String,
        numeroAvviso: String
    ): PagopaNewResponse

    /**
     * Road tax starts from a VehicleType and yields the same PagopaNewResponse as the other
     * new-request calls.
     */
    suspend fun roadTaxNewRequestCoroutines(sessionUid: String, vehicleType: VehicleType): PagopaNewResponse

    /**
     * Campaign data, its matching stores page and one store's match are all keyed by the same
     * campaign id.
     */
    suspend fun getCgmData(id: String): CgmCampaignResponse
    suspend fun getCgmDataMatches(id:String, startingAfter: String?, limit: Int?): GenericListResponse<MatchingStore>
    suspend fun getCgmDetailMatch(id:String, storeId: String): MatchingStore
    /**
     * Suspend and Observable forms take two certificate Strings plus a session key byte array and
     * yield CertificateData.
     */
    suspend fun renewCertificatesCoroutines(
        certSsl: String,
        certApp: String,
        kSess: ByteArray
    ): CertificateData
    fun renewCertificates(
        certSsl: String,
        certApp: String,
        kSess: ByteArray
    ): Observable<CertificateData>
    /**
     * Suspend with no arguments; returns HOTPKeys.
     */
    suspend fun getHOTPKeys(): HOTPKeys
    @Deprecated(
        message = "Move to coroutine version",
        replaceWith = ReplaceWith("suspend fun feePreview")
    )
    /**
     * Same inputs and result as the suspend feePreview below.
     */
    fun feePreviewObservable(
        service: String, amount: Long, currency: String
    ): Observable<FeePreviewsResponse>
    suspend fun feePreview(
        service: String, amount: Long, currency: String
    ): FeePreviewsResponse

    /**
     * message and layout are nullable, so callers pass only what changes.
     */
    suspend fun redEnvelopeEditCoroutines(
        uid: String,
        message: String?,
        layout: String?
    ): RedEnvelopeResponse

    /**
     * availableDate is a java.util.Date, and layout is required here though nullable when editing.
     * The idempotentToken lets a retried post be recognised.
     */
    suspend fun redEnvelopePost(
        idempotentToken: String,
        receiverUid: String,
        amountUnit: Long,
        currency: String,
        availableDate: Date,
        message: String?,
        layout: String
    ): RedEnvelopeResponse

    /**
     * Only an Observable form is declared.
     */
    fun redEnvelopeProfile(cc: String): Observable<RedEnvelopeProfileResponse>

    suspend fun redEnvelopeGetDetail(uid: String): RedEnvelopeResponse

    /**
     * Incoming and outgoing lists share one signature and result type, and both default their
     * paging to null.
     */
    suspend fun redEnvelopeGetInCoroutines(startingAfter: String? = null, limit: Int? = null): GenericListResponse<RedEnvelopeResponse>
    suspend fun redEnvelopeGetOutCoroutines(startingAfter: String? = null, limit: Int? = null): GenericListResponse<RedEnvelopeResponse>

    /**
     * Open and delete both take an idempotentToken besides the uid.
     */
    suspend fun redEnvelopeOpenCoroutines(uid: String, idempotentToken: String): RedEnvelopeResponse
    suspend fun redEnvelopeDeleteCoroutines(uid: String, idempotentToken: String)

    /**
     * Beneficiary lookups exist by code and by barcode, each in suspend and Observable forms.
     */
    suspend fun postalSlipBeneficiaryCoroutines(cc: String): PostalSlipBeneficiaryResponse
    suspend fun postalSlipBeneficiaryBarcodeCoroutines(barcode: String): PostalSlipBeneficiaryBarcodeResponse
    fun postalSlipBeneficiary(cc:String) : Observable<PostalSlipBeneficiaryResponse>
    fun postalSlipBeneficiaryBarcode(barcode:String) : Observable<PostalSlipBeneficiaryBarcodeResponse>
    /**
     * postalSlipType is nullable here but a non-null String in the Old form, so moving a caller
     * between the two can change what it must pass.
     */
    suspend fun postalSlipSessionsPost(
        clientUid: String?,
        amountUnit: Long?,
        currency: String,
        reason: String?,
        postalSlipType: String?,
        postalSlipCode: String?,
        auxInfoCustomerNumber: String?,
        auxInfoInvoiceNumber: String?,
        beneficiaryBankAccountNumber: String?
    ): PostalSlipSessionResponse
    fun postalSlipSessionsPostOld(
        clientUid: String?,
        amountUnit: Long?,
        currency: String,
        reason: String?,
        postalSlipType: String,
        postalSlipCode: String?,
        auxInfoCustomerNumber: String?,
        auxInfoInvoiceNumber: String?,
        beneficiaryBankAccountNumber: String?
    ): Observable<PostalSlipSessionResponse>

    /**
     * action defaults to "PAY" and retry to null, so a plain call asks for payment with no retry
     * flag.
     */
    suspend fun postalSlipSessionsPatch(
        sessionUid: String,
        action: String = "PAY",
        retry: Boolean? = null
    ): PostalSlipSessionResponse

    fun postalSlipSessionsPatchOld(
        sessionUid: String,
        action: String = "PAY",
        retry: Boolean? = null
    ): Observable<PostalSlipSessionResponse>

    /**
     * Same inputs as pagopaSetSessionStateCoroutines, but returns a Transaction instead of a
     * PagopaSessionResponse.
     */
    suspend fun pagopaSetSessionStateNew(
        sessionUid: String,
        state: String
    ): Transaction

    /**
     * Postal slip clients are handled only through Observables: list, create, update by clientUid
     * and delete.
     */
    @Suppress("MaxLineLength")
    fun postalSlipClientGet(startingAfter: String? = null, limit: Int? = null): Observable<GenericListResponse<PostalSlipClientResponse>>

    @Suppress("MaxLineLength")
    fun postalSlipClientPost(firstName: String?, lastName: String?, address: String?, streetNumber: String?, zip: String?, city: String?, nation: String?): Observable<PostalSlipClientResponse>

    @Suppress("MaxLineLength")
    fun postalSlipClientPatch(clientUid: String, firstName: String?, lastName: String?, address: String?, streetNumber: String?, zip: String?, city: String?, nation: String?): Observable<PostalSlipClientResponse>

    fun postalSlipClientDelete(clientUid: String): Observable<Unit>

    /**
     * Sending takes a uid and a request object; reading is selected by an action String.
     */
    fun sendFileInquiries(uid: String, param : FileInquiriesRequestParam) : Observable<Unit>
    fun getFileInquiries(action: String) : Observable<FileInquiriesResponse>

    /**
     * Returns the single payment request by uid.
     */
    suspend fun getPaymentRequestInfo(uid: String) : PaymentRequestResponse

    /**
     * Adding a comment goes through a PaymentRequestUpdateParam and returns the updated
     * PaymentRequestResponse.
     */
    suspend fun addRequestComment(
        transactionUid: String,
        request: PaymentRequestUpdateParam
    ): PaymentRequestResponse

    /**
     * Returns a Pair: first the server page, second a separate List of RequestPaymentItem. status
     * has no default and follows defaulted parameters, so a caller that skips paging must pass
     * status by name.
     */
    suspend fun getPaymentRequests(
        customerUid: String?,
        startingAfter: String? = null,
        limit: Int? = null,
        status: String?
    ): Pair<GenericListResponse<PaymentRequestResponse>, List<RequestPaymentItem>>

    /**
     * The whole request is packed into one PaymentRequestParam.
     */
    @Suppress("MaxLineLength")
    suspend fun sendRequestPayment(
        request: PaymentRequestParam
    ): PaymentRequestResponse

    /**
     * Both locations and receiverId are nullable. The trailing ibanId and the wallet, loyalty,
     * contact-type and BNPL options default to null, so a basic payment names only the required
     * values.
     */
    suspend fun sendPayment(
        userLocation: Location?,
        realLocation: Location?,
        paymentType: String,
        receiverId: String?,
        amount: Long,
        currency: String,
        token: String,
        qrCodeType: QrCodeReference.Type?,
        comment: String?,
        ibanId: String? = null,
        primaryWallet: PrimaryWalletType? = null,
        loyaltyRedeem: LoyaltyRedeem? = null,
        userPaymentType: UserPaymentContactType? = null,
        bnplDetailsRequest: BnplDetailsRequestDto? = null,
    ): Transaction

    /**
     * Variant for paying by phone number and contact name. Both locations are required here,
     * unlike in sendPayment.
     */
    suspend fun sendPaymentNotRalvivelUser(
        userLocation: Location,
        realLocation: Location,
        paymentType: String,
        phoneNumber: String,
        contactName: String,
        amount: Long,
        currency: String,
        token: String,
        comment: String?,
    ) : PaymentNotRalvivelUserResponse

    suspend fun savingGetProfile(): SavingProfileResponse
    /**
     * type is a SavingType enum, while savingPostPlan takes type as a nullable String.
     */
    suspend fun savingGetPlans(type: SavingType, startingAfter: String? = null, endingBefore: String? = null, limit: Int? = null): GenericListResponse<SavingPlanResponse>

    /**
     * override defaults to false and targetAmount is nullable with no default, so every caller
     * states whether a target exists.
     */
    suspend fun savingPostPlan(
        type: String? = null,
        name: String,
        description: String? = null,
        isActive: Boolean,
        currency: String,
        configurations: List<SavingPlanConfiguration>,
        targetAmount: Long?,
        override: Boolean = false
    ): SavingPlanResponse

    fun savingGetPlan(planId: String): Observable<SavingPlanResponse>
    suspend fun savingGetPlanCoroutines(planId: String): SavingPlanResponse
    fun savingGetPlanTransactionsOld(planId: String, startingAfter: String? = null, endingBefore: String? = null, limit: Int? = null): Observable<GenericListResponse<SavingTransactionResponse>>
    /**
     * type defaults to "SAVING". The Old Observable form has no type parameter at all.
     */
    suspend fun savingGetPlanTransactions(
        planId: String,
        type: String? = "SAVING",
        startingAfter: String? = null,
        endingBefore: String? = null,
        limit: Int? = null
    ): GenericListResponse<SavingTransactionResponse>

    fun savingGetPlanTransaction(planId: String, transactionId: String): Observable<SavingTransactionResponse>
    /**
     * Both forms take an idempotentToken plus amount, currency and an operation String.
     */
    fun savingPostPlanTransaction(planId: String, idempotentToken: String, amountUnit: Long, currency: String, operation: String): Observable<SavingTransactionResponse>
    suspend fun savingPostPlanTransactionCoroutines(planId: String, idempotentToken: String, amountUnit: Long, currency: String, operation: String): SavingTransactionResponse

    /**
     * Every field after planId defaults to null, so a caller sends only the fields it changes.
     */
    @Suppress("MaxLineLength")
    suspend fun savingPatchPlan(
        planId: String,
        name: String? = null,
        description: String? = null,
        isActive: Boolean? = null,
        imageUrl: String? = null,
        targetAmount: Long? = null,
        configurations: List<SavingPlanConfiguration>? = null,
        override: Boolean? = null,
        depositMultiplier: DepositMultiplier? = null
    ): SavingPlanResponse

    /**
     * Old emits Unit and the suspend form returns nothing; both delete by planId.
     */
    fun savingDeletePlanOld(planId: String): Observable<Unit>
    suspend fun savingDeletePlan(planId: String)

    fun vehicleGet(vehicleId: String): Observable<VehicleResponse>
    /**
     * This suspends and returns the VehicleResponse directly, like its neighbour
     * vehiclesListGetCoroutines.
     */
    suspend fun vehicleGetCoroutines(vehicleId: String): VehicleResponse
    fun vehiclesListGet(startingAfter: String? = null, limit: Int? = null): Observable<GenericListResponse<VehicleResponse>>
    suspend fun vehiclesListGetCoroutines(startingAfter: String? = null, limit: Int? = null): GenericListResponse<VehicleResponse>
    @Suppress("MaxLineLength")
    suspend fun vehiclesPostCoroutines(vehicleType: VehicleType): VehicleResponse
    suspend fun vehiclesDeleteCoroutines(vehicleId: String)
    /**
     * Every field after vehicleId defaults to null. roadTaxExpireDate is a java.util.Date, unlike
     * the String times of the PagoPA lists.
     */
    fun vehiclesPatch(
        vehicleId: String,
        name: String? = null,
        type: String? = null,
        licensePlate: String? = null,
        frameNumber: String? = null,
        taxCodeOwner: String? = null,
        roadTaxReminder: Boolean? = null,
        roadTaxExpireDate: Date? = null
    ): Observable<VehicleResponse>

    @Suppress("MaxLineLength")
    suspend fun vehiclesPatchCoroutines(
        vehicleId: String,
        name: String? = null,
        type: String? = null,
        licensePlate: String? = null,
        frameNumber: String? = null,
        taxCodeOwner: String? = null,
        roadTaxReminder: Boolean? = null,
        roadTaxExpireDate: Date? = null
    ): VehicleResponse

    /**
     * status is required with no default, and paging is optional.
     */
    suspend fun preAuthorizedPaymentsListGetCoroutines(status: String, startingAfter: String? = null, limit: Int? = null): GenericListResponse<PreAuthorizedPaymentsResponse>
    suspend fun preAuthorizedPaymentsGetCoroutines(tokenUid: String): PreAuthorizedPaymentsResponse
    suspend fun preAuthorizedPaymentsDeleteCoroutines(tokenUid: String)
    suspend fun preAuthorizedPaymentsAcceptCoroutines(tokenUid: String): PreAuthorizedPaymentsResponse

    /**
     * Answers are sent through an Observable that emits the updated SurveyDto, while getSurvey
     * suspends and is chosen by a reason String.
     */
    fun sendSurveyAnswer(surveyId: String, questionId: String, answerId: String, answerText: String): Observable<SurveyDto>
    suspend fun getSurvey(reason: String): SurveyDto
    /**
     * The Old and suspend forms take the same four Strings and both give back a retrofit Response.
     */
    fun sendSupportOld(
        reason: String,
        message: String,
        debug: String,
        viewName: String
    ): Observable<Response<Unit>>
    suspend fun sendSupport(
        reason: String,
        message: String,
        debug: String,
        viewName: String
    ): Response<Unit>

    /**
     * Takes an Android Context and the same RequestPaymentItem type returned as the second half of
     * getPaymentRequests.
     */
    suspend fun storeFailedRequestsInDb(context: Context, failedRequests: List<RequestPaymentItem>)

    /**
     * stars is a plain Int and comment is nullable.
     */
    suspend fun sendReview(sourceId: String, shopId: String, stars: Int, comment: String?)

    /**
     * Takes only an event name String and returns nothing.
     */
    suspend fun sendAppEvent(event: String)

    @Deprecated("use PaymentRepository instead")
    suspend fun getTransactions(
        startingAfter: String? = null,
        endingBefore: String? = null,
        limit: Int? = null,
        category: String? = null
    ): GenericListResponse<Transaction>
    @Deprecated("use PaymentRepository instead")
    suspend fun getTransaction(transactionId: String): Transaction
    /**
     * The reason-based upload takes reason and groupId and returns a PreSignedUrlResponse;
     * uploadWithoutReason takes a url directly and emits Unit.
     */
    fun uploadWithReasonOld(reason: String, groupId: String, mediaType: String, content: ByteArray): Observable<PreSignedUrlResponse>
    suspend fun uploadWithReason(reason: String, groupId: String, mediaType: String, content: ByteArray): PreSignedUrlResponse
    fun uploadWithoutReason(url: String, mediaType: String, content: ByteArray): Observable<Unit>

    /**
     * Create and update both take and return a whole GroupCollectionDto.
     */
    suspend fun createGroupCollection(fund: GroupCollectionDto): GroupCollectionDto
    suspend fun updateGroupCollection(fund: GroupCollectionDto): GroupCollectionDto
    suspend fun getGroupCollection(groupCollectionId: String): GroupCollectionDto
    /**
     * role and archived default to null, and the page goes both ways through startingAfter and
     * endingBefore.
     */
    suspend fun getGroupCollections(
        role: GroupCollectionRole? = null,
        archived: Boolean? = null,
        startingAfter: String? = null,
        endingBefore: String? = null,
        limit: Int? = null
    ): GenericListResponse<GroupCollectionDto>
    /**
     * Pages the transactions linked to the given transactionId, with the same backward and forward
     * page arguments as the collection list.
     */
    suspend fun getTransactionInGroupCollection(
        transactionId: String,
        startingAfter: String? = null,
        endingBefore: String? = null,
        limit: Int? = null
    ): GenericListResponse<GroupCollectionTransactionDto>

}
