/*
 * Renders a fund's asset-allocation card: a rounded, elevated surface that shows either a
 * fixed-height loading indicator or a row of labelled bars followed by a description text.
 * AssetCompositionContent picks the branch from isLoading and hands only the allocation list to
 * PercentageValues. PercentageValues draws one weighted column for each positive allocation, with
 * a percentage label on top and an AllocationBar below. No state is kept, so every recomposition
 * rebuilds the card from the parameters alone.
 */
package com.ralvivel.consumer.invest.presentation.fund_details.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.core.api.models.InvestProduct

/**
 * While isLoading is true, assetComposition and compositionDescription are not read, so callers
 * can pass a placeholder composition until the data arrives.
 */
@Composable
fun AssetCompositionContent(
    modifier: Modifier = Modifier,
    assetComposition: InvestProduct.AssetComposition,
    compositionDescription: String,
    isLoading: Boolean
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_5)),
        color = colorResource(R.color.surface_color_elevated)
    ) {
        if (isLoading) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The fixed 100dp height keeps the card at a stable size while loading, and the
                // indicator is centred vertically inside it.
                Column(
                    modifier = Modifier.height(100.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    LoadingBox()
                }
            }
        } else {

            Column(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.spacing_6),
                    vertical = dimensionResource(R.dimen.spacing_5)
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the allocation list reaches the bar row; the other lists in the composition
                // are not shown by this card.
                PercentageValues(assetComposition.allocation)
                Text(
                    text = compositionDescription,
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_4)),
                    style = SatisTheme.typography.mosaicoBodyXsRegular
                )
            }
        }
    }
}

@Composable
fun PercentageValues(assetAllocation: List<InvestProduct.Allocation>) {
    // Bottom alignment keeps every bar on one line even when one label wraps to two lines and its
    // neighbour takes only one.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_1)),
        verticalAlignment = Alignment.Bottom
    ) {
        // Segments with a positive percentage are drawn in list order. Each one's width is its
        // weight divided by the sum of all weights, after the spacing is removed.
        assetAllocation.filter { (it.percentage?.toFloat() ?: 0f) > 0f }.forEach { allocation ->
            val percentage = allocation.percentage
            // Example with the preview weights 0.55, 0.30, 0.10 and 0.05, which sum to 1.0: if
            // 300dp remain after spacing, Stocks gets 165dp and Cash Equivalents gets 15dp.
            Column(
                modifier = Modifier.weight(percentage?.toFloat() ?: 1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The fraction is multiplied by 100 and rounded to a whole number, so 0.55 becomes
                // "55%" and the label reads "55% Stocks". In narrow columns the label wraps to at
                // most two lines and any further text is cut.
                Text(
                    text = "${String.format("%.0f%%", percentage?.times(100))} ${allocation.assetClass}",
                    modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_2)),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = SatisTheme.typography.mosaicoBodyXsSemibold.copy(
                        color = colorResource(R.color.text_color_title)
                    ),
                )

                // The bar fills its column's weighted width, so the bar's length is what shows the
                // allocation's share.
                AllocationBar(
                    modifier = Modifier.padding(
                        top = dimensionResource(R.dimen.spacing_1)
                    )
                )
            }
        }
    }
}

@Composable
fun AllocationBar(modifier: Modifier = Modifier) {
    // Clip is applied before background so the colour is drawn only inside the rounded shape.
    // Corners of 50 percent on an 8dp height give 4dp radii, which make both ends fully round.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(8.dp)
            .clip(
                RoundedCornerShape(percent = 50)
            )
            .background(
                colorResource(R.color.mosaico_mint_400)
            )
    )
}
/**
 * Only the allocation entries are drawn here; the holdings, geographic and sector lists just fill
 * out the model. With isLoading false, the preview renders the bar branch in both light and dark
 * themes.
 */
@PreviewLightDark
@Composable
private fun Preview_AssetCompositionContent() {
    val composition = InvestProduct.AssetComposition(
        allocation = listOf(
            InvestProduct.Allocation(assetClass = "Stocks", percentage = 0.55f),
            InvestProduct.Allocation(assetClass = "Bonds", percentage = 0.30f),
            InvestProduct.Allocation(assetClass = "Real Estate", percentage = 0.10f),
            InvestProduct.Allocation(assetClass = "Cash Equivalents", percentage = 0.05f)
        ),
        topHoldings = listOf(
            InvestProduct.TopHolding(name = "Apple Inc.", ticker = "AAPL", percentage = 4.5f),
            InvestProduct.TopHolding(name = "Microsoft Corp.", ticker = "MSFT", percentage = 4.2f),
            InvestProduct.TopHolding(name = "Amazon.com, Inc.", ticker = "AMZN", percentage = 3.8f),
            InvestProduct.TopHolding(name = "NVIDIA Corp.", ticker = "NVDA", percentage = 3.5f),
            InvestProduct.TopHolding(name = "Tesla, Inc.", ticker = "TSLA", percentage = 2.9f),
            InvestProduct.TopHolding(name = "Alphabet Inc.", ticker = "GOOGL", percentage = 2.7f)
        ),
        geographicExposure = listOf(
            InvestProduct.GeographicExposure(countryCode = "US", percentage = 60.0f),
            InvestProduct.GeographicExposure(countryCode = "EU", percentage = 25.0f),
            InvestProduct.GeographicExposure(countryCode = "JP", percentage = 10.0f),
            InvestProduct.GeographicExposure(countryCode = "CN", percentage = 5.0f)
        ),
        sectorExposure = listOf(
            InvestProduct.SectorExposure(sectorCode = "TECH", percentage = 40.0f),
            InvestProduct.SectorExposure(sectorCode = "FINANCIALS", percentage = 20.0f),
            InvestProduct.SectorExposure(sectorCode = "HEALTH", percentage = 15.0f),
            InvestProduct.SectorExposure(sectorCode = "ENERGY", percentage = 10.0f),
            InvestProduct.SectorExposure(sectorCode = "CONSUMER_DISC", percentage = 15.0f)
        )
    )

    AssetCompositionContent(
        modifier = Modifier,
        assetComposition = composition,
        compositionDescription = "Un insieme di stock rischiosissimo per diventare ricco oppure perdere tutto ",
        isLoading = false
    )
}
