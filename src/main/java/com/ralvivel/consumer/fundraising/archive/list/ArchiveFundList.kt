/*
 * Shows archived funds as a padded, evenly spaced lazy column of FundItem rows, and only the
 * archive action is forwarded to the caller. After the funds it adds an 80dp blank row when
 * showExtraItem is set. It always ends with a spacer as tall as the navigation bar inset, so the
 * last item can scroll clear of that bar. Scroll position lives in the LazyListState the caller
 * passes in.
 */
package com.ralvivel.consumer.fundraising.archive.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.fundraising.home.list.FundItem
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ArchiveFundList(
    funds: List<UiFund>,
    listState: LazyListState,
    showExtraItem: Boolean,
    onArchiveClick: (UiFund) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.spacing_4),
            vertical = dimensionResource(R.dimen.spacing_3),
        ),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(
                R.dimen.spacing_3,
            ),
        ),
    ) {
        // Items are keyed by fund id, so ids must be unique within funds, because Compose rejects
        // duplicate keys at runtime. Stable keys also keep each item's state attached to its fund
        // when the list changes.
        items(funds.size, key = { funds[it].id }) { index ->
            val fund = funds[index]
            // Only archiving is wired here; click, details and share are no-ops in this list.
            FundItem(
                fund = fund,
                onClick = {},
                onDetailsClick = {},
                onShareClick = {},
                onArchiveClick = { onArchiveClick(fund) },
            )
        }
        // Adds 80dp of extra scrollable space below the funds when the caller asks for it.
        if (showExtraItem) {
            item {
                Spacer(Modifier.height(80.dp))
            }
        }
        // Always present, even for an empty funds list, where it is the only row besides the
        // optional 80dp spacer.
        item {
            Spacer(
                Modifier
                    .windowInsetsBottomHeight(WindowInsets.navigationBars)
                    .fillMaxWidth(),
            )
        }
    }
}

@Composable
@Preview
fun ArchiveFundListPreview() {
    // Previews one archived fund at full target progress with a fresh LazyListState and no extra
    // spacer.
    SatisTheme {
        ArchiveFundList(
            funds = listOf(
                UiFund(
                    description = "Projects with this state they are removed in the DB, for this reason we cannot recover them",
                    id = "eur-sp45kbx5mk",
                    title = "Test na fund",
                    archived = true,
                    amount = Money(1000L, "EUR"),
                    targetProgress = 1f,
                ),
            ),
            listState = LazyListState(),
            showExtraItem = false,
            onArchiveClick = {},
        )
    }
}
