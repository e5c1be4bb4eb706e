package com.ralvivel.customer.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.provider.OpenableColumns
import android.text.format.Formatter
import java.io.File

private val PDF_HEADER = byteArrayOf(0x25, 0x50, 0x44, 0x46)
private val JPEG_HEADER = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte())
private val PNG_HEADER = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A)

// A PDF page is rendered at twice its size in points before it is copied, so text stays legible.
private const val PDF_RENDER_SCALE = 2

/**
 * Whether the content at [uri] starts with [header]. Content that can't be opened, or is shorter
 * than the header, doesn't.
 */
private fun Context.startsWith(uri: Uri, header: ByteArray): Boolean = runCatching {
    contentResolver.openInputStream(uri)?.use { input ->
        val bytes = ByteArray(header.size)
        var read = 0
        while (read < bytes.size) {
            val count = input.read(bytes, read, bytes.size - read)
            if (count < 0) break
            read += count
        }
        read == bytes.size && bytes.contentEquals(header)
    } ?: false
}.getOrDefault(false)

fun Context.isPdfByHeader(uri: Uri): Boolean = startsWith(uri, PDF_HEADER)

fun Context.isJpegByHeader(uri: Uri): Boolean = startsWith(uri, JPEG_HEADER)

fun Context.isPngByHeader(uri: Uri): Boolean = startsWith(uri, PNG_HEADER)

@JvmName("isPdfByHeaderOf")
fun isPdfByHeader(context: Context, uri: Uri): Boolean = context.isPdfByHeader(uri)

@JvmName("isJpegByHeaderOf")
fun isJpegByHeader(context: Context, uri: Uri): Boolean = context.isJpegByHeader(uri)

@JvmName("isPngByHeaderOf")
fun isPngByHeader(context: Context, uri: Uri): Boolean = context.isPngByHeader(uri)

/**
 * The name and the size in bytes of the file at [uri]: a file Uri's from the file itself, any
 * other's from its content provider. Either is null when it can't be known.
 */
fun getFileDetails(context: Context, uri: Uri): Pair<String?, Long?> {
    if (uri.scheme == ContentResolver.SCHEME_FILE) {
        val file = File(uri.path.orEmpty())
        return if (file.isFile) file.name to file.length() else null to null
    }
    val columns = arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
    return runCatching {
        context.contentResolver.query(uri, columns, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return@use null
            val name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                .takeIf { it >= 0 && !cursor.isNull(it) }?.let(cursor::getString)
            val size = cursor.getColumnIndex(OpenableColumns.SIZE)
                .takeIf { it >= 0 && !cursor.isNull(it) }?.let(cursor::getLong)
            name to size
        }
    }.getOrNull() ?: (null to null)
}

/** The size of the file at [uri] in a short readable form (such as "1.2 MB"). */
fun Context.getFileSizeFormatted(uri: Uri): String =
    Formatter.formatShortFileSize(this, getFileDetails(this, uri).second ?: 0L)

/** The whole content at [uri], or null when it can't be read. */
fun readBytesFromUri(context: Context, uri: Uri): ByteArray? = runCatching {
    context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
}.getOrNull()

/** Writes [content] to a file named [fileName] in the cache folder and returns it. */
fun createTempPdfFile(context: Context, content: ByteArray, fileName: String): File =
    File(context.cacheDir, fileName).apply { writeBytes(content) }

/**
 * Makes one PDF named [outputFileName] in [outputDir] of the documents at [uriList], in their
 * order: every page of a PDF, and an image (JPEG or PNG) as a page of its own size. Null when a
 * document can't be read or the file can't be written.
 */
fun Context.createPdfFromUris(uriList: List<Uri>, outputFileName: String, outputDir: File): File? {
    val document = PdfDocument()
    return try {
        uriList.forEach { uri ->
            if (isPdfByHeader(uri)) addPdfPages(document, uri) else addImagePage(document, uri)
        }
        outputDir.mkdirs()
        File(outputDir, outputFileName).apply { outputStream().use { document.writeTo(it) } }
    } catch (e: Exception) {
        null
    } finally {
        document.close()
    }
}

private fun Context.addImagePage(document: PdfDocument, uri: Uri) {
    val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        ?: throw IllegalArgumentException("No image at $uri")
    addPage(document, bitmap, bitmap.width, bitmap.height)
    bitmap.recycle()
}

private fun Context.addPdfPages(document: PdfDocument, uri: Uri) {
    val descriptor = contentResolver.openFileDescriptor(uri, "r")
        ?: throw IllegalArgumentException("No PDF at $uri")
    runCatching { PdfRenderer(descriptor) }.onFailure { descriptor.close() }.getOrThrow().use { renderer ->
        for (index in 0 until renderer.pageCount) {
            renderer.openPage(index).use { page ->
                val bitmap = Bitmap.createBitmap(
                    page.width * PDF_RENDER_SCALE,
                    page.height * PDF_RENDER_SCALE,
                    Bitmap.Config.ARGB_8888
                )
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
                addPage(document, bitmap, page.width, page.height)
                bitmap.recycle()
            }
        }
    }
}

private fun addPage(document: PdfDocument, bitmap: Bitmap, width: Int, height: Int) {
    val pageInfo = PdfDocument.PageInfo.Builder(width, height, document.pages.size + 1).create()
    val page = document.startPage(pageInfo)
    page.canvas.drawBitmap(bitmap, null, Rect(0, 0, width, height), null)
    document.finishPage(page)
}

/** Deletes everything inside [folder], and keeps the folder. */
fun clearFolder(folder: File?) {
    folder?.listFiles()?.forEach { it.deleteRecursively() }
}
