/*
 * Every flexben destination is registered on one NavHost, and each typed route maps to a content
 * lambda. The lambdas are built from the shared navController, the navigation junction and the
 * exception callback. Screens move by navigating to typed FlexbenDestination values on that same
 * controller. Host-wide sliding transitions apply to every route except Home, which has its own.
 * Only the reimbursement creation flow receives navigateToHome, the route that resets the back
 * stack.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.slidingComposable
import com.ralvivel.consumer.linking.routing.Junction

/**
 * The flexben screens, starting at initialDestination (Home or LearnMore). The reimbursement
 * creation and family profile flows hold their own nested nav hosts.
 */
@Composable
internal fun FlexbenNavHost(
    navController: NavHostController,
    navigationJunction: Junction,
    onCommunicateException: (BaseViewModel.ExceptionData) -> Unit,
    initialDestination: FlexbenDestination,
    modifier: Modifier = Modifier,
) {
    // Going home from a nested flow clears the back stack, so Back from Home leaves the flow.
    val navigateToHome: (FlexbenDestination.Home) -> Unit = remember(navController) {
        { home ->
            navController.navigate(home) {
                // inclusive pops the start destination too, so after the navigation Home is the
                // only entry; for example the stack Home, ReimbursementDiscover,
                // ReimbursementContent becomes just Home.
                popUpTo(navController.graph.startDestinationId) { inclusive = true }
                // launchSingleTop prevents a second Home entry if Home is already on top.
                launchSingleTop = true
            }
        }
    }
    // The start destination is initialDestination, so it is also what startDestinationId points at
    // in navigateToHome; a flow started at LearnMore has LearnMore popped when it goes home.
    NavHost(
        navController = navController,
        startDestination = initialDestination,
        modifier = modifier,
        enterTransition = FlexbenNavHostDefaultSlidingEnter,
        exitTransition = FlexbenNavHostDefaultSlidingExit,
        popEnterTransition = FlexbenNavHostDefaultSlidingPopEnter,
        popExitTransition = FlexbenNavHostDefaultSlidingPopExit,
    ) {
        // Home is the only route registered with plain composable and its own four transitions,
        // which replace the host's defaults.
        composable<FlexbenDestination.Home>(
            enterTransition = FlexbenNavHostHomeSlidingEnter,
            exitTransition = FlexbenNavHostHomeSlidingExit,
            popEnterTransition = FlexbenNavHostHomeSlidingPopEnter,
            popExitTransition = FlexbenNavHostHomeSlidingPopExit,
        ) {
            // Each content function returns a lambda that is invoked with this animated scope and
            // the back stack entry, so the function can read the route's arguments.
            FlexbenHomeContent(navController, navigationJunction, onCommunicateException).invoke(this, it)
        }
        slidingComposable<FlexbenDestination.LearnMore> {
            FlexbenLearnMoreContent(onCommunicateException, navigationJunction).invoke(this, it)
        }
        slidingComposable<FlexbenDestination.AllPurchases> {
            FlexbenNavHostAllPurchases(navController, onCommunicateException).invoke(this, it)
        }
        slidingComposable<FlexbenDestination.PurchaseDetail> {
            FlexbenNavHostPurchaseDetail(navController, navigationJunction, onCommunicateException).invoke(this, it)
        }
        slidingComposable<FlexbenDestination.FamilyProfileDiscover> {
            FlexbenNavHostFamilyDiscover(onCommunicateException, navController, navigationJunction).invoke(this, it)
        }
        slidingComposable<FlexbenDestination.FlexbenFamilyProfile> {
            FlexbenFamilyProfileContent(navigationJunction, navController, onCommunicateException).invoke(this, it)
        }
        slidingComposable<FlexbenDestination.ReimbursementDiscover> {
            ReimbursementDiscoverContent(navController, navigationJunction, onCommunicateException).invoke(this, it)
        }
        slidingComposable<FlexbenDestination.ReimbursementCategories> {
            ReimbursementCategoriesContent(navController, onCommunicateException, navigationJunction).invoke(this, it)
        }
        slidingComposable<FlexbenDestination.ReimbursementTypes> {
            FlexbenNavHostReimbursementTypes(navController, onCommunicateException, navigationJunction).invoke(this, it)
        }
        slidingComposable<FlexbenDestination.ReimbursementContent> {
            // Only this route gets navigateToHome, so only the reimbursement creation flow can
            // clear the stack back to Home.
            FlexbenNavHostReimbursementCreation(
                navController, onCommunicateException, navigateToHome, navigationJunction
            ).invoke(this, it)
        }
        slidingComposable<FlexbenDestination.FringeConversion> {
            FringeConversionContent(navController, navigationJunction, onCommunicateException).invoke(this, it)
        }
        slidingComposable<FlexbenDestination.PensionFundDiscover> {
            PensionFundDiscoverContent(navController, navigationJunction, onCommunicateException).invoke(this, it)
        }
        slidingComposable<FlexbenDestination.SelectPensionFund> {
            PensionFundSearchContent(navController, onCommunicateException).invoke(this, it)
        }
        slidingComposable<FlexbenDestination.Payment> {
            FlexbenPaymentContent(navController, navigationJunction, onCommunicateException).invoke(this, it)
        }
    }
}
