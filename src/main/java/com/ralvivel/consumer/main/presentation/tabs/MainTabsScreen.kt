/*
 * Shows the main tabbed area as a scaffold with a bottom bar above a tab nav host, and both work
 * through one NavHostController. MainViewModel's UI state supplies the start destination, the bar
 * items and the feature flags. Each change of the current back stack entry goes back to the view
 * model as a TabDestinationChanged action. Bar clicks do not navigate here: they send
 * TabItemSelected, and the actual tab switch comes back as a NavigateToTab event. Back presses and
 * those events navigate the same controller.
 */
package com.ralvivel.consumer.main.presentation.tabs

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.foundation.layout.WindowInsets
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.main.presentation.getRoute
import com.ralvivel.consumer.main.presentation.main.MainViewModel
import com.ralvivel.consumer.main.presentation.main.composables.MainBottomBar
import com.ralvivel.consumer.main.presentation.main.models.MainAction
import com.ralvivel.consumer.main.presentation.navigateTo
import com.ralvivel.consumer.main.presentation.tabs.models.MainTabsEvent
import com.ralvivel.consumer.main.presentation.tabs.navigation.MainTabsNavHost
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.main.api.MainNavigator
import com.ralvivel.shared.main.api.MainPagerController

/**
 * The bottom bar's measured height in pixels goes to onBottomBarHeightChanged on every global
 * positioning pass, so the caller may get the same value more than once.
 */
@Composable
internal fun MainTabsScreen(
    viewModel: MainViewModel,
    junction: Junction,
    mainNavigator: MainNavigator,
    mainPagerController: MainPagerController?,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    onBottomBarHeightChanged: (heightPx: Int) -> Unit,
) {
    // State is collected only while the lifecycle is at least STARTED, so the screen keeps the
    // last value while it is stopped.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val startDestination = uiState.startDestination

    // The remembered controller survives recomposition, so the bar, back handler and event
    // collector all act on one back stack.
    val navController: NavHostController = rememberNavController()
    val currentBackstack by navController.currentBackStackEntryAsState()
    // This is null until the nav host has an entry, and it is the raw route string matched against
    // tab routes below.
    val currentDestination = currentBackstack?.destination?.route
    val activity = LocalActivity.current
    // When the center page is not visible, this handler is disabled and back presses fall through
    // to other handlers or the system.
    BackHandler(enabled = uiState.isCenterPageVisible) {
        // Go back to the start tab first, otherwise close the activity
        when {
            // Only an exact match with the start tab's route closes the activity, so a null
            // destination also finishes it.
            currentDestination != null &&
                currentDestination != uiState.startDestination.getRoute() -> navController.navigateTo(uiState.startDestination)
            else -> activity?.finish()
        }
    }

    // Keyed on the back stack entry, this runs on the first composition and again for every new
    // entry, and a null route is passed on as is.
    LaunchedEffect(currentBackstack) {
        viewModel.onUser(MainAction.TabDestinationChanged(currentDestination))
    }

    // The navigation bar insets, plus the bottom bar's height, reach the content as innerPadding.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = SatisTheme.colorScheme.background,
        contentWindowInsets = WindowInsets.navigationBars,
        bottomBar = {
            Column {
                SatisDivider()
                // Reselection is a prefix test: a current route "home/details" against a tab route
                // "home" counts as reselecting that tab. A tab whose route is null becomes an
                // empty prefix, which matches any non-null current route.
                MainBottomBar(
                    currentRoute = currentDestination,
                    bottomNavItems = uiState.bottomNavItems,
                    onItemClick = { tabItem ->
                        val isCurrentDestination =
                            currentDestination?.startsWith(tabItem.destination.getRoute().orEmpty())
                                ?: false
                        viewModel.onUser(
                            MainAction.TabItemSelected(
                                destination = tabItem.destination,
                                isReselection = isCurrentDestination
                            )
                        )
                    },
                    modifier = Modifier.onGloballyPositioned { coord ->
                        onBottomBarHeightChanged(coord.size.height)
                    }
                )
            }
        },
        content = { innerPadding ->
            MainTabsNavHost(
                junction = junction,
                mainNavigator = mainNavigator,
                navController = navController,
                isLoyaltyEnabled = uiState.isLoyaltyEnabled,
                showSavingsProducts = uiState.showSavingsProducts,
                mainPagerController = mainPagerController,
                configRepository = viewModel.configRepository,
                onArchError = onArchError,
                startDestination = startDestination,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            )

            // Tab switches requested by the view model go through the same navController the bar
            // and back handler use, collected after the NavHost above has set its graph (a switch
            // sent while the tabs were covered arrives as they come back).
            viewModel.tabsEvents.CollectEventsWithLifecycle { event ->
                when (event) {
                    is MainTabsEvent.NavigateToTab -> navController.navigateTo(
                        destination = event.destination
                    )
                }
            }
        }
    )
}
