/*
 * Shows a saving's title, a description and a QR code, and lets the user share them by link or as
 * a PDF. The activity renders the UiShare state collected from SavingDetailsShareViewModel and
 * passes button presses to the view model as ShareAction values. It then reacts to the ShareEvent
 * values the view model emits. For a PDF request, the activity loads the share image with Coil,
 * builds the file with PDF.generateFile and returns the file to the view model as a further
 * action. Control therefore loops between the two, and the activity does not decide on its own
 * what follows.
 */
package com.ralvivel.consumer.savings.presentation.sharing

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.getWhatsAppIntent
import com.ralvivel.commons.openTelegramUserPage
import com.ralvivel.commons.tools.PDF
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.button.ShareButtonGroup
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.qrcode.StandardQrCard
import com.ralvivel.consumer.extensions.shareAppLink
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.savings.presentation.sharing.model.ShareAction
import com.ralvivel.consumer.savings.presentation.sharing.model.ShareEvent
import com.ralvivel.consumer.savings.presentation.sharing.model.UiShare
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import kotlinx.coroutines.launch

class SavingDetailsShareActivity : BaseActivity(true) {

    /**
     * Created lazily on first access through ArchViewModelFactory, which receives this activity's
     * archExceptionHandler as a function reference along with the application and this activity as
     * owner.
     */
    private val viewModel: SavingDetailsShareViewModel by viewModels {
        ArchViewModelFactory(
            application = application,
            owner = this,
            archExceptionHandler = ::archExceptionHandler,
            viewModelClass = SavingDetailsShareViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs after super.onCreate and before setContent, so injected members are set
        // before composition or event handling can use them.
        DaggerSavingsComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(activity = this)

        setContent {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
            // default. Each new UiShare value recomposes ContentShareSaving.
            val viewState by viewModel.uiState.collectAsStateWithLifecycle()
            ContentShareSaving(viewState)
            // Each ShareEvent maps to exactly one side effect. GeneratePdfFile starts an
            // asynchronous build whose result reaches the view model first, and opening the reader
            // is handled as its own OpenPdfReaderScreen event. The reader's name combines the
            // state title with a fixed string resource.
            viewModel.events.CollectEventsWithLifecycle { event ->
                when (event) {
                    is ShareEvent.GeneratePdfFile -> generatePdfFile(event.share)
                    is ShareEvent.OpenPdfReaderScreen ->
                        startActivity(
                            ReceiptPdfReaderActivity.newIntent(
                                context = this,
                                file = event.file,
                                name = "${viewState.title} - ${getString(R.string.shortcut_qr_title)}"
                            )
                        )

                    is ShareEvent.ShareWithTelegram -> openTelegramUserPage(this, event.message)
                    is ShareEvent.ShareWithWhatsApp -> startActivity(getWhatsAppIntent("", event.message))
                    is ShareEvent.ShareWithOther -> shareAppLink(event.message)
                }
            }
        }
    }

    @Composable
    private fun ContentShareSaving(viewState: UiShare) {
        // The close action calls finish() and passes no result back. The window insets are limited
        // to the status bars, so the scaffold pads only for those.
        Scaffold(
            topBar = {
                SatisAppBar(actions = {
                    IconButton(onClick = { finish() }) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                })
            },
            contentColor = contentColorFor(MaterialTheme.colorScheme.background),
            contentWindowInsets = WindowInsets.statusBars,
            content = { innerPadding ->
                Column(modifier = Modifier.padding(innerPadding)) {
                    QrCodeContent(viewState)
                    // the options that the view model shares the link or the PDF by
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
                    // The buttons are disabled while isPrintLoading is true, so further presses
                    // are ignored while a PDF is marked as loading. Each press sends the chosen
                    // option together with the state snapshot that was rendered.
                    ShareButtonGroup(
                        onOptionClick = { viewModel.onUser(ShareAction.PlanShareOptionPressed(it, viewState)) },
                        enabled = !viewState.isPrintLoading,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                    )
                }
            }
        )
    }

    @Composable
    internal fun QrCodeContent(
        share: UiShare
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            FlowRow(
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = share.title)
            }
        }
        // Tagged with SAVING_DETAILS_SHARE_DESCRIPTION so UI automation can locate the description
        // text.
        Text(
            text = stringResource(R.string.invest_details_share_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_16))
                .maestroTag(SAVING_DETAILS_SHARE_DESCRIPTION),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.bodyMedium
                .copy(color = colorResource(R.color.txt_action_tertiary))
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))

        // generateBitmap is called each time this function recomposes, and its result is wrapped
        // in a BitmapPainter for the card. The identifier text is placed inside the card's content
        // slot.
        StandardQrCard(
            painter = BitmapPainter(share.generateBitmap().asImageBitmap()),
            modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.spacing_16)),
        ) {
            Text(text = share.qrCodeIdentifier)
        }
    }

    /**
     * Runs in lifecycleScope, so the job is cancelled if the activity is destroyed. In that case
     * no PdfFileGenerated action is sent.
     */
    private fun generatePdfFile(share: UiShare) {
        lifecycleScope.launch {
            // allowHardware(false) asks Coil for a software bitmap. A hardware bitmap cannot be
            // drawn onto the software canvas that a PDF page uses.
            val request: ImageRequest =
                ImageRequest.Builder(this@SavingDetailsShareActivity)
                    .data(share.image)
                    .allowHardware(false)
                    .build()

            // A separate ImageLoader is created for every PDF request instead of being shared
            // across calls.
            val imageLoader = ImageLoader(this@SavingDetailsShareActivity)

            // A failed load gives null here. A drawable that is not a BitmapDrawable also gives a
            // null receiptBitmap. In either case the PDF is still generated, just with a null
            // logo.
            val result = imageLoader.execute(request) as? SuccessResult
            val receiptBitmap = result?.drawable?.let { drawable ->
                (drawable as? BitmapDrawable)?.bitmap
            }

            val file = PDF.generateFile(
                activity = this@SavingDetailsShareActivity,
                title = share.title,
                qrCodeIdentifier = share.qrCodeIdentifier,
                logo = receiptBitmap,
                footerText = getString(R.string.saving_qr_export_footnote)
            )

            // The file is reported to the view model rather than opened here. This keeps the
            // decision about the next step, such as emitting OpenPdfReaderScreen, inside the view
            // model.
            viewModel.onUser(ShareAction.PdfFileGenerated(file))
        }
    }


    /**
     * A design-time preview that renders the screen with a sample title inside SatisTheme.
     */
    @Preview(device = Devices.PIXEL_4, showBackground = true)
    @Composable
    private fun PreviewContentShareSaving() {
        SatisTheme {
            Column(
                modifier = Modifier.background(color = SatisTheme.colorScheme.background),
                horizontalAlignment = Alignment.Start
            ) {
                ContentShareSaving(viewState = UiShare("Holidays", ""))
            }
        }
    }
}

/**
 * Top-level and public so that tests and the maestroTag call share one identical tag string.
 */
const val SAVING_DETAILS_SHARE_DESCRIPTION = "invest_details_share_description"
