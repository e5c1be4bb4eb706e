/*
 * Builds the welfare part of the accounts screen: a section header, then one card for each welfare
 * item. The header subtitle depends on whether any item is active. Each item becomes either an
 * Active card showing its amount or an Invite card, and both kinds forward a click back to the
 * caller with that item. The card list fills the width for up to two cards and scrolls when there
 * are more.
 */
package com.ralvivel.consumer.accounts.presentation.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.accounts.presentation.models.AccountsCardData
import com.ralvivel.consumer.accounts.presentation.models.AccountsCardState
import com.ralvivel.consumer.accounts.presentation.models.AccountsItemCardLayout
import com.ralvivel.consumer.composables.avatar.SmallWalletAvatar
import com.ralvivel.consumer.composables.section.MosaicoSectionHeader
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.WalletType
import com.ralvivel.consumer.models.WelfareItem
import com.ralvivel.consumer.models.WelfareItem.Type
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun AccountsWelfareSection(
    welfareItems: List<WelfareItem>,
    onWelfareItemClick: (item: WelfareItem) -> Unit,
) {
    // `any` is false on an empty list, so no items, or only inactive ones, shows the inactive
    // subtitle.
    val subtitle = if (welfareItems.any(WelfareItem::isActive)) {
        stringResource(R.string.accounts_welfare_subtitle)
    } else {
        stringResource(id = R.string.accounts_welfare_inactive_subtitle)
    }
    Column(modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.spacing_2))) {
        MosaicoSectionHeader(
            title = stringResource(id = R.string.store_detail_widget_welfare_title),
            subtitle = subtitle,
        )

        // Card keys come from the type name, so they stay distinct only while each type appears at
        // most once in the list.
        val data = welfareItems.map { item ->
            AccountsCardData(
                key = "welfare_${item.type.name}",
                state = item.toCardState(onWelfareItemClick),
            )
        }
        AccountsItemCardList(
            cards = data,
            layout = if (welfareItems.size <= 2) {
                AccountsItemCardLayout.FILL
            } else {
                AccountsItemCardLayout.SCROLL
            },
        )
    }
}

@Composable
private fun WelfareItem.toCardState(onClick: (item: WelfareItem) -> Unit): AccountsCardState {
    // The avatar is passed as a lambda, so the card decides where to draw it; it reflects both the
    // item's type and whether it is active.
    val itemAvatar: @Composable () -> Unit = {
        SmallWalletAvatar(
            type = type.toItemType(),
            isActive = isActive,
        )
    }
    // This captures the receiver, so the caller's callback gets the exact item that was tapped.
    val onItemClick = { onClick(this) }

    // `when` covers every Type value, so a new type needs a branch here and one in toItemType.
    val title = when (type) {
        Type.MEAL_VOUCHERS -> stringResource(id = R.string.meal_vouchers_title)
        Type.BENEFITS -> stringResource(id = R.string.welfare_fringe_title)
        Type.FLEXBEN -> stringResource(id = R.string.flexben_title)
    }

    return if (isActive) {
        AccountsCardState.Active(
            icon = itemAvatar,
            title = title,
            content = money ?: Money(0, "EUR"),
            onClick = onItemClick,
        )
    } else {
        // Inactive items get an invite card that has no amount, even when money is set.
        AccountsCardState.Invite(
            icon = itemAvatar,
            title = title,
            onClick = onItemClick,
        )
    }
}

/**
 * This maps each welfare type to the wallet type used by the avatar.
 */
private fun Type.toItemType(): WalletType {
    return when (this) {
        Type.MEAL_VOUCHERS -> WalletType.MEAL_VOUCHER
        Type.BENEFITS -> WalletType.BENEFITS
        Type.FLEXBEN -> WalletType.FLEXBEN
    }
}

/**
 * The preview has three items, which selects SCROLL, and the inactive FLEXBEN item renders as an
 * Invite card.
 */
@Preview(showBackground = true, locale = "en")
@Composable
private fun AccountsWelfareItemPreview() {
    SatisTheme {
        Box(modifier = Modifier.padding(8.dp)) {
            AccountsWelfareSection(
                welfareItems = listOf(
                    WelfareItem(
                        type = Type.MEAL_VOUCHERS,
                        isActive = true,
                        money = Money(100, "EUR"),
                    ),
                    WelfareItem(
                        type = Type.BENEFITS,
                        isActive = true,
                        money = Money(100, "EUR"),
                    ),
                    WelfareItem(
                        type = Type.FLEXBEN,
                        isActive = false,
                        money = Money(100, "EUR"),
                    ),
                ),
                onWelfareItemClick = { },
            )
        }
    }
}
