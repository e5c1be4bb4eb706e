/*
 * Declares the Retrofit suspend endpoints that post a certificate request for web-view
 * authentication and fetch a consumer's subscriptions, each returning the converted response DTO.
 */
package com.ralvivel.shared.satispayplus.impl

import com.ralvivel.shared.core.impl.models.PaginatedListDto
import com.ralvivel.shared.satispayplus.impl.dto.AuthWebCertificateDto
import com.ralvivel.shared.satispayplus.impl.dto.CertificateRequest
import com.ralvivel.shared.satispayplus.impl.dto.SubscriptionDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface RalvivelPlusApiService {
    @POST("gateway/v3/active/auth_webview")
    suspend fun authWebView(
        @Body request: CertificateRequest
    ): AuthWebCertificateDto

    /**
     * The limit and consumer_id values are sent as query parameters, and the result is one page of
     * subscriptions.
     */
    @GET("gateway/v3/active/profiles/me/ralvivel_plus/subscriptions")
    suspend fun getSubscriptions(
        @Query("limit") limit: Int,
        @Query("consumer_id") consumerId: String,
    ): PaginatedListDto<SubscriptionDto>
}
