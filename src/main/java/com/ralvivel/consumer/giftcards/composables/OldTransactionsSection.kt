/*
 * Renders a centered, full-width block inside a lazy list item, with a title text above a tertiary
 * button. Pressing the button sends YourPurchasesAction.LoadOldTransactions to the caller's
 * onAction callback. The section keeps no state of its own and leaves any loading to whatever
 * handles that action.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.giftcards.purchases.YourPurchasesAction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Declared as an extension on LazyItemScope, so it can only be called from inside a lazy list
 * item's content.
 */
@Composable
internal fun LazyItemScope.OldTransactionsSection(
    onAction: (YourPurchasesAction) -> Unit,
) {
    // The outer padding and the spacer both use the spacing_4 dimension, so the gap between title
    // and button equals the inset around the block.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.spacing_4)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.checkpin_transaction_title),
            modifier = Modifier.maestroTag("gift_cards_purchases_old_transactions_title"),
            style = SatisTheme.typography.mosaicoBodySmRegular,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
        StandardTertiaryButton(
            text = stringResource(R.string.checkpin_transaction_button),
            modifier = Modifier.maestroTag("gift_cards_purchases_old_transactions_button"),
            onClick = { onAction(YourPurchasesAction.LoadOldTransactions) },
        )
    }
}
