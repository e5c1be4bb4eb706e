/*
 * Previews AccountsCard in each of three AccountsCardState variants, one per row. Active has an
 * icon, a title, a Money amount and a click handler. Invite shows an inactive FlexBen wallet
 * avatar with a title but no amount. Create carries only a click handler. Each icon is passed as a
 * composable lambda, so the card decides where it is drawn.
 */
package com.ralvivel.consumer.accounts.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.accounts.presentation.models.AccountsCardState
import com.ralvivel.consumer.composables.avatar.MediumWalletAvatar
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.WalletType
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.resources.R

/**
 * showBackground adds a backdrop to the preview, and the Column also paints the theme background
 * colour behind the cards.
 */
@Preview(showBackground = true)
@Composable
private fun AccountsCardPreview() {
    // Modifier order matters here. Padding is applied before background, so the theme colour fills
    // only the area inside the padding. The outer spacing_4 margin keeps the preview's plain
    // backdrop.
    Column(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.spacing_4))
            .background(SatisTheme.colorScheme.background),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4)),
        horizontalAlignment = Alignment.Start
    ) {
        // Active state
        AccountsCard(
            state = AccountsCardState.Active(
                icon = {
                    Icon(
                        painter = painterResource(R.drawable.accounts_card_icon),
                        contentDescription = null
                    )
                },
                title = "Benefits",
                content = Money(125000, "EUR"),
                onClick = {}
            )
        )
        // Invite state
        AccountsCard(
            state = AccountsCardState.Invite(
                icon = {
                    MediumWalletAvatar(
                        type = WalletType.FLEXBEN,
                        isActive = false
                    )
                },
                title = "FlexBen",
                onClick = {}
            )
        )
        // Create state
        AccountsCard(
            state = AccountsCardState.Create(onClick = {})
        )
    }
}
