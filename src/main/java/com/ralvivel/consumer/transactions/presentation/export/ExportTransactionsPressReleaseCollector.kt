package com.ralvivel.consumer.transactions.presentation.export

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

import com.ralvivel.consumer.transactions.presentation.export.models.ExportTransactionsAction

import kotlinx.coroutines.flow.FlowCollector

// Treats a released press on the period dates field as a tap on it.
class ExportTransactionsPressReleaseCollector(
    private val activity: ExportTransactionsActivity
) : FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        // Only Release counts; Press and Cancel are ignored, so a press dragged off or cancelled
        // never opens the period picker.
        if (interaction is PressInteraction.Release) {
            activity.viewModel.onUser(ExportTransactionsAction.SelectExportPeriodDatesTapped)
        }
    }
}
