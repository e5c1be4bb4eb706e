/*
 * Shows a PDF in a renderer fragment and lets the user share it, save a copy or open it in another
 * app. The companion's newIntent overloads put one of three extras: a File, a Receipt whose uri
 * string is turned into a local file, or a Uri whose path becomes a File. onCreate resolves file
 * and receipt once, and every action then prefers file and falls back to the receipt's uri. Saving
 * takes two steps: saveFile keeps fileToSave and opens the system create-document picker, whose
 * callback copies the bytes; fileToSave is kept in the saved state so the callback still has it
 * after recreation.
 */
package com.ralvivel.consumer.pdfreader.presentation.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.fragment.app.commit
import com.ralvivel.consumer.extensions.getParcelableSafe
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.sendFileFromUri
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.models.payment.Receipt
import com.ralvivel.consumer.pdfreader.R
import com.ralvivel.consumer.pdfreader.databinding.ActivityExportTransactionPdfReaderBinding
import java.io.File
import java.io.Serializable

class ExportTransactionPdfReaderActivity : AppCompatActivity() {
    /**
     * Lazy without locking; the shown code reads binding only from lifecycle callbacks and click
     * listeners.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityExportTransactionPdfReaderBinding.inflate(
            layoutInflater
        )
    }

    private var file: File? = null
    private var receipt: Receipt? = null

    /**
     * Defaults to false, and only the File overload of newIntent sets it, so the receipt and uri
     * intents always get the share menu.
     */
    private val hideShareIcon: Boolean by lazy {
        intent.getBooleanExtra(HIDE_SHARE_ICON, false)
    }

    /**
     * onCreate restores fileToSave from saved state before anything else, so a picker result
     * delivered after recreation can still copy the chosen file.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        (savedInstanceState?.getSerializable(FILE_TO_SAVE) as? File)?.let { fileToSave = it }

        // Read once here; every action below prefers this file and falls back to the receipt only
        // when it is null.
        // A URI extra names the file by its path; one that names no readable file ends in the
        // renderer's error, as a missing file does.
        file = intent.getSerializableSafe(FILE, File::class.java) ?: intent.getParcelableSafe(URI, Uri::class.java)?.path?.let { File(it) }
        receipt = intent.getSerializableSafe(RECEIPT, Receipt::class.java)

        setupUi()

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second renderer in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(
                    R.id.container,
                    PdfRendererBasicFragment.newInstance((file ?: receipt) as Serializable?, true),
                    "FRAGMENT_PDF_RENDERER_BASIC"
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bar stays hidden after returning from the share, save or
        // print screens.
        binding.pdfProgressBar.setGone()
    }

    private fun setupUi() = with(binding) {
        toolbar.run {
            // Title order is receipt name, then the FILE_NAME extra, then the generic string; a
            // uri intent carries neither, so it always gets the generic title.
            val fileName = intent.getSerializableSafe(RECEIPT, Receipt::class.java)?.name
                ?: intent.getStringExtra(FILE_NAME)
                ?: getString(com.ralvivel.consumer.resources.R.string.generic_receipt)
            title = fileName

            if (!hideShareIcon) {
                inflateMenu(R.menu.menu_share)
            }

            setNavigationOnClickListener {
                finish()
            }

            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.action_share -> {
                        // file and receipt are mutable properties, which rules out smart casts
                        // here, hence the non-null assertions after the checks.
                        if (file != null) {
                            shareFile(file!!)
                        } else if (receipt != null) {
                            shareFile(Uri.parse(receipt!!.uri).toFile())
                        }
                        true
                    }

                    else -> false
                }
            }
        }

        // Only the share button is throttled against quick repeated taps; download and print use
        // plain listeners.
        genericShare.setOnClickListenerThrottle {
            onShareClick()
        }

        genericDownload.setOnClickListener {
            onDownloadClick()
        }

        buttonPrintTitle.setOnClickListener {
            onPrintClick()
        }
    }

    /**
     * Does nothing when there is no file and the receipt or its uri is null.
     */
    private fun onShareClick() {
        file?.let {
            shareFile(it)
            return
        } ?: run {
            val uri = receipt?.uri?.toUri()?.toFile() ?: return
            shareFile(uri)
        }
    }

    private fun shareFile(file: File) {
        // The authority is the package name plus ".fileprovider"; the file must sit under a path
        // that provider exposes, or getUriForFile throws IllegalArgumentException.
        val fileUri = FileProvider.getUriForFile(
            this,
            "$packageName.fileprovider",
            file
        )

        fileUri?.sendFileFromUri(this, "application/pdf")
    }

    private fun onDownloadClick() {
        file?.let {
            saveFile(it)
            return
        } ?: run {
            val uri = receipt?.uri?.toUri()?.toFile() ?: return
            saveFile(uri)
        }
    }

    /**
     * Set by saveFile or by the restore in onCreate; the isInitialized check below keeps an unset
     * value out of the bundle.
     */
    private lateinit var fileToSave: File

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::fileToSave.isInitialized) {
            outState.putSerializable(FILE_TO_SAVE, fileToSave)
        }
    }

    /**
     * Registered as a field initializer, because the Activity Result API needs registration before
     * the activity starts; uri is null when the user cancels the picker.
     */
    private val createFileLauncher = registerForActivityResult(
        ActivityResultContracts.CreateDocument("application/pdf")
    ) { uri ->
        if (uri != null) {
            savePdfToUri(uri, fileToSave)
        }
    }

    private fun saveFile(file: File) {
        fileToSave = file
        // The source file's name is offered as the default document title.
        createFileLauncher.launch(file.name)
    }

    private fun savePdfToUri(uri: Uri, file: File) {
        try {
            // A null stream from the resolver skips the copy; any exception is printed and not
            // rethrown, so the caller is not told whether the copy succeeded.
            applicationContext.contentResolver.openOutputStream(uri)?.use { outputStream ->
                file.inputStream().use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onPrintClick() {
        file?.let {
            printFile(it)
            return
        } ?: run {
            val uri = receipt?.uri?.toUri()?.toFile() ?: return
            printFile(uri)
        }
    }

    private fun printFile(file: File) {
        val fileUri = FileProvider.getUriForFile(
            this,
            "$packageName.fileprovider",
            file
        )

        val intent = Intent(Intent.ACTION_VIEW).apply {
            val type = "application/pdf"

            setDataAndType(fileUri, type)
            // The read grant lets whichever viewer the user picks open the content uri.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        startActivity(Intent.createChooser(intent, "Open with"))
    }

    companion object {
        /**
         * A null name leaves the title to fall back to the generic string.
         */
        fun newIntent(context: Context, file: File, name: String? = null, hideShareIcon: Boolean = false) =
            Intent(context, ExportTransactionPdfReaderActivity::class.java).apply {
                putExtra(FILE, file)
                putExtra(FILE_NAME, name)
                putExtra(HIDE_SHARE_ICON, hideShareIcon)
            }

        fun newIntent(context: Context, receipt: Receipt) =
            Intent(context, ExportTransactionPdfReaderActivity::class.java).apply {
                putExtra(RECEIPT, receipt)
            }

        fun newIntent(context: Context, uri: Uri) =
            Intent(context, ExportTransactionPdfReaderActivity::class.java).apply {
                putExtra(URI, uri)
            }

        const val FILE = "EXTRA_PDF_FILE"
        const val RECEIPT = "EXTRA_PDF_RECEIPT"
        const val URI = "EXTRA_PDF_URI"
        const val FILE_NAME = "EXTRA_FILE_NAME"

        const val HIDE_SHARE_ICON = "HIDE_SHARE_ICON"

        /**
         * Private key for fileToSave in the saved state; only this activity writes or reads it.
         */
        private const val FILE_TO_SAVE = "STATE_FILE_TO_SAVE"
    }
}
