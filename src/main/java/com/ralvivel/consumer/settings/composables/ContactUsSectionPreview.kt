package com.ralvivel.consumer.settings.composables

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.settings.ContactUsSectionUiState

@Composable
private fun contactUsSectionPreview() {
    // Unread messages are turned on with a count of 3 so the badge path renders.
    val state = ContactUsSectionUiState(
        canShowUnreadMessages = true,
        nMessages = 3
    )

    ContactUsSection(
        uiState = state,
        onMessagesClicked = {}
    )
}
