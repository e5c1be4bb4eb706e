package com.ralvivel.customer.utils

/**
 * The MIME type that the document pickers ask for when a PDF is wanted.
 */
object PdfMimeTypeProvider {
    fun getMimeType(): String = "application/pdf"
}
