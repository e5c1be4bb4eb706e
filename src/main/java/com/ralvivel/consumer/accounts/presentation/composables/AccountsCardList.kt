package com.ralvivel.consumer.accounts.presentation.composables

import android.content.res.Configuration
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.accounts.presentation.models.AccountsCardData
import com.ralvivel.consumer.accounts.presentation.models.AccountsCardState
import com.ralvivel.consumer.accounts.presentation.models.AccountsItemCardLayout
import com.ralvivel.consumer.composables.avatar.SmallWalletAvatar
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.WalletType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Shows a list of AccountsCard items in a specified layout style.
 *
 * ### FILL layout
 * The items share the available horizontal space equally; a single item takes half of the width.
 * The row height is determined by the tallest card and all cards are stretched to that height.
 *
 * ### SCROLL layout
 * The items are placed in a horizontally scrollable row.
 * All cards share the same height, while the overall row height is determined
 * by the tallest card in the list.
 *
 * Each card has a minimum height of 136 dp.
 *
 * @param cards List of cards to be rendered.
 * @param modifier Modifier applied to the root container.
 * @param layout Layout style used to arrange the cards. Defaults to [AccountsItemCardLayout.SCROLL].
 */
@Composable
fun AccountsItemCardList(
    cards: List<AccountsCardData>,
    modifier: Modifier = Modifier,
    layout: AccountsItemCardLayout = AccountsItemCardLayout.SCROLL,
) = when (layout) {
    // The when is used as an expression, so a new layout value won't compile until it has a branch
    // here.
    AccountsItemCardLayout.FILL -> FillLayoutCards(cards, modifier)
    AccountsItemCardLayout.SCROLL -> ScrollLayoutCards(cards, modifier)
}

@Composable
private fun FillLayoutCards(
    cards: List<AccountsCardData>,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.spacing_4))
            .height(IntrinsicSize.Max), // row as tall as its tallest card
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
        verticalAlignment = Alignment.Top
    ) {
        // With a single card, weight(1f) would take the whole row, so fillMaxWidth(.5f) limits it
        // to half of the width left inside the padding. With two or more cards, each gets an equal
        // weight share.
        cards.forEach { data ->
            val weightModifier = if (cards.size == 1) Modifier.fillMaxWidth(.5f) else Modifier.weight(1f)
            AccountsCard(
                state = data.state,
                modifier = Modifier
                    .heightIn(min = 136.dp) // minimum card height
                    .fillMaxHeight() // stretch to the row height
                    .then(weightModifier)
            )
        }
    }
}

@Composable
private fun ScrollLayoutCards(
    cards: List<AccountsCardData>,
    modifier: Modifier = Modifier,
) {
    // height(IntrinsicSize.Max) has to come before horizontalScroll, so the row's height is taken
    // from its tallest card. The padding after horizontalScroll is inside the scrolling content,
    // so the start and end gaps scroll with the cards. This layout adds no bottom padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max) // row as tall as its tallest card
            .horizontalScroll(rememberScrollState())
            .padding(
                start = dimensionResource(R.dimen.spacing_4),
                top = dimensionResource(R.dimen.spacing_4),
                end = dimensionResource(R.dimen.spacing_4)
            ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
        verticalAlignment = Alignment.Top
    ) {
        // Cards have a fixed 168 dp width, so the content is n × 168 dp plus the gaps and start
        // and end padding. For example, 3 cards give 504 dp of cards, and the row scrolls only
        // when that exceeds the visible width.
        cards.forEach { data ->
            AccountsCard(
                state = data.state,
                modifier = Modifier
                    .heightIn(min = 136.dp) // minimum card height
                    .fillMaxHeight() // stretch to the row height
                    .width(168.dp)
            )
        }
    }
}

@Preview(
    showBackground = true,
    name = "Light Mode"
)
@Preview(
    showBackground = true,
    name = "Dark Mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun AccountsItemCardListPreview() {
    SatisTheme {
        // With an empty list, only an empty, padded row is drawn.
        AccountsItemCardList(
            cards = emptyList()
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun AccountsItemCardListLayoutsPreview() {
    SatisTheme {
        Column {
            // Cards sharing the available width: the FILL layout gets exactly two cards, an Active
            // one with a balance and an Invite one without.
            AccountsItemCardList(
                cards = listOf(
                    AccountsCardData(
                        "benefits",
                        AccountsCardState.Active(
                            { SmallWalletAvatar(WalletType.FLEXBEN) },
                            "Benefits",
                            Money(125_000L, "EUR"),
                            remember { {} },
                        ),
                    ),
                    AccountsCardData(
                        "flexben",
                        AccountsCardState.Invite({ SmallWalletAvatar(WalletType.FLEXBEN) }, "FlexBen", remember { {} }),
                    ),
                ),
                layout = AccountsItemCardLayout.FILL,
            )

            // Horizontally scrolling cards: the SCROLL layout gets three cards, including the
            // Create card, which takes only a tap handler.
            AccountsItemCardList(
                cards = listOf(
                    AccountsCardData(
                        "benefits_scroll",
                        AccountsCardState.Active(
                            { SmallWalletAvatar(WalletType.FLEXBEN) },
                            "Benefits",
                            Money(125_000L, "EUR"),
                            remember { {} },
                        ),
                    ),
                    AccountsCardData(
                        "flexben_scroll",
                        AccountsCardState.Invite({ SmallWalletAvatar(WalletType.FLEXBEN) }, "FlexBen", remember { {} }),
                    ),
                    AccountsCardData("create_scroll", AccountsCardState.Create(remember { {} })),
                ),
                layout = AccountsItemCardLayout.SCROLL,
            )
        }
    }
}
