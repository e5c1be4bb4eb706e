/*
 * Actions for the Botpress chat: setup with theme and optional origin, camera start, and the user
 * leaving or returning.
 */
package com.ralvivel.consumer.faq.chatbot.botpress

sealed interface BotpressAction {

    data class PrepareChatBot(
        val isDarkTheme: Boolean,
        val origin: String? = null
    ) : BotpressAction

    data object InitCamera : BotpressAction

    data object UserBackInChat : BotpressAction

    data object UserLeftChat : BotpressAction

}
