/*
 * Drives the export-transactions screen. User actions come in through onUser, which updates an
 * immutable state in a StateFlow and sends one-shot events (show or hide the bottom sheet, open
 * the document viewer) through a channel. Choosing a period or a format only changes the state.
 * Tapping export shows a feedback sheet and asks the profile repository to create a statement.
 * After a fixed wait it fetches the statement, downloads its file, writes the bytes into the app's
 * files directory and emits an event to open the file. Any failure goes to the activity error
 * handler and the sheet is closed.
 */
package com.ralvivel.consumer.transactions.presentation.export

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.transactions.di.DaggerTransactionsComponent
import com.ralvivel.consumer.transactions.presentation.TransactionsAnalytics
import com.ralvivel.consumer.transactions.presentation.export.models.ExportFormat
import com.ralvivel.consumer.transactions.presentation.export.models.ExportPeriod
import com.ralvivel.consumer.transactions.presentation.export.models.ExportTransactionsAction
import com.ralvivel.consumer.transactions.presentation.export.models.ExportTransactionsEvent
import com.ralvivel.consumer.transactions.presentation.export.models.ExportTransactionsState
import com.ralvivel.consumer.transactions.presentation.export.models.ExportTransactionsState.BottomSheetType
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.utils.calculateExtension
import com.ralvivel.customer.utils.toFormattedString
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.profile.api.ProfileRepository
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The activityErrorHandler is passed to the base class and is also called directly in the export's
 * onError lambda.
 */
class ExportTransactionsViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(
    activityErrorHandler
) {
    companion object {
        /**
         * This is a wait in milliseconds between requesting the statement and fetching it. There
         * is no polling, so if the statement has no file URL after the wait, the sheet simply
         * closes.
         */
        private const val EXPORT_FILE_CREATION_WAITING_TIME = 5000L
    }

    /**
     * This lateinit field is set only by the inject call in init. Reading it before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: TransactionsAnalytics

    @Inject
    lateinit var profileRepository: ProfileRepository

    private val _uiState = MutableStateFlow(ExportTransactionsState())
    val uiState: StateFlow<ExportTransactionsState> = _uiState.asStateFlow()

    /**
     * A default Channel is a rendezvous channel, so send suspends until a collector receives. That
     * is why every send runs inside a coroutine. With receiveAsFlow, each event reaches only one
     * collector.
     */
    private val _events = Channel<ExportTransactionsEvent>()
    val events: Flow<ExportTransactionsEvent> = _events.receiveAsFlow()

    /**
     * This is lazy, so the context is first read when an export builds its filename.
     */
    private val appContext by lazy { applicationComponent.applicationContext() }

    init {
        // This must run before any onUser call, because it fills the analytics and
        // profileRepository fields.
        DaggerTransactionsComponent.factory().create(applicationComponent).inject(this)
    }

    fun onUser(action: ExportTransactionsAction) {
        when (action) {
            is ExportTransactionsAction.SelectExportPeriod -> {
                // The hide event is launched separately because send suspends. The state change
                // below happens at once, without waiting for a collector.
                viewModelScope.launch { _events.send(ExportTransactionsEvent.HideBottomSheet) }
                _uiState.update { state ->
                    state.copy(
                        selectedPeriod = action.period,
                        visibleBottomSheetType = null
                    )
                }
            }

            is ExportTransactionsAction.SelectExportPeriodDatesTapped -> {
                val selectedPeriod = uiState.value.selectedPeriod
                // This maps the kind of period to its picker sheet. For a null or any other period
                // the result is null, which hides any visible sheet.
                val bottomSheetType = when (selectedPeriod) {
                    is ExportPeriod.Year -> BottomSheetType.YEAR_PICKER
                    is ExportPeriod.Month -> BottomSheetType.MONTH_PICKER
                    is ExportPeriod.Custom -> BottomSheetType.CUSTOM_PICKER
                    else -> null
                }
                _uiState.update { state ->
                    state.copy(visibleBottomSheetType = bottomSheetType)
                }
            }

            is ExportTransactionsAction.SelectExportFormat -> {
                _uiState.update { state ->
                    state.copy(selectedFormat = action.type)
                }
            }

            // Dismissal clears the sheet both through an event and through the state, so the UI
            // and the state stay in step.
            ExportTransactionsAction.OnDismissBottomSheetRequested -> {
                viewModelScope.launch { _events.send(ExportTransactionsEvent.HideBottomSheet) }
                _uiState.update { state ->
                    state.copy(visibleBottomSheetType = null)
                }
            }

            ExportTransactionsAction.ExportTransactionsTapped -> {
                // The action runs in viewModelScope, and the onError lambda receives its
                // exceptions. FEEDBACK is set before the show event, so the sheet knows its type.
                // If no period is selected, the action returns with the feedback sheet still set.
                // A missing format defaults to PDF, and analytics are tracked only for the names
                // PDF and EXCEL.
                run(
                    viewModelScope,
                    action = {
                        _uiState.update { state ->
                            state.copy(
                                visibleBottomSheetType = BottomSheetType.FEEDBACK
                            )
                        }
                        _events.send(ExportTransactionsEvent.ShowBottomSheet)

                        val selectedPeriod = _uiState.value.selectedPeriod ?: return@run
                        val starEndDate = selectedPeriod.getStarEndDate()
                        val startDate = starEndDate.first
                        val endDate = starEndDate.second

                        val format = _uiState.value.selectedFormat ?: ExportFormat.PDF

                        val accountStatementId =
                            profileRepository.createAccountStatement(startDate, endDate, format.name)

                        when (format.name) {
                            "PDF" -> analytics.trackerExportTransactionExportButtonClicked(
                                ComponentLabel.PDF
                            )

                            "EXCEL" -> analytics.trackerExportTransactionExportButtonClicked(
                                ComponentLabel.EXCEL
                            )
                        }

                        delay(EXPORT_FILE_CREATION_WAITING_TIME)

                        if (accountStatementId != null) {
                            // This is fetched only after the wait, using the id from
                            // createAccountStatement. A null id skips straight to closing the
                            // sheet.
                            val accountStatement =
                                profileRepository.getAccountStatement(accountStatementId)
                            // An empty URL means there is nothing to download, so only the sheet
                            // is closed.
                            if (accountStatement.fileUrl.length > 0) {
                                val response = RalvivelBucket.getReceiptPdfFileCoroutine(
                                    accountStatement.fileUrl
                                )

                                // The body bytes are read once. calculateExtension derives the
                                // extension from these bytes, not from the URL.
                                val fileBytes = response.body()?.bytes()
                                val resourceExtension = calculateExtension(fileBytes)

                                val originalTitle = appContext.getString(R.string
                                    .export_transaction_title)
                                // Spaces become underscores so the title can form part of a
                                // filename; for example, "A B" becomes "A_B".
                                val validTitle = originalTitle.replace(" ", "_")

                                // The name takes the form title_yyyy_MM_dd_yyyy_MM_dd, built from
                                // the start and end dates. The extension is appended with no
                                // separator added here.
                                val filename = buildString {
                                    append(validTitle)
                                    append("_")
                                    append(startDate.toFormattedString("yyyy_MM_dd"))
                                    append("_")
                                    append(endDate.toFormattedString("yyyy_MM_dd"))
                                    append(resourceExtension.extension)
                                }
                                // filesDir is the app's internal storage. Repeating the same title
                                // and dates with the same extension gives the same name, so
                                // FileOutputStream overwrites the earlier export.
                                val file = File(appContext.filesDir, filename)

                                // use closes the stream even if write throws, and the exception
                                // still reaches onError.
                                FileOutputStream(file).use { outputStream ->
                                    outputStream.write(fileBytes)
                                }

                                // This is sent only after the file is fully written, so the viewer
                                // opens complete content. It suspends until the UI collects it.
                                _events.send(
                                    ExportTransactionsEvent.OpenDocumentViewer(
                                        file,
                                        filename,
                                        resourceExtension
                                    )
                                )
                                // The feedback sheet is cleared only after the open event has been
                                // received.
                                _uiState.update { state ->
                                    state.copy(visibleBottomSheetType = null)
                                }
                            } else {
                                // The statement exists but has no file URL, so the sheet just
                                // closes.
                                _uiState.update { state -> state.copy(visibleBottomSheetType = null) }
                            }
                        } else {
                            // No statement id was returned, so the sheet closes without any
                            // download.
                            run {
                                _uiState.update { state -> state.copy(visibleBottomSheetType = null) }
                            }
                        }
                    },
                    onError = { exception ->
                        activityErrorHandler(ExceptionData(exception))
                        _uiState.update { state ->
                            state.copy(
                                visibleBottomSheetType = null
                            )
                        }
                    }
                )
            }
        }
    }
}
