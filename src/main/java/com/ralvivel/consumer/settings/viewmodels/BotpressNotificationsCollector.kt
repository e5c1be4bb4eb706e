package com.ralvivel.consumer.settings.viewmodels

import com.ralvivel.consumer.settings.SettingsUIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BotpressNotificationsCollector(private val viewModel: SettingsViewModel) :
    FlowCollector<Int> {

    /**
     * Counts of zero or below are stored as 0, so the contact-us count is never negative.
     */
    override suspend fun emit(value: Int) {
        if (value > 0) {
            viewModel._uiState.update {
                it.copy(contactUs = it.contactUs.copy(count = value))
            }
        } else {
            viewModel._uiState.update {
                it.copy(contactUs = it.contactUs.copy(count = 0))
            }
        }
    }
}
