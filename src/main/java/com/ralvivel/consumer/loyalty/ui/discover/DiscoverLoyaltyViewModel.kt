/*
 * Drives the screen for joining the loyalty program: on creation it fetches a document template
 * id, and when the user asks to sign, it signs that document for the stored profile and polls the
 * profile until its loyalty status reads ENABLED. Screen state goes out through uiState, where
 * isButtonLoading and showErrorDialog change around the signing, and a one-shot OnSuccess goes out
 * through events. documentID is shared by the startup fetch and the signing, so signing still
 * works if the startup fetch failed or has not finished yet.
 */
package com.ralvivel.consumer.loyalty.ui.discover

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.retry
import com.ralvivel.consumer.loyalty.di.DaggerLoyaltyComponent
import com.ralvivel.consumer.loyalty.ui.discover.model.DiscoverLoyaltyAction
import com.ralvivel.consumer.loyalty.ui.discover.model.DiscoverLoyaltyEvent
import com.ralvivel.consumer.loyalty.ui.discover.model.DiscoverLoyaltyUiState
import com.ralvivel.consumer.models.LocaleUtils
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.core.api.models.Origin
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics
import com.ralvivel.shared.loyalty.api.LoyaltyRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class DiscoverLoyaltyViewModel(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: ((BaseViewModel.ExceptionData) -> Unit),
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var repository: LoyaltyRepository

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var loyaltyAnalytics: LoyaltyAnalytics

    @Inject
    lateinit var activeRepository: ActiveRepository

    /**
     * A rendezvous channel, so send suspends until a collector takes the event, and receiveAsFlow
     * hands each event to a single collector.
     */
    private val _events: Channel<DiscoverLoyaltyEvent> = Channel()
    val events = _events.receiveAsFlow()

    private val _uiState = MutableStateFlow(DiscoverLoyaltyUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Starts empty, so isNullOrEmpty in signLoyaltyContract is true until a fetch stores an id.
     */
    private var documentID: String? = ""

    private val origin: Origin by lazy {
        // Read lazily on the first sign action, and falls back to PAYMENT when no origin was saved
        // under this key.
        savedStateHandle.get<Origin>("FIREBASE_ORIGIN") ?: Origin.PAYMENT
    }

    init {
        // Injection must come before getDocumentInfo, because it reads the lateinit repository.
        DaggerLoyaltyComponent.factory().create(applicationComponent).inject(this)

        getDocumentInfo()
    }

    /**
     * Failures are ignored here, so documentID keeps its previous value; signing fetches it again
     * when it is still empty.
     */
    private fun getDocumentInfo() = run(viewModelScope, action = {
        val response = repository.getDocumentTemplateId(LocaleUtils.getLanguageSupportedIso6391())

        documentID = response.id
    }, onError = { })

    fun onUser(action: DiscoverLoyaltyAction) {
        when(action) {
            DiscoverLoyaltyAction.SignLoyaltyContract -> {
                loyaltyAnalytics.loyaltyStart(origin)
                signLoyaltyContract()
            }
            is DiscoverLoyaltyAction.HideErrorDialog -> _uiState.update { it.copy(showErrorDialog = false) }
        }
    }

    /**
     * The loading flag is set first and cleared on both the success path and the error path; any
     * throw along the way shows the error dialog instead of sending OnSuccess.
     */
    private fun signLoyaltyContract() = run(viewModelScope, action = {
        _uiState.update { it.copy(isButtonLoading = true) }

        if (documentID.isNullOrEmpty()) {
            // This refetch covers a startup fetch that failed or is still pending.
            documentID = repository.getDocumentTemplateId(LocaleUtils.getLanguageSupportedIso6391()).id
        }

        repository.signDocument(preferences.profileUid.orEmpty(), documentID.orEmpty())

        // Wait until the profile reports the loyalty program as enabled
        retry {
            val profileMe = activeRepository.getProfileMe(true)

            // Throwing marks the attempt as failed to retry, so the profile is fetched again, with
            // true passed each time, until the status matches.
            if (profileMe.loyalty?.status != "ENABLED") {
                throw Exception()
            }
        }

        _uiState.update { it.copy(isButtonLoading = false) }

        _events.send(DiscoverLoyaltyEvent.OnSuccess)
    }, onError = {
        _uiState.update { it.copy(isButtonLoading = false, showErrorDialog = true) }
    })
}
