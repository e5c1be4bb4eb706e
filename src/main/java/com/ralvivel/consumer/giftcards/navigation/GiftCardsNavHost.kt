/*
 * Builds the navigation graph for the gift card screens and hosts it in Compose. Three typed
 * destinations are registered, Home, YourPurchases and AllCards, and each screen gets the shared
 * error callback, controller and junction.
 */
package com.ralvivel.consumer.giftcards.navigation

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.NavHost
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.slidingEnterTransition
import com.ralvivel.consumer.composables.slidingExitTransition
import com.ralvivel.consumer.composables.slidingPopEnterTransition
import com.ralvivel.consumer.composables.slidingPopExitTransition
import com.ralvivel.consumer.giftcards.composables.AllCardsScreen
import com.ralvivel.consumer.giftcards.composables.GiftCardsHomeScreen
import com.ralvivel.consumer.giftcards.composables.YourPurchasesScreen
import com.ralvivel.consumer.linking.routing.Junction

/**
 * The caller owns navController and picks startDestination, so the same graph can open on any of
 * the three screens.
 */
@Composable
fun GifCardsNavHost(
    navController: NavHostController,
    junction: Junction,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    startDestination: GiftCardsDestination,
    onLaunchPayment: (Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The builder lambda is remembered, keyed on the four values the screens capture. It is
    // rebuilt only when one of them changes.
    val internalNavigationAction: NavGraphBuilder.() -> Unit =
        remember(onArchError, navController, junction, onLaunchPayment) {
            {
                composable<GiftCardsDestination.Home> {
                    GiftCardsHomeScreen(onArchError, navController, junction, onLaunchPayment)
                }

                composable<GiftCardsDestination.YourPurchases> {
                    YourPurchasesScreen(onArchError, navController, junction)
                }

                // Only AllCards sets sliding transitions for push and pop. The other two use
                // NavHost's default transitions.
                composable<GiftCardsDestination.AllCards>(
                    enterTransition = { slidingEnterTransition() },
                    exitTransition = { slidingExitTransition() },
                    popEnterTransition = { slidingPopEnterTransition() },
                    popExitTransition = { slidingPopExitTransition() },
                ) { AllCardsScreen(onArchError, navController, junction, onLaunchPayment) }
            }
        }

    // The builder runs when NavHost builds its graph.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        builder = internalNavigationAction
    )
}
