/*
 * Rechecks which dialogs to show on each configuration emission, but only while no dialog is
 * showing. The payload itself is ignored.
 */
package com.ralvivel.consumer.main.presentation.main

import com.ralvivel.consumer.models.config.ConfigurationResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigDialogsCollector(
    private val viewModel: MainViewModel
) : FlowCollector<ConfigurationResponse> {
    override suspend fun emit(value: ConfigurationResponse) {
        if (viewModel.isDialogShowing.not()) {
            viewModel.checkDialogsToShow()
        }
    }
}
