/*
 * Binds the recurring-settings view model to its Compose content and turns one-off view model
 * events into activity actions. UI state is collected with lifecycle awareness and passed down,
 * user actions flow back through viewModel.onUser, and each event either returns a result or opens
 * another screen.
 */
package com.ralvivel.consumer.invest.presentation.schedule

import android.app.Activity
import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.savings.schedule.models.SettingsRecurringEvent

import java.io.Serializable

@Composable
internal fun SettingsRecurringActivity.SettingsRecurringScreen() {
    // Remembering the bound onUser reference with viewModel as key keeps onAction stable across
    // recompositions.
    SettingsRecurringContent(
        state = viewModel.uiState.collectAsStateWithLifecycle().value,
        onAction = remember(viewModel) { viewModel::onUser }
    )
    viewModel.events.CollectEventsWithLifecycle(
        onEvent = remember(this) {
            { event: SettingsRecurringEvent ->
                when (event) {
                    is SettingsRecurringEvent.Success -> {
                        // RESULT_OK and the settings under "SETUP" are set before finish() so the
                        // caller receives them.
                        setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("SETUP", event.settings)
                        )
                        finish()
                    }

                    is SettingsRecurringEvent.NavigateToDocument -> junction.invest.documentViewer
                        .putExtra("SAVING_PRODUCT_ID", event.productId)
                        .putExtra("DOCUMENT_TYPE", event.documentType as Serializable)
                        .let(::startActivity)
                    is SettingsRecurringEvent.NavigateToFaq -> junction.faqRouter.detail
                        .putExtra("UID", event.articleId)
                        .let(::startActivity)
                }
            }
        }
    )
}
