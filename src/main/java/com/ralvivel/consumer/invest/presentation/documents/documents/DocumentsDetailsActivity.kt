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
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.domain.models.UiDocument
import com.ralvivel.consumer.invest.domain.models.UiDocumentType
import com.ralvivel.consumer.invest.presentation.documents.documents.components.EmptyDocumentsState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import kotlinx.coroutines.flow.flowOf

class DocumentsDetailsActivity : BaseActivity(commonAllScreen = true) {

    private val viewModel: DocumentsViewModel by viewModels {
        ArchViewModelFactory(application, this, ::viewModelCreator, DocumentsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created lazily on first access inside setContent, so this injection
        // runs before its factory is first used.
        DaggerInvestComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        setContent {
            SatisTheme {
                val state by viewModel.state.collectAsStateWithLifecycle()
                val pagingItems = viewModel.documentsFlow.collectAsLazyPagingItems()

                DocumentsDetailsContent(
                    state = state,
                    pagingItems = pagingItems,
                    onAction = viewModel::onUserAction,
                )
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun DocumentsDetailsContent(
        state: DocumentsState,
        pagingItems: LazyPagingItems<UiDocument>,
        onAction: (DocumentsUserAction) -> Unit,
    ) {
        // Created outside the if so the sheet state survives while the sheet is hidden;
        // skipPartiallyExpanded makes it open fully with no half-height stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        if (state.showBottomSheet) {
            // Keyed on onAction so the sheet receives the same lambda across recompositions and
            // only gets a new one when the callback changes.
            val onDismissRequest = remember(onAction) { { onAction(DocumentsUserAction.HideBottomSheet) } }
            StandardModalBottomSheet(
                sheetState = sheetState,
                onDismissRequest = onDismissRequest,
                content = { DocumentsBottomSheetContent(state) },
            )
        }

        Scaffold(
            topBar = { DocumentsTopBar(state = state) },
            containerColor = colorResource(R.color.bg_app_default),
            contentWindowInsets = WindowInsets.statusBars,
        ) { padding ->
            Column(modifier = Modifier.padding(padding)) {
                // Order confirmations come from the paged flow and track the one document being
                // downloaded by id; every other type uses the full list in state with a single
                // downloading flag.
                when (state.documentType) {
                    UiDocumentType.ORDER_CONFIRMATIONS -> OrderConfirmationList(
                        downloadingDocumentId = state.downloadingDocumentId.orEmpty(),
                        pagingItems = pagingItems,
                        onDocumentClick = { viewModel.onUserAction(DocumentsUserAction.DownloadDocument(it)) },
                    )

                    else -> DocumentList(
                        documents = state.documents,
                        isDownloading = state.isDownloading,
                        isLoading = state.isLoading,
                        onDocumentClick = { viewModel.onUserAction(DocumentsUserAction.DownloadDocument(it)) },
                    )
                }
            }
        }
    }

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

    @Composable
    private fun OrderConfirmationList(
        downloadingDocumentId: String,
        pagingItems: LazyPagingItems<UiDocument>,
        onDocumentClick: (UiDocument) -> Unit,
    ) {
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Reading pagingItems[index] lets the paging library fetch further pages as the user
            // scrolls; null entries, which are not loaded yet, are skipped rather than drawn.
            items(count = pagingItems.itemCount) { index ->
                pagingItems[index]?.let { document ->
                    OrderConfirmationItem(
                        document = document,
                        downloadingDocumentId = downloadingDocumentId,
                        onClick = onDocumentClick,
                    )
                }
            }
            // One loading row covers both the first page (refresh) and later pages (append), so it
            // always sits after the rows already shown.
            if (pagingItems.loadState.refresh is LoadState.Loading ||
                pagingItems.loadState.append is LoadState.Loading
            ) {
                item {
                    LoadingBox(modifier = Modifier.fillMaxWidth())
                }
            }
            // A trailing gap after the last row and after the loading row.
            item {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_16)))
            }
        }
        // First page loaded without any result
        if (pagingItems.loadState.refresh is LoadState.NotLoading && pagingItems.itemCount == 0) {
            EmptyDocumentBox()
        }
    }

    @Composable
    private fun DocumentList(
        documents: List<UiDocument>,
        isDownloading: Boolean,
        isLoading: Boolean,
        onDocumentClick: (UiDocument) -> Unit,
    ) {
        // Loading is checked before emptiness, so an empty list during a load shows the spinner
        // rather than the empty state.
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
                items(documents) { document ->
                    DocumentItem(
                        document = document,
                        isDownloading = isDownloading,
                        onClick = onDocumentClick,
                    )
                }
            }
        }
    }

    @Preview
    @Composable
    private fun DocumentsDetailsContentPreview() {
        SatisTheme {
            // An empty PagingData reports no load in progress and no items, so this preview shows
            // the empty-documents box.
            DocumentsDetailsContent(
                state = DocumentsState(documentType = UiDocumentType.ORDER_CONFIRMATIONS),
                pagingItems = flowOf(PagingData.empty<UiDocument>()).collectAsLazyPagingItems(),
                onAction = {},
            )
        }
    }
}
