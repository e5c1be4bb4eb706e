/*
 * Keeps the add-funds screen's composable lambdas as values of one object, so each lambda is built
 * once and the same instance is reused wherever it is passed. The first-deposit snackbar calls the
 * rocket lambda, so both show the same icon and tint.
 */
package com.ralvivel.consumer.savings.presentation.payment.regular.deposit

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.RegularRocketIcon
import com.ralvivel.consumer.composables.icon.SmallBalanceFeatureIcon
import com.ralvivel.consumer.composables.snackbar.PrimarySnackbar
import com.ralvivel.consumer.resources.R

/**
 * Marked internal, so only code in this module can reach these lambdas.
 */
internal object ComposableSingletonsSavingsAddFundsPaymentActivity {

    //region Composables
    internal val rocketIcon: @Composable (() -> Unit) =
        {
            RegularRocketIcon(color = colorResource(R.color.icn_over_confirm))
        }

    /**
     * The snackbar's text is the title; the description is always the first-deposit message,
     * and the icon reuses the rocket lambda above.
     */
    internal val firstDepositSnackbar: @Composable ((SnackbarData) -> Unit) =
        { snackbarData: SnackbarData ->
            PrimarySnackbar(
                title = snackbarData.visuals.message,
                modifier = Modifier.maestroTag("plans_invest_first_deposit_message"),
                description = stringResource(R.string.plans_invest_first_deposit_message),
                icon = rocketIcon,
            )
        }

    /**
     * Calls SmallBalanceFeatureIcon with no arguments, so its look comes entirely from that
     * composable's defaults.
     */
    internal val balanceFeatureIcon: @Composable (() -> Unit) =
        {
            SmallBalanceFeatureIcon()
        }
    //endregion Composables
}
