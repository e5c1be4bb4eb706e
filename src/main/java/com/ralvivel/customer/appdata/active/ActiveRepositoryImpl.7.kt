package com.ralvivel.customer.appdata.active

import android.content.Context
import com.ralvivel.commons.db.RalvivelDatabase
import com.ralvivel.commons.db.entity.RequestPaymentDB
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.CertificateData
import com.ralvivel.consumer.models.CertificateRequest
import com.ralvivel.consumer.models.DocumentResponse
import com.ralvivel.consumer.models.FileInquiriesRequestParam
import com.ralvivel.consumer.models.FileInquiriesResponse
import com.ralvivel.consumer.models.LegalDocumentSignRequest
import com.ralvivel.consumer.models.LegalDocumentToSign
import com.ralvivel.consumer.models.MessageResponse
import com.ralvivel.consumer.models.PaymentRequestResponse
import com.ralvivel.consumer.models.PaymentRequestUpdateParam
import com.ralvivel.consumer.models.RequestPaymentItem
import com.ralvivel.consumer.models.SupportActiveRequest
import com.ralvivel.consumer.models.toRequestPaymentItem
import com.ralvivel.consumer.models.contacts.RecurringPayment
import com.ralvivel.consumer.models.contacts.RecurringPaymentRequest
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.survey.SurveyAnswerDto
import com.ralvivel.consumer.models.dto.survey.SurveyDto
import com.ralvivel.consumer.models.extra_cashback.ExtraCashBackInfo
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCardsResponse
import com.ralvivel.consumer.models.loyaltycards.toRequestLoyaltyCardsItem
import com.ralvivel.customer.appdata.DeviceData
import com.ralvivel.customer.auth.OldAuthLocalDataSource
import com.ralvivel.customer.utils.base64ToByteArray
import com.ralvivel.customer.utils.decryptPKCS5
import com.ralvivel.customer.utils.fromJson
import io.reactivex.rxjava3.core.Observable
import javax.inject.Singleton
import retrofit2.Response
import timber.log.Timber

/**
 * Most operations come in two forms: a suspend function calling api directly, and an Observable
 * built with active. The Observable form is used by the methods with an Old suffix or no suspend
 * modifier.
 */
@Singleton
class ActiveRepositoryImpl(
    private val api: ActiveApiService,
    private val activeLocalDataSource: ActiveLocalDataSource,
    private val oldAuthLocalData: OldAuthLocalDataSource,
    private val sessionVariables: SessionVariables
) : ActiveRepository {

    override suspend fun deleteLoyaltyCard(cardId: String) {
        api.deleteLoyaltyCard(
            profileUid = getProfileUidOrThrow(),
            cardId = cardId
        )
    }

    override suspend fun addLoyaltyCard(loyaltyCardsItem: LoyaltyCard) : LoyaltyCardsResponse {
        return api.loyaltyPOSTCard(
            profileUid = getProfileUidOrThrow(),
            request = loyaltyCardsItem.toRequestLoyaltyCardsItem()
        )
    }

    override suspend fun editLoyaltyCard(loyaltyCardsItem: LoyaltyCard) : LoyaltyCardsResponse {
        // The card must already have an id. A null id throws NullPointerException before any
        // request is sent.
        return api.loyaltyPATCHCard(
            profileUid = getProfileUidOrThrow(),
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
        return active {
            it.renewCertificates(
                CertificateRequest(
                    version = "LOW",
                    certSsl = certSsl,
                    certApp = certApp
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
                version = "LOW",
                certSsl = certSsl,
                certApp = certApp
            )
        ).run {
            // This decodes the same way as the Observable variant above: base64, then decrypt with
            // kSess, then parse as CertificateData JSON. Keep the two in step.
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
        // This builds the same SupportActiveRequest as sendSupportOld, always with the default
        // device data. Changes to one should be mirrored in the other.
        return api.sendSupport(
            SupportActiveRequest(
                type = reason,
                cause_type = message,
                debug_data = debug,
                parentObject = viewName,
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
                    type = reason,
                    cause_type = message,
                    debug_data = debug,
                    parentObject = viewName,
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
        // Only the first message is used. The result is null when data is null or empty.
        return api.getMessages(
            type = code,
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
                surveyAnswerDto = SurveyAnswerDto(answerId, answerText)
            )
        }
    }

    //region Payment Requests
    override suspend fun getPaymentRequests(
        customerUid: String,
        startingAfter: String?,
        limit: Int?,
        status: String?,
    ): Pair<GenericListResponse<PaymentRequestResponse>, List<RequestPaymentItem>> {
        val paymentRequests = api.getPaymentRequests(
            profileUid = customerUid, startingAfter = startingAfter, limit = limit, status = status
        )

        val requestPaymentItems = mutableListOf<RequestPaymentItem>()
        // A null data list is treated as empty, so an empty list is still emitted and returned.
        paymentRequests.data?.forEach {
            // An item whose conversion throws IllegalStateException is logged and dropped rather
            // than failing the whole page. Any other exception still propagates.
            try {
                requestPaymentItems.add(it.toRequestPaymentItem())
            } catch (e: IllegalStateException) {
                Timber.w(
                    """CorruptedData [PaymentsAPI]: ${e.message} in transaction '${it.id}' with last reminder date '${it.last_reminder_date}'"""
                )
            }
        }
        // Subscribers receive only the items that converted, so this list can be shorter than
        // paymentRequests.data.
        sessionVariables.requestsPending.emit(requestPaymentItems)
        // Returns the raw response alongside the filtered items. Their sizes may differ by the
        // number of dropped entries.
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
            id = uid,
            fileInquiriesRequest = param
        )
    }
    //endregion

    //region Legal Document To Sign
    override suspend fun getDocumentsToSign(language: String): GenericListResponse<LegalDocumentToSign> {
        // uppercase() uses the invariant locale, so "it" is always sent as "IT" regardless of the
        // device locale.
        return api.getDocumentsToSign(getProfileUidOrThrow(), language.uppercase())
    }

    override suspend fun signDocument(documentId: String): LegalDocumentToSign {
        return api.signDocument(getProfileUidOrThrow(), documentId, LegalDocumentSignRequest())
    }
    //endregion

    //region Recurring Payments
    override suspend fun getRecurringPayments(startingAfter: String?, limit: Int): GenericListResponse<RecurringPayment> {
        val response = api.getRecurringPayments(startingAfter = startingAfter, limit = limit)
        // With no data, the cache is left untouched and no further pages are fetched, even if
        // hasMore is set.
        response.data?.let {
            // A first page resets the cached list, later pages are appended
            if (startingAfter == null) {
                sessionVariables.recurringP2PPayments.clear()
            }
            sessionVariables.recurringP2PPayments.addAll(it)
            // Fetches the remaining pages recursively, one call per page, so every page ends up in
            // recurringP2PPayments. The nested results are discarded, so callers get only this
            // page's response and must read the full list from sessionVariables.
            if (response.hasMore) {
                // The cursor for the next page is the id of the last item on this page.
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
        return api.createRecurringPayment(payload = request)
    }

    override suspend fun updateRecurringPayment(
        recurringPaymentId: String,
        request: RecurringPaymentRequest
    ): RecurringPayment {
        return api.updateRecurringPayment(
            recurringPaymentId = recurringPaymentId,
            payload = request
        )
    }
    //endregion

    override fun testSignature(): Observable<Response<Unit>> {
        return active {
            it.testSignature()
        }
    }

    override fun unlockRemote(
        serverNonce: String,
        kSess: ByteArray,
        kAuth: ByteArray,
        unlockType: String
    ) {
        // All four values are written together so the stored nonce, keys and unlock type describe
        // the same unlock.
        oldAuthLocalData.apply {
            setServerNonce(serverNonce)
            setKSess(kSess)
            setKAuth(kAuth)
            setUnlockType(unlockType)
        }
    }

    override suspend fun storeFailedRequestsInDb(context: Context, failedRequests: List<RequestPaymentItem>) {
        // All items are converted and handed to a single insert call as varargs, so one call
        // covers the whole batch.
        RalvivelDatabase.getInstance(context)
            .requestPaymentDao().insert(
                *failedRequests.map { RequestPaymentDB.from(it) }.toTypedArray()
            )
    }

    override fun incrementSuggestedLogoutsCounter() {
        // This reads the stored count and writes back the value plus one through the data source
        // property.
        activeLocalDataSource.suggestLogoutCounter++
    }

    override fun getSuggestedLogoutsCounter(): Int = activeLocalDataSource.suggestLogoutCounter

    override suspend fun getExtraCashBackInfo(): ExtraCashBackInfo = api.getExtraCashBackInfo()
}
