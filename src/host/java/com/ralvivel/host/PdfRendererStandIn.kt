/*
 * Shadows PdfRenderer and its Page for Robolectric using PDFBox. The constructor reads the whole
 * descriptor into memory and parses it into a PDDocument, which every page shadow reads through
 * its owner. openPage builds a real Page by reflection, then calls open on its shadow to pass the
 * owner and index, because the shadow's own constructor does nothing. A page's size comes from its
 * media box, and render draws the page at the bitmap's width and copies the overlapping pixels.
 * close releases the document, stream and descriptor, in that order.
 */
package com.ralvivel.host

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Stand-in for the device's PDF renderer (android.graphics.pdf.PdfRenderer), whose native part the
 * Robolectric host lacks: PDFBox reads the file and draws each page into the app's bitmap.
 * robolectric.properties names it, with its [Page].
 */
@Implements(PdfRenderer::class)
class PdfRendererStandIn {
    /**
     * Left public so Page shadows can read it; set by the constructor before any other call.
     */
    lateinit var document: PDDocument
    private lateinit var descriptor: ParcelFileDescriptor
    private lateinit var stream: FileInputStream

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        descriptor = input
        stream = FileInputStream(input.fileDescriptor)
        // Loads the whole file; a malformed PDF makes the constructor throw.
        document = Loader.loadPDF(stream.readBytes())
    }

    /**
     * Takes the same path as the one-argument constructor.
     */
    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor, params: LoadParams?) = __constructor__(input)

    @Implementation
    protected fun getPageCount(): Int = document.numberOfPages

    /**
     * Until open runs, the Page shadow's owner is uninitialized, so it must follow the constructor
     * before any size or render call.
     */
    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java, ClassParameter.from(PdfRenderer::class.java, renderer), ClassParameter.from(Int::class.java, index),
    ).also { Shadow.extract<Page>(it).open(this, index) }

    @Implementation
    protected fun close() {
        document.close()
        stream.close()
        descriptor.close()
    }

    /**
     * Robolectric injects the real PdfRenderer that this shadow backs; openPage passes it to the
     * Page constructor.
     */
    @RealObject
    private lateinit var renderer: PdfRenderer

    /** A page: its size in points, as the device gives it, and its drawing at the bitmap's size. */
    @Implements(PdfRenderer.Page::class)
    class Page {
        private lateinit var owner: PdfRendererStandIn
        private var index = 0

        fun open(owner: PdfRendererStandIn, index: Int) {
            this.owner = owner
            this.index = index
        }

        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) = Unit

        @Implementation
        protected fun getIndex(): Int = index

        /**
         * Points truncated to whole numbers, e.g. an A4 width of 595.28 gives 595.
         */
        @Implementation
        protected fun getWidth(): Int = owner.document.getPage(index).mediaBox.width.toInt()

        @Implementation
        protected fun getHeight(): Int = owner.document.getPage(index).mediaBox.height.toInt()

        @Implementation
        protected fun render(destination: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) {
            // Scale is bitmap width over page width, e.g. 1190 px over 595 pt gives 2.0.
            val image = PDFRenderer(owner.document).renderImage(index, destination.width / getWidth().toFloat())
            // Only the top-left overlap is copied; pixels outside it keep their old values.
            val width = minOf(image.width, destination.width)
            val height = minOf(image.height, destination.height)
            // ARGB ints row by row, with stride width, the layout that setPixels reads back.
            val pixels = image.getRGB(0, 0, width, height, null, 0, width)
            destination.setPixels(pixels, 0, width, 0, 0, width, height)
        }

        /**
         * The document stays open until the renderer itself is closed.
         */
        @Implementation
        protected fun close() = Unit
    }
}
