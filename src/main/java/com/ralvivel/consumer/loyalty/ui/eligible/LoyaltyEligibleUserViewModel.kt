/*
 * Drives a loyalty sign-up screen by exposing a UI state flow and a one-shot event flow, and
 * turning user actions into repository calls. On creation it injects its dependencies. It then
 * either sets up the extra-cashback variant (terms toggle shown, unchecked) or loads the document
 * template id that signing later needs. Signing sends the stored id, then polls the profile until
 * loyalty reads enabled before reporting success; extra-cashback users are sent to a form instead.
 * The loading and signing paths clear isButtonLoading again on success, early exit and error.
 */
package com.ralvivel.consumer.loyalty.ui.eligible

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.retry
import com.ralvivel.consumer.loyalty.di.DaggerLoyaltyComponent
import com.ralvivel.consumer.loyalty.ui.eligible.model.LoyaltyEligibleUIState
import com.ralvivel.consumer.loyalty.ui.eligible.model.LoyaltyEligibleUserAction
import com.ralvivel.consumer.loyalty.ui.eligible.model.LoyaltyEligibleUserEvent
import com.ralvivel.consumer.models.LocaleUtils
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.loyalty.api.LoyaltyRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class LoyaltyEligibleUserViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var repository: LoyaltyRepository

    @Inject
    lateinit var activityRepository: ActiveRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var configRepository: ConfigRepository

    /**
     * A default Channel is a rendezvous, so send suspends until the screen collects, and
     * receiveAsFlow hands each event to a single collector.
     */
    private val _events = Channel<LoyaltyEligibleUserEvent>()
    private val events: Flow<LoyaltyEligibleUserEvent> = _events.receiveAsFlow()

    private val _uiState = MutableStateFlow(LoyaltyEligibleUIState())
    private val uiState: StateFlow<LoyaltyEligibleUIState> = _uiState.asStateFlow()

    /**
     * Stays null until getDocumentInfo succeeds; while it is null, signing only clears the loading
     * flag and emits no event.
     */
    private var documentID: String? = null
    /**
     * A missing key yields null, which checkCloseButton turns into false.
     */
    private val showCloseButton: Boolean? = savedStateHandle["SHOW_CLOSE_BUTTON"]
    private val ecbUrlForTermsAndConditions = "https://legal.example/loyalty-terms/"

    /**
     * Lazy, so configRepository is first read on access, after init has injected it.
     */
    private val loyaltyInBottomBar by lazy {
        configRepository.mainNavigationTabs.contains(RootDestination.LOYALTY)
    }
    fun isLoyaltyInBottomBar() = loyaltyInBottomBar

    init {
        // Injection must run first because isExtraCashbackUser below reads sessionVariables.
        DaggerLoyaltyComponent.factory()
            .create(applicationComponent)
            .inject(this)

        checkCloseButton()

        // Extra-cashback users never fetch a document template, so documentID stays null for them.
        if (isExtraCashbackUser())
            _uiState.update { it.copy(isToggleEnabled = false, showEcbToggle = true, isLoyaltyInBottomBar = isLoyaltyInBottomBar()) }
        else getDocumentInfo()
    }

    fun getEvents() = events
    fun getUiState() = uiState

    /**
     * Both checks must hold. For example, status NOT_ELIGIBLE with no ECB terms in config gives
     * false, and the user gets the normal document flow.
     */
    private fun isExtraCashbackUser(): Boolean =
        sessionVariables.profile.current?.loyalty?.status == "NOT_ELIGIBLE"
                && sessionVariables.config.loyaltyProgram?.ecbLoyaltyTermsAndConditions != null

    fun onUser(action: LoyaltyEligibleUserAction) {
        when (action) {
            is LoyaltyEligibleUserAction.SignForTermsAndConditions -> {
                run(
                    scope = viewModelScope,
                    action = {
                        _uiState.update { it.copy(isButtonLoading = true) }

                        if (!isExtraCashbackUser()) {
                            // A missing profile uid is sent as an empty string rather than
                            // aborting.
                            documentID?.let {
                                repository.signDocument(activityRepository.getProfileUid() ?: "", it)

                                // Wait until the profile reports the loyalty program as enabled
                                retry {
                                    // Any status other than ENABLED, including a missing loyalty
                                    // section, becomes an exception, which makes this block fail
                                    // so retry can run it again.
                                    val profileData = activityRepository.getProfileMe(true)
                                    if (profileData.loyalty?.status != "ENABLED")
                                        throw Exception()
                                }
                            } ?: return@run _uiState.update { it.copy(isButtonLoading = false) }
                        } else {
                            // isExtraCashbackUser has just required this config value to be
                            // non-null, but it is read again here.
                            _events.send(LoyaltyEligibleUserEvent.NavigateToForm(sessionVariables.config.loyaltyProgram?.ecbLoyaltyTermsAndConditions))
                            _uiState.update { it.copy(isButtonLoading = false) }
                            return@run
                        }

                        _uiState.update { it.copy(isButtonLoading = false) }
                        _events.send(LoyaltyEligibleUserEvent.SignOnSuccess)
                     },
                    onError = {
                        _uiState.update { it.copy(isButtonLoading = false) }
                        _events.send(LoyaltyEligibleUserEvent.OnError)
                    }
                )
            }
            is LoyaltyEligibleUserAction.SwitchTermsAndConditionsClicked -> {
                // The button's enabled state always mirrors the toggle, so it cannot be tapped
                // while the terms are unchecked.
                _uiState.update { it.copy(isToggleEnabled = action.checked, buttonEnabled = action.checked) }
            }
            is LoyaltyEligibleUserAction.GoToTermsAndConditions -> {
                // No onError is passed here, so failures go to whatever default run applies.
                run(
                    scope = viewModelScope,
                    action = {
                        if (isExtraCashbackUser())
                            _events.send(LoyaltyEligibleUserEvent.NavigateToForm(ecbUrlForTermsAndConditions))
                        else
                            _events.send(LoyaltyEligibleUserEvent.ShowInfoBottomSheet)
                    }
                )
            }
        }
    }

    private fun checkCloseButton() {
        _uiState.update { it.copy(showCloseButton = showCloseButton ?: false) }
    }

    private fun getDocumentInfo() {
        _uiState.update { it.copy(isButtonLoading = true) }
        run(
            scope = viewModelScope,
            action = {
                val documentTemplate = repository.getDocumentTemplateId(LocaleUtils.getLanguageSupportedIso6391())
                documentID = documentTemplate.id
                _uiState.update { it.copy(isButtonLoading = false) }
            },
            onError = {
                _uiState.update { it.copy(isButtonLoading = false) }
                _events.send(LoyaltyEligibleUserEvent.OnError)
            }
        )
    }
}
