/*
 * Shows the funds as a scrolling column of cards, followed by an add-new button at the bottom. The
 * caller owns the scroll state and decides whether an extra gap is shown. Each card routes its
 * actions back to the caller with the fund it represents.
 */
package com.ralvivel.consumer.fundraising.home.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.ralvivel.consumer.composables.button.AddNewButton
import com.ralvivel.consumer.composables.navbar_spacer.NavBarSpacer
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
internal fun FundList(
    funds: List<UiFund>,
    listState: LazyListState,
    showHeader: Boolean,
    onAddPressed: () -> Unit,
    onDetailsClick: (UiFund) -> Unit,
    onShareClick: (UiFund) -> Unit,
    onArchiveClick: (UiFund) -> Unit,
    modifier: Modifier = Modifier,
) {
    // One spacing value serves as both the gap between items and the top and bottom padding of the
    // list.
    val spacing: Dp = dimensionResource(id = R.dimen.spacing_3)
    val verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(spacing)
    val contentPadding = PaddingValues(
        horizontal = dimensionResource(id = R.dimen.spacing_4),
        vertical = spacing,
    )

    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
    ) {
        // Keying by fund id lets each card's state follow its fund when the list changes. Compose
        // requires these ids to be unique within the list.
        items(
            count = funds.size,
            key = { index -> funds[index].id },
        ) { index ->
            with(funds[index]) {
                FundItem(
                    fund = this,
                    onClick = { onDetailsClick(this) },
                    onDetailsClick = { onDetailsClick(this) },
                    onShareClick = { onShareClick(this) },
                    onArchiveClick = { onArchiveClick(this) },
                )
            }
        }
        if (showHeader) {
            // This adds a gap of spacing_3 on top of the normal item spacing before the button.
            item { Spacer(modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing_3))) }
        }
        // The button comes after every fund, and is still shown when the list is empty.
        item {
            AddNewButton(
                onClick = onAddPressed,
                modifier = Modifier.fillMaxWidth(),
            )
            NavBarSpacer()
        }
    }
}

@Preview
@Composable
fun FundListPreview() {
    SatisTheme {
    }
}
