/*
 * Shows a two-step self-declaration screen: the user downloads a template, then uploads the
 * filled-in document before going on with Next. SelfDeclarationScreen gets a
 * SelfDeclarationViewModel built through DefaultViewModelFactory with onArchError. It collects
 * that model's state and the shared reimbursement-creation state, and turns one-shot view model
 * events into a PDF viewer launch or navigation. ScreenContent keeps no state of its own: it draws
 * from the two states, sends each user interaction to onAction as a SelfDeclarationAction, and
 * sends Init once when it enters composition. The upload box opens only after the template
 * download is marked done, and Next opens only once an upload is done or submitted.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.selfdeclaration

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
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
import com.ralvivel.consumer.flexben.presentation.models.UploadDocumentStatus
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.ReimbursementCreationContentState
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.ReimbursementCreationContentViewModel
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.selfdeclaration.components.DownloadButton
import com.ralvivel.consumer.pdfreader.presentation.ui.PdfReaderWithButtonsActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.api.models.FlexbenDocument
import com.ralvivel.shared.flexben.ui.extensions.mapToDocumentName

@Composable
fun SelfDeclarationScreen(
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    navController: NavController,
    sharedViewModel: ReimbursementCreationContentViewModel,
) {
    // The factory receives onArchError and the view model class, and the viewModel call returns
    // the same instance on recompositions for the same ViewModelStoreOwner, so screen state
    // survives recomposition.
    val viewModel =
        viewModel<SelfDeclarationViewModel>(
            factory =
            DefaultViewModelFactory(
                onArchError,
                SelfDeclarationViewModel::class.java,
            ),
        )
    // collectAsStateWithLifecycle gathers values only while the lifecycle is at least STARTED, so
    // the screen does not react to state changes while it is in the background.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // The shared state is read here because its isDeleteInProgress flag locks both the upload box
    // and the Next button on this screen.
    val sharedUiState by sharedViewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // This launcher is registered during composition, before the event handler below can use it,
    // and it receives the PDF viewer's result when the viewer closes.
    val downloadPdfLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            // Result code 2 marks the template as downloaded
            if (result.resultCode == 2) {
                // Any other result code, including the platform's RESULT_OK (-1) and
                // RESULT_CANCELED (0), is ignored, so the download stays unmarked and step two
                // stays locked.
                viewModel.onAction(SelfDeclarationAction.DownloadDone)
            }
        }

    // Each event from the view model's event stream is handled here as a side effect that needs a
    // Context, a launcher or the NavController, none of which the view model holds.
    viewModel.events.CollectEventsWithLifecycle { event ->
        when (event) {
            is SelfDeclarationEvent.OnDownloadSuccess -> {
                // Opens the downloaded file in PdfReaderWithButtonsActivity, and its result code
                // comes back to downloadPdfLauncher above.
                downloadPdfLauncher.launch(
                    PdfReaderWithButtonsActivity.newIntent(context, event.file),
                )
            }

            SelfDeclarationEvent.NavigateToCamera -> {
                // Camera is created with its default arguments, so no document id or type travels
                // with this route.
                navController.navigate(FlexbenDestination.Camera())
            }

            is SelfDeclarationEvent.NavigateToUploadId -> {
                // The document id and type come from the event unchanged, so the upload screen
                // works on the same document the view model chose.
                navController.navigate(
                    FlexbenDestination.UploadId(
                        documentId = event.documentId,
                        type = event.type,
                    ),
                )
            }
        }
    }

    // Passing viewModel::onAction instead of the view model keeps ScreenContent free of view model
    // types, which lets the preview below render it with plain states.
    ScreenContent(
        uiState = uiState,
        sharedUiState = sharedUiState,
        onAction = viewModel::onAction,
    )
}

/**
 * Draws the screen only from uiState and sharedUiState, and turns every click or picker result
 * into an action for onAction.
 */
@Composable
private fun ScreenContent(
    uiState: SelfDeclarationState,
    sharedUiState: ReimbursementCreationContentState,
    onAction: (SelfDeclarationAction) -> Unit,
) {
    val context = LocalContext.current
    // For example, with uploadStatus DONE and isLoading, isDeleteInProgress and isDownloading all
    // false, Next is enabled; if any flag is true, or the status is something like
    // EXCEED_MAX_FILE_SIZE, it is disabled.
    val isNextEnabled =
        !uiState.isLoading && !sharedUiState.isDeleteInProgress && !uiState.isDownloading &&
            (
                uiState.uploadStatus == UploadDocumentStatus.DONE ||
                    uiState.uploadStatus == UploadDocumentStatus.SUBMITTED
            )
    // The document name comes from the Context, so the titles built from it follow the device
    // language.
    val documentName = FlexbenDocument.Type.SELF_DECLARATION.mapToDocumentName(context)
    // Joins the generic upload word, a space and the lowercased document name; the same text
    // serves as the title before upload and as the loading description.
    val uploadTitle = stringResource(R.string.generic_upload) + " " + documentName.lowercase()
    val uploadText = stringResource(R.string.generic_upload) + " " + documentName.lowercase()
    val uploadProgressText = stringResource(R.string.generic_upload_progress)
    // Keeps the document name in its original case at the front, and this string is shown as the
    // success title once the upload has finished.
    val title = documentName + " " + stringResource(R.string.flexben_uploaded_documents)
    val errorMessage = stringResource(R.string.generic_upload_unsupported)
    val sizeError = stringResource(R.string.flexben_doc_upload_error_limit)
    // Only an oversized file gets an error message here; every other status passes null. The
    // unsupported-type message is the error title for every other error.
    val finalErrorMessage =
        when (uiState.uploadStatus) {
            UploadDocumentStatus.EXCEED_MAX_FILE_SIZE -> sizeError
            else -> null
        }

    // skipPartiallyExpanded = true makes the sheet open straight to its full height, with no
    // half-open stop.
    val sheetState =
        androidx.compose.material3.rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )
    // The navigation bar inset is added to the bottom padding below so the Next button never sits
    // under the system navigation bar.
    val navBarPadding = WindowInsets.navigationBars.asPaddingValues()

    // OpenMultipleDocuments returns an empty list when the user cancels, so only a non-empty
    // selection reaches the view model.
    val galleryLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.OpenMultipleDocuments(),
        ) { uris ->
            if (uris.isNotEmpty()) {
                onAction(SelfDeclarationAction.GalleryFileSelected(uris))
            }
        }

    // GetContent returns null when the user backs out of the picker, and that case sends no
    // action.
    val fileLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.GetContent(),
        ) { uri ->
            if (uri != null) {
                onAction(SelfDeclarationAction.FileSelected(uri))
            }
        }

    // The Unit key makes Init run once per entry into composition; it runs again only if
    // ScreenContent leaves composition and comes back.
    LaunchedEffect(Unit) {
        onAction(SelfDeclarationAction.Init)
    }

    // The outer column pins the Next button to the bottom, and the inner column takes the
    // remaining height for the scrollable steps.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(SatisTheme.colorScheme.background)
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .padding(
                    top = dimensionResource(R.dimen.spacing_10),
                    bottom =
                        navBarPadding.calculateBottomPadding() +
                            dimensionResource(R.dimen.spacing_3),
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) must come before verticalScroll so the scroll area is bounded by the leftover
        // height; without a bound, the content could push the button off screen.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.flexben_doc_self_declaration_submit),
                style = SatisTheme.typography.headlineSmall,
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))

            Text(
                text = "1. " + stringResource(R.string.generic_download_template),
                style = SatisTheme.typography.titleMedium,
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

            Text(
                text = stringResource(R.string.flexben_doc_self_declaration_download),
                style = SatisTheme.typography.bodyMedium,
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

            // isTertiary changes the button's look once the download is done; the button is
            // disabled only while isLoading, and isDownloading shows its progress instead.
            DownloadButton(
                isTertiary = uiState.downloadDone,
                isLoading = uiState.isDownloading,
                isEnabled = !uiState.isLoading,
                onClick = { onAction(SelfDeclarationAction.OnDownloadClick) },
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_10)))

            Text(
                text = "2. " + stringResource(R.string.flexben_doc_self_declaration_upload_title),
                style = SatisTheme.typography.titleMedium,
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

            Text(
                text = stringResource(R.string.flexben_doc_self_declaration_upload_message),
                style = SatisTheme.typography.bodyMedium,
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

            // enabled requires downloadDone, so the upload step stays locked until the PDF viewer
            // has returned result code 2, and it also locks while loading or while a shared delete
            // runs.
            UploadDocumentBox(
                status = uiState.uploadStatus,
                toBeUploadedTitle = uploadTitle,
                loadingTitle = uploadProgressText,
                loadingDescription = uploadText,
                errorTitle = finalErrorMessage ?: errorMessage,
                successTitle = title,
                enabled = uiState.downloadDone && !uiState.isLoading && !sharedUiState.isDeleteInProgress,
                onUpload = {
                    onAction(SelfDeclarationAction.ShowUploadDocumentBottomSheet)
                },
                onDelete = {
                    onAction(SelfDeclarationAction.DeleteDocument)
                },
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

            if (uiState.showUploadDocumentBottomSheet) {
                // Each option first starts its own flow and then sends
                // HideUploadDocumentBottomSheet, because the sheet's visibility lives in view
                // model state and closes only through that action; the gallery picker gets the
                // single MIME type wrapped in a one-element array.
                UploadDocumentBottomSheet(
                    sheetState = sheetState,
                    onCameraClick = {
                        onAction(SelfDeclarationAction.OnCameraClick)
                        onAction(SelfDeclarationAction.HideUploadDocumentBottomSheet)
                    },
                    onGalleryClick = {
                        galleryLauncher.launch(arrayOf(uiState.galleryPickerMimeType))
                        onAction(SelfDeclarationAction.HideUploadDocumentBottomSheet)
                    },
                    onFileClick = {
                        fileLauncher.launch(uiState.filePickerMimeType)
                        onAction(SelfDeclarationAction.HideUploadDocumentBottomSheet)
                    },
                    onDismiss = { onAction(SelfDeclarationAction.HideUploadDocumentBottomSheet) },
                )
            }
        }

        // The button shows its loading state while this screen loads or a shared delete runs;
        // isNextEnabled above also checks the download and upload status.
        StandardPrimaryButton(
            text = stringResource(R.string.generic_next),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_next"),
            loading = uiState.isLoading || sharedUiState.isDeleteInProgress,
            enabled = isNextEnabled,
            onClick = { onAction(SelfDeclarationAction.OnNextClick) },
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
    }
}

/**
 * Renders the screen with default states and a no-op onAction, so no launcher, navigation or view
 * model is involved.
 */
@Preview
@Composable
private fun SelfDeclarationScreenPreview() {
    SatisTheme {
        ScreenContent(
            uiState = SelfDeclarationState(),
            sharedUiState = ReimbursementCreationContentState(),
            onAction = {},
        )
    }
}
