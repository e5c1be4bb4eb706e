/*
 * Drives the tax residency step of an invest signup: the view passes actions to onUser, which
 * either updates one UI state flow or sends one-shot navigation events. Two private flows hold the
 * typed residency and tax code, and a combine started in init folds them into the state along with
 * the confirm button flag. On creation the view model injects its dependencies and then prefills
 * both fields from the active profile. Confirming registers the signup profile, then either
 * creates a saving and routes to payment or routes to fund details.
 */
package com.ralvivel.consumer.invest.presentation.signup.tax_residency

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.countryName
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.domain.usecase.CreateSavingUseCase
import com.ralvivel.consumer.invest.domain.usecase.SignupProfileUseCase
import com.ralvivel.consumer.invest.presentation.InvestAnalytics
import com.ralvivel.consumer.invest.presentation.signup.tax_residency.models.SignupTaxResidencyAction
import com.ralvivel.consumer.invest.presentation.signup.tax_residency.models.SignupTaxResidencyEvent
import com.ralvivel.consumer.invest.presentation.signup.tax_residency.models.SignupTaxResidencyState
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.places.PlacesRepository
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.savings.api.model.Saving
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json

/**
 * Dependencies arrive by field injection inside init, so every lateinit field below stays unset
 * until the inject call has run.
 */
class SignupTaxResidencyViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(
    activityErrorHandler = activityErrorHandler
) {
    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var analytics: InvestAnalytics

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var createSavingUseCase: CreateSavingUseCase

    @Inject
    lateinit var investRepository: InvestRepository

    @Inject
    lateinit var placesRepository: PlacesRepository

    @Inject
    lateinit var signupProfileUseCase: SignupProfileUseCase


    /**
     * Every writer uses update, so the combine collector and the action handlers each change only
     * their own fields without overwriting one another.
     */
    private val _uiState = MutableStateFlow(SignupTaxResidencyState())
    val uiState: StateFlow<SignupTaxResidencyState> = _uiState.asStateFlow()

    /**
     * Default capacity makes this a rendezvous channel, so send suspends until the view collects;
     * receiveAsFlow hands each event to a single collector.
     */
    private val _events = Channel<SignupTaxResidencyEvent>()
    val events: Flow<SignupTaxResidencyEvent> = _events.receiveAsFlow()

    fun onUser(action: SignupTaxResidencyAction) {
        when (action) {
            SignupTaxResidencyAction.BackButtonPressed -> {
                run(viewModelScope) {
                    _events.send(SignupTaxResidencyEvent.NavigateUp)
                }
            }

            is SignupTaxResidencyAction.ConfirmButtonPressed -> {
                // Tracked before the coroutine starts, so the confirm is recorded even when the
                // signup calls below fail.
                analytics.trackInvestOnboardingConfirm(
                    originPage = TAX_RESIDENCY,
                    productType = action.productType
                )

                // The second lambda is the failure path; it clears loading and forwards the
                // throwable, so a failure at any step still resets the loading flag.
                run(viewModelScope, {
                    _uiState.update { it.copy(loading = true) }

                    signupProfileUseCase(action.productId)

                    // Example: with the skip setting on and any product type other than
                    // "MONEY_MARKET_FUND", a saving is created and its JSON goes to payment; with
                    // the setting off, or for that type, no saving is created and the flow goes to
                    // fund details.
                    if (configRepository.investSkipSetting() &&
                        action.productType != "MONEY_MARKET_FUND"
                    ) {
                        // The saving is created with an empty name and sent on as JSON,
                        // since the navigation event carries a string.
                        val saving = createSavingUseCase(
                            productId = action.productId,
                            name = ""
                        )

                        // Awaited before the payment event is sent.
                        investRepository.getProfile(forceRefresh = true)

                        val savingJson = Json.encodeToString(Saving.serializer(), saving)

                        _events.send(SignupTaxResidencyEvent.NavigateToPayment(savingJson))
                    } else {
                        _events.send(SignupTaxResidencyEvent.NavigateToFundDetails)
                    }

                    _uiState.update { it.copy(loading = false) }
                }) { throwable ->
                    _uiState.update { it.copy(loading = false) }
                    activityErrorHandler.invoke(ExceptionData(exception = throwable))
                }
            }

            SignupTaxResidencyAction.ContactUsPressed -> {
                run(viewModelScope) {
                    _events.send(SignupTaxResidencyEvent.NavigateToContactUs)
                }
            }

            SignupTaxResidencyAction.LearnMorePressed -> {
                run(viewModelScope) {
                    // FAQ article id
                    _events.send(SignupTaxResidencyEvent.NavigateToFaq(25793826442781L))
                }
            }

            is SignupTaxResidencyAction.TaxCodeValueChanged -> {
                // The combine in init picks this up and recomputes the state and the button flag.
                taxCode.update { action.value }
            }

            is SignupTaxResidencyAction.TaxResidencySuggestionSelected -> {
                taxResidency.update { action.suggestion }
            }

            is SignupTaxResidencyAction.TaxResidencyValueChanged -> {
                run(viewModelScope) {
                    taxResidency.update {
                        action.value
                    }

                    // Lookups need at least two characters: "F" clears the list, while "Fr"
                    // queries the places repository. The typed value is stored first, so the field
                    // keeps the input even if the lookup fails.
                    if (action.value.length > 1) {
                        val countryPredictions = placesRepository.getCountryPredictions(action.value)
                        _uiState.update {
                            it.copy(suggestions = countryPredictions.map { it.fullText })
                        }
                    } else {
                        _uiState.update {
                            it.copy(suggestions = listOf())
                        }
                    }
                }
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so these flows exist
     * before init combines them; moving them below init would hand combine null.
     */
    private val taxResidency = MutableStateFlow("")

    private val taxCode = MutableStateFlow("")

    /**
     * A missing tax country or tax code throws IllegalStateException via error, and the failure
     * lambda reports it while leaving both fields unchanged.
     */
    private fun getTaxResidency() {
        run(viewModelScope, {
            _uiState.update { it.copy(loading = true) }

            val profile = activeRepository.getProfileMe()

            val maskedTaxCountry = profile.taxCountry ?: error("Tax Country not found")
            val maskedTaxCode = profile.taxCode ?: error("Tax code not found")

            taxResidency.update { maskedTaxCountry.countryName() }
            taxCode.update { maskedTaxCode }

            _uiState.update { it.copy(loading = false) }
        }) { throwable ->
            _uiState.update { it.copy(loading = false) }
            activityErrorHandler.invoke(ExceptionData(exception = throwable))
        }
    }

    init {
        // Must stay first, because getTaxResidency below reads activeRepository and any access
        // before injection throws UninitializedPropertyAccessException.
        DaggerInvestComponent.factory()
            .create(applicationComponent)
            .inject(viewModel = this@SignupTaxResidencyViewModel)

        // Emits at once, since both flows start empty, so the button starts disabled; "Italy" with
        // an empty code still gives false.
        combine(
            taxResidency,
            taxCode,
        ) { taxResidency, taxCode ->
            _uiState.update {
                it.copy(
                    taxResidency = taxResidency,
                    taxCode = taxCode,
                    isButtonEnabled = taxResidency.isNotEmpty() && taxCode.isNotEmpty()
                )
            }
        }
            .launchIn(viewModelScope)


        // Runs after the combine is launched, so the prefilled values reach the state through it.
        getTaxResidency()
    }

    companion object {
        /**
         * Sent as originPage with the confirm analytics event.
         */
        const val TAX_RESIDENCY = "tax_residency"
    }
}
