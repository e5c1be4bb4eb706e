/*
 * Looks up a product document, saves its PDF to app storage and exposes it to the screen. Init
 * injects the repositories and starts the download, whose outcome lands in uiState as either a
 * file or the error-dialog flag. Share presses read that file and emit a one-off ShareFile event
 * through a channel.
 */
package com.ralvivel.consumer.invest.presentation.documents.document_viewer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.consumer.shared.invest.api.model.DocumentType
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.shared.savings.api.SavingsRepository

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DocumentViewerViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var investRepository: InvestRepository
    @Inject
    lateinit var savingsRepository: SavingsRepository

    private val _uiState = MutableStateFlow(DocumentViewerState())
    val uiState = _uiState.asStateFlow()

    private val appContext by lazy { applicationComponent.applicationContext() }
    /**
     * A missing id becomes an empty string and is still passed to the repository.
     */
    private val productId: String = savedStateHandle.get<String>("SAVING_PRODUCT_ID") ?: ""
    /**
     * When this is null, the lookup is skipped and the error dialog is shown.
     */
    private val documentType: DocumentType? = savedStateHandle["DOCUMENT_TYPE"]

    /**
     * This is a rendezvous channel: send suspends until the screen collects, and each event
     * reaches only one collector.
     */
    private val _events = Channel<DocumentViewerEvent>()
    val events = _events.receiveAsFlow()

    init {
        // Injection must come before the download, because the download reads the lateinit
        // repository.
        DaggerInvestComponent.factory().create(applicationComponent).inject(this)
        getPDFFile()
    }

    fun onUser(action: DocumentViewerAction) {
        when (action) {
            DocumentViewerAction.ShareIconPressed -> {
                run(viewModelScope) {
                    // Until the download finishes, the file is null and the press is ignored.
                    _uiState.value.file?.let {
                        _events.send(DocumentViewerEvent.ShareFile(it))
                    }
                }
            }
        }
    }

    private fun getPDFFile() {
        run(viewModelScope, {
            _uiState.update { it.copy(isLoading = true) }
            val document = documentType?.let { investRepository.getDocumentByType(productId, it) }
            if (document == null) {
                _uiState.update { it.copy(isLoading = false, showErrorDialog = true) }
                return@run
            }

            val response = RalvivelBucket.getReceiptPdfFileCoroutine(document.url)
            // The file is named after the document type, so a later download of the same type
            // overwrites it.
            val file = File(appContext.filesDir, "${document.type?.name}.pdf")
            FileOutputStream(file).use {
                it.write(response.body()?.bytes())
            }
            _uiState.update { it.copy(isLoading = false, file = file) }
        }, { _, _ ->
            _uiState.update { it.copy(isLoading = false, showErrorDialog = true) }
            // Handled here: the screen shows its own error dialog.
            true
        })
    }
}
