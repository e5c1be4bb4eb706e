/*
 * Holds the error callback, nav controller and Junction that the family discover screen needs, so
 * the nav host can render that destination by calling this object with only a content scope and
 * back stack entry. Each call builds FamilyDiscoverScreen from the same stored values.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.presentation.family.family_discover.FamilyDiscoverScreen
import com.ralvivel.consumer.linking.routing.Junction

/**
 * Shows the family discover screen as a destination of the Flexben nav host.
 */
internal class FlexbenNavHostFamilyDiscover(
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit,
    private val navController: NavHostController,
    private val junction: Junction,
) {
    /**
     * The content scope and back stack entry are not forwarded, so this screen gets no route
     * arguments from the entry and no animation scope.
     */
    @Composable
    operator fun invoke(
        slideAnimatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        FamilyDiscoverScreen(
            onArchError = onArchError,
            navController = navController,
            junction = junction,
        )
    }
}
