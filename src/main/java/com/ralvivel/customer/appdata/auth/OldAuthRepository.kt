/*
 * Declares the older authentication and account-support contract: access keys and login state,
 * signup documents, version checks, categories, support messages, surveys, a license document,
 * email typo checks and PIN nonce and verification calls. Most operations are suspend functions,
 * while setTrackingPush and checkEmailTypoOld return RxJava Observables and the key, login and
 * survey-clearing accessors are plain calls.
 */
package com.ralvivel.customer.appdata.auth

import com.ralvivel.consumer.models.CategoryResponse
import com.ralvivel.consumer.models.EmailTypoResponse
import com.ralvivel.consumer.models.LegalDocument
import com.ralvivel.consumer.models.PinNonceResponse
import com.ralvivel.consumer.models.PinVerifyRequest
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.survey.SurveyDto
import com.ralvivel.consumer.models.dto.survey.SurveyListResponse
import com.ralvivel.consumer.models.version.VersionUpdateState
import com.ralvivel.customer.auth.OldAuthLocalDataSource
import io.reactivex.rxjava3.core.Observable
import java.io.IOException

/**
 * ReplaceWith lets the IDE rewrite uses to AuthRepository and add its import; the deprecation is
 * at warning level, so existing callers still compile.
 */
@Deprecated(
    message = "Use AuthRepository from :shared:auth:api instead",
    replaceWith = ReplaceWith(
        expression = "AuthRepository",
        imports = ["com.ralvivel.shared.auth.api.AuthRepository"],
    ),
)
interface OldAuthRepository {
    fun getOldLocalData(): OldAuthLocalDataSource

    fun getAccessKeyOrThrow(): String
    fun getAccessKeyOrLogoutThrow(): String
    fun isUserLogged(): Boolean
    suspend fun getSignupDocuments(language: String): GenericListResponse<LegalDocument>

    suspend fun getVersionUpdate(): VersionUpdateState

    suspend fun getCategories(): List<CategoryResponse>

    /**
     * Returns an Rx Observable rather than suspending.
     */
    fun setTrackingPush(
        customerId: String,
        event: String,
        trackingCode: String
    ): Observable<Unit>

    suspend fun sendSupport(
        reason: String,
        message: String,
        debug: String,
        viewName: String,
        phone: String?,
        email: String,
        userUid: String?
    )

    suspend fun getSurveyTokenOrCreate(): String
    suspend fun createSurvey(token: String)
    suspend fun getSurveyList(token: String): SurveyListResponse
    suspend fun getSurvey(surveyId: String): SurveyDto
    suspend fun sendSurveyAnswer(surveyId: String, questionId: String, answerId: String, answerText: String): SurveyDto
    suspend fun resendSurveyPin(surveyId: String)
    fun clearLastSurvey()

    suspend fun getBribetraLicenseUrl(): String

    /**
     * The annotation only matters to Java callers; Kotlin callers are not forced to catch the
     * IOException.
     */
    @Throws(IOException::class)
    suspend fun getBribetraLicenseBytes(url: String): ByteArray

    suspend fun checkEmailTypo(email: String): EmailTypoResponse

    /**
     * Observable counterpart of checkEmailTypo with the same argument and result type, for Rx call
     * sites.
     */
    fun checkEmailTypoOld(email: String): Observable<EmailTypoResponse>

    suspend fun pinStatus(): PinNonceResponse

    suspend fun pinNonce(): PinNonceResponse

    /**
     * The result is nullable, so callers must handle null in place of the pair of byte arrays.
     */
    suspend fun pinVerify(body: PinVerifyRequest): Pair<ByteArray, ByteArray>?
}
