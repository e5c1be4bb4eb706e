/*
 * Draws an accounts card whose look depends on the AccountsCardState variant. Active and Invite
 * share one elevated layout: a header row with the state's icon and a trailing arrow, then a
 * title, then a body that differs by variant. Create draws a transparent card with no content. The
 * state supplies the click handler, icon and title, and the caller's modifier goes to whichever
 * card is chosen.
 */
package com.ralvivel.consumer.accounts.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.accounts.presentation.models.AccountsCardState
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.icon.ArrowRightIcon
import com.ralvivel.consumer.composables.text.SmallWalletAmount
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun AccountsCard(state: AccountsCardState, modifier: Modifier = Modifier) {
    // Active and Invite differ only in the body slot: a wallet amount for Active, the welfare
    // suggestion for Invite.
    when (state) {
        is AccountsCardState.Active ->
            AccountsCardContent(
                state.onClick,
                state.icon,
                state.title,
                modifier
            ) {
                SmallWalletAmount(
                    state.content,
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing_1))
                )
            }

        is AccountsCardState.Invite ->
            AccountsCardContent(
                state.onClick,
                state.icon,
                state.title,
                modifier
            ) {
                AccountsCardWelfareSuggestion()
            }

        is AccountsCardState.Create -> CreateAccountsCard(state.onClick ?: {}, modifier)
    }
}

@Composable
private fun CreateAccountsCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The card has an empty body and a transparent container colour, so only the card's own click
    // handling and shape come from SatisCard.
    SatisCard(
        modifier = modifier,
        containerColor = colorResource(R.color.transparent),
        onClick = onClick
    ) {
    }
}

@Composable
private fun AccountsCardContent(
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    SatisCard(
        modifier = modifier,
        containerColor = colorResource(R.color.surface_color_elevated),
        onClick = onClick
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.spacing_4))
        ) {
            // SpaceBetween pushes the icon to the start and the arrow to the end of the full-width
            // row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                icon()
                ArrowRightIcon(colorResource(R.color.action_color_ghost_elements))
            }
            Column {
                // Titles are capped at two lines and cut with an ellipsis, and the top padding
                // separates the title from the icon row.
                Text(
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing_5)),
                    text = title,
                    color = colorResource(R.color.text_color_title),
                    style = SatisTheme.typography.mosaicoTitleXxs,
                    maxLines = 2,
                    softWrap = true,
                    overflow = TextOverflow.Ellipsis
                )
                // The variant body sits directly under the title, in the same column.
                content()
            }
        }
    }
}

@Preview
@Composable
private fun AccountsItemCardPreview() {
    SatisTheme {
    }
}
