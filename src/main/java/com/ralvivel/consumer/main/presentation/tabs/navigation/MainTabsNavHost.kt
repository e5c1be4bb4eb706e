/*
 * Builds the navigation graph for the main tabs, mapping each typed destination to a Compose
 * screen or to a fragment hosted through AndroidFragment. The caller owns the nav controller and
 * start destination, so back-stack state lives outside this function. Caller-supplied flags and
 * config decide at composition time which variant the Savings and Loyalty tabs show.
 */
package com.ralvivel.consumer.main.presentation.tabs.navigation

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.ralvivel.consumer.accounts.presentation.AccountsScreen
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.home.presentation.HomeScreen
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.savings.presentation.home.SavingsScreen
import com.ralvivel.consumer.savings.presentation.products.SavingsProductsScreen
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.loyalty.api.models.LoyaltyHomeLayout
import com.ralvivel.shared.main.api.MainNavigator
import com.ralvivel.shared.main.api.MainPagerController

/**
 * The pager controller may be null and is passed only to the Home screen; onArchError reaches only
 * the three Compose screens, not the fragment tabs.
 */
@Composable
internal fun MainTabsNavHost(
    junction: Junction,
    mainNavigator: MainNavigator,
    navController: NavHostController,
    isLoyaltyEnabled: Boolean,
    showSavingsProducts: Boolean,
    mainPagerController: MainPagerController?,
    configRepository: ConfigRepository,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    startDestination: MainTabsDestination,
    modifier: Modifier = Modifier,
) {
    // Only enter and exit fades are set, so pop transitions fall back to these same 150 ms fades.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        enterTransition = { fadeIn(animationSpec = tween(durationMillis = 150)) },
        exitTransition = { fadeOut(animationSpec = tween(durationMillis = 150)) },
    ) {
        composable<MainTabsDestination.Home> {
            HomeScreen(
                junction = junction,
                mainNavigator = mainNavigator,
                controller = mainPagerController,
                onArchError = onArchError,
            )
        }

        composable<MainTabsDestination.Accounts> {
            AccountsScreen(junction = junction, onArchError = onArchError)
        }

        // The Savings variant is chosen from showSavingsProducts, and both variants get this
        // destination's back-stack entry.
        composable<MainTabsDestination.Savings> { backStackEntry ->
            if (showSavingsProducts) {
                SavingsProductsScreen(false, junction = junction, onArchError = onArchError, entry = backStackEntry)
            } else {
                SavingsScreen(false, junction = junction, onArchError = onArchError, entry = backStackEntry)
            }
        }

        composable<MainTabsDestination.Profile> {
            // AndroidFragment is given only the class of the junction's object, so it creates its
            // own fragment instance of that type rather than reusing the object.
            AndroidFragment(junction.profile.home::class.java)
        }

        composable<MainTabsDestination.Services> {
            AndroidFragment(junction.services.home::class.java)
        }

        composable<MainTabsDestination.Invest> {
            AndroidFragment(junction.invest.tab::class.java)
        }

        composable<MainTabsDestination.Invite> {
            AndroidFragment(junction.invite.home::class.java)
        }

        composable<MainTabsDestination.Loyalty> {
            if (isLoyaltyEnabled) {
                // Any configured value other than "modern" falls back to the legacy layout
                val layout = if (configRepository.loyaltyHomeLayout.lowercase() == "modern") {
                    LoyaltyHomeLayout.MODERN
                } else {
                    LoyaltyHomeLayout.LEGACY
                }
                // Both layout values are covered, so each branch hosts exactly one fragment class.
                when (layout) {
                    LoyaltyHomeLayout.MODERN -> AndroidFragment(junction.loyalty.homeEnabledModern::class.java)
                    LoyaltyHomeLayout.LEGACY -> AndroidFragment(junction.loyalty.homeEnabledLegacy::class.java)
                }
            } else {
                // When loyalty is disabled, the configured layout is never read and the
                // eligible-state fragment is shown instead.
                AndroidFragment(junction.loyalty.homeEligible::class.java)
            }
        }
    }
}
