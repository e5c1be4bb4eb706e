/*
 * Composable content for the fundraising details screen. It collects group and transaction state
 * from the activity's view model, owns the list and modal bottom sheet state, and renders
 * DetailsFundraisingScreen with them. One-shot view model events are routed to navigation,
 * activity results, sharing, PDF handling or sheet display, and the suspending steps run in the
 * composition's coroutine scope. Back presses and the infinite list's load-more requests are the
 * two paths from the UI back into this class: the first hides the sheet through a coroutine, the
 * second sends a LoadMore action to the view model.
 */
package com.ralvivel.consumer.fundraising.detail

import android.app.Activity
import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.commons.getWhatsAppIntent
import com.ralvivel.commons.openTelegramUserPage
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.extensions.shareAppLink
import com.ralvivel.consumer.fundraising.contribute.ContributeBottomSheetType
import com.ralvivel.consumer.fundraising.detail.model.DetailsFundraisingAction
import com.ralvivel.consumer.fundraising.detail.model.DetailsGroupCollectionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DetailsFundraisingContent(
    private val activity: DetailsFundraisingActivity,
) {

    @Composable
    fun Content() {
        // Both states are collected only while the lifecycle is at least STARTED, so updates pause
        // in the background and each new value recomposes the screen.
        val groupState by activity.viewModel.groupState.collectAsStateWithLifecycle()
        val transactionState by activity.viewModel.transactionState.collectAsStateWithLifecycle()
        // This scope belongs to this composition, so every coroutine launched from the event
        // handlers or on back press is cancelled when Content leaves composition.
        val scope = rememberCoroutineScope()
        val listState = rememberLazyListState()
        // With skipHalfExpanded the sheet only moves between hidden and fully expanded, and it
        // starts hidden.
        val modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
        // This is the only place the sheet type is held, and it changes only through
        // ShowBottomSheet events, so it stays SHARE until the first such event.
        var bottomSheetType by remember {
            mutableStateOf(ContributeBottomSheetType.SHARE)
        }
        with(activity) {
            // The load-more lambda is remembered with activity as its key, so the handler gets the
            // same instance on each recomposition.
            InfiniteListHandler(
                listState = listState,
                onLoadMore = remember(activity) { { viewModel.onUser(DetailsFundraisingAction.LoadMore) } },
            )
        }
        // While Content is composed, this handler takes each system back press instead of the
        // default dispatch.
        BackHandler {
            onBackPressed(
                scope = scope,
                modalState = modalBottomSheetState,
                activity = activity
            )
        }
        activity.viewModel.events.CollectEventsWithLifecycle { event ->
            when (event) {
                DetailsGroupCollectionEvent.NavigateBack -> {
                    with(activity) {
                        // RESULT_OK is set only when refreshInBackNavigation is true; otherwise
                        // the activity finishes with whatever result was set before.
                        if (refreshInBackNavigation) {
                            setResult(Activity.RESULT_OK)
                        }
                        finish()
                    }
                }

                is DetailsGroupCollectionEvent.CloseScreen -> {
                    with(activity) {
                        // Unlike NavigateBack, the result code here comes from the event itself.
                        setResult(event.result)
                        finish()
                    }
                }

                is DetailsGroupCollectionEvent.GeneratePdfFile -> {
                    // PDF generation and the PDF reader path run in the composition scope, so
                    // leaving the screen cancels them.
                    scope.launch {
                        generatePdfFile(
                            activity = activity,
                            data = event
                        )
                    }
                }

                is DetailsGroupCollectionEvent.OpenPdfReaderScreen -> {
                    scope.launch {
                        openPdfReaderScreen(
                            modalState = modalBottomSheetState,
                            activity = activity,
                            data = event
                        )
                    }
                }

                is DetailsGroupCollectionEvent.ShareWithWhatsApp -> {
                    activity.startActivity(
                        getWhatsAppIntent(
                            userPhoneNumber = "",
                            message = event.message
                        )
                    )
                }

                is DetailsGroupCollectionEvent.ShareWithTelegram -> {
                    activity.openTelegramUserPage(event.message)
                }

                is DetailsGroupCollectionEvent.ShareWithOther -> {
                    activity.shareAppLink(event.message)
                }

                is DetailsGroupCollectionEvent.ShowBottomSheet -> {
                    // The setSheetType callback writes the remembered state, so the new type
                    // reaches DetailsFundraisingScreen on the next recomposition.
                    scope.launch {
                        showBottomSheet(
                            data = event,
                            modalState = modalBottomSheetState,
                            setSheetType = { bottomSheetType = it },
                        )
                    }
                }

                is DetailsGroupCollectionEvent.NavigateToFundCreation -> {
                    activity.navigateToFundCreation(
                        uiFund = event.uiFund,
                    )
                }

                is DetailsGroupCollectionEvent.NavigateToPrivacySettings -> {
                    // The intent comes from the junction and gets the fund under
                    // "extra_edit_fund"; the cast throws ClassCastException if uiFund is not
                    // Parcelable.
                    activity.refreshOnReturnLauncher.launch(
                        activity.junction.fundraising
                            .contributorPrivacySettings
                            .apply {
                                putExtra(
                                    "extra_edit_fund",
                                    event.uiFund as Parcelable
                                )
                            }
                    )
                }

                is DetailsGroupCollectionEvent.NavigateToPaymentScreen -> {
                    activity.navigateToPayment(
                        paymentInfo = event.paymentInfo,
                        isContributor = event.isContributor
                    )
                }
            }
        }
        // DetailsFundraisingScreen is called in the activity's scope, and the list and sheet state
        // are shared with the handlers above.
        with(activity) {
            DetailsFundraisingScreen(
                groupState = groupState,
                transactionState = transactionState,
                modalState = modalBottomSheetState,
                bottomSheetType = bottomSheetType,
                listState = listState
            )
        }
    }

    // Back press is handled asynchronously so the bottom sheet can be hidden first
    private fun onBackPressed(
        scope: CoroutineScope,
        modalState: ModalBottomSheetState,
        activity: DetailsFundraisingActivity,
    ) {
        // The sheet hiding step runs in the composition scope, so it is cancelled if Content
        // leaves composition first.
        scope.launch {
            hideSheetFromBack(
                modalState = modalState,
                activity = activity,
            )
        }
    }
}
