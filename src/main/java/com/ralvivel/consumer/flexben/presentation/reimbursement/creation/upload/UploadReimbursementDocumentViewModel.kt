/*
 * This view model drives one document step of a reimbursement upload screen. At creation it reads
 * the document id and type from the navigation route and looks up the matching document in the
 * repository's reimbursement. It then changes that document's uri fields in place. Actions come in
 * through onAction: gallery picks are merged into a PDF and then validated, direct file picks are
 * validated as they are, and the outcome is written to the document and shown as an upload status
 * in the state flow. One-shot navigation is sent through a channel exposed as a flow.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.upload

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
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.api.models.FlexbenDocument
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementType
import com.ralvivel.shared.flexben.api.models.Reimbursement
import com.ralvivel.shared.flexben.api.models.Reimbursement.Document.SelfDeclarationAvailable
import com.ralvivel.shared.flexben.ui.extensions.mapToDocumentName
import com.ralvivel.shared.flexben.ui.extensions.toSubtitle
import com.ralvivel.shared.flexben.ui.extensions.toTitle
import com.ralvivel.shared.flexben.ui.extensions.toFaqArticle
import com.ralvivel.shared.flexben.ui.extensions.toSpecificDocumentSubtitle
import com.ralvivel.shared.flexben.ui.extensions.toSpecificDocumentTitle
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

/**
 * Dependencies arrive by field injection from a component built on applicationComponent, and
 * savedStateHandle must hold a ReimbursementUpload route, because init decodes it.
 */
internal class UploadReimbursementDocumentViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    val savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Lazy, so the context is first fetched by whichever of Init, validation or the PDF merge uses
     * it first.
     */
    private val appContext by lazy { applicationComponent.applicationContext() }

    @Inject
    lateinit var repository: FlexbenRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var mergeFileUrisIntoPdfUseCase: MergeFileUrisIntoPdfUseCase

    @Inject
    lateinit var validateFlexbenDocumentUseCase: ValidateFlexbenDocumentUseCase

    @Inject
    lateinit var analytics: FlexbenAnalytics

    /**
     * Only this view model writes the state; the UI reads the read-only view built on the next
     * line.
     */
    private val _state = MutableStateFlow(UploadReimbursementDocumentState())
    val state = _state.asStateFlow()

    /**
     * Channel() with no arguments is a rendezvous channel, so each send suspends until a collector
     * takes the event, and receiveAsFlow hands each event to exactly one collector.
     */
    private val _events = Channel<UploadReimbursementDocumentEvent>()
    val events = _events.receiveAsFlow()

    /**
     * These four fields are set once in init; when no document matches the id, currentDocument
     * stays null, Init then changes nothing and every uri write through it does nothing.
     */
    private var reimbursement: Reimbursement? = null
    private var documentId: String? = null
    private var type: FlexbenReimbursementType.Type? = null
    private var currentDocument: Reimbursement.Document? = null

    init {
        // Injection must finish first, because the lines below read repository.
        DaggerFlexbenComponent.factory()
            .create(applicationComponent)
            .inject(this)
        documentId = savedStateHandle.toRoute<FlexbenDestination.ReimbursementUpload>().documentId
        type = savedStateHandle.toRoute<FlexbenDestination.ReimbursementUpload>().type
        reimbursement = repository.reimbursement
        currentDocument = reimbursement?.findDocumentById(documentId.orEmpty())
    }

    /**
     * Asks the repository for the document after the current id. If there is one, it emits
     * NextDocument with the same type; otherwise it records the summary analytics event at once
     * and emits NavigateToReview.
     */
    private fun navigateAfterSubmission() {
        val nextDocument = repository.getNextReimbursementDocument(documentId.orEmpty())
        val event = if (nextDocument != null) {
            UploadReimbursementDocumentEvent.NextDocument(
                documentId = nextDocument.id,
                type = type
            )
        } else {
            analytics.trackFlexbenReimbursementSummary()
            UploadReimbursementDocumentEvent.NavigateToReview
        }
        run(
            scope = viewModelScope,
            action = {
                _events.send(event)
            }
        )
    }

    /**
     * Sets IN_PROGRESS, waits 500 ms, then validates the uri and maps the single result twice:
     * once to the uri and analytics event, once to the upload status. For example,
     * EXCEED_MAX_FILE_SIZE gives a null uri, a failure event and the EXCEED_MAX_FILE_SIZE status,
     * while NOT_SUPPORTED_FILE_TYPE and ERROR both end in ERROR.
     */
    private fun validateDocument(uri: Uri) {
        run(
            scope = viewModelScope,
            action = {
                _state.update { it.copy(uploadStatus = UploadDocumentStatus.IN_PROGRESS) }
                delay(500)

                val validationResult = validateFlexbenDocumentUseCase(uri, appContext)

                val validatedUri = when (validationResult) {
                    ValidateFlexbenDocumentUseCase.Result.OK -> {
                        analytics.trackFlexbenReimbursementAddDocumentSuccess()
                        uri
                    }

                    ValidateFlexbenDocumentUseCase.Result.NOT_SUPPORTED_FILE_TYPE,
                    ValidateFlexbenDocumentUseCase.Result.ERROR -> {
                        analytics.trackFlexbenReimbursementAddDocumentFailure()
                        null
                    }

                    ValidateFlexbenDocumentUseCase.Result.EXCEED_MAX_FILE_SIZE -> {
                        analytics.trackFlexbenReimbursementAddDocumentFailure()
                        null
                    }
                }

                currentDocument?.uri = validatedUri?.toString()
                repository.deleteDocumentUri()

                val status = when (validationResult) {
                    ValidateFlexbenDocumentUseCase.Result.OK -> UploadDocumentStatus.DONE
                    ValidateFlexbenDocumentUseCase.Result.NOT_SUPPORTED_FILE_TYPE -> UploadDocumentStatus.ERROR
                    ValidateFlexbenDocumentUseCase.Result.EXCEED_MAX_FILE_SIZE -> UploadDocumentStatus.EXCEED_MAX_FILE_SIZE
                    ValidateFlexbenDocumentUseCase.Result.ERROR -> UploadDocumentStatus.ERROR
                }

                _state.update { it.copy(uploadStatus = status) }
            },
            onError = {
                currentDocument?.uri = null
                repository.deleteDocumentUri()
                analytics.trackFlexbenReimbursementAddDocumentFailure()
                _state.update {
                    // Any exception during validation also ends with the uri cleared and the
                    // status set to ERROR. The error is then passed to the activity handler.
                    it.copy(
                        isLoading = false,
                        uploadStatus = UploadDocumentStatus.ERROR,
                    )
                }
                activityErrorHandler.invoke(ExceptionData(it))
            }
        )
    }

    /**
     * Each safe cast yields null for documents that are not SelfDeclarationAvailable, so for them
     * this does nothing.
     */
    private fun clearSelfDeclarationDocuments() {
        (currentDocument as? SelfDeclarationAvailable)?.selfDeclarationUri = null
        (currentDocument as? SelfDeclarationAvailable)?.frontIdCardUri = null
        (currentDocument as? SelfDeclarationAvailable)?.backIdCardUri = null
    }

    /**
     * Returns the screen to TO_BE_UPLOADED and clears the main uri, the three self-declaration
     * uris and the repository's stored uri. Both the direct delete path and the confirmed-dialog
     * path use it.
     */
    private fun clearDocuments() {
        analytics.trackFlexbenReimbursementDeleteDocument()
        _state.update { it.copy(uploadStatus = UploadDocumentStatus.TO_BE_UPLOADED) }
        currentDocument?.uri = null
        clearSelfDeclarationDocuments()
        repository.deleteDocumentUri()
    }

    fun onAction(action: UploadReimbursementDocumentAction) {
        when (action) {
            // A uri that the repository holds from a camera capture becomes the document's uri and
            // is then deleted from the repository, so returning to this screen does not apply it
            // twice.
            UploadReimbursementDocumentAction.Init -> {
                run(
                    scope = viewModelScope,
                    action = {
                        currentDocument?.let { doc ->
                            val cameraUri = repository.getCameraResultUri()
                            if (cameraUri != null) {
                                doc.uri = cameraUri
                                repository.deleteDocumentUri()
                            }

                            // The status is DONE when a uri exists, SUBMITTED overrides that for
                            // submitted documents, and null keeps whatever status the state
                            // already had.
                            var uploadStatus: UploadDocumentStatus? = if (currentDocument?.uri != null) {
                                UploadDocumentStatus.DONE
                            } else {
                                null
                            }

                            if (currentDocument?.isSubmitted() == true) {
                                uploadStatus = UploadDocumentStatus.SUBMITTED
                            }

                            // This second lookup by id, separate from currentDocument, supplies
                            // the document type that chooses the texts below.
                            val document = repository.getCurrentReimbursementDocument(doc.id)

                            // When the document type gives an empty title, the type-specific title
                            // from the route type is used; the title is lowercased when it is
                            // stored.
                            var title = document?.type.toTitle(appContext)
                            if (title.isEmpty()) {
                                title = type.toSpecificDocumentTitle(appContext)
                            }

                            var subtitle = document?.type.toSubtitle(appContext)
                            if (subtitle.isEmpty()) {
                                subtitle = type.toSpecificDocumentSubtitle(appContext)
                            }

                            // The informative banner is shown only for proof-of-payment documents,
                            // and the self-declaration entry point only for
                            // SelfDeclarationAvailable documents.
                            val isProofOfPayment =
                            document?.type == FlexbenDocument.Type.PROOF_OF_PAYMENT
                            val isSelfDeclaration = document is Reimbursement.Document.SelfDeclarationAvailable

                            val documentName =
                                document?.type?.mapToDocumentName(appContext).orEmpty()

                            _state.update {
                                it.copy(
                                    uploadStatus = uploadStatus ?: it.uploadStatus,
                                    showInformativeBanner = isProofOfPayment,
                                    showSelfDeclarationEntryPoint = isSelfDeclaration,
                                    title = title.lowercase(),
                                    subtitle = subtitle,
                                    documentName = documentName,
                                )
                            }
                        }
                    },
                )
            }

            UploadReimbursementDocumentAction.OnNextClick -> {
                // The Elvis default of true only matters for other document types, and those fail
                // the check on the next line and navigate. A SelfDeclarationAvailable document
                // shows the alert whenever isSelfDeclarationPartiallyUpdated returns true.
                val isSelfDeclarationIncomplete = (currentDocument as? SelfDeclarationAvailable)?.isSelfDeclarationPartiallyUpdated() ?: true
                if (currentDocument is SelfDeclarationAvailable && isSelfDeclarationIncomplete) {
                    _state.update { it.copy(showIncompleteSelfDeclarationAlert = true) }
                } else {
                    navigateAfterSubmission()
                }
            }

            UploadReimbursementDocumentAction.OnBackClick -> {
                run(
                    scope = viewModelScope,
                    action = {
                        _events.send(UploadReimbursementDocumentEvent.PreviousDocument)
                    }
                )
            }

            is UploadReimbursementDocumentAction.GalleryFileSelected -> {
                // onAction is not a suspend function, so the merge runs on the caller's thread.
                // The PDF gets a name from the current millisecond time and goes to the external
                // cache dir, or to the internal cache dir when the external one is null.
                val uris = action.files

                val result = mergeFileUrisIntoPdfUseCase.invoke(
                    uris = uris,
                    context = appContext,
                    fileName = "flexben_document_${System.currentTimeMillis()}.pdf",
                    outputDir = appContext.externalCacheDir ?: appContext.cacheDir
                )

                when (result) {
                    is MergeFileUrisIntoPdfUseCase.Result.Success -> validateDocument(result.uri)

                    // Both failure results reach the activity handler as a bare Exception, and the
                    // state and the document are left unchanged.
                    MergeFileUrisIntoPdfUseCase.Result.Error,
                    MergeFileUrisIntoPdfUseCase.Result.UnsupportedTypes -> activityErrorHandler.invoke(ExceptionData(Exception()))
                }
            }

            is UploadReimbursementDocumentAction.FileSelected -> validateDocument(action.file)
            // The self-declaration screen receives the same document id and type as this screen.
            UploadReimbursementDocumentAction.OnSelfDeclarationClick -> {
                run(
                    scope = viewModelScope,
                    action = {
                        _events.send(
                            UploadReimbursementDocumentEvent.NavigateToSelfDeclaration(
                                documentId = documentId.orEmpty(),
                                type = type
                            )
                        )
                    },
                )
            }
            UploadReimbursementDocumentAction.ShowUploadDocumentBottomSheet -> {
                _state.update { it.copy(showUploadDocumentBottomSheet = true) }
            }

            UploadReimbursementDocumentAction.HideUploadDocumentBottomSheet -> {
                _state.update { it.copy(showUploadDocumentBottomSheet = false) }
            }

            // Clearing the stored camera uri before navigating means Init later finds a uri only
            // if the camera screen stores a new one.
            UploadReimbursementDocumentAction.OnCameraClick -> {
                run(
                    scope = viewModelScope,
                    action = {
                        _state.update { it.copy(showUploadDocumentBottomSheet = false) }
                        repository.setCameraResultUri(null)
                        _events.send(UploadReimbursementDocumentEvent.NavigateToCamera)
                    },
                )
            }

            // The confirmation dialog appears only when a self-declaration uri exists. Any other
            // document, including a SelfDeclarationAvailable one without that uri, is cleared at
            // once.
            UploadReimbursementDocumentAction.DeleteDocument -> {
                if ((currentDocument as? SelfDeclarationAvailable)?.selfDeclarationUri == null) {
                    clearDocuments()
                } else {
                    _state.update { it.copy(showDeleteAlertDialog = true) }
                }
            }

            // The FAQ path comes from the route type, not from the document's own type.
            UploadReimbursementDocumentAction.ClickLearnMore -> {
                run(
                    scope = viewModelScope,
                    action = {
                        val faqPath = type.toFaqArticle()
                        _events.send(UploadReimbursementDocumentEvent.NavigateToFaq(faqPath))
                    },
                )
            }

            UploadReimbursementDocumentAction.OnCancelDocumentDeletion -> {
                _state.update { it.copy(showDeleteAlertDialog = false) }
            }

            // Clearing happens before the dialog is hidden, so the status is already
            // TO_BE_UPLOADED when the dialog goes away.
            UploadReimbursementDocumentAction.OnConfirmDocumentDeletion -> {
                clearDocuments()
                _state.update { it.copy(showDeleteAlertDialog = false) }
            }

            UploadReimbursementDocumentAction.OnCancelSelfDeclarationIncomplete -> {
                _state.update { it.copy(showIncompleteSelfDeclarationAlert = false) }
            }

            // Moving on anyway hides the alert and discards the self-declaration and ID card uris
            // but keeps the main uri, then follows the same next-document-or-review path as
            // OnNextClick.
            UploadReimbursementDocumentAction.OnConfirmSelfDeclarationIncomplete -> {
                _state.update { it.copy(showIncompleteSelfDeclarationAlert = false) }
                clearSelfDeclarationDocuments()
                navigateAfterSubmission()
            }
        }
    }
}
