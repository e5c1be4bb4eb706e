/*
 * Repository that combines a remote auth data source with local session storage and preferences
 * for PIN handling, version checks, support messages, email typo checks, push tracking and
 * surveys. Most authenticated calls first get the access key through getAccessKeyOrLogoutThrow,
 * which logs out locally and rethrows when the key is missing. PIN verification passes the server
 * response to the auth manager and stores the derived session values in the old local data source.
 * Survey calls share a token kept in preferences, and getSurveyTokenOrCreate creates the remote
 * survey before it saves that token.
 */
package com.ralvivel.customer.appdata.auth

import com.ralvivel.consumer.models.CategoryResponse
import com.ralvivel.consumer.models.EmailTypoResponse
import com.ralvivel.consumer.models.LegalDocument
import com.ralvivel.consumer.models.PinNonceResponse
import com.ralvivel.consumer.models.PinVerifyRequest
import com.ralvivel.consumer.models.SupportAuthRequest
import com.ralvivel.consumer.models.SupportCustomerData
import com.ralvivel.consumer.models.TrackingPushRequest
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.survey.SurveyAnswerDto
import com.ralvivel.consumer.models.dto.survey.SurveyCreateRequest
import com.ralvivel.consumer.models.dto.survey.SurveyDto
import com.ralvivel.consumer.models.dto.survey.SurveyListResponse
import com.ralvivel.consumer.models.errors.AntiHammeringException
import com.ralvivel.consumer.models.errors.EmailTypoException
import com.ralvivel.consumer.models.version.VersionUpdateState
import com.ralvivel.customer.appdata.DeviceData
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.auth.OldAuthLocalDataSource
import com.ralvivel.customer.utils.VersionUtils
import com.ralvivel.shared.auth.api.AuthManager
import com.ralvivel.shared.auth.api.models.AuthStatus
import com.ralvivel.shared.auth.impl.sources.AuthLocalDataSource
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber
import java.io.IOException
import java.util.Locale
import java.util.UUID

/**
 * Two local sources are used: localData supplies the access key, while oldLocalData receives
 * logout and the session values from PIN verification.
 */
internal class OldAuthRepositoryImpl(
    private val remoteDataSource: AuthDataSource,
    private val oldLocalData: OldAuthLocalDataSource,
    private val localData: AuthLocalDataSource,
    private val preferences: PreferencesDataSource,
    private val authManager: AuthManager
) : OldAuthRepository {

    override fun getOldLocalData(): OldAuthLocalDataSource {
        return oldLocalData
    }

    /**
     * Return the access key or throw exception if not present
     */
    override fun getAccessKeyOrThrow(): String = localData.getAccessKeyOrThrow()

    /**
     * Return the access key, if not present call logout and rethrow exception
     */
    override fun getAccessKeyOrLogoutThrow(): String {
        return try {
            getAccessKeyOrThrow()
        } catch (exception: Exception) {
            // Logout runs before the rethrow, so local session state is cleared and the caller
            // still gets the original exception.
            oldLocalData.logout()
            Timber.w("AccessKey not found, logout completed!")
            throw exception
        }
    }

    /**
     * The stored status string must equal the ACTIVE value exactly; a null or any other status
     * counts as not logged in.
     */
    override fun isUserLogged(): Boolean = preferences.status == AuthStatus.ACTIVE.value

    override suspend fun pinStatus(): PinNonceResponse {
        val response = remoteDataSource.pinStatusCoroutines(getAccessKeyOrLogoutThrow())

        // A non-null wrong-PIN bean means the server refused the request, so it is thrown as
        // AntiHammeringException and the response is never returned, even if its other fields are
        // filled.
        response.consumerWrongPinResponseBean?.let {
            throw AntiHammeringException(it)
        }
        return response
    }

    override suspend fun pinNonce(): PinNonceResponse {
        // Same wrong-PIN check as pinStatus, but against the nonce endpoint.
        val response = remoteDataSource.pinNouceCoroutines(getAccessKeyOrLogoutThrow())

        response.consumerWrongPinResponseBean?.let {
            throw AntiHammeringException(it)
        }
        return response
    }

    override suspend fun pinVerify(body: PinVerifyRequest): Pair<ByteArray, ByteArray> =
        getAccessKeyOrLogoutThrow().let { accessKey ->
            val response = remoteDataSource.pinVerifyCoroutines(accessKey, body)
            // The order matters: the server verifies first, then the access key, kSafe and
            // sequence from its response are passed to the auth manager to derive the keys.
            val keys = authManager.verifyPin(
                accessKey,
                response.kSafe,
                response.sequence
            )
            // Nonce, kSess, kAuth and unlock type are stored only after key derivation succeeds;
            // the returned pair is the derived kSafe followed by kSess.
            oldLocalData.serverNonce = response.nonce
            oldLocalData.kSess = keys.kSess
            oldLocalData.kAuth = keys.kAuth
            oldLocalData.unlockType = response.type
            keys.kSafe to keys.kSess
        }

    override suspend fun getCategories(): List<CategoryResponse> {
        return remoteDataSource.getCategoriesCoroutines()
    }

    override suspend fun getSignupDocuments(language: String): GenericListResponse<LegalDocument> {
        // Language must be uppercase
        return remoteDataSource.getSignupDocuments(language.uppercase(Locale.ROOT))
    }

    override suspend fun getVersionUpdate(): VersionUpdateState {
        val minimum = remoteDataSource.getVersionUpdate()
        // isUpdated is true when compareVersions on the fixed app version and the server's latest
        // version returns zero or more; a null latest version is compared as an empty string.
        val state = VersionUpdateState(
            isUpdated = VersionUtils.compareVersions(
                "4.26.0",
                minimum.latestVersion.orEmpty()
            ) >= 0,
            isObsolete = minimum.providedVersionIsObsolete
        )
        Timber.i(state.toString())
        return state
    }

    override suspend fun sendSupport(
        reason: String,
        message: String,
        debug: String,
        viewName: String,
        phone: String?,
        email: String,
        userUid: String?
    ) {
        // The request is built from the shared default device data, with phone, email and user id
        // grouped as customer data.
        remoteDataSource.sendSupport(
            SupportAuthRequest(
                reason = reason,
                device = DeviceData.default,
                message = message,
                customer = SupportCustomerData(phone, email, userUid),
                debug_message = debug,
                current_view = viewName
            )
        )
    }

    @Deprecated(message = "Use coroutines version", replaceWith = ReplaceWith("suspend fun checkEmailTypo"))
    override fun checkEmailTypoOld(email: String): Observable<EmailTypoResponse> {
        // An exception thrown inside doOnNext reaches the subscriber as an error signal instead of
        // the item.
        return remoteDataSource.checkEmailTypoOld(email).doOnNext {
            if (it.warning || it.problematic_domain) {
                throw EmailTypoException(email, it.warning, it.problematic_domain)
            }
        }
    }

    override suspend fun checkEmailTypo(email: String): EmailTypoResponse {
        val response = remoteDataSource.checkEmailTypo(email)
        // Either flag alone is enough to throw, so a response is returned only when both warning
        // and problematic_domain are false.
        if (response.warning || response.problematic_domain) {
            throw EmailTypoException(email, response.warning, response.problematic_domain)
        }
        return response
    }

    override fun setTrackingPush(customerId: String, event: String, trackingCode: String): Observable<Unit> =
        remoteDataSource.setTrackingPush(TrackingPushRequest(customerId, event, trackingCode))

    override suspend fun getSurveyTokenOrCreate(): String {
        // A cached token is returned without any remote call.
        preferences.lastSurveyToken?.let {
            return it
        }
        val surveyToken = UUID.randomUUID().toString()
        // The survey is created before the token is saved, so if creation throws, nothing is
        // stored and the next call generates a fresh UUID.
        createSurvey(surveyToken)
        preferences.lastSurveyToken = surveyToken
        return surveyToken
    }

    override fun clearLastSurvey() {
        // After this, the next getSurveyTokenOrCreate call creates a new remote survey.
        preferences.lastSurveyToken = null
    }

    override suspend fun createSurvey(token: String) {
        // Each survey request passes the current time in milliseconds along with the access key.
        remoteDataSource.createSurvey(
            getAccessKeyOrLogoutThrow(),
            SurveyCreateRequest(token),
            System.currentTimeMillis()
        )
    }

    override suspend fun getSurveyList(token: String): SurveyListResponse {
        return remoteDataSource.getSurveyList(getAccessKeyOrLogoutThrow(), token, System.currentTimeMillis())
    }

    override suspend fun getSurvey(surveyId: String): SurveyDto {
        return remoteDataSource.getSurvey(getAccessKeyOrLogoutThrow(), surveyId, System.currentTimeMillis())
    }

    override suspend fun sendSurveyAnswer(
        surveyId: String,
        questionId: String,
        answerId: String,
        answerText: String
    ): SurveyDto {
        return remoteDataSource.putSurveyAnswer(
            getAccessKeyOrLogoutThrow(),
            surveyId,
            questionId,
            SurveyAnswerDto(answerId, answerText),
            System.currentTimeMillis()
        )
    }

    override suspend fun getBribetraLicenseUrl(): String {
        // A missing URL becomes an empty string rather than null.
        return remoteDataSource.getBribetraLicenses().url.orEmpty()
    }

    @Throws(IOException::class)
    override suspend fun getBribetraLicenseBytes(url: String): ByteArray {
        // Reading the bucket object can throw IOException, which is passed on to the caller.
        return RalvivelBucket.getAwsObject(url).bytes()
    }

    override suspend fun resendSurveyPin(surveyId: String) {
        // Uses the same access key and timestamp pattern as the other survey calls.
        remoteDataSource.postSurveyResendPin(getAccessKeyOrLogoutThrow(), surveyId, System.currentTimeMillis())
    }
}
