/*
 * Renders one exit icon button whose click forwards InvestmentFundDetailsAction.ExitIconPressed to
 * the activity's viewModel through onUser.
 */
package com.ralvivel.consumer.invest.presentation.marketfund

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.invest.presentation.marketfund.models.InvestmentFundDetailsAction
import com.ralvivel.consumer.resources.R

internal class SignupFundDetailsTopAppBarActions(
    private val activity: InvestmentFundDetailsActivity,
) {
    @Composable
    operator fun invoke() {
        // The click lambda is remembered with activity as its key, so recompositions reuse the
        // same lambda until a different activity is passed, and spacing_3 pads every side.
        MediumTertiaryIconButton(
            icon = exitIcon,
            modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_3)),
            onClick = remember(activity) {
                { activity.viewModel.onUser(InvestmentFundDetailsAction.ExitIconPressed) }
            },
        )
    }
}
