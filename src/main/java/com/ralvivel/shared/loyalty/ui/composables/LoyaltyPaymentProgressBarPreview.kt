/*
 * Lays out sample progress bars for the IDE preview in one padded Column on the points background
 * colour, with 8dp between children. Three payment bars step through empty, half-filled with a
 * secondary value, and full. Three home bars then vary the level type and whether claimable prizes
 * appear. All data comes from level config helpers, default UI state objects and a mocked prize
 * list.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType
import com.ralvivel.shared.loyalty.ui.config.initialLevelConfig
import com.ralvivel.shared.loyalty.ui.config.pearlLevelConfig
import com.ralvivel.shared.loyalty.ui.mock.mockedClaimablePrizes
import com.ralvivel.shared.loyalty.ui.models.LoyaltyEnabledUiState
import com.ralvivel.shared.loyalty.ui.models.PrizesState
import com.ralvivel.shared.loyalty.ui.models.ProgressBarState

@Preview
@Composable
fun LoyaltyPaymentProgressBarPreview() {
    Column(
        modifier = Modifier
            .background(colorResource(R.color.points_bg))
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Progress 0 with the initial config shows the empty start. The next two bars use the
        // pearl config, first at 0.5 with a 0.66 secondary value, then at 1 for a full bar.
        LoyaltyPaymentProgressBar(
            progress = 0F,
            config = initialLevelConfig(),
        )

        LoyaltyPaymentProgressBar(
            progress = 0.5F,
            secondaryProgress = 0.66F,
            config = pearlLevelConfig(),
        )

        LoyaltyPaymentProgressBar(
            progress = 1F,
            config = pearlLevelConfig(),
        )

        // The first home bar uses a default LoyaltyEnabledUiState at 0.4. The next uses 0.6 with
        // the level type set to RUBY.
        LoyaltyHomeProgressBar(
            progress = 0.4F,
            uiState = LoyaltyEnabledUiState(),
        )

        LoyaltyHomeProgressBar(
            progress = 0.6F,
            uiState = LoyaltyEnabledUiState(
                progressState = ProgressBarState(
                    loyaltyBarType = LoyaltyLevelType.RUBY,
                ),
            ),
        )

        // Because spacedBy also applies on both sides of the spacer, the gap before the last bar
        // is 8dp + spacing_4 + 8dp.
        Spacer(Modifier.height(height = dimensionResource(R.dimen.spacing_4)))

        // Only this bar sets showClaimablePrizes, and it pairs that with mocked prizes and the
        // SAPPHIRE level in the state.
        LoyaltyHomeProgressBar(
            progress = 0.4F,
            showClaimablePrizes = true,
            uiState = LoyaltyEnabledUiState(
                prizesState = PrizesState(
                    claimablePrizes = mockedClaimablePrizes,
                ),
                progressState = ProgressBarState(
                    loyaltyBarType = LoyaltyLevelType.SAPPHIRE,
                ),
            ),
        )
    }
}
