/*
 * Sealed set of one-off outputs: opening a PDF file, sharing a text message through one of three
 * channels, asking for PDF generation, or scrolling to the top.
 */
package com.ralvivel.consumer.fundraising.home.model

import java.io.File

sealed interface FundEvent {
    data class OpenPdfReaderScreen(val file: File) : FundEvent
    data class ShareWithWhatsApp(val message: String) : FundEvent
    data class ShareWithTelegram(val message: String) : FundEvent
    data class ShareWithOther(val message: String) : FundEvent
    /**
     * Holds the PDF's three inputs as plain strings rather than a UiFund.
     */
    data class GeneratePdfFile(
        val title: String,
        val imageUrl: String,
        val qrCodeIdentifier: String
    ) : FundEvent
    data object ScrollToTop : FundEvent
}
