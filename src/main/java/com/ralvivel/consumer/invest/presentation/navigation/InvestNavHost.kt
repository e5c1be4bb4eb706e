/*
 * Maps each InvestDestination route type to its screen in one NavHost, sharing the caller's
 * navController, error callback and junction. The two fund screens can also be opened from outside
 * through InvestRouter deep-link patterns.
 */
package com.ralvivel.consumer.invest.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.invest.presentation.fund_details.FundDetailScreen
import com.ralvivel.consumer.invest.presentation.fund_plans_details.FundPlanDetailsScreen
import com.ralvivel.consumer.invest.presentation.insert_tax_code.InsertTaxCodeScreen
import com.ralvivel.consumer.linking.routing.InvestRouter
import com.ralvivel.consumer.linking.routing.Junction

@Composable
fun InvestNavHost(
    navController: NavHostController,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    startDestination: InvestDestination,
    modifier: Modifier = Modifier,
    refreshProfile: () -> Unit,
    junction: Junction
) {
    NavHost(navController, startDestination, modifier = modifier) {
        composable<InvestDestination.InsertTaxCode> {
            // This is the only screen given refreshProfile, so it alone can ask the caller to
            // reload the profile.
            InsertTaxCodeScreen(navController, onArchError, refreshProfile)
        }
        // The typed navDeepLink uses InvestRouter's pattern as its base path and takes arguments
        // from FundDetail's fields. The empty builder adds nothing more.
        composable<InvestDestination.FundDetail>(deepLinks = listOf(navDeepLink<InvestDestination.FundDetail>(InvestRouter.INVEST_PRODUCT_INFO_DEEP_LINK) {

        })) {
            // This screen gets no navController, unlike the other two.
            FundDetailScreen(onArchError, junction)
        }

        composable<InvestDestination.FundPlanDetails>(deepLinks = listOf(navDeepLink<InvestDestination.FundPlanDetails>(InvestRouter.INVEST_PRODUCT_DETAILS_DEEP_LINK) {

        })) {
            FundPlanDetailsScreen(onArchError, junction, navController)
        }
    }
}
