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
import com.ralvivel.consumer.periodicreview.presentation.editphone.EditPhoneScreen

/**
 * Destination content for the edit phone screen. It keeps the error callback, nav controller and
 * junction so every invocation hands the same instances to EditPhoneScreen.
 */
internal class EditPhoneScreenComposable(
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
        sourceInformation(composer, "C154@5476L156:PeriodicReviewNavigation.kt#oc78ka")
        // Trace events are emitted only while a trace is active. Start and end must stay paired
        // under this same check.
        if (isTraceInProgress()) {
            traceEventStart(
                -331607732,
                composableScope,
                -1,
                "com.ralvivel.consumer.periodicreview.presentation.editPhoneGraph.<anonymous>.<anonymous> (PeriodicReviewNavigation.kt:154)"
            )
        }
        EditPhoneScreen(onArchError, navController, junction, composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
