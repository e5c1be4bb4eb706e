package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.periodicreview.presentation.confirmphone.ConfirmPhoneScreen

/**
 * Destination content for the confirm phone screen. It forwards the same three dependencies that
 * EditPhoneScreenComposable forwards.
 */
internal class ConfirmPhoneComposable(
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit,
    private val navController: NavHostController,
    private val junction: Junction
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override operator fun invoke(
        contentScope: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        composableScope: Int
    ) {
        sourceInformation(composer, "C167@5944L159:PeriodicReviewNavigation.kt#oc78ka")
        if (isTraceInProgress()) {
            traceEventStart(
                1509038788,
                composableScope,
                -1,
                "com.ralvivel.consumer.periodicreview.presentation.editPhoneGraph.<anonymous>.<anonymous> (PeriodicReviewNavigation.kt:167)"
            )
        }
        // The composer is passed by hand, and the screen runs between trace start and end. The
        // trace section therefore spans exactly this screen's composition.
        ConfirmPhoneScreen(onArchError, navController, junction, composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
