/*
 * Renders GalleryScreen for one back stack entry, with the controller taken from the constructor
 * and the images taken from the entry's typed route.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import com.ralvivel.consumer.flexben.presentation.camera.gallery.GalleryScreen
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination

class GalleryDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // toRoute rebuilds the Gallery route object from the entry's saved arguments, so the entry
        // must come from navigating with that route type.
        val args = backStackEntry.toRoute<FlexbenDestination.Gallery>()
        GalleryScreen(
            navController,
            args.images
        )
    }
}
