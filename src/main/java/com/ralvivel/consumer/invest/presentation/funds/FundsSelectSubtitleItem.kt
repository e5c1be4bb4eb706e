/*
 * Shows the subtitle row of the funds selection list, and tapping it sends
 * `FundsSelectAction.FaqPressed` through `onUser`. The row fills the width, and the tap gives no
 * ripple.
 */
package com.ralvivel.consumer.invest.presentation.funds

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.invest.presentation.funds.models.FundsSelectAction
import com.ralvivel.consumer.resources.R

internal class FundsSelectSubtitleItem(private val onUser: (FundsSelectAction) -> Unit) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // `clickableWithoutRipple` comes before `padding` in the modifier chain, so the tappable
        // area includes the horizontal and vertical spacing around the subtitle, not just its
        // text.
        Subtitle(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithoutRipple(
                    onClick = {
                        onUser(FundsSelectAction.FaqPressed)
                    },
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_4),
                    vertical = dimensionResource(R.dimen.spacing_3),
                )
                .maestroTag("invest_onboarding_title"),
        )
    }
}
