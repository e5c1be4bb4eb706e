/*
 * Renders a PDF page into a new white bitmap whose size comes from the system display metrics, not
 * from the page. The page is drawn for display and then closed, so callers cannot reuse it.
 */
package com.ralvivel.consumer.pdfreader

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer

internal fun PdfRenderer.Page.render(): Bitmap {
    val bitmap: Bitmap = createBitmap(this)
    this.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
    this.close()
    return bitmap
}

private fun createBitmap(page: PdfRenderer.Page): Bitmap {
    val displayMetrics = Resources.getSystem().displayMetrics
    // Height is the display width times 1.414.
    val baseBitmap = Bitmap.createBitmap(displayMetrics.widthPixels, ((displayMetrics.widthPixels) * 1.414).toInt(), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(baseBitmap)
    canvas.drawColor(Color.WHITE)
    canvas.drawBitmap(baseBitmap, 0F, 0F, null)
    return baseBitmap
}
