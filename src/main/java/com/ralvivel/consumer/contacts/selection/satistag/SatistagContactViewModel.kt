/*
 * Runs a debounced contact search by tag. Typed text goes into `_input`, and the collector started
 * in `init` debounces and filters it, then calls `searchSatistag`. That search fills `_state` only
 * with a profile that is neither the current user nor an already saved contact. A click on the
 * result sends a navigation event through `_events`, pointing to the saved contact if the local
 * database has one. Stale responses are dropped by comparing each query with the latest input.
 */
package com.ralvivel.consumer.contacts.selection.satistag

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.satistag.api.models.SatistagRepository
import com.ralvivel.shared.satistag.api.models.SatistagValidation
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SatistagContactViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    val savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {
    companion object {
        /**
         * A query is searched only after the input has stayed unchanged for 300 ms.
         */
        private const val DEBOUNCE_DELAY_MS = 300L
        /**
         * When an `ApiError` carries this code, the search counts as an empty result rather than a
         * failure.
         */
        private const val ERROR_CODE_SATISTAG_NOT_FOUND = 51
    }

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var contactsDatabase: ContactsDatabase

    @Inject
    lateinit var satistagRepository: SatistagRepository

    private val _state = MutableStateFlow(SatistagContactSearchUiState())
    val state = _state.asStateFlow()

    /**
     * A rendezvous channel, so `send` suspends until the collector of `events` receives the event.
     */
    private val _events = Channel<SatistagSearchEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Holds the latest raw text, which feeds the search pipeline and also lets `searchSatistag`
     * discard replies to outdated queries.
     */
    private val _input = MutableStateFlow("")

    init {
        // Injection must run before the collector below starts, because `searchSatistag` reads the
        // `lateinit` repositories.
        DaggerContactsComponent.factory().create(applicationComponent).inject(this)

        viewModelScope.launch {
            // Input such as "ab" is dropped, while five or more characters that match the regex
            // are searched. `collectLatest` cancels a running search when a newer valid query
            // arrives.
            _input
                .debounce(DEBOUNCE_DELAY_MS)
                .filter { it.length >= 5 && it.matches(SatistagValidation.SATISTAG_SEARCH_REGEX) }
                .collectLatest { searchSatistag(it) }
        }
    }

    fun onUser(action: SatistagSearchAction) {
        when (action) {
            is SatistagSearchAction.OnTextChanged -> {
                _input.value = action.query

                // A valid query keeps the current result visible while the debounced search runs.
                // Invalid input clears the result at once.
                if (action.query.length >= 5 && action.query.matches(SatistagValidation.SATISTAG_SEARCH_REGEX)) {
                    return
                }

                // Reset state if input is invalid
                _state.update { SatistagContactSearchUiState() }
            }
            SatistagSearchAction.OnSatistagContactClicked -> {
                run(viewModelScope) {
                    val state = _state.value
                    // With no result found, a click does nothing.
                    val targetConsumerId = state.consumerId ?: return@run

                    // Check if this profile is already in contacts
                    val existingContact = contactsDatabase.contactsDao()
                        .getContactByRalvivelId(targetConsumerId)

                    // A saved contact wins over the search result. Otherwise a missing tag or
                    // image URL is sent as an empty string.
                    if (existingContact != null) {
                        _events.send(SatistagSearchEvent.NavigateToExistingContact(existingContact))
                    } else {
                        _events.send(
                            SatistagSearchEvent.NavigateToSatistagContact(
                                consumerId = targetConsumerId,
                                satistag = state.satistagFound ?: "",
                                profileImageUrl = state.userProfileImageUrl ?: "",
                            )
                        )
                    }
                }
            }
        }
    }

    private suspend fun searchSatistag(query: String) {
        // With the feature off, the state is cleared and no profile or search request is made.
        if (!configRepository.satistagConfig.isFeatureActive) {
            _state.update { SatistagContactSearchUiState() }
            return
        }

        try {
            val profile = activeRepository.getProfileMe()
            val currentConsumerId = profile.id
            // For example, "@Foo" becomes "foo". The stale check below still compares the raw
            // `query`.
            val cleanedQuery = query.removePrefix("@")
                .lowercase(Locale.ROOT)

            val response = satistagRepository.searchSatistag(
                cleanedQuery,
                currentConsumerId,
            )

            // The input may have changed while the requests were suspended, and a late reply must
            // not overwrite newer state.
            if (_input.value != query) return // Query changed, ignore

            // A search that finds the user's own profile shows nothing.
            if (response.consumerId == currentConsumerId) {
                _state.update { SatistagContactSearchUiState() }
                return
            }

            val existingContact = contactsDatabase.contactsDao()
                .getContactByRalvivelId(response.consumerId)

            if (existingContact != null) {
                // Already saved as contact: don't show it as a new search result
                _state.update { SatistagContactSearchUiState() }
                return
            }

            // `copy` keeps any other fields of the state and sets only the three result fields.
            _state.update {
                it.copy(
                    satistagFound = response.satistag,
                    userProfileImageUrl = response.profilePictureUrl,
                    consumerId = response.consumerId,
                )
            }
        } catch (e: Exception) {
            // Errors for an outdated query are ignored. The not-found code clears the three result
            // fields, and any other error goes to the activity handler.
            if (_input.value == query) {
                val wltInfo = (e as? ApiError)?.wltInfo
                if (wltInfo != null && wltInfo.code == ERROR_CODE_SATISTAG_NOT_FOUND) {
                    _state.update { it.copy(satistagFound = null, userProfileImageUrl = null, consumerId = null) }
                } else {
                    activityErrorHandler(ExceptionData(e))
                }
            }
        }
    }
}
