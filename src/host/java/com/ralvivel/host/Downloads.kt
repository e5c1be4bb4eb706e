package com.ralvivel.host

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The device's files app (a documents provider, which the Robolectric host lacks), for the start and
 * the tests: its Downloads hold one document, a receipt as a one-page PDF, which it hands to an app
 * that asks for a file to open (GET_CONTENT, OPEN_DOCUMENT), as a user who picks it there does. Each
 * file is answered with its name, size and type, and read as a stream of its bytes (a file descriptor of the host can't be
 * closed without opening java.io to reflection). [install] registers it under its authority.
 */
class Downloads : ContentProvider() {

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        val file = fileOf(uri)
        return MatrixCursor(columns).apply {
            addRow(columns.map { mapOf(OpenableColumns.DISPLAY_NAME to file.name, OpenableColumns.SIZE to file.length())[it] })
        }
    }

    override fun getType(uri: Uri): String = "application/pdf"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    companion object {
        const val AUTHORITY = "com.android.providers.downloads.documents"
        private val folder: File by lazy { kotlin.io.path.createTempDirectory("downloads").toFile() }

        private fun fileOf(uri: Uri) = File(folder, uri.lastPathSegment.orEmpty())

        /** The receipt in Downloads, written once. */
        val receipt: Uri by lazy {
            val file = File(folder, "receipt.pdf")
            PDDocument().use { it.addPage(PDPage()); it.save(file) }
            Uri.parse("content://$AUTHORITY/document/${file.name}")
        }

        /** The actions of an app that asks the user for a file to open. */
        val picks = setOf("android.intent.action.GET_CONTENT", "android.intent.action.OPEN_DOCUMENT")

        fun install() {
            Robolectric.setupContentProvider(Downloads::class.java, AUTHORITY)
            shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(receipt) { fileOf(receipt).inputStream() }
        }
    }
}
