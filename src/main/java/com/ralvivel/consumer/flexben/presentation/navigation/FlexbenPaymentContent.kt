/*
 * Wraps the payment screen as a navigation destination; its three constructor values are the only
 * inputs the screen gets, since invoke drops the animated scope and back stack entry.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.presentation.payment.FlexbenPaymentScreen
import com.ralvivel.consumer.linking.routing.Junction

/**
 * The constructor order differs from the call below, but that call uses named arguments, so
 * reordering either side changes nothing.
 */
internal class FlexbenPaymentContent(
    private val navController: NavHostController,
    private val junction: Junction,
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit
) {
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        FlexbenPaymentScreen(
            navController = navController,
            junction = junction,
            onArchError = onArchError
        )
    }
}
