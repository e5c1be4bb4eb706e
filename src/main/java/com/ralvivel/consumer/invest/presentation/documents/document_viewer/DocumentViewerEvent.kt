package com.ralvivel.consumer.invest.presentation.documents.document_viewer

import java.io.File

/**
 * One-off events that DocumentViewerViewModel sends to the screen.
 */
sealed interface DocumentViewerEvent {
    data class ShareFile(val file: File) : DocumentViewerEvent
}
