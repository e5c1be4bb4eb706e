/*
 * Defines the sealed set of events that the fund-creation flow emits, so a `when` over them can
 * cover every case without an else branch.
 */
package com.ralvivel.consumer.fundraising.creation.model

import java.io.File

sealed interface CreateFundEvent {
    data object PreviousPage : CreateFundEvent

    data object NextPage : CreateFundEvent

    /**
     * hasBeenEdited defaults to false, so a caller only passes it when it must be true.
     */
    data class Close(val result: Int, val hasBeenEdited: Boolean = false) : CreateFundEvent

    data class ShareWithWhatsApp(val message: String) : CreateFundEvent

    data class ShareWithTelegram(val message: String) : CreateFundEvent

    data class ShareWithOther(val message: String) : CreateFundEvent

    data class GeneratePdfFile(val title: String, val imageUrl: String, val qrCodeIdentifier: String) : CreateFundEvent

    data class OpenPdfReaderScreen(val file: File) : CreateFundEvent
}
