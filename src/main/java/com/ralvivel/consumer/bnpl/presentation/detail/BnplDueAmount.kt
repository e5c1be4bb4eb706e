/*
 * Shows the state's due amount as extra-large money text in a lazy list item, with the currency in
 * the placeholder color.
 */
package com.ralvivel.consumer.bnpl.presentation.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.bnpl.presentation.detail.models.BnplDetailState
import com.ralvivel.consumer.composables.text.ExtraLargeAmountText
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R

@Composable
fun LazyItemScope.BnplDueAmount(uiState: BnplDetailState) {
    val dueAmount = uiState.dueAmount
    // When dueAmount is null nothing is emitted, so no zero amount appears.
    if (dueAmount != null) {
        ExtraLargeAmountText(
            money = Money(dueAmount, uiState.currency),
            currencyColor = colorResource(R.color.text_color_placeholder)
        )
    }
}
