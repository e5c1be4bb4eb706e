/*
 * Draws a centred row of rounded markers, one per page, and picks out the current page with the
 * primary action colour and a wider marker. The PagerState overload only reads pageCount and
 * currentPage and passes them to the Int overload, so the row follows the pager whenever that
 * state changes. Each width change is animated, so moving between pages shows one marker shrinking
 * while another grows.
 */
package com.ralvivel.consumer.composables.pager

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun StepIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier
) {
    // Reading currentPage here makes this call recompose when the pager settles on a different
    // page.
    StepIndicator(
        modifier = modifier,
        count = pagerState.pageCount,
        currentPage = pagerState.currentPage
    )
}

@Composable
fun StepIndicator(
    count: Int,
    currentPage: Int,
    modifier: Modifier = Modifier
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // A count of zero or less gives an empty range, so the row is drawn with no markers.
        for (i in 0 until count) {
            val color = colorResource(
                id = if (currentPage == i) {
                    R.color.bg_action_primary
                } else {
                    R.color.bg_action_secondary
                }
            )
            // The width animates toward its new target, so moving from page 1 to page 2 shrinks
            // marker 1 from spacing_4 to spacing_2 while marker 2 grows.
            val width by animateDpAsState(
                label = "width",
                targetValue = dimensionResource(
                    if (currentPage == i) {
                        R.dimen.spacing_4
                    } else {
                        R.dimen.spacing_2
                    }
                )
            )
            Box(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.spacing_2))
                    .width(width)
                    .clip(RoundedCornerShape(50))
                    .background(
                        color = color
                    )
            )
            // Gaps go only between markers: the last one gets none, and 4.dp of padding on each
            // side gives an 8.dp gap.
            if (i != count - 1) {
                Spacer(
                    modifier = Modifier.padding(
                        horizontal = 4.dp
                    )
                )
            }
        }
    }
}

@Preview
@Composable
private fun StepIndicatorPreview() {
    SatisTheme {
        StepIndicator(
            count = 3,
            currentPage = 1
        )
    }
}
