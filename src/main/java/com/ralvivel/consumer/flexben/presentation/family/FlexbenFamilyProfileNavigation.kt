/*
 * Builds the navigation graph for a family-profile flow as a NavHost whose type-safe routes are
 * the FlexbenDestination classes, each tied to one screen. Every screen gets the same
 * NavHostController and moves to another screen by navigating to a destination object. The info,
 * review and upload screens also share one content view model instance, so they work on whatever
 * state it holds. Gallery and Preview read their arguments back from their back stack entry.
 */
package com.ralvivel.consumer.flexben.presentation.family

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.slidingEnterTransition
import com.ralvivel.consumer.composables.slidingExitTransition
import com.ralvivel.consumer.composables.slidingPopEnterTransition
import com.ralvivel.consumer.composables.slidingPopExitTransition
import com.ralvivel.consumer.flexben.presentation.camera.camera.FlexbenCameraScreen
import com.ralvivel.consumer.flexben.presentation.camera.gallery.GalleryScreen
import com.ralvivel.consumer.flexben.presentation.camera.preview.PreviewFileScreen
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.FamilyBeneficiariesScreen
import com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info.FamilyMemberInfoScreen
import com.ralvivel.consumer.flexben.presentation.family.family_member.review.FamilyMemberReviewInfoScreen
import com.ralvivel.consumer.flexben.presentation.family.family_member.upload_certificate.UploadCertificateScreen
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination

/**
 * The caller can start the flow at any destination, but it should be one of the route types
 * registered below; without an argument the flow opens on the member info screen.
 */
@Composable
internal fun FlexbenFamilyProfileNavigation(
    destination: FlexbenDestination = FlexbenDestination.FamilyMemberInfo,
    navController: NavHostController,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    flexbenContentViewModel: FlexbenFamilyProfileContentViewModel
) {
    // The start destination is passed as an object rather than a route string, so any fields it
    // has become part of the start route.
    NavHost(navController = navController, startDestination = destination) {

        // No transitions are given here, so this screen uses the NavHost defaults rather than the
        // sliding ones the other routes set.
        composable<FlexbenDestination.FamilyMemberInfo> {
            FamilyMemberInfoScreen(
                flexbenContentViewModel,
                navController,
                onArchError
            )
        }

        // Enter and exit run on forward navigation, and the pop variants run when the user goes
        // back.
        composable<FlexbenDestination.ReviewFamily>(
            enterTransition = { slidingEnterTransition() },
            exitTransition = { slidingExitTransition() },
            popEnterTransition = { slidingPopEnterTransition() },
            popExitTransition = { slidingPopExitTransition() },
        ) {
            // Arguments are positional and this screen takes the view model last, unlike the info
            // and upload screens, so the order must follow each screen's signature.
            FamilyMemberReviewInfoScreen(
                navController,
                onArchError,
                flexbenContentViewModel
            )
        }

        composable<FlexbenDestination.UploadCertificate>(
            enterTransition = { slidingEnterTransition() },
            exitTransition = { slidingExitTransition() },
            popEnterTransition = { slidingPopEnterTransition() },
            popExitTransition = { slidingPopExitTransition() },
        ) {
            UploadCertificateScreen(
                flexbenContentViewModel,
                navController,
                onArchError
            )
        }

        composable<FlexbenDestination.Beneficiaries>(
            enterTransition = { slidingEnterTransition() },
            exitTransition = { slidingExitTransition() },
            popEnterTransition = { slidingPopEnterTransition() },
            popExitTransition = { slidingPopExitTransition() },
        ) {
            // This screen gets no content view model, so it cannot see state held in the one the
            // other family screens share.
            FamilyBeneficiariesScreen(
                navController,
                onArchError
            )
        }

        composable<FlexbenDestination.Camera>(
            enterTransition = { slidingEnterTransition() },
            exitTransition = { slidingExitTransition() },
            popEnterTransition = { slidingPopEnterTransition() },
            popExitTransition = { slidingPopExitTransition() },
        ) {
            FlexbenCameraScreen(
                navController,
                onArchError,
                {
                    // The close action pops the camera off the back stack, which returns to
                    // whichever screen opened it.
                    navController.popBackStack()
                }
            )
        }

        composable<FlexbenDestination.Gallery>(
            enterTransition = { slidingEnterTransition() },
            exitTransition = { slidingExitTransition() },
            popEnterTransition = { slidingPopEnterTransition() },
            popExitTransition = { slidingPopExitTransition() },
        ) { backStackEntry ->
            val galleryRoute = backStackEntry.toRoute<FlexbenDestination.Gallery>()
            // toRoute rebuilds the Gallery destination from the entry's arguments, so images
            // arrives as it was passed when navigating here.
            GalleryScreen(
                navController,
                galleryRoute.images
            )
        }

        composable<FlexbenDestination.Preview>(
            enterTransition = { slidingEnterTransition() },
            exitTransition = { slidingExitTransition() },
            popEnterTransition = { slidingPopEnterTransition() },
            popExitTransition = { slidingPopExitTransition() },
        ) { backStackEntry ->
            val previewRoute = backStackEntry.toRoute<FlexbenDestination.Preview>()
            // The route carries the image as a string, so it is turned back into a Uri here before
            // the preview screen gets it.
            PreviewFileScreen(
                navController,
                Uri.parse(previewRoute.image),
                onArchError
            )
        }
    }
}
