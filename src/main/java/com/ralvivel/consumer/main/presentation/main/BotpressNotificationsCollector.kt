/*
 * Writes each emitted count into the view model's notificationsCount, the latest value replacing
 * the previous one.
 */
package com.ralvivel.consumer.main.presentation.main

import kotlinx.coroutines.flow.FlowCollector

internal class BotpressNotificationsCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel.notificationsCount.value = value
    }
}
