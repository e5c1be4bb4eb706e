/*
 * Declares the Retrofit endpoints for sign-up hints, legal documents, tracking, surveys, PIN
 * checks, version checks, categories, support messages and licenses. Retrofit generates the
 * implementation, as AuthRemoteDataSource does. Most calls are suspend functions that return the
 * parsed body, while the Observable ones emit through the RxJava 3 adapter. Each survey call
 * carries the caller's access key and a millisecond time in headers, so callers must supply both
 * on every request.
 */
package com.ralvivel.customer.appdata.auth

import android.os.Build

import com.ralvivel.consumer.models.CategoryResponse
import com.ralvivel.consumer.models.EmailTypoResponse
import com.ralvivel.consumer.models.LegalDocument
import com.ralvivel.consumer.models.LocaleUtils
import com.ralvivel.consumer.models.PinNonceResponse
import com.ralvivel.consumer.models.PinVerifyRequest
import com.ralvivel.consumer.models.PinVerifyResponse
import com.ralvivel.consumer.models.PreSignedUrlResponse
import com.ralvivel.consumer.models.SupportAuthRequest
import com.ralvivel.consumer.models.TrackingPushRequest
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.survey.SurveyAnswerDto
import com.ralvivel.consumer.models.dto.survey.SurveyCreateRequest
import com.ralvivel.consumer.models.dto.survey.SurveyDto
import com.ralvivel.consumer.models.dto.survey.SurveyListResponse
import com.ralvivel.consumer.models.dto.version.VersionUpdateResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthDataSource {

    /**
     * This is the Rx form of checkEmailTypo on the same path. The address fills the path segment,
     * which Retrofit URL-encodes by default.
     */
    @GET("gateway/v3/hints/emails/{email_address}")
    fun checkEmailTypoOld(
        @Path("email_address") email: String,
    ): Observable<EmailTypoResponse>

    @GET("gateway/v3/hints/emails/{email_address}")
    suspend fun checkEmailTypo(
        @Path("email_address") email: String,
    ): EmailTypoResponse

    /**
     * A null startingAfter leaves start_after off the query, so the first page is fetched. The
     * limit defaults to 20 items per page.
     */
    @GET("gateway/v3/signup_documents")
    suspend fun getSignupDocuments(
        @Query("language") language: String,
        @Query("start_after") startingAfter: String? = null,
        @Query("limit") limit: Int = 20
    ): GenericListResponse<LegalDocument>

    @POST("gateway/v3/tracking/pushes")
    fun setTrackingPush(
        @Body body: TrackingPushRequest
    ): Observable<Unit>

    /**
     * With no return type, the body is discarded and only a thrown HTTP or I/O exception reaches
     * the caller.
     */
    @POST("gateway/v3/surveys")
    suspend fun createSurvey(
        @Header("x-ralvivel-access-key") accessKey: String,
        @Body requestBody: SurveyCreateRequest,
        @Header("x-ralvivel-time") currentMillis: Long
    )

    @GET("gateway/v3/surveys")
    suspend fun getSurveyList(
        @Header("x-ralvivel-access-key") accessKey: String,
        @Query("token") token: String,
        @Header("x-ralvivel-time") currentMillis: Long
    ): SurveyListResponse

    @POST("gateway/v3/surveys/{surveyId}/resend_pin")
    suspend fun postSurveyResendPin(
        @Header("x-ralvivel-access-key") accessKey: String,
        @Path("surveyId") surveyId: String,
        @Header("x-ralvivel-time") currentMillis: Long
    )

    /**
     * The three PIN calls take the access key as a path segment followed by a trailing slash. The
     * status call reuses the nonce response type.
     */
    @GET("gateway/v3/pin/nonce/{accessKey}/")
    suspend fun pinNouceCoroutines(@Path("accessKey") accessKey: String): PinNonceResponse

    @GET("gateway/v3/pin/status/{accessKey}/")
    suspend fun pinStatusCoroutines(@Path("accessKey") accessKey: String): PinNonceResponse

    @POST("gateway/v3/pin/verify/{accessKey}/")
    suspend fun pinVerifyCoroutines(
        @Path("accessKey") accessKey: String,
        @Body body: PinVerifyRequest,
    ): PinVerifyResponse

    /**
     * The app version is fixed in the path. os_version defaults to the device SDK level padded as
     * a version, so SDK 34 gives "34.0.0".
     */
    @GET("gateway/v3/mobiles/ANDROID/versions/4.26.0")
    suspend fun getVersionUpdate(
        @Query("os_version") sdkInt: String = "${Build.VERSION.SDK_INT}.0.0"
    ): VersionUpdateResponse

    @GET("gateway/v3/surveys/{surveyId}")
    suspend fun getSurvey(
        @Header("x-ralvivel-access-key") accessKey: String,
        @Path("surveyId") surveyId: String,
        @Header("x-ralvivel-time") currentMillis: Long,
    ): SurveyDto

    @PUT("gateway/v3/surveys/{surveyId}/questions/{questionId}/answers")
    suspend fun putSurveyAnswer(
        @Header("x-ralvivel-access-key") accessKey: String,
        @Path("surveyId") surveyId: String,
        @Path("questionId") questionId: String,
        @Body requestBody: SurveyAnswerDto,
        @Header("x-ralvivel-time") currentMillis: Long
    ): SurveyDto

    /**
     * This uses a wally-services path instead of the gateway one. The language defaults to
     * LocaleUtils.languageIso6391, which is read at each call.
     */
    @GET("wally-services/v2.0/explore/i18n/categories")
    suspend fun getCategoriesCoroutines(
        @Query("language") language: String = LocaleUtils.languageIso6391
    ): List<CategoryResponse>

    @POST("gateway/v3/support/messages")
    suspend fun sendSupport(
        @Body supportAuthRequest: SupportAuthRequest,
    )

    /**
     * The leading slash makes Retrofit resolve this against the host root, dropping any path in
     * the base URL.
     */
    @GET("/gateway/v1/licenses/bribetra")
    suspend fun getBribetraLicenses(): PreSignedUrlResponse
}
