package com.ralvivel.consumer.transactions.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.standard.MediumSecondaryStandardButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.transactions.presentation.model.TransactionListAction

/**
 * Row content with one export button that sends ExportClicked; its label is the shared generic
 * export string.
 */
internal class ExportButtonContent(
    private val onAction: (TransactionListAction) -> Unit,
) : @Composable (RowScope.() -> Unit) {
    @Composable
    override fun invoke(scope: RowScope) {
        with(scope) {
            MediumSecondaryStandardButton(
                onClick = { onAction(TransactionListAction.ExportClicked) },
                label = stringResource(R.string.generic_export),
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.spacing_3))
                    .maestroTag("transactions_list_button_export"),
            )
        }
    }
}
