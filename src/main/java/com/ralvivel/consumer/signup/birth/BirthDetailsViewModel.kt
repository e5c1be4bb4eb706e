/*
 * Drives a signup screen that collects gender, birth date, birth city, birth country and
 * citizenship. The screen sends BirthDetailsAction values to onUser, which updates a single
 * BirthDetailsState flow and emits one-off BirthDetailsEvent values for navigation and error
 * dialogs. Typed city text feeds a debounced query flow that loads place predictions, and picking
 * a prediction fills country and citizenship from that place's address. Init prefills the form
 * from stored preferences. Pressing Next saves the data through the profile repository, reads the
 * profile back, writes it to preferences and then navigates to the next signup step.
 */
package com.ralvivel.consumer.signup.birth

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.places.AddressType
import com.ralvivel.consumer.models.places.PlacePrediction
import com.ralvivel.consumer.models.places.findByType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.birth.model.BirthDetailsAction
import com.ralvivel.consumer.signup.birth.model.BirthDetailsEvent
import com.ralvivel.consumer.signup.birth.model.BirthDetailsState
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.consumer.signup.domain.SignupDestination
import com.ralvivel.consumer.signup.domain.SignupNavigator
import com.ralvivel.customer.appbase.RegistrationVariables
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.places.PlacesRepository
import com.ralvivel.customer.utils.toFormattedString
import com.ralvivel.customer.utils.toLocalDate
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.Gender
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.core.ui.errors.getLabel
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.ProfileData
import com.ralvivel.shared.signup.api.SignupDataGenerator
import javax.inject.Inject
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
 * Dependencies are not passed to the constructor. The init block builds a signup component from
 * applicationComponent and injects the lateinit fields, so none of them may be read before that
 * call.
 */
class BirthDetailsViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {
    /**
     * Set by the inject call in init and used by both the city query collector and
     * SelectBirthCity.
     */
    @Inject
    lateinit var placesRepository: PlacesRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var registrationVariables: RegistrationVariables

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var signupDataGenerator: SignupDataGenerator

    @Inject
    lateinit var signupNavigator: SignupNavigator

    @Inject
    lateinit var analytics: SignupAnalytics

    /**
     * Holds the whole form. Every branch changes it through update with copy, so fields a branch
     * does not name keep their values.
     */
    private val _state = MutableStateFlow(BirthDetailsState())
    val state = _state.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until the screen collects. receiveAsFlow
     * hands each event to one collector only, so a navigation or dialog event fires once.
     */
    private val _events = Channel<BirthDetailsEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Holds the full prediction objects so SelectBirthCity can find the place id later. The public
     * flow exposes only their fullText strings, and Lazily starts the mapping on first collection.
     */
    private val _cityPredictions = MutableStateFlow<List<PlacePrediction>>(emptyList())
    val cityPredictions = _cityPredictions.map { it.map { prediction -> prediction.fullText } }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * The latest raw text from the city field, which the collector in init turns into prediction
     * requests.
     */
    private val cityQuery = MutableStateFlow("")

    private val appContext by lazy { applicationComponent.applicationContext() }
    /**
     * Kept outside the state because the state stores only a translated label. onSave sends this
     * value's name, and it is null when nothing is stored or chosen.
     */
    private var gender: Gender? = null

    init {
        DaggerSignupComponent.factory().create(applicationComponent).inject(this)

        viewModelScope.launch {
            // Waits 300 ms after the last change, so typing R, Ro and Rom quickly sends a single
            // request for Rom. Empty text never reaches the repository, and the same query twice
            // in a row is not fetched again.
            cityQuery
                .debounce(300)
                .filter { it.isNotEmpty() }
                .distinctUntilChanged()
                .collect { query ->
                    _cityPredictions.update { placesRepository.getCityPredictions(query) }
                }
        }
    }

    fun onUser(action: BirthDetailsAction) {
        when (action) {
            BirthDetailsAction.Init -> {
                viewModelScope.launch {
                    analytics.visualizedSignupDocument("no_italian_birth_details")
                    // Missing text preferences become empty strings, so the state gets no nulls
                    // for these fields. A missing stored date stays null.
                    val profileBirthGender = preferences.profileBirthGender.orEmpty()
                    val profileBirthCity = preferences.profileBirthPlace.orEmpty()
                    val profileBirthCountry = preferences.profileBirthCountry.orEmpty()
                    val profileCitizenship = preferences.profileBirthCitizen.orEmpty()
                    val profileBirthDate = preferences.profileBirthDate?.toLocalDate()
                    // Autofill is tracked on Init whenever any one of the five stored values is
                    // present.
                    if (profileBirthGender.isNotEmpty() || profileBirthCity.isNotEmpty() || profileBirthCountry.isNotEmpty() || profileCitizenship.isNotEmpty() || profileBirthDate != null) {
                        analytics.trackAutoFill(OriginPage.BIRTH_DETAILS)
                    }

                    // The stored gender ("M" or "F") is kept for onSave and shown by its label.
                    gender = Gender.entries.firstOrNull { it.name == profileBirthGender }
                    _state.update {
                        it.copy(
                            gender = gender?.getLabel(appContext).orEmpty(),
                            city = profileBirthCity,
                            country = profileBirthCountry,
                            birthDate = profileBirthDate,
                            citizenship = profileCitizenship
                        )
                    }
                }
            }

            is BirthDetailsAction.SelectBirthDate -> {
                viewModelScope.launch {
                    // The edit is tracked only when the picked date, formatted the same way the
                    // preferences store it, differs from the stored one. With no stored date,
                    // every pick counts as an edit.
                    if (preferences.profileBirthDate != action.birthDate.toFormattedString()) {
                        analytics.trackOnEditField(
                            OriginPage.BIRTH_DETAILS,
                            ComponentLabel.DATE_OF_BIRTH
                        )
                    }
                    _state.update {
                        it.copy(
                            birthDate = action.birthDate,
                        )
                    }
                }
            }

            is BirthDetailsAction.BirthCity -> {
                // The query flow drops empty text, so clearing the field has to empty the
                // predictions here. Otherwise the old list would stay visible.
                if (action.city.isEmpty()) {
                    _cityPredictions.update { emptyList() }
                }
                cityQuery.update { action.city }
                _state.update { it.copy(city = action.city) }
            }

            is BirthDetailsAction.BirthCountry -> {
                // Unlike the date, a country change is tracked every time, even when the value is
                // unchanged.
                _state.update { it.copy(country = action.countryId) }
                analytics.trackOnEditField(OriginPage.BIRTH_DETAILS, ComponentLabel.NATIONALITY)
            }

            is BirthDetailsAction.SelectBirthCity -> {
                run(viewModelScope, {
                    // The UI returns the chosen fullText string, so it is matched back to the
                    // stored prediction. If no prediction matches, the branch does nothing and
                    // loading is never shown.
                    val place = _cityPredictions.value.firstOrNull { it.fullText == action.city }
                    if (place != null) {
                        // Keeps the text before the first comma, so "Rome, Lazio" becomes "Rome".
                        // Text without a comma is kept whole.
                        val city = place.primaryText.substringBefore(',')
                        _state.update {
                            it.copy(
                                isLoading = true,
                                city = city,
                            )
                        }

                        // The prediction carries no country, so the place's address components are
                        // fetched by id. A missing country component leaves both country and
                        // citizenship empty.
                        val addresses = placesRepository.getPlaceAddresses(place.id)
                        val country = addresses.findByType(AddressType.COUNTRY)?.shortName.orEmpty()

                        // Citizenship defaults to the birth country, and SelectCitizenship can
                        // change it afterwards.
                        _state.update {
                            it.copy(
                                isLoading = false,
                                country = country,
                                citizenship = country
                            )
                        }

                        analytics.trackOnEditField(
                            OriginPage.BIRTH_DETAILS,
                            ComponentLabel.PLACE_OF_BIRTH
                        )
                    }
                }, { error ->
                    _state.update { it.copy(isLoading = false) }
                    // Loading is cleared before the dialog event is sent, because send may wait
                    // for the screen to collect it.
                    _events.send(BirthDetailsEvent.ShowErrorDialog(error))
                })
            }

            is BirthDetailsAction.SelectCitizenship -> {
                _state.update { it.copy(citizenship = action.citizenship) }
            }

            is BirthDetailsAction.SelectGender -> {
                analytics.trackOnEditField(OriginPage.BIRTH_DETAILS, ComponentLabel.GENDER)
                // Any label other than the male string, including an empty one, maps to Gender.F.
                gender = if (action.gender == appContext.getString(R.string.signup_namephoto_gender_male)) {
                    Gender.M
                } else {
                    Gender.F
                }
                // The state holds only the display label. onSave sends the gender field, which this
                // branch and Init set.
                _state.update { it.copy(gender = gender?.getLabel(appContext).orEmpty()) }
            }

            is BirthDetailsAction.NextButtonPressed -> {
                analytics.trackOnNextPressed(OriginPage.BIRTH_DETAILS)
                onSave()
            }

            is BirthDetailsAction.TitleLongClicked -> {
                run(viewModelScope, {
                    // Fills the form with generated details. The generated citizenship id is kept
                    // only if it appears in the country list the action carries; otherwise it is
                    // left empty. The empty error block means a failure leaves the form unchanged.
                    val personalDetails = signupDataGenerator.generatePersonalDetails()
                    val citizenship =
                        action.countries.firstOrNull { it.id == personalDetails.citizenshipCountry }
                    _state.update {
                        it.copy(
                            gender = personalDetails.gender.getLabel(appContext),
                            city = personalDetails.birthCity,
                            country = personalDetails.birthCountry,
                            birthDate = personalDetails.birthDate,
                            citizenship = citizenship?.id.orEmpty()
                        )
                    }
                }, {})
            }
        }
    }

    private fun onSave() {
        run(viewModelScope, {
            _state.update { it.copy(isLoading = true) }

            // The profile is built from the current state plus the gender field, because the state
            // holds only the gender's display label.
            val personalDetails = ProfileData(
                gender = gender?.name.orEmpty(),
                birthDate = state.value.birthDate,
                city = state.value.city,
                country = state.value.country,
                citizenship = state.value.citizenship
            )


            // The last known location may be absent, in which case null coordinates are passed
            // along.
            profileRepository.updatePersonalData(
                profileData = personalDetails,
                registrationVariables.lastKnownLocation?.latitude,
                registrationVariables.lastKnownLocation?.longitude
            )

            // The forced refresh reads the profile as the server now holds it, not a cached copy.
            val updatedProfileData = activeRepository.getProfileMe(forceRefresh = true)

            // Preferences are written from the server's reply rather than from the form, so the
            // next Init shows what the server stored.
            preferences.profileBirthPlace = updatedProfileData.birthPlace
            preferences.profileBirthDate = updatedProfileData.birthDate?.toFormattedString()
            preferences.profileBirthGender = updatedProfileData.gender
            preferences.profileBirthCountry = updatedProfileData.birthCountry
            preferences.profileBirthCitizen = updatedProfileData.citizenship

            val destination = signupNavigator.getNextDestination(SignupDestination.BirthDetails)
            // Loading is turned off only after the next destination is resolved, so the loading
            // state covers the whole save.
            _state.update { it.copy(isLoading = false) }
            _events.send(BirthDetailsEvent.NavigateNext(destination.destId))
        }, { error ->
            _state.update { it.copy(isLoading = false) }
            // The error path mirrors the one in SelectBirthCity: loading is cleared and the error
            // goes to the screen as a dialog event.
            _events.send(BirthDetailsEvent.ShowErrorDialog(error))
        })
    }
}
