/*
 * Shows the yearly invest documents screen and opens a chosen document in a PDF reader.
 * DocumentsInvestScreen gets the view model, collects its UI state and listens for its one-shot
 * events. DocumentInvestContent draws from that state alone and sends every user action back
 * through the function it receives, which the screen wires to viewModel::onUser. When the view
 * model emits OpenDocumentViewer, the screen asks it to hide the bottom sheet and then starts the
 * reader activity with the file and its name.
 */
package com.ralvivel.consumer.settings.documents.invest_average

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
import com.ralvivel.consumer.settings.documents.composables.DocumentYearItem
import com.ralvivel.consumer.settings.documents.composables.EmptyDocumentsState
import com.ralvivel.consumer.settings.documents.invest_average.models.DocumentsAverageInvestAction
import com.ralvivel.consumer.settings.documents.invest_average.models.DocumentsAverageInvestEvent
import com.ralvivel.consumer.settings.documents.models.DocumentsAverageState
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.profile.ui.export_transaction.ui.export_transaction.ExportTransactionsFeedbackContentBottomSheet

@Composable
fun DocumentsInvestScreen() {
    val context = LocalContext.current
    // viewModel() keys the instance to the current ViewModelStoreOwner, so recomposition and
    // configuration changes reuse the same view model instead of building a new one through the
    // factory.
    val viewModel: DocumentsInvestViewModel = viewModel(
        factory = DefaultViewModelFactory(
            {},
            DocumentsInvestViewModel::class.java
        )
    )
    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background are picked up on return.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    CollectEventsWithLifecycle(viewModel.events) {
        when (it) {
            is DocumentsAverageInvestEvent.OpenDocumentViewer -> {
                // HideBottomSheet is sent before the reader activity starts, so the sheet is asked
                // to close first. The reader is opened with its share icon visible.
                viewModel.onUser(DocumentsAverageInvestAction.HideBottomSheet)
                context.startActivity(
                    ExportTransactionPdfReaderActivity.newIntent(
                        context = context,
                        file = it.file,
                        name = it.fileName,
                        hideShareIcon = false
                    )
                )
            }
        }
    }

    // The content gets plain state and a callback rather than the view model, so the preview can
    // render it without one.
    DocumentInvestContent(
        uiState = state,
        function = viewModel::onUser
    )
}

@Composable
internal fun DocumentInvestContent(
    uiState: DocumentsAverageState,
    function: (DocumentsAverageInvestAction) -> Unit
) {
    // Skipping the partially expanded state makes the sheet open straight to full height. The
    // state is remembered even while no sheet is shown.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The sheet is drawn on top of whichever branch below is active. Its body uses
    // isLoadingDocument to decide between the loading view and the feedback that shows the user's
    // email.
    if (uiState.showBottomSheet) {
        StandardModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = { function(DocumentsAverageInvestAction.HideBottomSheet) },
        ) {
            Column(
                modifier = Modifier.padding(dimensionResource(R.dimen.spacing_4))
            ) {
                ExportTransactionsFeedbackContentBottomSheet(
                    isLoading = uiState.isLoadingDocument,
                    userEmail = uiState.email
                )
            }
        }
    }

    when {
        // isLoading is checked first, so the spinner wins even when range already holds years. The
        // empty state shows only once loading has finished and range is empty.
        uiState.isLoading -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                LoadingBox()
            }
        }
        uiState.range.isEmpty() -> {
            EmptyDocumentsState(
                title = stringResource(R.string.settings_document_invest_empty_title),
                description = stringResource(R.string.settings_document_invest_empty_message)
            ) {
            }
        }
        else -> {
            // A tapped row reports its year, which is wrapped in DownloadClicked and sent to the
            // view model.
            DocumentsList(uiState.range) {
                function(DocumentsAverageInvestAction.DownloadClicked(it))
            }
        }
    }
}

@Composable
private fun DocumentsList(list: List<Int>, function: (Int) -> Unit) {
    Column {
        Text(
            text = stringResource(id = R.string.settings_document_average_annual_balance_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_4)
                )
                .maestroTag("settings_document_average_annual_balance_title"),
            style = SatisTheme.typography.bodySmall.copy(
                color = colorResource(id = R.color.text_color_body)
            )
        )


        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
        // Only the two most recent years are listed
        list.take(2).forEach {
            // The row label is the resource string, a space, and the year number.
            val name = stringResource(R.string.generic_ralvivel_invest) + " " + it
            DocumentYearItem(name, it, function)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun DocumentInvestContentPreview() {
    // The preview shows whichever branch the default DocumentsAverageState selects, with a no-op
    // callback.
    SatisTheme {
        DocumentInvestContent(
            uiState = DocumentsAverageState(),
            function = {},
        )
    }
}
