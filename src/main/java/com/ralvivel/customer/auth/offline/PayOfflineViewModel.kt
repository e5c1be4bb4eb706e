/*
 * Drives the offline payment screen: on creation it fills its injected fields, fetches the
 * profile, picks HOTP keys from the session or from local storage, and builds a QR code that it
 * rebuilds each time the cron interval ends. All screen data goes through one MutableStateFlow of
 * PayOfflineState, and every step changes it with copy. One-off actions, such as opening the help
 * sheet or confirming a copy, go through a Channel that the UI collects. Network issue flags are
 * merged into the same state, and the satistag fields are set only after a successful profile
 * fetch.
 */
package com.ralvivel.customer.auth.offline

import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.CronUtils
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.legacy.CheckLocal
import com.ralvivel.consumer.legacy.hasNetworkIssue
import com.ralvivel.consumer.legacy.showNetworkIssue
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.hotp.HOTPKeys
import com.ralvivel.consumer.models.overpayment.OverpaymentParams
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.usecase.GenerateHOTPQrCodeUseCase
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class PayOfflineViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * The injected fields are lateinit and are filled by applicationComponent.inject(this) in
     * init, so they must not be read before that call.
     */
    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var generateHOTPQrCodeUseCase: GenerateHOTPQrCodeUseCase

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    private val _uiState = MutableStateFlow(PayOfflineState())
    val uiState: StateFlow<PayOfflineState> = _uiState.asStateFlow()

    /**
     * The Channel has the default rendezvous capacity, so each send suspends until the UI receives
     * the event.
     */
    private val _events = Channel<PayOfflineEvent>()
    val events: Flow<PayOfflineEvent> = _events.receiveAsFlow()

    /**
     * This has to stay above the init block, because property initializers run in declaration
     * order and the init work reaches the code that uses it.
     */
    private var cronUtils = CronUtils()

    init {
        applicationComponent.inject(this)
        // These steps run in order, and the keys read here are the ones every later QR rebuild
        // reuses.
        run(viewModelScope) {
            loadProfileFromCache()
            val hotpKeys = getHOTPKeys()
            checkTutorialShown()
            buildOfflineQrCode(
                hotpKeys,
                ContextCompat.getColor(
                    applicationComponent.applicationContext(),
                    com.ralvivel.consumer.resources.R.color.icon_color_primary,
                ),
                ContextCompat.getColor(
                    applicationComponent.applicationContext(),
                    com.ralvivel.consumer.resources.R.color.surface_color_overlay,
                ),
            )
        }
        // Starts collecting the profile flow for the life of the view model, with no handler on
        // the values.
        profileRepository.profileState.launchIn(viewModelScope)

        // The network issue is shown only while showNetworkIssue is true; otherwise networkStatus
        // is cleared to null.
        combine(
            hasNetworkIssue,
            showNetworkIssue,
        ) { networkIssue, showNetworkIssue ->
            _uiState.update {
                it.copy(
                    networkStatus = if (showNetworkIssue) {
                        networkIssue
                    } else {
                        null
                    },
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The profile is fetched with forceRefresh set to true. If that throws, the satistag fields
     * are not set, and any failure in setting them is ignored.
     */
    private suspend fun loadProfileFromCache() {
        try {
            profileRepository.getProfile(forceRefresh = true)
        } catch (_: Exception) {
            return
        }
        try {
            getSatistagAvailability()
        } catch (_: Exception) {
        }
    }

    /**
     * Returns the session keys only when the secret is non-empty and both id and cron are
     * non-empty. Otherwise all three fields are replaced from local storage, with id and cron set
     * to "" and the secret left null when nothing is stored.
     */
    private suspend fun getHOTPKeys(): HOTPKeys {
        var secret: ByteArray? = sessionVariables.hotpKeys?.secret
        var id: String? = sessionVariables.hotpKeys?.id
        var matchIntervalCron: String? = sessionVariables.hotpKeys?.matchIntervalCron

        // Fall back to the locally stored keys when the session ones are incomplete
        if (secret == null || secret.isEmpty() || id.isNullOrEmpty() || matchIntervalCron.isNullOrEmpty()) {
            val hotpKeys = CheckLocal.retrieveHOTPKeys(applicationComponent.applicationContext())
            secret = hotpKeys?.secret
            id = hotpKeys?.id ?: ""
            matchIntervalCron = hotpKeys?.matchIntervalCron ?: ""
        }
        return HOTPKeys(id, secret, matchIntervalCron)
    }

    /**
     * The send runs in its own coroutine so that the rendezvous send cannot hold up the QR build.
     * The flag is set before sending, so the sheet opens at most once.
     */
    private fun checkTutorialShown() {
        viewModelScope.launch {
            if (!preferences.qrCodeOfflineTutorialShown) {
                preferences.qrCodeOfflineTutorialShown = true
                _events.send(PayOfflineEvent.OpenHelpBottomSheet)
            }
        }
    }

    /**
     * The fee comes from the profile's availability and falls back to the cached preference. The
     * maximum spend is clamped at zero, and the currency defaults to EUR.
     */
    private suspend fun buildOfflineQrCode(hotpKeys: HOTPKeys, foregroundColor: Int, backgroundColor: Int) {
        val profileData = profileRepository.profileState.value

        val feeFromAvailability = profileData?.availability?.overload?.fee?.amount
        val fee = feeFromAvailability ?: preferences.cachedOverpaymentFeeAmount

        val maxAvailability = profileData?.availability?.maxAvailability?.coerceAtLeast(0L)
        val currency = profileData?.account?.currency ?: "EUR"

        _uiState.update {
            it.copy(
                qrVisible = false,
                qrLoading = true,
                qrStartPercentage = 0f,
                qrRemainingPercentage = 0f,
                overpaymentParams = OverpaymentParams(
                    maxSpend = maxAvailability?.let { Money(it, currency) },
                    feeAmount = fee?.let { Money(it, currency) },
                ),
            )
        }

        // Timing reads the cron of the hotpKeys argument. Without a cron the method returns here
        // and leaves the QR hidden.
        val intervalMillis = hotpKeys.matchIntervalCron?.let { cronUtils.getIntervalFromCron(it) } ?: return
        val remainingTimeMillis = hotpKeys.matchIntervalCron?.let { cronUtils.getCronInMilliSec(it) } ?: return

        // If no bitmap is produced, the method returns with qrLoading still true and the QR
        // hidden.
        val bitmap = generateHOTPQrCodeUseCase(
            keys = hotpKeys,
            timeInterval = intervalMillis,
            foregroundColor = foregroundColor,
            backgroundColor = backgroundColor,
        ) ?: return

        // Progress is the elapsed part of the interval. For example, an interval of 30000 ms with
        // 12000 ms remaining gives progress 18000 and a start of 60 percent.
        var progress = (intervalMillis - remainingTimeMillis).toFloat()
        val initialProgressPercentage = (progress * 100) / intervalMillis
        _uiState.update {
            it.copy(
                qrBitmap = bitmap,
                qrVisible = true,
                qrLoading = false,
                qrStartPercentage = initialProgressPercentage,
                qrRemainingPercentage = initialProgressPercentage,
            )
        }
        // Advance the countdown every 100 ms until the interval ends, then regenerate the code
        if (progress <= intervalMillis) {
            val timeStep = 100f
            delay(timeStep.toLong())
            // Each tick adds 100 ms. Continuing the example, the loop breaks after progress
            // reaches 30100, so qrRemainingPercentage rises from 60 to just over 100 before the
            // code is rebuilt.
            while (true) {
                progress += timeStep
                _uiState.update {
                    it.copy(
                        qrRemainingPercentage = ((progress * 100) / intervalMillis),
                    )
                }
                if (progress <= intervalMillis) {
                    delay(timeStep.toLong())
                } else {
                    break
                }
            }
        }
        // Calls itself with the same keys and colours, which starts a new loading pass and a new
        // countdown.
        buildOfflineQrCode(
            hotpKeys = hotpKeys,
            foregroundColor = foregroundColor,
            backgroundColor = backgroundColor,
        )
    }

    /**
     * Reads the current profile value, so it only reflects the fetch that loadProfileFromCache has
     * just completed.
     */
    private fun getSatistagAvailability() {
        val isSatistagActive = configRepository.satistagConfig.isFeatureActive
        val satistag = profileRepository.profileState.value?.satistag

        _uiState.update {
            it.copy(
                satistag = satistag,
                satistagIsVisible = isSatistagActive,
            )
        }
    }

    /**
     * Each click starts its own 2000 ms timer, so when clicks overlap, the first timer to end
     * clears satistagUnderCopy.
     */
    fun onCopyClicked(tag: String) {
        viewModelScope.launch {
            _events.send(PayOfflineEvent.CopiedTag(tag))
            _uiState.update { it.copy(satistagUnderCopy = true) }
            delay(2000)
            _uiState.update { it.copy(satistagUnderCopy = false) }
        }
    }
}
