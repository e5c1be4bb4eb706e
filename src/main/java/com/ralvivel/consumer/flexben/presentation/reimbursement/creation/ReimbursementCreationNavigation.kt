/*
 * Builds the navigation graph for creating a reimbursement. The graph starts on the info screen
 * and registers one route per destination class. Most routes construct a destination object from
 * the shared controller, error callback and, for some, the shared view model, then invoke it with
 * the route's back stack entry. State carried across steps lives in the single view model handed
 * to several routes, not in the routes themselves.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.slidingComposable
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info.ReimbursementInfoScreen
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementType

@Composable
fun ReimbursementCreationNavigation(
    type: FlexbenReimbursementType.Type?,
    navController: NavHostController,
    junction: Junction,
    onArchError: (data: BaseViewModel.ExceptionData) -> Unit,
    viewModel: ReimbursementCreationContentViewModel,
    onAddBeneficiary: () -> Unit,
    navigateToHome: (FlexbenDestination.Home) -> Unit,
    beforeBackNavigationAction: (() -> Boolean) -> Unit,
) {
    // The optional reimbursement type only reaches the graph through this start route, so a null
    // type still opens the info screen.
    NavHost(navController, startDestination = FlexbenDestination.ReimbursementInfo(type)) {
        // Routes are matched by destination class, so each FlexbenDestination subtype appears once
        // here.
        composable<FlexbenDestination.ReimbursementInfo> {
            ReimbursementInfoScreen(
                navController = navController,
                onArchError = onArchError,
                junction = junction,
                onAddBeneficiary = { onAddBeneficiary() },
                sharedViewModel = viewModel,
            )
        }

        slidingComposable<FlexbenDestination.ReimbursementUpload> {
            // A new destination object is built each time this content lambda runs, and `invoke`
            // receives the route's back stack entry.
            with(
                UploadReimbursementDocumentDestination(
                    navController, junction, viewModel, onArchError, beforeBackNavigationAction
                )
            ) { invoke(it) }
        }

        // Camera, preview and gallery get no view model, so anything they produce must travel
        // through navigation.
        slidingComposable<FlexbenDestination.Camera> {
            with(FlexbenCameraDestination(navController, onArchError)) { invoke(it) }
        }

        slidingComposable<FlexbenDestination.Preview> {
            with(PreviewFileDestination(navController, onArchError)) { invoke(it) }
        }

        slidingComposable<FlexbenDestination.Gallery> {
            with(GalleryDestination(navController)) { invoke(it) }
        }

        slidingComposable<FlexbenDestination.SelfDeclaration> {
            with(SelfDeclarationDestination(onArchError, navController, viewModel)) { invoke(it) }
        }

        slidingComposable<FlexbenDestination.UploadId> {
            with(UploadIdDestination(onArchError, navController, viewModel)) { invoke(it) }
        }

        // Review is the only route built without the controller, and it leaves the graph through
        // navigateToHome.
        slidingComposable<FlexbenDestination.ReimbursementReview> { backstackEntry ->
            with(ReviewInfoDestination(onArchError, navigateToHome, viewModel)) { invoke(backstackEntry) }
        }
    }
}
