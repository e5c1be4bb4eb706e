/*
 * Backs a contact-support screen. The UI passes ContactUsAction values to onUser, and the view
 * model answers through a StateFlow of ContactUsState and a channel of one-off ContactUsEvent
 * values. A send request is checked for message length and for a cooldown since the last
 * successful send. It is then routed to the auth repository or to the active repository, depending
 * on whether the active repository is locked. Both send paths show the loader and, on success,
 * store the send time and emit Close. On failure they re-enable the form and hand the exception to
 * the activity error handler, except that an email typo only emits an EmailTypo event.
 */
package com.ralvivel.customer.contactus

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.errors.EmailTypoException
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.auth.OldAuthRepository
import com.ralvivel.customer.auth.DhFlow
import com.ralvivel.customer.contactus.models.ContactUsAction
import com.ralvivel.customer.contactus.models.ContactUsEvent
import com.ralvivel.customer.contactus.models.ContactUsState
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class ContactUsViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject lateinit var preferences: PreferencesDataSource
    @Inject lateinit var sessionVariables: SessionVariables

    @Inject lateinit var authRepository: OldAuthRepository
    @Inject lateinit var activeRepository: ActiveRepository
    @Inject lateinit var contactsDatabase: ContactsDatabase

    // params
    private val reason: String by lazy { savedStateHandle["reason"] ?: "" }
    /**
     * These navigation arguments fall back to an empty string when absent, so the sendSupport
     * calls never get null for them.
     */
    private val debugMsg: String by lazy { savedStateHandle["debugMsg"] ?: "" }
    private val viewName: String by lazy { savedStateHandle["viewName"] ?: "" }
    private val messageHeader: String by lazy { savedStateHandle["messageHeader"] ?: "" }

    // view state
    internal val _state = MutableStateFlow(ContactUsState())
    val state: StateFlow<ContactUsState> = _state.asStateFlow()

    // view actions/events
    internal val _events = Channel<ContactUsEvent>()
    /**
     * A default Channel is a rendezvous channel, so each send suspends until a collector takes the
     * event, and each event reaches only one collector.
     */
    val events: Flow<ContactUsEvent> = _events.receiveAsFlow()

    /**
     * Built lazily from the application context and only read in sendAuthMessage.
     */
    private val dhFlow by lazy { DhFlow.getInstance(applicationComponent.applicationContext()) }

    init {
        // Fills the lateinit fields above, so it must run before any of them is read, or reading
        // them throws.
        applicationComponent.inject(this)
    }

    fun onUser(action: ContactUsAction) {
        when (action) {
            is ContactUsAction.SendButtonPressed -> {
                viewModelScope.launch {
                    with(action) {
                        // Accepts 25 to 500 characters inclusive; a 24-character message gets the
                        // minimum-length dialog and nothing is sent.
                        if (message.length < 25 || message.length > 500) {
                            _events.send(ContactUsEvent.ShowMessageMinLengthDialog)
                            return@launch
                        }

                        val nextAvailableTimestamp = preferences.lastContactUsTime + 5.seconds.inWholeMilliseconds
                        if (nextAvailableTimestamp > System.currentTimeMillis()) {
                            // Integer division rounds down to whole minutes. For example, a last
                            // send at T and now T+2000 gives 3000 ms left, which shows as 0
                            // minutes.
                            val cooldownMinutes = ((nextAvailableTimestamp - System.currentTimeMillis()) / 60_000).toInt()
                            _events.send(ContactUsEvent.ShowCooldownDialog(cooldownMinutes))
                            return@launch
                        }

                        if (activeRepository.isLocked()) {
                            sendAuthMessage(false, message, email)
                        } else {
                            sendActiveMessage(message)
                        }

                        // Turns off every input; error() turns the same fields back on.
                        _state.updateAndGet { it.copy(loadingVisible = false, sendButtonEnabled = false, suggestionsEnabled = false, messageFieldEnabled = false, emailFieldEnabled = false) }
                    }
                }
            }

            is ContactUsAction.SendAuthMessage -> {
                // Skips the length, cooldown and lock checks; when the flag is true,
                // checkEmailTypo is skipped as well.
                sendAuthMessage(action.ignoreEmailValidation, action.message, action.email)
            }
        }
    }

    private fun sendAuthMessage(ignoreEmailValidation: Boolean, message: String, email: String) {
        run(viewModelScope, {
            _state.updateAndGet { it.copy(loadingVisible = true) }

            // Any failure reading the phone number yields null, which is still passed to
            // sendSupport.
            val phoneNumberFormatted = try {
                // Retrieving logged in phone
                dhFlow.uiModel.phoneNumberFormatted.get()
            } catch (e: Exception) {
                null
            }

            // Puts the user's text first and the header after three newlines, e.g.
            // "text\n\n\nheader".
            val messageFull = listOfNotNull(
                message,
                messageHeader,
            ).joinToString("\n\n\n")

            // If this throws EmailTypoException, sendSupport and success() are skipped and the
            // failure block reports the domain.
            if (!ignoreEmailValidation && email.isNotEmpty()) {
                authRepository.checkEmailTypo(email)
            }

            authRepository.sendSupport(
                reason,
                messageFull,
                debugMsg,
                viewName,
                phoneNumberFormatted,
                email,
                preferences.profileUid
            )
            success()
        }, { e ->
            if (e is EmailTypoException) {
                // Unlike other failures, this branch does not call error(), so the form state is
                // left as it is.
                _events.send(ContactUsEvent.EmailTypo(e.problematicDomain))
            } else {
                error()
                activityErrorHandler(ExceptionData(e))
            }
        })
    }

    private fun sendActiveMessage(message: String) {
        run(viewModelScope, {
            _state.updateAndGet { it.copy(loadingVisible = true) }

            // Order and separator differ from the auth path: header first, joined with a single
            // newline.
            val messageFull = listOfNotNull(
                messageHeader,
                message
            ).joinToString("\n")

            activeRepository.sendSupport(
                reason,
                messageFull,
                debugMsg,
                viewName
            )
            success()
        }, { exception ->
            error()
            activityErrorHandler(ExceptionData(exception))
        })
    }

    private suspend fun success() {
        preferences.lastContactUsTime = System.currentTimeMillis()
        // Only a reason of exactly "P2N" makes this false.
        val caller = reason != "P2N"
        _events.send(ContactUsEvent.Close(caller))
    }

    private fun error() {
        _state.updateAndGet { it.copy(loadingVisible = false, sendButtonEnabled = true, suggestionsEnabled = true, messageFieldEnabled = true, emailFieldEnabled = true) }
    }
}
