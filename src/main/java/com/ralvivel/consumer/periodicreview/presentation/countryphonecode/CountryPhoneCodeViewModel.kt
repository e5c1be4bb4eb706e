/*
 * Backs a country phone-code picker. Init loads the phone-supported countries from the profile
 * repository, along with a parallel list of numeric prefixes derived from each country code.
 * OnSearch stores the query and narrows filteredCountries by name, code or prefix, and an empty
 * query restores the full list. Selecting a country sends a NavigateBack event with its code
 * through a channel exposed as a flow. Injection in the init block sets repository before any
 * action is handled.
 */
package com.ralvivel.consumer.periodicreview.presentation.countryphonecode

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.phonePrefix
import com.ralvivel.consumer.periodicreview.di.DaggerPeriodicReviewComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.Country
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class CountryPhoneCodeViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    val savedStateHandle: SavedStateHandle,
) : BaseViewModel(
    activityErrorHandler = activityErrorHandler,
) {

    init {
        DaggerPeriodicReviewComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }

    companion object {
        const val COUNTRY_CODE_TAG = "COUNTRY_CODE_TAG"
    }

    @Inject
    lateinit var repository: ProfileRepository

    /**
     * Every copy() replaces the whole snapshot, so Compose readers recompose; prefixes must stay
     * index-aligned with countries for the zip in filterCountriesByQuery.
     */
    var state by mutableStateOf(CountryPhoneCodeState())
        private set

    private val _events = Channel<CountryPhoneCodeEvent>()

    val events = _events.receiveAsFlow()

    private fun getCountries() {
        // Runs synchronously on the caller's thread; afterwards any stored searchText is applied
        // again, so a query typed before Init still filters the newly loaded list.
        val countries = repository.getPhoneSupportedCountries()
        state = state.copy(
            countries = countries,
            prefixes = countries.map {
                it.code.phonePrefix()
            },
            filteredCountries = countries,
            isLoading = false
        )
        if (state.searchText.isNotEmpty()) {
            state = state.copy(filteredCountries = filterCountriesByQuery(text = state.searchText))
        }
    }

    private fun filterCountriesByQuery(text: String): List<Country> {
        // Pairs by index; before Init both lists are empty, so every query gives an empty result.
        val countriesWithPrefixes = state.countries.zip(state.prefixes)
        // Example: the query "31" keeps any country whose prefix is 3, 1 or 31, because the prefix
        // is tested as a substring of the query.
        return countriesWithPrefixes.filter { (country, prefix) ->
                country.name.contains(
                    other = text,
                    ignoreCase = true
                ) || country.code.contains(
                    other = text,
                    ignoreCase = true
                ) || text.contains(
                    // the query matches when it contains the country's phone prefix
                    other = "$prefix",
                    ignoreCase = true
                )
        }.map { (country, _) -> country }
    }

    fun onAction(action: CountryPhoneCodeAction) {
        when (action) {
            is CountryPhoneCodeAction.Init -> getCountries()
            is CountryPhoneCodeAction.OnSearch -> {
                // Stored before filtering so that getCountries can apply it again later.
                state = state.copy(searchText = action.text)

                val filteredList =
                    if (action.text.isNotEmpty()) {
                        filterCountriesByQuery(text = action.text)
                    } else {
                        state.countries
                    }

                state = state.copy(filteredCountries = filteredList)
            }
            is CountryPhoneCodeAction.OnCountrySelect -> {
                run(viewModelScope) {
                    // A default Channel has no buffer, so send suspends until the events flow is
                    // collected, and receiveAsFlow hands each event to only one collector.
                    _events.send(CountryPhoneCodeEvent.NavigateBack(action.country.code))
                }
            }
        }
    }
}
