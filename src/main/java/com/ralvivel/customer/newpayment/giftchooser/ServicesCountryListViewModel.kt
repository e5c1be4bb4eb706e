/*
 * Drives a country picker whose user actions arrive through onUser and whose results go out as
 * ServicesCountryListState events on a replaying shared flow. InitData builds the options from the
 * session's configured service languages and preselects one, SetCountry changes a shared selection
 * holder, and OnConfirmCountry emits the current selection. The Countries event holds the same
 * CountrySelection instance that SetCountry later changes, so its selection stays current. Until
 * InitData runs, the selection stays null unless SetCountry sets it.
 */
package com.ralvivel.customer.newpayment.giftchooser

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.customer.appbase.di.ApplicationComponent
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

class ServicesCountryListViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Replaying three lets a collector that subscribes late receive recent events; Countries is
     * sent again on subscription once later selection and confirm events push it out of the replay.
     */
    private val _state = MutableSharedFlow<ServicesCountryListState>(replay = 3)
    /**
     * Last Countries state, kept so onSubscription can resend it; null until InitData's coroutine
     * runs.
     */
    private var countries: ServicesCountryListState.Countries? = null
    val state: SharedFlow<ServicesCountryListState> = _state.asSharedFlow().onSubscription {
        val latest = countries
        // Example: after Countries and then three NewCountrySelected events, the replay holds only
        // those three, so a new subscriber is also sent the stored Countries.
        if (latest != null && _state.replayCache.none { it is ServicesCountryListState.Countries }) emit(latest)
    }
    private val selection: CountrySelection = CountrySelection()

    init {
        // Fills sessionVariables, which initData reads, so this must run before any onUser call.
        applicationComponent.inject(this)
    }

    fun onUser(action: ServicesCountryListAction) = when (action) {
        is ServicesCountryListAction.SetCountry -> setSelectedCountry(action.countryOptions)

        ServicesCountryListAction.OnConfirmCountry -> confirmCountry(selectedCountry = selection.selectedCountry)

        ServicesCountryListAction.InitData -> initData()
    }

    private fun initData() {
        // An empty language list leaves the preselection null.
        val iso2List = sessionVariables.config.serviceLanguages.map { CountryOptions(it) }
        // Preselect the country passed in the saved state, defaulting to Italy
        this.selection.selectedCountry =
            iso2List.firstOrNull { it.iso == (savedStateHandle.get<String>(ARG_SELECTED_COUNTRY) ?: "IT") }
        viewModelScope.launch {
            val countriesState = ServicesCountryListState.Countries(iso2List, selection)
            countries = countriesState
            _state.emit(countriesState)
        }
    }

    private fun confirmCountry(selectedCountry: CountryOptions?) {
        run(viewModelScope) {
            _state.emit(ServicesCountryListState.ConfirmCountry(selectedCountry!!))
        }
    }

    private fun setSelectedCountry(isoCountryOptions: CountryOptions?) {
        viewModelScope.launch {
            // NewCountrySelected carries no data, so collectors read the new value through the
            // CountrySelection shared with the Countries state.
            selection.selectedCountry = isoCountryOptions
            _state.emit(ServicesCountryListState.NewCountrySelected)
        }
    }

    data class CountryOptions(val iso: String) {
        /**
         * Computed on each read; for example, iso DE under an English default locale gives
         * Germany.
         */
        val name: String get() = Locale("", this@CountryOptions.iso).getDisplayCountry(Locale.getDefault())
    }

    class CountrySelection {
        var selectedCountry: CountryOptions? = null
    }

    companion object {
        /**
         * Saved-state key for the preselected ISO code that initData reads.
         */
        const val ARG_SELECTED_COUNTRY = "ARG_SELECTED_COUNTRY"
    }

}
