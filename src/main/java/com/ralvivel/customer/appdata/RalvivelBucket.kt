/*
 * Talks to the bucket host through one Retrofit BucketApi, built lazily and shared by every public
 * function here. Relative paths resolve against BASE_URL, while @Url calls take the full URL the
 * caller gives. Reads return a parsed configuration, a raw body, or the full Response for a
 * receipt. Uploads PUT raw bytes with the caller's content type, either as an RxJava Observable or
 * as a suspend call.
 */
package com.ralvivel.customer.appdata

import com.ralvivel.consumer.models.config.ConfigurationResponse
import com.ralvivel.consumer.network.nullOnEmptyConverterFactory

import io.reactivex.rxjava3.core.Observable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * The public bucket: the app configuration, receipts and documents by URL, and uploads to
 * pre-signed URLs.
 */
object RalvivelBucket {

    /** Read from the system property `ralvivel.bucket.url`, this default otherwise. */
    val BASE_URL: String get() = System.getProperty("ralvivel.bucket.url", "https://bucket.example/")

    private interface BucketApi {
        // The name fills the path, so getConfiguration(null) requests
        // configuration/production.json under BASE_URL.
        @GET("configuration/{name}.json")
        suspend fun getConfiguration(@Path("name") name: String): ConfigurationResponse

        @GET
        suspend fun getObject(@Url url: String): ResponseBody

        // Returns the Response wrapper, so a non-2xx status reaches the caller instead of being
        // thrown as HttpException the way getObject's would be.
        @GET
        suspend fun getFile(@Url url: String): Response<ResponseBody>

        @PUT
        fun putObject(@Url url: String, @Header("Content-Type") mediaType: String, @Body body: RequestBody): Observable<Unit>

        @PUT
        suspend fun putObjectCoroutines(@Url url: String, @Header("Content-Type") mediaType: String, @Body body: RequestBody)
    }

    /**
     * Built on first use, so BASE_URL is read once at that point and a later change to the system
     * property does not affect this client. Retrofit tries converter factories in the order they
     * are added, so nullOnEmptyConverterFactory sees each body before Gson. The Rx adapter is
     * needed only for putObject's Observable.
     */
    private val api: BucketApi by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(OkHttpClient())
            .addConverterFactory(nullOnEmptyConverterFactory)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(BucketApi::class.java)
    }

    /** env "beta" reads the beta configuration; null the production one. */
    suspend fun getConfiguration(env: String?): ConfigurationResponse = api.getConfiguration(env ?: "production")

    suspend fun getAwsObject(url: String): ResponseBody = api.getObject(url)

    suspend fun getReceiptPdfFileCoroutine(url: String): Response<ResponseBody> = api.getFile(url)

    /**
     * The same string is sent as the Content-Type header and becomes the body's media type.
     * Nothing is sent until the Observable is subscribed.
     */
    fun putAwsObject(url: String, mediaType: String, content: ByteArray): Observable<Unit> =
        api.putObject(url, mediaType, content.toRequestBody(mediaType.toMediaTypeOrNull()))

    /**
     * Suspends until the PUT completes and reads no response body.
     */
    suspend fun putAwsObjectCoroutines(url: String, mediaType: String, bytes: ByteArray) {
        api.putObjectCoroutines(url, mediaType, bytes.toRequestBody(mediaType.toMediaTypeOrNull()))
    }
}
