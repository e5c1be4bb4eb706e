/*
 * Shows a group collection's transactions as one scrolling list: a header supplied by the caller,
 * one row per transaction, an optional loading row and a bottom spacer. The caller owns the scroll
 * state through listState and decides when the loading row is shown through showFooter. Each row
 * picks a display name and an optional phone subtitle. It then shows either the amount or, when
 * the amount is null, an eye button. Both that button and a tap on the row call the same
 * onEyeClicked callback.
 */
package com.ralvivel.consumer.fundraising.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.res.colorResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.progress.CompactLoadingBox
import com.ralvivel.consumer.composables.text.MediumAmountText
import com.ralvivel.consumer.fundraising.model.UiGroupCollectionTransaction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Lazy list with [headerContent] as its first item, one row per transaction below it,
 * an optional footer item when [showFooter] is true and a trailing item at the end.
 */
@Composable
fun GroupCollectionTransactionList(
    headerContent: @Composable () -> Unit,
    items: List<UiGroupCollectionTransaction>,
    listState: LazyListState,
    showFooter: Boolean,
    modifier: Modifier = Modifier,
    onEyeClicked: () -> Unit
) {
    // The LazyListState is passed in rather than created here, so the caller keeps the scroll
    // position across recompositions and can read it.
    LazyColumn(modifier = modifier, state = listState) {
        item { headerContent() }
        // Each key is the transaction id, or the row index when the id is null. Non-null ids must
        // be unique within the list, because LazyColumn rejects duplicate keys. Stable keys also
        // let animateItem move rows instead of redrawing them.
        items(
            count = items.size,
            key = { items[it].id ?: it }
        ) { index ->
            GroupCollectionTransactionItem(
                transaction = items[index],
                onEyeClicked = onEyeClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .animateItem()
            )
        }
        // The loading row sits after every transaction and before the spacer, so the spacer always
        // stays the last item.
        if (showFooter) item { GroupCollectionFooterLoading() }
        item { Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4))) }
    }
}

/**
 * Draws one transaction row: a divider, then a name column on the left and an amount-or-eye column
 * on the right.
 */
@Composable
internal fun GroupCollectionTransactionItem(
    transaction: UiGroupCollectionTransaction,
    onEyeClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A null isYou counts as false.
    val isYou = transaction.isYou == true
    // The name is chosen in this order: the "you" string, then contributorName, then the anonymous
    // title. For example, isYou true with contributorName set still shows "you". isYou false with
    // a null contributorName shows the anonymous title.
    val name = stringResource(R.string.generic_you).takeIf { isYou }
        ?: transaction.contributorName
        ?: stringResource(R.string.group_collection_anonymous_actor_title)
    // The phone line is left out for the user's own row and when the number is null or empty.
    val subtitle = if (transaction.phoneNumber.isNullOrEmpty() || isYou) null else transaction.phoneNumber

    Column(modifier = modifier) {
        SatisDivider(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)))
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1_5)))
        // The click handler runs onEyeClicked only when amount is null. When an amount exists, the
        // elvis expression just yields the amount and nothing else happens. A tap on a
        // hidden-amount row therefore behaves like the eye button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = dimensionResource(R.dimen.spacing_3),
                    horizontal = dimensionResource(R.dimen.spacing_4)
                ).clickableWithoutRipple { transaction.amount ?: onEyeClicked() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the name column take all the width the amount column leaves free.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = name,
                    modifier = Modifier.maestroTag(
                        if (isYou) "generic_you" else "group_collection_anonymous_actor_title"
                    ),
                    style = SatisTheme.typography.titleSmall
                )
                if (subtitle != null) {
                    Text(text = subtitle, style = SatisTheme.typography.labelLarge)
                }
            }
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                val amount = transaction.amount
                // An amount of 1000L with a null currency is drawn with "EUR". A null amount shows
                // the eye icon instead of any number.
                if (amount != null) {
                    MediumAmountText(
                        amount = amount,
                        currency = transaction.currency ?: "EUR",
                        symbol = transaction.operationSymbol
                    )
                } else {
                    IconButton(
                        onClick = onEyeClicked,
                        modifier = Modifier.size(dimensionResource(R.dimen.icon_button_small))
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_eye),
                            contentDescription = stringResource(R.string.group_collection_hidden_amount_title),
                            tint = colorResource(R.color.text_color_body)
                        )
                    }
                }
                // The date appears under the amount or the eye button only when it is non-null and
                // non-empty.
                if (!transaction.date.isNullOrEmpty()) {
                    Text(text = transaction.date, style = SatisTheme.typography.labelLarge)
                }
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1_5)))
    }
}

/**
 * The preview covers three cases: your own row with an amount, an anonymous row with a hidden
 * amount, and a named row with an amount. The loading row is off.
 */
@Preview
@Composable
private fun GroupCollectionListPreview() {
    SatisTheme {
        GroupCollectionTransactionList(
            headerContent = {
                Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.spacing_3))) {
                    Text(text = "What do you think about…", style = SatisTheme.typography.titleMedium)
                }
            },
            items = listOf(
                UiGroupCollectionTransaction(
                    id = "txn_you",
                    contributorName = null,
                    isYou = true,
                    amount = 1000L
                ),
                UiGroupCollectionTransaction(
                    id = "txn_anon",
                    contributorName = null,
                    isYou = false,
                    amount = null
                ),
                UiGroupCollectionTransaction(
                    id = "txn_named",
                    contributorName = "Sample Contributor",
                    isYou = false,
                    amount = 500L
                )
            ),
            listState = rememberLazyListState(),
            showFooter = false,
            onEyeClicked = {}
        )
    }
}

/**
 * The loading row under the transactions while the next page loads.
 */
@Composable
private fun GroupCollectionFooterLoading() {
    // Fills the width so the loader lines up with the transaction rows above it.
    CompactLoadingBox(modifier = Modifier.fillMaxWidth())
}
