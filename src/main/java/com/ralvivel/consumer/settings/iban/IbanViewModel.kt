/*
 * Drives the IBAN settings screen. User actions enter through onUser, which updates one state
 * flow, sends one-off navigation and dialog events through a channel, and calls the profile and
 * active repositories. The paginated IBAN list stays empty until shouldLoadIban first turns true;
 * only then is the repository pager created and cached in the view model scope. The repositories
 * and session variables are field-injected in init, so init must run the injection before it reads
 * them.
 */
package com.ralvivel.consumer.settings.iban

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.iban.models.IbanAction
import com.ralvivel.consumer.settings.iban.models.IbanEvent
import com.ralvivel.consumer.settings.iban.models.IbanState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.ProfileIban
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class IbanViewModel @Inject constructor(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * Filled by DaggerSettingsComponent in init, like the two fields below; reading any of them
     * before that injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Lazy, so the application context is fetched only when an alert text is first built in
     * ChangeIbanClicked.
     */
    private val appContext by lazy {
        applicationComponent.applicationContext()
    }

    private val _uiState = MutableStateFlow(IbanState())
    val uiState = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so each send suspends until the screen collects it. Through
     * receiveAsFlow, each event reaches only one collector.
     */
    private val _events = Channel<IbanEvent>()
    val events: Flow<IbanEvent> = _events.receiveAsFlow()

    /**
     * Works as a gate for the IBAN list. MutableStateFlow ignores setting a value equal to the
     * current one, so setting true again emits nothing. Later reloads therefore depend on the
     * RefreshIban event rather than on restarting the pager.
     */
    private val shouldLoadIban = MutableStateFlow(false)

    /**
     * filter drops false, so nothing is fetched before the first true. stateIn with Lazily starts
     * on the first subscriber and shows PagingData.empty() until pages arrive.
     */
    val iban: Flow<PagingData<ProfileIban>> = shouldLoadIban.filter { it }
        .flatMapLatest {
            profileRepository.getPaginatedIbanList()
                .cachedIn(viewModelScope)
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    init {
        // Must come before the profile read below, because sessionVariables is only set by this
        // injection.
        DaggerSettingsComponent.factory()
            .create(applicationComponent)
            .inject(this)

        // Seeds the state with the current session profile. This value can be null, as
        // handleRegistrationFlow checks.
        _uiState.update { it.copy(profile = sessionVariables.profile.current) }
    }


    fun onUser(action: IbanAction) {
        when (action) {
            is IbanAction.Init -> {
                // Stored first so that OnVerifyIbanResult can later decide whether to ask for a
                // profile refresh.
                _uiState.update { it.copy(isFromRegistration = action.isRegistration) }
                if (action.isRegistration) {
                    run(viewModelScope) { handleRegistrationFlow() }
                } else {
                    shouldLoadIban.value = true
                }
            }

            is IbanAction.DownloadIban -> {
                shouldLoadIban.value = true
                run(viewModelScope) {
                    _events.send(IbanEvent.RefreshIban)
                }
            }

            is IbanAction.RequestMandates -> {
                run(viewModelScope) {
                    // A missing IBAN or id ends the block silently, and no event is sent.
                    val iban = action.iban ?: return@run
                    val id = iban.id ?: return@run
                    // Takes the first mandate with status PENDING and reads its pre-signed URL, if
                    // any.
                    val preSignUrl = iban.mandates?.data
                        ?.find { it.status == "PENDING" }
                        ?.preSignedUrl?.url

                    // A new mandate request is made only when no pending URL exists. If a pending
                    // mandate has a URL, the navigation carries a null response and the screen
                    // uses the existing mandate.
                    val requestedMandateResponse = if (preSignUrl.isNullOrEmpty()) {
                        activeRepository.requestMandates(id)
                    } else null

                    _events.send(IbanEvent.NavigateToSignMandates(iban, requestedMandateResponse))
                }
            }

            IbanAction.FaqFailedClicked -> {
                run(viewModelScope) {
                    _events.send(IbanEvent.NavigateToFaqIbanFailed)
                }
            }

            IbanAction.Refresh -> {
                // Stays true until the screen reports RefreshCompleted or an operation error
                // clears it.
                _uiState.update { it.copy(isLoading = true) }
                shouldLoadIban.value = true
                run(viewModelScope) {
                    _events.send(IbanEvent.RefreshIban)
                }
            }

            IbanAction.RefreshCompleted -> {
                _uiState.update { it.copy(isLoading = false) }
            }

            is IbanAction.OnIbanClick -> {
                run(viewModelScope) {
                    _events.send(IbanEvent.ShowIbanBottomSheet(action.iban))
                }
            }

            is IbanAction.OnViewMandatesClicked -> {
                run(viewModelScope) {
                    val response = action.iban.toMultiIbanResponse()

                    // singleOrNull gives null for zero or several mandates. For example, with two
                    // mandates isMandateSigned is false and the mandates list screen opens.
                    val singleMandate = response.mandates?.data?.singleOrNull()
                    val uriString = singleMandate?.preSignedUrl?.url
                    val isMandateSigned = singleMandate?.status == "SIGNED"
                    val doesUriExist = uriString.isNullOrEmpty().not()

                    // The URL is opened directly only when there is exactly one mandate, it is
                    // SIGNED, and its URL is non-empty.
                    if (isMandateSigned && doesUriExist) {
                        _events.send(IbanEvent.OpenMandateUrl(uriString))
                    } else {
                        _events.send(IbanEvent.NavigateToMandates(response))
                    }
                }
            }

            is IbanAction.ChangeIbanClicked -> {
                // With an active BNPL service a fixed warning is shown. Otherwise the selection
                // message is formatted with the chosen IBAN text.
                val alertText = if (sessionVariables.profile.hasBnplServiceActive()) {
                    appContext.getString(R.string.bnpl_change_iban_alert_message)
                } else {
                    appContext.getString(
                        R.string.multi_iban_select_iban_alert_message, action.iban.iban
                    )
                }

                // Keeps the chosen IBAN in state so the dialog's confirm action can pass it back.
                _uiState.update {
                    it.copy(
                        selectedIban = action.iban,
                        alertDescription = alertText,
                    )
                }
                run(viewModelScope) {
                    _events.send(IbanEvent.ShowDialogChangeIban)
                }
            }

            IbanAction.DismissDialogChangeIban -> {
                _uiState.update { it.copy(selectedIban = null) }
                run(viewModelScope) {
                    _events.send(IbanEvent.HideDialogChangeIban)
                }
            }

            is IbanAction.ConfirmChangeIban -> {
                val iban = action.iban
                // An IBAN with empty text returns from onUser without any event, so the dialog
                // stays open.
                if (iban == null || iban.iban.isEmpty()) {
                    return
                }

                // Order matters: the dialog is hidden and loading is shown before the network
                // calls. If changeIban throws, top-up details, the reload and RefreshIban are
                // skipped, and onError hides the dialog and reports the failed IBAN. The result of
                // getTopUpDetails is not used here.
                run(
                    viewModelScope,
                    action = {
                        _events.send(IbanEvent.HideDialogChangeIban)
                        _uiState.update { it.copy(isLoading = true) }
                        profileRepository.changeIban(iban.id)
                        activeRepository.getTopUpDetails()
                        shouldLoadIban.value = true
                        _events.send(IbanEvent.RefreshIban)
                    },
                    onError = {
                        handleOperationError(
                            it,
                            IbanEvent.HideDialogChangeIban,
                            iban
                        )
                    }
                )
            }


            is IbanAction.RemoveIbanClicked -> {
                _uiState.update { it.copy(selectedIban = action.iban) }
                run(viewModelScope) {
                    _events.send(IbanEvent.ShowDialogRemoveIban)
                }
            }

            is IbanAction.DismissDialogRemoveIban -> {
                _uiState.update { it.copy(selectedIban = null) }
                run(viewModelScope) {
                    _events.send(IbanEvent.HideDialogRemoveIban)
                }
            }

            is IbanAction.ConfirmDeleteIban -> {
                val iban = action.iban
                // This guard checks the id, while the change flow checks the IBAN text.
                if (iban == null || iban.id.isEmpty()) return

                run(
                    viewModelScope,
                    action = {
                        _events.send(IbanEvent.HideDialogRemoveIban)
                        _uiState.update { it.copy(isLoading = true) }
                        profileRepository.deleteIban(iban.id)
                        shouldLoadIban.value = true
                        _events.send(IbanEvent.RefreshIban)
                    },
                    onError = {
                        handleOperationError(it, IbanEvent.HideDialogRemoveIban)
                    }
                )
            }

            is IbanAction.VerifyIban -> {
                run(viewModelScope) {
                    // A null IBAN sends nothing.
                    if (action.iban != null) {
                        _events.send(IbanEvent.NavigateToVerifyIban(action.iban, action.type))
                    }
                }
            }

            IbanAction.SetRefreshProfile -> {
                _uiState.update { it.copy(refreshProfile = true) }
            }

            IbanAction.SetIbanVerificationInProgress -> {
                _uiState.update { it.copy(isIbanVerificationInProgress = true) }
            }

            is IbanAction.OnVerifyIbanResult -> {
                // Outcomes are checked in order. A sign request wins over resent amounts, and a
                // plain refresh happens only when neither applies.
                run(viewModelScope) {
                    if (action.signIban != null) {
                        _events.send(
                            IbanEvent.NavigateToSignDocumentsFromVerify(
                                action.signIban,
                                action.isRegistration,
                            ))
                        return@run
                    }

                    if (action.resentAmounts) {
                        _events.send(IbanEvent.FinishWithResentAmounts(true))
                        return@run
                    }

                    _events.send(IbanEvent.RefreshIban)
                    shouldLoadIban.value = true

                    // Only the registration flow asks for a profile refresh after verification.
                    if (_uiState.value.isFromRegistration) {
                        _uiState.update { it.copy(refreshProfile = true) }
                    }
                }
            }
        }
    }

    /**
     * Loads the list when there is no profile, when requiredActions is null, or when it contains
     * multi_iban. Otherwise it routes to the older screens, checking sign_mandate before
     * verify_iban. For example, ["verify_iban", "sign_mandate"] leads to
     * NavigateToSignMandatesOld. Any other list falls back to loading.
     */
    private suspend fun handleRegistrationFlow() {
        val profile = sessionVariables.profile.current ?: run {
            shouldLoadIban.value = true
            return
        }

        val requiredActions = profile.requiredActions
        if (requiredActions == null || requiredActions.contains("multi_iban")) {
            shouldLoadIban.value = true
            return
        }

        when {
            requiredActions.contains("sign_mandate") -> {
                _events.send(IbanEvent.NavigateToSignMandatesOld(profile.toMultiIbanResponse()))
            }

            requiredActions.contains("verify_iban") -> {
                _events.send(IbanEvent.NavigateToVerifyIbanOld(profile.toMultiIbanResponse()))
            }

            else -> {
                shouldLoadIban.value = true
            }
        }
    }

    /**
     * Clears loading first, then sends the hide event before the error, so the dialog is closed
     * when the error is shown.
     */
    private suspend fun handleOperationError(
        throwable: Throwable,
        hideEvent: IbanEvent,
        errorData: ProfileIban? = null
    ) {
        _uiState.update { it.copy(isLoading = false) }
        _events.send(hideEvent)
        _events.send(IbanEvent.ShowError(throwable, errorData))
    }
}
