/*
 * Drives the personal IBAN activation screen: it injects its repositories on construction,
 * prefetches the terms id and URL, and turns user actions into state updates and one-shot events.
 * uiState carries the loading flag shown while network work runs, and events is a channel read as
 * a flow, so each event reaches one collector. Confirming accepts the terms, creates the IBAN and
 * then fetches top-up details, in that order. Tapping the terms downloads the PDF on the IO
 * dispatcher and sends the saved file along with a navigation event.
 */
package com.ralvivel.consumer.budget.banktransfertopup.personal_iban

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.budget.BudgetAnalytics
import com.ralvivel.consumer.budget.di.DaggerBudgetComponent
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.personal_iban.api.PersonalIbanRepository
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class PersonalIbanActivationViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var budgetAnalytics: BudgetAnalytics

    @Inject
    lateinit var personalIbanRepository: PersonalIbanRepository

    @Inject
    lateinit var activeRepository: ActiveRepository

    private val _uiState: MutableStateFlow<PersonalIbanActivationState> = MutableStateFlow(PersonalIbanActivationState())
    val uiState: StateFlow<PersonalIbanActivationState> = _uiState.asStateFlow()

    private val _events: Channel<PersonalIbanActivationEvent> = Channel()
    val events: Flow<PersonalIbanActivationEvent> = _events.receiveAsFlow()

    /**
     * An empty string means the terms have not been loaded yet; ConfirmActivation checks for it
     * before accepting.
     */
    private var termsId = ""
    var termsUrl = ""
    private val appContext by lazy { applicationComponent.applicationContext() }

    init {
        // Injection has to come first, because the lateinit repositories are read by the prefetch
        // just below and would throw if still unset.
        DaggerBudgetComponent.factory()
            .create(applicationComponent)
            .inject(this)

        // This prefetch runs concurrently with user input, so termsId can still be empty when the
        // user confirms.
        run(viewModelScope) {
            val result = personalIbanRepository.getPersonalIbanTerms()
            termsUrl = result.termsUrl
            termsId = result.id
        }
    }

    fun onUser(action: PersonalIbanActivationAction) {
        when (action) {
            is PersonalIbanActivationAction.ConfirmActivation -> run(viewModelScope, {
                budgetAnalytics.trackPersonalIbanConfirmation()
                _uiState.update { it.copy(isLoading = true) }
                // If the prefetch has not finished or did not set an id, the terms are fetched
                // again here so that acceptedTerms never gets an empty id.
                if (termsId.isEmpty()) {
                    val terms = personalIbanRepository.getPersonalIbanTerms()
                    termsUrl = terms.termsUrl
                    termsId = terms.id
                }
                // The terms are accepted before the IBAN is created, and the top-up details are
                // fetched only after creation succeeds.
                personalIbanRepository.acceptedTerms(termsId)
                personalIbanRepository.createPersonalIban()
                activeRepository.getTopUpDetails()
                // The loading flag is cleared here only on success; the failure lambda clears it
                // on any exception thrown by the steps above.
                _uiState.update { it.copy(isLoading = false) }
                // Channel() is a rendezvous channel, so send suspends until a collector receives
                // the event.
                _events.send(PersonalIbanActivationEvent.NavigateToPersonalIbanDetail)
            }, { e ->
                activityErrorHandler(BaseViewModel.ExceptionData(e))
                _uiState.update { it.copy(isLoading = false) }
            })

            is PersonalIbanActivationAction.Dismiss -> run(viewModelScope) {
                _events.send(PersonalIbanActivationEvent.Dismiss)
            }

            is PersonalIbanActivationAction.TermsClicked -> run(viewModelScope, {
                _uiState.update { it.copy(isLoading = true) }
                val fileResult = downloadPdfFile(applicationComponent.applicationContext(), termsUrl, appContext.getString(R.string.plans_documents_terms_and_conditions))
                _uiState.update { it.copy(isLoading = false) }
                // downloadPdfFile catches its own errors, so a failed download hides the modal,
                // skips navigation and is reported to the error handler here.
                fileResult?.let { _events.send(PersonalIbanActivationEvent.NavigateToTermsAndConditions(it, it.name ?: "")) }
                if (fileResult == null) activityErrorHandler(BaseViewModel.ExceptionData(IllegalStateException("Terms PDF download failed")))
            }, { e ->
                activityErrorHandler(BaseViewModel.ExceptionData(e))
                _uiState.update { it.copy(isLoading = false) }
            })
        }
    }

    // Saves the downloaded PDF into the app's files dir; returns null on any failure.
    private suspend fun downloadPdfFile(context: Context, url: String, name: String): File? = withContext(Dispatchers.IO) {
        try {
            val response = RalvivelBucket.getReceiptPdfFileCoroutine(url)
            // The name comes from a localized string plus ".pdf", and FileOutputStream truncates
            // an existing file, so every download replaces the previous copy.
            val file = File(context.filesDir, "$name.pdf")
            FileOutputStream(file).use { output ->
                output.write(response.body()?.bytes())
            }
            file
        } catch (e: Exception) {
            // The exception is logged and swallowed here; the caller turns the null result into
            // its own error report.
            Timber.e(e)
            null
        }
    }
}
