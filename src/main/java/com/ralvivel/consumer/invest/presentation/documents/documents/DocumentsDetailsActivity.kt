/*
 * Shows the investment documents of one type and turns the user's taps into view-model actions.
 * The activity builds DocumentsViewModel, injects its dependencies, and then composes
 * DocumentsDetailsContent from the view model's uiState and its paged order confirmations. A
 * collector turns one-shot events into navigation to the period selector or the PDF reader. Order
 * confirmations come from a paged flow, and the row whose payment id matches loadingDocumentId
 * shows a spinner. Every other type comes from the plain documents list in state, with a loading
 * flag on each item. A bottom sheet driven by state.showBottomSheet shows the financial statements
 * title and, while downloading, a compact loader.
 */
package com.ralvivel.consumer.invest.presentation.documents.documents

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.composables.progress.CompactLoadingBox
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.invest.presentation.documents.documents.components.DocumentsAppBar
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import java.io.Serializable
import unnamed.DocumentItem
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.domain.models.UiDocument
import com.ralvivel.consumer.invest.domain.models.UiDocumentType
import com.ralvivel.consumer.invest.presentation.documents.documents.components.EmptyDocumentsState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import kotlinx.coroutines.flow.flowOf

/**
 * Holds no screen state of its own; everything it draws comes from DocumentsViewModel, and every
 * user action goes back to it through onUser.
 */
class DocumentsDetailsActivity : BaseActivity() {

    /**
     * The by viewModels delegate is lazy, so the view model is built on first access inside
     * setContent and is kept across configuration changes; the factory also receives
     * archExceptionHandler.
     */
    private val viewModel: DocumentsViewModel by viewModels {
        ArchViewModelFactory(application, this, ::archExceptionHandler, DocumentsViewModel::class.java)
    }

    /**
     * Injection runs after super.onCreate and before setContent, so it has finished before the
     * composition first reads viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerInvestComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        setContent {
            SatisTheme {
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                // The paged order-confirmation flow is collected on every composition, whatever
                // the document type, but only the ORDER_CONFIRMATIONS branch reads it.
                val pagingItems = viewModel.orderConfirmations.collectAsLazyPagingItems()

                // Events are one-shot navigation requests collected with the lifecycle; any event
                // type not matched below is ignored.
                viewModel.events.CollectEventsWithLifecycle { event ->
                    when (event) {
                        is DocumentsEvent.NavigateToDocumentsPeriodSelector -> {
                            val intent = junction.invest.documentPeriodSelector.apply {
                                // The cast picks the Serializable overload of putExtra, so the
                                // receiving screen must read both extras with these exact keys and
                                // value types.
                                putExtra("TYPE_SECTION_DOCUMENTS", event.documentType as Serializable)
                                putExtra("SAVING_ID", event.savingId)
                            }
                            startActivity(intent)
                        }
                        is DocumentsEvent.NavigateToViewDocument -> startActivity(
                            ReceiptPdfReaderActivity.newIntent(this, event.file, event.fileName)
                        )
                        else -> Unit
                    }
                }

                DocumentsDetailsContent(
                    state = state,
                    pagingItems = pagingItems,
                    onAction = viewModel::onUser,
                )
            }
        }
    }

    /**
     * Chooses between the paged list and the plain list by state.documentType and overlays the
     * bottom sheet when state asks for it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun DocumentsDetailsContent(
        state: DocumentsState,
        pagingItems: LazyPagingItems<UiDocument>,
        onAction: (DocumentsUserAction) -> Unit,
    ) {
        // Because skipPartiallyExpanded is true, the sheet opens straight to full height; the
        // state is remembered outside the if so it is not rebuilt when the flag flips.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // Visibility follows state alone, so closing the sheet only sends HideBottomSheet and
        // waits for the view model to clear showBottomSheet.
        if (state.showBottomSheet) {
            // Keyed on onAction, so the dismiss lambda is rebuilt only when the action callback
            // itself changes.
            val onDismissRequest = remember(onAction) { { onAction(DocumentsUserAction.HideBottomSheet) } }
            StandardModalBottomSheet(
                sheetState = sheetState,
                onDismissRequest = onDismissRequest,
                content = { DocumentsBottomSheetContent(state) },
            )
        }

        Scaffold(
            topBar = { DocumentsAppBar(type = state.documentType, onBackClick = { finish() }) },
            containerColor = colorResource(R.color.bg_app_default),
            contentWindowInsets = WindowInsets.statusBars,
        ) { padding ->
            Column(modifier = Modifier.padding(padding)) {
                // Only ORDER_CONFIRMATIONS uses paging and the single loadingDocumentId; all other
                // types use state.documents, state.isLoading and the isLoading flag on each
                // document.
                when (state.documentType) {
                    UiDocumentType.ORDER_CONFIRMATIONS -> OrderConfirmationList(
                        downloadingDocumentId = state.loadingDocumentId,
                        pagingItems = pagingItems,
                        onDocumentClick = { onAction(DocumentsUserAction.DocumentClicked(it)) },
                    )

                    else -> DocumentList(
                        documents = state.documents,
                        isDownloading = state.isDownloading,
                        isLoading = state.isLoading,
                        onDocumentClick = { onAction(DocumentsUserAction.DocumentClicked(it)) },
                    )
                }
            }
        }
    }

    /**
     * Shown while a financial statement is being created on the server and downloaded.
     */
    @Composable
    private fun DocumentsBottomSheetContent(state: DocumentsState) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.spacing_4)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.plans_documents_financial_statements_title),
                style = SatisTheme.typography.mosaicoTitleXs,
            )
            // The gap and loader appear only while isDownloading is true; the title and bottom
            // spacer are always drawn.
            if (state.isDownloading) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
                CompactLoadingBox(modifier = Modifier.fillMaxWidth())
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
        }
    }

    /**
     * An order confirmation without a payment id draws no row; the row whose id is being
     * downloaded shows the spinner.
     */
    @Composable
    private fun OrderConfirmationItem(
        document: UiDocument,
        downloadingDocumentId: String,
        onClick: (UiDocument) -> Unit,
    ) {
        if (document.transactionPaymentId.isNotEmpty()) {
            // Items with an empty payment id never reach here, so an empty downloadingDocumentId
            // cannot light up any row; for example, id "A" with downloadingDocumentId "A" gives
            // loading = true.
            DocumentItem(
                title = document.fileName,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithRipple(onClick = { onClick(document) }),
                loading = document.transactionPaymentId == downloadingDocumentId,
            )
            SatisDivider(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)))
        }
    }

    /**
     * Centred image and message drawn when a paged load finishes with no rows.
     */
    @Composable
    private fun EmptyDocumentBox() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.img_activities_group),
                contentDescription = "Activities Group",
                modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_16)),
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Text(
                text = stringResource(R.string.history_no_transaction_msg),
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.spacing_16))
                    .maestroTag("history_no_transaction_msg"),
                style = SatisTheme.typography.labelLarge,
            )
        }
    }

    /**
     * Reading pagingItems[index] is what lets the paging library fetch further pages as the user
     * scrolls toward the end.
     */
    @Composable
    private fun OrderConfirmationList(
        downloadingDocumentId: String,
        pagingItems: LazyPagingItems<UiDocument>,
        onDocumentClick: (UiDocument) -> Unit,
    ) {
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // A null entry is a placeholder not yet loaded and draws nothing.
            items(count = pagingItems.itemCount) { index ->
                pagingItems[index]?.let { document ->
                    OrderConfirmationItem(
                        document = document,
                        downloadingDocumentId = downloadingDocumentId,
                        onClick = onDocumentClick,
                    )
                }
            }
            // One loader row is added at the end while the first page or a following page is
            // loading.
            if (pagingItems.loadState.refresh is LoadState.Loading ||
                pagingItems.loadState.append is LoadState.Loading
            ) {
                item {
                    LoadingBox(modifier = Modifier.fillMaxWidth())
                }
            }
            // A fixed spacer ends the list so the last row is not flush with the bottom edge.
            item {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_16)))
            }
        }
        // First page loaded without any result
        if (pagingItems.loadState.refresh is LoadState.NotLoading && pagingItems.itemCount == 0) {
            // Drawn after the LazyColumn in the same Column, only when refresh has finished with
            // zero items, so it never shows while loading.
            EmptyDocumentBox()
        }
    }

    /**
     * Loading takes priority over the empty check: while isLoading is true, the empty state is not
     * shown even if documents is empty.
     */
    @Composable
    private fun DocumentList(
        documents: List<UiDocument>,
        isDownloading: Boolean,
        isLoading: Boolean,
        onDocumentClick: (UiDocument) -> Unit,
    ) {
        if (isLoading) {
            LoadingBox(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        vertical = dimensionResource(R.dimen.spacing_6),
                        horizontal = dimensionResource(R.dimen.spacing_4),
                    ),
            )
        } else if (documents.isEmpty()) {
            EmptyDocumentsState()
        } else {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // Each row shows its own spinner from document.isLoading rather than from a shared
                // id as the paged list does.
                items(documents) { document ->
                    DocumentItem(
                        title = document.fileName,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickableWithRipple(onClick = { onDocumentClick(document) }),
                        loading = document.isLoading,
                    )
                    SatisDivider(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)))
                }
            }
        }
    }

    /**
     * Previews the order-confirmation branch with default state and an empty paged flow, so no
     * document rows are drawn.
     */
    @Preview
    @Composable
    private fun DocumentsDetailsContentPreview() {
        SatisTheme {
            DocumentsDetailsContent(
                state = DocumentsState(documentType = UiDocumentType.ORDER_CONFIRMATIONS),
                pagingItems = flowOf(PagingData.empty<UiDocument>()).collectAsLazyPagingItems(),
                onAction = {},
            )
        }
    }
}
