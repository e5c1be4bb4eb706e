/*
 * Shows a fund's top holdings as a horizontally scrolling row of fixed-size cards, read from the
 * asset composition in FundDetailsState. TopHoldingsContent owns the lazy row and its item keys
 * and passes each holding to TopHoldingItem. Each card stacks an asynchronously loaded logo, the
 * holding name and, when present, a percentage. The preview builds a sample state with six
 * holdings, one without a percentage, so both card layouts appear side by side.
 */
package com.ralvivel.consumer.invest.presentation.fund_details.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.ralvivel.consumer.invest.presentation.fund_details.models.FundDetailsState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.core.api.models.InvestProduct

@Composable
fun TopHoldingsContent(
    modifier: Modifier = Modifier,
    state: FundDetailsState,
) {
    // When either assetComposition or topHoldings is null, the let block is skipped and nothing is
    // emitted, not even an empty row; a non-null empty list still creates a row with no items.
    state.assetComposition?.topHoldings?.let { holdings ->
        LazyRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
        ) {
            // Compose requires keys to be unique within one lazy list, so across the holdings each
            // ticker, or each name where the ticker is empty, must be distinct for the row to
            // compose.
            items(
                items = holdings,
                // Falls back to the name when the ticker is empty
                key = { it.ticker.ifEmpty { it.name } },
            ) { holding ->
                TopHoldingItem(holding)
            }
        }
    }
}

@Composable
private fun TopHoldingItem(holding: InvestProduct.TopHolding) {
    // The card has a fixed 132 by 130 dp size with content centered both ways, so cards stay
    // uniform whether or not the percentage line is shown; padding is only vertical, so text may
    // use the full card width.
    Column(
        modifier = Modifier
            .width(132.dp)
            .height(130.dp)
            .background(
                color = colorResource(R.color.surface_color_elevated),
                shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_5)),
            )
            .padding(
                vertical = dimensionResource(R.dimen.spacing_4),
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the logo as decorative for accessibility; the
        // placeholder drawable comes from the invest module's own R, named in full to tell it
        // apart from the shared resources R, and is drawn while the image request is in progress.
        AsyncImage(
            model = holding.image,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            placeholder = painterResource(com.ralvivel.consumer.invest.R.drawable.invest_standard_plan_icon),
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
        // With maxLines set to 1 and the default overflow, a long name is cut off at the card edge
        // instead of wrapping and pushing the card's content out of its fixed height.
        Text(
            text = holding.name,
            style = SatisTheme.typography.mosaicoBodyBaseSemibold
                .copy(color = colorResource(R.color.text_color_title)),
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
        // When percentage is null, both the spacer and the text are left out, so the card holds
        // only the logo and name, still centered vertically.
        holding.percentage?.let { percentage ->
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))
            // The value is treated as a fraction and scaled to a percent with two decimals, so
            // 0.42f prints as "42.00%"; format uses the default locale, so the decimal separator
            // can be a comma.
            Text(
                text = "%.2f%%".format(percentage * 100),
                style = SatisTheme.typography.mosaicoBodyXsRegular,
            )
        }
    }
}

@Composable
private fun Preview_TopHoldingsContent() {
    // The first sample holding has a null percentage, so this preview shows the card without its
    // percentage line next to the cards that have one.
    TopHoldingsContent(
        modifier = Modifier,
        state = FundDetailsState(
            assetComposition = InvestProduct.AssetComposition(
                allocation = listOf(
                    InvestProduct.Allocation("Stocks", 0.55f),
                    InvestProduct.Allocation("Bonds", 0.30f),
                    InvestProduct.Allocation("Real Estate", 0.10f),
                    InvestProduct.Allocation("Cash Equivalents", 0.50f),
                ),
                topHoldings = listOf(
                    InvestProduct.TopHolding(
                        name = "Apple Inc.",
                        ticker = "AAPL",
                        percentage = null,
                    ),
                    InvestProduct.TopHolding(
                        name = "Microsoft Corp.",
                        ticker = "MSFT",
                        percentage = 0.42f,
                    ),
                    InvestProduct.TopHolding(
                        name = "Amazon.com, Inc.",
                        ticker = "AMZN",
                        percentage = 0.38f,
                    ),
                    InvestProduct.TopHolding(
                        name = "NVIDIA Corp.",
                        ticker = "NVDA",
                        percentage = 0.35f,
                    ),
                    InvestProduct.TopHolding(
                        name = "Tesla, Inc.",
                        ticker = "TSLA",
                        percentage = 0.29f,
                    ),
                    InvestProduct.TopHolding(
                        name = "Alphabet Inc.",
                        ticker = "GOOGL",
                        percentage = 0.27f,
                    ),
                ),
                geographicExposure = listOf(
                    InvestProduct.GeographicExposure("US", 60.0f),
                    InvestProduct.GeographicExposure("EU", 25.0f),
                    InvestProduct.GeographicExposure("JP", 10.0f),
                    InvestProduct.GeographicExposure("CN", 5.0f),
                ),
                sectorExposure = listOf(
                    InvestProduct.SectorExposure("TECH", 40.0f),
                    InvestProduct.SectorExposure("FINANCIALS", 20.0f),
                    InvestProduct.SectorExposure("HEALTH", 15.0f),
                    InvestProduct.SectorExposure("ENERGY", 10.0f),
                    InvestProduct.SectorExposure("CONSUMER_DISC", 15.0f),
                ),
            ),
        ),
    )
}
