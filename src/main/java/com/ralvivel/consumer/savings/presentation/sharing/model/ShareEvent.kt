/*
 * Sealed set of sharing events: three message-sharing targets, each carrying only text, plus two
 * PDF steps.
 */
package com.ralvivel.consumer.savings.presentation.sharing.model

import java.io.File

sealed interface ShareEvent {
    data class ShareWithWhatsApp(val message: String) : ShareEvent
    data class ShareWithTelegram(val message: String) : ShareEvent
    data class ShareWithOther(val message: String) : ShareEvent
    /**
     * Carries share data, whereas OpenPdfReaderScreen carries an already generated file.
     */
    data class GeneratePdfFile(val share: UiShare) : ShareEvent
    data class OpenPdfReaderScreen(val file: File) : ShareEvent
}
