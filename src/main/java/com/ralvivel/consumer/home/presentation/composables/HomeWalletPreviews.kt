package com.ralvivel.consumer.home.presentation.composables

import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.home.presentation.models.CardElementData
import com.ralvivel.consumer.home.presentation.models.CardElementIconType
import com.ralvivel.consumer.home.presentation.models.WalletCardData
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.WalletType

/** The home's preview of a tall phone screen; heightDp as its users give it. */
@Preview(heightDp = 1000)
annotation class HmsPreview(val heightDp: Int = 1000)

/** Sample wallet cards for the home previews: a balance, a meal-voucher and the discover card. */
internal val walletCardListPreview = listOf(
    WalletCardData(
        type = WalletType.BALANCE,
        title = "Balance",
        money = Money(12_50L),
        description = "",
        actionElement = CardElementData(CardElementIconType.ADD_PLUS, "Add money"),
        infoElement = CardElementData(CardElementIconType.INFO_CIRCLE, "Spend up to €500"),
    ),
    WalletCardData(
        type = WalletType.MEAL_VOUCHER,
        title = "Meal vouchers",
        money = Money(80_00L),
        description = "",
        actionElement = CardElementData(CardElementIconType.LOCATION, "Find a store"),
        infoElement = CardElementData(CardElementIconType.INFO_CIRCLE, "", isVisible = false),
    ),
    WalletCardData(
        type = WalletType.DISCOVER_WELFARE,
        title = "Welfare",
        money = null,
        description = "Discover welfare",
        actionElement = CardElementData(CardElementIconType.EXPLORE, "Explore"),
        infoElement = CardElementData(CardElementIconType.INFO_CIRCLE, "", isVisible = false),
    ),
)
