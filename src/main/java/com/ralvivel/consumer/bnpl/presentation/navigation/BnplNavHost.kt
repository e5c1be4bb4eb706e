/*
 * Hosts the BNPL section's Compose navigation graph with three type-safe destinations: home, all
 * purchases and purchase detail. The caller supplies the start destination, the shared
 * NavHostController, the junction and the callbacks, and each screen gets the subset it uses. The
 * graph builder is remembered against those inputs so a new graph is built only when one of them
 * changes.
 */
package com.ralvivel.consumer.bnpl.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.bnpl.presentation.detail.BnplDetailScreen
import com.ralvivel.consumer.bnpl.presentation.home.BnplHomeScreen
import com.ralvivel.consumer.bnpl.presentation.purchases.BnplAllPurchasesScreen
import com.ralvivel.consumer.linking.routing.Junction

/**
 * The start route is chosen by the caller, so the flow can open directly on any of the three
 * destinations.
 */
@Composable
fun BnplNavHost(
    navController: NavHostController,
    junction: Junction,
    isChatBotSupport: Boolean,
    homeOrigin: String,
    detailOrigin: String,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    navigateToInfoMaxAmount: () -> Unit,
    bnplShowHowRefundWorks: () -> Unit,
    destination: BnplDestination?,
    modifier: Modifier = Modifier,
) {
    // Nothing is composed while the destination is still null, because NavHost needs a start
    // destination; a later non-null value recomposes and builds the graph.
    if (destination == null) return
    // Every value captured by the builder is a remember key, so screens never keep a stale
    // callback, origin or chatbot flag.
    NavHost(
        navController = navController,
        startDestination = destination,
        modifier = modifier,
        builder = remember<NavGraphBuilder.() -> Unit>(
            navController,
            junction,
            detailOrigin,
            homeOrigin,
            navigateToInfoMaxAmount,
            onArchError,
            isChatBotSupport,
            bnplShowHowRefundWorks
        ) {
            {
                // Only the home screen receives homeOrigin and the max-amount info callback.
                composable<BnplDestination.Home> {
                    BnplHomeScreen(
                        navController = navController,
                        origin = homeOrigin,
                        junction = junction,
                        onArchError = onArchError,
                        navigateToInfoMaxAmount = navigateToInfoMaxAmount
                    )
                }
                composable<BnplDestination.AllPurchases> {
                    BnplAllPurchasesScreen(
                        navController = navController,
                        junction = junction,
                        onArchError = onArchError
                    )
                }
                // Route arguments are decoded from the entry's savedStateHandle; only this screen
                // receives the refund-explanation callback and the chatbot flag.
                composable<BnplDestination.Detail> { data ->
                    val args = data.savedStateHandle.toRoute<BnplDestination.Detail>()
                    BnplDetailScreen(
                        navController = navController,
                        bnplShowHowRefundWork = bnplShowHowRefundWorks,
                        junction = junction,
                        // Falls back to the caller's origin when the route carries none
                        origin = args.origin ?: detailOrigin,
                        onArchError = onArchError,
                        showChatBot = isChatBotSupport
                    )
                }
            }
        }
    )
}
