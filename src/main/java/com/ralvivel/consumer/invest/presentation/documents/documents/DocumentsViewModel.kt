/*
 * Backs a documents screen whose section comes from the saved state: fund documents, order
 * confirmations, financial statements, or a certificate-of-loss section. Construction first
 * injects the repositories through the invest component and then loads the list for that section.
 * Fund documents and financial statements go into uiState, while order confirmations arrive as a
 * paged flow that stays empty until a boolean gate opens. The screen sends every user action
 * through onUser, which logs analytics, toggles the bottom sheet or sends one-shot navigation
 * events through a channel. Opening a document resolves its URL by section, downloads the PDF into
 * the app's files directory and emits an event that shows it.
 */
package com.ralvivel.consumer.invest.presentation.documents.documents

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.domain.getFileName
import com.ralvivel.consumer.invest.domain.models.FinancialDocumentStatus
import com.ralvivel.consumer.invest.domain.models.UiDocument
import com.ralvivel.consumer.invest.domain.models.UiDocumentType
import com.ralvivel.consumer.invest.domain.usecase.GetDocumentTemplatesUseCase
import com.ralvivel.consumer.invest.presentation.InvestAnalytics
import com.ralvivel.consumer.invest.presentation.fund_details.toUiDocument
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.consumer.shared.invest.api.model.DocumentType
import com.ralvivel.consumer.shared.invest.api.model.InvestTransaction
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.utils.getQuarterLabel
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.savings.api.SavingsRepository
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

/**
 * The constructor only receives the component, the error handler and the saved state. The lateinit
 * repositories below are filled by the injection in init, so nothing may touch them before that
 * call.
 */
class DocumentsViewModel @Inject constructor(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var investRepository: InvestRepository

    @Inject
    lateinit var savingsRepository: SavingsRepository

    @Inject
    lateinit var analytics: InvestAnalytics

    @Inject
    lateinit var getDocumentTemplatesUseCase: GetDocumentTemplatesUseCase

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * This is the single source of screen state. Every change goes through update/copy, so
     * concurrent coroutines each apply their change to the latest value.
     */
    private val _uiState = MutableStateFlow(DocumentsState())
    val uiState: StateFlow<DocumentsState> = _uiState.asStateFlow()

    /**
     * Channel() has rendezvous capacity, so send suspends until a collector takes the event.
     * Because of receiveAsFlow, each event reaches only one collector and is not replayed.
     */
    private val _events = Channel<DocumentsEvent>()
    val events: Flow<DocumentsEvent> = _events.receiveAsFlow()

    /**
     * When this key is missing, init neither fills the state nor loads anything. In getPDFFile
     * every tap then falls to the else branch and uses the document's own URL.
     */
    private val typeDocument = savedStateHandle.get<UiDocumentType>("TYPE_SECTION_DOCUMENTS")
    /**
     * A null product id becomes an empty string when fund documents are requested.
     */
    private val productId: String? = savedStateHandle.get("PRODUCT_ID")
    /**
     * This defaults to an empty string when the key is absent. The same id is used for
     * transactions, financial statements and their export.
     */
    private val savingId: String = savedStateHandle["SAVING_ID"] ?: ""

    /**
     * This is resolved on first use, from the constructor's application component.
     */
    private val appContext by lazy { applicationComponent.applicationContext() }

    /**
     * This keeps the job of the current document download so that getPDFFile can drop taps while
     * it is still active.
     */
    private var getPdfFileJob: Job? = null

    /**
     * This gate stays false until the order-confirmations section is loaded. Being a StateFlow, it
     * ignores a second assignment of true, so the transactions are not fetched again.
     */
    private val shouldLoadTransactions = MutableStateFlow(false)

    /**
     * Nothing is fetched while the gate is false, and subscribers see PagingData.empty(). Once the
     * gate opens, flatMapLatest switches to completed transactions mapped to UiDocument. cachedIn
     * keeps the loaded pages across collections. Lazily starts upstream on the first subscriber,
     * after init has injected investRepository.
     */
    var orderConfirmations: Flow<PagingData<UiDocument>> = shouldLoadTransactions
        .filter { it }
        .flatMapLatest {
            investRepository.getTransactions(
                savingId = savingId,
                status = InvestTransaction.Status.COMPLETED
            )
                .map { pagingData -> pagingData.map { it.toUiDocument() } }
                .cachedIn(viewModelScope)
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    init {
        // Injection has to come first. The sessionVariables read and getDocuments below use
        // lateinit fields that would throw if they were still unset.
        DaggerInvestComponent.factory()
            .create(
                appComponent = applicationComponent
            ).inject(this)

        if (typeDocument != null) {
            // A missing profile leaves the email as an empty string.
            _uiState.update {
                it.copy(
                    documentType = typeDocument,
                    email = sessionVariables.profile.current?.email ?: "",
                )
            }
            getDocuments(typeDocument)
        }
    }

    fun onUser(action: DocumentsUserAction) {
        when (action) {
            is DocumentsUserAction.DocumentClicked -> {
                // In the order-confirmations section, every tap is logged under the same label.
                // Elsewhere the label follows the document type, and types without a label log
                // nothing. Either way, the download follows.
                if (typeDocument == UiDocumentType.ORDER_CONFIRMATIONS) {
                    analytics.trackInvestDocumentTap(OriginFlow.CONTEXT_MENU, ComponentLabel.ORDER_CONFIRMATION)
                } else {
                    when (action.document.documentType) {
                        DocumentType.SUBSCRIPTION_FORM -> analytics.trackInvestDocumentTap(OriginFlow.CONTEXT_MENU, ComponentLabel.SUBSCRIPTION_FORM)
                        DocumentType.RISK_DISCLOSURE -> analytics.trackInvestDocumentTap(OriginFlow.CONTEXT_MENU, ComponentLabel.RISK_DISCLOSURE)
                        DocumentType.INVESTOR_INFORMATION -> analytics.trackInvestDocumentTap(OriginFlow.CONTEXT_MENU, ComponentLabel.KEY_INVESTOR_INFORMATION)
                        DocumentType.EX_ANTE_COST -> analytics.trackInvestDocumentTap(OriginFlow.CONTEXT_MENU, ComponentLabel.EX_ANTE_COST)
                        DocumentType.FUND_PROSPECTUS -> analytics.trackInvestDocumentTap(OriginFlow.CONTEXT_MENU, ComponentLabel.FUND_PROSPECTUS)
                        else -> { /* do nothing */ }
                    }
                }

                getPDFFile(action.document)
            }
            DocumentsUserAction.FinancialStatementsClicked -> {
                // This only navigates, with no analytics event, unlike the two document-section
                // actions below.
                run(viewModelScope) {
                    _events.send(DocumentsEvent.NavigateToFinancialDocuments)
                }
            }
            is DocumentsUserAction.FundDocumentsClicked -> {
                analytics.trackInvestDocumentsFundsDocuments()
                run(viewModelScope) {
                    _events.send(DocumentsEvent.NavigateToFundsDocuments)
                }
            }
            DocumentsUserAction.HideBottomSheet -> {
                _uiState.update { it.copy(showBottomSheet = false) }
            }
            DocumentsUserAction.OrderConfirmationsClicked -> {
                analytics.trackInvestDocumentsOrderConfirmations()
                run(viewModelScope) {
                    _events.send(DocumentsEvent.NavigateToOrderConfirmations)
                }
            }
            DocumentsUserAction.ShowBottomSheet -> {
                _uiState.update { it.copy(showBottomSheet = true) }
            }
            DocumentsUserAction.TermsAndConditionsClicked -> {
                // If no template has the terms type, the URL is empty and is still requested. A
                // null file, meaning the download failed, clears the spinner without navigating.
                // The file name shown is the localized terms title.
                run(viewModelScope,
                    action = {
                        _uiState.update { it.copy(isLoading = true) }

                        val urlTermsAndConditions: String =
                            getDocumentTemplatesUseCase().firstOrNull { it.type == DocumentType.INVESTED_SAVING_TERMS_AND_CONDITIONS }?.url.orEmpty()

                        val file = getTermsAndConditions(urlTermsAndConditions)

                        if (file == null) {
                            run {
                                _uiState.update { it.copy(isLoading = false) }
                            }
                        } else {
                            _uiState.update { it.copy(isLoading = false) }
                            _events.send(
                                DocumentsEvent.NavigateToViewDocument(
                                    file = file,
                                    fileName = appContext.getString(R.string.plans_documents_terms_and_conditions),
                                )
                            )
                        }
                    },
                    onError = {
                        _uiState.update { it.copy(isLoading = false) }
                    }
                )
            }
        }
    }

    /**
     * Fund documents and financial statements are fetched in full and replace uiState.documents.
     * Order confirmations only open the paging gate. The onError block turns off the spinner that
     * the first two branches switch on.
     */
    private fun getDocuments(type: UiDocumentType) {
        run(viewModelScope,
            action = {
                when (type) {
                    UiDocumentType.FUND_DOCUMENTS -> {
                        _uiState.update { it.copy(isLoading = true) }
                        val response = investRepository.getProductDocuments(productId.orEmpty())
                        val fundDocuments = mutableListOf<UiDocument>()

                        // A document is dropped when its type is null or getFileName yields no
                        // name for it. Kept entries take that name and the type.
                        response.forEach {
                            val documentName = it.type?.getFileName(context = appContext)

                            if (documentName != null) {
                                fundDocuments.add(
                                    element = it.toUiDocument().copy(
                                        fileName = documentName,
                                        documentType = it.type,
                                    )
                                )
                            }
                        }

                        _uiState.update { it.copy(documents = fundDocuments, isLoading = false) }
                    }
                    UiDocumentType.ORDER_CONFIRMATIONS -> {
                        shouldLoadTransactions.value = true
                    }
                    UiDocumentType.FINANCIAL_DOCUMENTS -> {
                        _uiState.update { it.copy(isLoading = true) }
                        // Each entry's name is its start date's quarter label followed by the
                        // localized title, joined by a space.
                        val financialStatements =
                            savingsRepository.getFinancialStatements(savingId = savingId)
                        val uiFinancialStatements = mutableListOf<UiDocument>()
                        financialStatements.forEach {
                            uiFinancialStatements += it.toUiDocument().copy(
                                fileName = "${it.startDate?.getQuarterLabel()} ${
                                    appContext.getString(
                                        R.string.plans_documents_financial_statements_title
                                    )
                                }",
                                financialDocumentStatus =
                                FinancialDocumentStatus.values()
                                    .firstOrNull { status -> status.name == it.status?.name.orEmpty() },
                                documentType = DocumentType.FINANCIAL_STATEMENT
                            )
                        }
                        _uiState.update {
                            it.copy(
                                documents = uiFinancialStatements,
                                isLoading = false,
                            )
                        }
                    }
                    // No list is fetched for this section: the screen shows its empty state.
                    UiDocumentType.CERTIFICATE_OF_LOSS -> Unit
                }
            },
            onError = {
                _uiState.update { it.copy(isLoading = false) }
            }
        )
    }

    private fun getPDFFile(document: UiDocument) {
        // A tap while a download is running is ignored rather than queued.
        if (getPdfFileJob?.isActive == true) return

        // The first update marks the tapped document, found by id, as loading. It also records its
        // transactionPaymentId as loadingDocumentId.
        getPdfFileJob = run(viewModelScope,
            action = {
                _uiState.update {
                    it.copy(
                        loadingDocumentId = document.transactionPaymentId,
                        documents = it.documents.map { fundDocument ->
                            if (fundDocument.id == document.id)
                                fundDocument.copy(isLoading = true) else fundDocument
                        }
                    )
                }
                val url: String? = when (typeDocument) {
                    // Order confirmations fetch a receipt URL by the transaction id.
                    UiDocumentType.ORDER_CONFIRMATIONS -> {
                        val urlDocument = savingsRepository.getTransactionReceiptUrl(
                            transactionId = document.transactionPaymentId
                        )
                        urlDocument
                    }
                    UiDocumentType.FINANCIAL_DOCUMENTS -> {
                        when (document.financialDocumentStatus) {
                            // An AVAILABLE statement must first be exported. The code asks for an
                            // export, waits a fixed EXPORT_FILE_CREATION_WAITING_TIME, and then
                            // reads the export back by the same document id to get its URL.
                            FinancialDocumentStatus.AVAILABLE -> {
                                _uiState.update { it.copy(showBottomSheet = true, isDownloading = true) }
                                val response = savingsRepository.createFinancialStatement(
                                    savingId = savingId,
                                    documentId = document.id,
                                )
                                delay(EXPORT_FILE_CREATION_WAITING_TIME)
                                // An empty id in the creation response ends the download and
                                // resets the screen without reading the export.
                                if (response.id.isEmpty()) {
                                    clearDownload(document.id)
                                    return@run
                                } else {
                                    val exportFile =
                                        savingsRepository.getFinancialStatementById(
                                            savingId = savingId,
                                            documentId = document.id,
                                        )
                                    // With an empty export URL every flag set for this download is
                                    // cleared, and the download stops here. A null exportFile gives a null URL,
                                    // which is then requested as an empty string.
                                    if (exportFile?.url?.isEmpty() == true) {
                                        clearDownload(document.id)
                                        return@run
                                    } else {
                                        exportFile?.url
                                    }
                                }
                            }
                            // A CREATED statement already has a URL, so it is used as is. Any
                            // other or unknown status gives an empty URL.
                            FinancialDocumentStatus.CREATED -> document.url
                            else -> ""
                        }
                    }
                    else -> {
                        // Fund documents and any other section use the URL the document already
                        // carries.
                        document.url
                    }
                }

                val response =
                    RalvivelBucket.getReceiptPdfFileCoroutine(url.orEmpty())
                val file = File(appContext.filesDir, "${document.fileName}.pdf")

                FileOutputStream(file).use { it.write(response.body()?.bytes()) }

                _uiState.update {
                    // Here the spinner is cleared on documents matching the tapped one by URL,
                    // while the start and clearDownload match by id.
                    it.copy(
                        documents = it.documents.map { fundDocument ->
                            if (fundDocument.url == document.url)
                                fundDocument.copy(isLoading = false) else fundDocument
                        }
                    )
                }
                _uiState.update { it.copy(loadingDocumentId = "", showBottomSheet = false, isDownloading = false) }
                _events.send(
                    DocumentsEvent.NavigateToViewDocument(
                        file = file,
                        fileName = document.fileName,
                    )
                )
            },
            onError = {
                clearDownload(document.id)
                activityErrorHandler(ExceptionData(it))
            }
        )
    }

    /** Ends the download of the document with this id: its spinner, the bottom sheet and the flags. */
    private fun clearDownload(documentId: String) {
        // Only the entry with this id stops loading. The shared flags are reset whichever document
        // was downloading.
        _uiState.update {
            it.copy(
                documents = it.documents.map { fundDocument ->
                    if (fundDocument.id == documentId)
                        fundDocument.copy(isLoading = false) else fundDocument
                },
                loadingDocumentId = "",
                showBottomSheet = false,
                isDownloading = false
            )
        }
    }

    /**
     * This runs on the IO dispatcher. Any exception during download or write is logged and becomes
     * null, and the caller treats null as "nothing to show".
     */
    private suspend fun getTermsAndConditions(urlTermsAndConditions: String): File? =
        withContext(Dispatchers.IO) {
            try {
                val location: String = urlTermsAndConditions
                val response: Response<ResponseBody> = RalvivelBucket.getReceiptPdfFileCoroutine(location)
                // The file has a fixed name taken from the localized title, so each download
                // replaces the previous one.
                val file = File(
                    appContext.filesDir,
                    appContext.getString(R.string.plans_documents_terms_and_conditions) + ".pdf"
                )
                FileOutputStream(file).use { it.write(response.body()?.bytes()) }
                file
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }

    companion object {
        /**
         * This is the pause in milliseconds, 2000 ms or two seconds, between requesting a
         * statement export and reading it back.
         */
        private const val EXPORT_FILE_CREATION_WAITING_TIME = 2000L
    }
}
