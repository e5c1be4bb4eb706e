/*
 * Lets the user pick a transactions period and an export format, asks the view model to export
 * them, and then either shows the resulting PDF in a reader screen or copies the resulting Excel
 * file to a location the user picks. Control goes one way: taps become actions sent to
 * viewModel.onUser, the view model's uiState flow drives what is drawn, and its events flow drives
 * side effects such as showing or hiding the bottom sheet and opening a file. For Excel, openFile
 * stores the file in fileToSave before it starts the system "create document" picker, and the
 * picker's callback reads that field to know what to copy.
 */
package com.ralvivel.consumer.transactions.presentation.export

import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.field.DropdownTextField
import com.ralvivel.consumer.composables.field.StandardTextField
import com.ralvivel.consumer.composables.icon.InfoOutlineIcon
import com.ralvivel.consumer.composables.radiobutton.PrimaryRadioButton
import com.ralvivel.consumer.pdfreader.presentation.ui.ExportTransactionPdfReaderActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.transactions.presentation.export.models.ExportFormat
import com.ralvivel.consumer.transactions.presentation.export.models.ExportPeriod
import com.ralvivel.consumer.transactions.presentation.export.models.ExportTransactionsAction
import com.ralvivel.consumer.transactions.presentation.export.models.ExportTransactionsEvent
import com.ralvivel.consumer.transactions.presentation.export.models.ExportTransactionsState
import com.ralvivel.customer.utils.FileExtension
import java.io.File
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Opts in to experimental Material 3 APIs because the modal sheet state types used here are marked
 * experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class ExportTransactionsActivity : BaseActivity() {

    /**
     * Built through the factory, which hands it the app component, and scoped by viewModels so it
     * survives configuration changes.
     */
    internal val viewModel: ExportTransactionsViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, ExportTransactionsViewModel::class.java)
    }

    /**
     * The Excel file waiting for the user to choose a destination. It is set only in openFile,
     * immediately before the picker is launched, and is read only by the createFileLauncher
     * callback. While it is null, that callback copies nothing.
     */
    private var fileToSave: File? = null

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. The picker suggests the XLSX MIME type. It returns a null uri when the
     * user cancels, so a cancel saves nothing.
     */
    private val createFileLauncher = registerForActivityResult(
        ActivityResultContracts.CreateDocument(FileExtension.XLSX.mimeType)
    ) { uri ->
        uri?.let { targetUri -> fileToSave?.let { saveExcelToUri(targetUri, it) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SatisTheme {
                // Collects the view model's state as Compose state, so each new state recomposes
                // the screen.
                val uiState by viewModel.uiState.collectAsState()
                // Skipping the partially expanded state makes show() open the sheet fully in one
                // step, with no half-height stop.
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                // show() and hide() are suspend functions, but onEvent's callbacks are plain
                // functions, so they launch here. As a result the event collector does not wait
                // for a sheet animation to finish before it handles the next event.
                val coroutineScope = rememberCoroutineScope()

                // Keyed on Unit, so the collector starts once when the content enters composition
                // and is cancelled when it leaves. Events are handled only while the content is
                // composed.
                LaunchedEffect(Unit) {
                    viewModel.events.collect { event ->
                        onEvent(
                            event = event,
                            showBottomSheetDetails = { coroutineScope.launch { sheetState.show() } },
                            hideBottomSheet = { coroutineScope.launch { sheetState.hide() } }
                        )
                    }
                }

                ExportTransactionsScreen(
                    uiState = uiState,
                    sheetState = sheetState
                )
            }
        }
    }

    /**
     * Turns each view model event into a UI side effect. The sheet callbacks are passed in because
     * the sheet state lives in composition and is not an activity field.
     */
    private fun onEvent(
        event: ExportTransactionsEvent,
        showBottomSheetDetails: () -> Unit,
        hideBottomSheet: () -> Unit
    ) {
        when (event) {
            ExportTransactionsEvent.ShowBottomSheet -> {
                showBottomSheetDetails()
            }

            ExportTransactionsEvent.HideBottomSheet -> {
                hideBottomSheet()
            }

            is ExportTransactionsEvent.OpenDocumentViewer -> {
                // The hide is launched, not awaited, so the viewer or picker opens while the sheet
                // is still animating closed.
                hideBottomSheet()
                openFile(event.file, event.fileName, event.fileExtension)
            }
        }
    }

    /**
     * Draws only from uiState and sends every user input to viewModel.onUser, so the view model
     * decides all changes. Top to bottom it shows the period picker, the optional date field and
     * the note for custom ranges, the format list, the export button and, when requested, the
     * bottom sheet.
     */
    @Composable
    private fun ExportTransactionsScreen(
        uiState: ExportTransactionsState,
        sheetState: SheetState
    ) {
        Scaffold(
            topBar = {
                StandardTopAppBar(
                    title = stringResource(R.string.export_transaction_title),
                    navigationIcon = { ExportTransactionsBackNavButton(this@ExportTransactionsActivity) },
                )
            },
            containerColor = colorResource(R.color.bg_app_default),
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
            ) {

                // Transactions period
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))
                Text(
                    text = stringResource(R.string.profile_download_transactions_period),
                    style = SatisTheme.typography.bodyMedium.copy(
                        color = colorResource(R.color.txt_copy_title),
                        fontWeight = FontWeight.SemiBold
                    ),
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
                // The dropdown shows one label per period from ExportPeriod. A chosen label is
                // mapped back to its period before it is sent. With no period selected, the field
                // shows an empty string.
                DropdownTextField(
                    items = ExportPeriod.getPeriodLabels(context = this@ExportTransactionsActivity),
                    onValueChange = {
                        viewModel.onUser(
                            ExportTransactionsAction.SelectExportPeriod(
                                period = ExportPeriod.getExportPeriodFromLabel(
                                    context = this@ExportTransactionsActivity,
                                    label = it
                                )
                            )
                        )
                    },
                    value = uiState.selectedPeriod?.getLabel(context = this@ExportTransactionsActivity) ?: "",
                    modifier = Modifier,
                    label = stringResource(R.string.profile_download_transactions_period)
                )

                // Copied to a local val so the compiler can smart-cast it to non-null and to each
                // subtype in the when blocks below.
                val selectedPeriod = uiState.selectedPeriod

                if (selectedPeriod != null) {
                    // Both when blocks are expressions with no else branch, so Year, Month and
                    // Custom must cover every ExportPeriod subtype. A new subtype would fail to
                    // compile here until it is added.
                    val text: String = when (selectedPeriod) {
                        is ExportPeriod.Year -> selectedPeriod.value
                        is ExportPeriod.Month -> selectedPeriod.value
                        is ExportPeriod.Custom -> selectedPeriod.value
                    }

                    val label: String = when (selectedPeriod) {
                        is ExportPeriod.Year -> stringResource(R.string.select_year)
                        is ExportPeriod.Month -> stringResource(R.string.select_month)
                        is ExportPeriod.Custom -> stringResource(R.string.select_dates)
                    }

                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
                    // Remembered so the same source survives recomposition. A new instance on each
                    // pass would restart the keyed effect below and drop any tap in progress.
                    val interactionSource = remember { MutableInteractionSource() }
                    // The field is read-only, so taps are observed through its interaction source
                    LaunchedEffect(key1 = interactionSource) {
                        // Only a tap's release is acted on, so a press that is cancelled sends
                        // nothing. The view model reads the period from its current state, as this
                        // effect is keyed only on interactionSource and is not restarted when the
                        // period changes, and opens that period's picker.
                        interactionSource.interactions.filterIsInstance<PressInteraction.Release>()
                            .collect {
                                viewModel.onUser(ExportTransactionsAction.SelectExportPeriodDatesTapped)
                            }
                    }
                    // The field is read-only, so it only displays the value. If onValueChange does
                    // fire, it sends the current period again and ignores the text it was given.
                    StandardTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = text,
                        label = label,
                        readOnly = true,
                        interactionSource = interactionSource,
                        onValueChange = {
                            viewModel.onUser(
                                ExportTransactionsAction.SelectExportPeriod(
                                    period = selectedPeriod
                                )
                            )
                        }
                    )

                    // Custom range description
                    if (selectedPeriod is ExportPeriod.Custom) {
                        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
                        // A rounded info banner about the one-year limit, shown only for custom
                        // ranges.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(
                                    RoundedCornerShape(
                                        dimensionResource(R.dimen.border_radius_1)
                                    )
                                )
                                .background(colorResource(R.color.bg_app_fields))
                                .padding(
                                    horizontal = dimensionResource(R.dimen.spacing_3),
                                    vertical = dimensionResource(R.dimen.spacing_2)
                                ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            InfoOutlineIcon(color = colorResource(R.color.icn_over_enabled))

                            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))

                            Text(
                                text = stringResource(R.string.custom_period_max_1_year_warning),
                                style = SatisTheme.typography.labelMedium.copy(
                                    color = colorResource(R.color.txt_copy_title)
                                )
                            )
                        }
                    }
                }

                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_8)))

                // Transactions format
                Text(
                    text = stringResource(R.string.profile_download_transactions_format),
                    style = SatisTheme.typography.bodyMedium.copy(
                        color = colorResource(R.color.txt_copy_title),
                        fontWeight = FontWeight.SemiBold
                    ),
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
                // The weight gives the format list all the height left in the Column. This bounds
                // the LazyColumn and pushes the export button to the bottom of the screen.
                FormatItems(
                    uiState = uiState,
                    modifier = Modifier.weight(1f)
                )

                // Only the period is checked. The button is enabled once any period is selected,
                // whatever the format state is, and disabled while selectedPeriod is null.
                val areFieldsValid = uiState.selectedPeriod != null
                StandardPrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.generic_export),
                    enabled = areFieldsValid,
                    onClick = {
                        viewModel.onUser(ExportTransactionsAction.ExportTransactionsTapped)
                    }
                )

                // The sheet is composed only while the state names a sheet type, and that type
                // selects its content. Dismissal is reported to the view model, not handled by
                // hiding the sheet here, so visibleBottomSheetType stays the single record of what
                // is shown.
                uiState.visibleBottomSheetType?.let {
                    StandardModalBottomSheet(
                        sheetState = sheetState,
                        onDismissRequest = {
                            viewModel.onUser(ExportTransactionsAction.OnDismissBottomSheetRequested)
                        }
                    ) {
                        ExportTransactionsBottomSheetContent(
                            sheetType = it,
                            uiState = uiState,
                            activity = this@ExportTransactionsActivity,
                        )
                    }
                }
            }
        }
    }

    /**
     * Lists every ExportFormat entry in declaration order. A row is marked as selected when it
     * equals uiState.selectedFormat, so no row is marked when the selection matches none of them.
     */
    @Composable
    private fun FormatItems(
        uiState: ExportTransactionsState,
        modifier: Modifier
    ) {
        LazyColumn(
            modifier = modifier.fillMaxWidth()
        ) {
            items(ExportFormat.entries) { format ->
                FormatItem(
                    format = format,
                    isSelected = uiState.selectedFormat == format
                )
            }
        }
    }

    @Composable
    private fun FormatItem(format: ExportFormat, isSelected: Boolean) {
        // The row and its radio button send the same action, so tapping the texts or the button
        // selects the format alike.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithoutRipple { viewModel.onUser(ExportTransactionsAction.SelectExportFormat(format)) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrimaryRadioButton(
                selected = isSelected,
                onClick = { viewModel.onUser(ExportTransactionsAction.SelectExportFormat(format)) },
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = getTitle(format),
                    style = SatisTheme.typography.bodySmall.copy(
                        color = colorResource(R.color.txt_copy_title),
                        fontWeight = FontWeight.Medium
                    ),

                    )
                Text(
                    text = getSubtitle(format),
                    style = SatisTheme.typography.bodySmall
                )
            }
        }
    }

    /**
     * Like getSubtitle, this is an exhaustive when over ExportFormat. A new entry will not compile
     * until both functions map it to a string.
     */
    @Composable
    private fun getTitle(format: ExportFormat): String {
        return when (format) {
            ExportFormat.PDF -> stringResource(R.string.generic_pdf_file_type)
            ExportFormat.EXCEL -> stringResource(R.string.generic_excel_file_type)
        }
    }

    @Composable
    private fun getSubtitle(format: ExportFormat): String {
        return when (format) {
            ExportFormat.PDF -> stringResource(R.string.generic_pdf_description)
            ExportFormat.EXCEL -> stringResource(R.string.generic_excel_description)
        }
    }

    /**
     * Chooses how to present the exported file by its extension. PDF opens the reader screen with
     * its share icon shown. XLSX starts the save picker, using the file's own name as the
     * suggested title, since fileName is used only for PDF. Any other extension does nothing.
     */
    private fun openFile(file: File, fileName: String, extension: FileExtension) {
        when (extension) {
            FileExtension.PDF -> {
                startActivity(
                    ExportTransactionPdfReaderActivity.newIntent(
                        context = this,
                        file = file,
                        name = fileName,
                        hideShareIcon = false
                    )
                )
            }

            FileExtension.XLSX -> {
                // Must be assigned before launch, because the launcher callback reads this field
                // to know which file to copy.
                fileToSave = file
                createFileLauncher.launch(file.name)
            }

            else -> {}
        }
    }

    /**
     * If openOutputStream returns null, nothing is copied. Any failure while copying is logged,
     * the created document is removed and the user is told. Both streams are closed by use, even on error.
     */
    private fun saveExcelToUri(uri: Uri, file: File) {
        try {
            // copyTo streams the whole file into the chosen document. It runs on the calling
            // thread, which is the thread that delivers the picker result.
            applicationContext.contentResolver.openOutputStream(uri)?.use { outputStream ->
                file.inputStream().use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

        } catch (e: Exception) {
            Timber.e(e)
            // Wrapped in runCatching so that a failed delete cannot throw out of the catch block,
            // and the error toast below is still shown.
            runCatching { DocumentsContract.deleteDocument(applicationContext.contentResolver, uri) }
            Toast.makeText(this, R.string.error_generic, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Renders the screen with a default ExportTransactionsState. The view model is referenced only
     * inside click callbacks, which the preview never triggers.
     */
    @Preview
    @Composable
    private fun ExportTransactionsScreenPreview() {
        // skipHiddenState is false because a sheet state that skips the hidden state cannot start
        // as Hidden.
        val sheetState = rememberStandardBottomSheetState(
            initialValue = SheetValue.Hidden,
            skipHiddenState = false
        )
        SatisTheme {
            ExportTransactionsScreen(
                uiState = ExportTransactionsState(),
                sheetState = sheetState,
            )
        }
    }
}
