/*
 * Header-title tags for the two chatbot web views; both constants hold the same value.
 */
package com.ralvivel.consumer.faq.domain

object FaqMaestroTags {
    const val INDIGO_WEBVIEW_HEADER_TITLE = "support_message_us"

    const val BOTPRESS_WEBVIEW_HEADER_TITLE = "support_message_us"
}
