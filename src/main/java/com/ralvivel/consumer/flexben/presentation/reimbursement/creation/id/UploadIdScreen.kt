/*
 * Runs the reimbursement step where the user uploads the front and back of an ID card. It connects
 * UI gestures to a screen-scoped view model and turns that model's events into navigation.
 * UploadIdScreen gets UploadIdViewModel, collects its state along with the shared reimbursement
 * state, and maps camera, review and next-document events to navController.navigate calls.
 * ScreenContent holds no logic of its own: it reads both states, forwards every gesture as an
 * UploadIdAction through onAction, and registers the picker launchers whose results also become
 * actions. The preview renders ScreenContent with default states and a no-op callback.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.id

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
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
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.id.model.IdCardSide
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.flexben.R as FlexbenR

@Composable
fun UploadIdScreen(
    onArchError: (error: BaseViewModel.ExceptionData) -> Unit,
    navController: NavController,
    sharedViewModel: ReimbursementCreationContentViewModel,
) {
    // The factory receives onArchError, so errors raised inside the view model reach the caller's
    // handler. viewModel() returns the same instance across recompositions within the current
    // ViewModelStoreOwner.
    val model: UploadIdViewModel = viewModel(
        modelClass = UploadIdViewModel::class,
        factory = DefaultViewModelFactory(onArchError, UploadIdViewModel::class.java)
    )
    // Both flows are collected only while the lifecycle is at least STARTED, so state updates
    // pause when the screen is in the background.
    val state by model.state.collectAsStateWithLifecycle()
    val sharedState by sharedViewModel.uiState.collectAsStateWithLifecycle()
    // Each event maps to exactly one navigation call. The camera destination is always opened in
    // single-photo mode, using the titles the event carries.
    CollectEventsWithLifecycle(model.events) { event ->
        when (event) {
            is UploadIdEvent.NavigateToCamera -> navController.navigate(
                FlexbenDestination.Camera(
                    isMultiPhotoMode = false,
                    title = event.title,
                    previewTitle = event.previewTitle
                )
            )

            // Review is reached only through this event, which the view model emits in response to
            // OnNextClick or other actions.
            UploadIdEvent.NavigateToReview -> navController.navigate(route = FlexbenDestination.ReimbursementReview)
            is UploadIdEvent.NextDocument -> {
                // A null documentId drops the event silently, so no navigation happens and the
                // user stays on this screen.
                event.documentId?.let { id ->
                    navController.navigate(
                        FlexbenDestination.ReimbursementUpload(id, event.type)
                    )
                }
            }
        }
    }
    ScreenContent(state = state, sharedState = sharedState, onAction = model::onAction)
}

@Composable
private fun ScreenContent(
    state: UploadIdState,
    sharedState: ReimbursementCreationContentState,
    onAction: (UploadIdAction) -> Unit
) {
    val navigationPadding = WindowInsets.navigationBars.asPaddingValues()
    // uploadStatus is a pair: first holds the front side's status and second holds the back
    // side's.
    val frontState = state.uploadStatus.first
    val backState = state.uploadStatus.second
    // Next is enabled only when this model is not loading, the shared model has no delete in
    // progress, and both sides are DONE or SUBMITTED. For example, front DONE with back SUBMITTED
    // enables it, while back EXCEED_MAX_FILE_SIZE keeps it disabled.
    val isNextButtonEnabled = !state.isLoading && !sharedState.isDeleteInProgress &&
        (frontState == UploadDocumentStatus.DONE || frontState == UploadDocumentStatus.SUBMITTED) &&
        (backState == UploadDocumentStatus.DONE || backState == UploadDocumentStatus.SUBMITTED)
    // skipPartiallyExpanded makes the sheet open straight to its full height, with no
    // half-expanded stop.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // OpenMultipleDocuments returns a list of Uris. An empty list, as on cancel, sends no action,
    // so the view model only ever sees non-empty selections.
    val getMultipleContent = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) { uris ->
        if (uris.isNotEmpty()) {
            onAction(UploadIdAction.GalleryFileSelected(uris))
        }
    }
    // GetContent yields one nullable Uri. Null, as on cancel, is ignored.
    val getContent = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let { onAction(UploadIdAction.FileSelected(it)) }
    }
    // With the constant Unit key, Init is sent once when this composable enters composition and
    // not on later recompositions.
    LaunchedEffect(Unit) {
        onAction(UploadIdAction.Init)
    }
    // The bottom padding adds the navigation bar inset to the spacing, so the button stays above
    // the system bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(SatisTheme.colorScheme.background)
            .padding(horizontal = dimensionResource(R.dimen.spacing_4))
            .padding(
                top = dimensionResource(R.dimen.spacing_10),
                bottom = navigationPadding.calculateBottomPadding() + dimensionResource(
                    R.dimen.spacing_3
                )
            )
    ) {
        // weight(1f) lets the scrolling area take whatever height is left, which keeps the Next
        // button pinned below it rather than scrolling away.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource(R.string.flexben_doc_id_title),
                style = SatisTheme.typography.headlineSmall
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            // The description resource is parsed as HTML, so any markup it contains is rendered as
            // styling instead of shown as raw text.
            Text(
                text = AnnotatedString.fromHtml(
                    stringResource(R.string.flexben_doc_id_description)
                ),
                style = SatisTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))
            // The error title uses the size-limit message only when the status is
            // EXCEED_MAX_FILE_SIZE; every other status falls back to the unsupported-file message.
            // Tapping upload opens the source sheet for this side, and the view model uses that
            // side to decide where the selected file goes.
            UploadDocumentBox(
                status = frontState,
                toBeUploadedTitle = stringResource(R.string.flexben_upload_id_front),
                toBeUploadedPainter = painterResource(id = FlexbenR.drawable.img_id_front),
                loadingTitle = stringResource(R.string.generic_upload_progress),
                loadingDescription = stringResource(R.string.flexben_upload_id_front),
                errorTitle = stringResource(R.string.flexben_doc_upload_error_limit)
                    .takeIf { frontState == UploadDocumentStatus.EXCEED_MAX_FILE_SIZE } ?: stringResource(R.string.generic_upload_unsupported),
                successTitle = stringResource(R.string.flexben_upload_id_front),
                successPainter = painterResource(id = FlexbenR.drawable.img_id_front_success),
                onUpload = { onAction(UploadIdAction.ShowUploadDocumentBottomSheet(IdCardSide.FRONT)) },
                onDelete = { onAction(UploadIdAction.DeleteIdImage(IdCardSide.FRONT)) }
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))
            // Mirrors the front box but uses BACK, so uploads and deletes here affect only the
            // second element of uploadStatus.
            UploadDocumentBox(
                status = backState,
                toBeUploadedTitle = stringResource(R.string.flexben_upload_id_back),
                toBeUploadedPainter = painterResource(id = FlexbenR.drawable.img_id_back),
                loadingTitle = stringResource(R.string.generic_upload_progress),
                loadingDescription = stringResource(R.string.flexben_upload_id_back),
                errorTitle = stringResource(R.string.flexben_doc_upload_error_limit)
                    .takeIf { backState == UploadDocumentStatus.EXCEED_MAX_FILE_SIZE } ?: stringResource(R.string.generic_upload_unsupported),
                successTitle = stringResource(R.string.flexben_upload_id_back),
                successPainter = painterResource(id = FlexbenR.drawable.img_id_back_success),
                onUpload = { onAction(UploadIdAction.ShowUploadDocumentBottomSheet(IdCardSide.BACK)) },
                onDelete = { onAction(UploadIdAction.DeleteIdImage(IdCardSide.BACK)) }
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))
        }
        // The spinner shows under the same two conditions that block the button, so a click cannot
        // start a second request while one is running.
        StandardPrimaryButton(
            text = stringResource(R.string.generic_next),
            modifier = Modifier
                .fillMaxWidth()
                .maestroTag("generic_next"),
            onClick = { onAction(UploadIdAction.OnNextClick) },
            loading = state.isLoading || sharedState.isDeleteInProgress,
            enabled = isNextButtonEnabled
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
        // The sheet's visibility comes from state. Each option sends HideUploadDocumentBottomSheet
        // after its own action, which clears the flag; without this the sheet would reopen on the
        // next recomposition.
        if (state.showUploadDocumentBottomSheet) {
            // The gallery picker gets galleryPickerMimeType wrapped in a one-element array,
            // because OpenMultipleDocuments expects an array. The file picker gets
            // filePickerMimeType as a single string. Both pickers are launched before the hide
            // action is sent.
            UploadDocumentBottomSheet(
                sheetState = modalBottomSheetState,
                onDismiss = { onAction(UploadIdAction.HideUploadDocumentBottomSheet) },
                onCameraClick = {
                    onAction(UploadIdAction.OnCameraClick)
                    onAction(UploadIdAction.HideUploadDocumentBottomSheet)
                },
                onGalleryClick = {
                    getMultipleContent.launch(arrayOf(state.galleryPickerMimeType))
                    onAction(UploadIdAction.HideUploadDocumentBottomSheet)
                },
                onFileClick = {
                    getContent.launch(state.filePickerMimeType)
                    onAction(UploadIdAction.HideUploadDocumentBottomSheet)
                }
            )
        }
    }
}

/**
 * Renders the layout with default states, with both upload boxes in their initial status and a
 * no-op action handler.
 */
@Composable
@Preview
private fun UploadIdScreenPreview() {
    SatisTheme {
        ScreenContent(
            state = UploadIdState(),
            sharedState = ReimbursementCreationContentState(),
            onAction = {}
        )
    }
}
