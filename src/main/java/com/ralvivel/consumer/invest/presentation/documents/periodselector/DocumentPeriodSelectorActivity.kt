/*
 * Shows a Compose screen where the user picks a period and exports a document. The activity
 * injects its dependencies and then collects the view model's uiState and its one-shot events.
 * User input flows from the composable through onAction to viewModel::onUser, and the view model
 * answers with new state or events. NavigateBack finishes the activity, and OpenPdf launches the
 * PDF reader with the file and name. The export button stays disabled until a period is stored in
 * state, and a modal sheet shows export feedback while showBottomSheet is true.
 */
package com.ralvivel.consumer.invest.presentation.documents.periodselector

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.domain.models.UiDocumentType
import com.ralvivel.consumer.invest.presentation.documents.documents.components.DocumentsAppBar
import com.ralvivel.consumer.invest.presentation.documents.periodselector.components.PeriodPicker
import com.ralvivel.consumer.pdfreader.presentation.ui.PdfReaderWithButtonsActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.profile.ui.export_transaction.ui.export_transaction.ExportTransactionsFeedbackContentBottomSheet
import com.ralvivel.shared.savings.ui.SavingsDefaults
import java.io.File

class DocumentPeriodSelectorActivity : BaseActivity() {

    /**
     * The view model is created lazily by ArchViewModelFactory from the application, this activity
     * and archExceptionHandler. Its first access is inside setContent, so it is created after
     * injection.
     */
    private val viewModel: DocumentsPeriodSelectorViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            DocumentsPeriodSelectorViewModel::class.java,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before setContent. The cast requires the
        // application to be an App, otherwise it throws ClassCastException.
        DaggerInvestComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        setContent {
            SatisTheme {
                // collectAsStateWithLifecycle only collects while the lifecycle is at least
                // STARTED, so state updates pause while the activity is in the background.
                val state = viewModel.uiState.collectAsStateWithLifecycle()
                viewModel.events.CollectEventsWithLifecycle {
                    // The when covers both events of the sealed interface, so a new event type
                    // needs its own branch here.
                    when (it) {
                        DocumentsPeriodSelectorEvent.NavigateBack -> onGoBackClick()
                        is DocumentsPeriodSelectorEvent.OpenPdf -> openFileViewer(it.file, it.fileName)
                    }
                }
                // Passing viewModel::onUser as the callback keeps the composable independent of
                // the view model, so the preview can drive it with an empty lambda.
                DocumentPeriodSelectorScreenContent(state.value, viewModel::onUser)
            }
        }
    }

    private fun onGoBackClick() {
        finish()
    }

    /**
     * The reader is started without flags, so this activity stays on the back stack and returning
     * from the PDF lands back on the period selector.
     */
    private fun openFileViewer(file: File, fileName: String){
        startActivity(
            PdfReaderWithButtonsActivity.newIntent(
                this@DocumentPeriodSelectorActivity,
                file,
                fileName,
            ),
        )
    }
}

/**
 * Stateless screen that renders only what uiState holds and reports every user input as an action.
 */
@Composable
fun DocumentPeriodSelectorScreenContent(
    uiState: DocumentsPeriodSelectorState,
    onAction: (DocumentsPeriodSelectorAction) -> Unit,
) {

    // System back is sent to the view model as OnGoBackClick instead of finishing here. The view
    // model decides what happens and answers with NavigateBack.
    BackHandler {
        onAction(DocumentsPeriodSelectorAction.OnGoBackClick)
    }

    // skipPartiallyExpanded makes the sheet open straight to full height with no half-expanded
    // stop.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    when {
        // The sheet stays in composition only while showBottomSheet is true. Dismissing it sends
        // HideBottomSheet, and it disappears only once the view model clears that flag.
        uiState.showBottomSheet -> {
            StandardModalBottomSheet(
                sheetState = bottomSheetState,
                onDismissRequest = { onAction(DocumentsPeriodSelectorAction.HideBottomSheet) }
            ) {
                Column(
                    modifier = Modifier.padding(dimensionResource(R.dimen.spacing_4))
                ) {
                    ExportTransactionsFeedbackContentBottomSheet(
                        isLoading = uiState.isLoading,
                        userEmail = uiState.email
                    )
                }
            }
        }
    }

    Scaffold(
        topBar = {
            DocumentsAppBar(
                type = uiState.documentType,
                onBackClick = {
                    onAction(DocumentsPeriodSelectorAction.OnGoBackClick)
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(SatisTheme.colorScheme.background)
                .padding(paddingValues)
                .padding(
                    top = dimensionResource(R.dimen.spacing_6),
                    bottom = dimensionResource(R.dimen.spacing_1_5)
                )
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
        ) {
            // weight(1f) gives the picker all the leftover height, which pushes the export button
            // and the spacer to the bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // Each chosen period is sent as OnExportPeriodChanged. The custom-range limit and
                // its warning text are passed to the picker from SavingsDefaults and the string
                // resources.
                PeriodPicker(
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("certificate_of_loss_max_1_year_warning"),
                    onPeriodSelected = { period ->
                        onAction(DocumentsPeriodSelectorAction.OnExportPeriodChanged(period))
                    },
                    maxCustomRange = SavingsDefaults.certificateOfLossMaxCustomPickerRangePeriod,
                    maxRangeWarningMessage = stringResource(R.string.certificate_of_loss_max_1_year_warning)
                )
            }
            // While exportPeriod is null, as on first launch, the button is disabled. Once
            // OnExportPeriodChanged stores a period, clicking it sends RequestDocumentLoss.
            StandardPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_export"),
                text = stringResource(id = R.string.generic_export),
                enabled = uiState.exportPeriod != null,
                onClick = {
                    onAction(DocumentsPeriodSelectorAction.RequestDocumentLoss)
                },
            )

            // Bottom spacing below the button, inside the column's own padding.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
        }
    }
}

@Preview
@Composable
private fun DocumentPeriodSelectorScreenPreview() {
    SatisTheme {
        DocumentPeriodSelectorScreenContent(
            uiState = DocumentsPeriodSelectorState(
                isLoadingDocument = false,
                email = "",
                documentType = UiDocumentType.CERTIFICATE_OF_LOSS
            ),
            onAction = {}
        )
    }
}
