/*
 * Drives the underage waiting-approval screen. The screen calls onUser with an action, and the
 * view model answers by updating a StateFlow of guardian details or by sending one-shot events
 * through a channel. Dependencies are field-injected in init, so analytics and sessionVariables
 * are set before any action is handled. Init reads the session profile to decide on the ID photo
 * dialog and to fill the state, and EditPressed later reads that state's verification flag to
 * choose between an alert and navigation.
 */
package com.ralvivel.consumer.signup.underage.waiting

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.dto.profile.GuardianInfo
import com.ralvivel.consumer.models.dto.profile.UnderageRelationshipStatus
import com.ralvivel.consumer.models.profile.ProfileActivationState
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.underage.UnderageAnalytics
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UnderageWaitingApprovalViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var analytics: UnderageAnalytics

    @Inject
    lateinit var sessionVariables: SessionVariables

    private val _state = MutableStateFlow(UnderageWaitingApprovalState())
    val state: StateFlow<UnderageWaitingApprovalState> = _state.asStateFlow()

    /**
     * A rendezvous channel delivers each event once, and send suspends until a collector receives
     * it.
     */
    private val _events = Channel<UnderageWaitingApprovalEvent>()
    val events: Flow<UnderageWaitingApprovalEvent> = _events.receiveAsFlow()
    /**
     * Guardian info passed under this key takes priority over the guardian info stored on the
     * profile.
     */
    private val guardianInfo: GuardianInfo? = savedStateHandle["GUARDIAN_INFO"]

    init {
        DaggerSignupComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(action: UnderageWaitingApprovalAction) {
        when (action) {
            UnderageWaitingApprovalAction.Init -> {
                viewModelScope.launch {
                    // The dialog is needed when the activation state is ID_PHOTO, or otherwise
                    // when the profile's required actions include the identity document request; a
                    // null profile or list gives false.
                    val showDialog = if (sessionVariables.profile.getCurrentProfileActivationState() != ProfileActivationState.ID_PHOTO) {
                        sessionVariables.profile.current?.requiredActions?.contains("identity_document_requested") == true
                    } else {
                        true
                    }

                    // This send happens before the state update, so with no collector the
                    // coroutine waits here and the state stays at its defaults.
                    if (showDialog) {
                        _events.send(UnderageWaitingApprovalEvent.ShowIdPhotoDialog)
                    }

                    val underageProfile = sessionVariables.profile.current?.underage
                    val guardianInfoToUse = guardianInfo ?: underageProfile?.guardianInfo
                    // Only the first guardian counts, so if it is not VERIFIED, isVerified is
                    // false even when a later guardian is.
                    val relationshipStatus = underageProfile?.guardians?.firstOrNull()?.relationshipStatus
                    val isVerified = relationshipStatus == UnderageRelationshipStatus.VERIFIED

                    // Update state
                    _state.update { it.copy(
                        completeName = guardianInfoToUse?.getCompleteName() ?: "",
                        phoneNumber = guardianInfoToUse?.guardianPhoneNumber ?: "",
                        isVerified = isVerified
                    )}
                }
            }

            UnderageWaitingApprovalAction.EditPressed -> {
                viewModelScope.launch {
                    // This reads the latest state, so pressing Edit before Init finishes sees the
                    // default false and navigates.
                    if (state.value.isVerified) {
                        _events.send(UnderageWaitingApprovalEvent.ShowEditAlert)
                    } else {
                        analytics.editGuardian()
                        _events.send(UnderageWaitingApprovalEvent.NavigateToEditParentInfo)
                    }
                }
            }
        }
    }
}
