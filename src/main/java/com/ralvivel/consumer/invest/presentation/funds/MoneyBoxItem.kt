/*
 * Draws the money box entry with a spacer above it. A click sends
 * `FundsSelectAction.OnMoneyBoxClicked` through `onUser`.
 */
package com.ralvivel.consumer.invest.presentation.funds

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.invest.presentation.funds.models.FundsSelectAction
import com.ralvivel.consumer.resources.R

internal class MoneyBoxItem(private val onUser: (FundsSelectAction) -> Unit) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // Both the spacer and the entry are emitted in the same lazy item, so the gap always stays
        // above the money box.
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))
        InvestMoneyBoxItem(
            onClick = { onUser(FundsSelectAction.OnMoneyBoxClicked) },
        )
    }
}
