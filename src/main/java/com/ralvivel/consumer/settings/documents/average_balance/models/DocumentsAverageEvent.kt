/*
 * Event type whose single case asks to open a viewer for a file under a display name.
 */
package com.ralvivel.consumer.settings.documents.average_balance.models

import androidx.compose.runtime.Immutable
import java.io.File

@Immutable
sealed interface DocumentsAverageEvent {
    data class OpenDocumentViewer(val file: File, val fileName: String) : DocumentsAverageEvent
}
