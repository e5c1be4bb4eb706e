/*
 * Loads the years for which an average annual balance document can be exported and handles
 * downloading one of them. Construction injects the dependencies through the settings component
 * and then loads the year range into a StateFlow-backed screen state. A download requests an
 * export, waits a fixed time, fetches the export's URL and downloads the bytes. It writes them to
 * the app's files directory and emits a one-off event to open the document viewer. The injection
 * must finish before any repository or session access, because those fields are lateinit.
 */
package com.ralvivel.consumer.settings.documents.average_balance

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.documents.average_balance.models.DocumentsAverageAction
import com.ralvivel.consumer.settings.documents.average_balance.models.DocumentsAverageEvent
import com.ralvivel.consumer.settings.documents.models.DocumentsAverageState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.utils.calculateExtension
import com.ralvivel.shared.settings.api.SettingsRepository
import com.ralvivel.shared.settings.api.models.ExportableDocument
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import com.ralvivel.consumer.resources.R

class DocumentsAverageViewModel @Inject constructor(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {
    /**
     * Assigned by the settings component's inject call in init, not by the constructor, so reading
     * it before that call throws.
     */
    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var settingsRepository: SettingsRepository

    private val _uiState = MutableStateFlow(DocumentsAverageState())
    val uiState: StateFlow<DocumentsAverageState> = _uiState.asStateFlow()

    /**
     * A default Channel is rendezvous, so send suspends until a collector receives the event, and
     * each event is delivered to one collector only.
     */
    private val _events = Channel<DocumentsAverageEvent>()
    val events: Flow<DocumentsAverageEvent> = _events.receiveAsFlow()

    /**
     * Resolved lazily, on first use when a file is named or saved.
     */
    private val appContext: Context by lazy { applicationComponent.applicationContext() }

    init {
        // Must precede getDocuments, which reads sessionVariables and settingsRepository.
        DaggerSettingsComponent.factory().create(applicationComponent).inject(this)

        getDocuments()
    }

    private fun getDocuments() {
        run(viewModelScope, {
            _uiState.update { it.copy(isLoading = true) }
            val documentList = settingsRepository.getExportableDocuments(
                ExportableDocument.DocumentType.AVERAGE_ANNUAL_BALANCE,
            )
            // Only the first returned document is considered; a missing or non-exportable one
            // leaves no years to choose.
            val document = documentList.firstOrNull()
            if (document == null || !document.canExport) {
                _uiState.update { it.copy(isLoading = false, range = listOf()) }
            } else {
                // Years are listed newest first, e.g. from 2020 to 2023 gives [2023, 2022, 2021,
                // 2020]; a from greater than to yields an empty list.
                val from = documentList.firstOrNull()?.data?.from ?: 0
                val to = documentList.firstOrNull()?.data?.to ?: 0
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        email = sessionVariables.profile.current?.email ?: "",
                        range = (from..to).toList().reversed(),
                    )
                }
            }
        }, { exception ->
            activityErrorHandler(BaseViewModel.ExceptionData(exception))
            // On failure the range is cleared as well, so no years are offered.
            _uiState.update { it.copy(isLoading = false, range = listOf()) }
        })
    }

    fun onUser(action: DocumentsAverageAction) {
        when (action) {
            is DocumentsAverageAction.DownloadClicked -> {
                // The sheet is shown with a loader for the whole download; on success the loading
                // flags are left unchanged and the viewer event carries the saved file and its
                // name.
                run(
                    scope = viewModelScope,
                    action = {
                        _uiState.update { it.copy(isLoadingDocument = true, showBottomSheet = true) }
                        val averageAnnualBalanceExportState = settingsRepository.createAverageAnnualBalanceExport(action.year)
                        delay(EXPORT_FILE_CREATION_WAITING_TIME)
                        if (averageAnnualBalanceExportState.id.isEmpty()) {
                            // An empty id means no export was created, so the loader and sheet are
                            // both dismissed.
                            _uiState.update { it.copy(isLoadingDocument = false, showBottomSheet = false) }
                            return@run
                        }
                        val averageAnnualBalanceExport = settingsRepository.getAverageAnnualBalanceExport(averageAnnualBalanceExportState.id)
                        if (averageAnnualBalanceExport.url.isEmpty()) {
                            // An empty URL stops the loader but leaves the sheet open.
                            _uiState.update { it.copy(isLoadingDocument = false) }
                            return@run
                        }
                        val response = RalvivelBucket.getReceiptPdfFileCoroutine(averageAnnualBalanceExport.url)
                        val fileBytes = response.body()?.bytes()
                        val file = saveDocumentToFile(fileBytes)
                        val fileName = generateFileName(fileBytes)
                        _events.send(DocumentsAverageEvent.OpenDocumentViewer(file, fileName))
                    },
                    onError = { exception ->
                        activityErrorHandler(BaseViewModel.ExceptionData(exception))
                        _uiState.update {
                            // Any exception in the steps above, including an IOException from
                            // writing the file, resets both flags after reporting the error.
                            it.copy(
                                isLoadingDocument = false,
                                showBottomSheet = false,
                            )
                        }
                    },
                )
            }

            DocumentsAverageAction.ShowBottomSheet -> {
                _uiState.update { it.copy(showBottomSheet = true) }
            }

            DocumentsAverageAction.HideBottomSheet -> {
                _uiState.update { it.copy(showBottomSheet = false) }
            }
        }
    }

    /**
     * The name is the same for every year, and FileOutputStream truncates an existing file, so
     * each download replaces the previous one in filesDir.
     */
    @Throws(IOException::class)
    private fun saveDocumentToFile(fileBytes: ByteArray?): File {
        val fileName = generateFileName(fileBytes)
        val file = File(appContext.filesDir, fileName)
        FileOutputStream(file).use { fileOutputStream ->
            fileOutputStream.write(fileBytes)
        }
        return file
    }

    /**
     * The extension comes from calculateExtension applied to the downloaded bytes.
     */
    private fun generateFileName(fileBytes: ByteArray?): String =
        "${appContext.getString(R.string.settings_document_average_annual_balance)}${calculateExtension(fileBytes).extension}"

    companion object {
        /**
         * Delay in milliseconds between requesting the export and fetching it.
         */
        private const val EXPORT_FILE_CREATION_WAITING_TIME = 5000L
    }
}
