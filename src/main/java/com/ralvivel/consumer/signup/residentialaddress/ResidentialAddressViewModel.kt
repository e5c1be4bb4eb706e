/*
 * Drives the signup screen where the user enters a residential address. It keeps five address
 * fields, the labels and a loading flag in one state flow, and sends one-off navigation, focus and
 * dialog events through a channel. Typing in the street or city field updates the state and feeds
 * a query flow. Two collectors started in init debounce, check and deduplicate those queries,
 * fetch place predictions and publish them. A later selection looks the chosen text up in those
 * predictions and fills the other fields from place details. Saving writes the address either to
 * the periodic-review record or to personal data, then picks where to navigate.
 */
package com.ralvivel.consumer.signup.residentialaddress

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.capitalizeWords
import com.ralvivel.consumer.models.places.AddressType
import com.ralvivel.consumer.models.places.PlacePrediction
import com.ralvivel.consumer.models.places.findByType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.consumer.signup.main.SignupViewModel
import com.ralvivel.consumer.signup.residentialaddress.model.ResidentialAddressAction
import com.ralvivel.consumer.signup.residentialaddress.model.ResidentialAddressEvent
import com.ralvivel.consumer.signup.residentialaddress.model.ResidentialAddressState
import com.ralvivel.customer.appbase.RegistrationVariables
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.places.PlacesRepository
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.ProfileData
import com.ralvivel.shared.signup.api.SignupDataGenerator
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Takes the application component so it can build its own signup injector, and passes the activity
 * error handler up to BaseViewModel.
 */
@OptIn(FlowPreview::class)
class ResidentialAddressViewModel(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (exceptionData: BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * Set by the Dagger injection at the start of init, like every lateinit below; reading any of
     * them before that call throws.
     */
    @Inject
    lateinit var analytics: SignupAnalytics

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var placesRepository: PlacesRepository

    @Inject
    lateinit var registrationVariables: RegistrationVariables

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var signupDataGenerator: SignupDataGenerator

    /**
     * Resolved on the first string lookup, so building the view model does not touch the
     * application context.
     */
    private val appContext: Context by lazy { applicationComponent.applicationContext() }

    /**
     * Mutable screen state; every branch changes it only through update and copy, so fields not
     * named in a copy keep their current values.
     */
    internal val _state = MutableStateFlow(ResidentialAddressState())
    val state = _state.asStateFlow()
    /**
     * Created with the default capacity, so send suspends until the screen collects the event, and
     * receiveAsFlow hands each event to a single collector once.
     */
    private val _events = Channel<ResidentialAddressEvent>()

    val events = _events.receiveAsFlow()

    /**
     * Set to true once stored preferences have been copied into the fields, and set back to false
     * as soon as the user types a street or a city.
     */
    private var isResumeFromLocalData = false

    internal val _cityPredictions = MutableStateFlow<List<PlacePrediction>>(emptyList())
    /**
     * Exposes only the display text of each city prediction. Lazily starts sharing on the first
     * subscriber and keeps sharing for the life of viewModelScope.
     */
    val cityPredictions = _cityPredictions.map { it.map { prediction -> prediction.fullText } }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    internal val _addressPredictions = MutableStateFlow<List<PlacePrediction>>(emptyList())
    val addressPredictions = _addressPredictions.map { it.map { prediction -> prediction.fullText } }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Text the user typed in each field, kept apart from the state so the search pipelines can
     * debounce it without delaying what the field shows.
     */
    internal val cityQuery = MutableStateFlow("")
    internal val addressQuery = MutableStateFlow("")

    init {
        // Must run before the launches below, because their collectors call placesRepository.
        DaggerSignupComponent.factory().create(applicationComponent).inject(this)
        viewModelScope.launch {
            // With a 300 ms debounce, typing "Rom" and then "Roma" within 300 ms sends only "Roma"
            // downstream. Queries are dropped before distinctUntilChanged, so a rejected query
            // does not reset the last accepted value.
            cityQuery
                .debounce(QUERY_DEBOUNCE_TIME)
                .filter {
                    // A blank query passes so clearing the field still reaches the repository. A
                    // query with any other character, such as "Roma1", is ignored and the last
                    // predictions stay on screen.
                    it.isBlank() || it.all { char -> char.isValidCityChar() }
                }
                .distinctUntilChanged()
                .collect { query ->
                    val cityResponse = try {
                        // A failed lookup becomes an empty list, so the list just empties and the
                        // collector keeps running for later queries.
                        placesRepository.getCityPredictions(query)
                    } catch (t: Throwable) {
                        emptyList()
                    }.filter { it.primaryText.all { char -> char.isValidCityChar() } }
                    // Replaces the whole list. A later CitySelected searches this list, so a
                    // selection only works while its text is still present here.
                    _cityPredictions.update {
                        cityResponse
                    }
                }
        }
        viewModelScope.launch {
            // Same pipeline as for cities, but digits, commas, slashes and the degree sign are
            // also allowed in the query and in the returned primary text.
            addressQuery
                .debounce(QUERY_DEBOUNCE_TIME)
                .filter {
                    it.isBlank() || it.all { char -> char.isValidAddressChar() }
                }
                .distinctUntilChanged()
                .collect { query ->
                    val addressResponse = try {
                        // Predictions whose primary text has a character outside the address set
                        // are dropped after the fetch. An empty result, or one with every entry
                        // dropped, clears the list.
                        placesRepository.getAddressPredictions(query)
                    } catch (t: Throwable) {
                        emptyList()
                    }.filter { it.primaryText.all { char -> char.isValidAddressChar() } }
                    _addressPredictions.update {
                        addressResponse
                    }
                }
        }
    }

    /**
     * Single entry point for screen actions. Text and focus changes update state at once, while
     * lookups, saving and navigation run through BaseViewModel's run helper inside viewModelScope.
     */
    fun onUser(action: ResidentialAddressAction) {
        when (action) {
            ResidentialAddressAction.Init -> {
                // Two paths. Outside the periodic review the labels are set and stored preferences
                // fill the fields. In the review they come from the review record. In both paths
                // the profile is then refreshed with forceRefresh true and the result is not used.
                // Any failure in the block sets profileCanSkipTaxCode.
                run(
                    viewModelScope,
                    action = {
                        val isFlowFromReview = profileRepository.addressFlowFromPeriodicReview
                        if (!isFlowFromReview) {
                            _state.update {
                                it.copy(
                                    btnNextLabel = appContext.getString(R.string.generic_next),
                                    title = appContext.getString(R.string.signup_address_title),
                                )
                            }
                        } else {
                            // Street and city are passed through capitalizeWords. Number, postal
                            // code and country are copied as stored.
                            val review = profileRepository.getProfileReview()
                            _state.update {
                                it.copy(
                                    streetName = review.address.address.capitalizeWords(),
                                    streetNumber = review.address.streetNumber,
                                    postalCode = review.address.zipCode,
                                    city = review.address.city.capitalizeWords(),
                                    country = review.address.nation,
                                    btnNextLabel = appContext.getString(R.string.generic_confirm),
                                    title = appContext.getString(R.string.periodic_review_edit_residential_address_title),
                                )
                            }
                        }

                        analytics.visualizedSignupDocument(ANALYTICS_DOCUMENT_NAME)
                        if (!isFlowFromReview) {
                            // Skipped in the review flow so preferences do not overwrite the
                            // review values just loaded.
                            autofillFields()
                        }

                        activeRepository.getProfileMe(true)
                    },
                    onError = {
                        preferences.profileCanSkipTaxCode = true
                    },
                )
            }

            is ResidentialAddressAction.AddressChanged -> {
                viewModelScope.launch {
                    // Clearing the other query means that pipeline also fetches for a blank query
                    // after the debounce, unless blank was already the last value it accepted.
                    isResumeFromLocalData = false
                    cityQuery.value = ""

                    _state.update {
                        it.copy(
                            streetName = action.address,
                        )
                    }

                    // Set after the state update, so the field shows the text at once while the
                    // search waits for the debounce.
                    addressQuery.value = action.address
                }
            }

            is ResidentialAddressAction.AddressFocusChanged -> {
                if (!action.hasFocus) {
                    // Only on focus loss: an edit is tracked when the field differs from the
                    // stored line-one preference, compared with no default for null.
                    if (preferences.profileAddressLine1 != _state.value.streetName) {
                        analytics.trackOnEditField(OriginPage.ADDRESS, ComponentLabel.ADDRESS)
                    }
                }
            }

            is ResidentialAddressAction.CityChanged -> {
                viewModelScope.launch {
                    // Mirror of AddressChanged: resets the address query, stores the city text,
                    // then feeds the city search.
                    isResumeFromLocalData = false
                    addressQuery.value = ""

                    _state.update {
                        it.copy(
                            city = action.city,
                        )
                    }

                    cityQuery.value = action.city
                }
            }

            is ResidentialAddressAction.CityFocusChanged -> {
                if (!action.hasFocus) {
                    if (preferences.profileAddressCity != _state.value.city) {
                        analytics.trackOnEditField(OriginPage.ADDRESS, ComponentLabel.CITY)
                    }
                }
            }

            is ResidentialAddressAction.PostalCodeChanged -> {
                // Postal code and street number have no search, so their changes only go to the
                // state.
                _state.update {
                    it.copy(
                        postalCode = action.postalCode,
                    )
                }
            }

            is ResidentialAddressAction.PostalCodeFocusChanged -> {
                if (!action.hasFocus) {
                    if (preferences.profileAddressZip != _state.value.postalCode) {
                        analytics.trackOnEditField(OriginPage.ADDRESS, ComponentLabel.POSTAL_CODE)
                    }
                }
            }

            is ResidentialAddressAction.StreetNumberChanged -> {
                _state.update {
                    it.copy(
                        streetNumber = action.streetNumber,
                    )
                }
            }

            is ResidentialAddressAction.StreetNumberFocusChanged -> {
                if (!action.hasFocus) {
                    if (preferences.profileAddressNumber != _state.value.streetNumber) {
                        analytics.trackOnEditField(OriginPage.ADDRESS, ComponentLabel.STREET_NUMBER)
                    }
                }
            }

            is ResidentialAddressAction.AddressSelected -> {
                // Maps the tapped text back to a prediction by full text, and the first match wins
                // when several share it. If none matches, the run ends with the state untouched.
                // The street is filled before the details request, so it shows while isLoading is
                // true.
                run(
                    viewModelScope,
                    action = {
                        val selectedAddress = _addressPredictions.value.find { prediction -> prediction.fullText == action.address } ?: return@run
                        _state.update {
                            // Keeps only the text before the first comma, so "Via Roma, Milano"
                            // becomes "Via Roma".
                            it.copy(
                                isLoading = true,
                                streetName = selectedAddress.primaryText.substringBefore(','),
                            )
                        }
                        val addressDetails = placesRepository.getPlaceAddresses(placeId = selectedAddress.id)
                        val streetNumber = addressDetails.findByType(AddressType.STREET_NUMBER)?.shortName.orEmpty()
                        val zipCode = addressDetails.findByType(AddressType.POSTAL_CODE)?.shortName.orEmpty()
                        val city = addressDetails.findByType(AddressType.LOCALITY)?.shortName.orEmpty()
                        val country = addressDetails.findByType(AddressType.COUNTRY)?.shortName.orEmpty()

                        _state.update {
                            // Any component the place lacks becomes an empty string and overwrites
                            // what the field held.
                            it.copy(
                                isLoading = false,
                                streetNumber = streetNumber,
                                postalCode = zipCode,
                                city = city,
                                country = country,
                            )
                        }

                        if ((preferences.profileAddressNumber ?: "") != streetNumber) {
                            // Each stored value defaults to an empty string, so a missing
                            // preference and a missing component compare equal and send no event.
                            // Only fields that differ are tracked.
                            analytics.trackOnEditField(OriginPage.ADDRESS, ComponentLabel.STREET_NUMBER)
                        }
                        if ((preferences.profileAddressZip ?: "") != zipCode) {
                            analytics.trackOnEditField(OriginPage.ADDRESS, ComponentLabel.POSTAL_CODE)
                        }
                        if ((preferences.profileAddressCity ?: "") != city) {
                            analytics.trackOnEditField(OriginPage.ADDRESS, ComponentLabel.CITY)
                        }
                    },
                    onError = {
                        _state.update { it.copy(isLoading = false) }
                    },
                )
            }

            is ResidentialAddressAction.CitySelected -> {
                // Like AddressSelected, but only the city, cut at its first comma, and the country
                // from the place details are written. Street, number and postal code are left as
                // they are.
                run(
                    viewModelScope,
                    action = {
                        val selectedCity = _cityPredictions.value.find { prediction -> prediction.fullText == action.city } ?: return@run

                        val city = selectedCity.primaryText.substringBefore(',')
                        _state.update {
                            // The city shows before the details request, so it stays even if that
                            // request fails and onError only clears isLoading.
                            it.copy(
                                isLoading = true,
                                city = city,
                            )
                        }

                        val cityDetails = placesRepository.getPlaceAddresses(placeId = selectedCity.id)
                        val country = cityDetails.findByType(AddressType.COUNTRY)?.shortName.orEmpty()

                        _state.update {
                            it.copy(
                                isLoading = false,
                                country = country,
                            )
                        }

                        if ((preferences.profileAddressCity ?: "") != city) {
                            // A stored city of null counts as an empty string here, as in
                            // AddressSelected.
                            analytics.trackOnEditField(OriginPage.ADDRESS, ComponentLabel.CITY)
                        }
                    },
                    onError = {
                        _state.update { it.copy(isLoading = false) }
                    },
                )
            }

            is ResidentialAddressAction.CountrySelected -> {
                // Stores the chosen country id directly; no details lookup and no analytics.
                _state.update {
                    it.copy(
                        country = action.countryId,
                    )
                }
            }

            is ResidentialAddressAction.FullAddress -> {
                // Replaces all five fields in one update, with no search, no analytics and no
                // change to the local-data flag.
                viewModelScope.launch {
                    _state.update {
                        it.copy(
                            streetName = action.address,
                            streetNumber = action.number,
                            postalCode = action.postalCode,
                            city = action.city,
                            country = action.country,
                        )
                    }
                }
            }

            is ResidentialAddressAction.NextButtonPressed -> {
                // Tracked before saving starts, so it is recorded even when the save fails.
                analytics.trackOnNextPressed(OriginPage.ADDRESS)
                onSave()
            }

            // The review flag travels in the event so the screen can choose where back leads.
            ResidentialAddressAction.OnNavigateBackClick -> {
                run(
                    viewModelScope,
                    action = {
                        val isFlowFromReview = profileRepository.addressFlowFromPeriodicReview
                        _events.send(ResidentialAddressEvent.NavigateBack(isFlowFromReview))
                    },
                )
            }

            // Asks for focus and keyboard only when the street is still empty outside the review
            // flow, so a prefilled or review form opens without the keyboard.
            ResidentialAddressAction.ScreenResumed -> {
                run(
                    viewModelScope,
                    action = {
                        val isFlowFromReview = profileRepository.addressFlowFromPeriodicReview
                        if (_state.value.streetName.isEmpty() && !isFlowFromReview) {
                            _events.send(ResidentialAddressEvent.FocusAndShowKeyboard)
                        }
                    },
                )
            }

            // Fills all five fields from the signup data generator. The empty onError drops any
            // failure without a dialog.
            ResidentialAddressAction.TitleLongClicked -> {
                run(
                    viewModelScope,
                    action = {
                        val data = signupDataGenerator.generateAddress()

                        _state.update {
                            // Overwrites the fields but leaves both query flows as they were, so
                            // no search runs.
                            it.copy(
                                streetName = data.street,
                                streetNumber = data.streetNumber,
                                postalCode = data.zipCode,
                                city = data.city,
                                country = data.country,
                            )
                        }
                    },
                    onError = { },
                )
            }
        }
    }

    /**
     * Builds the request from the current state, then ends one of two ways. The review flow saves
     * to the review record and sends Close. Otherwise the personal data is saved, the profile is
     * reloaded and its required actions choose the next step. On any failure the loading flag is
     * cleared and ShowErrorDialog carries the throwable.
     */
    private fun onSave() {
        run(
            viewModelScope,
            action = {
                _state.update { it.copy(isLoading = true) }
                val bodyData = ProfileData.ProfileDataAddressObject(
                    address1 = state.value.streetName,
                    streetNumber = state.value.streetNumber,
                    zip = state.value.postalCode,
                    city = state.value.city,
                    country = state.value.country,
                )

                val isFlowFromReview = profileRepository.addressFlowFromPeriodicReview
                if (isFlowFromReview) {
                    // In the review flow Close is sent and the save ends there, without the
                    // profile refresh and NavigateToNextStep below.
                    val review = profileRepository.getProfileReview()
                    // The review id comes from a fresh read of the review record, not from the
                    // values loaded in Init.
                    profileRepository.updateProfileReviewAddress(reviewId = review.id, address = bodyData)
                    _state.update { it.copy(isLoading = false) }
                    _events.send(ResidentialAddressEvent.Close)
                    return@run
                } else {
                    // Sends only the address part of the profile data. The last known location
                    // goes with it as doubles, or as nulls when no location is known.
                    val body = ProfileData(address = bodyData)
                    profileRepository.updatePersonalData(
                        profileData = body,
                        latitude = registrationVariables.lastKnownLocation?.latitude?.toDouble(),
                        longitude = registrationVariables.lastKnownLocation?.longitude?.toDouble(),
                    )
                }

                val data = activeRepository.getProfileMe(forceRefresh = true)
                preferences.profileAddressCountry = data.address?.country
                preferences.profileRequiredActions = data.requiredActions

                _state.update { it.copy(isLoading = false) }
                val nextStep = SignupViewModel.getNextStep(data.requiredActions)
                _events.send(ResidentialAddressEvent.NavigateToNextStep(destinationId = nextStep.first, clearBackStack = nextStep.second))

                analytics.trackResidenceAddressInserted()
            },
            onError = { throwable ->
                _state.update { it.copy(isLoading = false) }
                _events.send(ResidentialAddressEvent.ShowErrorDialog(throwable))
            },
        )
    }

    /**
     * Runs only outside the review flow. Autofill is tracked when at least one of the five stored
     * values is non-empty, but all five are copied, with null becoming an empty string.
     */
    private fun autofillFields() {
        if (!preferences.profileAddressLine1.isNullOrEmpty() ||
            !preferences.profileAddressNumber.isNullOrEmpty() ||
            !preferences.profileAddressZip.isNullOrEmpty() ||
            !preferences.profileAddressCity.isNullOrEmpty() ||
            !preferences.profileAddressCountry.isNullOrEmpty()
        ) {
            analytics.trackAutoFill(OriginPage.ADDRESS)
        }

        // A missing preference still clears that field, so after this the state holds exactly the
        // stored address.
        _state.update {
            it.copy(
                streetName = preferences.profileAddressLine1 ?: "",
                streetNumber = preferences.profileAddressNumber ?: "",
                postalCode = preferences.profileAddressZip ?: "",
                city = preferences.profileAddressCity ?: "",
                country = preferences.profileAddressCountry ?: "",
            )
        }
        // Set after the fields are filled; typing in the street or city sets it back to false.
        isResumeFromLocalData = true
    }

    companion object {
        private const val ANALYTICS_DOCUMENT_NAME = "residential_address"
        /**
         * Milliseconds of quiet typing before a query reaches the places repository.
         */
        private const val QUERY_DEBOUNCE_TIME = 300L
    }
}

// Letters in any alphabet (accented ones included), spaces, apostrophes, hyphens and dots, as in
// "Sant'Angelo" or "Reggio nell'Emilia".
private fun Char.isValidCityChar() = isLetter() || this in " '’-."

// As for cities, plus digits, commas, slashes and the degree sign of street numbers.
private fun Char.isValidAddressChar() = isLetterOrDigit() || this in " '’-.,/°"
