/*
 * Lays out a card with a header row, a full-width divider and then a body that is either a centred
 * spinner or the transaction rows separated by inset dividers. The header's see-all link depends
 * only on hasSomeTransaction, which defaults to whether the list is non-empty but can be set by
 * the caller independently of isProcessing.
 */
package com.ralvivel.shared.invest.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.RegularChevronRightIcon
import com.ralvivel.consumer.composables.transactions.TransactionInfo
import com.ralvivel.consumer.composables.transactions.TransactionItem
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The latest transactions of a plan, with "see all" when the plan has any. A spinner takes the
 * rows' place while they load. isAmountVisible is taken from the callers' state, but the
 * shared TransactionItem rows have no masked form, so they show their amounts either way.
 */
@Composable
fun ActivitiesWidgetCard(
    transactions: List<TransactionInfo>,
    onSeeAllClick: () -> Unit,
    onTransactionClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    isProcessing: Boolean = false,
    hasSomeTransaction: Boolean = transactions.isNotEmpty(),
    isAmountVisible: Boolean = true,
) {
    // The caller's modifier styles only the card; the inner column starts from a fresh Modifier.
    SatisCard(modifier = modifier) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_3)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the title all the width left over, pushing the see-all link to
                // the row's end.
                Text(
                    text = stringResource(R.string.general_activities),
                    style = SatisTheme.typography.titleMedium,
                    modifier = Modifier
                        .weight(1f)
                        .maestroTag("general_activities"),
                )
                // Not tied to isProcessing: with an empty list still loading and
                // hasSomeTransaction passed as true, the spinner shows under an active see-all
                // link.
                if (hasSomeTransaction) {
                    // The click sits on the whole row, so the text and the chevron both call
                    // onSeeAllClick.
                    Row(
                        modifier = Modifier.clickableWithoutRipple { onSeeAllClick() },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.general_see_all),
                            style = SatisTheme.typography.bodyMedium,
                            modifier = Modifier.maestroTag("general_see_all"),
                        )
                        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
                        RegularChevronRightIcon(color = colorResource(R.color.icn_over_enabled))
                    }
                }
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
            SatisDivider()
            // While processing, the rows are not drawn at all, even when transactions is
            // non-empty.
            if (isProcessing) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.spacing_4)),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = SatisTheme.colorScheme.primary)
                }
            } else {
                // onTransactionClick is passed straight through, so the String it receives comes
                // from TransactionItem.
                transactions.forEachIndexed { index, transaction ->
                    TransactionItem(
                        info = transaction,
                        onClick = onTransactionClick,
                    )
                    // Dividers go only between rows: three transactions draw dividers after
                    // indices 0 and 1 and none after 2; an empty list draws no rows and the card
                    // ends at the header divider.
                    if (index != transactions.lastIndex) {
                        // Inset by spacing_4 on each side, unlike the full-width divider under the
                        // header.
                        SatisDivider(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)))
                    }
                }
            }
        }
    }
}
