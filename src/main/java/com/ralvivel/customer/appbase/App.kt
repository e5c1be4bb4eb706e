package com.ralvivel.customer.appbase

import android.app.Activity
import android.app.Application
import android.app.UiModeManager

import androidx.appcompat.app.AppCompatDelegate

import coil.ImageLoader
import coil.ImageLoaderFactory

import com.ralvivel.commons.CrashReportingTree
import com.ralvivel.commons.getLogsProvider
import com.ralvivel.consumer.network.di.NetworkModule
import com.ralvivel.consumer.pdfreader.di.PdfReaderComponent
import com.ralvivel.consumer.pdfreader.di.PdfReaderComponentProvider
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appbase.di.ApplicationModule
import com.ralvivel.customer.appbase.di.DaggerApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.newpayment.SCACounter
import com.ralvivel.shared.auth.api.AuthManager
import com.ralvivel.shared.auth.api.WafTokenProvider
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource

import io.reactivex.rxjava3.plugins.RxJavaPlugins

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The application: builds the Dagger graph, takes its own fields from it, and starts what runs for
 * the whole process (logging, the PIN re-lock callbacks, TLS and WAF set-up, remote config,
 * notification channels).
 */
open class App : Application(), ActiveRepositoryProvider, ImageLoaderFactory, PdfReaderComponentProvider {

    lateinit var appComponent: ApplicationComponent

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var scaCounter: SCACounter

    @Inject
    lateinit var wafTokenProvider: WafTokenProvider

    @Inject
    lateinit var authManager: AuthManager

    /**
     * Re-requires the PIN once the app has stayed in background longer than the auto-lock time;
     * set in onCreate.
     */
    var backgroundCallbacks: BackgroundCallbacks? = null
        private set

    /**
     * Database writes that must outlive the screen that starts them.
     */
    val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        Timber.plant(CrashReportingTree(canUseCrashlytics = true), getLogsProvider())
        // Errors that reach no subscriber are logged instead of ending the process.
        RxJavaPlugins.setErrorHandler { Timber.e(it) }

        appComponent = DaggerApplicationComponent.builder()
            .application(this)
            .networkModule(NetworkModule(RalvivelBucket.BASE_URL, ApplicationModule.AUTH_HOST))
            .build()
        appComponent.inject(this)

        backgroundCallbacks = object : BackgroundCallbacks(scaCounter, preferences) {
            override fun onAppInForeground(activity: Activity) {
                foreground = true
            }

            override fun onAppInBackground(activity: Activity) {
                foreground = false
            }
        }.also(::registerActivityLifecycleCallbacks)

        authManager.initializeForUnauthenticatedRequests()
        wafTokenProvider.init()
        appComponent.notificationHelper()
        dbScope.launch { configRepository.initialize() }
    }

    override fun provideActiveRepository(): ActiveRepository = activeRepository

    override fun newImageLoader(): ImageLoader = imageLoader

    override fun providePdfReaderComponent(): PdfReaderComponent = appComponent.pdfReaderComponent().create()

    companion object {
        private var foreground = false

        /**
         * True from the first activity start until the app has been in background for 2 s.
         */
        @JvmStatic
        fun isForeground(): Boolean = foreground
    }
}

/**
 * AppCompat's auto-battery becomes MODE_NIGHT_CUSTOM; any other value, follow-system included,
 * becomes MODE_NIGHT_AUTO.
 */
fun UiModeManager.setApplicationTheme(applicationDelegateTheme: Int) {
    val uiMode = when (applicationDelegateTheme) {
        AppCompatDelegate.MODE_NIGHT_NO -> UiModeManager.MODE_NIGHT_NO
        AppCompatDelegate.MODE_NIGHT_YES -> UiModeManager.MODE_NIGHT_YES
        AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY -> UiModeManager.MODE_NIGHT_CUSTOM
        else -> UiModeManager.MODE_NIGHT_AUTO
    }
    setApplicationNightMode(uiMode)
}
