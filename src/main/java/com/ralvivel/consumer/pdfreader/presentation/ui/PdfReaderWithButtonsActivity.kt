/*
 * Shows a PDF passed in through intent extras and lets the user share it, save a copy through the
 * system document picker, or open it in another app. The PDF can arrive as a File, as a URI whose
 * path names a file, or as a Receipt whose uri string is turned into a file. In every action the
 * file extra comes first, and the receipt is used only when no file was given. The view model is
 * injected before its events are collected, and the renderer fragment is added only on first
 * creation. Sharing, printing and a completed save each set DOWNLOAD_DONE_RESULT as the activity
 * result for the caller.
 */
package com.ralvivel.consumer.pdfreader.presentation.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.getParcelableSafe
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.sendFileFromUri
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.models.payment.Receipt
import com.ralvivel.consumer.pdfreader.R
import com.ralvivel.consumer.pdfreader.databinding.ActivityGiftCardPdfReaderBinding
import com.ralvivel.consumer.pdfreader.di.PdfReaderComponentProvider
import com.ralvivel.consumer.pdfreader.model.PdfReaderAction
import com.ralvivel.consumer.pdfreader.model.PdfReaderEvent
import com.ralvivel.consumer.pdfreader.presentation.viewmodels.PdfReaderViewModel
import java.io.File
import java.io.FileInputStream
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class PdfReaderWithButtonsActivity : AppCompatActivity() {

    /**
     * Injected in onCreate through the application's PdfReaderComponentProvider; reading it before
     * then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: PdfReaderViewModel

    /**
     * The unsynchronized lazy assumes all access comes from a single thread; setContentView and
     * setupUi both read it.
     */
    private val binding: ActivityGiftCardPdfReaderBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGiftCardPdfReaderBinding
            .inflate(layoutInflater)
    }

    /**
     * Filled from the intent in onCreate; when both file and receipt are present, every action
     * uses file.
     */
    private var file: File? = null
    private var receipt: Receipt? = null
    private var giftCardTransactionId: String? = null
    /**
     * Defaults to false; when true the toolbar gets no share menu, but the bottom share button
     * still works.
     */
    private val hideShareIcon: Boolean by lazy {
        intent.getBooleanExtra(HIDE_SHARE_ICON, false)
    }

    /**
     * Set by saveFile just before the picker opens, so the result callback knows which file to
     * copy.
     */
    private lateinit var fileToSave: File

    /**
     * Registered while the activity is being constructed, because result launchers must be
     * registered before the activity starts. A null uri means the picker was cancelled, so nothing
     * is written.
     */
    private val createFileLauncher =
        registerForActivityResult(ActivityResultContracts.CreateDocument("application/pdf")) { uri ->
            uri?.let {
                // fileToSave is assigned by saveFile just before the picker is launched; after
                // recreation it is derived again from the intent extras, as onDownloadClick does.
                val source = if (::fileToSave.isInitialized) {
                    fileToSave
                } else {
                    file ?: receipt?.uri?.let { receiptUri -> Uri.parse(receiptUri).toFile() }
                }
                source?.let { sourceFile -> savePdfToUri(it, sourceFile) }
            }
            // Runs whether or not a destination was chosen; an empty id such as "" never reaches
            // the view model.
            giftCardTransactionId?.let {
                if (it.isNotEmpty()) {
                    viewModel.onUser(PdfReaderAction.PdfLoaded(giftCardTransactionId = it))
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        (applicationContext as PdfReaderComponentProvider)
            .providePdfReaderComponent()
            .inject(this)

        // Collecting events needs the injected view model, so this must come after inject.
        collectFlowImmediate(viewModel.events, ::onEvent)
        setContentView(binding.root)

        // A URI extra names the file by its path; one that names no readable file ends in the
        // renderer's error, as a missing file does.
        file = intent.getSerializableSafe(FILE, File::class.java) ?: intent.getParcelableSafe(URI, Uri::class.java)?.path?.let { File(it) }
        // The receipt is read even when a file was found, but actions still prefer the file.
        receipt = intent.getSerializableSafe(RECEIPT, Receipt::class.java)
        giftCardTransactionId = intent.getStringExtra(GIFT_CARD_TRANSACTION_ID)
        // PdfActivated is sent on every creation that carries an id, including recreation.
        giftCardTransactionId?.let {
            viewModel.onUser(PdfReaderAction.PdfActivated(giftCardTransactionId = it))
        }
        setupUi()

        // On recreation the fragment manager restores the existing renderer, so adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction().add(
                    R.id.container,
                    PdfRendererBasicFragment.newInstance(file ?: receipt, hideShareIcon = true),
                    "FRAGMENT_PDF_RENDERER_BASIC",
                ).commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the progress bar every time the activity returns to the foreground.
        binding.pdfProgressBar.setGone()
    }

    private fun setupUi() = with(binding) {
        // The title uses the receipt name first, then the FILE_NAME extra, then the generic
        // receipt string; a receipt with a null name falls through to FILE_NAME.
        val receiptName = intent.getSerializableSafe(RECEIPT, Receipt::class.java)
            ?.name ?: intent.getStringExtra(FILE_NAME)
        toolbar.title = receiptName ?: getString(com.ralvivel.consumer.resources.R.string.generic_receipt)
        if (!hideShareIcon) {
            toolbar.inflateMenu(R.menu.menu_share)
        }
        toolbar.setNavigationOnClickListener { finish() }
        // The share item returns true and consumes the click even when neither a file nor a
        // receipt is set.
        toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_share -> {
                    file?.let {
                        shareFile(it)
                    } ?: receipt?.let {
                        shareFile(file = Uri.parse(it.uri).toFile())
                    }
                    true
                }

                else -> false
            }
        }
        // Only share is throttled against repeated taps; download and print use plain listeners.
        genericShare.setOnClickListenerThrottle { onShareClick() }
        genericDownload.setOnClickListener {
            onDownloadClick()
        }
        buttonPrintTitle.setOnClickListener {
            onPrintClick()
        }
    }

    /**
     * Uses the same lookup order as onDownloadClick and onPrintClick: the file extra, otherwise
     * the receipt's uri string parsed and converted with toFile, which expects a file-scheme uri.
     */
    private fun onShareClick() {
        file?.let {
            shareFile(file = it)
            return
        }
        receipt?.uri?.let { uri ->
            Uri.parse(uri)?.let { receiptUri ->
                receiptUri.toFile()?.let {
                    shareFile(file = it)
                }
            }
        }
    }

    /**
     * Maps view model events to toasts; the download toast uses an empty brand name when no
     * receipt is set.
     */
    fun onEvent(event: PdfReaderEvent) {
        when (event) {
            PdfReaderEvent.ShowActivatedToast -> showToast(
                title = getString(com.ralvivel.consumer.resources.R.string.gift_card_activated_title),
                description = getString(com.ralvivel.consumer.resources.R.string.gift_card_activated_message),
            )

            PdfReaderEvent.ShowDownloadToast -> showToast(
                title = getString(
                    com.ralvivel.consumer.resources.R.string.gift_card_downloaded,
                    receipt?.brandName ?: "",
                ),
                startIcon = ContextCompat.getDrawable(
                    this,
                    com.ralvivel.consumer.resources.R.drawable.ic_download_16,
                ),
            )
        }
    }

    /**
     * Sets the result before handing the file out. The authority packageName + ".fileprovider"
     * must match this app's declared provider, and getUriForFile throws if the file lies outside
     * the provider's configured paths.
     */
    private fun shareFile(file: File) {
        setResult(DOWNLOAD_DONE_RESULT)
        FileProvider.getUriForFile(
            this,
            packageName + ".fileprovider",
            file,
        )?.sendFileFromUri(
            context = this,
            mimeTypeFilter = "application/pdf",
        )
    }

    private fun onDownloadClick() {
        file?.let {
            saveFile(it)
            return
        }
        receipt?.uri?.let { uri ->
            Uri.parse(uri)?.let { receiptUri ->
                receiptUri.toFile()?.let {
                    saveFile(it)
                }
            }
        }
    }

    /**
     * Remembers the file for the picker callback and offers its own name, for example receipt.pdf,
     * as the new document's title.
     */
    private fun saveFile(file: File) {
        fileToSave = file
        createFileLauncher.launch(file.name)
    }

    /**
     * Streams the source into the chosen document. DOWNLOAD_DONE_RESULT is set only when an output
     * stream opened and the copy finished; exceptions are printed and the activity stays open.
     */
    private fun savePdfToUri(uri: Uri, sourceFile: File) {
        try {
            val contentResolver = applicationContext.contentResolver
            contentResolver.openOutputStream(uri)?.use { outputStream ->
                FileInputStream(sourceFile).use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
                setResult(DOWNLOAD_DONE_RESULT)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onPrintClick() {
        file?.let {
            printFile(file = it)
            return
        }
        receipt?.uri?.let { uri ->
            Uri.parse(uri)?.let { receiptUri ->
                receiptUri.toFile()?.let {
                    printFile(file = it)
                }
            }
        }
    }

    /**
     * Lets the user pick any app that views PDFs; the read grant allows the chosen app to open the
     * content uri.
     */
    private fun printFile(file: File) {
        setResult(DOWNLOAD_DONE_RESULT)
        val uri = FileProvider.getUriForFile(
            this,
            packageName + ".fileprovider",
            file,
        )
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        startActivity(Intent.createChooser(intent, "Open with"))
    }

    /**
     * DOWNLOAD_DONE_RESULT is the result code set after a share, a print or a finished save.
     */
    companion object {
        const val FILE = "EXTRA_PDF_FILE"
        const val FILE_NAME = "EXTRA_FILE_NAME"
        const val RECEIPT = "EXTRA_PDF_RECEIPT"
        const val HIDE_SHARE_ICON = "HIDE_SHARE_ICON"
        const val GIFT_CARD_TRANSACTION_ID = "GIFT_CARD_TRANSACTION_ID"
        const val DOWNLOAD_DONE_RESULT = 2

        fun newIntent(
            context: Context,
            file: File,
            name: String? = null,
            hideShareIcon: Boolean = false,
        ): Intent = Intent(context, PdfReaderWithButtonsActivity::class.java).apply {
            putExtra(FILE, file)
            putExtra(FILE_NAME, name)
            putExtra(HIDE_SHARE_ICON, hideShareIcon)
        }

        /**
         * With only a receipt there is no FILE_NAME, so the title comes from the receipt's name.
         */
        fun newIntent(context: Context, receipt: Receipt): Intent = Intent(context, PdfReaderWithButtonsActivity::class.java).apply {
            putExtra(RECEIPT, receipt)
        }

        /**
         * onCreate turns this uri into a File built from its path.
         */
        fun newIntent(context: Context, uri: Uri): Intent = Intent(
            context,
            PdfReaderWithButtonsActivity::class.java,
        ).apply {
            putExtra(URI, uri)
        }

        /**
         * The gift card id makes onCreate send PdfActivated and makes the save callback send
         * PdfLoaded.
         */
        fun newIntent(context: Context, giftCardTransactionId: String, receipt: Receipt): Intent =
            Intent(context, PdfReaderWithButtonsActivity::class.java).apply {
                putExtra(RECEIPT, receipt)
                putExtra(GIFT_CARD_TRANSACTION_ID, giftCardTransactionId)
            }

        const val URI = "EXTRA_PDF_URI"
    }
}
