/*
 * UploadReimbursementDocumentScreen connects two view models: this step's own, which owns its
 * state and events, and the creation flow's shared one, from which it reads only
 * isDeleteInProgress. It also registers a back hook and turns each event into navigation.
 * ScreenContent draws from the two states alone and reports every input as an
 * UploadReimbursementDocumentAction, so it can be previewed with default states. State flags
 * decide whether the picker sheet and the two alert dialogs are composed. The pickers' results
 * come back as GalleryFileSelected or FileSelected actions.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.upload

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.bottomsheet.UploadDocumentBottomSheet
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.flexben.presentation.composables.UploadDocumentBox
import com.ralvivel.consumer.flexben.presentation.models.UploadDocumentStatus
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.ReimbursementCreationContentState
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.ReimbursementCreationContentViewModel
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.upload.components.DocumentDeleteAlertDialog
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.upload.components.SelfDeclarationIncompleteAlert
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.upload.components.SelfDeclarationInfo
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * One step of the reimbursement creation: upload the document that the current reimbursement
 * document asks for, by camera, gallery or file, then go on to the next document or the review.
 */
@Composable
internal fun UploadReimbursementDocumentScreen(
    navController: NavHostController,
    junction: Junction,
    sharedViewModel: ReimbursementCreationContentViewModel,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    beforeBackNavigationAction: (() -> Boolean) -> Unit,
) {
    // This view model is scoped to the current back stack entry, while sharedViewModel comes from
    // the caller and is shared by the creation steps.
    val viewModel: UploadReimbursementDocumentViewModel = viewModel(
        factory = DefaultViewModelFactory(onArchError, UploadReimbursementDocumentViewModel::class.java)
    )
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Of the shared state, this screen only uses isDeleteInProgress, to disable uploads and Next
    // while a deletion runs.
    val sharedState by sharedViewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Back from this step goes to the previous document through the view model, so the
    // container's own back handling is skipped.
    LaunchedEffect(Unit) {
        beforeBackNavigationAction {
            // A back press becomes OnBackClick, and the view model answers with an event;
            // PreviousDocument, for example, pops this step.
            viewModel.onAction(UploadReimbursementDocumentAction.OnBackClick)
            false
        }
    }

    CollectEventsWithLifecycle(viewModel.events) { event ->
        when (event) {
            // The camera opens with default arguments. The FAQ event starts the detail intent from
            // the junction's FAQ router, with the article passed as the UID extra.
            UploadReimbursementDocumentEvent.NavigateToCamera -> navController.navigate(FlexbenDestination.Camera())
            is UploadReimbursementDocumentEvent.NavigateToFaq ->
                context.startActivity(junction.faqRouter.detail.putExtra("UID", event.faqArticle))

            UploadReimbursementDocumentEvent.NavigateToReview -> navController.navigate(FlexbenDestination.ReimbursementReview)
            is UploadReimbursementDocumentEvent.NextDocument -> navController.navigate(
                FlexbenDestination.ReimbursementUpload(documentId = event.documentId.orEmpty(), type = event.type)
            )

            // Each NextDocument pushes a new ReimbursementUpload entry, with a null documentId
            // sent as an empty string. Documents therefore stack up as separate steps, and popping
            // here returns to the previous document's step.
            UploadReimbursementDocumentEvent.PreviousDocument -> navController.popBackStack()
            is UploadReimbursementDocumentEvent.NavigateToSelfDeclaration -> navController.navigate(
                FlexbenDestination.SelfDeclaration(documentId = event.documentId, type = event.type)
            )
        }
    }

    // onAction is the only path from the UI to the view model, so ScreenContent needs only plain
    // state values.
    ScreenContent(state = state, creationState = sharedState, action = viewModel::onAction)
}

/**
 * ScreenContent is stateless apart from picker launchers and sheet state. It draws the step from
 * the upload state and the creation state, and sends every input through action.
 */
@Composable
private fun ScreenContent(
    state: UploadReimbursementDocumentState,
    creationState: ReimbursementCreationContentState,
    action: (UploadReimbursementDocumentAction) -> Unit,
) {
    // Next needs a finished upload and nothing running; for example, status DONE while a delete is
    // in progress still leaves Next disabled.
    val isNextEnabled = !state.isLoading && !creationState.isDeleteInProgress &&
        (state.uploadStatus == UploadDocumentStatus.DONE || state.uploadStatus == UploadDocumentStatus.SUBMITTED)
    // skipPartiallyExpanded makes the sheet open fully, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The bottom inset is added to the column's bottom padding, so the Next button stays above the
    // navigation bar.
    val navBarPadding = WindowInsets.navigationBars.asPaddingValues()
    // OpenMultipleDocuments yields an empty list when the user cancels, and in that case no action
    // is sent.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        if (uris.isNotEmpty()) action(UploadReimbursementDocumentAction.GalleryFileSelected(uris))
    }
    // GetContent yields null when cancelled, so only an actual pick reaches the view model.
    val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) action(UploadReimbursementDocumentAction.FileSelected(uri))
    }

    // Init is sent from ScreenContent itself each time it enters composition, so the preview also
    // sends it, to its empty lambda.
    LaunchedEffect(Unit) { action(UploadReimbursementDocumentAction.Init) }

    // The background is applied before the padding so it fills the whole screen, and the padding
    // applies only to the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(SatisTheme.colorScheme.background)
            .padding(horizontal = dimensionResource(R.dimen.spacing_4))
            .padding(top = dimensionResource(R.dimen.spacing_10), bottom = navBarPadding.calculateBottomPadding() + dimensionResource(R.dimen.spacing_3)),
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) with verticalScroll confines scrolling to this area, so the Next button below
        // stays pinned to the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4)),
        ) {
            Text(text = state.title, style = SatisTheme.typography.headlineSmall)
            Text(text = state.subtitle, style = SatisTheme.typography.bodyMedium)
            StandardTertiaryButton(
                text = stringResource(R.string.generic_learn_more),
                modifier = Modifier.maestroTag("generic_learn_more"),
                onClick = { action(UploadReimbursementDocumentAction.ClickLearnMore) },
            )
            if (state.showInformativeBanner) SelfDeclarationInfo()
            // For a documentName of Invoice, the upload title is the generic upload text, a space
            // and invoice in lower case. EXCEED_MAX_FILE_SIZE picks the size-limit error text, and
            // every other status picks the unsupported-file text.
            UploadDocumentBox(
                status = state.uploadStatus,
                toBeUploadedTitle = stringResource(R.string.generic_upload) + " " + state.documentName.lowercase(),
                loadingTitle = stringResource(R.string.generic_upload_progress),
                errorTitle = if (state.uploadStatus == UploadDocumentStatus.EXCEED_MAX_FILE_SIZE) {
                    stringResource(R.string.flexben_doc_upload_error_limit)
                } else {
                    stringResource(R.string.generic_upload_unsupported)
                },
                successTitle = state.documentName + " " + stringResource(R.string.flexben_uploaded_documents),
                enabled = !state.isLoading && !creationState.isDeleteInProgress,
                onUpload = { action(UploadReimbursementDocumentAction.ShowUploadDocumentBottomSheet) },
                onDelete = { action(UploadReimbursementDocumentAction.DeleteDocument) },
            )
            if (state.showSelfDeclarationEntryPoint) {
                StandardTertiaryButton(
                    text = stringResource(R.string.flexben_doc_self_declaration_submit),
                    modifier = Modifier.maestroTag("flexben_doc_self_declaration_submit"),
                    onClick = { action(UploadReimbursementDocumentAction.OnSelfDeclarationClick) },
                )
            }
            // The sheet is composed only while the flag is set. Gallery, file and dismiss each
            // send HideUploadDocumentBottomSheet, but camera sends only OnCameraClick.
            if (state.showUploadDocumentBottomSheet) {
                // The pickers are launched before the sheet closes; their launchers live at this
                // level, so the result still arrives after the sheet has gone.
                UploadDocumentBottomSheet(
                    sheetState = sheetState,
                    onCameraClick = { action(UploadReimbursementDocumentAction.OnCameraClick) },
                    onGalleryClick = {
                        galleryLauncher.launch(arrayOf(state.galleryPickerMimeType))
                        action(UploadReimbursementDocumentAction.HideUploadDocumentBottomSheet)
                    },
                    onFileClick = {
                        fileLauncher.launch(state.filePickerMimeType)
                        action(UploadReimbursementDocumentAction.HideUploadDocumentBottomSheet)
                    },
                    onDismiss = { action(UploadReimbursementDocumentAction.HideUploadDocumentBottomSheet) },
                )
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
        // The button shows loading during an upload or a shared deletion; its enabled state
        // follows isNextEnabled.
        StandardPrimaryButton(
            text = stringResource(R.string.generic_next),
            modifier = Modifier
                .fillMaxWidth()
                .maestroTag("generic_next"),
            loading = state.isLoading || creationState.isDeleteInProgress,
            enabled = isNextEnabled,
            onClick = { action(UploadReimbursementDocumentAction.OnNextClick) },
        )
    }

    // The dialogs sit outside the Column so they overlay the screen; if both flags are set, both
    // dialogs are composed.
    if (state.showDeleteAlertDialog) {
        DocumentDeleteAlertDialog(
            onConfirm = { action(UploadReimbursementDocumentAction.OnConfirmDocumentDeletion) },
            onDismiss = { action(UploadReimbursementDocumentAction.OnCancelDocumentDeletion) },
        )
    }
    if (state.showIncompleteSelfDeclarationAlert) {
        SelfDeclarationIncompleteAlert(
            onConfirm = { action(UploadReimbursementDocumentAction.OnConfirmSelfDeclarationIncomplete) },
            onDismiss = { action(UploadReimbursementDocumentAction.OnCancelSelfDeclarationIncomplete) },
        )
    }
}

/**
 * Renders ScreenContent with default states and a no-op action, so Init and taps have no effect in
 * the preview.
 */
@Preview
@Composable
private fun UploadReimbursementDocumentScreenPreview() {
    SatisTheme {
        ScreenContent(
            state = UploadReimbursementDocumentState(),
            creationState = ReimbursementCreationContentState(),
            action = {},
        )
    }
}
