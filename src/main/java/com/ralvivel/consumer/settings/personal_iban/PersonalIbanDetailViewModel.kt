/*
 * Loads the user's personal IBAN when created and publishes it as observable screen state, then
 * turns each user action into an analytics call plus a one-shot event for the screen to handle.
 * Dependencies are injected inside init before the first load, because the load reads the
 * repository. State goes out through uiState, and events go out through a channel-backed flow. The
 * terms action downloads a PDF and emits a navigation event carrying the file, allowing only one
 * download at a time.
 */
package com.ralvivel.consumer.settings.personal_iban

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SettingsAnalytics
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.personal_iban.models.PersonalIbanDetailAction
import com.ralvivel.consumer.settings.personal_iban.models.PersonalIbanDetailEvent
import com.ralvivel.consumer.settings.personal_iban.models.PersonalIbanDetailState
import com.ralvivel.consumer.settings.utils.PdfDownloadUtil
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.core.api.models.ComponentName
import com.ralvivel.shared.personal_iban.api.PersonalIbanRepository
import com.ralvivel.shared.personal_iban.api.models.PersonalIban
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.updateAndGet

/**
 * The error handler passed to the constructor serves both as the base class's handler and as the
 * direct report target in the error branches below.
 */
class PersonalIbanDetailViewModel @Inject constructor(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var analytics: SettingsAnalytics

    @Inject
    lateinit var personalIbanRepository: PersonalIbanRepository

    /**
     * Holds the Job of the most recent terms download, so a second tap can be ignored while it is
     * still active.
     */
    private var termsJob: Job? = null

    private val _uiState = MutableStateFlow(PersonalIbanDetailState())
    val uiState: StateFlow<PersonalIbanDetailState> = _uiState.asStateFlow()

    /**
     * With a default Channel, each send suspends until a collector receives it, and receiveAsFlow
     * hands each event to only one collector.
     */
    private val _events = Channel<PersonalIbanDetailEvent>()
    val events: Flow<PersonalIbanDetailEvent> = _events.receiveAsFlow()

    /**
     * Lazy, so the application context is only fetched the first time a terms download needs it.
     */
    private val appContext: Context by lazy { applicationComponent.applicationContext() }

    init {
        // Must run before getPersonalIban, because analytics and personalIbanRepository are
        // lateinit and reading them earlier would throw UninitializedPropertyAccessException.
        DaggerSettingsComponent.factory().create(applicationComponent).inject(this)
        getPersonalIban()
    }

    /**
     * Sets isLoading to true, then fills the state from the repository result. Both the null
     * branch and the error branch reset isLoading, so the spinner never stays on after a failed or
     * empty fetch.
     */
    private fun getPersonalIban() {
        viewModelScope.run(
            block = {
                _uiState.updateAndGet { it.copy(isLoading = true) }
                personalIbanRepository.getPersonalIban()
                    ?.let { personalIban ->
                        _uiState.updateAndGet {
                            // Loading stays true while the status is IN_PROGRESS, so the spinner
                            // keeps showing even though the fields are already filled.
                            it.copy(
                                isLoading = personalIban.status == PersonalIban.Status.IN_PROGRESS,
                                iban = personalIban.ibanCode,
                                beneficiary = personalIban.beneficiaryName,
                                bic = personalIban.bic,
                                bankName = personalIban.bankName
                            )
                        }
                    }
                    ?: run {
                        // A null result only clears loading and leaves any earlier field values
                        // untouched.
                        _uiState.updateAndGet { it.copy(isLoading = false) }
                    }
            },
            onError = {
                _uiState.updateAndGet { it.copy(isLoading = false) }
                activityErrorHandler.invoke(BaseViewModel.ExceptionData(it))
            }
        )
    }

    /**
     * Entry point for all screen actions. Every branch except BackPressed records analytics before
     * queuing its event.
     */
    fun onUser(action: PersonalIbanDetailAction) {
        when (action) {
            PersonalIbanDetailAction.ShareIbanClicked -> {
                analytics.trackPersonalIbanShareIban()
                viewModelScope.run { _events.send(PersonalIbanDetailEvent.ShareIban) }
            }
            PersonalIbanDetailAction.ShareInfoClicked -> {
                analytics.trackPersonalIbanShareInfo()
                viewModelScope.run { _events.send(PersonalIbanDetailEvent.ShareInfo) }
            }
            PersonalIbanDetailAction.CopyIbanClicked -> {
                analytics.trackPersonalIbanCopyInfo(ComponentName.IBAN)
                viewModelScope.run { _events.send(PersonalIbanDetailEvent.CopyIban) }
            }
            PersonalIbanDetailAction.CopyBeneficiaryClicked -> {
                analytics.trackPersonalIbanCopyInfo(ComponentName.NAME)
                viewModelScope.run { _events.send(PersonalIbanDetailEvent.CopyBeneficiary) }
            }
            PersonalIbanDetailAction.CopyBicClicked -> {
                analytics.trackPersonalIbanCopyInfo(ComponentName.BIC)
                viewModelScope.run { _events.send(PersonalIbanDetailEvent.CopyBic) }
            }
            PersonalIbanDetailAction.CopyBankNameClicked -> {
                analytics.trackPersonalIbanCopyInfo(ComponentName.INSTITUTION_NAME)
                viewModelScope.run { _events.send(PersonalIbanDetailEvent.CopyBankName) }
            }
            PersonalIbanDetailAction.BackPressed -> {
                viewModelScope.run { _events.send(PersonalIbanDetailEvent.NavigateBack) }
            }
            PersonalIbanDetailAction.FaqClicked -> {
                analytics.trackPersonalIbanInfoButton()
                // The FAQ identifier is passed through exactly as written.
                viewModelScope.run { _events.send(PersonalIbanDetailEvent.NavigateToFaq(31259075853341L)) }
            }
            PersonalIbanDetailAction.TermsAndConditionClicked -> {
                // A job that has completed or been cancelled is no longer active, so a later tap
                // can start a new download.
                termsJob?.let {
                    if (it.isActive) {
                        // Do nothing if a job is running
                        return
                    }
                }
                // Fetches the terms URL first and then downloads the PDF. The navigation event is
                // only sent when downloadPdfFile returns a non-null file, and any exception goes
                // to the activity error handler instead.
                termsJob = viewModelScope.run(
                    block = {
                        val personalIbanTerms = personalIbanRepository.getPersonalIbanTerms()
                        PdfDownloadUtil.downloadPdfFile(
                            appContext,
                            personalIbanTerms.termsUrl,
                            appContext.getString(R.string.plans_documents_terms_and_conditions)
                        )?.let { file ->
                            _events.send(
                                PersonalIbanDetailEvent.NavigateToTermsAndConditions(
                                    file,
                                    file.name ?: ""
                                )
                            )
                        }
                    },
                    onError = { activityErrorHandler.invoke(BaseViewModel.ExceptionData(it)) }
                )
            }
        }
    }
}
