/*
 * Handles main UI events for the home screen. A new intent's extras become a bundle that is stored
 * on the view model, and certain keys queue a matching dialog. A request for the next dialog picks
 * one. Each time a dialog is picked, the event bus is then cleared. Other events are ignored here.
 */
package com.ralvivel.consumer.main.presentation.main

import com.ralvivel.consumer.extensions.toMapBundle
import com.ralvivel.customer.main.dialogs.MainDialogType
import com.ralvivel.shared.main.api.models.MainUiEvent
import kotlinx.coroutines.flow.FlowCollector

internal class HomeUiEventCollector(
    private val viewModel: MainViewModel
) : FlowCollector<MainUiEvent> {
    override suspend fun emit(value: MainUiEvent) {
        when (value) {
            is MainUiEvent.NewIntentReceived -> {
                val bundle = value.extrasJson.toMapBundle()
                // Stored before the key checks, whether or not any key matches.
                viewModel.extraBundleArgs = bundle
                // The key checks are independent. An intent carrying several keys queues several
                // dialogs and picks a dialog and clears the bus once per key.
                if (bundle.containsKey("ARG_EXPORT_TRANSACTION_ID")) {
                    viewModel.dialogsHandler.addDialog(MainDialogType.EXPORT_TRANSACTION)
                    viewModel.pickDialogToShow()
                    viewModel.mainEventBus.clear()
                }
                if (bundle.containsKey("ARG_EXPORT_AVERAGE_BALANCE_ID")) {
                    viewModel.dialogsHandler.addDialog(MainDialogType.EXPORT_AVERAGE_BALANCE)
                    viewModel.pickDialogToShow()
                    viewModel.mainEventBus.clear()
                }
                if (bundle.containsKey("ARG_EXPORT_AVERAGE_INVEST_BALANCE_ID")) {
                    viewModel.dialogsHandler
                        .addDialog(MainDialogType.EXPORT_AVERAGE_INVEST_BALANCE)
                    viewModel.pickDialogToShow()
                    viewModel.mainEventBus.clear()
                }
                if (bundle.containsKey("FORCE_BNPL_ONBOARDING")) {
                    viewModel.dialogsHandler.addDialog(MainDialogType.BNPL_ONBOARDING)
                    viewModel.pickDialogToShow()
                    viewModel.mainEventBus.clear()
                }
            }

            // Shows the next queued dialog, then clears the bus the same way the intent branches
            // do.
            MainUiEvent.PickNextDialog -> {
                viewModel.pickDialogToShow()
                viewModel.mainEventBus.clear()
            }

            MainUiEvent.TabItemReselected -> { /* do nothing */
            }

            // The tooltip and new-changes events are the tabs' own.
            else -> {}
        }
    }
}
