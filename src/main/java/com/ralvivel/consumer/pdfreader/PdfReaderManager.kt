/*
 * Opens a list of PDF files read-only and treats their pages as one zero-based sequence. The
 * constructor opens each file and then maps every global index to a pair of document position and
 * page number. pageCount is therefore the sum of all pages. showPage renders a page at the window
 * width, and it needs the renderers open, so call it before close.
 */
package com.ralvivel.consumer.pdfreader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.DisplayMetrics
import android.view.WindowManager
import java.io.File

internal class PdfReaderManager(
    files: List<File>
) {

    /**
     * Kept in input-file order; the first value of each pair in pageIndexMap indexes this list.
     */
    private val pdfDocuments = mutableListOf<PdfDocument>()

    private data class PdfDocument(
        val fileDescriptor: ParcelFileDescriptor,
        val renderer: PdfRenderer,
        val pageCount: Int
    )

    private var alreadyClosed = false

    private val pageIndexMap = mutableListOf<Pair<Int, Int>>() // Pair<PdfNumber, PageNumber>

    val pageCount
        get() = pageIndexMap.size

    init {
        files.forEach { file ->
            val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            // On a file that is not a readable PDF, that descriptor and all documents opened so
            // far are closed before rethrowing, so a failed constructor leaves nothing open.
            val renderer = try {
                PdfRenderer(fileDescriptor)
            } catch (e: Exception) {
                try {
                    fileDescriptor.close()
                } catch (ignored: Exception) {
                }
                close()
                throw e
            }
            val pageCount = renderer.pageCount

            pdfDocuments.add(PdfDocument(fileDescriptor, renderer, pageCount))
        }

        nextPage()
    }

    /**
     * Example: files with 3 and 2 pages give (0,0),(0,1),(0,2),(1,0),(1,1), so global index 3 is
     * page 0 of the second file.
     */
    private fun nextPage() {
        pdfDocuments.forEachIndexed { pdfIndex, pdf ->
            (0 until pdf.pageCount).forEach { pageIndex ->
                pageIndexMap.add(Pair(pdfIndex, pageIndex))
            }
        }
    }

    fun showPage(globalIndex: Int, context: Context): Bitmap {
        // An index outside 0 until pageCount throws from the list lookup.
        val (pdfIndex, pageIndex) = pageIndexMap[globalIndex]

        val currentPdf = pdfDocuments[pdfIndex]
        val page = currentPdf.renderer.openPage(pageIndex)

        val windowManager = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        }

        // Keeps the page's aspect ratio at window width: a 612x792 page at width 1080 gives
        // 792*1080/612 = 1397.6, truncated to 1397.
        val scaledHeight = ((page.height * width).toFloat() / page.width).toInt()
        val scaledWidth = width

        val bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        // A new ARGB_8888 bitmap starts transparent; this fill gives the page an opaque white
        // background.
        bitmap.eraseColor(android.graphics.Color.WHITE)

        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        page.close()

        return bitmap
    }


    fun close() {
        if (!alreadyClosed) {
            pdfDocuments.forEach { pdf ->
                try {
                    pdf.renderer.close()
                    pdf.fileDescriptor.close()
                } catch (e: Exception) {
                    // Ignora errori sulla chiusura
                }
            }
            // Set after the loop, so later calls do nothing.
            alreadyClosed = true
        }
    }
}
