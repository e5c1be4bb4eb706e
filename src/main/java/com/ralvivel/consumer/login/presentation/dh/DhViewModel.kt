/*
 * Starts a login flow. It injects its fields through a startup component, decides whether to show
 * a welcome screen, loads configuration, and after a PIN is sent routes the user based on the
 * account state. Navigation requests go to the screen as DhEvent values over a channel that it
 * collects as a flow. init opens the sequence, and its welcome branch continues in
 * onWelcomeResult. Both paths end by loading configuration. Shared state sits in
 * repository.localData: the configuration load writes it, and onPinSent and navigationStack read
 * it.
 */
package com.ralvivel.consumer.login.presentation.dh

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.ralvivel.commons.trackMarketingPermission
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.login.domain.usecase.GetConfigurationUseCase
import com.ralvivel.consumer.login.presentation.di.DaggerStartUpComponent
import com.ralvivel.consumer.models.marketing.MarketingPreferencesParams
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.auth.DhRepository
import com.ralvivel.customer.auth.DhFlow
import com.ralvivel.customer.profile.ProfileFlow
import com.ralvivel.shared.auth.api.AuthRepository
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.config.api.models.MarketingPreferencesLocation
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class DhViewModel(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var activeLocalDataSource: ActiveLocalDataSource

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var getConfigurationUseCase: GetConfigurationUseCase

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var profileFlow: ProfileFlow

    @Inject
    lateinit var repository: DhRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var workManager: WorkManager

    /**
     * A default Channel has no buffer, so each send suspends until the collector takes the event,
     * and each event reaches only one collector.
     */
    private val _events = Channel<DhEvent>()
    val events: Flow<DhEvent> = _events.receiveAsFlow()

    private val dhFlow: DhFlow by lazy {
        DhFlow.getInstance(applicationComponent.applicationContext())
    }

    /**
     * Injection runs here, before any lateinit field is read. The dhFlow and isPostSignupLocation
     * members are lazy or computed, so they do not touch those fields during construction.
     */
    init {
        DaggerStartUpComponent.factory().create(this.applicationComponent).inject(this)
    }

    /**
     * This is evaluated on each read, so it sees whatever fetchFirebaseRemoteConfig last stored.
     */
    private val isPostSignupLocation: Boolean
        get() = repository.localData.marketingPreferencesLocation == MarketingPreferencesLocation.POST_SIGNUP

    fun init() {
        viewModelScope.launch {
            if (preferences.hasShownWelcomeMessage.not()) {
                _events.send(DhEvent.NavigateToWelcome)
            } else {
                getConfiguration()
            }
        }
    }

    /**
     * On RESULT_OK the welcome is recorded as shown, so the next init skips it. Any other result
     * leaves it unshown and records that the login tour started. Configuration loads in both
     * cases.
     */
    fun onWelcomeResult(result: ActivityResult) {
        viewModelScope.launch {
            if (result.resultCode == Activity.RESULT_OK) {
                preferences.hasShownWelcomeMessage = true
                dhFlow.uiModel.retrievePhoneNumberFromGoogle.set(true)
            } else {
                repository.localData.loginTourStarted = true
            }
            getConfiguration()
        }
    }

    /**
     * Only a non-OK result navigates. An OK result leaves the current screen in place.
     */
    fun onChangePinResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            run(viewModelScope) {
                _events.send(DhEvent.NavigateToStartup)
            }
        }
    }

    fun onPinSent() {
        run(viewModelScope) {
            // Reset-PIN mode is checked before the lock, so an account in both states goes to the
            // change-PIN screen.
            if (activeRepository.isResetPinMode()) {
                _events.send(DhEvent.NavigateToChangePin)
                return@run
            }
            if (activeRepository.isLocked()) {
                _events.send(DhEvent.NavigateToStartup)
                return@run
            }
            val data = dhFlow.updateUserData()
            profileFlow.updateProfile(data.profileMe)
            if (!isPostSignupLocation) {
                // A null stored choice enables the promotional channels but is not explicit; only
                // an explicit true sets both.
                val promotional = repository.localData.shouldTrackMarketingPermissionGiven ?: true
                // The stored choice maps as follows: null gives promotional true and explicit
                // false; false gives promotional false and explicit false; true gives both true.
                // The educational channels are always enabled.
                workManager.trackMarketingPermission(
                    MarketingPreferencesParams(
                        enablePromoPush = promotional,
                        enablePromoMail = promotional,
                        enableEduPush = true,
                        enableEduMail = true,
                        explicit = repository.localData.shouldTrackMarketingPermissionGiven == true,
                    )
                )
                // The choice is cleared after the work is queued, so a later onPinSent does not
                // send the same choice again.
                repository.localData.shouldTrackMarketingPermissionGiven = null
            }
            sessionVariables.categories = data.categories
            // The flag tells the screen whether signup is still pending for this profile.
            _events.send(DhEvent.NavigateNext(data.profileMe.isSignupPending()))
        }
    }

    /**
     * The stack is rebuilt from the current stored values on every read, so it reflects the state
     * at the moment of access.
     */
    val navigationStack: List<Int>
        get() {
            val navigatorData = NavigatorData(
                phoneFlow = this.repository.localData.phoneFlow,
                phoneCheckSent = this.repository.localData.phoneCheckSent,
                emailSent = this.repository.localData.emailSent,
                authStatus = this.authRepository.authStatus
            )
            return DhNavigator.getNavigationStack(navigatorData)
        }

    /**
     * coroutineScope returns only after the launched remote fetch finishes, while the second set
     * of values is copied during that call. Each fetch catches its own exceptions, so one failing
     * does not cancel the other.
     */
    private suspend fun getConfiguration() {
        coroutineScope {
            launch { fetchRemoteConfig() }
            fetchFirebaseRemoteConfig()
        }
    }

    private suspend fun fetchRemoteConfig() {
        try {
            // The network call is skipped when a configuration is already held in configFlow.
            if (sessionVariables.configFlow.value != null) return

            val config = getConfigurationUseCase.invoke()
            activeLocalDataSource.storeConfigResponse(config)
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    /**
     * If an assignment throws, the assignments after it are skipped, and the values before it stay
     * stored.
     */
    private fun fetchFirebaseRemoteConfig() {
        try {
            with(repository.localData) {
                skipIbanEnabled = configRepository.skipIbanEnabled
                marketingPreferencesLocation = configRepository.marketingPreferencesLocation
                smsOtpFeedbackEnabled = configRepository.smsOtpFeedbackEnabled
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }
}
