/*
 * Drives a screen that shows and toggles whether the signed-in consumer's Satistag is
 * discoverable. Construction injects dependencies, logs the screen view, then loads the stored
 * preference through the same action entry point the UI uses. State goes out through a StateFlow,
 * and one-off navigation goes through a channel-backed Flow. The consumer id is read once at
 * construction; both repository calls need it, and without it the error handler runs instead.
 */
package com.ralvivel.consumer.settings.satistag.privacy_settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.settings.SettingsAnalytics
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.satistag.api.models.SatistagRepository

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SatistagPrivacySettingsViewModel @Inject constructor(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(
    activityErrorHandler
) {
    /**
     * Filled by the Dagger component in init; reading these lateinit fields before that throws.
     */
    @Inject
    lateinit var satistagRepository: SatistagRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var analytics: SettingsAnalytics

    /**
     * Upper-cased to match the enum, so "show_qr" becomes SHOW_QR; a missing argument defaults to
     * SHOW_QR, and a name with no matching constant makes valueOf throw.
     */
    private val originPage = savedStateHandle.get<String>("origin_page")
        ?.let { OriginPage.valueOf(it.uppercase()) } ?: OriginPage.SHOW_QR

    private val _uiState = MutableStateFlow(SatistagPrivacySettingsUiState())
    val uiState: StateFlow<SatistagPrivacySettingsUiState> = _uiState.asStateFlow()

    /**
     * A default Channel is rendezvous, so each send waits for a collector, and receiveAsFlow gives
     * each event to one collector only.
     */
    private val _events = Channel<SatistagPrivacySettingsEvent>()
    val events: Flow<SatistagPrivacySettingsEvent> = _events.receiveAsFlow()

    private var consumerId: String? = null

    init {
        // Injection must run first because the next lines read lateinit fields; the state
        // properties are already set since initializers run in textual order before this block.
        DaggerSettingsComponent.factory()
            .create(applicationComponent)
            .inject(this)

        analytics.trackSatistagSettingsAppears(originPage)

        consumerId = sessionVariables.profile.current?.id
        consumerId
            ?.let { onUser(SatistagPrivacySettingsAction.GetSatistagPreferences) }
            ?: activityErrorHandler(ExceptionData(IllegalStateException("User not logged in")))
    }

    fun onUser(action: SatistagPrivacySettingsAction) {
        when (action) {
            SatistagPrivacySettingsAction.OnEditClick -> {
                analytics.trackSatistagEdit(OriginPage.SATISTAG_SETTINGS)
                // Sending from a coroutine keeps onUser non-suspending while the channel waits for
                // the screen to collect.
                viewModelScope.launch {
                    _events.send(SatistagPrivacySettingsEvent.NavigateToEdit)
                }
            }
            SatistagPrivacySettingsAction.OnPreferencesClick -> {
                // Snapshot taken before the optimistic flip and used by both request and rollback;
                // for example, false here sends true and restores false on failure.
                val currentSatistagIsDiscoverable = _uiState.value.satistagIsDiscoverable
                analytics.trackSatistagDiscoverableToggle(
                    OriginPage.SATISTAG_SETTINGS,
                    !currentSatistagIsDiscoverable
                )
                // Toggle right away; the previous value is restored if the update fails
                _uiState.update { it.copy(satistagIsDiscoverable = !currentSatistagIsDiscoverable) }

                consumerId?.let { id ->
                    run(viewModelScope, {
                        val satistagPreferences =
                            satistagRepository.updateSatistagPreferences(
                                id,
                                !currentSatistagIsDiscoverable
                            )
                        // The repository's returned value wins, so the switch ends on what was
                        // stored even if it differs from the request.
                        _uiState.update { it.copy(satistagIsDiscoverable = satistagPreferences.isUserSatistagDiscoverable) }
                    }) { exception ->
                        _uiState.update { it.copy(satistagIsDiscoverable = currentSatistagIsDiscoverable) }
                        activityErrorHandler(ExceptionData(exception))
                    }
                } ?: kotlin.run {
                    _uiState.update { it.copy(satistagIsDiscoverable = currentSatistagIsDiscoverable) }
                    activityErrorHandler(ExceptionData(IllegalStateException("Consumer ID is null")))
                }
            }
            SatistagPrivacySettingsAction.GetSatistagPreferences -> {
                // With no id this action silently does nothing, and the loading flag never turns
                // on.
                consumerId?.let { id ->
                    run(viewModelScope, {
                        _uiState.update { it.copy(isLoading = true) }
                        val satistagPreferences = satistagRepository.getSatistagPreferences(id)
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                satistagIsDiscoverable = satistagPreferences.isUserSatistagDiscoverable
                            )
                        }
                    }) { exception ->
                        activityErrorHandler(ExceptionData(exception))
                        // Clears the spinner on failure and leaves the discoverable value as it
                        // was.
                        _uiState.update { it.copy(isLoading = false) }
                    }
                }
            }
        }
    }
}
