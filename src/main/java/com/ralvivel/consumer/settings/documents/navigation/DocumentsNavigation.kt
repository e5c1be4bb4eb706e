/*
 * Hosts the documents settings flow in a Compose NavHost with three destinations: the document
 * list, the average balance screen and the invest balance screen. Only the list screen receives
 * the shared controller, so it is the one that can move to the other two. Every destination uses
 * the same sliding enter, exit and pop transitions.
 */
package com.ralvivel.consumer.settings.documents.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.ralvivel.consumer.composables.slidingEnterTransition
import com.ralvivel.consumer.composables.slidingExitTransition
import com.ralvivel.consumer.composables.slidingPopEnterTransition
import com.ralvivel.consumer.composables.slidingPopExitTransition
import com.ralvivel.consumer.settings.documents.average_balance.DocumentsAverageScreen
import com.ralvivel.consumer.settings.documents.documents_list.DocumentsListScreen
import com.ralvivel.consumer.settings.documents.invest_average.DocumentsInvestScreen

/**
 * The controller defaults to a freshly remembered one, and passing one in lets a caller drive or
 * observe the back stack. The destination parameter sets the start route, DocumentList unless
 * overridden.
 */
@Composable
fun DocumentsNavHost(
    modifier: Modifier = Modifier,
    controller: NavHostController = rememberNavController(),
    destination: DocumentsDestination = DocumentsDestination.DocumentList,
    onTransparencyClicked: () -> Unit,
) {
    NavHost(
        navController = controller,
        startDestination = destination,
        modifier = modifier
    ) {
        // Each composable<T> entry is keyed by the destination type itself, so navigating with
        // that type shows this screen.
        composable<DocumentsDestination.DocumentList>(
            enterTransition = { slidingEnterTransition() },
            exitTransition = { slidingExitTransition() },
            popEnterTransition = { slidingPopEnterTransition() },
            popExitTransition = { slidingPopExitTransition() },
        ) {
            // The onTransparencyClicked callback is forwarded only here, so the list screen is the
            // only one that can invoke it.
            DocumentsListScreen(
                navController = controller,
                onTransparencyClicked = onTransparencyClicked,
            )
        }
        composable<DocumentsDestination.AverageBalance>(
            enterTransition = { slidingEnterTransition() },
            exitTransition = { slidingExitTransition() },
            popEnterTransition = { slidingPopEnterTransition() },
            popExitTransition = { slidingPopExitTransition() },
        ) {
            // This screen gets no controller or callbacks, so leaving it relies on the NavHost's
            // own back handling.
            DocumentsAverageScreen()
        }
        composable<DocumentsDestination.InvestBalance>(
            enterTransition = { slidingEnterTransition() },
            exitTransition = { slidingExitTransition() },
            popEnterTransition = { slidingPopEnterTransition() },
            popExitTransition = { slidingPopExitTransition() },
        ) {
            DocumentsInvestScreen()
        }
    }
}
