package com.ralvivel.consumer.transactions.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.transactions.presentation.composables.TransactionsPinRequiredSection
import com.ralvivel.consumer.transactions.presentation.model.TransactionListAction

/**
 * LazyItemScope content showing the PIN required section; a click on it sends
 * [TransactionListAction.EnterPinClicked].
 */
internal class TransactionPinRequiredItem(
    private val onAction: (TransactionListAction) -> Unit,
) : @Composable (LazyItemScope.() -> Unit) {
    /**
     * The same spacing_4 resource pads both axes, so editing that one dimension changes vertical
     * and horizontal spacing together.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        with(scope) {
            // A click dispatches only EnterPinClicked; this item carries no state.
            TransactionsPinRequiredSection(
                onEnterPin = { onAction(TransactionListAction.EnterPinClicked) },
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_4), horizontal = dimensionResource(R.dimen.spacing_4)),
            )
        }
    }
}
