/*
 * Builds the investment signup flow as a navigation graph of three type-safe destinations, opening
 * on citizenship. Every destination uses the same four sliding transitions for push and pop. The
 * citizenship and tax residency screens get view models from a factory that carries the caller's
 * exception handler. All three screens share the caller's nav controller and junction. The
 * optional product reaches citizenship as its type string and tax residency whole.
 */
package com.ralvivel.consumer.invest.presentation.signup.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.slidingEnterTransition
import com.ralvivel.consumer.composables.slidingExitTransition
import com.ralvivel.consumer.composables.slidingPopEnterTransition
import com.ralvivel.consumer.composables.slidingPopExitTransition
import com.ralvivel.consumer.invest.presentation.signup.citizenship.SignupCitizenshipScreen
import com.ralvivel.consumer.invest.presentation.signup.citizenship.SignupCitizenshipViewModel
import com.ralvivel.consumer.invest.presentation.signup.errors.SignupCitizenshipErrorScreen
import com.ralvivel.consumer.invest.presentation.signup.tax_residency.SignupTaxResidencyScreen
import com.ralvivel.consumer.invest.presentation.signup.tax_residency.SignupTaxResidencyViewModel
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.shared.core.api.models.InvestProduct

/**
 * The caller owns the nav controller, so screens that navigate with it move within this same
 * graph.
 */
@Composable
fun InvestmentSignupNavHost(
    navController: NavHostController,
    archExceptionHandler: (BaseViewModel.ExceptionData) -> Unit,
    junction: Junction,
    product: InvestProduct?,
    modifier: Modifier = Modifier,
) {
    // The citizenship destination is the first entry on the back stack, so popping past it leaves
    // this graph.
    NavHost(
        navController = navController,
        startDestination = InvestmentSignupDestination.Citizenship,
        modifier = modifier,
    ) {
        composable<InvestmentSignupDestination.Citizenship>(
            enterTransition = { slidingEnterTransition() },
            exitTransition = { slidingExitTransition() },
            popEnterTransition = { slidingPopEnterTransition() },
            popExitTransition = { slidingPopExitTransition() },
        ) {
            // Inside a composable destination, viewModel() is scoped to that back stack entry, so
            // the factory runs only when the entry first creates its instance, which then survives
            // recomposition.
            val viewModel = viewModel<SignupCitizenshipViewModel>(
                factory = DefaultViewModelFactory(
                    archExceptionHandler,
                    SignupCitizenshipViewModel::class.java,
                ),
            )
            // A null product passes an empty product type rather than null.
            SignupCitizenshipScreen(
                productType = product?.type ?: "",
                viewModel = viewModel,
                navController = navController,
                junction = junction,
            )
        }

        // This screen has no view model and gets only the junction, so it cannot use the nav
        // controller.
        composable<InvestmentSignupDestination.CitizenshipError>(
            enterTransition = { slidingEnterTransition() },
            exitTransition = { slidingExitTransition() },
            popEnterTransition = { slidingPopEnterTransition() },
            popExitTransition = { slidingPopExitTransition() },
        ) {
            SignupCitizenshipErrorScreen(junction = junction)
        }

        composable<InvestmentSignupDestination.TaxResidency>(
            enterTransition = { slidingEnterTransition() },
            exitTransition = { slidingExitTransition() },
            popEnterTransition = { slidingPopEnterTransition() },
            popExitTransition = { slidingPopExitTransition() },
        ) {
            val viewModel = viewModel<SignupTaxResidencyViewModel>(
                factory = DefaultViewModelFactory(
                    archExceptionHandler,
                    SignupTaxResidencyViewModel::class.java,
                ),
            )
            // The product may be null here, since it is passed through unchanged.
            SignupTaxResidencyScreen(
                viewModel = viewModel,
                navController = navController,
                junction = junction,
                product = product,
            )
        }
    }
}
