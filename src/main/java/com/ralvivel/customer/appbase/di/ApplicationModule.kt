/*
 * Declares Dagger providers for app-wide objects. Providers marked @Singleton yield one instance
 * per component; the unmarked ones run on every injection, so each consumer of ProfileData or
 * Junction, for example, gets a fresh object. The address strings are rebuilt from the
 * ralvivel.auth.host property each time they are read. The Retrofit-backed data sources depend on
 * the RetrofitClient qualified with WallyRetrofitClient.
 */
package com.ralvivel.customer.appbase.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.telephony.TelephonyManager

import androidx.work.WorkManager

import coil.ImageLoader

import com.ralvivel.base.exceptionhandling.ArchExceptionHandler
import com.ralvivel.commons.EasyFingerprint
import com.ralvivel.commons.PlacesUtilsCoroutines
import com.ralvivel.commons.ServicesUtils
import com.ralvivel.commons.ShareUtils
import com.ralvivel.commons.db.RalvivelDatabase
import com.ralvivel.commons.db.dao.MobileRecentDao
import com.ralvivel.commons.db.dao.RequestPaymentDao
import com.ralvivel.commons.loggers.OppoDeviceLogger
import com.ralvivel.commons.social.SocialManager
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.data.UnlockToInAppTracer
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.network.ConnectivityStatusObserver
import com.ralvivel.consumer.network.DeviceInfo
import com.ralvivel.consumer.network.RetrofitClient
import com.ralvivel.consumer.network.di.WallyRetrofitClient
import com.ralvivel.customer.appbase.NotificationHelper
import com.ralvivel.customer.appbase.RegistrationVariables
import com.ralvivel.customer.appdata.Device
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.auth.AuthDataSource
import com.ralvivel.customer.appdata.auth.DhDataSource
import com.ralvivel.customer.appdata.auth.DhLocalDataSource
import com.ralvivel.customer.appdata.auth.DhRepository
import com.ralvivel.customer.appdata.auth.OldAuthRepository
import com.ralvivel.customer.appdata.auth.OldAuthRepositoryImpl
import com.ralvivel.customer.appdata.places.PlacesRepository
import com.ralvivel.customer.appdata.places.PlacesRepositoryImpl
import com.ralvivel.customer.auth.OldAuthLocalDataSource
import com.ralvivel.customer.main.UserPermissionManager
import com.ralvivel.customer.profile.ProfileData
import com.ralvivel.customer.profile.ProfileFlow
import com.ralvivel.customer.selfie.SelfieFlow
import com.ralvivel.customer.setting.Settings
import com.ralvivel.customer.utils.GeocoderUtils
import com.ralvivel.shared.auth.impl.sources.AuthLocalDataSource
import com.ralvivel.shared.auth.api.AuthManager
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository

import dagger.Module
import dagger.Provides

import java.util.Locale

import javax.inject.Named
import javax.inject.Singleton

/**
 * App-wide bindings: the application context, the preference files, the legacy singletons and the
 * server addresses.
 */
@Module
object ApplicationModule {

    /**
     * Host (and port, if any) of the Wally and auth services, read from the system property
     * `ralvivel.auth.host`, this default otherwise; NetworkModule prepends the scheme.
     */
    val AUTH_HOST: String get() = System.getProperty("ralvivel.auth.host", "authservices.example")

    private val MUTUAL_AUTH_BASE_URL get() = "https://$AUTH_HOST/"

    /**
     * The same host under a waf. subdomain, with a scheme and a trailing slash.
     */
    private val WAF_INTEGRATION_URL get() = "https://waf.$AUTH_HOST/"

    private const val FINGERPRINT_KEY_NAME = "com.ralvivel.fingerprint.key"

    /**
     * The DeviceInfo interface is bound to Device, with one instance per component.
     */
    @Singleton
    @Provides
    fun provideDeviceInfo(): DeviceInfo = Device()

    /**
     * Binds the Application as the plain Context that every provider in this module receives, so
     * none of them holds an Activity context.
     */
    @Singleton
    @Provides
    fun provideApplicationContext(application: Application): Context = application

    /** The WAF token domain. */
    @Provides
    fun provideAuthBaseUrl(): String = AUTH_HOST

    /**
     * Unlike provideAuthBaseUrl, these two return a full URL with a scheme and a trailing slash.
     */
    @Provides
    fun provideWafIntegrationUrl(): String = WAF_INTEGRATION_URL

    @Provides
    fun provideMutualAuthBaseUrl(): String = MUTUAL_AUTH_BASE_URL

    @Singleton
    @Provides
    fun provideRalvivelDatabase(context: Context): RalvivelDatabase = RalvivelDatabase.getInstance(context)

    /**
     * Unscoped: each call asks the singleton database for its DAO.
     */
    @Provides
    fun provideRequestPaymentDao(database: RalvivelDatabase): RequestPaymentDao = database.requestPaymentDao()

    @Provides
    fun provideMobileRecentDao(database: RalvivelDatabase): MobileRecentDao = database.mobileRecentDao()

    @Singleton
    @Provides
    fun provideUserPermissionManager(context: Context): UserPermissionManager = UserPermissionManager.getInstance(context)

    @Singleton
    @Provides
    fun provideProfileFlow(context: Context): ProfileFlow = ProfileFlow.getInstance(context)

    @Singleton
    @Provides
    fun provideSelfieFlow(context: Context): SelfieFlow = SelfieFlow.getInstance(context)

    @Singleton
    @Provides
    fun provideServicesUtils(context: Context): ServicesUtils = ServicesUtils(context)

    @Singleton
    @Provides
    fun provideWorkManager(context: Context): WorkManager = WorkManager.getInstance(context)

    @Singleton
    @Provides
    fun provideSessionVariables(): SessionVariables = SessionVariables.instance

    @Singleton
    @Provides
    fun providesUnlockToInAppTracer(): UnlockToInAppTracer = UnlockToInAppTracer()

    @Singleton
    @Provides
    fun provideRegistrationVariables(context: Context): RegistrationVariables = RegistrationVariables(context)

    @Singleton
    @Provides
    fun provideSettings(context: Context): Settings = Settings(context)

    /**
     * These three providers return SharedPreferences backed by different files (active, auth,
     * auth_dh), each opened in private mode. getSharedPreferences returns the same object for a
     * given name within a process.
     */
    @Singleton
    @Provides
    fun provideActivePreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("active", Context.MODE_PRIVATE)

    @Singleton
    @Provides
    fun provideAuthPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("auth", Context.MODE_PRIVATE)

    /** The file that DhLocalDataSource writes the handshake keys to. */
    @Singleton
    @Provides
    fun provideDhPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("auth_dh", Context.MODE_PRIVATE)

    @Singleton
    @Provides
    fun provideEasyFingerprint(context: Context, preferences: PreferencesDataSource): EasyFingerprint =
        EasyFingerprint(context, FINGERPRINT_KEY_NAME, preferences)

    @Singleton
    @Provides
    fun provideNotificationHelper(context: Context): NotificationHelper = NotificationHelper(context)

    @Singleton
    @Provides
    fun provideConnectivityStatusObserver(context: Context): ConnectivityStatusObserver =
        ConnectivityStatusObserver(context)

    @Singleton
    @Provides
    fun provideDhLocalDataSource(context: Context): DhLocalDataSource = DhLocalDataSource.getInstance(context)

    @Singleton
    @Provides
    fun provideAuthLocalDataSource(context: Context): OldAuthLocalDataSource = OldAuthLocalDataSource(context)

    /**
     * Both auth data sources are Retrofit interfaces created from the Wally client's Retrofit
     * instance. create builds a proxy whose methods issue the HTTP calls.
     */
    @Singleton
    @Provides
    fun provideAuthDataSource(@WallyRetrofitClient retrofitClient: RetrofitClient): AuthDataSource =
        retrofitClient.retrofit.create(AuthDataSource::class.java)

    /**
     * Receives both the old and the shared auth local data sources, together with preferences and
     * AuthManager.
     */
    @Singleton
    @Provides
    fun provideAuthRepository(
        remoteDataSource: AuthDataSource,
        oldLocalData: OldAuthLocalDataSource,
        localData: AuthLocalDataSource,
        preferences: PreferencesDataSource,
        authManager: AuthManager
    ): OldAuthRepository = OldAuthRepositoryImpl(remoteDataSource, oldLocalData, localData, preferences, authManager)

    @Singleton
    @Provides
    fun provideDhDataSource(@WallyRetrofitClient retrofitClient: RetrofitClient): DhDataSource =
        retrofitClient.retrofit.create(DhDataSource::class.java)

    /**
     * Combines the Retrofit DH interface, its local data source and the shared auth local data,
     * all singletons, into one singleton repository.
     */
    @Singleton
    @Provides
    fun provideDhRepository(
        dhDataSource: DhDataSource,
        dhLocalDataSource: DhLocalDataSource,
        authLocalData: AuthLocalDataSource,
        preferences: PreferencesDataSource
    ): DhRepository = DhRepository(dhDataSource, dhLocalDataSource, authLocalData, preferences)

    @Singleton
    @Provides
    fun providePlacesRepository(context: Context): PlacesRepository = PlacesRepositoryImpl(context)

    /**
     * One ImageLoader for the whole app built with the builder defaults, so every user of it
     * shares its memory and disk caches.
     */
    @Singleton
    @Provides
    fun provideImageLoader(context: Context): ImageLoader = ImageLoader.Builder(context).build()

    /**
     * Unscoped, so each injection builds a new ProfileData over the same singleton repositories.
     */
    @Provides
    fun profileData(
        activeRepository: ActiveRepository,
        authRepository: OldAuthRepository,
        profileRepository: ProfileRepository
    ): ProfileData = ProfileData(activeRepository, authRepository, profileRepository)

    /**
     * Unscoped: every injection site gets its own Junction.
     */
    @Provides
    fun provideJunction(context: Context): Junction = Junction(context)

    /** The SIM's country, else the locale's, as an upper-case ISO code ("IT"). */
    @Named("CurrentCountry")
    @Provides
    fun provideCurrentCountry(context: Context): String =
        (context.getSystemService(TelephonyManager::class.java)?.simCountryIso?.takeIf { it.isNotEmpty() }
            ?: Locale.getDefault().country).uppercase(Locale.ROOT)

    /**
     * The helpers from here down are unscoped, so each injection gets a new instance built on the
     * application context.
     */
    @Provides
    fun provideGeocoderUtils(context: Context): GeocoderUtils = GeocoderUtils(context)

    @Provides
    fun providePlaceUtil(context: Context): PlacesUtilsCoroutines = PlacesUtilsCoroutines(context)

    @Provides
    fun provideSocialManager(context: Context): SocialManager = SocialManager(context)

    @Provides
    fun provideShareUtils(context: Context): ShareUtils = ShareUtils(context)

    /**
     * Built on every injection from the application context and the injected OppoDeviceLogger.
     */
    @Provides
    fun provideArchExceptionHandler(context: Context, oppoDeviceLogger: OppoDeviceLogger): ArchExceptionHandler =
        ArchExceptionHandler(context, oppoDeviceLogger)
}
