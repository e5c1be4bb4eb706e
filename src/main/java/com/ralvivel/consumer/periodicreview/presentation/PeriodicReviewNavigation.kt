/*
 * Builds the periodic review navigation graph: a NavHost that starts on ConfirmYourDetails and
 * registers each screen under a typed destination through slidingComposable. The email, phone and
 * document upload flows are nested sub-graphs, so navigating to a graph destination opens that
 * graph's start screen. Every screen gets the same onArchError callback, and most also share the
 * NavHostController and Junction passed in here.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.navigation

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.slidingComposable
import com.ralvivel.consumer.linking.routing.Junction

@Composable
fun PeriodicReviewNavHost(
    navController: NavHostController,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    modifier: Modifier = Modifier,
    junction: Junction,
) {
    NavHost(
        navController = navController,
        startDestination = PeriodicReviewDestination.ConfirmYourDetails,
        modifier = modifier,
    ) {
        slidingComposable<PeriodicReviewDestination.ConfirmYourDetails> {
            // The screen object is built for each call and then invoked with the lambda's receiver
            // and the back stack entry.
            ConfirmYourDetailsComposable(onArchError, navController, junction)(this, it)
        }

        slidingComposable<PeriodicReviewDestination.PersonalDetails> {
            PersonalDetailsComposable(onArchError, navController, junction)(this, it)
        }

        slidingComposable<PeriodicReviewDestination.Confirmation> {
            // Confirmation gets only the error callback, so no controller or Junction is handed to
            // it from this graph.
            ConfirmationComposable(onArchError)(this, it)
        }

        // Nested graphs are added inside the same NavHost, so their screens share one back stack
        // with the top-level screens.
        editEmailGraph(navController, onArchError, junction)

        editPhoneGraph(navController, onArchError, junction)

        uploadDocumentGraph(navController, onArchError, junction)

        slidingComposable<PeriodicReviewDestination.EditCitizenship> {
            EditCitizenshipComposable(onArchError, navController, junction)(this, it)
        }
    }
}

private fun NavGraphBuilder.editEmailGraph(
    navController: NavHostController,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    junction: Junction,
) {
    // Navigating to EditEmailGraph opens EditEmail first, and ConfirmEmail lives in the same
    // sub-graph.
    navigation<PeriodicReviewDestination.EditEmailGraph>(
        startDestination = PeriodicReviewDestination.EditEmail,
    ) {
        slidingComposable<PeriodicReviewDestination.EditEmail> {
            EditEmailScreenDestination(onArchError, navController, junction)(this, it)
        }
        slidingComposable<PeriodicReviewDestination.ConfirmEmail> {
            ConfirmEmailScreenDestination(onArchError, navController, junction)(this, it)
        }
    }
}

private fun NavGraphBuilder.editPhoneGraph(
    navController: NavHostController,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    junction: Junction,
) {
    navigation<PeriodicReviewDestination.EditPhoneGraph>(
        startDestination = PeriodicReviewDestination.EditPhone,
    ) {
        slidingComposable<PeriodicReviewDestination.EditPhone> {
            EditPhoneScreenComposable(onArchError, navController, junction)(this, it)
        }

        slidingComposable<PeriodicReviewDestination.CountryPhoneCode> {
            // Unlike the other phone screens, the country code picker gets no Junction.
            CountryPhoneCodeComposable(onArchError, navController)(this, it)
        }

        slidingComposable<PeriodicReviewDestination.ConfirmPhone> {
            ConfirmPhoneComposable(onArchError, navController, junction)(this, it)
        }
    }
}

private fun NavGraphBuilder.uploadDocumentGraph(
    navController: NavHostController,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    junction: Junction,
) {
    navigation<PeriodicReviewDestination.UploadDocumentGraph>(
        startDestination = PeriodicReviewDestination.UploadDocument,
    ) {
        slidingComposable<PeriodicReviewDestination.UploadDocument> {
            // The content object serves as the receiver so that its member UploadDocumentScreen
            // can be called with the back stack entry.
            with(UploadDocumentScreenContent(onArchError, navController, junction)) { UploadDocumentScreen(it) }
        }
    }
}
