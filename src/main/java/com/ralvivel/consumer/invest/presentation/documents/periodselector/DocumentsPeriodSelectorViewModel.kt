/*
 * Drives a screen that exports a savings document for a chosen period. The document type and
 * saving id come from saved state. Screen state is published through a StateFlow, and one-shot
 * navigation and PDF events go through a Channel. Every user action enters through onUser. The
 * export request generates a certificate, waits, looks up the resulting statement's URL, downloads
 * the PDF into app storage, and then emits an event to open it.
 */
package com.ralvivel.consumer.invest.presentation.documents.periodselector

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.domain.models.UiDocumentType
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.shared.savings.api.SavingsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

class DocumentsPeriodSelectorViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Filled by the Dagger injection in init; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var savingsRepository: SavingsRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Lazy, so the context is only fetched when the download first writes a file.
     */
    private val appContext by lazy { applicationComponent.applicationContext() }
    /**
     * When absent, init leaves the default state untouched, including the email.
     */
    private val typeDocument: UiDocumentType? =
        savedStateHandle.get<UiDocumentType?>("TYPE_SECTION_DOCUMENTS")
    /**
     * A missing id becomes an empty string and is passed to the repository unchanged.
     */
    private val savingId: String =
        savedStateHandle.get<String?>("SAVING_ID") ?: ""
    /**
     * Only the export request assigns this, so going back can cancel a pending export.
     */
    private var job: Job? = null

    private val _uiState = MutableStateFlow(DocumentsPeriodSelectorState())

    val uiState = _uiState.asStateFlow()

    /**
     * Each event is delivered once to a single collector of events, so navigation and open-PDF
     * events are not replayed.
     */
    private val _events = Channel<DocumentsPeriodSelectorEvent>()
    val events = _events.receiveAsFlow()

    init {
        // Must run before the state update below, which reads sessionVariables.
        DaggerInvestComponent.factory().create(applicationComponent).inject(this)

        typeDocument?.let { doc ->
            _uiState.update {
                it.copy(
                    documentType = doc,
                    email = sessionVariables.profile.current?.email ?: "",
                )
            }
        }
    }

    fun onUser(action: DocumentsPeriodSelectorAction) {
        when (action) {
            DocumentsPeriodSelectorAction.OnGoBackClick -> {
                // Cancelling first stops a pending export from later opening a PDF after the user
                // has left.
                job?.cancel()
                job = null
                run(viewModelScope) {
                    _events.send(DocumentsPeriodSelectorEvent.NavigateBack)
                }
            }

            DocumentsPeriodSelectorAction.HideBottomSheet -> {
                _uiState.update { it.copy(showBottomSheet = false) }
            }

            DocumentsPeriodSelectorAction.ShowBottomSheet -> {
                _uiState.update { it.copy(showBottomSheet = true) }
            }

            is DocumentsPeriodSelectorAction.OnExportPeriodChanged -> {
                _uiState.update {
                    it.copy(
                        exportPeriod = action.exportPeriod
                    )
                }
            }

            DocumentsPeriodSelectorAction.RequestDocumentLoss -> {
                // The sequence is: show a loading sheet, request the certificate for the period's
                // start and end dates, wait, fetch the statement by the returned id, then download
                // its URL into filesDir as "<id>.pdf". Each step suspends in order, so cancelling
                // the job at any point stops the rest.
                job = run(
                    viewModelScope,
                    action = {
                        _uiState.update {
                            it.copy(
                                showBottomSheet = true,
                                isLoading = true
                            )
                        }
                        val (startDate, endDate) = uiState.value.exportPeriod?.startEndDate ?: return@run
                        val response = savingsRepository.generateCertificateOfLoss(
                            savingId = savingId,
                            startTime = startDate,
                            endTime = endDate
                        )
                        // Give the backend time to create the document before fetching it
                        delay(EXPORT_FILE_CREATION_WAITING_TIME)
                        if (response.id.isEmpty()) {
                            // An empty id means no certificate was created, so both the sheet and
                            // the loader are dismissed.
                            _uiState.update { it.copy(showBottomSheet = false, isLoading = false) }
                            return@run
                        }
                        val statement = savingsRepository.getFinancialStatementById(
                            savingId,
                            response.id
                        )

                        val urlCertificate = statement?.url
                        if (urlCertificate.isNullOrEmpty()) {
                            // Without a URL there is nothing to download; loading stops but the
                            // sheet stays open.
                            _uiState.update { it.copy(isLoading = false) }
                            return@run
                        }
                        val result = RalvivelBucket.getReceiptPdfFileCoroutine(urlCertificate)
                        val file = File(appContext.filesDir, "${response.id}.pdf")
                        FileOutputStream(file).use { output ->
                            output.write(result.body()?.bytes())
                        }
                        _uiState.update { it.copy(showBottomSheet = false, isLoading = false) }
                        _events.send(DocumentsPeriodSelectorEvent.OpenPdf(file, "${response.id}.pdf"))
                    },
                    onError = { throwable ->
                        _uiState.update { it.copy(showBottomSheet = false, isLoading = false) }
                        activityErrorHandler(BaseViewModel.ExceptionData(throwable))
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Milliseconds, as delay expects, so the wait is five seconds.
         */
        private const val EXPORT_FILE_CREATION_WAITING_TIME: Long = 5000
    }

}
