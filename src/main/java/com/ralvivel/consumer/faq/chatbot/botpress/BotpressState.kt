/*
 * Immutable Botpress screen state: page HTML and the camera image as a file and a URI, all null
 * until set.
 */
package com.ralvivel.consumer.faq.chatbot.botpress

import android.net.Uri
import java.io.File

data class BotpressState(
    val html: String? = null,
    val cameraImageFile: File? = null,
    val cameraImageUri: Uri? = null
)
