package com.ralvivel.shared.satispayplus.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payload that navigates to a [destination], with optional [metadata] for it.
 */
@Serializable
public data class NavigateToMessagePayload(
    val destination: String = "",
    val metadata: Metadata = Metadata(),
) {
    /**
     * Getter without a backing field, so it is recomputed on every access and never serialized.
     */
    val webViewDestination: WebViewDestination get() = WebViewDestination.fromValue(destination)

    /**
     * Every field has a default, so a missing metadata object or field still decodes.
     */
    @Serializable
    public data class Metadata(
        /** FAQ id, serialized as "faq". */
        @SerialName("faq") val faqId: Long = 0L,
        /** Page URL. */
        val url: String = "",
    )
}
