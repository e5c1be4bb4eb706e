/*
 * Implements the ActiveRepository contract by turning app requests into ActiveApiService calls.
 * Most of them pass arguments straight through, or add the stored profile uid, or wrap the
 * arguments in request objects. Around those calls it keeps shared state: the profile in a
 * StateFlow and in ProfileCacheCoordinator, per-session values in SessionVariables, preference
 * mirrors for the profile uid, Braze attributes and the pending payment token, and in-memory
 * caches in ActiveLocalDataSource. Many endpoints exist twice: as suspend functions that call the
 * service directly, and as older Observable variants routed through active. The uid stored by
 * getProfileMe or getProfileMeOld must be present before any profile-scoped call, which otherwise
 * throws IllegalStateException, and unlockRemote must have stored the session keys before
 * changePin runs.
 */
package com.ralvivel.customer.appdata.active

import android.content.Context
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.ChargeResponse
import com.ralvivel.consumer.models.ContactRequest
import com.ralvivel.consumer.models.MobileTopUpSendRequest
import com.ralvivel.consumer.models.PaymentRequestParam
import com.ralvivel.consumer.models.PaymentRequestResponse
import com.ralvivel.consumer.models.UpdateChargeRequest
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.dto.discount.DiscountRequest
import com.ralvivel.consumer.models.dto.discount.DiscountResponse
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.generics.toDenominations
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.giftcards.PaymentGiftCardPurchaseRedeemed
import com.ralvivel.consumer.models.giftcards.PaymentGiftCardRequest
import com.ralvivel.consumer.models.payment.BnplDetailsRequestDto
import com.ralvivel.consumer.models.payment.LoyaltyRedeem
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.models.stores.toStoreEntity
import com.ralvivel.customer.auth.OldAuthLocalDataSource
import com.ralvivel.shared.auth.api.AuthManager
import com.ralvivel.shared.auth.impl.sources.AuthLocalDataSource
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfilePersistenceManager
import com.ralvivel.shared.profile.impl.sources.ProfileCacheCoordinator
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.braze.Braze
import com.braze.enums.Gender
import com.braze.enums.Month
import com.ralvivel.consumer.models.ChangeEmailRequest
import com.ralvivel.consumer.models.ChangePhoneRequest
import com.ralvivel.consumer.models.IdentityDocumentRequest
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.ProfileAddressRequest
import com.ralvivel.consumer.models.ProfileBirthDetailsRequest
import com.ralvivel.consumer.models.ProfileBirthDetailsResponse
import com.ralvivel.consumer.models.ProfileFullNamesRequest
import com.ralvivel.consumer.models.ProfileIbanRequest
import com.ralvivel.consumer.models.ProfileIbanResponse
import com.ralvivel.consumer.models.ProfileTaxCodeRequest
import com.ralvivel.consumer.models.ProfileTaxCodeResponse
import com.ralvivel.consumer.models.RequiredActionResponse
import com.ralvivel.consumer.models.SkipRequiredActionRequest
import com.ralvivel.consumer.models.SkipRequiredActionResponse
import com.ralvivel.customer.utils.toProfile
import kotlinx.coroutines.runBlocking
import retrofit2.Response
import android.location.Location
import android.os.Build
import com.ralvivel.consumer.models.AcknowledgeImageRequest
import com.ralvivel.consumer.models.AcknowledgeImageResponse
import com.ralvivel.consumer.models.Amounts
import com.ralvivel.consumer.models.ChangeIbanRequestBody
import com.ralvivel.consumer.models.ChangePinData
import com.ralvivel.consumer.models.ChangePinRequest
import com.ralvivel.consumer.models.ConfirmLiveSelfieRequest
import com.ralvivel.consumer.models.DeviceInfoRequest
import com.ralvivel.consumer.models.DeviceInfoResponse
import com.ralvivel.consumer.models.MandatesRequestBody
import com.ralvivel.consumer.models.MvPairingRequest
import com.ralvivel.consumer.models.PostPendingVerificationsRequest
import com.ralvivel.consumer.models.PreSignedUrlResponse
import com.ralvivel.consumer.models.ProcessActionRequest
import com.ralvivel.consumer.models.ReSendVerificationRequest
import com.ralvivel.consumer.models.SignMandatesRequest
import com.ralvivel.consumer.models.TopUpRequest
import com.ralvivel.consumer.models.TopUpRestore
import com.ralvivel.consumer.models.VerifyIbanRequest
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletRequest
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletResponse
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.Voucher
import com.ralvivel.consumer.models.dto.mandates.SignMandateResponse
import com.ralvivel.consumer.models.dto.profile.AutoRecoveryIdentityReasons
import com.ralvivel.consumer.models.dto.profile.GuardianInfo
import com.ralvivel.consumer.models.dto.profile.MandatesObject
import com.ralvivel.consumer.models.dto.promo.PromoSignupRequest
import com.ralvivel.consumer.models.dto.promo.PromoSignupResponse
import com.ralvivel.consumer.models.dto.qrcode.QrCodeReferenceResponse
import com.ralvivel.consumer.models.qrcode.QrCodeReference
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.appdata.mappers.toQrCodeReference
import com.ralvivel.customer.utils.encryptPKCS5
import com.ralvivel.customer.utils.encryptRSA_ECB_PKCS1
import com.ralvivel.customer.utils.hmacSha256_Raw
import com.ralvivel.customer.utils.toBase64
import com.ralvivel.customer.utils.toJson
import java.security.interfaces.RSAPublicKey
import com.ralvivel.consumer.models.ConsentDetails
import com.ralvivel.consumer.models.ContactDetail
import com.ralvivel.consumer.models.MobileBrandItem
import com.ralvivel.consumer.models.MobileBrandResponse
import com.ralvivel.consumer.models.config.ConfigurationResponse
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.dto.store.StoreContactDto
import com.ralvivel.consumer.models.dto.store.StoreSocialDto
import com.ralvivel.consumer.models.mobiletopup.DenominationRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.FrequencyRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.MobileRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.MobileTopUpRecurringDenominationBrandSendRequest
import com.ralvivel.consumer.models.mobiletopup.MobileTopUpRecurringDenominationSendRequest
import com.ralvivel.consumer.models.mobiletopup.MobileTopUpRecurringFrequencySendRequest
import com.ralvivel.consumer.models.mobiletopup.MobileTopUpRecurringReceiverSendRequest
import com.ralvivel.consumer.models.mobiletopup.MobileTopUpRecurringSendRequest
import com.ralvivel.consumer.models.services.ServicesItemResponse
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.customer.utils.fromJson
import timber.log.Timber
import com.ralvivel.consumer.models.NotRalvivelUserReceiver
import com.ralvivel.consumer.models.PaymentNotRalvivelUserRequest
import com.ralvivel.consumer.models.PaymentNotRalvivelUserResponse
import com.ralvivel.consumer.models.dto.communication.CommunicationPreferences
import com.ralvivel.consumer.models.dto.savings.DepositMultiplier
import com.ralvivel.consumer.models.dto.savings.SavingPlanConfiguration
import com.ralvivel.consumer.models.dto.savings.SavingPlanPatchRequest
import com.ralvivel.consumer.models.dto.savings.SavingPlanRequest
import com.ralvivel.consumer.models.dto.savings.SavingPlanResponse
import com.ralvivel.consumer.models.dto.savings.SavingProfileResponse
import com.ralvivel.consumer.models.dto.savings.SavingTransactionResponse
import com.ralvivel.consumer.models.dto.savings.SavingType
import com.ralvivel.consumer.models.gifts.RedEnvelopeNewRequest
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse
import com.ralvivel.consumer.models.mobiletopup.FrequencyRecurringTopUpPatchRequest
import com.ralvivel.consumer.models.mobiletopup.MobileTopUpRecurringStatusRequest
import com.ralvivel.consumer.models.pagopa.PagopaNewRequest
import com.ralvivel.consumer.models.pagopa.PagopaNewResponse
import com.ralvivel.consumer.models.pagopa.PagopaSessionPatchRequest
import com.ralvivel.consumer.models.pagopa.PagopaSessionResponse
import com.ralvivel.consumer.models.pagopa.VehicleType
import com.ralvivel.consumer.models.pagopa.dto.PagoPaDetailResponse
import com.ralvivel.consumer.models.pagopa.dto.PagoPaResponse
import com.ralvivel.consumer.models.payment.Comment
import com.ralvivel.consumer.models.payment.CommentRequest
import com.ralvivel.consumer.models.payment.CommentType
import com.ralvivel.consumer.models.payment.TransactionRequest
import com.ralvivel.consumer.models.payment.UpdatePaymentRequest
import com.ralvivel.consumer.models.payment.UserPaymentContactType
import com.ralvivel.consumer.models.underage.GuardianDocumentSignResponse
import com.ralvivel.consumer.models.underage.SigningDetails
import java.util.Date
import com.ralvivel.consumer.extensions.format
import com.ralvivel.consumer.models.FeePreviewsResponse
import com.ralvivel.consumer.models.PreAuthorizedPaymentsPatchRequest
import com.ralvivel.consumer.models.PreAuthorizedPaymentsResponse
import com.ralvivel.consumer.models.donations.DonationResponse
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipBeneficiaryBarcodeResponse
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipBeneficiaryResponse
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientRequest
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientResponse
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipSessionPatchRequest
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipSessionRequest
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipSessionResponse
import com.ralvivel.consumer.models.dto.promo.PromoMatchResponse
import com.ralvivel.consumer.models.dto.promo.PromoResponse
import com.ralvivel.consumer.models.dto.savings.SavingTransactionRequest
import com.ralvivel.consumer.models.gifts.RedEnvelopePatchRequest
import com.ralvivel.consumer.models.gifts.RedEnvelopeProfileResponse
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCardsResponse
import com.ralvivel.consumer.models.pagopa.VehicleRequest
import com.ralvivel.consumer.models.pagopa.VehicleResponse
import com.ralvivel.consumer.models.stores.CgmCampaignResponse
import com.ralvivel.consumer.models.stores.MatchingStore
import kotlin.ReplaceWith
import com.ralvivel.commons.db.RalvivelDatabase
import com.ralvivel.commons.db.entity.RequestPaymentDB
import com.ralvivel.consumer.models.CertificateData
import com.ralvivel.consumer.models.CertificateRequest
import com.ralvivel.consumer.models.DocumentResponse
import com.ralvivel.consumer.models.FileInquiriesRequestParam
import com.ralvivel.consumer.models.FileInquiriesResponse
import com.ralvivel.consumer.models.LegalDocumentSignRequest
import com.ralvivel.consumer.models.LegalDocumentToSign
import com.ralvivel.consumer.models.MessageResponse
import com.ralvivel.consumer.models.PaymentRequestUpdateParam
import com.ralvivel.consumer.models.RequestPaymentItem
import com.ralvivel.consumer.models.SupportActiveRequest
import com.ralvivel.consumer.models.toRequestPaymentItem
import com.ralvivel.consumer.models.contacts.RecurringPayment
import com.ralvivel.consumer.models.contacts.RecurringPaymentRequest
import com.ralvivel.consumer.models.dto.survey.SurveyAnswerDto
import com.ralvivel.consumer.models.dto.survey.SurveyDto
import com.ralvivel.consumer.models.extra_cashback.ExtraCashBackInfo
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard
import com.ralvivel.consumer.models.loyaltycards.toRequestLoyaltyCardsItem
import com.ralvivel.customer.appdata.DeviceData
import com.ralvivel.customer.utils.base64ToByteArray
import com.ralvivel.customer.utils.decryptPKCS5
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.models.ContactResponse
import com.ralvivel.consumer.models.dto.events.AppEventsRequestDto
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionDto
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionRole
import com.ralvivel.consumer.models.dto.hotp.HOTPKeys
import com.ralvivel.consumer.models.dto.profile.ProfileLanguageRequestDto
import com.ralvivel.consumer.models.dto.reviews.StoreReviewRequestDto
import com.ralvivel.consumer.models.images.RemoteImages
import java.io.IOException

/**
 * Scoped as a single instance, so the mutable fields below and the caches reached through
 * activeLocalDataSource and sessionVariables are shared by every caller that injects it. Two auth
 * stores are held side by side: authLocalData supplies the access key, while oldAuthLocalData
 * holds the nonce, session keys and unlock type written by unlockRemote.
 */
@Singleton
class ActiveRepositoryImpl @Inject constructor(
    private val context: Context,
    private val api: ActiveApiService,
    private val activeLocalDataSource: ActiveLocalDataSource,

    private val oldAuthLocalData: OldAuthLocalDataSource,
    private val authLocalData: AuthLocalDataSource,
    private val preferences: PreferencesDataSource,

    private val sessionVariables: SessionVariables,

    private val authManager: AuthManager,

    private val profileCacheCoordinator: ProfileCacheCoordinator,
    private val persistenceManager: ProfilePersistenceManager
) : ActiveRepository {

    companion object {
        const val DEFAULT_COUNTRY = "IT"
        const val PRE_SIGNED_CONSUMER_PICTURE = "CONSUMER_PICTURE"
        const val PRE_SIGNED_SAVING_PLAN_IMAGE = "SAVING_PLAN_IMAGE"
        const val PRE_SIGNED_IDENTITY_DOCUMENT = "IDENTITY_DOCUMENT"
        const val PRE_SIGNED_IDENTITY_DOCUMENT_FACE = "IDENTITY_DOCUMENT_FACE"
        const val PRE_SIGNED_LIVE_SELFIE = "LIVE_SELFIE"
        const val PRE_SIGNED_PASSPORT = "PASSPORT"
        const val PRE_SIGNED_IDENTITY_CARD = "IDENTITY_CARD"
        const val PRE_SIGNED_DRIVING_LICENSE = "DRIVING_LICENSE"

        // A contact that already has a remote name gets the full name; otherwise only the initial is kept.
        private fun Contact.update(
            newContactResponse: ContactResponse?,
            phone: String,
        ) {
            // A null response skips every assignment, so a contact found locally keeps its stored
            // phone, ids, images and names unchanged.
            newContactResponse?.let {
                this.phone = newContactResponse.phone_number ?: phone
                this.ralvivelId = newContactResponse.id
                this.satistag = newContactResponse.satistag
                // Any non-null response marks the contact as a Ralvivel user, and a response
                // without phone_number keeps the queried phone.
                this.hasRalvivel = true

                // Images are replaced outright: a response without profile_pictures sets images to
                // null instead of keeping the earlier ones.
                this.images = it.profile_pictures?.let { pictures -> RemoteImages.from(pictures) }

                // Worked example: with no remote name yet and a response name of "Abc",
                // firstOrNull gives 'A' and plus(".") yields "A."; a null or empty response name
                // yields null.
                if (remoteName.isNullOrEmpty()) {
                    this.remoteName = it.name?.firstOrNull()?.plus(".")
                } else {
                    this.remoteName = it.name
                }

                // Same rule for the surname, with a longer suffix. An empty stored surname and a
                // response surname of "Def" give "D. (non in rubrica)", while a contact that
                // already holds a surname takes the full response value, even a null one.
                if (remoteSurname.isNullOrEmpty()) {
                    this.remoteSurname = it.surname?.firstOrNull()?.plus(". (non in rubrica)")
                } else {
                    this.remoteSurname = it.surname
                }
            }
        }
    }

    /**
     * Epoch-millisecond mark written by setAutoClose and read by isAutoClose; its starting value
     * of zero makes isAutoClose false until a mark is set.
     */
    private var autClose: Long = 0

    /**
     * Handed by reference to toStore in getStoreItem; within this class it is only created and
     * passed along.
     */
    private var nearbyList: HashSet<String> = HashSet()

    // Session/profile state
    private var _profileState = MutableStateFlow<ProfileMeResponse?>(null)
    /**
     * Read-only view for collectors. setProfile pushes each loaded profile into it and
     * clearProfile resets it to null, so collectors see null both before the first load and after
     * a clear.
     */
    override val profileState: StateFlow<ProfileMeResponse?> = _profileState.asStateFlow()

    /**
     * True only inside a 200 ms window after the mark. Example: setAutoClose(10_000) and then a
     * check at 10_150 gives 150 < 200, so true; at 10_200 the difference is 200 and the result is
     * false. A mark set in the future yields a negative difference and so is also true.
     */
    override fun isAutoClose(): Boolean {
        val current = System.currentTimeMillis()
        return current - autClose < 200
    }

    override fun setAutoClose(value: Long) {
        autClose = value
    }

    /**
     * Shared guard for every profile-scoped endpoint; getProfileMe and getProfileMeOld write the
     * uid into preferences. In the suspend methods it throws before any request is sent; inside
     * active { } lambdas it runs only when the lambda is invoked, not when the Observable is
     * built.
     */
    private fun getProfileUidOrThrow(): String {
        return preferences.profileUid ?: throw IllegalStateException("Missing: uid")
    }

    // Resolves the API service lazily and runs the given call on it
    private fun <T : Any> active(observable: (ActiveApiService) -> Observable<T>): Observable<T> = Observable
        .fromCallable { this.api }
        .flatMap(ActiveApiCall(observable))

    /**
     * Derived from the auth manager on every call, so no lock state is cached here.
     */
    override fun isLocked(): Boolean = !authManager.isNetworkSessionActive()

    override fun hasProfileUid(): Boolean =
        preferences.profileUid != null

    /**
     * Checks sessionVariables.profile.current, which getProfileMe and getProfileMeOld use as their
     * cache, and not _profileState. setProfile writes the flow and the cache coordinator but does
     * not write this field directly.
     */
    override fun isProfileMeLoaded(): Boolean =
        sessionVariables.profile.current != null

    /**
     * Reads the unlock type stored by unlockRemote. Only the exact value "RESET" counts, and
     * resetResetPinMode leaves "PIN" behind, so the check turns false.
     */
    override fun isResetPinMode() = oldAuthLocalData.unlockType == "RESET"

    override fun resetResetPinMode() {
        oldAuthLocalData.unlockType = "PIN"
    }

    /**
     * Pass-through: country, type filter and paging values reach the API unchanged, nulls
     * included.
     */
    override suspend fun getGiftCards(
        currentCountry: String,
        type: String?,
        startingAfter: String?,
        limit: Int?
    ) = api.giftCards(
        currentCountry,
        type,
        startingAfter,
        limit
    )

    override suspend fun getGiftCardBrands(
        currentCountry: String,
        brandId: String
    ) = api.giftCardBrands(
        currentCountry,
        brandId
    )

    /**
     * A null country selects the API overload called with brandId only. Either response is
     * converted by toDenominations, so callers get the same shape in both cases.
     */
    override suspend fun getGiftCardsBrandDenominations(
        currentCountry: String?,
        brandId: String
    ) = (currentCountry?.let { api.giftCardsBrandDenominations(it, brandId) }
        ?: api.giftCardsBrandDenominations(brandId = brandId)).toDenominations()

    override suspend fun getSubBrands(
        currentCountry: String,
        brandId: String
    ) = api.getSubBrands(
        currentCountry,
        brandId
    )

    /**
     * Unlike the gift-card list calls, the store response is converted by toDenominations before
     * it is returned.
     */
    override suspend fun getStoreDenominations(
        storeId: String,
        startingAfter: String?
    ) = api.getStoreDenominations(
        storeId,
        startingAfter
    ).toDenominations()

    /**
     * Same endpoint shape as getGiftCards, but here every paging argument is non-null.
     */
    override suspend fun getGiftCardPurchases(
        currentCountry: String,
        type: String,
        startingAfter: String,
        limit: Int
    ) = api.giftCardPurchases(
        currentCountry,
        type,
        startingAfter,
        limit
    )

    override suspend fun postPaymentGiftCards(
        country: String,
        request: PaymentGiftCardRequest
    ) = api.paymentGiftCard(
        country,
        request
    )

    override suspend fun patchGiftCard(
        currentCountry: String,
        purchaseId: String,
        paymentGiftCardPurchaseRedeemed: PaymentGiftCardPurchaseRedeemed
    ) = api.patchGiftCardPurchase(
        currentCountry,
        purchaseId,
        paymentGiftCardPurchaseRedeemed
    )

    override suspend fun getGiftCardPurchase(
        currentCountry: String,
        purchaseId: String
    ) = api.getGiftCardPurchase(
        currentCountry,
        purchaseId
    )

    /**
     * Besides returning the page, each discount's loyalty value is put into
     * sessionVariables.loyalty under its shopId, in response order. A null data list caches
     * nothing, and entries from earlier calls are left in place.
     */
    override suspend fun checkDiscountsForStores(
        storeIds: List<String>,
        startingAfter: String?
    ): GenericListResponse<DiscountResponse> {
        val response = api.checkDiscountsForStores(
            DiscountRequest(storeIds),
            startingAfter,
        )
        response.data?.forEach {
            sessionVariables.loyalty.put(it.shopId, it.loyalty)
        }
        return response
    }

    override suspend fun getDiscountPreviewForStore(storeId: String, amount: Long) =
        api.getDiscountPreviewForStore(storeId, amount)


    override suspend fun getPaymentReceiptUrl(paymentId: String) =
        api.getPaymentReceiptUrl(paymentId)


    override suspend fun sendRequestPayment(request: PaymentRequestParam): PaymentRequestResponse {
        return api.sendRequestPayment(request)
    }

    /**
     * The fresh details are written to sessionVariables.topUpDetails before returning. If the
     * request throws, also is never reached and the previous value stays.
     */
    override suspend fun getTopUpDetails() =
        api.getTopUpDetails().also {
            sessionVariables.topUpDetails = it
        }




    @Deprecated(message = "use PaymentRepositoryImpl instead")
    override suspend fun getTransaction(transactionId: String): Transaction {
        return api.getPayment(transactionId)
    }


    @Deprecated(message = "use PaymentRepositoryImpl instead")
    override suspend fun getTransactions(
        startingAfter: String?,
        endingBefore: String?,
        limit: Int?,
        category: String?
    ): GenericListResponse<Transaction> = api.getPayments(
        startingAfter,
        endingBefore,
        limit,
        category,
    )

    /**
     * Converts the API store DTO with toStoreEntity, so callers never get the raw response.
     */
    override suspend fun getStore(shopId: String) = api.getStore(shopId).toStoreEntity()

    // Contact API
    override suspend fun getContactsByPhoneList(contactRequest: ContactRequest) =
        api.getContactsByPhoneList(contactRequest)


    /**
     * The four values go into MobileTopUpSendRequest by position, so the parameter order here must
     * match that constructor.
     */
    override suspend fun sendMobileTopUp(
        uuid: String,
        brandId: String,
        denominationId: String,
        phoneNumber: String
    ): Transaction =
        api.sendMobileTopUp(
            MobileTopUpSendRequest(
                uuid,
                brandId,
                denominationId,
                phoneNumber
            )
        )


    override suspend fun getCharge(chargeId: String): ChargeResponse =
        api.getCharge(chargeId)

    /**
     * UpdateChargeRequest is built by position from the five trailing parameters; nullable ones
     * are passed as given, including null.
     */
    override suspend fun updateCharge(
        chargeId: String,
        status: String,
        actionReason: String?,
        primaryWallet: PrimaryWalletType?,
        loyaltyRedeem: LoyaltyRedeem?,
        bnplRequest: BnplDetailsRequestDto?
    ) = api.updateCharge(
        chargeId, UpdateChargeRequest(
            status,
            actionReason,
            primaryWallet,
            loyaltyRedeem,
            bnplRequest)
    )

    /**
     * Resets both profile holders: the local flow first, then the shared cache coordinator.
     * Preferences such as profileUid and the Braze mirrors are not touched here.
     */
    override suspend fun clearProfile() {
        _profileState.value = null
        profileCacheCoordinator.clearProfile()
    }

    /**
     * Both holders get the same object; setProfile is also the first side effect of each network
     * profile load.
     */
    override fun setProfile(profile: ProfileMeResponse) {
        _profileState.value = profile
        profileCacheCoordinator.setProfileFromLegacy(profile)
    }




    /**
     * Deprecated Rx path kept in step with getProfileMe. A cached profile is emitted as is,
     * without side effects, while a network load runs the full update chain in doOnNext on each
     * emission.
     */
    @Deprecated("Use coroutines version")
    override fun getProfileMeOld(forceRefresh: Boolean): Observable<ProfileMeResponse> {
        val currentProfile = sessionVariables.profile.current
        return if (forceRefresh || currentProfile == null) {
            active { it.getProfileMeOld() }.doOnNext { profile ->
                setProfile(profile)
                // The flag is inverted. With Braze id difference checking disabled, changeUser
                // runs on every load; with it enabled, updateProfileBraze switches users only when
                // the stored Braze uid differs.
                val changeBrazeUser = !sessionVariables.config.brazeUserIdDiffCheckingEnabled
                updateProfileBraze(profile, changeBrazeUser)
                preferences.profileStatus = profile.status
                preferences.profileUid = profile.id
                // runBlocking blocks the emitting thread until the suspend store finishes, so the
                // fee amount below is written only after the local profile copy has been saved or
                // deleted.
                runBlocking {
                    storeProfileMeResponse(profile)
                }
                preferences.cachedOverpaymentFeeAmount = profile.availability?.overload?.fee?.amount
            }
        } else {
            Observable.just(currentProfile)
        }
    }

    /**
     * Returns the in-memory profile unless forceRefresh is set or no profile is loaded. A network
     * load updates, in this order, the state holders, Braze, the stored status and uid, the local
     * persisted copy and the cached overpayment fee, and then returns the fetched profile.
     */
    override suspend fun getProfileMe(forceRefresh: Boolean): ProfileMeResponse {
        val currentProfile = sessionVariables.profile.current
        return if (forceRefresh || currentProfile == null) {
            val profile = api.getProfileMe()
            setProfile(profile)
            val changeBrazeUser = !sessionVariables.config.brazeUserIdDiffCheckingEnabled
            updateProfileBraze(profile, changeBrazeUser)
            preferences.profileStatus = profile.status
            // This is where profileUid is stored, and every getProfileUidOrThrow caller depends on
            // it.
            preferences.profileUid = profile.id
            storeProfileMeResponse(profile)
            // A missing availability, overload or fee anywhere in the chain stores null, which
            // clears any earlier cached amount.
            preferences.cachedOverpaymentFeeAmount = profile.availability?.overload?.fee?.amount
            profile
        } else {
            currentProfile
        }
    }

    /**
     * Each Braze attribute is paired with a mirror in preferences. A value is sent only when it
     * differs from the mirror, and the mirror is updated after sending, so unchanged profiles
     * cause no repeated Braze writes. Calls through braze?. are skipped when Braze has no current
     * user.
     */
    @Suppress("LongMethod")
    private fun updateProfileBraze(profile: ProfileMeResponse, changeBrazeUser: Boolean) {
        val brazeUser = Braze.getInstance(context)

        // The forced switch comes first. Otherwise the user is switched only on a uid change, and
        // only this branch records the new uid in brazeProfileUid.
        if (changeBrazeUser) {
            brazeUser.changeUser(profile.id)
        } else if (preferences.brazeProfileUid != profile.id) {
            brazeUser.changeUser(profile.id)
            preferences.brazeProfileUid = profile.id
        }
        val braze = brazeUser.currentUser

        val promoCode = profile.promo?.code
        // A null promo code is never sent and leaves the mirror untouched, so removing a code does
        // not clear the Braze attribute.
        if (preferences.brazeProfilePromoCode != promoCode && promoCode != null) {
            braze?.setCustomAttribute("system_promo-code_set", promoCode)
            preferences.brazeProfilePromoCode = promoCode
        }

        val name = profile.name
        // Unlike the promo code, name and email are compared and sent even when null, so a null
        // value that differs from the mirror is passed to Braze.
        if (preferences.brazeProfileName != name) {
            braze?.setFirstName(name)
            preferences.brazeProfileName = name
        }

        val email = profile.email
        if (preferences.brazeProfileEmail != email) {
            braze?.setEmail(email)
            preferences.brazeProfileEmail = email
        }

        val gender = profile.gender
        if (preferences.brazeProfileGender != gender && gender != null) {
            // The result of getGender is forced with !!, so a gender string it cannot map throws a
            // NullPointerException out of the profile load.
            braze?.setGender(Gender.getGender(gender)!!)
            preferences.brazeProfileGender = gender
        }

        val birthDateObject = profile.birthDate
        // The epoch-day number is the comparison key stored in the mirror, so any change of year,
        // month or day triggers an update.
        val birthDate = birthDateObject?.toEpochDay()
        if (birthDateObject != null && birthDate != null && preferences.brazeProfileBirthDate != birthDate) {
            // java.time months are 1-based, hence the minus one before Month.getMonth: March has
            // monthValue 3 and is passed as 2. A null result is forced with !!.
            braze?.setDateOfBirth(
                birthDateObject.year,
                Month.getMonth(birthDateObject.monthValue - 1)!!,
                birthDateObject.dayOfMonth,
            )
            preferences.brazeProfileBirthDate = birthDate
        }

        // Three cases. A new non-null entitled promo code sets the attribute to true and stores
        // the code. No code on either side sets false and stores an empty string, so the next load
        // without a code skips both branches. A null code with a non-null mirror changes nothing.
        if (preferences.brazeMGMPromoCode != profile.entitledPromo?.promoCode && profile.entitledPromo?.promoCode != null) {
            braze?.setCustomUserAttribute("user_promo-code-MGM_inserted", true)
            preferences.brazeMGMPromoCode = profile.entitledPromo?.promoCode
        } else if (preferences.brazeMGMPromoCode == null && profile.entitledPromo?.promoCode == null) {
            braze?.setCustomUserAttribute("user_promo-code-MGM_inserted", false)
            preferences.brazeMGMPromoCode = ""
        }
    }

    // Only enabled profiles without a pending selfie check are kept locally; otherwise the stored copy is removed.
    internal suspend fun storeProfileMeResponse(profileMeResponse: ProfileMeResponse) {
        // Stays false on every failure path. Its final value is written to isProfileStoredLocally
        // after the try, so the flag matches whether storeProfile completed.
        var isPersistedProfileStored = false
        try {
            val isEnabled = profileMeResponse.status == "ENABLE"
            val requiredAction =
                profileMeResponse.requiredActions.any {
                    // Either of these two required-action keys blocks local storage, even when the
                    // status is "ENABLE".
                    it == "live_selfie" || it == "live_selfie_bribetra"
                }
            if (isEnabled && !requiredAction) {
                val monoProfile = profileMeResponse.toProfile()
                persistenceManager.storeProfile(monoProfile)
                isPersistedProfileStored = true
                // Stored in whole seconds: a clock of 1_700_000_123_456 ms is saved as
                // 1_700_000_123.
                preferences.profilePersistenceTimestamp = (System.currentTimeMillis() / 1000).toInt()
            } else {
                // Routes the ineligible case into the catch below, so it gets the same cleanup as
                // a failed toProfile or storeProfile: the stored copy is deleted and the timestamp
                // set to zero.
                throw Exception()
            }
        } catch (e: Exception) {
            persistenceManager.deleteStoredProfile()
            isPersistedProfileStored = false
            preferences.profilePersistenceTimestamp = 0
        }
        preferences.isProfileStoredLocally = isPersistedProfileStored
    }

    /**
     * Old Rx variant of setProfilePerson; the uid lookup happens when active invokes the lambda.
     */
    override fun setProfilePersonOld(
        fullNamesRequest: ProfileFullNamesRequest,
    ): Observable<Response<Unit>> =
        active { it.setProfileFullNamesOld(getProfileUidOrThrow(), fullNamesRequest) }

    override suspend fun setProfilePerson(
        fullNamesRequest: ProfileFullNamesRequest,
    ): Response<Unit> =
        api.setProfileFullNames(getProfileUidOrThrow(), fullNamesRequest)

    override fun setProfileAddressOld(addressRequest: ProfileAddressRequest): Observable<Response<Unit>> =
        active { it.setProfileAddressesOld(getProfileUidOrThrow(), addressRequest) }

    override suspend fun setProfileAddress(
        addressRequest: ProfileAddressRequest,
    ) {
        api.setProfileAddresses(getProfileUidOrThrow(), addressRequest)
    }

    override suspend fun getRequiredActions(
        startingAfter: String?,
        limit: Int?,
    ): RequiredActionResponse = api.getRequiredActions(getProfileUidOrThrow(), startingAfter, limit)

    override suspend fun patchRequiredActions(key: String): SkipRequiredActionResponse =
        api.patchRequiredActions(getProfileUidOrThrow(), key, SkipRequiredActionRequest())

    override suspend fun setProfileBirthDetails(
        birthDetailsRequest: ProfileBirthDetailsRequest,
    ): ProfileBirthDetailsResponse = api.setProfileBirthDetails(getProfileUidOrThrow(), birthDetailsRequest)

    /**
     * The Rx variant also records the admitted identity document list from each response, and
     * stores an empty list when the response has none.
     */
    override fun setProfileTaxCode(
        taxCodeRequest: ProfileTaxCodeRequest,
    ): Observable<ProfileTaxCodeResponse> =
        active {
            it.setProfileTaxCodes(getProfileUidOrThrow(), taxCodeRequest)
        }.doOnNext { profileTaxCodeResponse ->
            preferences.profileAdmittedIdentityDocument = profileTaxCodeResponse.admittedIdentityDocument ?: emptyList()
        }

    /**
     * Only returns the response. Unlike setProfileTaxCode it does not write
     * profileAdmittedIdentityDocument, so that preference stays as it was.
     */
    override suspend fun setProfileTaxCodeCoroutines(
        taxCodeRequest: ProfileTaxCodeRequest,
    ): ProfileTaxCodeResponse =
        api.setProfileTaxCodesCoroutines(getProfileUidOrThrow(), taxCodeRequest)

    /**
     * Registration and profile IBAN calls send the same request type but return different response
     * types, one per IBAN and one from the multi-IBAN list.
     */
    override suspend fun setRegistrationIban(ibanRequest: ProfileIbanRequest): ProfileIbanResponse =
        api.setRegistrationIban(getProfileUidOrThrow(), ibanRequest)

    override suspend fun setProfileIban(ibanRequest: ProfileIbanRequest): MultiIbanResponse =
        api.setProfileIban(getProfileUidOrThrow(), ibanRequest)

    override suspend fun confirmDocuments(identityDocumentRequest: IdentityDocumentRequest) {
        api.confirmDocuments(getProfileUidOrThrow(), identityDocumentRequest)
    }

    override fun verifyIbanOld(iban: String): Observable<ProfileIbanResponse> = active { it.verifyIbanOld(iban) }

    /**
     * Old Rx call keyed by the stored uid; the lookup runs only once active invokes the lambda.
     */
    override fun resendProfileEmail(email: String): Observable<Unit> =
        active { it.resendProfileEmail(getProfileUidOrThrow(), email) }

    override fun changeEmailOld(email: String): Observable<Unit> =
        active { it.changeEmailOld(getProfileUidOrThrow(), ChangeEmailRequest(email)) }

    override suspend fun changeEmail(email: String) {
        api.changeEmail(getProfileUidOrThrow(), ChangeEmailRequest(email))
    }

    override fun verifyEmailOld(code: String): Observable<Response<Unit>> =
        active { it.verifyEmailOld(getProfileUidOrThrow(), code) }

    override suspend fun verifyEmail(code: String) {
        api.verifyEmail(getProfileUidOrThrow(), code)
    }

    override suspend fun changePhoneNumber(phone: String) {
        api.changePhoneNumber(getProfileUidOrThrow(), ChangePhoneRequest(phone))
    }



    override suspend fun verifyPhoneNumber(code: String) {
        api.verifyPhoneNumber(getProfileUidOrThrow(), code)
    }

    override suspend fun addPromoSignup(code: String): PromoSignupResponse {
        return api.addPromoSignup(getProfileUidOrThrow(), PromoSignupRequest(code))
    }

    /**
     * Not profile-scoped: the request object carries everything, and no uid is read.
     */
    override fun setProcessAction(processActionRequest: ProcessActionRequest): Observable<Unit> {
        return active { it.setProcessAction(processActionRequest) }
    }

    /**
     * Rx source of upload targets; in this class only uploadWithReasonOld uses it.
     */
    private fun getPreSignedUrl(reason: String, groupId: String): Observable<PreSignedUrlResponse> {
        return active { it.getPreSignedUrlOld(getProfileUidOrThrow(), reason, groupId) }
    }

    /**
     * Two steps in order: request a pre-signed URL for this reason and group, then upload the
     * bytes to it with the given media type. The URL response is returned, not the upload result,
     * and a null url is passed on as an empty string.
     */
    override suspend fun uploadWithReason(
        reason: String,
        groupId: String,
        mediaType: String,
        content: ByteArray
    ): PreSignedUrlResponse {
        val preSignedUrlResponse = api.getPreSignedUrl(getProfileUidOrThrow(), reason, groupId)
        RalvivelBucket.putAwsObjectCoroutines(
            preSignedUrlResponse.url ?: "",
            mediaType,
            content
        )
        return preSignedUrlResponse
    }

    override fun uploadWithReasonOld(
        reason: String,
        groupId: String,
        mediaType: String,
        content: ByteArray
    ): Observable<PreSignedUrlResponse> {
        // map replaces the item the upload emits with the pre-signed response, so subscribers get
        // the same value as the suspend version.
        return getPreSignedUrl(reason, groupId)
            .flatMap { response ->
                RalvivelBucket.putAwsObject(response.url ?: "", mediaType, content).map { response }
            }
    }

    override fun uploadWithoutReason(
        url: String,
        mediaType: String,
        content: ByteArray
    ): Observable<Unit> {
        // For callers that already hold a target URL; no uid or pre-signed request is involved.
        return RalvivelBucket.putAwsObject(url, mediaType, content)
    }

    override suspend fun acknowledgeImage(
        acknowledgeImageRequest: AcknowledgeImageRequest,
        location: Location?
    ): AcknowledgeImageResponse {
        // A null location sends both coordinates as null, so the request still goes out, without a
        // position.
        return api.acknowledgeImage(
            location?.latitude,
            location?.longitude,
            getProfileUidOrThrow(),
            acknowledgeImageRequest
        )
    }

    override suspend fun confirmLiveSelfie(confirmLiveSelfieRequest: ConfirmLiveSelfieRequest) {
        api.confirmLiveSelfie(getProfileUidOrThrow(), confirmLiveSelfieRequest)
    }

    /**
     * Requires unlockRemote to have stored the server nonce and both session keys; checkNotNull
     * turns any missing one into IllegalStateException before encryption starts. The access key
     * comes from the newer auth store, unlike the other three values.
     */
    override suspend fun changePin(pinCode: String, wallyPublicKey: RSAPublicKey) {
        val accessKey = authLocalData.getAccessKeyOrThrow()
        val serverNonce = checkNotNull(oldAuthLocalData.serverNonce) { "Missing serverNonce" }
        val kSess = checkNotNull(oldAuthLocalData.kSess) { "Missing kSess" }
        val kAuth = checkNotNull(oldAuthLocalData.kAuth) { "Missing kAuth" }
        // The PIN travels in one JSON body together with the stored server nonce; the result of
        // toJson is forced with !!.
        val bodyJsonString = ChangePinData(pinCode, serverNonce).toJson()!!
        val bodyByteArray = bodyJsonString.toByteArray()
        // Layered encryption: RSA with the given public key first, then the RSA output is
        // encrypted again with kSess and Base64 encoded for the body.
        val encryptedByteArray = bodyByteArray.encryptRSA_ECB_PKCS1(wallyPublicKey)
        val encryptedBase64 = encryptedByteArray.encryptPKCS5(kSess).toBase64()
        // The HMAC is computed with kAuth over the RSA ciphertext, not over the kSess-encrypted
        // bytes that are sent, so both steps must start from the same encryptedByteArray.
        val hmacBase64 = encryptedByteArray.hmacSha256_Raw(kAuth).toBase64()

        // The first request field is the same fixed "LOW" value that renewCertificates sends as
        // performance.
        api.changePin(
            accessKey,
            ChangePinRequest("LOW", encryptedBase64, hmacBase64)
        )
    }

    /**
     * Unwraps the response and returns only its reason, which may be null.
     */
    override suspend fun getAutoRecoveryIdentityReasons(): AutoRecoveryIdentityReasons? {
        return api.getAutoRecoveryIdentityReasons(getProfileUidOrThrow()).reason
    }

    override suspend fun setTopUpCoroutines(
        idempotentToken: String,
        topUpUnit: Long,
        currency: String,
        restore: TopUpRestore?
    ): Any {
        // The uid goes into the path and TopUpRequest is built by position from the four
        // parameters; the result is typed Any.
        return api.setTopUpCoroutines(
            getProfileUidOrThrow(),
            TopUpRequest(idempotentToken, topUpUnit, currency, restore)
        )
    }

    /**
     * The two amounts go into VerifyIbanRequest in parameter order, the same body that
     * verifyMoneyTransfer sends.
     */
    override fun verifyIbanOld(firstAmount: Long, secondAmount: Long): Observable<Unit>
            = active { it.verifyIbanOld(getProfileUidOrThrow(), VerifyIbanRequest(firstAmount, secondAmount)) }

    override suspend fun getVouchers(
        startingAfter: String?,
        limit: Int?
    ): GenericListResponse<Voucher> = api.getVouchers(startingAfter, limit)

    override suspend fun getPrimaryWallet(): PrimaryWalletResponse = api.getPrimaryWallet(getProfileUidOrThrow())

    override suspend fun updatePrimaryWallet(primaryWallet: PrimaryWalletRequest) = api.updatePrimaryWallet(
        getProfileUidOrThrow(),
        primaryWallet
    )

    /**
     * The argument order differs between this signature and the API call: skipValidation is passed
     * first.
     */
    override suspend fun setPairing(pairingRequest: MvPairingRequest, skipValidation: Boolean) = api.setPairing(skipValidation, pairingRequest)

    override suspend fun verifyIban(iban: String): ProfileIbanResponse = api.verifyIban(iban)

    @Deprecated("use ProfileRepository.getIbanList() instead")
    override suspend fun getMultiIban(
        startingAfter: String?,
        limit: Int?
    ): GenericListResponse<MultiIbanResponse> =
        api.getMultiIban(getProfileUidOrThrow(), limit, startingAfter)

    override suspend fun getIban(ibanId: String): MultiIbanResponse =
        api.getIban(getProfileUidOrThrow(), ibanId)

    override suspend fun deleteIban(ibanId: String): Response<Unit> =
        api.deleteIban(getProfileUidOrThrow(), ibanId)

    override suspend fun changeIban(ibanId: String): MultiIbanResponse =
        api.changeIban(getProfileUidOrThrow(), ibanId, ChangeIbanRequestBody())

    override suspend fun getIbanMandates(ibanId: String, mandateId: String): MandatesObject =
        api.getIbanMandates(getProfileUidOrThrow(), ibanId, mandateId)

    /**
     * The mandate type is fixed to SEPA; callers choose only the IBAN.
     */
    override suspend fun requestMandates(ibanId: String): MandatesObject =
        api.requestMandates(getProfileUidOrThrow(), ibanId, MandatesRequestBody(type = "SEPA"))

    override suspend fun signMandate(ibanId: String, mandateId: String): SignMandateResponse =
        api.signMandate(
            getProfileUidOrThrow(),
            ibanId,
            mandateId,
            SignMandatesRequest()
        )

    /**
     * The two amounts are wrapped in a list in argument order, so the payload lists amount1 before
     * amount2.
     */
    override suspend fun postPendingVerifications(
        ibanId: String,
        verificationId: String,
        amount1: Int,
        amount2: Int
    ): Response<Unit> =
        api.postPendingVerifications(
            getProfileUidOrThrow(),
            ibanId,
            verificationId,
            PostPendingVerificationsRequest(
                payload = Amounts(
                    arrayListOf(
                        amount1,
                        amount2
                    )
                )
            )
        )

    /**
     * Here ibanId comes before the uid, while the other IBAN calls pass the uid first.
     */
    override suspend fun getInboundBankTransferDetails(ibanId: String): MultiIbanResponse =
        api.getInboundBankTransferDetails(ibanId, getProfileUidOrThrow())

    override suspend fun verifyMoneyTransfer(firstAmount: Long, secondAmount: Long): ProfileIbanResponse =
        api.verifyMoneyTransfer(getProfileUidOrThrow(), VerifyIbanRequest(firstAmount, secondAmount))

    override suspend fun resendBankTransfers(
        iban: String,
        verificationId: String
    ): Response<Unit> =
        api.resendBankTransfers(getProfileUidOrThrow(), iban, verificationId, ReSendVerificationRequest())

    /**
     * Takes the user id from the caller rather than from preferences, so this call does not need a
     * stored profile uid.
     */
    override suspend fun sendBankTransfers(iban: String, userId: String): Response<Unit> =
        api.sendBankTransfers(iban, userId)

    override suspend fun signMandateOld() {
        api.signMandateOld(getProfileUidOrThrow())
    }

    override suspend fun editGuardianInfo(editGuardianInfoRequest: GuardianInfo) {
        api.editGuardianInfo(getProfileUidOrThrow(), editGuardianInfoRequest)
    }

    /**
     * Builds the device registration body from Build fields, a fixed app version string and the
     * platform name, and always sends adv_user_consent as false.
     */
    override suspend fun setDeviceInfoCoroutines(
        pushToken: String,
        googleAdId: String?,
        appsFlyerId: String?
    ): DeviceInfoResponse {
        val osVersion = Build.VERSION.RELEASE
        // Format example: manufacturer X, model Y and device z give "X - Y (z)".
        val deviceModel = "${Build.MANUFACTURER} - ${Build.MODEL} (${Build.DEVICE})"
        // An empty push token is sent as null rather than as an empty string.
        val newPushToken = if(!pushToken.isNullOrEmpty()) pushToken else null
        return api.setDeviceInfoCoroutines(
            DeviceInfoRequest(
                "4.26.0",
                "android",
                osVersion,
                deviceModel,
                newPushToken,
                appsflyer_id = appsFlyerId,
                gaid = googleAdId,
                adv_user_consent = false
            )
        )
    }

    override fun getQrCodeReference(qrIdentifier: String): Observable<QrCodeReferenceResponse> =
        active { it.getQrCodeReference(qrIdentifier) }

    /**
     * Starts from an UNKNOWN reference with null fields, so callers always get a value and never
     * see the exception.
     */
    override suspend fun getQrCodeReferenceCoroutines(qrIdentifier: String): QrCodeReference {
        var response = QrCodeReference(null, QrCodeReference.Type.UNKNOWN, null)
        try {
           response = api.getQrCodeReferenceCoroutines(qrIdentifier).toQrCodeReference()
        } catch (networkException: Exception) {
            // any failure falls back to an unknown reference
        }
        return response
    }

    /**
     * Fetches the remote match first and hands it to getContactByPhone, which applies it over the
     * contact. On a local miss that method queries the same phone once more to set hasRalvivel.
     */
    override suspend fun getContactByPhoneMapped(phone: String): Contact {
        val contactResponse =
            api.getContactsByPhoneList(ContactRequest(listOf(ContactDetail(phone)))).data?.firstOrNull()
        return getContactByPhone(phone = phone, contactResponse = contactResponse)
    }

    /**
     * Raw list response for one phone number, with no local lookup or mapping.
     */
    override suspend fun getContactByPhone(phone: String) =
        api.getContactsByPhoneList(ContactRequest(listOf(ContactDetail(phone))))

    /**
     * Sends fixed device OS and app version values; no user input is involved.
     */
    override suspend fun grantConsentDetails() {
        api.grantConsentDetails(ConsentDetails(deviceOs = "Android", appVersion = "4.26.0"))
    }

    override suspend fun getCharges() = api.getChargesCoroutines()

    /**
     * A cached discount skips the network call and ignores startingAfter, returning a one-item
     * list with hasMore false.
     */
    override suspend fun checkDiscountCoroutines(
        merchantId: String,
        startingAfter: String?,
    ): GenericListResponse<DiscountResponse> {
        activeLocalDataSource.discountMerchant[merchantId]?.let {
            return GenericListResponse(hasMore = false, data = listOf(it))
        }
        val body = DiscountRequest(listOf(merchantId))
        val response = api.checkDiscountsForStores(body, startingAfter)
        // Only the first discount is cached per merchant. A null or empty data list caches
        // nothing, and the response is returned as is.
        response.data?.firstOrNull()?.let {
            activeLocalDataSource.discountMerchant[merchantId] = it
        }
        return response
    }

    override suspend fun getSocialsCoroutines(
        shopId: String,
        startingAfter: String?,
        limit: Int?,
    ) =
        api.getSocials(shopId = shopId, startingAfter = startingAfter, limit = limit)

    override suspend fun getExternalLinks(
        shopId: String,
        startingAfter: String?,
        limit: Int?,
    ): GenericListResponse<StoreSocialDto> =
        api.getExternalLinks(shopId = shopId, startingAfter = startingAfter, limit = limit)

    override suspend fun getStoreItem(
        shopId: String,
        userLocation: Location?,
        categoriesMap: Map<String, String>): Store {
        // The store id falls back to shopId when the response omits it, so the built Store always
        // carries an id.
        val dto = run {
            val storeDto = api.getShopById(shopId)
            storeDto.copy(id = storeDto.id ?: shopId)
        }
        // A store without a name is rejected with IllegalStateException, and the message includes
        // the whole DTO.
        check(dto.name != null) { "Store not valid, name is null: $dto" }
        // Remote configuration is parsed from the last stored JSON on every call; with no stored
        // config a default ConfigurationResponse is used.
        val exp = preferences.lastRemoteConfig
            ?.let { fromJson(it, ConfigurationResponse::class.java) }
            ?: ConfigurationResponse()
        return dto.toStore(
            nearbyList = nearbyList,
            exp,
        )
    }

    override suspend fun getContactsCoroutines(
        shopId: String,
        startingAfter: String?,
        limit: Int?,
    ): GenericListResponse<StoreContactDto> {
        return api.getContacts(shopId = shopId, startingAfter = startingAfter, limit = limit)
    }

    /**
     * For a country already cached, the merged list is returned whatever startingAfter and limit
     * are; those only shape the first request of a fresh load.
     */
    override suspend fun getServicesCoroutines(
        country: String,
        startingAfter: String?,
        limit: Int?): GenericListResponse<ServicesItemResponse> {

        /** Pages through all services and caches the merged list per country **/
        activeLocalDataSource.cachedServices[country]?.let {
            return it
        }
        val response = mutableListOf<ServicesItemResponse>()

        val list = api.getServicesCoroutines(country, startingAfter, limit)

        list.data?.let { response.addAll(it) }
        var hasMore = list.hasMore
        // Each next page starts after the last id of the previous page. Example: a first page [a,
        // b] with hasMore true requests the next page after b, then after that page's last id,
        // until a page reports hasMore false.
        var lastId = list.data?.lastOrNull()?.id
        Timber.d("getServicesCoroutines hasMore")
        while (hasMore) {
            val list = api.getServicesCoroutines(country, lastId, limit)
            list.data?.let { response.addAll(it) }
            hasMore = list.hasMore
            lastId = list.data?.lastOrNull()?.id
            Timber.d("getServicesCoroutines hasMore")
        }

        // The merged result is marked hasMore false because it already holds every page. It is
        // cached only after all pages have arrived, so a failure on any page leaves that country
        // uncached.
        val mapLocal = GenericListResponse(hasMore = false, response)
        activeLocalDataSource.cachedServices[country.orEmpty()] = mapLocal
        return mapLocal
    }

    /**
     * Same paging and caching as getServicesCoroutines, but against the other-services endpoint
     * and its own cache map, so the two lists never mix.
     */
    override suspend fun getServicesOthersCoroutines(
        country: String,
        startingAfter: String?,
        limit: Int?): GenericListResponse<ServicesItemResponse> {
        /** Pages through all other services and caches the merged list per country **/
        activeLocalDataSource.cachedOtherServices[country]?.let {
            return it
        }

        val response = mutableListOf<ServicesItemResponse>()

        val list = api.getServicesOthersCoroutines(country, startingAfter, limit)

        list.data?.let { response.addAll(it) }
        var hasMore = list.hasMore
        var lastId = list.data?.lastOrNull()?.id
        Timber.d("getServicesOthersCoroutines hasMore")
        while (hasMore) {
            val list = api.getServicesOthersCoroutines(country, lastId, limit)
            list.data?.let { response.addAll(it) }
            hasMore = list.hasMore
            lastId = list.data?.lastOrNull()?.id
            Timber.d("getServicesOthersCoroutines hasMore")
        }

        val mapLocal = GenericListResponse(hasMore = false, response)
        activeLocalDataSource.cachedOtherServices[country.orEmpty()] = mapLocal
        return mapLocal
    }

    override suspend fun getMobileTopUpBrands(): List<MobileBrandResponse> {
        return api.getMobileTopUpBrands()
    }

    /**
     * Keeps sessionVariables.recurringTopUps in step with paging: a request without a cursor
     * clears the list before adding, and a request with a cursor appends. A null data list leaves
     * the stored list unchanged, and the first page response is what gets returned.
     */
    override suspend fun getMobileRecurringTopUp(
        startingAfter: String?,
        limit: Int?,
    ): GenericListResponse<MobileRecurringTopUp> {
        val firstPage = api.getMobileRecurringTopUp(limit = limit, startingAfter = startingAfter)
        val tops = firstPage.data
        if (tops != null) {
            if (startingAfter == null) {
                sessionVariables.recurringTopUps.clear()
            }
            sessionVariables.recurringTopUps.addAll(tops)

            if (firstPage.hasMore) {
                val nextStartingAfter = tops.last().id
                api.getMobileRecurringTopUp(limit = limit, startingAfter = nextStartingAfter)
            }
        }

        return firstPage
    }

    /**
     * Only the operator id, the denomination's amount and currency, the frequency rate, the day
     * and the phone number reach the request; day is typed Any and passed through unchanged.
     */
    override suspend fun createMobileRecurringTopUp(
        operator: MobileBrandItem,
        denomination: DenominationRecurringTopUp,
        frequency: FrequencyRecurringTopUp,
        day: Any,
        phoneNumber: String?) {
        api.createMobileRecurringTopUp(
            MobileTopUpRecurringSendRequest(
                denomination = MobileTopUpRecurringDenominationSendRequest(
                    amount_unit = denomination.amount_unit,
                    currency = denomination.currency,
                    brand = MobileTopUpRecurringDenominationBrandSendRequest(id = operator.id)
                ),
                frequency = MobileTopUpRecurringFrequencySendRequest(
                    rate = frequency.rate,
                    day = day
                ),
                receiver = MobileTopUpRecurringReceiverSendRequest(
                    phone_number = phoneNumber
                ),
            )
        )
    }



    override suspend fun deleteMobileRecurringTopUp(id: String) {
        api.deleteMobileRecurringTopUp(id)
    }

    /**
     * Status changes and frequency edits are separate calls; the status travels in its own request
     * wrapper.
     */
    override suspend fun changeStatusMobileRecurringTopUp(id: String, status: String) {
        api.changeStatusMobileRecurringTopUp(id, MobileTopUpRecurringStatusRequest(status))
    }

    override suspend fun updateMobileRecurringTopUp(id: String, frequency: FrequencyRecurringTopUpPatchRequest) {
        api.updateMobileRecurringTopUp(id, frequency)
    }

    override suspend fun getCommunicationPreferences(): CommunicationPreferences {
        return api.getCommunicationPreferences(getProfileUidOrThrow())
    }

    override suspend fun getTCDocumentsForGuardian(): GuardianDocumentSignResponse {
        return api.getTCDocumentsForGuardian(getProfileUidOrThrow())
    }

    override suspend fun guardianSignTCDocumentsForUnderage(documentId: String, signingDetails: SigningDetails) {
        api.signTCDocumentsForGuardian(getProfileUidOrThrow(), documentId, signingDetails)
    }

    override suspend fun guardianRejectTCDocumentsForUnderage(underageId: String) {
        api.rejectTCDocumentsForGuardian(getProfileUidOrThrow(), underageId)
    }

    override suspend fun underageBecomeAdultSignDocuments(underageId: String) {
        api.underageBecomeAdultSignDocuments(underageId)
    }

    /**
     * Locations become separate query values, and a null location sends nulls. The QR type is sent
     * as its dtoValue and the contact type as its enum name. After the call, the stored payment
     * token is kept only while the transaction is still PENDING.
     */
    override suspend fun sendPayment(
        userLocation: Location?,
        realLocation: Location?,
        paymentType: String,
        receiverId: String?,
        amount: Long,
        currency: String,
        token: String,
        qrCodeType: QrCodeReference.Type?,
        comment: String?,
        ibanId: String?,
        primaryWallet: PrimaryWalletType?,
        loyaltyRedeem: LoyaltyRedeem?,
        userPaymentType: UserPaymentContactType?,
        bnplDetailsRequest: BnplDetailsRequestDto?
    ): Transaction {
        val transaction = api.sendPayment(
            userLocation?.latitude,
            userLocation?.longitude,
            realLocation?.latitude,
            realLocation?.longitude,
            qrCodeType?.dtoValue,
            TransactionRequest(
                paymentType,
                receiverId,
                amount,
                currency,
                token,
                comment,
                ibanId,
                primaryWallet,
                loyaltyRedeem,
                userPaymentType?.name,
                bnplDetailsRequest
            )
        )
        // Any other state, including null, clears lastPaymentToken. A PENDING result keeps it, and
        // approve or cancel clear it later once the state moves on.
        if (transaction.state != "PENDING") preferences.lastPaymentToken = null
        return transaction
    }

    /**
     * Same token rule as sendPayment, but checked against the response status; the receiver is
     * built from the phone number and the contact name.
     */
    override suspend fun sendPaymentNotRalvivelUser(userLocation: Location, realLocation: Location, paymentType: String, phoneNumber: String, contactName: String, amount: Long, currency: String, token: String, comment: String?): PaymentNotRalvivelUserResponse {
        val tokenProvider = api.sendPaymentNotRalvivelUser(
            userLocation?.latitude,
            userLocation?.longitude,
            realLocation?.latitude,
            realLocation?.longitude,
            PaymentNotRalvivelUserRequest(
                paymentType,
                NotRalvivelUserReceiver(phoneNumber, contactName),
                amount,
                currency,
                token,
                comment
            )
        )
        if (tokenProvider.status != "PENDING") preferences.lastPaymentToken = null
        return tokenProvider
    }

    /**
     * Thin wrapper that sets the state to APPROVED; the wallet, loyalty and BNPL overrides are
     * passed through.
     */
    override suspend fun approvePaymentCoroutines(transactionId: String?, primaryWalletOverride: PrimaryWalletType?, loyaltyRedeem: LoyaltyRedeem?, bnplRequest: BnplDetailsRequestDto?): Transaction {
        return updatePaymentCoroutines(transactionId, "APPROVED", primaryWalletOverride, loyaltyRedeem, bnplRequest)
    }

    /**
     * Cancels with the defaults, so no wallet, loyalty or BNPL data goes with the request.
     */
    override suspend fun cancelPayment(transactionId: String): Transaction {
        return updatePaymentCoroutines(transactionId, "CANCELED")
    }

    /**
     * Shared by approve and cancel. The token rule matches sendPayment, so lastPaymentToken
     * survives only while the result is PENDING.
     */
    private suspend fun updatePaymentCoroutines(transactionId: String?, state: String, primaryWalletOverride: PrimaryWalletType? = null, loyaltyRedeem: LoyaltyRedeem? = null, bnplRequest: BnplDetailsRequestDto? = null): Transaction {
        val response = api.updatePaymentCoroutines(
            transactionId,
            UpdatePaymentRequest(state, primaryWalletOverride, loyaltyRedeem, bnplRequest)
        )
        if (response.state != "PENDING") preferences.lastPaymentToken = null
        return response
    }

    override suspend fun addPaymentComment(transactionUid: String, data: String, commentType: CommentType): Comment {
        return api.addPaymentComment(transactionUid, CommentRequest(data, commentType))
    }

    override suspend fun pagopaSetSessionStateCoroutines(sessionUid: String, state: String): PagopaSessionResponse {
        return api.pagopaSetSessionStateCoroutines(sessionUid, PagopaSessionPatchRequest(state))
    }

    override suspend fun pagopaSetSessionStateNew(sessionUid: String, state: String): Transaction {
        return api.pagopaSetSessionStateNew(sessionUid, PagopaSessionPatchRequest(state))
    }

    override suspend fun pagoPAGetList(lastId: String?, fromTime: String?, toTime: String?, limit: Int?, status: String?): GenericListResponse<PagoPaResponse> {
        return api.pagoPAGetList(lastId, fromTime, toTime, limit, status)
    }

    /**
     * Reuses the PagoPA list endpoint with an extra ROAD_TAX filter, so both lists share one
     * response type.
     */
    override suspend fun roadTaxGetList(lastId: String?, fromTime: String?, toTime: String?, limit: Int?, status: String?): GenericListResponse<PagoPaResponse> {
        return api.pagoPAGetList(lastId, fromTime, toTime, limit, status, "ROAD_TAX")
    }

    override suspend fun getPagoPaDetail(id: String?): PagoPaDetailResponse {
        return api.getPagoPaDetail(id)
    }

    override suspend fun redEnvelopePost(idempotentToken: String, receiverUid: String, amountUnit: Long, currency: String, availableDate: Date, message: String?, layout: String): RedEnvelopeResponse {
        return api.redEnvelopePost(
            RedEnvelopeNewRequest(
                idempotentToken, receiverUid, amountUnit, currency, availableDate, message, layout)
        )
    }

    override suspend fun pagopaNewRequestBarcodeCoroutines(sessionUid: String, barcode: String, barcodeType: String): PagopaNewResponse {
        // PagopaNewRequest.buildBarcode builds the body from the type and the value; the manual
        // and road-tax variants below use their own builders on the same session.
        return api.pagopaNewRequestBarcodeCoroutines(sessionUid, PagopaNewRequest.buildBarcode(barcodeType, barcode))
    }

    override suspend fun pagopaNewRequestManualCoroutines(sessionUid: String, idDominio: String, numeroAvviso: String): PagopaNewResponse {
        return api.pagopaNewRequestManualCorotuines(sessionUid, PagopaNewRequest.buildManual(idDominio, numeroAvviso))
    }

    override suspend fun roadTaxNewRequestCoroutines(sessionUid: String, vehicleType: VehicleType): PagopaNewResponse {
        return api.pagopaNewRequestCoroutines(sessionUid, PagopaNewRequest.buildServiceRoadTax(vehicleType))
    }

    /**
     * On success the savings profile is cached in sessionVariables.profile.savings; a failed
     * request leaves the previous value.
     */
    override suspend fun savingGetProfile(): SavingProfileResponse {
        return api.savingGetProfile().also {
            sessionVariables.profile.savings = it
        }
    }

    /**
     * SavingType goes out as the name of its enum constant.
     */
    override suspend fun savingGetPlans(type: SavingType, startingAfter: String?, endingBefore: String?, limit: Int?): GenericListResponse<SavingPlanResponse> {
        return api.savingGetPlans(type.name, startingAfter, endingBefore, limit)
    }

    /**
     * Returns the API Observable directly, without the active wrapper that the other Rx methods
     * use.
     */
    override fun savingGetPlan(planId: String): Observable<SavingPlanResponse> {
        return api.savingGetPlan(planId)
    }

    override suspend fun savingGetPlanCoroutines(planId: String): SavingPlanResponse {
        return api.savingGetPlanCoroutines(planId)
    }

    override suspend fun savingPostPlan(type: String?, name: String, description: String?, isActive: Boolean, currency: String, configurations: List<SavingPlanConfiguration>, targetAmount: Long?, override: Boolean): SavingPlanResponse {

        return api.savingPostPlan(SavingPlanRequest(type, name, description, isActive, currency, configurations, targetAmount, override))
    }

    override suspend fun savingPatchPlan(planId: String, name: String?, description: String?, isActive: Boolean?, imageUrl: String?, targetAmount: Long?, configurations: List<SavingPlanConfiguration>?, override: Boolean?, depositMultiplier: DepositMultiplier?): SavingPlanResponse {

        return api.savingPatchPlan(planId, SavingPlanPatchRequest(name, description, isActive, imageUrl, targetAmount, configurations, override, depositMultiplier))
    }

    override suspend fun savingDeletePlan(planId: String) {
        api.savingDeletePlan(planId)
    }

    override fun savingDeletePlanOld(planId: String): Observable<Unit> = active { it.savingDeletePlanOld(planId) }

    override suspend fun savingGetPlanTransactions(planId: String, type: String?, startingAfter: String?, endingBefore: String?, limit: Int?): GenericListResponse<SavingTransactionResponse> {
        return api.savingGetPlanTransactions(planId, type, startingAfter, endingBefore, limit)
    }

    override fun savingGetPlanTransactionsOld(planId: String, startingAfter: String?, endingBefore: String?, limit: Int?): Observable<GenericListResponse<SavingTransactionResponse>> {
        return active { it.savingGetPlanTransactionsOld(planId, startingAfter, endingBefore, limit) }
    }



    override fun savingGetPlanTransaction(
        planId: String,
        transactionId: String
    ): Observable<SavingTransactionResponse> = active {
        it.savingGetPlanTransaction(planId, transactionId)
    }

    override fun savingPostPlanTransaction(
        planId: String,
        idempotentToken: String,
        amountUnit: Long,
        currency: String,
        operation: String
    ): Observable<SavingTransactionResponse> = active {
        it.savingPostPlanTransaction(
            planId, SavingTransactionRequest(amountUnit, currency, operation, idempotentToken)
        )
    }

    /**
     * Same SavingTransactionRequest order as the Rx variant: amount, currency, operation, then the
     * idempotent token last.
     */
    override suspend fun savingPostPlanTransactionCoroutines(
        planId: String,
        idempotentToken: String,
        amountUnit: Long,
        currency: String,
        operation: String
    ): SavingTransactionResponse =
        api.savingPostPlanTransactionCoroutines(
            planId, SavingTransactionRequest(amountUnit, currency, operation, idempotentToken)
        )

    override suspend fun vehicleGetCoroutines(vehicleId: String): VehicleResponse =
        api.vehiclesGetCoroutines(vehicleId)

    override fun vehicleGet(vehicleId: String): Observable<VehicleResponse> = active {
        it.vehiclesGet(vehicleId)
    }

    override fun vehiclesListGet(
        startingAfter: String?,
        limit: Int?
    ): Observable<GenericListResponse<VehicleResponse>> = active {
        // endingBefore is always null, so this list pages forward only.
        it.vehiclesListGet(startingAfter, null, limit)
    }

    override suspend fun vehiclesListGetCoroutines(
               startingAfter: String?,
        limit: Int?
    ): GenericListResponse<VehicleResponse> =
        api.vehiclesListGetCoroutines(startingAfter, null, limit)

    /**
     * VehicleType is converted with toVehicleRequest; only the type goes into the body.
     */
    override suspend fun vehiclesPostCoroutines(
        vehicleType: VehicleType
    ): VehicleResponse =
        api.vehiclesPostCoroutines(vehicleType.toVehicleRequest())

    /**
     * The expiry date is formatted with the "yyyy-MM" pattern, so the day is dropped and only year
     * and month are sent; a null date leaves the field null.
     */
    override fun vehiclesPatch(
        vehicleId: String,
        name: String?,
        type: String?,
        licensePlate: String?,
        frameNumber: String?,
        taxCodeOwner: String?,
        roadTaxReminder: Boolean?,
        roadTaxExpireDate: Date?
    ): Observable<VehicleResponse> = active {
        it.vehiclesPatch(
            vehicleId,
            VehicleRequest(
                name = name,
                type = type,
                license_plate = licensePlate,
                frame_number = frameNumber,
                tax_code_owner = taxCodeOwner,
                road_tax_reminder = roadTaxReminder,
                road_tax_expire_date =
                roadTaxExpireDate?.format("yyyy-MM")
            )
        )
    }

    /**
     * Same body mapping as vehiclesPatch, sent through the suspend endpoint.
     */
    override suspend fun vehiclesPatchCoroutines(
        vehicleId: String,
        name: String?,
        type: String?,
        licensePlate: String?,
        frameNumber: String?,
        taxCodeOwner: String?,
        roadTaxReminder: Boolean?,
        roadTaxExpireDate: Date?
    ): VehicleResponse =
        api.vehiclesPatchCorotuines(
            vehicleId,
            VehicleRequest(
                name = name,
                type = type,
                license_plate = licensePlate,
                frame_number = frameNumber,
                tax_code_owner = taxCodeOwner,
                road_tax_reminder = roadTaxReminder,
                road_tax_expire_date =
                roadTaxExpireDate?.format("yyyy-MM")
            )
        )

    override suspend fun vehiclesDeleteCoroutines(
        vehicleId: String
    ) {
        api.vehiclesDeleteCorotuines(vehicleId)
    }

    /**
     * The promo is stored in sessionVariables.promo before returning; a request that throws leaves
     * the previous promo in place.
     */
    override suspend fun getPromo(): PromoResponse {
        val response = api.promoCoroutines()
        sessionVariables.promo = response
        return response
    }

    override suspend fun getPromoMatches(
        startingAfter: String?,
        limit: Int?
    ): GenericListResponse<PromoMatchResponse> {
        return api.getPromoMatches(
            startingAfter = startingAfter,
            endingBefore = null,
            limit = limit
        )
    }

    /**
     * Chooses a profile-specific link built from the current profile id when that profile has a
     * promo code; with no profile or no code, the generic download link is returned.
     */
    override fun getPromoDownloadUrl(): String = if (sessionVariables.profile.current?.promo?.code != null) {
        "https://web.payments.example/promocode/${sessionVariables.profile.current?.id}"
    } else {
        "https://www.payments.example/download"
    }

    override suspend fun getDonationsCoroutines(): GenericListResponse<DonationResponse> =
        api.getDonationsCoroutines()

    override suspend fun getDonationCoroutines(donationId: String): DonationResponse =
        api.donationCoroutines(donationId)

    /**
     * The campaign is registered through setCgmCampaign before it is returned, so the session
     * holds the last fetched campaign.
     */
    override suspend fun getCgmData(id: String): CgmCampaignResponse {
        val cgmCampaignResponse = api.getCgmData(id)

        sessionVariables.setCgmCampaign(cgmCampaignResponse)
        return cgmCampaignResponse
    }

    override suspend fun getCgmDataMatches(
        id: String,
        startingAfter: String?,
        limit: Int?
    ): GenericListResponse<MatchingStore> {
        return api.getCgmDataMatches(id = id, startingAfter = startingAfter, limit = limit)
    }

    override suspend fun getCgmDetailMatch(id: String, storeId: String): MatchingStore =
        api.getCgmDetailMatch(id = id, storeId = storeId)

    /**
     * The Rx and suspend lookups call different endpoints: the Rx one takes cc, the suspend one a
     * barcode.
     */
    override fun postalSlipBeneficiary(cc: String): Observable<PostalSlipBeneficiaryResponse> =
        active { it.postalSlipBeneficiary(cc) }

    override suspend fun postalSlipBeneficiaryCoroutines(barcode: String): PostalSlipBeneficiaryResponse =
        api.postalSlipBeneficiaryCoroutines(barcode)

    override fun postalSlipBeneficiaryBarcode(barcode: String): Observable<PostalSlipBeneficiaryBarcodeResponse> =
        active { it.postalSlipBeneficiaryBarcode(barcode) }

    override suspend fun postalSlipBeneficiaryBarcodeCoroutines(barcode: String): PostalSlipBeneficiaryBarcodeResponse =
        api.postalSlipBeneficiaryBarcodeCoroutines(barcode)

    override fun postalSlipClientGet(
        startingAfter: String?,
        limit: Int?
    ): Observable<GenericListResponse<PostalSlipClientResponse>> = active {
        it.postalSlipClientGet(startingAfter, null, limit)
    }

    /**
     * Client fields go into PostalSlipClientRequest by name, so parameter order here does not
     * affect the body; create and patch share the same body type.
     */
    override fun postalSlipClientPost(
        firstName: String?, lastName: String?, address: String?, streetNumber: String?,
        zip: String?, city: String?, nation: String?
    ): Observable<PostalSlipClientResponse> = active {
        it.postalSlipClientPost(
            PostalSlipClientRequest(
                firstName = firstName, lastName = lastName, address = address,
                streetNumber = streetNumber, zip = zip, city = city, nation = nation
            )
        )
    }

    override fun postalSlipClientPatch(
        clientUid: String, firstName: String?, lastName: String?, address: String?,
        streetNumber: String?, zip: String?, city: String?, nation: String?
    ): Observable<PostalSlipClientResponse> = active {
        it.postalSlipClientPatch(
            clientUid,
            PostalSlipClientRequest(
                firstName = firstName, lastName = lastName, address = address,
                streetNumber = streetNumber, zip = zip, city = city, nation = nation
            )
        )
    }

    override fun postalSlipClientDelete(
        clientUid: String
    ): Observable<Unit> = active {
        it.postalSlipClientDelete(clientUid)
    }

    /**
     * Like postalSlipSessionsPostOld, both build
     * PostalSlipSessionRequest positionally in the same order, so keep them aligned with its
     * constructor.
     */
    override suspend fun postalSlipSessionsPost(
        clientUid: String?,
        amountUnit: Long?,
        currency: String,
        reason: String?,
        postalSlipType: String?,
        postalSlipCode: String?,
        auxInfoCustomerNumber: String?,
        auxInfoInvoiceNumber: String?,
        beneficiaryBankAccountNumber: String?
    ): PostalSlipSessionResponse =
        api.postalSlipSessionsPost(
            PostalSlipSessionRequest(
                clientUid,
                amountUnit,
                currency,
                reason,
                postalSlipType,
                postalSlipCode,
                auxInfoCustomerNumber,
                auxInfoInvoiceNumber,
                beneficiaryBankAccountNumber
            )
        )

    override fun postalSlipSessionsPostOld(
        clientUid: String?,
        amountUnit: Long?,
        currency: String, reason: String?, postalSlipType: String, postalSlipCode: String?,
        auxInfoCustomerNumber: String?, auxInfoInvoiceNumber: String?,
        beneficiaryBankAccountNumber: String?
    ): Observable<PostalSlipSessionResponse> = active {
        it.postalSlipSessionsPostOld(
            PostalSlipSessionRequest(
                clientUid,
                amountUnit,
                currency,
                reason,
                postalSlipType,
                postalSlipCode,
                auxInfoCustomerNumber,
                auxInfoInvoiceNumber,
                beneficiaryBankAccountNumber
            )
        )
    }

    /**
     * The action and the retry flag make up the whole body; a null retry is sent as given.
     */
    override suspend fun postalSlipSessionsPatch(
        sessionUid: String, action: String, retry: Boolean?
    ): PostalSlipSessionResponse =
        api.postalSlipSessionsPatch(sessionUid, PostalSlipSessionPatchRequest(action, retry))

    override fun postalSlipSessionsPatchOld(
        sessionUid: String, action: String, retry: Boolean?
    ): Observable<PostalSlipSessionResponse> = active {
        PostalSlipSessionPatchRequest(action, retry)
        it.postalSlipSessionsPatchObservable(
            sessionUid,
            PostalSlipSessionPatchRequest(action, retry)
        )
    }

    /**
     * Status is required and endingBefore is always null, so pages move forward from
     * startingAfter.
     */
    override suspend fun preAuthorizedPaymentsListGetCoroutines(
        status: String,
        startingAfter: String?,
        limit: Int?
    ): GenericListResponse<PreAuthorizedPaymentsResponse> =
        api.preAuthorizedPaymentsListGetCorotuines(
            startingAfter = startingAfter,
            endingBefore = null,
            limit = limit,
            status = status
        )

    override suspend fun preAuthorizedPaymentsGetCoroutines(tokenUid: String):
        PreAuthorizedPaymentsResponse = api.preAuthorizedPaymentsGetCorotuines(tokenUid)

    /**
     * Accepting is a PATCH with the fixed ACCEPT action; deletion below uses its own endpoint.
     */
    override suspend fun preAuthorizedPaymentsAcceptCoroutines(tokenUid: String):
        PreAuthorizedPaymentsResponse = api.preAuthorizedPaymentsPatchCorotuines(
        tokenUid,
        PreAuthorizedPaymentsPatchRequest("ACCEPT")
    )

    override suspend fun preAuthorizedPaymentsDeleteCoroutines(tokenUid: String) {
        api.preAuthorizedPaymentsDeleteCoroutines(tokenUid)
    }

    override suspend fun feePreview(
        service: String,
        amount: Long,
        currency: String
    ): FeePreviewsResponse = api.feePreview(service, amount, currency)

    @Deprecated(
        "Move to coroutine version",
        ReplaceWith("suspend fun feePreview")
    )

    override fun feePreviewObservable(
        service: String,
        amount: Long,
        currency: String
    ): Observable<FeePreviewsResponse> =
        active { it.feePreviewOld(service, amount, currency) }

    override fun redEnvelopeProfile(
        cc: String
    ): Observable<RedEnvelopeProfileResponse> = active {
        it.redEnvelopeProfile(cc)
    }

    /**
     * The in and out lists share one endpoint and differ only in the direction value.
     */
    override suspend fun redEnvelopeGetInCoroutines(
        startingAfter: String?,
        limit: Int?
    ): GenericListResponse<RedEnvelopeResponse> = api.getRedEnvelopes(
        startingAfter = startingAfter,
        endingBefore = null,
        limit = limit,
        direction = "IN"
    )

    override suspend fun redEnvelopeGetOutCoroutines(
        startingAfter: String?,
        limit: Int?
    ): GenericListResponse<RedEnvelopeResponse> = api.getRedEnvelopes(
        startingAfter = startingAfter,
        endingBefore = null,
        limit = limit,
        direction = "OUT"
    )

    override suspend fun redEnvelopeGetDetail(uid: String): RedEnvelopeResponse =
        api.redEnvelopeGetDetailCoroutines(uid)

    /**
     * Opening carries the caller's idempotent token and clears message and layout; editing below
     * sends a null token with the EDIT action.
     */
    override suspend fun redEnvelopeOpenCoroutines(
        uid: String,
        idempotentToken: String
    ): RedEnvelopeResponse = api.redEnvelopePatchCoroutines(
        uid = uid,
        request = RedEnvelopePatchRequest(
            idempotentToken = idempotentToken,
            action = "OPEN",
            message = null,
            layout = null
        )
    )

    override suspend fun redEnvelopeEditCoroutines(
        uid: String,
        message: String?,
        layout: String?
    ): RedEnvelopeResponse = api.redEnvelopeEditCoroutines(
        uid = uid,
        redEnvelopePatchRequest = RedEnvelopePatchRequest(
            idempotentToken = null,
            action = "EDIT",
            message = message,
            layout = layout
        )
    )

    override suspend fun redEnvelopeDeleteCoroutines(
        uid: String,
        idempotentToken: String
    ): Unit {
        api.redEnvelopeDeleteCoroutines(
            uid = uid,
            idempotentToken = idempotentToken
        )
    }

    /**
     * Cards are scoped to the stored profile uid, and both cursors are passed through.
     */
    override suspend fun getLoyaltyCards(
        startingAfter: String?,
        endingBefore: String?,
        limit: Int?
    ):
        GenericListResponse<LoyaltyCardsResponse> = api.loyaltyGETCards(
        consumerUid = getProfileUidOrThrow(),
        startingAfter = startingAfter,
        endingBefore = endingBefore,
        limit = limit
    )

    override suspend fun getLoyaltyCard(cardId: String): LoyaltyCardsResponse =
        api.loyaltyGETCard(
            consumerUid = getProfileUidOrThrow(),
            cardId = cardId
        )



    override suspend fun deleteLoyaltyCard(cardId: String) {
        api.deleteLoyaltyCard(
            consumerUid = getProfileUidOrThrow(),
            cardId = cardId
        )
    }

    override suspend fun addLoyaltyCard(loyaltyCardsItem: LoyaltyCard) : LoyaltyCardsResponse {
        return api.loyaltyPOSTCard(
            consumerUid = getProfileUidOrThrow(),
            request = loyaltyCardsItem.toRequestLoyaltyCardsItem()
        )
    }

    override suspend fun editLoyaltyCard(loyaltyCardsItem: LoyaltyCard) : LoyaltyCardsResponse {
        // The card must already have an id: a null id throws a NullPointerException before any
        // request.
        return api.loyaltyPATCHCard(
            consumerUid = getProfileUidOrThrow(),
            cardId = loyaltyCardsItem.id!!,
            request = loyaltyCardsItem.toRequestLoyaltyCardsItem()
        )
    }

    //region Renew Certificates
    override fun renewCertificates(
        certSsl: String,
        certApp: String,
        kSess: ByteArray
    ): Observable<CertificateData> {
        // Sends both certificates with the fixed LOW performance value; the response is only
        // mapped, not cached.
        return active {
            it.renewCertificates(
                CertificateRequest(
                    performance = "LOW",
                    cert_ssl = certSsl,
                    cert_app = certApp
                )
            )
        }.map { response ->
            // The certificates come back encrypted with the session key
            String(response.encrypted.base64ToByteArray().decryptPKCS5(kSess)).fromJson(CertificateData::class.java)
        }
    }

    override suspend fun renewCertificatesCoroutines(
        certSsl: String,
        certApp: String,
        kSess: ByteArray
    ): CertificateData {
        return api.renewCertificatesCoroutines(
            CertificateRequest(
                performance = "LOW",
                cert_ssl = certSsl,
                cert_app = certApp
            )
        ).run {
            // Decoding order: Base64 to bytes, PKCS5 decryption with kSess, UTF-8 string, then
            // JSON into CertificateData.
            String(encrypted.base64ToByteArray().decryptPKCS5(kSess)).fromJson(CertificateData::class.java)
        }
    }

    //endregion

    //region support
    override suspend fun sendSupport(
        reason: String,
        message: String,
        debug: String,
        viewName: String,
    ): Response<Unit> {
        // The device field always comes from DeviceData.default, so only the four text values vary
        // per call.
        return api.sendSupport(
            SupportActiveRequest(
                reason = reason,
                message = message,
                debug_message = debug,
                current_view = viewName,
                device = DeviceData.default,
            )
        )
    }

    override fun sendSupportOld(
        reason: String,
        message: String,
        debug: String,
        viewName: String
    ): Observable<Response<Unit>> =
        active {
            it.sendSupportOld(
                SupportActiveRequest(
                    reason = reason,
                    message = message,
                    debug_message = debug,
                    current_view = viewName,
                    device = DeviceData.default,
                )
            )
        }

    //endregion

    //region documents
    override suspend fun getDocuments(type: String): GenericListResponse<DocumentResponse> {
        return api.getDocuments(type)
    }

    override fun getDocumentsOld(type: String): Observable<GenericListResponse<DocumentResponse>> {
        return active { it.getDocumentsOld(type) }
    }

    //endregion

    override suspend fun getMessage(
        code: String,
        reason: String
    ): MessageResponse? {
        // Only the first message of the list is returned; a null or empty data list gives null.
        return api.getMessages(
            code = code,
            reason = reason
        )
            .data
            ?.firstOrNull()
    }

    override suspend fun getSurvey(
        reason: String
    ): SurveyDto {
        return api.getSurvey(reason)
    }

    override fun sendSurveyAnswer(
        surveyId: String,
        questionId: String,
        answerId: String,
        answerText: String
    ): Observable<SurveyDto> {
        return active {
            it.putSurveyAnswer(
                surveyId = surveyId,
                questionId = questionId,
                requestBody = SurveyAnswerDto(answerId, answerText)
            )
        }
    }

    //region Payment Requests
    override suspend fun getPaymentRequests(
        customerUid: String?,
        startingAfter: String?,
        limit: Int?,
        status: String?,
    ): Pair<GenericListResponse<PaymentRequestResponse>, List<RequestPaymentItem>> {
        // The page is requested first, then each entry is mapped to a RequestPaymentItem.
        val paymentRequests = api.getPaymentRequests(
            customerUid = customerUid, startingAfter = startingAfter, limit = limit, status = status
        )

        val requestPaymentItems = mutableListOf<RequestPaymentItem>()
        paymentRequests.data?.forEach {
            // An entry whose mapping throws IllegalStateException is logged with its id and
            // reminder date and then dropped; any other exception propagates and aborts the whole
            // call.
            try {
                requestPaymentItems.add(it.toRequestPaymentItem())
            } catch (e: IllegalStateException) {
                Timber.w(
                    """CorruptedData [PaymentsAPI]: ${e.message} in transaction '${it.id}' with last reminder date '${it.last_reminder_date}'"""
                )
            }
        }
        // Emits only the items mapped from this page. The returned pair holds the raw page and the
        // same items, so callers can see how many entries were dropped.
        sessionVariables.requestsPending.emit(requestPaymentItems)
        return paymentRequests to requestPaymentItems
    }

    override suspend fun getPaymentRequestInfo(
        uid: String
    ): PaymentRequestResponse {
        return api.getPaymentRequest(
            uid
        )
    }

    override suspend fun paymentRequestReminder(
        uid: String
    ): PaymentRequestResponse {
        return api.sendRequestReminder(
            uid
        )
    }

    override suspend fun paymentRequestDelete(
        uid: String
    ) {
        return api.deletePaymentRequest(
            uid
        )
    }

    override suspend fun addRequestComment(
        transactionUid: String,
        request: PaymentRequestUpdateParam
    ): PaymentRequestResponse {
        return api.paymentRequestPatch(
            uid = transactionUid, request = request
        )
    }

    /**
     * Only the status goes into the body; a full update goes through addRequestComment with its
     * own PaymentRequestUpdateParam.
     */
    override suspend fun acceptRequestCoroutines(
        transactionUid: String,
        status: String
    ): PaymentRequestResponse {
        return api.acceptRequestCoroutines(transactionUid, PaymentRequestUpdateParam(status))
    }

    //endregion

    //region File inquiries
    override fun getFileInquiries(action: String): Observable<FileInquiriesResponse> {
        return active {
            it.getFileInquiries(action)
        }
    }

    override fun sendFileInquiries(
        uid: String,
        param: FileInquiriesRequestParam
    ): Observable<Unit> = active {
        it.sendFileInquiries(
            uid = uid,
            request = param
        )
    }

    //endregion

    //region Legal Document To Sign
    override suspend fun getDocumentsToSign(language: String): GenericListResponse<LegalDocumentToSign> {
        // The language is upper-cased before sending, e.g. "it" becomes "IT".
        return api.getDocumentsToSign(getProfileUidOrThrow(), language.uppercase())
    }

    /**
     * Sends an empty sign request; the document id alone selects what is signed.
     */
    override suspend fun signDocument(documentId: String): LegalDocumentToSign {
        return api.signDocument(getProfileUidOrThrow(), documentId, LegalDocumentSignRequest())
    }

    //endregion

    //region Recurring Payments
    override suspend fun getRecurringPayments(startingAfter: String?, limit: Int): GenericListResponse<RecurringPayment> {
        // Loads every page into sessionVariables.recurringP2PPayments by calling itself with the
        // last id of each page while hasMore is true, yet returns only the page it was called for.
        // Example: three pages from a null cursor clear the list once, append all three and make
        // three requests.
        val response = api.getRecurringPayments(startingAfter = startingAfter, limit = limit)
        response.data?.let {
            // A first page resets the cached list, later pages are appended
            if (startingAfter == null) {
                sessionVariables.recurringP2PPayments.clear()
            }
            sessionVariables.recurringP2PPayments.addAll(it)
            if (response.hasMore) {
                val after = it.last().id
                getRecurringPayments(startingAfter = after, limit = limit)
            }
        }
        return response
    }

    override suspend fun getRecurringPayment(recurringPaymentId: String): RecurringPayment {
        return api.getRecurringPayment(recurringPaymentId = recurringPaymentId)
    }

    override suspend fun createRecurringPayment(request: RecurringPaymentRequest): RecurringPayment {
        return api.createRecurringPayment(request = request)
    }

    override suspend fun updateRecurringPayment(
        recurringPaymentId: String,
        request: RecurringPaymentRequest
    ): RecurringPayment {
        return api.updateRecurringPayment(
            recurringPaymentId = recurringPaymentId,
            request = request
        )
    }

    //endregion

    override fun testSignature(): Observable<Response<Unit>> {
        return active {
            it.testSignature()
        }
    }

    /**
     * Stores the unlock material in the old auth store: changePin later reads serverNonce, kSess
     * and kAuth from it, and isResetPinMode reads unlockType.
     */
    override fun unlockRemote(
        serverNonce: String,
        kSess: ByteArray,
        kAuth: ByteArray,
        unlockType: String
    ) {
        oldAuthLocalData.apply {
            this.serverNonce = serverNonce
            this.kSess = kSess
            this.kAuth = kAuth
            this.unlockType = unlockType
        }
    }

    /**
     * Uses the context passed in rather than the injected one; the items are converted with
     * RequestPaymentDB.from and inserted in one call.
     */
    override suspend fun storeFailedRequestsInDb(context: Context, failedRequests: List<RequestPaymentItem>) {
        RalvivelDatabase.getInstance(context)
            .requestPaymentDao().insert(
                failedRequests.map { RequestPaymentDB.from(it) }.toTypedArray()
            )
    }

    /**
     * The counter lives in activeLocalDataSource, so all callers of this singleton share it.
     */
    override fun incrementSuggestedLogoutsCounter() {
        activeLocalDataSource.suggestLogoutCounter++
    }

    override fun getSuggestedLogoutsCounter(): Int = activeLocalDataSource.suggestLogoutCounter

    override suspend fun getExtraCashBackInfo(): ExtraCashBackInfo = api.getExtraCashBackInfo()



    override suspend fun enabledCashBack() = api.enabledCashBack()

    override suspend fun disabledCashBack() = api.disabledCashBack()

    override suspend fun updateCommunicationPreferences(preferences: CommunicationPreferences) = api.updateCommunicationPreferences(
        userId = getProfileUidOrThrow(),
        preferences = preferences,
    )

    override suspend fun getGroupCollections(
        role: GroupCollectionRole?,
        archived: Boolean?,
        startingAfter: String?,
        endingBefore: String?,
        limit: Int?) = api.getGroupCollections(
        role = role,
        archived = archived,
        startingAfter = startingAfter,
        endingBefore = endingBefore,
        limit = limit,
    )

    override suspend fun getTransactionInGroupCollection(
        transactionId: String,
        startingAfter: String?,
        endingBefore: String?,
        limit: Int?,
    ) = api.getTransactionInGroupCollection(
        transactionId = transactionId,
        consumerUid = getProfileUidOrThrow(),
        startingAfter = startingAfter,
        endingBefore = endingBefore,
        limit = limit,
    )

    override suspend fun getGroupCollection(groupCollectionId: String) = api.getGroupCollection(groupCollectionId)

    override suspend fun sendAppEvent(event: String) = api.postAppEvents(AppEventsRequestDto(event))

    /**
     * A missing id or cron is replaced by an empty string, while a missing secret stays null; a
     * present secret is Base64 decoded into raw bytes.
     */
    override suspend fun getHOTPKeys(): HOTPKeys {
        val response = api.postHOTPKeys(
            consumerId = getProfileUidOrThrow(),
        )
        return HOTPKeys(
            id = response.id ?: "",
            secret = response.secret?.base64ToByteArray(),
            matchIntervalCron = response.matchIntervalCron ?: "",
        )
    }

    override suspend fun createGroupCollection(fund: GroupCollectionDto) = api.createGroupCollection(
        request = fund,
    )

    /**
     * The fund's own id selects the path, with an empty string when it is null; userId is always
     * null.
     */
    override suspend fun updateGroupCollection(fund: GroupCollectionDto) = api.updateGroupCollection(
        fundId = fund.id ?: "",
        userId = null,
        fund = fund,
    )

    /**
     * Resolution order: a non-empty stored country, then the loaded profile's country, then a
     * fetched profile's country, then IT. The value from this chain is written back to
     * preferences, so the next call returns it directly. Example: with an empty preference and no
     * address country anywhere, IT is stored and returned.
     */
    override suspend fun getSelectedCountry() = preferences.servicesSelectedCountry.takeUnless { it.isNullOrEmpty() }
        ?: run {
            sessionVariables.profile.current?.address?.country
                ?: getProfileMe()?.address?.country
                ?: "IT"
        }.also { country -> preferences.servicesSelectedCountry = country }

    override suspend fun getBribetraLicenseUrl() = api.getBribetraLicenses().url.orEmpty()

    /**
     * Downloads the object at the given URL and reads its whole body; I/O failures come out as
     * IOException.
     */
    @Throws(IOException::class)
    override suspend fun getBribetraLicenseBytes(url: String) = RalvivelBucket.getAwsObject(url).bytes()

    /**
     * The PATCH runs only when the language differs from the stored one. The preference is written
     * only after the request returns, so a failed request keeps the old value and the next call
     * tries again.
     */
    override suspend fun updateLanguage(language: String) {
        if (preferences.language != language) {
            val profileUid = getProfileUidOrThrow()

            api.patchLanguage(profileUid, ProfileLanguageRequestDto(language))
            preferences.language = language
        }
    }

    override fun getProfileUid() = preferences.profileUid

    override suspend fun getContactByPhone(phone: String, contactResponse: ContactResponse?): Contact {
        // The local database is checked first. The remote lookup runs only on a miss, and only to
        // decide hasRalvivel for a new contact with an empty id.
        val contact = ContactsDatabase.getInstance(context).contactsDao().getContactByPhone(phone)
            ?: run {
                val remoteContact = api.getContactsByPhoneList(
                    ContactRequest(
                        listOf(
                            ContactDetail(
                                phoneNumber = phone,
                            ),
                        ),
                    ),
                ).data?.firstOrNull()
                // A contact built here has an empty contactId, and hasRalvivel reflects the remote
                // lookup; update below can still set hasRalvivel to true when contactResponse is
                // non-null.
                Contact(
                    contactId = "",
                    phone = phone,
                    hasRalvivel = remoteContact != null,
                )
            }
        // update runs for local and new contacts alike, so a non-null contactResponse overrides
        // stored names, ids and images.
        contact.update(contactResponse, phone)
        return contact
    }

    override suspend fun sendReview(sourceId: String, shopId: String, stars: Int, comment: String?) {
        // Stars are scaled by 20 before sending: 1 star gives 20 and 5 stars give 100. A null
        // comment is sent as an empty string, and the source type is always PAYMENT.
        api.sendShopReview(
            shopId = shopId,
            StoreReviewRequestDto(
                sourceId = sourceId,
                rating = stars * 20,
                comment = comment.orEmpty(),
                sourceType = "PAYMENT",
            ),
        )
    }

    override fun cleanPromotions() = Unit
}
