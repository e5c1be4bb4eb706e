/*
 * Renders a single-row fund information header. A title label fills the width and is cut to one
 * line with an ellipsis. It is followed by an optional clickable "more info" link with an arrow
 * icon. The link appears only when url is neither null nor empty. The url itself is never opened
 * here: tapping only calls onVisitPageClick, so the caller decides what happens.
 */
package com.ralvivel.consumer.invest.presentation.fund_details.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.ArrowRightUpIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun FundInfo(
    url: String?,
    onVisitPageClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label whatever width the link leaves, so a long title ellipsizes
        // instead of pushing the link off the row; without the link it spans the whole row.
        Text(
            text = stringResource(R.string.invest_fund_information_label),
            modifier = Modifier
                .weight(1f)
                .maestroTag("invest_fund_information_label"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = SatisTheme.typography.mosaicoTitleXs,
        )
        // The "more info" link is shown only when there is a page to visit
        if (url.isNullOrEmpty().not()) {
            // clickable sits on this inner row so the text and the icon share one tap target, and
            // the start padding keeps the link apart from the label.
            Row(
                modifier = Modifier
                    .clickable(onClick = onVisitPageClick)
                    .padding(start = dimensionResource(R.dimen.spacing_1)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_1)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.invest_fund_more_info),
                    modifier = Modifier.maestroTag("invest_fund_more_info"),
                    style = SatisTheme.typography.mosaicoBodySmSemibold.copy(
                        color = colorResource(R.color.action_color_ghost_elements),
                    ),
                )
                // The icon takes the same color resource as the link text, so both read as one
                // control.
                ArrowRightUpIcon(
                    color = colorResource(R.color.action_color_ghost_elements),
                )
            }
        }
    }
}

@Preview
@Composable
private fun FundInfoHeaderPreview() {
    MaterialTheme {
        // The preview passes a non-empty url, so the link branch is what gets rendered.
        FundInfo(
            url = "https://fund.example",
            onVisitPageClick = {},
        )
    }
}
