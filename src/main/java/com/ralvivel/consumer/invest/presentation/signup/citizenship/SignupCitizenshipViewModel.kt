/*
 * Runs a signup step where the user gives a citizenship country and says whether they are a US
 * citizen. Two private flows, citizenship and isUsCitizen, are combined into the exposed UI state,
 * so the button flag is recomputed whenever either changes. User input arrives through onUser:
 * text edits fetch country predictions, confirmation submits the declaration, and one-time
 * navigation leaves through the events flow. At creation the step fills citizenship from the
 * user's profile, and it runs Dagger injection first so the lateinit repositories are set before
 * use.
 */
package com.ralvivel.consumer.invest.presentation.signup.citizenship

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.countryName
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.presentation.InvestAnalytics
import com.ralvivel.consumer.invest.presentation.signup.citizenship.models.SignupCitizenshipAction
import com.ralvivel.consumer.invest.presentation.signup.citizenship.models.SignupCitizenshipEvent
import com.ralvivel.consumer.invest.presentation.signup.citizenship.models.SignupCitizenshipState
import com.ralvivel.consumer.models.LocaleUtils
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.places.PlacesRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.ralvivel.consumer.resources.R

/**
 * activityErrorHandler goes to the base class and is also called directly in the failure branches
 * below, each of which also clears the loading flag.
 */
internal class SignupCitizenshipViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    companion object {
        const val CITIZENSHIP = "citizenship"
    }

    /**
     * All lateinit fields are filled by the inject call in init, and reading one before that call
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: InvestAnalytics

    @Inject
    lateinit var investRepository: InvestRepository

    @Inject
    lateinit var placesRepository: PlacesRepository

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    private val _uiState = MutableStateFlow(SignupCitizenshipState())
    val uiState: StateFlow<SignupCitizenshipState> = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event, and
     * each event reaches only one collector and is not replayed.
     */
    private val _events = Channel<SignupCitizenshipEvent>()
    val events: Flow<SignupCitizenshipEvent> = _events.receiveAsFlow()

    /**
     * Lazy, so the application context is fetched only when the string resource or filesDir is
     * first needed.
     */
    private val appContext: Context by lazy { applicationComponent.applicationContext() }

    private val citizenship = MutableStateFlow("")
    /**
     * Null means the question is unanswered, which is kept apart from an explicit false.
     */
    private val isUsCitizen = MutableStateFlow<Boolean?>(null)

    init {
        // Must run before getCitizenship, which reads activeRepository.
        DaggerInvestComponent.factory().create(applicationComponent).inject(this)

        // Confirm is enabled once a citizenship is entered and the US question is answered
        combine(citizenship, isUsCitizen) { citizenship, isUsCitizen ->
            _uiState.update {
                // With citizenship "Spain" and isUsCitizen null the button stays disabled, and
                // once false is selected it becomes enabled.
                it.copy(
                    citizenship = citizenship,
                    isUsCitizen = isUsCitizen,
                    isButtonEnabled = citizenship.isNotEmpty() && isUsCitizen != null
                )
            }
        }.launchIn(viewModelScope)
        // The profile value replaces whatever citizenship holds when the fetch completes.
        getCitizenship()
    }

    fun onUser(action: SignupCitizenshipAction) {
        when (action) {
            is SignupCitizenshipAction.CitizenshipValueChanged -> run(viewModelScope, {
                citizenship.update { action.value }
                // Input of zero or one character clears the suggestions without a repository call,
                // so "S" clears them and "Sp" triggers a query.
                if (action.value.length <= 1) {
                    _uiState.update {
                        it.copy(suggestions = emptyList())
                    }
                    return@run
                }
                val suggestions = placesRepository.getCountryPredictions(action.value)
                // Drops stale results: if the user typed "Spa" while the "Sp" request was in
                // flight, the "Sp" predictions are ignored.
                if (citizenship.value != action.value) return@run
                _uiState.update {
                    it.copy(suggestions = suggestions.map { it.fullText })
                }
            })

            is SignupCitizenshipAction.CitizenshipSuggestionSelected -> {
                // Only the text changes here, and the current suggestions list is left as it is.
                citizenship.update { action.suggestion }
            }

            is SignupCitizenshipAction.UsCitizenSelected -> isUsCitizen.update { action.isUsCitizen }

            is SignupCitizenshipAction.ConfirmButtonPressed -> run(viewModelScope, {
                analytics.trackInvestOnboardingConfirm(CITIZENSHIP, action.productType)
                _uiState.update {
                    it.copy(loading = true)
                }
                // An unanswered question counts as not a US citizen.
                val submittedUsCitizen = isUsCitizen.value == true
                investRepository.submitDeclaration(submittedUsCitizen)
                _uiState.update {
                    it.copy(loading = false)
                }
                // Navigation follows the answer that was submitted.
                if (submittedUsCitizen) {
                    _events.send(SignupCitizenshipEvent.NavigateToUnsupportedCitizenship)
                } else {
                    _events.send(SignupCitizenshipEvent.NavigateToTaxResidency)
                }
            }, {
                // Any failure, including one from submitDeclaration, lands here, so no navigation
                // event is sent and loading is turned off.
                activityErrorHandler(ExceptionData(exception = it))
                _uiState.update {
                    it.copy(loading = false)
                }
            })

            SignupCitizenshipAction.BackButtonPressed -> run(viewModelScope, {
                _events.send(SignupCitizenshipEvent.NavigateUp)
            })

            SignupCitizenshipAction.ContactUsPressed -> run(viewModelScope, {
                _events.send(SignupCitizenshipEvent.NavigateToContactUs)
            })

            is SignupCitizenshipAction.LearnMorePressed -> run(viewModelScope, {
                // Picks one of two FAQ ids by whether the product type is listed among the
                // configured saving products, and a missing config picks the second id.
                val s = if (sessionVariables.config.invest?.savingProducts?.contains(action.productType) == true) {
                    25793420327837
                } else {
                    31531682785693
                }
                _events.send(SignupCitizenshipEvent.NavigateToFaq(s))
            })

            SignupCitizenshipAction.PrivacyPolicyPressed -> run(viewModelScope, {
                // Looks up the privacy policy for the current ISO 639-1 language, then falls back
                // to the "en" entry.
                val privacyPolicyUrl =
                    sessionVariables.config.invest?.privacyPolicyUrl?.get(LocaleUtils.getLanguageIso6391())
                        ?: (sessionVariables.config.invest?.privacyPolicyUrl?.get("en") ?: "")
                val title = appContext.getString(R.string.signup_privacy_title)
                val file = getPDFFile(privacyPolicyUrl, title)
                // A failed download yields null, and then no navigation happens.
                file?.let {
                    _events.send(SignupCitizenshipEvent.NavigateToPrivacyPolicy(it, title))
                }
            })
        }
    }

    /**
     * Runs on the IO dispatcher, downloads the document and writes it to filesDir under the given
     * title, truncating any earlier file of that name. Any exception is logged and turned into
     * null.
     */
    private suspend fun getPDFFile(url: String, name: String): File? = withContext(Dispatchers.IO) {
        try {
            val response = RalvivelBucket.getReceiptPdfFileCoroutine(url)
            val file = File(appContext.filesDir, "$name.pdf")
            file.outputStream().use {
                it.write(response.body()?.bytes())
            }
            file
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    private fun getCitizenship() {
        run(viewModelScope, {
            _uiState.update {
                it.copy(loading = true)
            }
            val me = activeRepository.getProfileMe()
            // error throws IllegalStateException, which the failure lambda below handles by
            // clearing loading and reporting.
            val citizenship = me.citizenship ?: error("Citizenship not found")
            // The qualified reference is needed because the local citizenship value shadows the
            // property.
            this@SignupCitizenshipViewModel.citizenship.update { citizenship.countryName() }
            _uiState.update {
                it.copy(loading = false)
            }
        }, {
            _uiState.update {
                it.copy(loading = false)
            }
            activityErrorHandler(ExceptionData(exception = it))
        })
    }
}
