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
import com.ralvivel.consumer.periodicreview.presentation.countryphonecode.CountryPhoneCodeScreen

/**
 * Destination content for the country phone code screen. Unlike the edit and confirm screens, it
 * takes no Junction, only the error callback and the nav controller.
 */
internal class CountryPhoneCodeComposable(
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit,
    private val navController: NavHostController
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override operator fun invoke(
        contentScope: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        composableScope: Int
    ) {
        sourceInformation(composer, "C161@5727L126:PeriodicReviewNavigation.kt#oc78ka")
        if (isTraceInProgress()) {
            traceEventStart(
                -306448701,
                composableScope,
                -1,
                "com.ralvivel.consumer.periodicreview.presentation.editPhoneGraph.<anonymous>.<anonymous> (PeriodicReviewNavigation.kt:161)"
            )
        }
        CountryPhoneCodeScreen(onArchError, navController, composer, 0)
        // Closes the trace section opened above. It must run after the screen call so the section
        // covers that call.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
