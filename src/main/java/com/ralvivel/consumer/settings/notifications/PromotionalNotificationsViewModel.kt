/*
 * Backs a settings screen with four notification toggles: promotional and educational, each by
 * push and by email. On creation it loads communication preferences from the repository, keeps
 * them in prefs as the baseline and copies them into the toggle flags of uiState. User input
 * arrives through onUser, and one-shot dialog and close signals leave through events. Save is
 * enabled only while a toggle differs from the baseline. Saving sends all four channels back,
 * starts a two-minute countdown on a session flag, then emits Close.
 */
package com.ralvivel.consumer.settings.notifications

import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.dto.communication.CommunicationChannel
import com.ralvivel.consumer.models.dto.communication.CommunicationPreferences
import com.ralvivel.consumer.models.dto.communication.Educational
import com.ralvivel.consumer.models.dto.communication.Promotional
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.notifications.model.NotificationsAction
import com.ralvivel.consumer.settings.notifications.model.NotificationsEvent
import com.ralvivel.consumer.settings.notifications.model.NotificationsState
import com.ralvivel.consumer.settings.notifications.model.NotificationsType
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class PromotionalNotificationsViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (data: BaseViewModel.ExceptionData) -> Unit,
    @Suppress("unused") savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    companion object {
        /**
         * 120000 ms is two minutes, ticked every 1000 ms; only the finish callback does any work.
         */
        const val TIMER_TOTAL = 120000L
        const val TIMER_INTERVAL = 1000L
    }

    private val _uiState: MutableStateFlow<NotificationsState> =
        MutableStateFlow(NotificationsState())
    val uiState: StateFlow<NotificationsState> = _uiState.asStateFlow()

    /**
     * A rendezvous channel, so each send suspends until a collector takes the event, and each
     * event reaches one collector.
     */
    private val _events: Channel<NotificationsEvent> = Channel()
    val events: Flow<NotificationsEvent> = _events.receiveAsFlow()

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Baseline for the Save check and for restoring toggles after a failed save. While it is null,
     * every comparison in updateToggleChecked is false, so any toggle change enables Save.
     */
    private var prefs: CommunicationPreferences? = null
    private var timer: CountDownTimer? = null

    init {
        // Injection must come first, because getPreferences reads the lateinit repository.
        DaggerSettingsComponent.factory().create(applicationComponent).inject(this)
        getPreferences()
    }

    fun onUser(action: NotificationsAction) {
        when (action) {
            is NotificationsAction.ToggleCheckChanged -> {
                viewModelScope.launch {
                    // Unchecking is not applied here; the flag stays true until the dialog answer
                    // comes back as ToggleUncheckConfirmed or ToggleUncheckCanceled. The launch is
                    // needed because send suspends.
                    if (action.checked.not()) {
                        _events.send(NotificationsEvent.ShowConfirmationDialog(action.type))
                    } else {
                        updateToggleChecked(action.type, checked = true)
                    }
                }
            }

            is NotificationsAction.ToggleUncheckConfirmed -> {
                updateToggleChecked(action.type, checked = false)
            }

            is NotificationsAction.ToggleUncheckCanceled -> {
                // The flag is already true, but this call still recomputes saveEnabled.
                updateToggleChecked(action.type, checked = true)
            }

            is NotificationsAction.SaveClicked -> {
                updatePreferences()
            }
        }
    }

    private fun updateToggleChecked(type: NotificationsType, checked: Boolean) {
        _uiState.update {
            when (type) {
                NotificationsType.PROMO_PUSH -> {
                    it.copy(promoPushEnabled = checked)
                }

                NotificationsType.PROMO_EMAIL -> {
                    it.copy(promoEmailEnabled = checked)
                }

                NotificationsType.EDU_PUSH -> {
                    it.copy(eduPushEnabled = checked)
                }

                NotificationsType.EDU_EMAIL -> {
                    it.copy(eduEmailEnabled = checked)
                }
            }
        }

        // Runs after the first update, so it compares the new flags. Example: the baseline
        // promotional push is true and the user confirms unchecking it, so the values differ and
        // Save is enabled; checking it again makes all four match and disables Save.
        _uiState.update {
            it.copy(
                saveEnabled = !(
                    prefs?.educational?.push?.subscribed == it.eduPushEnabled &&
                        prefs?.educational?.email?.subscribed == it.eduEmailEnabled &&
                        prefs?.promotional?.push?.subscribed == it.promoPushEnabled &&
                        prefs?.promotional?.email?.subscribed == it.promoEmailEnabled
                    )
            )
        }
    }

    private fun getPreferences() {
        viewModelScope.run({
            _uiState.update {
                it.copy(isLoading = true)
            }
            prefs = repository.getCommunicationPreferences()
            _uiState.update {
                // A missing category or channel counts as unsubscribed.
                val promoPush = prefs?.promotional?.push?.subscribed ?: false
                val promoEmail = prefs?.promotional?.email?.subscribed ?: false
                val eduPush = prefs?.educational?.push?.subscribed ?: false
                val eduEmail = prefs?.educational?.email?.subscribed ?: false
                it.copy(
                    isLoading = false,
                    promoPushEnabled = promoPush,
                    promoEmailEnabled = promoEmail,
                    eduPushEnabled = eduPush,
                    eduEmailEnabled = eduEmail
                )
            }
        }, { exc ->
            Timber.e(exc)
            // A failed load only clears the spinner; the flags keep their defaults and prefs stays
            // as it was.
            _uiState.update {
                it.copy(isLoading = false)
            }
            _events.send(NotificationsEvent.ShowErrorDialog(exc))
        })
    }

    private fun updatePreferences() {
        run(viewModelScope, {
            _uiState.update {
                // Save stays disabled while the request runs and after it, because nothing in this
                // block turns it back on.
                it.copy(isLoading = true, saveEnabled = false)
            }
            // Each channel reuses its id from the baseline and takes its subscribed value from the
            // current toggles.
            val preferences = CommunicationPreferences(
                educational = Educational(
                    email = CommunicationChannel(
                        id = prefs?.educational?.email?.id ?: "",
                        subscribed = uiState.value.eduEmailEnabled
                    ),
                    push = CommunicationChannel(
                        id = prefs?.educational?.push?.id ?: "",
                        subscribed = uiState.value.eduPushEnabled
                    )
                ),
                promotional = Promotional(
                    email = CommunicationChannel(
                        id = prefs?.promotional?.email?.id ?: "",
                        subscribed = uiState.value.promoEmailEnabled
                    ),
                    push = CommunicationChannel(
                        id = prefs?.promotional?.push?.id ?: "",
                        subscribed = uiState.value.promoPushEnabled
                    )
                ),
                pushExplicitOptIn = true,
                emailExplicitOptIn = true
            )

            repository.updateCommunicationPreferences(preferences)
            // Reached only if the update call returns without throwing. prefs is not refreshed, so
            // the baseline still holds the values from before the save.
            startTimer()
            _events.send(NotificationsEvent.Close)
        }, { exc, _ ->
            viewModelScope.launch {
                Timber.e(exc)
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        promoPushEnabled = prefs?.promotional?.push?.subscribed ?: false,
                        promoEmailEnabled = prefs?.promotional?.email?.subscribed ?: false,
                        eduPushEnabled = prefs?.educational?.push?.subscribed ?: false,
                        eduEmailEnabled = prefs?.educational?.email?.subscribed ?: false
                    )
                }
                _events.send(NotificationsEvent.ShowErrorDialog(exc))
            }
            true
        })
    }

    private fun startTimer() {
        // Cancelling first ensures that only the newest countdown sets the flag.
        timer?.cancel()
        // The session flag stays false for two minutes after a successful save and becomes true
        // when the countdown finishes.
        sessionVariables.isNotificationUpdated = false
        timer = object : CountDownTimer(TIMER_TOTAL, TIMER_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                // Not used in this implementation
            }

            override fun onFinish() {
                sessionVariables.isNotificationUpdated = true
            }
        }
        timer?.start()
    }
}
