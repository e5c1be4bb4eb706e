/*
 * Serializable response holding one nullable string, so readers must handle null.
 */
package com.ralvivel.consumer.models

import java.io.Serializable

data class AcknowledgeImageResponse(val x: String?) : Serializable
