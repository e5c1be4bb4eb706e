package com.ralvivel.consumer.pdfreader.model

/**
 * One-off reader events, each a singleton naming which toast to show.
 */
sealed interface PdfReaderEvent {
    data object ShowDownloadToast: PdfReaderEvent
    data object ShowActivatedToast: PdfReaderEvent
}
