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
    }

    /**
     * Epoch milliseconds compared against System.currentTimeMillis() in isAutoClose. Zero means
     * never set.
     */
    private var autClose: Long = 0

    private var nearbyList: HashSet<String> = HashSet()

    // Session/profile state
    private var _profileState = MutableStateFlow<ProfileMeResponse?>(null)
    override val profileState: StateFlow<ProfileMeResponse?> = _profileState.asStateFlow()

    override fun isAutoClose(): Boolean {
        val current = System.currentTimeMillis()
        // True only within 200 ms after the timestamp given to setAutoClose: set at 1000, a check
        // at 1150 gives 150 < 200 (true), a check at 1250 gives false. autClose starts at 0, so
        // this stays false until a value is set. A timestamp in the future gives a negative
        // difference, which also returns true.
        return current - autClose < 200
    }

    override fun setAutoClose(value: Long) {
        autClose = value
    }

    private fun getProfileUidOrThrow(): String {
        // Callers that need the uid fail here with IllegalStateException when none is stored. Use
        // hasProfileUid to check first without throwing.
        return preferences.profileUid ?: throw IllegalStateException("Missing: uid")
    }

    // Resolves the API service lazily and runs the given call on it
    private fun <T> active(observable: (ActiveApiService) -> Observable<T>): Observable<T> = Observable
        .fromCallable { this.api }
        .flatMap { observable(it) }

    /**
     * Locked whenever the network session is not active, so it is re-evaluated on every read and
     * never cached.
     */
    override val isLocked: Boolean
        get() = !authManager.isNetworkSessionActive

    override fun hasProfileUid(): Boolean =
        preferences.profileUid != null

    override fun isProfileMeLoaded(): Boolean =
        sessionVariables.profile.current != null

    /**
     * Exact, case-sensitive match on the stored unlock type. Any other value, including "PIN",
     * means normal mode.
     */
    override fun isResetPinMode() = oldAuthLocalData.unlockType == "RESET"

    override fun resetResetPinMode() {
        // Leaves reset mode by restoring the plain PIN unlock type, so isResetPinMode returns
        // false afterwards.
        oldAuthLocalData.unlockType = "PIN"
    }

    override suspend fun getGiftCards(
        currentCountry: String?,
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
        currentCountry: String?,
        brandId: String?
    ) = api.giftCardBrands(
        currentCountry,
        brandId
    )

    override suspend fun getGiftCardsBrandDenominations(
        currentCountry: String?,
        brandId: String?
    ) = api.giftCardsBrandDenominations(
        currentCountry,
        brandId
    ).toDenominations()

    override suspend fun getSubBrands(
        currentCountry: String?,
        brandId: String?
    ) = api.getSubBrands(
        currentCountry,
        brandId
    )

    override suspend fun getStoreDenominations(
        storeId: String?,
        startingAfter: String?
    ) = api.getStoreDenominations(
        storeId,
        startingAfter
    ).toDenominations()

    override suspend fun getGiftCardPurchases(
        currentCountry: String?,
        type: String?,
        startingAfter: String?,
        limit: Int
    ) = api.giftCardPurchases(
        currentCountry,
        type,
        startingAfter,
        limit
    )

    override suspend fun postPaymentGiftCards(
        country: String?,
        request: PaymentGiftCardRequest?
    ) = api.paymentGiftCard(
        country,
        request
    )

    override suspend fun patchGiftCard(
        currentCountry: String?,
        purchaseId: String?,
        paymentGiftCardPurchaseRedeemed: PaymentGiftCardPurchaseRedeemed?
    ) = api.patchGiftCardPurchase(
        currentCountry,
        purchaseId,
        paymentGiftCardPurchaseRedeemed
    )

    override suspend fun getGiftCardPurchase(
        currentCountry: String?,
        purchaseId: String?
    ) = api.getGiftCardPurchase(
        currentCountry,
        purchaseId
    )

    override suspend fun checkDiscountsForStores(
        storeIds: List<String>?,
        startingAfter: String?
    ): GenericListResponse<DiscountResponse> {
        val response = api.checkDiscountsForStores(
            DiscountRequest(storeIds),
            startingAfter,
        )
        // Caches each store's loyalty in the session as a side effect. A null data list leaves the
        // cache untouched. The response is returned unchanged.
        response.data?.forEach {
            sessionVariables.loyalty.put(it.shopId, it.loyalty)
        }
        return response
    }

    override suspend fun getDiscountPreviewForStore(storeId: String?, amount: Long) =
        api.getDiscountPreviewForStore(storeId, amount)


    override suspend fun getPaymentReceiptUrl(paymentId: String?) =
        api.getPaymentReceiptUrl(paymentId)


    override suspend fun sendRequestPayment(request: PaymentRequestParam?): PaymentRequestResponse {
        return api.sendRequestPayment(request)
    }

    override suspend fun getTopUpDetails() =
        api.getTopUpDetails().also {
            sessionVariables.topUpDetails = it
        }




    @Deprecated(message = "use PaymentRepositoryImpl instead")
    override suspend fun getTransaction(transactionId: String?): Transaction {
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
     * Returns the mapped store entity, not the API model.
     */
    override suspend fun getStore(shopId: String?) = api.getStore(shopId).toStoreEntity()

    // Contact API
    override suspend fun getContactsByPhoneList(contactRequest: ContactRequest?) =
        api.getContactsByPhoneList(contactRequest)


    override suspend fun sendMobileTopUp(
        uuid: String?,
        brandId: String?,
        denominationId: String?,
        phoneNumber: String?
    ): Transaction =
        api.sendMobileTopUp(
            MobileTopUpSendRequest(
                uuid,
                brandId,
                denominationId,
                phoneNumber
            )
        )


    override suspend fun getCharge(chargeId: String?): ChargeResponse =
        api.getCharge(chargeId)

    override suspend fun updateCharge(
        chargeId: String?,
        status: String?,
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

    override suspend fun clearProfile() {
        // The in-memory state is cleared before the cache coordinator, so collectors of
        // profileState see null even if clearing the cache fails.
        _profileState.value = null
        profileCacheCoordinator.clearProfile()
    }

    override fun setProfile(profile: ProfileMeResponse) {
        // Same order as clearProfile: observers receive the new profile before it is handed to the
        // coordinator.
        _profileState.value = profile
        profileCacheCoordinator.setProfileFromLegacy(profile)
    }

}
