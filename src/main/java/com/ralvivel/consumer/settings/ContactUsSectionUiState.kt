/*
 * Contact section state: whether the chat box shows, and unread messages, default zero.
 */
package com.ralvivel.consumer.settings

data class ContactUsSectionUiState(
    val showChatBox: Boolean = false,
    val unreadMessages: Int = 0
)
