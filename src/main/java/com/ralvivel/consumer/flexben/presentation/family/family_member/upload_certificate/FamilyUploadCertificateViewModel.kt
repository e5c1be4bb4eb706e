/*
 * Runs the screen where a user attaches a medical certificate for a family beneficiary, and then
 * uploads it. The file can come from the camera, from a picked file, or from gallery images merged
 * into one PDF. Screen state lives in _uiState and one-shot commands go out through the _events
 * channel. _uri mirrors the document URI kept by the repository. onUser dispatches every action,
 * and processSelectedFile validates a chosen file into a status. The next action runs
 * uploadToBucket and then submitDocuments, which confirms the document and emits the review
 * navigation.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_member.upload_certificate

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.domain.MergeFileUrisIntoPdfUseCase
import com.ralvivel.consumer.flexben.domain.UploadDocumentToBucketUseCase
import com.ralvivel.consumer.flexben.domain.ValidateFlexbenDocumentUseCase
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics
import com.ralvivel.consumer.flexben.presentation.models.UploadDocumentStatus
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.utils.clearFolder
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary
import com.ralvivel.shared.flexben.api.models.FlexbenDocument
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Dependencies are field-injected in init through DaggerFlexbenComponent, so the lateinit fields
 * below are usable only after construction finishes.
 */
class FamilyUploadCertificateViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: ((BaseViewModel.ExceptionData) -> Unit),
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var analytics: FlexbenAnalytics

    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    @Inject
    lateinit var mergeFileUrisIntoPdfUseCase: MergeFileUrisIntoPdfUseCase

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var uploadDocumentToBucketUseCase: UploadDocumentToBucketUseCase

    @Inject
    lateinit var validateFlexbenDocumentUseCase: ValidateFlexbenDocumentUseCase

    private val _uiState = MutableStateFlow(FamilyUploadCertificateState())
    val uiState = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so each send suspends until a collector of events receives
     * it, and each event reaches only one collector.
     */
    private val _events = Channel<FamilyUploadCertificateEvent>()
    val events = _events.receiveAsFlow()

    private val fromCamera = savedStateHandle.toRoute<FlexbenDestination.UploadCertificate>().isFromCamera

    /**
     * Lazy, so the application context is fetched on first use rather than during construction.
     */
    private val appContext by lazy {
        applicationComponent.applicationContext()
    }

    /**
     * Kept apart from selectedUriFile in the UI state: Init fills this from the repository's
     * stored string, while DeleteFile and CameraClicked clear it.
     */
    private val _uri = MutableStateFlow<Uri?>(null)
    val uri = _uri.asStateFlow()

    init {
        DaggerFlexbenComponent.factory().create(applicationComponent).inject(this)
    }

    fun onUser(action: FamilyUploadCertificateAction) {
        when (action) {
            FamilyUploadCertificateAction.DismissBottomSheet -> {
                analytics.trackFlexbenFamilyUploadCancel()
                run(viewModelScope) {
                    _events.send(FamilyUploadCertificateEvent.HideBottomSheet)
                }
            }

            FamilyUploadCertificateAction.UploadFileClicked -> {
                run(viewModelScope) {
                    _events.send(FamilyUploadCertificateEvent.ShowBottomSheet)
                }
            }

            is FamilyUploadCertificateAction.FileSelected -> {
                // Only the analytics event differs by source; both sources take the same
                // validation path.
                when (action.fromCamera) {
                    true -> analytics.trackFlexbenFamilyUploadTakePhoto()
                    false -> analytics.trackFlexbenFamilyUploadChooseFile()
                }
                processSelectedFile(action.file)
            }

            is FamilyUploadCertificateAction.GalleryPhotosSelected -> {
                analytics.trackFlexbenFamilyUploadPhotoLibrary()
                val uris = action.images
                // The name is unique per millisecond; a call at 1234 ms gives
                // flexben_document_1234.pdf.
                val metaFilePath = "flexben_document_" + System.currentTimeMillis() + ".pdf"
                // The selected images are merged into a single PDF stored in the cache directory
                val destDir = appContext.externalCacheDir ?: appContext.cacheDir
                // This call is made directly, outside run, so the merge executes on the thread
                // that called onUser.
                when (val result = mergeFileUrisIntoPdfUseCase(uris, appContext, metaFilePath, destDir)) {
                    is MergeFileUrisIntoPdfUseCase.Result.Success -> processSelectedFile(result.uri)

                    // Both failure kinds report a bare Exception to the error handler and leave
                    // the UI state unchanged.
                    MergeFileUrisIntoPdfUseCase.Result.Error,
                    MergeFileUrisIntoPdfUseCase.Result.UnsupportedTypes
                    -> activityErrorHandler(ExceptionData(Exception()))
                }
            }

            FamilyUploadCertificateAction.DeleteFile -> {
                // Clears the stored URI, the mirrored _uri and the selection together, returning
                // the status to TO_BE_UPLOADED.
                flexbenRepository.deleteDocumentUri()
                _uri.value = null
                _uiState.update { it.copy(isLoading = false, selectedUriFile = null, selectedFileName = null, uploadStatus = UploadDocumentStatus.TO_BE_UPLOADED) }
            }

            FamilyUploadCertificateAction.CameraClicked -> {
                run(viewModelScope) {
                    // The old URI is dropped before navigating so a stale document is not shown
                    // after the camera returns.
                    _uri.value = null
                    _events.send(FamilyUploadCertificateEvent.NavigateToCamera)
                }
            }

            is FamilyUploadCertificateAction.NextButtonClicked -> {
                // The second lambda ignores its argument and resets loading, the file name and the
                // status to TO_BE_UPLOADED.
                run(
                    viewModelScope,
                    block@{
                        val uri = _uiState.value.selectedUriFile
                        // With nothing selected, the state is reset and the labeled block returns
                        // before any upload starts.
                        if (uri == null) {
                            run {
                                _uiState.update { it.copy(isLoading = false, selectedFileName = null, uploadStatus = UploadDocumentStatus.TO_BE_UPLOADED) }
                            }
                            return@block
                        }

                        _uiState.update { it.copy(isLoading = true) }

                        val flexbenBeneficiary = action.flexbenBeneficiary
                        val beneficiaryId = flexbenBeneficiary?.id.orEmpty()
                        // With a null beneficiary or no MEDICAL_CERTIFICATE document, both ids
                        // become empty strings; if several match, the first one wins.
                        val documentId = flexbenBeneficiary?.documents?.firstOrNull { it.type == FlexbenDocument.Type.MEDICAL_CERTIFICATE }?.id.orEmpty()
                        // Upload must finish before confirmation; if uploadToBucket throws,
                        // submitDocuments and the navigation are never reached.
                        uploadToBucket(uri, beneficiaryId, documentId)
                        submitDocuments(flexbenBeneficiary = flexbenBeneficiary)

                        // Because the send in submitDocuments suspends until the event is
                        // collected, loading is cleared only after the review event is taken.
                        _uiState.update { it.copy(isLoading = false) }
                    },
                    { _ ->
                        _uiState.update { it.copy(isLoading = false, selectedFileName = null, uploadStatus = UploadDocumentStatus.TO_BE_UPLOADED) }
                    },
                )
            }

            is FamilyUploadCertificateAction.ClearFolder -> {
                // Clears the folder holding the file; a null uri yields File(""), whose parentFile
                // is null.
                clearFolder(File(action.uri?.path.orEmpty()).parentFile)
            }

            // An empty stored string means no saved document, so _uri is set to null.
            FamilyUploadCertificateAction.Init ->
                flexbenRepository.getDocumentUri().let { uriDocument ->
                    if (uriDocument.isNotEmpty()) {
                        _uri.value = Uri.parse(uriDocument)
                    } else {
                        _uri.value = null
                    }
                }
        }
    }

    private fun processSelectedFile(uri: Uri) {
        run(viewModelScope) {
            // Marks IN_PROGRESS and loading, then holds that state for 500 ms before validating.
            _uiState.update { it.copy(uploadStatus = UploadDocumentStatus.IN_PROGRESS, isLoading = true) }
            delay(500)
            val result = validateFlexbenDocumentUseCase(uri, appContext)

            val status: UploadDocumentStatus
            var selectedFile: String? = null
            var selectedUriFile: Uri? = null

            // Only OK keeps the uri and a name; every other result leaves both null, which
            // discards any earlier selection.
            when (result) {
                ValidateFlexbenDocumentUseCase.Result.EXCEED_MAX_FILE_SIZE -> {
                    status = UploadDocumentStatus.EXCEED_MAX_FILE_SIZE
                }

                // Unsupported types and generic errors share the ERROR status and are tracked as a
                // cancel.
                ValidateFlexbenDocumentUseCase.Result.NOT_SUPPORTED_FILE_TYPE, ValidateFlexbenDocumentUseCase.Result.ERROR -> {
                    analytics.trackFlexbenFamilyUploadCancel()
                    status = UploadDocumentStatus.ERROR
                }

                ValidateFlexbenDocumentUseCase.Result.OK -> {
                    analytics.trackFlexbenFamilyUploadResultSuccess()
                    status = UploadDocumentStatus.DONE
                    selectedUriFile = uri
                    // The shown name is two string resources joined by a space, not the real file
                    // name.
                    selectedFile = appContext.getString(R.string.flexben_uploaded_documents) + " " + appContext.getString(R.string.flexben_doc_medical_title)
                }
            }
            // A single update writes all fields at once, so collectors never see a status without
            // its matching selection.
            _uiState.update { it.copy(isLoading = false, selectedUriFile = selectedUriFile, selectedFileName = selectedFile, uploadStatus = status) }
        }
    }

    private suspend fun uploadToBucket(uri: Uri, beneficiaryId: String, documentId: String) {
        // If the use case returns null, the null bucket and key are passed on to loadDocuments
        // unchanged.
        val preSignedUrl = uploadDocumentToBucketUseCase(uri, "flexben_document", "BENEFICIARY_DOCUMENT_FILE", appContext)

        flexbenRepository.loadDocuments(
            beneficiaryId = beneficiaryId,
            documentId = documentId,
            bucket = preSignedUrl?.bucket,
            key = preSignedUrl?.key,
        )
    }

    private suspend fun submitDocuments(flexbenBeneficiary: FlexbenBeneficiary?) {
        val beneficiaryId = flexbenBeneficiary?.id.orEmpty()
        // Recomputes the same ids as the caller, so both calls target the same beneficiary and
        // document.
        val documentId = flexbenBeneficiary?.documents?.firstOrNull { it.type == FlexbenDocument.Type.MEDICAL_CERTIFICATE }?.id.orEmpty()
        flexbenRepository.confirmDocuments(beneficiaryId = beneficiaryId, documentId = documentId)
        // The nullable serializer lets a null beneficiary encode as JSON null instead of failing.
        val beneficiaryJson = Json.encodeToString(FlexbenBeneficiary.serializer().nullable, flexbenBeneficiary)

        _events.send(FamilyUploadCertificateEvent.NavigateToReview(beneficiaryJson))
    }
}
