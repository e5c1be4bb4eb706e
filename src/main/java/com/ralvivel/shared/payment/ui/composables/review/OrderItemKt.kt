/*
 * Composable extensions that choose the icon and title shown for a review order line. Both branch
 * on the two item kinds: a balance line gets a fixed icon and title, and a money box line uses the
 * fund's icon URL and name.
 */
@file:JvmName("OrderItemKt")

package com.ralvivel.shared.payment.ui.composables.review

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.ralvivel.consumer.composables.icon.RegularBalanceFeatureRoundedIcon
import com.ralvivel.consumer.resources.R

@Composable
fun OrderItemType.Icon(
    modifier: Modifier = Modifier,
    fundIconUrl: String? = null,
) {
    when (this) {
        OrderItemType.YOUR_BALANCE -> {
            // Size is left to the caller's modifier here, unlike the fixed 32 dp of the fund
            // image.
            RegularBalanceFeatureRoundedIcon(
                colorResource(R.color.icn_over_background),
                borderColor = colorResource(R.color.brd_card_default),
                modifier = modifier,
            )
        }
        OrderItemType.INVESTED_MONEY_BOX -> {
            // The same placeholder drawable shows while loading, after a load error and when
            // fundIconUrl is null.
            AsyncImage(
                modifier = modifier.size(32.dp),
                model = fundIconUrl,
                contentDescription = null,
                placeholder = painterResource(R.drawable.ic_placeholder_interest_saving),
                error = painterResource(R.drawable.ic_placeholder_interest_saving),
                fallback = painterResource(R.drawable.ic_placeholder_interest_saving),
            )
        }
    }
}

@Composable
fun OrderItem.title(): String {
    return when (type) {
        OrderItemType.YOUR_BALANCE -> stringResource(R.string.plans_invest_review_operation_your_balance_title)
        // A null, empty or whitespace-only fund name falls back to the generic interest title, so
        // fundName "  " shows that string resource.
        OrderItemType.INVESTED_MONEY_BOX -> fundName?.takeIf { it.isNotBlank() }
            ?: stringResource(R.string.plans_invest_review_operation_interest_title)
    }
}
