/*
 * Declares the dh endpoints for sign-up and login: policy lookup, PIN sending, certificate
 * exchange, phone and email verification, challenges, resends, status and the exchange. Most
 * bodies are DhEncryptedRequest and most replies are DhEncryptedResponse, so callers encode and
 * decode payloads outside this interface. dhExchange is the one call with its own request and
 * response types. The v3 calls put the access key in the path with a trailing slash, while the v4
 * calls differ in path shape.
 */
package com.ralvivel.customer.appdata.auth

import com.ralvivel.consumer.models.DhEncryptedRequest
import com.ralvivel.consumer.models.DhEncryptedResponse
import com.ralvivel.consumer.models.DhExchangeRequest
import com.ralvivel.consumer.models.DhExchangeResponse
import com.ralvivel.consumer.models.LocaleUtils
import com.ralvivel.consumer.models.ProfilePoliciesResponseData
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.customer.appdata.DeviceData

import io.reactivex.rxjava3.core.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DhDataSource {
    @GET("gateway/v3/dh/policies")
    fun getProfilePolicies(
        @Query("preferred_language") preferredLanguage: String = LocaleUtils.languageIso6391
    ): Observable<GenericListResponse<ProfilePoliciesResponseData>>

    /**
     * Wrapping the reply in Response means non-2xx replies are emitted instead of signalled as
     * errors, so callers must check the status code. dhLoginPinAndCerts works the same way.
     */
    @POST("gateway/v3/dh/send_pin/{accessKey}/")
    fun dhSignupSendPin(
        @Path("accessKey") accessKey: String,
        @Body body: DhEncryptedRequest
    ): Observable<Response<DhEncryptedResponse>>

    @POST("gateway/v3/dh/mutual_certs/{accessKey}/")
    suspend fun dhSignupMutualCerts(
        @Path("accessKey") accessKey: String,
        @Body body: DhEncryptedRequest
    ): DhEncryptedResponse

    @POST("gateway/v3/dh/pin_and_certs/{accessKey}/")
    fun dhLoginPinAndCerts(
        @Path("accessKey") accessKey: String,
        @Body body: DhEncryptedRequest
    ): Observable<Response<DhEncryptedResponse>>

    @POST("gateway/v3/dh/verify_phone/{accessKey}/")
    suspend fun dhLoginVerifyPhoneNumber(
        @Path("accessKey") accessKey: String,
        @Body body: DhEncryptedRequest
    ): DhEncryptedResponse

    @POST("gateway/v3/dh/verify_email/{accessKey}/")
    suspend fun dhLoginVerifyEmail(
        @Path("accessKey") accessKey: String,
        @Body body: DhEncryptedRequest
    ): DhEncryptedResponse

    /**
     * The annotation supplies fixed OS and app version headers, while the OS version and language
     * headers default per call.
     */
    @Headers("x-ralvivel-os: Android", "x-ralvivel-appv: 4.26.0")
    @POST("gateway/v3/dh/challenges/{accessKey}/")
    suspend fun dhChallenge(
        @Path("accessKey") accessKey: String,
        @Body body: DhEncryptedRequest,
        @Header("x-ralvivel-osv") osVersion: String = DeviceData.OS_VERSION,
        @Header("x-ralvivel-lang") language: String = LocaleUtils.languageIso6391
    ): DhEncryptedResponse

    /**
     * This is sent as a GET with no body, unlike dhLoginResendEmail, which is a POST.
     */
    @GET("gateway/v3/dh/resend_sms/{accessKey}/")
    @Headers("x-ralvivel-os: Android", "x-ralvivel-appv: 4.26.0")
    suspend fun resendSms(
        @Path("accessKey") accessKey: String,
        @Header("x-ralvivel-osv") osVersion: String = DeviceData.OS_VERSION,
        @Header("x-ralvivel-lang") language: String = LocaleUtils.languageIso6391,
    )

    @POST("gateway/v3/dh/resend_email/{accessKey}/")
    suspend fun dhLoginResendEmail(
        @Path("accessKey") accessKey: String
    )

    /**
     * The v4 path names the segment access_key and has no trailing slash.
     */
    @POST("gateway/v4/dh/status/{access_key}")
    suspend fun dhStatus(
        @Path("access_key") accessKey: String,
        @Body body: DhEncryptedRequest
    ): DhEncryptedResponse

    /**
     * This call takes no access key, only the exchange body.
     */
    @POST("gateway/v4/dh/exchanges/")
    suspend fun dhExchange(
        @Body body: DhExchangeRequest
    ): DhExchangeResponse
}
