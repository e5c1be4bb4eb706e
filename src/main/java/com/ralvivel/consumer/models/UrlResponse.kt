package com.ralvivel.consumer.models

/**
 * A URL that the server hands back, such as the one a payment receipt is downloaded from.
 */
data class UrlResponse(val url: String)
