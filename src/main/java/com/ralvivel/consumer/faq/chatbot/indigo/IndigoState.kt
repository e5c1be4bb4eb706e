/*
 * Holds the chat URL that the view model builds for the chat screen.
 */
package com.ralvivel.consumer.faq.chatbot.indigo

data class IndigoState(
    val url: String = "",
)
