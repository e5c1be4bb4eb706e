/*
 * Link data of a span; the property is named link_type so that Gson matches that JSON key without
 * SerializedName.
 */
package com.ralvivel.consumer.models.dto.faq

import java.io.Serializable

data class SpansLink(
    val link_type: String,
    val url: String,
    val uid: String,
) : Serializable {
    companion object{
        const val DOCUMENT = "Document"
    }
}
