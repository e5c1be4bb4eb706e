/*
 * Hosts the Compose UI of the home screen for HomeActivity. It collects the view model's UI state
 * in a lifecycle-aware way, keeps the list and bottom-sheet state, and passes all three to
 * HomeContent. One-off view model events are turned into side effects here: scrolling, building a
 * PDF, opening a reader, or sharing a message. The rendered content and these event handlers share
 * the same list and sheet state objects, so scroll and hide commands act on what is on screen.
 */
package com.ralvivel.consumer.fundraising.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.commons.getWhatsAppIntent
import com.ralvivel.commons.openTelegramUserPage
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.extensions.shareAppLink
import com.ralvivel.consumer.fundraising.generatePdfFile
import com.ralvivel.consumer.fundraising.home.model.FundAction
import com.ralvivel.consumer.fundraising.home.model.FundEvent
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.resources.R
import kotlinx.coroutines.launch

internal class HomeActivityContent(private val activity: HomeActivity) {
    @Composable
    operator fun invoke() {
        val uiState = activity.viewModel.uiState.collectAsStateWithLifecycle()
        val listState = rememberLazyListState()
        // derivedStateOf makes readers recompose only when this boolean flips, not on every scroll
        // offset change. It is true once the list cannot scroll further forward, which includes a
        // list too short to scroll at all.
        val showTop by remember { derivedStateOf { !listState.canScrollForward } }
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
        val scope = rememberCoroutineScope()

        // Keyed on showTop, so the effect is cancelled and restarted each time that value changes.
        LaunchedEffect(showTop) { homeActivityOnCreateEffect(activity, showTop) }
        // The back press is always consumed here. The sheet handling runs in a coroutine because
        // it receives the suspendable sheet state.
        BackHandler { scope.launch { homeActivityOnCreateSheet(sheetState, activity) } }

        activity.viewModel.events.CollectEventsWithLifecycle { event ->
            when (event) {
                FundEvent.ScrollToTop -> scope.launch { listState.animateScrollToItem(0) }
                is FundEvent.GeneratePdfFile -> scope.launch {
                    val file = generatePdfFile(
                        activity,
                        event.title,
                        event.imageUrl,
                        event.qrCodeIdentifier,
                        activity.getString(R.string.group_collections_qrcode_print_footnote_message)
                    )
                    // The generated file is reported back as a user action, so the view model
                    // decides what follows.
                    activity.viewModel.onUser(FundAction.PdfFileGenerated(file))
                }
                is FundEvent.OpenPdfReaderScreen -> {
                    scope.launch {
                        // hide() suspends until the sheet finishes hiding, so the reader activity
                        // starts only after the sheet is gone.
                        sheetState.hide()
                        activity.startActivity(ReceiptPdfReaderActivity.newIntent(activity, event.file))
                    }
                }
                is FundEvent.ShareWithWhatsApp -> activity.startActivity(getWhatsAppIntent("", event.message))
                is FundEvent.ShareWithTelegram -> openTelegramUserPage(activity, event.message)
                is FundEvent.ShareWithOther -> activity.shareAppLink(event.message)
            }
        }

        activity.HomeContent(uiState.value, sheetState, listState)
    }
}
