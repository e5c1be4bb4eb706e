/*
 * Renders the stores screen in Compose. It collects the view model's UI state and content-card
 * state with lifecycle awareness. It turns each one-off StoreEvent into an activity launch, a
 * broadcast or a bottom sheet shown through the fragment, and then draws StoresScreenContent. The
 * remembered list state is shared between the ScrollToTop handler and the screen content, so
 * scroll requests act on the list being drawn.
 */
package com.ralvivel.consumer.stores.home

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.benefits.presentation.fringe.suggest.SuggestFringeBenefitsBottomSheet
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.suggest.SuggestMealVouchersBottomSheet
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.shared.main.ui.MainIntents
import java.io.Serializable
import kotlinx.coroutines.launch

private class StoresFragmentContent(
    private val fragment: StoresFragment
) {

    @Composable
    operator fun invoke() {
        // Because uiState is a delegated property, the event callback reads its current value when
        // an event is handled, so GoToSearch passes the filters in effect at that moment.
        val uiState by fragment.viewModel.uiState.collectAsStateWithLifecycle()
        val cardsUiState by fragment.viewModel.contentCardsObserver.uiState.collectAsStateWithLifecycle()

        // Both are remembered across recompositions, so the scroll position survives and the scope
        // can run the suspending scroll animation from inside the event callback.
        val coroutineScope = rememberCoroutineScope()
        val lazyListState = rememberLazyListState()

        // Each branch turns a one-off event into navigation or UI on the fragment; nothing is
        // written back to the view model here.
        fragment.viewModel.events.CollectEventsWithLifecycle { event ->
            when (event) {
                is StoreEvent.GoToPayStore -> {
                    fragment.startActivity(
                        fragment.storePaymentNavigator.getPaymentIntent(
                            event.paymentInfo
                        )
                    )
                }
                is StoreEvent.GoToQrOfflineWithStore -> {
                    // The QR offline and QR scanner pages are reached by broadcasting an intent
                    // that MainIntents builds with the chosen store, instead of starting an
                    // activity from this fragment.
                    fragment.requireContext().sendBroadcast(
                        MainIntents.getHotpPageBroadcastIntent(
                            fragment.requireContext(),
                            event.storeItem,
                        )
                    )
                }
                is StoreEvent.GoToQrScannerWithStore -> {
                    fragment.requireContext().sendBroadcast(
                        MainIntents.getQrReaderPageBroadcastIntent(
                            fragment.requireContext(),
                            event.storeItem,
                        )
                    )
                }
                is StoreEvent.GoToSearch -> {
                    fragment.goToSearch(event.lastLocation, uiState.filters)
                }
                is StoreEvent.GoToStoreDetail -> {
                    fragment.startActivity(
                        fragment.junction.store.details.apply {
                            // The store is stored under the "STORE" key after a cast to
                            // Serializable; the cast throws ClassCastException if the store's
                            // runtime type is not Serializable.
                            putExtra("STORE", event.store as Serializable)
                        }
                    )
                }
                // The cast fails at runtime if the junction supplies another type, and the tag
                // lets the parent fragment manager find this sheet by name.
                StoreEvent.ShowInviteBottomSheet -> {
                    (fragment.junction.invite.inviteBottomSheet as BottomSheetDialogFragment)
                        .show(fragment.parentFragmentManager, "InviteBottomSheetFragment")
                }
                // Budget, savings, meal vouchers and benefits each start the home intent that the
                // junction gives for that section.
                StoreEvent.GoToBudget -> {
                    fragment.startActivity(fragment.junction.budget.home)
                }
                StoreEvent.GoToSavings -> {
                    fragment.startActivity(fragment.junction.savings.home)
                }
                StoreEvent.GoToMealVouchers -> {
                    fragment.startActivity(fragment.junction.mealVouchers.home)
                }
                StoreEvent.GoToBenefits -> {
                    fragment.startActivity(fragment.junction.benefits.home)
                }
                StoreEvent.ShowSuggestMealVouchersBottomSheet -> {
                    SuggestMealVouchersBottomSheet.show(fragment.parentFragmentManager)
                }
                StoreEvent.ShowSuggestBenefitsBottomSheet -> {
                    SuggestFringeBenefitsBottomSheet.show(fragment.parentFragmentManager)
                }
                is StoreEvent.NewIntentReceived -> {
                    // The extras carried by the event are handed back to the fragment's own
                    // onNewIntent handling.
                    fragment.onNewIntent(event.extras)
                }
                StoreEvent.ScrollToTop -> {
                    // animateScrollToItem suspends, so it runs in the composition-bound scope;
                    // leaving the composition cancels an unfinished scroll.
                    coroutineScope.launch {
                        lazyListState.animateScrollToItem(0)
                    }
                }
            }
        }

        // Content
        fragment.StoresScreenContent(uiState, lazyListState, cardsUiState)
    }
}
