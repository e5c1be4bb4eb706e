/*
 * Displays a downloaded PDF and lets the user share it. The activity injects itself, builds the
 * title from the document type, and passes DocumentViewerViewModel's state to
 * DocumentViewerScreen. That screen shows a spinner while loading, the pages once a file exists,
 * and an error dialog that closes the activity. Sharing is a round trip: the share icon sends
 * ShareIconPressed to the view model, which answers with a ShareFile event that the activity turns
 * into a FileProvider URI. PdfPages renders every page to a bitmap up front and keeps the bitmaps
 * for as long as the same file is shown.
 */
package com.ralvivel.consumer.invest.presentation.documents.document_viewer

import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.core.content.FileProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.composables.icon.RegularShareIcon
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.extensions.sendFileFromUri
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.domain.getFileName
import com.ralvivel.consumer.pdfreader.render
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.shared.invest.api.model.DocumentType
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import java.io.File

/**
 * Shows one document of a product, picked by the SAVING_PRODUCT_ID and DOCUMENT_TYPE extras, as
 * DocumentViewerViewModel downloads it, with a share action once the file is saved.
 */
class DocumentViewerActivity : BaseActivity() {

    /**
     * The view model is created lazily on first access, and its factory routes errors to
     * archExceptionHandler.
     */
    private val viewModel: DocumentViewerViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            DocumentViewerViewModel::class.java,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before setContent, so injected members are set before the first
        // composition touches viewModel.
        DaggerInvestComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        // A missing or wrongly typed DOCUMENT_TYPE extra makes the safe cast yield null. The title
        // then falls back to an empty string instead of failing.
        val title = (intent.getSerializableExtra("DOCUMENT_TYPE") as? DocumentType)?.getFileName(this).orEmpty()
        setContent {
            SatisTheme {
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                // The when has a single branch because the sealed DocumentViewerEvent has only
                // ShareFile. A new event type makes this when incomplete until a branch is added.
                viewModel.events.CollectEventsWithLifecycle {
                    when (it) {
                        is DocumentViewerEvent.ShareFile -> shareFile(it.file)
                    }
                }
                DocumentViewerScreen(
                    title = title,
                    uiState = state,
                    onBackClick = ::finish,
                    onAction = viewModel::onUser,
                )
            }
        }
    }

    /**
     * The authority must equal the FileProvider's, packageName plus .fileprovider. The file must
     * also lie inside one of that provider's configured paths, or getUriForFile throws. The MIME
     * type is fixed to PDF.
     */
    private fun shareFile(file: File) {
        FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
            .sendFileFromUri(context = this, mimeTypeFilter = "application/pdf")
    }
}

@Composable
private fun DocumentViewerScreen(
    title: String,
    uiState: DocumentViewerState,
    onBackClick: () -> Unit,
    onAction: (DocumentViewerAction) -> Unit,
) {
    Scaffold(
        containerColor = colorResource(R.color.bg_app_default),
        topBar = {
            StandardTopAppBar(
                title = title,
                navigationIcon = {
                    MediumTertiaryIconButton(
                        icon = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) },
                        modifier = Modifier.padding(dimensionResource(R.dimen.spacing_3)),
                        onClick = onBackClick,
                    )
                },
                actions = {
                    // Sharing needs the saved file, so the action shows only once it is there.
                    if (uiState.file != null) {
                        MediumTertiaryIconButton(
                            icon = { RegularShareIcon() },
                            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_3)),
                            onClick = { onAction(DocumentViewerAction.ShareIconPressed) },
                        )
                    }
                },
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center,
        ) {
            // Loading takes precedence over the file: if both are set, only the spinner shows. If
            // neither is set, the box stays empty, for example behind the error dialog.
            when {
                uiState.isLoading -> CircularProgressIndicator(color = SatisTheme.colorScheme.primary)
                uiState.file != null -> PdfPages(uiState.file)
            }
        }
        // The dialog sits outside the Box, so it overlays whatever the Box shows. Dismissing and
        // confirming both call onBackClick, which finishes the activity.
        if (uiState.showErrorDialog) {
            SatisDialog(onDismiss = onBackClick, onConfirmation = onBackClick)
        }
    }
}

@Composable
private fun PdfPages(file: File) {
    // Keyed on file, so bitmaps are re-rendered only when a different File arrives; recompositions
    // caused by other state changes reuse them.
    val pages = remember(file) {
        // use closes the renderer once the list is built, so all pages are rendered eagerly. A
        // 10-page file yields 10 bitmaps held in memory together.
        PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
            List(renderer.pageCount) { index -> renderer.openPage(index).render().asImageBitmap() }
        }
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // LazyColumn composes only the visible images, but every bitmap already exists from the
        // remember block.
        items(pages) { page ->
            Image(bitmap = page, contentDescription = null, modifier = Modifier.fillMaxWidth())
        }
    }
}
