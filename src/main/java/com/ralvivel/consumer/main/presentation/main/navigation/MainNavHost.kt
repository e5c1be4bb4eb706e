/*
 * Hosts the main screen's navigation graph, with the tabbed screen as the start destination and
 * stores, QR reader and contacts stacked above it as fragment screens. The caller supplies the
 * controller, view model, navigator, pager controller, junction and callbacks, and these are
 * forwarded into the graph. The graph builder lambda is memoised on those inputs and handed to
 * NavHost, which renders whichever route is on top of the back stack. The tabs route switches with
 * no animation, while every other route fades and slides vertically over 300 ms.
 */
package com.ralvivel.consumer.main.presentation.main.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.compose.AndroidFragment
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.main.presentation.main.MainViewModel
import com.ralvivel.consumer.main.presentation.tabs.MainTabsScreen
import com.ralvivel.shared.main.api.MainNavigator
import com.ralvivel.shared.main.api.MainPagerController

/**
 * The optional pager controller is passed through unchanged to the tabs screen, so null handling
 * is left to that screen.
 */
@Composable
internal fun MainNavHost(
    viewModel: MainViewModel,
    mainNavigator: MainNavigator,
    mainPagerController: MainPagerController?,
    junction: Junction,
    navController: NavHostController,
    onBottomBarHeightChanged: (Int) -> Unit,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    modifier: Modifier = Modifier
) {
    // The initial offset of the full height means a pushed screen starts one whole screen below
    // and rises into place while fading in from fully transparent.
    val slideInTransition = fadeIn(
        animationSpec = tween(durationMillis = 300),
        initialAlpha = 0f
    ) + slideInVertically(
        animationSpec = tween(durationMillis = 300),
        initialOffsetY = { it }
    )
    // The mirror of the enter spec: the screen drops by its own full height while fading out, over
    // the same 300 ms.
    val slideOutTransition = fadeOut(
        animationSpec = tween(durationMillis = 300),
        targetAlpha = 0f
    ) + slideOutVertically(
        animationSpec = tween(durationMillis = 300),
        targetOffsetY = { it }
    )
    // The graph-building lambda is recreated only when one of these keys changes, so the NavHost
    // receives a new builder whenever the view model, junction, navigator, pager controller,
    // callbacks or transition specs differ.
    val builder = remember<NavGraphBuilder.() -> Unit>(
        viewModel,
        junction,
        mainNavigator,
        mainPagerController,
        onArchError,
        onBottomBarHeightChanged,
        slideInTransition,
        slideOutTransition
    ) {
        {
            // With no transitions here, the tabs stay still underneath while the other routes
            // animate in and out over them.
            composable<MainDestination.Tabs>(
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None },
                popEnterTransition = { EnterTransition.None },
                popExitTransition = { ExitTransition.None }
            ) {
                MainTabsScreen(
                    viewModel,
                    junction,
                    mainNavigator,
                    mainPagerController,
                    onArchError,
                    onBottomBarHeightChanged
                )
            }
            composable<MainDestination.Stores>(
                enterTransition = { slideInTransition },
                exitTransition = { slideOutTransition },
                popEnterTransition = { slideInTransition },
                popExitTransition = { slideOutTransition }
            ) {
                // The fragment type comes from the class of the junction's store home object, so
                // the route shows a fragment of that same class.
                AndroidFragment(junction.store.home.javaClass)
            }
            composable<MainDestination.QrCode>(
                enterTransition = { slideInTransition },
                exitTransition = { slideOutTransition },
                popEnterTransition = { slideInTransition },
                popExitTransition = { slideOutTransition }
            ) { backStack ->
                val tab = backStack.toRoute<MainDestination.QrCode>().tab
                // The route is decoded a second time to read the position, and both values come
                // from the same QrCode arguments.
                val position = backStack.toRoute<MainDestination.QrCode>().position
                // Tab and position are forwarded to the QR reader fragment as bundle arguments
                // under these two string keys.
                AndroidFragment(
                    junction.main.qrReader.javaClass,
                    arguments = bundleOf(
                        "ARG_QR_POSITION" to position,
                        "ARG_QR_TAB" to tab
                    )
                )
            }
            composable<MainDestination.Contacts>(
                enterTransition = { slideInTransition },
                exitTransition = { slideOutTransition },
                popEnterTransition = { slideInTransition },
                popExitTransition = { slideOutTransition }
            ) {
                AndroidFragment(junction.contacts.home.javaClass)
            }
        }
    }
    // Starting at Tabs means a fresh back stack always shows the tabbed screen first, with the
    // other routes pushed on top of it.
    NavHost(
        navController = navController,
        startDestination = MainDestination.Tabs,
        modifier = modifier,
        builder = builder
    )
}
