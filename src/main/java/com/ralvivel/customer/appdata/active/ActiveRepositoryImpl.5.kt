package com.ralvivel.customer.appdata.active

import android.location.Location
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.NotRalvivelUserReceiver
import com.ralvivel.consumer.models.PaymentNotRalvivelUserRequest
import com.ralvivel.consumer.models.PaymentNotRalvivelUserResponse
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.dto.communication.CommunicationPreferences
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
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
import com.ralvivel.consumer.models.payment.BnplDetailsRequestDto
import com.ralvivel.consumer.models.payment.Comment
import com.ralvivel.consumer.models.payment.CommentRequest
import com.ralvivel.consumer.models.payment.CommentType
import com.ralvivel.consumer.models.payment.LoyaltyRedeem
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.models.payment.TransactionRequest
import com.ralvivel.consumer.models.payment.UpdatePaymentRequest
import com.ralvivel.consumer.models.payment.UserPaymentContactType
import com.ralvivel.consumer.models.qrcode.QrCodeReference
import com.ralvivel.consumer.models.underage.GuardianDocumentSignResponse
import com.ralvivel.consumer.models.underage.SigningDetails
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import io.reactivex.rxjava3.core.Observable
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared by the whole graph, so it holds no per-call state; everything lives in
 * the api, preferences and session objects.
 */
@Singleton
class ActiveRepositoryImpl @Inject constructor(
    private val api: ActiveApiService,
    private val preferences: PreferencesDataSource,
    private val sessionVariables: SessionVariables
) : ActiveRepository {

    override suspend fun deleteMobileRecurringTopUp(id: String) {
        api.deleteMobileRecurringTopUp(id)
    }

    override suspend fun changeStatusMobileRecurringTopUp(id: String, status: String) {
        // The status string goes in a request body, unchecked here; valid values are left to the
        // server.
        api.changeStatusMobileRecurringTopUp(id, MobileTopUpRecurringStatusRequest(status))
    }

    override suspend fun updateMobileRecurringTopUp(id: String, frequency: FrequencyRecurringTopUpPatchRequest) {
        api.updateMobileRecurringTopUp(id, frequency)
    }

    override suspend fun getCommunicationPreferences(): CommunicationPreferences {
        // The profile uid is resolved before the request is built, so a failure there stops the
        // call from being sent at all.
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

    override suspend fun sendPayment(
        userLocation: Location?,
        realLocation: Location?,
        paymentType: String,
        receiverId: String,
        amount: Long,
        currency: String,
        token: String?,
        qrCodeType: QrCodeReference.Type?,
        comment: String?,
        ibanId: String?,
        primaryWallet: PrimaryWalletType?,
        loyaltyRedeem: LoyaltyRedeem?,
        userPaymentType: UserPaymentContactType?,
        bnplDetailsRequest: BnplDetailsRequestDto?
    ): Transaction {
        // A null location sends null for both of its coordinates, and the user and real locations
        // are independent. A null qrCodeType sends no QR type. userPaymentType goes as its enum
        // constant name, or null.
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
        // Only a PENDING result keeps the stored last-payment token; any other state, including
        // ones not listed here, clears it. If the api call throws, this line is not reached and
        // the token stays as it was.
        if (transaction.state != "PENDING") preferences.setLastPaymentToken(null)
        return transaction
    }

    override suspend fun sendPaymentNotRalvivelUser(userLocation: Location?, realLocation: Location?, paymentType: String, phoneNumber: String, contactName: String, amount: Long, currency: String, token: String?, comment: String?): PaymentNotRalvivelUserResponse {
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
        // Same rule as in sendPayment, but this response exposes the outcome as status rather than
        // state.
        if (tokenProvider.status != "PENDING") preferences.setLastPaymentToken(null)
        return tokenProvider
    }

    override suspend fun approvePaymentCoroutines(transactionId: String, primaryWalletOverride: PrimaryWalletType?, loyaltyRedeem: LoyaltyRedeem?, bnplRequest: BnplDetailsRequestDto?): Transaction {
        // The state strings "APPROVED" and "CANCELED" go to the server as written and must match
        // its spelling exactly.
        return updatePaymentCoroutines(transactionId, "APPROVED", primaryWalletOverride, loyaltyRedeem, bnplRequest)
    }

    override suspend fun cancelPayment(transactionId: String): Transaction {
        return updatePaymentCoroutines(transactionId, "CANCELED")
    }

    /**
     * The optional parameters default to null, so cancelPayment sends only the new state. Only
     * approvePaymentCoroutines fills in the wallet, loyalty and BNPL overrides.
     */
    private suspend fun updatePaymentCoroutines(transactionId: String, state: String, primaryWalletOverride: PrimaryWalletType? = null, loyaltyRedeem: LoyaltyRedeem? = null, bnplRequest: BnplDetailsRequestDto? = null): Transaction {
        val response = api.updatePaymentCoroutines(
            transactionId,
            UpdatePaymentRequest(state, primaryWalletOverride, loyaltyRedeem, bnplRequest)
        )
        // Approve and cancel share this step, so a payment leaving PENDING by either route clears
        // the stored token. A response still PENDING leaves it in place.
        if (response.state != "PENDING") preferences.setLastPaymentToken(null)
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

    override suspend fun roadTaxGetList(lastId: String?, fromTime: String?, toTime: String?, limit: Int?, status: String?): GenericListResponse<PagoPaResponse> {
        // Road tax entries come from the same list endpoint as pagoPAGetList, with "ROAD_TAX" as
        // the extra filter. Paging and date arguments are passed through unchanged.
        return api.pagoPAGetList(lastId, fromTime, toTime, limit, status, "ROAD_TAX")
    }

    override suspend fun getPagoPaDetail(id: String): PagoPaDetailResponse {
        return api.getPagoPaDetail(id)
    }

    /**
     * The idempotent token is forwarded as given, so a retry that reuses it refers to the same
     * envelope request.
     */
    override suspend fun redEnvelopePost(idempotentToken: String, receiverUid: String, amountUnit: Long, currency: String, availableDate: Date?, message: String?, layout: String?): RedEnvelopeResponse {
        return api.redEnvelopePost(
            RedEnvelopeNewRequest(
                idempotentToken, receiverUid, amountUnit, currency, availableDate, message, layout)
        )
    }

    override suspend fun pagopaNewRequestBarcodeCoroutines(sessionUid: String, barcode: String, barcodeType: String): PagopaNewResponse {
        // The barcode and its type are packed by PagopaNewRequest.buildBarcode, and buildManual is
        // used for the manual path below. Both go to a session-scoped endpoint under sessionUid.
        return api.pagopaNewRequestBarcodeCoroutines(sessionUid, PagopaNewRequest.buildBarcode(barcodeType, barcode))
    }

    override suspend fun pagopaNewRequestManualCoroutines(sessionUid: String, idDominio: String, numeroAvviso: String): PagopaNewResponse {
        return api.pagopaNewRequestManualCorotuines(sessionUid, PagopaNewRequest.buildManual(idDominio, numeroAvviso))
    }

    override suspend fun roadTaxNewRequestCoroutines(sessionUid: String, vehicleType: VehicleType): PagopaNewResponse {
        // Road tax requests use the generic new-request endpoint, with the vehicle type carried in
        // the request body built by buildServiceRoadTax.
        return api.pagopaNewRequestCoroutines(sessionUid, PagopaNewRequest.buildServiceRoadTax(vehicleType))
    }

    override suspend fun savingGetProfile(): SavingProfileResponse {
        // The fetched profile is written into sessionVariables before it is returned, so other
        // readers of the session see the latest savings data. If the call fails, the cached value
        // is left untouched.
        return api.savingGetProfile().also {
            sessionVariables.profile.savings = it
        }
    }

    override suspend fun savingGetPlans(type: SavingType, startingAfter: String?, endingBefore: String?, limit: Int?): GenericListResponse<SavingPlanResponse> {
        // The type filter goes as the enum constant name, so renaming a SavingType constant
        // changes what the server receives.
        return api.savingGetPlans(type.name, startingAfter, endingBefore, limit)
    }

    /**
     * This returns an Observable instead of suspending, so nothing is fetched until it is
     * subscribed. savingGetPlanCoroutines is the suspending equivalent.
     */
    override fun savingGetPlan(planId: String): Observable<SavingPlanResponse> {
        return api.savingGetPlan(planId)
    }

    override suspend fun savingGetPlanCoroutines(planId: String): SavingPlanResponse {
        return api.savingGetPlanCoroutines(planId)
    }

    override suspend fun savingPostPlan(type: String, name: String, description: String?, isActive: Boolean, currency: String, configurations: List<SavingPlanConfiguration>, targetAmount: Long?, override: Boolean): SavingPlanResponse {

        return api.savingPostPlan(SavingPlanRequest(type, name, description, isActive, currency, configurations, targetAmount, override))
    }

    override suspend fun savingPatchPlan(planId: String, name: String?, description: String?, isActive: Boolean?, imageUrl: String?, targetAmount: Long?, configurations: List<SavingPlanConfiguration>?, override: Boolean?, depositMultiplier: DepositMultiplier?): SavingPlanResponse {

        return api.savingPatchPlan(planId, SavingPlanPatchRequest(name, description, isActive, imageUrl, targetAmount, configurations, override, depositMultiplier))
    }

    override suspend fun savingDeletePlan(planId: String) {
        api.savingDeletePlan(planId)
    }

    /**
     * Unlike savingDeletePlan, this goes through the active wrapper and returns an Observable of
     * Unit.
     */
    override fun savingDeletePlanOld(planId: String): Observable<Unit> = active { it.savingDeletePlanOld(planId) }

    override suspend fun savingGetPlanTransactions(planId: String, type: String?, startingAfter: String?, endingBefore: String?, limit: Int?): GenericListResponse<SavingTransactionResponse> {
        return api.savingGetPlanTransactions(planId, type, startingAfter, endingBefore, limit)
    }

    override fun savingGetPlanTransactionsOld(planId: String, startingAfter: String?, endingBefore: String?, limit: Int?): Observable<GenericListResponse<SavingTransactionResponse>> {
        return active { it.savingGetPlanTransactionsOld(planId, startingAfter, endingBefore, limit) }
    }
}
