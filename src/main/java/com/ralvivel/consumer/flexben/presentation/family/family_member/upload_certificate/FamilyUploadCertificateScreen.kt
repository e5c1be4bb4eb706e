/*
 * Builds the Compose screen where a family member's medical certificate is picked from the camera,
 * the gallery or the file system, uploaded, and then confirmed before moving to the family review
 * step. UploadCertificateScreen joins a FamilyUploadCertificateViewModel to the picker launchers,
 * its one-shot events and navigation. UploadCertificateScreenContent only renders state and sends
 * every user choice back as a FamilyUploadCertificateAction. The view model answers with events
 * that open or close the bottom sheet, open the camera or move to review. The shared family
 * profile state supplies the beneficiary that is sent when Next is clicked.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_member.upload_certificate

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.bottomsheet.UploadDocumentBottomSheet
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.flexben.presentation.composables.UploadDocumentBox
import com.ralvivel.consumer.flexben.presentation.family.FlexbenFamilyProfileContentViewModel
import com.ralvivel.consumer.flexben.presentation.family.FlexbenFamilyProfileState
import com.ralvivel.consumer.flexben.presentation.models.UploadDocumentStatus
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.api.models.FlexbenDocument
import com.ralvivel.shared.flexben.ui.extensions.mapToDocumentName

@Composable
internal fun UploadCertificateScreen(
    flexbenContentViewModel: FlexbenFamilyProfileContentViewModel,
    navController: NavController,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
) {
    // viewModel() returns the instance already held by the current ViewModelStoreOwner when there
    // is one, so the factory and its onArchError callback are only used the first time the screen
    // is composed.
    val factory = DefaultViewModelFactory(onArchError, FamilyUploadCertificateViewModel::class.java)
    val viewModel: FamilyUploadCertificateViewModel = viewModel(factory = factory)

    val flexbenState by flexbenContentViewModel.uiState.collectAsStateWithLifecycle()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // skipPartiallyExpanded = true makes the sheet open straight to its full height, with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet's visibility is kept here rather than in the view model, and plain remember resets
    // it to false whenever this composition is recreated.
    var showBottomSheet by remember { mutableStateOf(false) }

    // Values of the view model's uri flow are turned into FileSelected actions with the second
    // argument true, while the document picker below uses the one-argument form.
    val selectedUri by viewModel.uri.collectAsStateWithLifecycle()
    BackHandler(enabled = false) { }

    // Keyed on selectedUri, so the effect runs again only when the value changes; a null value is
    // ignored and the same uri arriving twice does not send a second action.
    LaunchedEffect(selectedUri) {
        selectedUri?.let {
            viewModel.onUser(FamilyUploadCertificateAction.FileSelected(it, true))
        }
    }

    // The Unit key sends Init once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onUser(FamilyUploadCertificateAction.Init)
    }

    // The multiple-document picker returns an empty list when the user cancels; that case sends no
    // action, but the sheet is closed in every case.
    val galleryLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.OpenMultipleDocuments()
        ) { uris: List<Uri> ->
            uris.takeIf { it.isNotEmpty() }?.also {
                viewModel.onUser(FamilyUploadCertificateAction.GalleryPhotosSelected(it))
            }
            showBottomSheet = false
        }

    // The single-document picker gives null on cancel, so only a real pick sends FileSelected, and
    // the sheet closes either way.
    val fileLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.OpenDocument()
        ) { uri: Uri? ->
            uri?.also { viewModel.onUser(FamilyUploadCertificateAction.FileSelected(it)) }
            showBottomSheet = false
        }

    viewModel.events.CollectEventsWithLifecycle { event ->
        when (event) {
            is FamilyUploadCertificateEvent.NavigateToReview -> {
                // ClearFolder is sent with the selectedUriFile read from the state at the moment
                // the event is handled, before the screen navigates away.
                viewModel.onUser(FamilyUploadCertificateAction.ClearFolder(uiState.selectedUriFile))
                navController.navigate(
                    FlexbenDestination.ReviewFamily(
                        event.flexbenBeneficiary,
                        true
                    )
                )
            }
            // The sheet flag is cleared before navigating so the sheet is not shown again when the
            // user comes back from the camera.
            FamilyUploadCertificateEvent.NavigateToCamera -> {
                showBottomSheet = false
                navController.navigate(
                    FlexbenDestination.Camera(
                        true,
                        true
                    )
                )
            }
            FamilyUploadCertificateEvent.HideBottomSheet -> {
                showBottomSheet = false
            }

            FamilyUploadCertificateEvent.ShowBottomSheet -> {
                showBottomSheet = true
            }
        }
    }

    UploadCertificateScreenContent(
        uiState = uiState,
        onUser = viewModel::onUser,
        sheetState = sheetState,
        showBottomSheet = showBottomSheet,
        onGalleryClick = { galleryLauncher.launch(arrayOf(viewModel.uiState.value.galleryPickerMimeType)) },
        onFileClick = {
            fileLauncher.launch(
                arrayOf(
                    viewModel.uiState.value.filePickerMimeType
                )
            )
        },
        sharedState = flexbenState,
    )
}

@Composable
fun UploadCertificateScreenContent(
    uiState: FamilyUploadCertificateState,
    onUser: (FamilyUploadCertificateAction) -> Unit,
    sheetState: SheetState,
    showBottomSheet: Boolean,
    onGalleryClick: () -> Unit,
    onFileClick: () -> Unit,
    sharedState: FlexbenFamilyProfileState,
) {
    val context = LocalContext.current
    // The document name comes from the MEDICAL_CERTIFICATE type and is lowercased inside the
    // titles, while docUploadedError keeps it as returned.
    val docName = FlexbenDocument.Type.MEDICAL_CERTIFICATE.mapToDocumentName(context)
    // docTitle and docUploading are built by the same concatenation, so the "to be uploaded" title
    // and the loading description show the same text.
    val docTitle = stringResource(R.string.generic_upload) + " " + docName.lowercase()
    val docUploading = stringResource(R.string.generic_upload) + " " + docName.lowercase()
    val docLoadingMessage = stringResource(R.string.generic_upload_progress)
    val docUploadedError = docName + " " + stringResource(R.string.flexben_uploaded_documents)
    val docUploadedUnsupported = stringResource(R.string.generic_upload_unsupported)
    val docUploadLimitError = stringResource(R.string.flexben_doc_upload_error_limit)
    // The size-limit message is chosen only for EXCEED_MAX_FILE_SIZE; any other status leaves it
    // null, and errorTitle then falls back to the unsupported-file message.
    val docUploadError =
        if (uiState.uploadStatus == UploadDocumentStatus.EXCEED_MAX_FILE_SIZE)
            docUploadLimitError
        else null

    // The sheet is composed only while the flag is true. Dismissing it is sent to the view model
    // as an action, because the flag is owned by the caller and cannot be cleared from here.
    when {
        showBottomSheet -> {
            UploadDocumentBottomSheet(
                sheetState = sheetState,
                onCameraClick = {
                    onUser(FamilyUploadCertificateAction.CameraClicked)
                },
                onGalleryClick = onGalleryClick,
                onFileClick = onFileClick,
                onDismiss = {
                    onUser(FamilyUploadCertificateAction.DismissBottomSheet)
                },
            )
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.spacing_4))
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the inner column all height the button does not need, which keeps the
        // Next button at the bottom.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.generic_upload) + " " + stringResource(R.string.flexben_doc_medical_title),
                style = SatisTheme.typography.headlineSmall,
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

            Text(
                text = stringResource(R.string.flexben_family_upload_medical_message),
                style = SatisTheme.typography.bodyMedium,
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))

            // The box is disabled while loading. Deleting sends DeleteFile and then ClearFolder,
            // in that order, with the selectedUriFile from the state this composition received.
            UploadDocumentBox(
                status = uiState.uploadStatus,
                toBeUploadedTitle = docTitle,
                loadingTitle = docLoadingMessage,
                loadingDescription = docUploading,
                errorTitle = docUploadError ?: docUploadedUnsupported,
                successTitle = docUploadedError,
                enabled = !uiState.isLoading,
                onUpload = { onUser(FamilyUploadCertificateAction.UploadFileClicked) },
                onDelete = {
                    onUser(FamilyUploadCertificateAction.DeleteFile)
                    onUser(FamilyUploadCertificateAction.ClearFolder(uiState.selectedUriFile))
                },
            )
        }

        // Next can be clicked only when no request is running and the upload status is DONE. For
        // example, an EXCEED_MAX_FILE_SIZE status keeps it disabled even when isLoading is false.
        StandardPrimaryButton(
            text = stringResource(R.string.generic_next),
            enabled = !uiState.isLoading && uiState.uploadStatus == UploadDocumentStatus.DONE,
            loading = uiState.isLoading,
            modifier = Modifier
                .fillMaxWidth()
                .maestroTag("generic_next"),
            onClick = {
                onUser(
                    FamilyUploadCertificateAction.NextButtonClicked(
                        sharedState.flexbenBeneficiary
                    )
                )
            },
        )
    }
}

/**
 * The preview shows the content with a finished upload and the sheet hidden; all callbacks do
 * nothing.
 */
@Preview
@Composable
fun UploadCertificateContentPreview() = SatisTheme {
    Column(
        modifier = Modifier.background(color = SatisTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the file name and the DONE status are set, so the button appears enabled and every
        // other field keeps its default.
        val state = FamilyUploadCertificateState(selectedFileName = "Document.pdf", uploadStatus = UploadDocumentStatus.DONE)
        val modalBottomSheetState = rememberModalBottomSheetState()
        UploadCertificateScreenContent(
            uiState = state,
            onUser = {},
            sheetState = modalBottomSheetState,
            showBottomSheet = false,
            onGalleryClick = {},
            onFileClick = {},
            sharedState = FlexbenFamilyProfileState()
        )
    }
}
