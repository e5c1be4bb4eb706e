/*
 * Backs the screen that edits the citizenship on a periodic profile review. Every screen action
 * enters through onAction and is routed to a private handler. Each handler either changes the
 * single EditCitizenshipState held in a StateFlow or sends a one-off navigation or success event
 * through a Channel. Init must run first: it loads the supported countries and the current review,
 * preselects the matching country and caches the list that later selections are checked against.
 */
package com.ralvivel.consumer.periodicreview.presentation.editcitizenship

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.periodicreview.di.DaggerPeriodicReviewComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.Country
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

internal class EditCitizenshipViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * Set by the component inside init, not by the constructor, so it is unset until the init
     * block has run.
     */
    @Inject
    lateinit var repository: ProfileRepository

    private val _state = MutableStateFlow(EditCitizenshipState())
    val state: StateFlow<EditCitizenshipState> = _state.asStateFlow()
    /**
     * A Channel made with no capacity argument is a rendezvous channel, so send suspends until the
     * screen collects. receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<EditCitizenshipEvent>()
    val events: Flow<EditCitizenshipEvent> = _events.receiveAsFlow()

    /**
     * Empty until Init succeeds, so before that onSelectCountry ignores every code.
     */
    private var countryList = emptyList<Country>()

    init {
        DaggerPeriodicReviewComponent.factory()
            .create(applicationComponent)
            .inject(this)
    }

    private fun initData() {
        run(viewModelScope, {
            _state.update { it.copy(isLoading = true) }
            val countries = repository.getPhoneSupportedCountries()
            val profileReview = repository.getProfileReview()
            val citizenship = profileReview.citizenship.value
            // A citizenship code that matches no supported country, or a null one, falls back to a
            // fixed Country with code "IT".
            val selectedCountry = countries
                .firstOrNull { it.code == citizenship }
                ?: Country("IT", "Italy", 39)

            _state.update {
                it.copy(
                    isLoading = false,
                    citizenshipTextFieldValue = selectedCountry.name,
                    selectedCountry = selectedCountry,
                    countryCodes = countries.map { c -> c.code }
                )
            }
            countryList = countries
        }, { e ->
            _state.update { it.copy(isLoading = false) }
            activityErrorHandler(BaseViewModel.ExceptionData(e))
        })
    }

    private fun updateCitizenship() {
        run(viewModelScope, {
            _state.update { it.copy(isLoading = true) }

            val profileReview = repository.getProfileReview()
            // The review is fetched again here for its id. With no selected country, an empty
            // string is sent as the code.
            repository.updateProfileReviewCitizenship(profileReview.id, state.value.selectedCountry?.code ?: "")

            _state.update { it.copy(isLoading = false) }
            // Sent only after the update call returns without throwing. On failure the loading
            // flag is cleared and the error goes to activityErrorHandler instead.
            _events.send(EditCitizenshipEvent.OnEditSuccess)
        }, { e ->
            _state.update { it.copy(isLoading = false) }
            activityErrorHandler(BaseViewModel.ExceptionData(e))
        })
    }

    private fun showContactUsBottomSheet() {
        _state.update { it.copy(showContactUsBottomSheet = true) }
    }

    private fun hideContactUsBottomSheet() {
        _state.update { it.copy(showContactUsBottomSheet = false) }
    }

    private fun onSelectCountry(countryCode: String) {
        val country = countryList.firstOrNull { it.code == countryCode }
        // Codes that are not in countryList leave the state unchanged.
        if (country != null)
            _state.update { it.copy(citizenshipTextFieldValue = country.name, selectedCountry = country) }
    }

    private fun navigateBack() {
        // Wrapped in a coroutine because send suspends until the event is collected.
        run(viewModelScope) { _events.send(EditCitizenshipEvent.NavigateBack) }
    }

    private fun navigateToContactUs() {
        run(viewModelScope) { _events.send(EditCitizenshipEvent.NavigateToContactUs) }
    }

    private fun navigateToHelpCenter() {
        run(viewModelScope) { _events.send(EditCitizenshipEvent.NavigateToHelpCenter) }
    }

    fun onAction(action: EditCitizenshipAction) {
        when (action) {
            EditCitizenshipAction.Init -> initData()
            EditCitizenshipAction.OnNeedHelpClick -> showContactUsBottomSheet()
            EditCitizenshipAction.OnContactUsBottomSheetCancelClick -> hideContactUsBottomSheet()
            EditCitizenshipAction.OnConfirmClick -> updateCitizenship()
            is EditCitizenshipAction.OnOptionSelected -> onSelectCountry(action.countryCode)
            EditCitizenshipAction.OnBackClick -> navigateBack()
            EditCitizenshipAction.OnContactUsClick -> navigateToContactUs()
            EditCitizenshipAction.OnHelpClick -> navigateToHelpCenter()
        }
    }
}
