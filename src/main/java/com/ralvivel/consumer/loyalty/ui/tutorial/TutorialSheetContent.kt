/*
 * Renders the body of the loyalty tutorial bottom sheet for one fragment, reading state and
 * one-off events from that fragment's view model. The state is collected with lifecycle awareness
 * and passed down to the sheet content. Terms-and-conditions events open their URL in a Custom
 * Tab. The confirm action notifies the optional callback with the tutorial type and then dismisses
 * the sheet.
 */
package com.ralvivel.consumer.loyalty.ui.tutorial

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.loyalty.ui.tutorial.model.LoyaltyTutorialBottomSheetEvent

internal class TutorialSheetContent(private val fragment: LoyaltyTutorialBottomSheetFragment) {
    @Composable
    fun Content() {
        val context = LocalContext.current
        val uiState = fragment.viewModel.state.collectAsStateWithLifecycle()

        CollectEventsWithLifecycle(flow = fragment.viewModel.events) { event ->
            when (event) {
                is LoyaltyTutorialBottomSheetEvent.NavigateToTermsAndConditions -> {
                    val customTabsIntent = CustomTabsIntent.Builder()
                        .setShowTitle(true)
                        .build()

                    // The tab is built with the page title shown and launched from the
                    // composition's context.
                    customTabsIntent.launchUrl(context, Uri.parse(event.url))
                }
            }
        }

        fragment.LoyaltyTutorialBottomSheetContent(
            state = uiState.value,
            tutorialType = fragment.tutorialType,
            imageUrls = fragment.imageUrls,
            onUnderstoodClicked = remember(fragment) {
                {
                    fragment.onUnderstoodClicked?.invoke(fragment.tutorialType)
                    fragment.dismiss()
                }
            },
            onAction = remember(fragment.viewModel) { fragment.viewModel::onAction },
        )
    }
}
