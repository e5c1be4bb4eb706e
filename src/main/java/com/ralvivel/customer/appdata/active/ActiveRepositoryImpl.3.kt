package com.ralvivel.customer.appdata.active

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
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.MvPairingRequest
import com.ralvivel.consumer.models.PostPendingVerificationsRequest
import com.ralvivel.consumer.models.PreSignedUrlResponse
import com.ralvivel.consumer.models.ProcessActionRequest
import com.ralvivel.consumer.models.ProfileIbanResponse
import com.ralvivel.consumer.models.ReSendVerificationRequest
import com.ralvivel.consumer.models.SignMandatesRequest
import com.ralvivel.consumer.models.TopUpRequest
import com.ralvivel.consumer.models.TopUpRestore
import com.ralvivel.consumer.models.VerifyIbanRequest
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletRequest
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletResponse
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.Voucher
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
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
import com.ralvivel.customer.auth.OldAuthLocalDataSource
import com.ralvivel.customer.utils.encryptPKCS5
import com.ralvivel.customer.utils.encryptRSA_ECB_PKCS1
import com.ralvivel.customer.utils.hmacSha256_Raw
import com.ralvivel.customer.utils.toBase64
import com.ralvivel.customer.utils.toJson
import com.ralvivel.shared.auth.impl.sources.AuthLocalDataSource
import io.reactivex.rxjava3.core.Observable
import java.security.interfaces.RSAPublicKey
import javax.inject.Singleton
import retrofit2.Response

/**
 * Repository over ActiveApiService. Most calls resolve the profile uid through
 * getProfileUidOrThrow before the request is built. Pin changes read keys from both auth data
 * sources.
 */
@Singleton
class ActiveRepositoryImpl(
    private val api: ActiveApiService,
    private val oldAuthLocalData: OldAuthLocalDataSource,
    private val authLocalData: AuthLocalDataSource,
) : ActiveRepository {

    override suspend fun verifyPhoneNumber(code: String) {
        api.verifyPhoneNumber(getProfileUidOrThrow(), code)
    }

    override suspend fun addPromoSignup(code: String): PromoSignupResponse {
        return api.addPromoSignup(getProfileUidOrThrow(), PromoSignupRequest(code))
    }

    override fun setProcessAction(processActionRequest: ProcessActionRequest): Observable<Unit> {
        return active { it.setProcessAction(processActionRequest) }
    }

    private fun getPreSignedUrl(reason: String, groupId: String): Observable<PreSignedUrlResponse> {
        return active { it.getPreSignedUrlOld(getProfileUidOrThrow(), reason, groupId) }
    }

    /**
     * The upload only starts after the pre-signed URL is returned. The pre-signed response, not
     * the upload result, is what goes back to the caller.
     */
    override suspend fun uploadWithReason(
        reason: String,
        groupId: String,
        mediaType: String,
        content: ByteArray
    ): PreSignedUrlResponse {
        val preSignedUrlResponse = api.getPreSignedUrl(getProfileUidOrThrow(), reason, groupId)
        // A null URL is passed on as an empty string rather than stopping here.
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
        // The upload result is replaced by the pre-signed response. That response is emitted only
        // after the put emits.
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
        return RalvivelBucket.putAwsObject(url, mediaType, content)
    }

    override suspend fun acknowledgeImage(
        acknowledgeImageRequest: AcknowledgeImageRequest,
        location: Location?
    ): AcknowledgeImageResponse {
        // When location is null, latitude and longitude are both sent as null.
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
     * Reads the access key, server nonce, kSess and kAuth before any network call. If any of them
     * is missing, it throws before a request is sent.
     */
    override suspend fun changePin(pinCode: String, wallyPublicKey: RSAPublicKey) {
        val accessKey = authLocalData.getAccessKeyOrThrow()
        val serverNonce = checkNotNull(oldAuthLocalData.getServerNonce()) { "Missing serverNonce" }
        val kSess = checkNotNull(oldAuthLocalData.getKSess()) { "Missing kSess" }
        val kAuth = checkNotNull(oldAuthLocalData.getKAuth()) { "Missing kAuth" }
        // The server nonce goes into the plaintext beside the pin, so the encrypted body is tied
        // to that nonce.
        val bodyJsonString = ChangePinData(pinCode, serverNonce).toJson()
        val bodyByteArray = bodyJsonString.toByteArray()
        // RSA is applied first. Both values below are derived from this same ciphertext.
        val encryptedByteArray = bodyByteArray.encryptRSA_ECB_PKCS1(wallyPublicKey)
        // The RSA ciphertext is encrypted again with kSess for the body.
        val encryptedBase64 = encryptedByteArray.encryptPKCS5(kSess).toBase64()
        // The HMAC is computed over the RSA ciphertext, not over the kSess-encrypted body.
        // Changing the input here changes what the signature covers.
        val hmacBase64 = encryptedByteArray.hmacSha256_Raw(kAuth).toBase64()

        api.changePin(
            accessKey,
            ChangePinRequest("LOW", encryptedBase64, hmacBase64)
        )
    }

    override suspend fun getAutoRecoveryIdentityReasons(): AutoRecoveryIdentityReasons {
        return api.getAutoRecoveryIdentityReasons(getProfileUidOrThrow()).reason
    }

    override suspend fun setTopUpCoroutines(
        idempotentToken: String,
        topUpUnit: Long,
        currency: String,
        restore: TopUpRestore
    ): Any {
        return api.setTopUpCoroutines(
            getProfileUidOrThrow(),
            TopUpRequest(idempotentToken, topUpUnit, currency, restore)
        )
    }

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

    override suspend fun requestMandates(ibanId: String): MandatesObject =
        api.requestMandates(getProfileUidOrThrow(), ibanId, MandatesRequestBody(type = "SEPA"))

    override suspend fun signMandate(ibanId: String, mandateId: String): SignMandateResponse =
        api.signMandate(
            getProfileUidOrThrow(),
            ibanId,
            mandateId,
            SignMandatesRequest()
        )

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
                amounts = Amounts(
                    arrayListOf(
                        amount1,
                        amount2
                    )
                )
            )
        )

    override suspend fun getInboundBankTransferDetails(ibanId: String): MultiIbanResponse =
        api.getInboundBankTransferDetails(ibanId, getProfileUidOrThrow())

    override suspend fun verifyMoneyTransfer(firstAmount: Long, secondAmount: Long): ProfileIbanResponse =
        api.verifyMoneyTransfer(getProfileUidOrThrow(), VerifyIbanRequest(firstAmount, secondAmount))

    override suspend fun resendBankTransfers(
        iban: String,
        verificationId: String
    ): Response<Unit> =
        api.resendBankTransfers(getProfileUidOrThrow(), iban, verificationId, ReSendVerificationRequest())

    override suspend fun sendBankTransfers(iban: String, userId: String): Response<Unit> =
        api.sendBankTransfers(iban, userId)

    override suspend fun signMandateOld() {
        api.signMandateOld(getProfileUidOrThrow())
    }

    override suspend fun editGuardianInfo(editGuardianInfoRequest: GuardianInfo) {
        api.editGuardianInfo(getProfileUidOrThrow(), editGuardianInfoRequest)
    }

    override suspend fun setDeviceInfoCoroutines(
        pushToken: String?,
        googleAdId: String?,
        appsFlyerId: String?
    ): DeviceInfoResponse {
        val osVersion = Build.VERSION.RELEASE
        // Gives "MANUFACTURER - MODEL (DEVICE)", built from the Build fields.
        val deviceModel = "${Build.MANUFACTURER} - ${Build.MODEL} (${Build.DEVICE})"
        // An empty push token is sent as null, so "" and null reach the server the same way.
        val newPushToken = if(!pushToken.isNullOrEmpty()) pushToken else null
        return api.setDeviceInfoCoroutines(
            DeviceInfoRequest(
                "4.26.0",
                "android",
                osVersion,
                deviceModel,
                newPushToken,
                null,
                appsFlyerId,
                googleAdId,
                false
            )
        )
    }

    override fun getQrCodeReference(qrIdentifier: String): Observable<QrCodeReferenceResponse> =
        active { it.getQrCodeReference(qrIdentifier) }


    /**
     * Any exception from the request or the mapping is swallowed. The caller then gets the initial
     * value, an UNKNOWN reference with both other fields null, so this never rethrows those
     * exceptions.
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

    companion object
}
