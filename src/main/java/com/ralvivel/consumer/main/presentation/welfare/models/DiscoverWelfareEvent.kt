package com.ralvivel.consumer.main.presentation.welfare.models

import android.net.Uri

/**
 * One-off navigation events from DiscoverWelfareViewModel to the screen.
 */
sealed interface DiscoverWelfareEvent {

    data class NavigateToWebCustomTab(val uri: Uri) : DiscoverWelfareEvent

    data object NavigateToLinkWelfare : DiscoverWelfareEvent
}
