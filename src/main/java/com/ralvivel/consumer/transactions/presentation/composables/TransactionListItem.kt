/*
 * Renders one row of a transactions list, with an avatar on the left, a weighted text column in
 * the middle and a right-aligned column holding the signed amount, the date and a status icon. A
 * divider can follow the row. TransactionListItem lays out the row and passes parts of
 * TransactionUIData to helpers. TransactionAmountColumn picks the sign and color from the amount's
 * direction and delegates the bottom line to two small helpers. Those helpers draw nothing for a
 * null date or the OTHER status. The preview stacks five sample rows that cover every status with
 * an icon and the recurring, multiple-operations and GIF flags.
 */
package com.ralvivel.consumer.transactions.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.text.MediumAmountText
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.transactions.presentation.model.TransactionAmount
import com.ralvivel.consumer.transactions.presentation.model.TransactionImage
import com.ralvivel.consumer.transactions.presentation.model.TransactionStatus
import com.ralvivel.consumer.transactions.presentation.model.TransactionUIData

/**
 * The whole outer Column is the click target, so the padding area and the divider also trigger
 * onClick. testTag is attached only to the middle content, not to the row, and searchQuery reaches
 * TransactionContent as its highlight text.
 */
@Composable
fun TransactionListItem(
    transactionData: TransactionUIData,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
    testTag: String = "",
    searchQuery: String = "",
    onClick: () -> Unit = {}
) {
    // The caller's modifier comes first in the chain, so any size or padding it sets also bounds
    // the ripple and click area added after it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickableWithRipple(
                onClick = { onClick() }
            )
            .wrapContentHeight()
    ) {
        // The row's horizontal padding is spacing_4, the same inset the divider uses below, so the
        // divider's ends line up with the row's content edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_4),
                    vertical = dimensionResource(id = R.dimen.spacing_3)
                ),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_3)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left: Avatar
            TransactionAvatar(
                transactionImage = transactionData.image,
                badgeEmoji = transactionData.reactionEmoji,
                badgeUrl = transactionData.profilePictureUrl
            )

            // Middle: Title, subtitle and contextual info
            TransactionContent(
                title = transactionData.title,
                subtitle = transactionData.subtitle,
                description = transactionData.contextualInfo,
                isRecurring = transactionData.isRecurring,
                isMultipleOperations = transactionData.hasMultipleOperations,
                isGif = transactionData.hasGifs,
                modifier = Modifier.weight(1f).maestroTag(testTag),
                highlight = searchQuery
            )

            // The middle content has weight(1f), so this unweighted amount column is measured at
            // its own width first and the text column takes only the space left. Long titles
            // therefore shrink instead of pushing the amount out of the row.
            TransactionAmountColumn(data = transactionData)
        }
        // The divider sits inside the clickable Column, so it belongs to the ripple area. The
        // preview passes false on some rows to end them without a line.
        if (showDivider) {
            SatisDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
            )
        }
    }
}

/**
 * Lays out two right-aligned rows: the sign and amount on top, and the date with the status icon
 * below.
 */
@Composable
private fun TransactionAmountColumn(
    data: TransactionUIData,
    modifier: Modifier = Modifier,
) {
    val incoming = data.amount.isIncoming
    // The pair holds a color resource id, not a color. colorResource resolves it on each
    // composition, while remember recomputes the pair only when the direction flips. For example,
    // isIncoming = false yields "-" with text_color_negative.
    val (label, color) = remember(incoming) {
        if (incoming) "+" to R.color.text_color_positive else "-" to R.color.text_color_negative
    }
    Column(
        horizontalAlignment = Alignment.End, modifier = modifier
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The sign is its own Text with a small end gap, so its color and style do not depend
            // on how MediumAmountText formats the money.
            Text(
                text = label,
                color = colorResource(id = color),
                modifier = Modifier.padding(end = dimensionResource(id = R.dimen.spacing_0_5)),
                style = SatisTheme.typography.mosaicoTitleXxs
            )
            MediumAmountText(
                money = data.amount.money,
                modifier = Modifier
            )
        }
        // With spacedBy, a child that emits nothing gets no gap. When the date is null or the
        // status is OTHER, the remaining element sits with no extra space beside it.
        Row(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing_1)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_1)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The dateTime string is passed into the helper's parameter named status.
            TransactionDateOrPendingText(data.dateTime)
            TransactionStatusIcon(data.status)
        }
    }
}

/**
 * Returning early on null emits no node at all. An empty string still emits an empty Text, as the
 * second preview row does. The maestro tag is the same whatever text is shown.
 */
@Composable
private fun TransactionDateOrPendingText(status: String?) {
    if (status == null) return
    Text(
        text = status,
        color = colorResource(id = R.color.text_color_body),
        style = SatisTheme.typography.mosaicoBodyXs,
        modifier = Modifier.maestroTag("payment_state_pending")
    )
}

/**
 * Each status that has an icon gets a 16dp drawable, its own content description and a tint. The
 * caller's modifier receives the size, so extra modifiers apply to whichever icon is drawn.
 */
@Composable
private fun TransactionStatusIcon(
    status: TransactionStatus,
    modifier: Modifier = Modifier
) {
    when (status) {
        // PENDING uses the single-check drawable with the positive tint and the pending
        // description.
        TransactionStatus.PENDING -> {
            Icon(
                painter = painterResource(id = R.drawable.ic_check_done_16),
                contentDescription = stringResource(id = R.string.payment_state_pending),
                tint = colorResource(id = R.color.icon_color_positive),
                modifier = modifier.size(16.dp)
            )
        }

        // CANCELED is the only branch here with the negative tint.
        TransactionStatus.CANCELED -> {
            Icon(
                painter = painterResource(id = R.drawable.ic_x_close_16),
                contentDescription = stringResource(id = R.string.payment_canceled),
                tint = colorResource(id = R.color.icon_color_negative),
                modifier = modifier.size(16.dp)
            )
        }

        // APPROVED shares the positive tint with PENDING and differs by its double-check drawable
        // and its description.
        TransactionStatus.APPROVED -> {
            Icon(
                painter = painterResource(id = R.drawable.ic_double_check_16),
                contentDescription = stringResource(id = R.string.payment_approved),
                tint = colorResource(id = R.color.icon_color_positive),
                modifier = modifier.size(16.dp)
            )
        }

        // FUND_LOCK uses the secondary tint, so it is colored neither positive nor negative.
        TransactionStatus.FUND_LOCK -> {
            Icon(
                painter = painterResource(id = R.drawable.ic_lock_closed_16),
                contentDescription = stringResource(id = R.string.transaction_fund_lock_status),
                tint = colorResource(id = R.color.icon_color_secondary),
                modifier = modifier.size(16.dp)
            )
        }

        // Because this branch emits nothing, an OTHER row shows only the date text in its bottom
        // line.
        TransactionStatus.OTHER -> {
            // No icon for other statuses
        }
    }
}

/**
 * Stacks five sample rows so the sign colors, every icon-bearing status and the content flags can
 * be compared side by side.
 */
@Preview
@Composable
fun PreviewTransactionListItem() {
    // The theme wrapper is needed because the rows read SatisTheme.typography and themed
    // resources.
    com.ralvivel.consumer.theme.SatisTheme {
        Column {
            // Outgoing and CANCELED, so the row shows "-" in the negative color and the red close
            // icon, followed by a divider.
            TransactionListItem(
                transactionData = TransactionUIData(
                    id = "1",
                    contextualInfo = null,
                    isRecurring = false,
                    hasMultipleOperations = false,
                    hasGifs = false,
                    title = "Taxi",
                    subtitle = "M. Verdi",
                    amount = TransactionAmount(
                        money = Money(1250, "EUR"),
                        isIncoming = false
                    ),
                    dateTime = "Ieri",
                    status = TransactionStatus.CANCELED,
                    image = TransactionImage(
                        "https://avatars.example/u/1.png"
                    ),
                ),
                showDivider = true,
                modifier = Modifier.fillMaxWidth()
            )
            // The only incoming sample, so it shows "+" in the positive color. Its empty dateTime
            // still renders a Text next to the PENDING icon.
            TransactionListItem(
                transactionData = TransactionUIData(
                    id = "2",
                    contextualInfo = null,
                    isRecurring = false,
                    hasGifs = false,
                    title = "Ristorante",
                    subtitle = "L. Neri",
                    amount = TransactionAmount(
                        money = Money(1250, "EUR"),
                        isIncoming = true
                    ),
                    dateTime = "",
                    status = TransactionStatus.PENDING,
                    image = TransactionImage(
                        "https://avatars.example/u/2.png"
                    ),
                    hasMultipleOperations = true,
                ),
                showDivider = false,
                modifier = Modifier.fillMaxWidth()
            )
            // A FUND_LOCK row, showing the lock icon with the secondary tint beside a dated entry.
            TransactionListItem(
                transactionData = TransactionUIData(
                    id = "3",
                    contextualInfo = null,
                    isRecurring = false,
                    hasMultipleOperations = false,
                    hasGifs = false,
                    title = "Scuola",
                    subtitle = "Paolo Esempio",
                    amount = TransactionAmount(
                        money = Money(1250, "EUR"),
                        isIncoming = false
                    ),
                    dateTime = "16 set 2024",
                    status = TransactionStatus.FUND_LOCK,
                    image = TransactionImage(
                        "https://avatars.example/u/1.png"
                    ),
                ),
                showDivider = true,
                modifier = Modifier.fillMaxWidth()
            )
            // Sets hasGifs to true, which reaches TransactionContent as isGif, together with an
            // APPROVED double-check icon.
            TransactionListItem(
                transactionData = TransactionUIData(
                    id = "4",
                    contextualInfo = null,
                    isRecurring = false,
                    hasMultipleOperations = false,
                    title = "Ticket scontrino",
                    subtitle = "Numero 7/2025",
                    amount = TransactionAmount(
                        money = Money(1250, "EUR"),
                        isIncoming = false
                    ),
                    dateTime = "3 gen 2025",
                    status = TransactionStatus.APPROVED,
                    image = TransactionImage(
                        "https://avatars.example/u/1.png"
                    ),
                    hasGifs = true,
                ),
                showDivider = false,
                modifier = Modifier.fillMaxWidth()
            )
            // The only sample with isRecurring set to true. It also sets hasGifs, so the middle
            // content receives both flags at once.
            TransactionListItem(
                transactionData = TransactionUIData(
                    id = "5",
                    contextualInfo = null,
                    hasMultipleOperations = false,
                    title = "Recurring payment",
                    subtitle = "Multiple payments",
                    amount = TransactionAmount(
                        money = Money(1250, "EUR"),
                        isIncoming = false
                    ),
                    dateTime = "3 gen 2025",
                    status = TransactionStatus.APPROVED,
                    image = TransactionImage(
                        "https://avatars.example/u/3.png"
                    ),
                    hasGifs = true,
                    isRecurring = true
                ),
                showDivider = false,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
