package com.ralvivel.customer.appdata.active

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.format
import com.ralvivel.consumer.models.FeePreviewsResponse
import com.ralvivel.consumer.models.PreAuthorizedPaymentsPatchRequest
import com.ralvivel.consumer.models.PreAuthorizedPaymentsResponse
import com.ralvivel.consumer.models.donations.DonationResponse
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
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
import com.ralvivel.consumer.models.dto.savings.SavingTransactionResponse
import com.ralvivel.consumer.models.gifts.RedEnvelopePatchRequest
import com.ralvivel.consumer.models.gifts.RedEnvelopeProfileResponse
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCardsResponse
import com.ralvivel.consumer.models.pagopa.VehicleRequest
import com.ralvivel.consumer.models.pagopa.VehicleResponse
import com.ralvivel.consumer.models.pagopa.VehicleType
import com.ralvivel.consumer.models.stores.CgmCampaignResponse
import com.ralvivel.consumer.models.stores.MatchingStore
import io.reactivex.rxjava3.core.Observable
import java.util.Date
import javax.inject.Singleton
import kotlin.ReplaceWith

/**
 * Repository over ActiveApiService. Observable methods wrap their call in active, while suspend
 * methods call api directly. Only getPromo and getCgmData also write their result into
 * sessionVariables.
 */
@Singleton
class ActiveRepositoryImpl(
    private val api: ActiveApiService,
    private val sessionVariables: SessionVariables
) : ActiveRepository {

    override fun savingGetPlanTransaction(
        planId: String,
        transactionId: String
    ): Observable<SavingTransactionResponse> = active {
        it.savingGetPlanTransaction(planId, transactionId)
    }

    /**
     * The idempotent token travels inside the request body. The body is built positionally as
     * amount, currency, operation, then token, so the argument order here must match
     * SavingTransactionRequest.
     */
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
     * This builds the same request body as savingPostPlanTransaction, in the same positional
     * order.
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

    override suspend fun vehicleGetCoroutines(vehicleId: String): Observable<VehicleResponse> =
        api.vehiclesGetCoroutines(vehicleId)

    override fun vehicleGet(vehicleId: String): Observable<VehicleResponse> = active {
        it.vehiclesGet(vehicleId)
    }

    override fun vehiclesListGet(
        startingAfter: String?,
        limit: Int?
    ): Observable<GenericListResponse<VehicleResponse>> = active {
        // endingBefore is always null, so this list can only be paged forward with startingAfter.
        it.vehiclesListGet(startingAfter, null, limit)
    }

    override suspend fun vehiclesListGetCoroutines(
               startingAfter: String?,
        limit: Int?
    ): GenericListResponse<VehicleResponse> =
        api.vehiclesListGetCoroutines(startingAfter, null, limit)

    override suspend fun vehiclesPostCoroutines(
        vehicleType: VehicleType
    ): VehicleResponse =
        api.vehiclesPostCoroutines(vehicleType.toVehicleRequest())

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
        // Only year and month of the expiry date are sent (pattern yyyy-MM), so day and time are
        // dropped. A null date stays null in the request.
        it.vehiclesPatch(
            vehicleId,
            VehicleRequest(
                name = name,
                type = type,
                licensePlate = licensePlate,
                frameNumber = frameNumber,
                taxCodeOwner = taxCodeOwner,
                roadTaxReminder = roadTaxReminder,
                roadTaxExpiryDate =
                roadTaxExpireDate?.format("yyyy-MM")
            )
        )
    }

    /**
     * This builds the same VehicleRequest as vehiclesPatch, including the yyyy-MM expiry format,
     * so change both together.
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
                licensePlate = licensePlate,
                frameNumber = frameNumber,
                taxCodeOwner = taxCodeOwner,
                roadTaxReminder = roadTaxReminder,
                roadTaxExpiryDate =
                roadTaxExpireDate?.format("yyyy-MM")
            )
        )

    override suspend fun vehiclesDeleteCoroutines(
        vehicleId: String
    ) {
        api.vehiclesDeleteCorotuines(vehicleId)
    }

    /**
     * The response is stored in sessionVariables before it is returned, so session readers see the
     * same promo the caller got. If the request throws, the stored promo is left as it was.
     */
    override suspend fun getPromo(): PromoResponse {
        val response = api.promoCoroutines()
        sessionVariables.setPromo(response)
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
     * The choice depends only on whether the current profile has a promo code. With a code, the
     * link ends with the profile id; without one, or with no current profile, the generic download
     * link is returned.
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
     * The campaign is stored in sessionVariables before it is returned. A failed request leaves
     * the stored campaign unchanged.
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
        return api.getCgmDataMatches(campaignId = id)
    }

    override suspend fun getCgmDetailMatch(id: String, storeId: String): MatchingStore =
        api.getCgmDetailMatch(campaignId = id, storeId = storeId)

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
     * This takes non-null strings, unlike postalSlipSessionsPostOld. Both build
     * PostalSlipSessionRequest positionally in the same order, so keep them aligned with its
     * constructor.
     */
    override suspend fun postalSlipSessionsPost(
        clientUid: String,
        amountUnit: Long?,
        currency: String,
        reason: String,
        postalSlipType: String,
        postalSlipCode: String,
        auxInfoCustomerNumber: String,
        auxInfoInvoiceNumber: String,
        beneficiaryBankAccountNumber: String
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

    /**
     * Every argument may be null here and is passed through unchanged. Any null check is left to
     * the request and the API.
     */
    override fun postalSlipSessionsPostOld(
        clientUid: String?,
        amountUnit: Long?,
        currency: String?, reason: String?, postalSlipType: String?, postalSlipCode: String?,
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
     * action and retry are passed through as given; retry may be null.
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
     * Paging only moves forward (endingBefore is null), and the status filter is passed through
     * unchanged.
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
     * Accepting is a patch whose action is always "ACCEPT". No other action is sent from this
     * class.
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

    /**
     * Kept for Observable callers; the suspend feePreview takes the same arguments.
     */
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
     * Incoming and outgoing lists share one endpoint and differ only in the direction value, "IN"
     * here and "OUT" below.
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
     * Opening sends the idempotent token with action "OPEN". Message and layout are always null,
     * so opening never changes them.
     */
    override suspend fun redEnvelopeOpenCoroutines(
        uid: String,
        idempotentToken: String
    ): RedEnvelopeResponse = api.redEnvelopePatchCoroutines(
        uid = uid,
        redEnvelopePatchRequest = RedEnvelopePatchRequest(
            idempotentToken = idempotentToken,
            action = "OPEN",
            message = null,
            layoutId = null
        )
    )

    /**
     * Editing sends no idempotent token. Only message and layout are set, with action "EDIT".
     */
    override suspend fun redEnvelopeEditCoroutines(
        uid: String,
        message: String,
        layout: String
    ): RedEnvelopeResponse = api.redEnvelopeEditCoroutines(
        uid = uid,
        redEnvelopePatchRequest = RedEnvelopePatchRequest(
            idempotentToken = null,
            action = "EDIT",
            message = message,
            layoutId = layout
        )
    )

    /**
     * The delete result is discarded, and this function returns Unit after the call completes.
     */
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
     * The consumer uid is read through getProfileUidOrThrow before the request is built, on every
     * call. The request always targets the profile current at that moment, and no uid is ever
     * taken from the caller.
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

    /**
     * The consumer uid is resolved the same way as in getLoyaltyCards, at call time.
     */
    override suspend fun getLoyaltyCard(cardId: String): LoyaltyCardsResponse =
        api.loyaltyGETCard(
            consumerUid = getProfileUidOrThrow(),
            cardId = cardId
        )
}
