/*
 * Loads the years for which an investment certificate can be exported, and downloads the
 * certificate for a chosen year. On creation the view model injects its dependencies and asks the
 * settings repository for exportable documents. It then publishes a descending list of years
 * through a state flow that the screen observes. The screen calls onUser to open or close the
 * bottom sheet or to start a download. A download requests an export, waits a fixed time, fetches
 * the export URL, saves the PDF bytes to app storage and sends a one-off event to open a viewer.
 */
package com.ralvivel.consumer.settings.documents.invest_average

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.documents.invest_average.models.DocumentsAverageInvestAction
import com.ralvivel.consumer.settings.documents.invest_average.models.DocumentsAverageInvestAction.DownloadClicked
import com.ralvivel.consumer.settings.documents.invest_average.models.DocumentsAverageInvestAction.HideBottomSheet
import com.ralvivel.consumer.settings.documents.invest_average.models.DocumentsAverageInvestAction.ShowBottomSheet
import com.ralvivel.consumer.settings.documents.invest_average.models.DocumentsAverageInvestEvent
import com.ralvivel.consumer.settings.documents.models.DocumentsAverageState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.utils.calculateExtension
import com.ralvivel.shared.settings.api.SettingsRepository
import com.ralvivel.shared.settings.api.models.ExportableDocument
import com.ralvivel.shared.settings.api.models.ExportableDocumentsState
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * The constructor receives the application component and error handler, while the repository and
 * session fields are filled by field injection inside init.
 */
class DocumentsInvestViewModel @Inject constructor(val applicationComponent: ApplicationComponent, activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit, savedStateHandle: SavedStateHandle) : BaseViewModel(
    activityErrorHandler
) {

    /**
     * Lateinit, so any read before the injection call in init would throw.
     */
    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var settingsRepository: SettingsRepository

    /**
     * A default Channel has no buffer, so send suspends until the screen collects; receiveAsFlow
     * hands each event to a single collector.
     */
    private val _events = Channel<DocumentsAverageInvestEvent>()
    val events: Flow<DocumentsAverageInvestEvent> = _events.receiveAsFlow()
    private val _uiState = MutableStateFlow(DocumentsAverageState())
    val uiState: StateFlow<DocumentsAverageState> = _uiState.asStateFlow()

    /**
     * Lazy, so the context is first read when a downloaded file is saved or named.
     */
    private val appContext: Context by lazy { applicationComponent.applicationContext() }

    init {
        // Injection must come before getDocuments, which reads settingsRepository and
        // sessionVariables.
        DaggerSettingsComponent.factory().create(applicationComponent).inject(this)

        getDocuments()
    }

    /**
     * Runs the repository call in viewModelScope and routes failures to activityErrorHandler,
     * always clearing isLoading.
     */
    private fun getDocuments() {
        run(viewModelScope, action = {

            // Set is loading
            _uiState.update {
                it.copy(isLoading = true)
            }

            val documents = settingsRepository.getExportableDocuments(ExportableDocument.DocumentType.INVESTMENT_CERTIFICATE)
            val availableDocument = documents.firstOrNull()

            if (availableDocument?.canExport == true) {

                // Missing bounds fall back to 0, and the range runs newest first, so from 2019 to
                // 2022 gives [2022, 2021, 2020, 2019]; if from exceeds to, the range is empty.
                val firstYear = documents.firstOrNull()?.data?.from ?: 0
                val lastYear = documents.firstOrNull()?.data?.to ?: 0
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        email = sessionVariables.profile.current?.email ?: "",
                        range = (firstYear..lastYear).toList().reversed()
                    )
                }
            } else {
                // With no exportable document, or canExport not true, the screen gets no years and
                // the email is left unchanged.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        range = emptyList()
                    )
                }
            }
        }, onError = { ex ->
            activityErrorHandler(ExceptionData(ex))
            _uiState.update {
                it.copy(isLoading = false, range = emptyList())
            }
        })
    }

    /**
     * Sheet visibility actions update state synchronously, while a download runs as a coroutine.
     */
    fun onUser(action: DocumentsAverageInvestAction) {
        when(action) {

            HideBottomSheet -> _uiState.update {
                it.copy(showBottomSheet = false)
            }

            ShowBottomSheet -> _uiState.update {
                it.copy(showBottomSheet = true)
            }

            is DownloadClicked -> {

                run(viewModelScope, action = {

                    _uiState.update {
                        // The sheet is forced open so the loading indicator stays visible for the
                        // whole export.
                        it.copy(isLoadingDocument = true, showBottomSheet = true)
                    }

                    val export: ExportableDocumentsState = settingsRepository.createAverageAnnualInvestExport(action.year)

                    // Wait for the export file to be created before fetching it.
                    delay(EXPORT_FILE_CREATION_WAITING_TIME)

                    if (export.id.isEmpty()) {
                        // An empty export id ends the flow and closes the sheet without fetching.
                        _uiState.update {
                            it.copy(isLoadingDocument = false, showBottomSheet = false)
                        }
                        return@run
                    }

                    val averageAnnualInvestExport: ExportableDocumentsState = settingsRepository.getAverageAnnualInvestExport(export.id)

                    if (averageAnnualInvestExport.url.isEmpty()) {
                        // An empty URL stops the spinner but leaves the sheet open.
                        _uiState.update {
                            it.copy(isLoadingDocument = false)
                        }
                        return@run
                    }

                    val response = RalvivelBucket.getReceiptPdfFileCoroutine(averageAnnualInvestExport.url)
                    val fileBytes = response.body()?.bytes()
                    val file = saveDocumentToFile(fileBytes)
                    val fileName = generateFileName(fileBytes)
                    _events.send(DocumentsAverageInvestEvent.OpenDocumentViewer(file, fileName))
                }, onError = { ex ->
                    activityErrorHandler(ExceptionData(ex))
                    _uiState.update {
                        it.copy(isLoadingDocument = false, showBottomSheet = false)
                    }
                })
            }
        }
    }

    /**
     * The file name depends only on the detected extension, so each download replaces the previous
     * file that has the same name in filesDir.
     */
    @Throws(IOException::class)
    private fun saveDocumentToFile(fileBytes: ByteArray?): File {
        val fileName = generateFileName(fileBytes)
        val file = File(appContext.filesDir, fileName)

        file.outputStream().use { fileOutputStream ->
            fileOutputStream.write(fileBytes)
        }

        return file
    }

    /**
     * Joins the localized document title with the extension detected from the bytes, so the file
     * on disk and the event share one name.
     */
    private fun generateFileName(fileBytes: ByteArray?): String {
        val fileType = calculateExtension(fileBytes)
        return "${appContext.getString(R.string.settings_document_invest_balance)}${fileType.extension}"
    }

    companion object {
        /**
         * A fixed pause between creating the export and fetching it, with no polling or retry.
         */
        private const val EXPORT_FILE_CREATION_WAITING_TIME: Long = 5000 // Milliseconds
    }

}
