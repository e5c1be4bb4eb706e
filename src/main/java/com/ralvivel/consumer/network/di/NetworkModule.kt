/*
 * Dagger module that builds three HTTP stacks from one base builder with fixed timeouts and a
 * User-Agent interceptor. The bucket stack builds that base unchanged. The Wally and Auth+ stacks
 * add ApiErrorsInterceptor, their own auth interceptor and a custom TLS setup. Qualifiers keep the
 * bucket and Wally bindings apart, while the Auth+ client and Retrofit are bound unqualified.
 */
package com.ralvivel.consumer.network.di

import com.ralvivel.consumer.network.DeviceInfo
import com.ralvivel.consumer.network.RetrofitClient
import com.ralvivel.consumer.network.RalvivelResponseHandler
import com.ralvivel.consumer.network.interceptors.ApiErrorsInterceptor
import com.ralvivel.consumer.network.interceptors.UserAgentInterceptor
import com.ralvivel.customer.utils.gsonUtc
import com.ralvivel.shared.auth.api.WafTokenProvider
import com.ralvivel.shared.auth.impl.interceptors.WafInterceptorImpl
import com.ralvivel.shared.auth.impl.providers.AuthInterceptorProvider
import com.ralvivel.shared.auth.impl.providers.SslSocketFactoryProvider
import com.ralvivel.shared.auth.impl.providers.X509TrustManagerProvider
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import javax.net.ssl.SSLSession
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Timeouts in seconds for the base builder: 15 to connect, 60 to read and 120 to write.
 */
private const val FIFTEEN = 15L
private const val SIXTY = 60L
private const val HUNDRED_TWENTY = 120L

/**
 * bucketUrl is used as given, while authUrl is treated as a bare host.
 */
@Module
class NetworkModule(
  private val bucketUrl: String,
  private val authUrl: String,
) {
  /**
   * Public buckets networking dependencies
   */
  @Provides
  fun provideOkHttpClientBuilder(
    deviceInfo: DeviceInfo,
  ): OkHttpClient.Builder =
    OkHttpClient
      .Builder()
      .connectTimeout(FIFTEEN, TimeUnit.SECONDS)
      .writeTimeout(HUNDRED_TWENTY, TimeUnit.SECONDS)
      .readTimeout(SIXTY, TimeUnit.SECONDS)
      .addInterceptor(UserAgentInterceptor(deviceInfo))

  /**
   * The builder provider has no scope, so each client gets its own Builder, and interceptors added
   * for one stack never reach another.
   */
  @BucketOkHttpClient
  @Provides
  fun provideBucketOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient =
    builder
      .build()

  @BucketRetrofitClient
  @Singleton
  @Provides
  fun provideBucketRetrofitClient(
    @BucketOkHttpClient client: OkHttpClient,
  ): RetrofitClient =
    RetrofitClient(
      baseUrl = bucketUrl,
      client = client,
    )

  /**
   * Wally networking dependencies
   */
  @WallyOkHttpClient
  @Provides
  fun provideWallyOkHttpClient(
    builder: OkHttpClient.Builder,
    wafTokenProvider: WafTokenProvider,
    sslSocketFactoryProvider: SslSocketFactoryProvider,
    x509TrustManagerProvider: X509TrustManagerProvider,
  ): OkHttpClient =
    builder
      .addInterceptor(ApiErrorsInterceptor())
      .addInterceptor(WafInterceptorImpl(wafTokenProvider))
      .sslSocketFactory(sslSocketFactoryProvider, x509TrustManagerProvider)
      .build()

  @WallyRetrofitClient
  @Singleton
  @Provides
  fun provideWallyRetrofitClient(
    @WallyOkHttpClient client: OkHttpClient,
  ): RetrofitClient =
    RetrofitClient(
      baseUrl = "https://$authUrl",
      client = client,
    )

  /**
   * Pins the JVM name to the mangled form Kotlin gives internal members.
   */
  @Singleton
  @Provides
  @JvmName("provideResponseHandler\$network_prodHmsRelease")
  internal fun provideResponseHandler(): RalvivelResponseHandler = RalvivelResponseHandler()

  /**
   * Auth+ networking dependencies
   */
  @Singleton
  @Provides
  fun provideAuthOkHttpClient(
    builder: OkHttpClient.Builder,
    sslSocketFactoryProvider: SslSocketFactoryProvider,
    x509TrustManagerProvider: X509TrustManagerProvider,
    authInterceptorProvider: AuthInterceptorProvider,
  ): OkHttpClient =
    builder
      .addInterceptor(ApiErrorsInterceptor())
      .addInterceptor(authInterceptorProvider)
      .sslSocketFactory(sslSocketFactoryProvider, x509TrustManagerProvider)
      .build()

  /**
   * The unqualified OkHttpClient parameter resolves to the Auth+ client above. Bodies go through
   * gsonUtc, and Rx calls subscribe on the io scheduler.
   */
  @Singleton
  @Provides
  fun provideAuthRetrofitClient(
    baseUrl: String,
    client: OkHttpClient,
  ): Retrofit =
    Retrofit
      .Builder()
      .baseUrl(baseUrl)
      .addConverterFactory(GsonConverterFactory.create(gsonUtc))
      .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
      .client(client)
      .build()

  /**
   * Hostname verifiers accepting any host; not wired into any client.
   */
  private fun trustAllHostnamesAuth(
    hostname: String?,
    session: SSLSession?,
  ) = true

  private fun trustAllHostnamesWally(
    hostname: String?,
    session: SSLSession?,
  ) = true
}
