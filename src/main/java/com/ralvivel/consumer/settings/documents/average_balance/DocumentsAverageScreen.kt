/*
 * Shows a settings screen that lists years for which an average annual balance document can be
 * downloaded. DocumentsAverageScreen gets the view model, collects its state with lifecycle
 * awareness and hands user actions to onUser. DocumentAverageContent has no state of its own and
 * draws everything from DocumentsAverageState. A download tap sends DownloadClicked with the year,
 * and while showBottomSheet is set a modal sheet shows loading progress and the user's email. When
 * the view model emits OpenDocumentViewer, the screen first hides the sheet and then launches the
 * PDF reader activity with the received file.
 */
package com.ralvivel.consumer.settings.documents.average_balance

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.pdfreader.presentation.ui.ExportTransactionPdfReaderActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.documents.average_balance.models.DocumentsAverageAction
import com.ralvivel.consumer.settings.documents.average_balance.models.DocumentsAverageEvent
import com.ralvivel.consumer.settings.documents.composables.DocumentYearItem
import com.ralvivel.consumer.settings.documents.composables.EmptyDocumentsState
import com.ralvivel.consumer.settings.documents.models.DocumentsAverageState
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.profile.ui.export_transaction.ui.export_transaction.ExportTransactionsFeedbackContentBottomSheet

@Composable
internal fun DocumentsAverageScreen() {
    val context = LocalContext.current
    // The factory gets an empty lambda as archExceptionHandler, so nothing on this screen reacts
    // to what is passed to it.
    val viewModel = viewModel<DocumentsAverageViewModel>(
        factory = DefaultViewModelFactory(
            archExceptionHandler = {},
            viewModelClass = DocumentsAverageViewModel::class.java
        )
    )
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Opening the viewer is an event rather than a state field, so it is handled inside this
    // collector and not by the content composable.
    viewModel.events.CollectEventsWithLifecycle { event ->
        when (event) {
            is DocumentsAverageEvent.OpenDocumentViewer -> {
                // The sheet is hidden before the activity starts; otherwise showBottomSheet would
                // stay true and the sheet would still be open when the user comes back.
                viewModel.onUser(DocumentsAverageAction.HideBottomSheet)
                // The file and name come from the event unchanged, and the last argument is passed
                // as false.
                context.startActivity(
                    ExportTransactionPdfReaderActivity.newIntent(
                        context,
                        event.file,
                        event.fileName,
                        false
                    )
                )
            }
        }
    }
    DocumentAverageContent(uiState, viewModel::onUser)
}

@Composable
internal fun DocumentAverageContent(
    uiState: DocumentsAverageState,
    onAction: (DocumentsAverageAction) -> Unit
) {
    // With skipPartiallyExpanded set, the sheet opens straight to full height. It is remembered
    // outside the if, so the same state object is reused each time the sheet is shown again.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (uiState.showBottomSheet) {
        // Swiping the sheet away or tapping outside it only sends HideBottomSheet. The sheet
        // leaves the screen once the view model clears showBottomSheet. It is drawn apart from the
        // when below, so it can cover any of the three branches.
        StandardModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = {
                onAction(DocumentsAverageAction.HideBottomSheet)
            }
        ) {
            Column(
                modifier = Modifier.padding(dimensionResource(R.dimen.spacing_4)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ExportTransactionsFeedbackContentBottomSheet(
                    isLoading = uiState.isLoadingDocument,
                    userEmail = uiState.email
                )
            }
        }
    }
    when {
        // The branch order matters: while isLoading is true the spinner wins, even if range
        // already holds years.
        uiState.isLoading -> {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                LoadingBox()
            }
        }

        // An empty range shows the empty state, and its trailing action is a no-op.
        uiState.range.isEmpty() -> EmptyDocumentsState(
            title = stringResource(id = R.string.settings_document_average_annual_balance),
            description = stringResource(id = R.string.settings_document_average_annual_balance_empty_message)
        ) {}

        else -> {
            // Each tapped year is wrapped into an action, so tapping the 2023 row sends
            // DownloadClicked(2023).
            DocumentsList(uiState.range) {
                onAction(DocumentsAverageAction.DownloadClicked(it))
            }
        }
    }
}

@Composable
private fun DocumentsList(list: List<Int>, onDownload: (Int) -> Unit) {
    Column {
        // Each row title is built as the generic string resource plus a space plus the year, so
        // the value 2023 gives that text followed by " 2023".
        Text(
            text = stringResource(R.string.settings_document_average_annual_balance_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .maestroTag(tag = "settings_document_average_annual_balance_title"),
            style = SatisTheme.typography.bodySmall.copy(
                color = colorResource(R.color.text_color_body)
            )
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
        // Only the first five entries in list order are shown; the list comes newest first, so a
        // seven-year range 2018..2024 shows 2024..2020, and a shorter list is shown whole.
        list.take(5).forEach { value ->
            DocumentYearItem(
                title = stringResource(id = R.string.generic_ralvivel) + " " + value,
                year = value,
                onDownloadClicked = onDownload
            )
        }
    }
}

@Preview
@Composable
private fun DocumentAveragePreview() {
    SatisTheme {
        // The preview draws only the list, with the years 1, 2 and 3, so the loading, empty and
        // sheet branches are not previewed.
        DocumentsList(
            list = listOf(1, 2, 3),
            onDownload = {}
        )
    }
}
