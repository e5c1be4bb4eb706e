/*
 * Drives the screen where the user downloads a self-declaration template for one reimbursement
 * document and then attaches a signed file to it. On construction it reads the route arguments and
 * the repository's current reimbursement, finds the target document and remembers which of the two
 * self-declaration document subtypes it is. The UI sends every user intent through onAction, reads
 * the screen state from a StateFlow and collects one-shot navigation and download events from a
 * channel. The Init action should be sent first so that a pending camera result and the saved
 * document status show up. Gallery picks are merged into one PDF and camera or file picks are used
 * as they are; each goes through the same validation before its URI is written onto the document.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.selfdeclaration

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.domain.MergeFileUrisIntoPdfUseCase
import com.ralvivel.consumer.flexben.domain.ValidateFlexbenDocumentUseCase
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics
import com.ralvivel.consumer.flexben.presentation.models.UploadDocumentStatus
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.resources.R as CR
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementType
import com.ralvivel.shared.flexben.api.models.Reimbursement
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Dependencies are field-injected in init through a Flexben component built from
 * applicationComponent, while the error handler goes to BaseViewModel and is also called directly
 * for download, validation and merge failures.
 */
internal class SelfDeclarationViewModel @Inject constructor(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * Lazy, so the application context is only fetched from the component when validation, merging
     * or a download first needs it.
     */
    private val appContext: Context by lazy { applicationComponent.applicationContext() }

    @Inject
    lateinit var repository: FlexbenRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var validateFlexbenDocumentUseCase: ValidateFlexbenDocumentUseCase

    @Inject
    lateinit var analytics: FlexbenAnalytics

    @Inject
    lateinit var mergeFileUrisIntoPdfUseCase: MergeFileUrisIntoPdfUseCase

    private val _state: MutableStateFlow<SelfDeclarationState> = MutableStateFlow(SelfDeclarationState())
    val state: StateFlow<SelfDeclarationState> = _state.asStateFlow()

    /**
     * A default Channel is a rendezvous channel, so send suspends until the UI collects, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<SelfDeclarationEvent>()
    val events: Flow<SelfDeclarationEvent> = _events.receiveAsFlow()

    private var documentId: String? = null
    private var type: FlexbenReimbursementType.Type?

    private var reimbursement: Reimbursement?
    private var currentDocument: Reimbursement.Document? = null
    /**
     * Picks which document subtype the URI helpers cast to: SelfDeclarationAvailable when true,
     * SelfDeclarationOnly when false.
     */
    private var isAdditionalSelfDeclaration = false

    init {
        // Injection has to come before reading repository below, because the lateinit fields would
        // throw if accessed uninitialised.
        DaggerFlexbenComponent.factory()
            .create(applicationComponent)
            .inject(this)

        documentId = savedStateHandle.toRoute<FlexbenDestination.SelfDeclaration>().documentId
        type = savedStateHandle.toRoute<FlexbenDestination.SelfDeclaration>().type
        reimbursement = repository.reimbursement
        // If there is no reimbursement or no matching document, currentDocument is null, the flag
        // stays false, and every helper's safe cast turns into a no-op.
        currentDocument = reimbursement?.findDocumentById(documentId.orEmpty()).also {
            isAdditionalSelfDeclaration = it is Reimbursement.Document.SelfDeclarationAvailable
        }
    }

    /**
     * For the Available subtype the ID card front and back URIs are cleared along with the
     * declaration, so a delete resets every file of that document.
     */
    private fun clearSelfDeclarationDocuments() {
        if (isAdditionalSelfDeclaration) {
            (currentDocument as? Reimbursement.Document.SelfDeclarationAvailable)?.let {
                it.selfDeclarationUri = null
                it.frontIdCardUri = null
                it.backIdCardUri = null
            }
        } else {
            (currentDocument as? Reimbursement.Document.SelfDeclarationOnly)?.let {
                it.uri = null
            }
        }
    }

    /**
     * Writes go only to the subtype chosen by the flag, so a document of the other subtype is left
     * untouched.
     */
    private fun setSelfDeclarationUri(uri: String?) {
        if (isAdditionalSelfDeclaration) {
            (currentDocument as? Reimbursement.Document.SelfDeclarationAvailable)?.selfDeclarationUri =
                uri
        } else {
            (currentDocument as? Reimbursement.Document.SelfDeclarationOnly)?.uri = uri
        }
    }

    private fun getSelfDeclarationUri(): String? {
        return if (isAdditionalSelfDeclaration) {
            (currentDocument as? Reimbursement.Document.SelfDeclarationAvailable)?.selfDeclarationUri
        } else {
            (currentDocument as? Reimbursement.Document.SelfDeclarationOnly)?.uri
        }
    }

    /**
     * Shows IN_PROGRESS, waits 500 ms, validates the URI, and stores the URI on the document only
     * when the result is OK. On failure the URI is set to null, so an earlier valid file is
     * dropped as well.
     */
    private fun validateDocument(uri: Uri) {
        run(
            scope = viewModelScope,
            action = {
                _state.update { state -> state.copy(uploadStatus = UploadDocumentStatus.IN_PROGRESS) }
                delay(timeMillis = 500)

                val result = validateFlexbenDocumentUseCase(uri, appContext)

                val isValid =
                    when (result) {
                        // Only this branch keeps the URI, and it is the only one that reports
                        // success to analytics.
                        ValidateFlexbenDocumentUseCase.Result.OK -> {
                            analytics.trackFlexbenReimbursementAddDocumentSuccess()
                            uri
                        }

                        // The URI is cleared here as for the other failures, but the status
                        // mapping below keeps this case apart so the UI can show a file-size
                        // error.
                        ValidateFlexbenDocumentUseCase.Result.EXCEED_MAX_FILE_SIZE -> {
                            analytics.trackFlexbenReimbursementAddDocumentFailure()
                            null
                        }

                        ValidateFlexbenDocumentUseCase.Result.NOT_SUPPORTED_FILE_TYPE,
                        ValidateFlexbenDocumentUseCase.Result.ERROR,
                        -> {
                            analytics.trackFlexbenReimbursementAddDocumentFailure()
                            null
                        }
                    }

                setSelfDeclarationUri(isValid?.toString())

                val uploadStatus =
                    when (result) {
                        // Maps the same result to the screen status: OK gives DONE, a size
                        // overflow gets its own status, and everything else becomes ERROR.
                        ValidateFlexbenDocumentUseCase.Result.OK -> UploadDocumentStatus.DONE
                        ValidateFlexbenDocumentUseCase.Result.EXCEED_MAX_FILE_SIZE ->
                            UploadDocumentStatus.EXCEED_MAX_FILE_SIZE

                        ValidateFlexbenDocumentUseCase.Result.NOT_SUPPORTED_FILE_TYPE,
                        ValidateFlexbenDocumentUseCase.Result.ERROR,
                        -> UploadDocumentStatus.ERROR
                    }

                _state.update { state ->
                    state.copy(
                        isLoading = false,
                        uploadStatus = uploadStatus,
                    )
                }
            },
            onError = { e ->
                setSelfDeclarationUri(null)

                analytics.trackFlexbenReimbursementAddDocumentFailure()
                _state.update { state ->
                    state.copy(
                        isLoading = false,
                        uploadStatus = UploadDocumentStatus.ERROR,
                    )
                }
                activityErrorHandler(ExceptionData(e))
            },
        )
    }

    /**
     * Handles every SelfDeclarationAction. Some branches change the document object directly, and
     * others launch coroutines through run.
     */
    fun onAction(action: SelfDeclarationAction) {
        when (action) {
            SelfDeclarationAction.Init -> {
                // A photo from the camera screen, taken from the repository, replaces any file set
                // earlier.
                repository.getCameraResultUri()?.let { uri -> setSelfDeclarationUri(uri) }

                val uploadStatus =
                    if (getSelfDeclarationUri() != null) {
                        UploadDocumentStatus.DONE
                    } else {
                        null
                    }
                // Submitted beats DONE. For example, a submitted document that has a URI shows
                // SUBMITTED, and one with no URI that is not submitted gives null, which keeps the
                // current state's status.
                val submittedUploadStatus =
                    if (currentDocument?.isSubmitted() == true) {
                        UploadDocumentStatus.SUBMITTED
                    } else {
                        uploadStatus
                    }

                // Null when the document is missing or has the other subtype, which becomes false
                // below.
                val hasTemplateBeenDownloaded =
                    if (isAdditionalSelfDeclaration) {
                        (currentDocument as? Reimbursement.Document.SelfDeclarationAvailable)?.hasTemplateBeenDownloaded
                    } else {
                        (currentDocument as? Reimbursement.Document.SelfDeclarationOnly)?.hasTemplateBeenDownloaded
                    }

                _state.update { state ->
                    state.copy(
                        uploadStatus = submittedUploadStatus ?: state.uploadStatus,
                        downloadDone = hasTemplateBeenDownloaded ?: false,
                    )
                }
            }
            // Gets the document detail for this reimbursement and document, takes the first
            // template's URL, saves it as a PDF and sends the file in an event. The downloading
            // flag is cleared on both success and error.
            SelfDeclarationAction.OnDownloadClick -> {
                run(
                    scope = viewModelScope,
                    action = {
                        _state.update { state -> state.copy(isDownloading = true) }

                        val reimbursement = repository.reimbursement
                        val documentDetail =
                            repository.getReimbursementDocumentDetail(
                                reimbursementId = reimbursement?.id.orEmpty(),
                                documentId = documentId.orEmpty(),
                            )
                        val downloadUrl = documentDetail.templates.firstOrNull()
                        val pdfFile =
                            getPDFFile(
                                downloadUrl?.url ?: "",
                                appContext.getString(CR.string.plans_documents_title),
                            )

                        _events.send(SelfDeclarationEvent.OnDownloadSuccess(pdfFile))

                        _state.update { state -> state.copy(isDownloading = false) }
                    },
                    onError = { e ->
                        _state.update { state -> state.copy(isDownloading = false) }
                        activityErrorHandler(ExceptionData(e))
                    },
                )
            }
            // Stores the downloaded flag on the document so that a later Init brings back
            // downloadDone instead of starting over as false.
            SelfDeclarationAction.DownloadDone -> {
                if (isAdditionalSelfDeclaration) {
                    (currentDocument as? Reimbursement.Document.SelfDeclarationAvailable)?.hasTemplateBeenDownloaded =
                        true
                } else {
                    (currentDocument as? Reimbursement.Document.SelfDeclarationOnly)?.hasTemplateBeenDownloaded =
                        true
                }
                _state.update { state -> state.copy(downloadDone = true) }
            }
            is SelfDeclarationAction.GalleryFileSelected -> {
                // The merge is called directly and not inside a coroutine, so it runs on the
                // thread that calls onAction. The output goes to the external cache, or to the
                // internal cache when externalCacheDir is null, and the current-millis suffix
                // keeps file names apart.
                when (
                    val result =
                        mergeFileUrisIntoPdfUseCase(
                            uris = action.files,
                            context = appContext,
                            fileName = "flexben_document_${System.currentTimeMillis()}.pdf",
                            outputDir = appContext.externalCacheDir ?: appContext.cacheDir,
                        )
                ) {
                    is MergeFileUrisIntoPdfUseCase.Result.Success ->
                        validateDocument(result.uri)
                    // Both merge failures end up as a plain Exception with no message sent to the
                    // error handler, and the upload status does not change.
                    MergeFileUrisIntoPdfUseCase.Result.Error,
                    MergeFileUrisIntoPdfUseCase.Result.UnsupportedTypes,
                    ->
                        activityErrorHandler(ExceptionData(Exception()))
                }
            }
            is SelfDeclarationAction.FileSelected -> {
                validateDocument(action.file)
            }
            SelfDeclarationAction.ShowUploadDocumentBottomSheet ->
                _state.update { state -> state.copy(showUploadDocumentBottomSheet = true) }
            SelfDeclarationAction.HideUploadDocumentBottomSheet ->
                _state.update { state -> state.copy(showUploadDocumentBottomSheet = false) }
            // The bottom sheet is hidden only after the navigation event has been received,
            // because send suspends until then.
            SelfDeclarationAction.OnCameraClick ->
                run(scope = viewModelScope, action = {
                    _events.send(SelfDeclarationEvent.NavigateToCamera)
                    _state.update { state -> state.copy(showUploadDocumentBottomSheet = false) }
                })
            // Resets the status to TO_BE_UPLOADED and clears the stored URIs, so the next Init
            // reports no file.
            SelfDeclarationAction.DeleteDocument ->
                run(scope = viewModelScope, action = {
                    _state.update { state -> state.copy(uploadStatus = UploadDocumentStatus.TO_BE_UPLOADED) }
                    clearSelfDeclarationDocuments()
                })
            // Passes this document's id and the route type on to the ID upload screen.
            SelfDeclarationAction.OnNextClick ->
                run(scope = viewModelScope, action = {
                    _events.send(SelfDeclarationEvent.NavigateToUploadId(documentId.orEmpty(), this@SelfDeclarationViewModel.type))
                })
        }
    }

    /**
     * Downloads the template bytes on the IO dispatcher and writes them to filesDir under the
     * given name with .pdf added. FileOutputStream overwrites an existing file, so each download
     * replaces the last one with the same title.
     */
    private suspend fun getPDFFile(
        url: String,
        name: String,
    ): File =
        withContext(Dispatchers.IO) {
            RalvivelBucket.getReceiptPdfFileCoroutine(
                url = url,
            ).let { pdfResponse ->
                val pdfFile = File(applicationComponent.applicationContext().filesDir, "$name.pdf")
                // use closes the stream even when the write throws, and the exception then goes to
                // the caller's onError.
                FileOutputStream(pdfFile).use { fos ->
                    fos.write(pdfResponse.body()?.bytes())
                }
                pdfFile
            }
        }
}
