/*
 * Drives the reimbursement step where the user supplies the front and back images of an ID card
 * for one document, found in the shared repository by the id in the navigation route. UI actions
 * arrive through onAction. Opening the bottom sheet records which side is being filled; after
 * that, a camera capture, a single file, or gallery files merged into one PDF are validated and
 * stored as URIs on the current document. The state flow holds the two side statuses as a pair,
 * first for front and second for back, while one-off navigation is sent through a channel read as
 * the events flow. The remembered side is shared mutable state that the camera, validation and
 * status code all read.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.id

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.base.BaseViewModel.ExceptionData
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.domain.MergeFileUrisIntoPdfUseCase
import com.ralvivel.consumer.flexben.domain.ValidateFlexbenDocumentUseCase
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics
import com.ralvivel.consumer.flexben.presentation.models.UploadDocumentStatus
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.id.UploadIdAction.DeleteIdImage
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.id.UploadIdAction.FileSelected
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.id.UploadIdAction.GalleryFileSelected
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.id.UploadIdAction.HideUploadDocumentBottomSheet
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.id.UploadIdAction.Init
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.id.UploadIdAction.OnCameraClick
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.id.UploadIdAction.OnNextClick
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.id.UploadIdAction.ShowUploadDocumentBottomSheet
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.id.model.IdCardSide
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementType
import com.ralvivel.shared.flexben.api.models.Reimbursement
import com.ralvivel.shared.flexben.api.models.Reimbursement.Document
import com.ralvivel.shared.flexben.api.models.Reimbursement.Document.SelfDeclarationAvailable
import com.ralvivel.shared.flexben.api.models.Reimbursement.Document.SelfDeclarationOnly
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

/**
 * Dependencies are not passed to the constructor; the init block builds a Flexben component from
 * applicationComponent and fills the lateinit fields, so none of them may be read before that
 * injection runs.
 */
internal class UploadIdViewModel(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var repository: FlexbenRepository

    @Inject
    lateinit var validateFlexbenDocumentUseCase: ValidateFlexbenDocumentUseCase

    @Inject
    lateinit var mergeFileUrisIntoPdfUseCase: MergeFileUrisIntoPdfUseCase

    @Inject
    lateinit var analytics: FlexbenAnalytics

    /**
     * Resolved lazily from the application component, so only the application context is used for
     * strings, caches and validation.
     */
    private val appContext: Context by lazy { applicationComponent.applicationContext() }

    /**
     * Set when the bottom sheet opens. It is reset to UNKNOWN only in setIdStatus, after a pending
     * camera result has been applied.
     */
    private var selectedSide: IdCardSide = IdCardSide.UNKNOWN

    private val _state = MutableStateFlow(UploadIdState())
    /**
     * A Channel created with no capacity argument is a rendezvous channel, so send suspends until
     * the collector of events takes the value.
     */
    private val _events = Channel<UploadIdEvent>()

    private var documentId: String? = null
    private var type: FlexbenReimbursementType.Type? = null

    private var reimbursement: Reimbursement? = null
    private var currentDocument: Document? = null
    /**
     * Picks which document subtype the URI getters and setters cast to.
     */
    private var isAdditionalSelfDeclaration: Boolean = false

    /**
     * Injection must come first because the repository is read a few lines below.
     */
    init {
        DaggerFlexbenComponent.factory().create(applicationComponent).inject(this)
        this.documentId = savedStateHandle.toRoute<FlexbenDestination.UploadId>().documentId
        this.type = savedStateHandle.toRoute<FlexbenDestination.UploadId>().type
        reimbursement = repository.reimbursement
        // A null route id is passed on as an empty string. When no document matches, or
        // reimbursement is null, currentDocument stays null: the setters then do nothing and the
        // getters return null.
        currentDocument = reimbursement?.findDocumentById(documentId.orEmpty())
        isAdditionalSelfDeclaration = currentDocument is SelfDeclarationAvailable
    }

    val state: StateFlow<UploadIdState> = _state.asStateFlow()
    val events: Flow<UploadIdEvent> = _events.receiveAsFlow()

    fun onAction(action: UploadIdAction) {
        when (action) {
            is Init -> setIdStatus()
            is ShowUploadDocumentBottomSheet -> showUploadDocumentBottomSheet(action.cardSide)
            HideUploadDocumentBottomSheet -> hideUploadDocumentBottomSheet()
            is FileSelected -> validateDocument(action.file)
            is GalleryFileSelected -> {
                // invoke is called directly here, outside any coroutine, so the merge runs on the
                // caller's thread. The timestamp makes each output file name distinct, and output
                // goes to the external cache, or to the internal cache when the external one is
                // null.
                val mergeResult = mergeFileUrisIntoPdfUseCase.invoke(
                    uris = action.files,
                    context = appContext,
                    fileName = "flexben_document_id_${System.currentTimeMillis()}.pdf",
                    outputDir = appContext.externalCacheDir ?: appContext.cacheDir
                )
                // Both failure results go to the activity error handler with a generic exception,
                // and neither side's upload status is changed.
                when (mergeResult) {
                    MergeFileUrisIntoPdfUseCase.Result.Error,
                    MergeFileUrisIntoPdfUseCase.Result.UnsupportedTypes -> activityErrorHandler.invoke(ExceptionData(Exception()))
                    is MergeFileUrisIntoPdfUseCase.Result.Success -> validateDocument(
                        mergeResult.uri
                    )
                }
            }

            OnCameraClick -> run(viewModelScope, {
                // With no side chosen, the camera screen gets a null title.
                val sideLabel = when (selectedSide) {
                    IdCardSide.FRONT -> appContext.getString(R.string.flexben_upload_id_front)
                    IdCardSide.BACK -> appContext.getString(R.string.flexben_upload_id_back)
                    IdCardSide.UNKNOWN -> null
                }

                _events.send(
                    UploadIdEvent.NavigateToCamera(
                        title = sideLabel,
                        previewTitle = appContext.getString(R.string.identity_document_review_title_v2)
                    )
                )
                // Runs only after send has returned, so the sheet closes once the event has been
                // handed to a collector.
                hideUploadDocumentBottomSheet()
            })

            is DeleteIdImage -> if (action.side == IdCardSide.FRONT) {
                setIdCardFrontUri(null)
                _state.update {
                    it.copy(
                        uploadStatus = it.uploadStatus.copy(
                            first = UploadDocumentStatus.TO_BE_UPLOADED
                        )
                    )
                }
            } else if (action.side == IdCardSide.BACK) {
                setIdCardBackUri(null)
                _state.update {
                    it.copy(
                        uploadStatus = it.uploadStatus.copy(
                            second = UploadDocumentStatus.TO_BE_UPLOADED
                        )
                    )
                }
            }

            OnNextClick -> {
                // The loading flag wraps the navigation; the second lambda, which receives the
                // thrown exception, resets it so a failure does not leave loading shown.
                run(viewModelScope, {
                    _state.update { it.copy(isLoading = true) }
                    navigateToNextStep()
                    _state.update { it.copy(isLoading = false) }
                }, {
                    _state.update { state -> state.copy(isLoading = false) }
                    activityErrorHandler.invoke(ExceptionData(it))
                })
            }
        }
    }

    private fun hideUploadDocumentBottomSheet() {
        _state.update { it.copy(showUploadDocumentBottomSheet = false) }
    }

    private fun showUploadDocumentBottomSheet(side: IdCardSide) {
        this.selectedSide = side
        _state.update { it.copy(showUploadDocumentBottomSheet = true) }
    }

    // Applies a pending camera capture to the selected side, then refreshes both side statuses.
    private fun setIdStatus() {
        // A side is DONE whenever its document holds a URI, whatever validation said earlier. For
        // example, front set and back null gives (DONE, TO_BE_UPLOADED).
        var frontStatus = UploadDocumentStatus.TO_BE_UPLOADED
        var backStatus = UploadDocumentStatus.TO_BE_UPLOADED
        val tempUri = repository.getCameraResultUri()
        // If no side is selected, the capture is applied to neither side, but it is still deleted
        // from the repository.
        if (tempUri != null) {
            if (selectedSide == IdCardSide.FRONT) setIdCardFrontUri(tempUri)
            if (selectedSide == IdCardSide.BACK) setIdCardBackUri(tempUri)
            selectedSide = IdCardSide.UNKNOWN
            repository.deleteDocumentUri()
        }

        frontStatus = getIdCardFrontUri()?.let { UploadDocumentStatus.DONE } ?: frontStatus
        backStatus = getIdCardBackUri()?.let { UploadDocumentStatus.DONE } ?: backStatus
        _state.update {
            it.copy(
                uploadStatus = Pair(
                    first = frontStatus,
                    second = backStatus
                )
            )
        }
    }

    private fun validateDocument(uri: Uri) {
        run(viewModelScope, {
            _state.update {
                it.copy(
                    uploadStatus = if (selectedSide == IdCardSide.FRONT) {
                        it.uploadStatus.copy(first = UploadDocumentStatus.IN_PROGRESS)
                    } else {
                        it.uploadStatus.copy(second = UploadDocumentStatus.IN_PROGRESS)
                    }
                )
            }

            // The IN_PROGRESS status stays visible for at least this fixed half-second before
            // validation starts.
            delay(500)
            val result = validateFlexbenDocumentUseCase.invoke(uri, appContext)
            // Three failure results map to two statuses: NOT_SUPPORTED_FILE_TYPE and ERROR both
            // become ERROR. Only OK keeps the URI, so a failed file is never stored.
            val (status, sideUri) = when (result) {
                ValidateFlexbenDocumentUseCase.Result.EXCEED_MAX_FILE_SIZE -> {
                    analytics.trackFlexbenReimbursementAddDocumentFailure()
                    Pair(UploadDocumentStatus.EXCEED_MAX_FILE_SIZE, null)
                }

                ValidateFlexbenDocumentUseCase.Result.NOT_SUPPORTED_FILE_TYPE,
                ValidateFlexbenDocumentUseCase.Result.ERROR -> {
                    analytics.trackFlexbenReimbursementAddDocumentFailure()
                    Pair(UploadDocumentStatus.ERROR, null)
                }

                ValidateFlexbenDocumentUseCase.Result.OK -> {
                    analytics.trackFlexbenReimbursementAddDocumentSuccess()
                    Pair(UploadDocumentStatus.DONE, uri)
                }
            }
            // A failed result stores null here, which clears any URI the side already had.
            if (selectedSide == IdCardSide.FRONT) setIdCardFrontUri(sideUri?.toString())
            if (selectedSide == IdCardSide.BACK) setIdCardBackUri(sideUri?.toString())
            // As in setIdStatus, the repository's pending document URI is cleared once it has been
            // used.
            repository.deleteDocumentUri()
            _state.update {
                it.copy(
                    uploadStatus = if (selectedSide == IdCardSide.FRONT) {
                        it.uploadStatus.copy(first = status)
                    } else {
                        it.uploadStatus.copy(second = status)
                    }
                )
            }
        }, {
            // Any exception thrown during validation is shown as ERROR on the selected side, and
            // loading is reset as well.
            if (selectedSide == IdCardSide.FRONT) setIdCardFrontUri(null)
            if (selectedSide == IdCardSide.BACK) setIdCardBackUri(null)
            repository.deleteDocumentUri()
            analytics.trackFlexbenReimbursementAddDocumentFailure()

            _state.update { state ->
                state.copy(
                    isLoading = false,
                    uploadStatus = if (selectedSide == IdCardSide.FRONT) {
                        state.uploadStatus.copy(first = UploadDocumentStatus.ERROR)
                    } else {
                        state.uploadStatus.copy(second = UploadDocumentStatus.ERROR)
                    }
                )
            }

            // Reported after the state update, so the ERROR status is already set when the handler
            // runs.
            activityErrorHandler.invoke(ExceptionData(it))
        })
    }

    /**
     * Runs inside OnNextClick's coroutine; because each send suspends until the event is received,
     * the loading flag is cleared only afterward.
     */
    private suspend fun navigateToNextStep() {
        // The next document is looked up from the current id. If one exists, its id and the route
        // type are sent; otherwise summary analytics are tracked and the review screen is
        // requested.
        val nextDocument = repository.getNextReimbursementDocument(documentId.orEmpty())
        if (nextDocument != null) {
            _events.send(UploadIdEvent.NextDocument(nextDocument.id, type))
        } else {
            analytics.trackFlexbenReimbursementSummary()
            _events.send(UploadIdEvent.NavigateToReview)
        }
    }

    /**
     * The as? cast makes the write a silent no-op when currentDocument is not the subtype the flag
     * selects.
     */
    private fun setIdCardFrontUri(value: String?) {
        if (isAdditionalSelfDeclaration) {
            (currentDocument as? SelfDeclarationAvailable)?.frontIdCardUri = value
        } else {
            (currentDocument as? SelfDeclarationOnly)?.frontIdCardUri = value
        }
    }

    /**
     * Same rules as the front setter, applied to the back URI.
     */
    private fun setIdCardBackUri(value: String?) {
        if (isAdditionalSelfDeclaration) {
            (currentDocument as? SelfDeclarationAvailable)?.backIdCardUri = value
        } else {
            (currentDocument as? SelfDeclarationOnly)?.backIdCardUri = value
        }
    }

    /**
     * Returns null when the cast fails, and setIdStatus reads that null as TO_BE_UPLOADED.
     */
    private fun getIdCardFrontUri(): String? {
        return if (isAdditionalSelfDeclaration) {
            (currentDocument as? SelfDeclarationAvailable)?.frontIdCardUri
        } else {
            (currentDocument as? SelfDeclarationOnly)?.frontIdCardUri
        }
    }

    /**
     * Mirrors the front getter for the back URI, with the same null result on a failed cast.
     */
    private fun getIdCardBackUri(): String? {
        return if (isAdditionalSelfDeclaration) {
            (currentDocument as? SelfDeclarationAvailable)?.backIdCardUri
        } else {
            (currentDocument as? SelfDeclarationOnly)?.backIdCardUri
        }
    }
}
