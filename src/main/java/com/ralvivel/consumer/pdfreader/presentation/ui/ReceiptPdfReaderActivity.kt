package com.ralvivel.consumer.pdfreader.presentation.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import com.ralvivel.consumer.extensions.getParcelableSafe
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.sendFileFromUri
import com.ralvivel.consumer.extensions.sendFilesFromUris
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.models.payment.Receipt
import com.ralvivel.consumer.pdfreader.R
import com.ralvivel.consumer.pdfreader.databinding.ActivityPdfReceiptBinding
import java.io.File
import kotlin.LazyThreadSafetyMode

@Suppress("DEPRECATION")
class ReceiptPdfReaderActivity : AppCompatActivity() {

    /**
     * Inflated on first use, in setContentView; the NONE mode skips locking, so it must only be
     * touched from the main thread.
     */
    private val binding: ActivityPdfReceiptBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPdfReceiptBinding.inflate(layoutInflater)
    }

    /**
     * Comes from the FILE extra, or else from the path of the URI extra; used both for the
     * fragment and for sharing.
     */
    private var file: File? = null
    private var receipt: Receipt? = null
    /**
     * Set only by the list overload of newIntent; when present it takes priority over file and
     * receipt, both for rendering and for sharing.
     */
    private var documents: ArrayList<File>? = null

    /**
     * Intents built by the receipt and URI overloads never set this extra, so it reads false and
     * the share menu is shown for them.
     */
    private val hideShareIcon by lazy {
        intent.getBooleanExtra(HIDE_SHARE_ICON, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A URI extra names the file by its path; one that names no readable file ends in the
        // renderer's error, as a missing file does.
        file = intent.getSerializableSafe(FILE, File::class.java) ?: intent.getParcelableSafe(URI, Uri::class.java)?.path?.let { File(it) }
        receipt = intent.getSerializableSafe(RECEIPT, Receipt::class.java)
        // The extra holds absolute path strings, so each one is rebuilt as a File; the result
        // stays null when the extra is absent.
        documents = intent.getStringArrayListExtra(FILES_LIST)?.map { File(it) }?.let { ArrayList(it) }

        setupUi()

        // After recreation the fragment manager restores the fragment it already holds, so adding
        // it again would stack a second renderer.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.container,
                    documents?.let { PdfRendererBasicFragment.newInstance(it.map { file -> file.absolutePath }, hideShareIcon) }
                        ?: PdfRendererBasicFragment.newInstance(file ?: receipt, hideShareIcon),
                    "FRAGMENT_PDF_RENDERER_BASIC"
                )
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.pdfProgressBar.setGone()
    }

    private fun setupUi() {
        // Title order is the receipt name, then the FILE_NAME extra, then the generic string. For
        // example, a list intent with fileName "Bills" shows "Bills".
        binding.toolbar.title = intent.getSerializableSafe(RECEIPT, Receipt::class.java)?.name
            ?: intent.getStringExtra(FILE_NAME)
            ?: getString(com.ralvivel.consumer.resources.R.string.generic_receipt)
        // Without the menu, no share item exists and the click listener below is never reached.
        if (!hideShareIcon) binding.toolbar.inflateMenu(R.menu.menu_share)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_share) {
                // An empty list falls through to the file and receipt checks. Both are null for
                // list intents, so the tap then shares nothing and is still consumed.
                if (documents?.isNotEmpty() == true) {
                    documents?.map { file ->
                        FileProvider.getUriForFile(
                            this,
                            "$packageName.fileprovider",
                            file
                        )
                    }?.sendFilesFromUris(this, "application/pdf")
                } else if (file != null) {
                    file?.let {
                        shareFile(it)
                    }
                } else if (receipt != null) {
                    receipt?.let {
                        // The receipt's uri must use the file scheme, because toFile rejects any
                        // other scheme.
                        shareFile(Uri.parse(it.uri).toFile())
                    }
                }
                // Returning true marks the share tap as handled; other items return false.
                true
            } else {
                false
            }
        }
    }

    /**
     * Wraps the file in a content URI under the "<package>.fileprovider" authority so another app
     * can read it. The file must lie in a path that this provider exposes.
     */
    private fun shareFile(file: File) {
        val uri = FileProvider.getUriForFile(
            this,
            "$packageName.fileprovider",
            file
        )

        uri.sendFileFromUri(this, "application/pdf")
    }

    companion object {
        const val FILE = "EXTRA_PDF_FILE"
        const val FILE_NAME = "EXTRA_FILE_NAME"
        const val RECEIPT = "EXTRA_PDF_RECEIPT"
        const val URI = "EXTRA_PDF_URI"
        const val FILES_LIST = "EXTRA_PDF_FILES_LIST"
        const val HIDE_SHARE_ICON = "HIDE_SHARE_ICON"

        /**
         * Each overload sets only the extras that onCreate reads for its case; name may be null,
         * leaving the title to fall back.
         */
        fun newIntent(context: Context, file: File, name: String? = null, hideShareIcon: Boolean = false) =
            Intent(context, ReceiptPdfReaderActivity::class.java).apply {
                putExtra(FILE, file)
                putExtra(FILE_NAME, name)
                putExtra(HIDE_SHARE_ICON, hideShareIcon)
            }

        fun newIntent(context: Context, files: List<File>, fileName: String, hideShareIcon: Boolean = false) =
            Intent(context, ReceiptPdfReaderActivity::class.java).apply {
                // Files are passed as path strings because the intent carries a string list, not a
                // list of Files.
                putStringArrayListExtra(FILES_LIST, ArrayList(files.map { file -> file.absolutePath }))
                putExtra(FILE_NAME, fileName)
                putExtra(HIDE_SHARE_ICON, hideShareIcon)
            }

        fun newIntent(context: Context, receipt: Receipt) =
            Intent(context, ReceiptPdfReaderActivity::class.java).apply {
                putExtra(RECEIPT, receipt)
            }

        fun newIntent(context: Context, uri: Uri) =
            Intent(context, ReceiptPdfReaderActivity::class.java).apply {
                putExtra(URI, uri)
            }
    }
}
