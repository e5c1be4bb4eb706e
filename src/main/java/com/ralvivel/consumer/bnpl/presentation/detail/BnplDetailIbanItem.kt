/*
 * Renders one lazy-list row that shows the active bank account and offers a button to change it.
 * The constructor captures a BnplDetailState snapshot and two callbacks, and the LazyItemScope
 * invoke extension turns them into an icon, a column of labels and a button. Both the bank label
 * and the IBAN come from uiState.ibanActive. Tapping the button first reports an action through
 * onUser and only then calls onChangeIbanClicked.
 */
package com.ralvivel.consumer.bnpl.presentation.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextOverflow

import com.ralvivel.consumer.bnpl.presentation.detail.models.BnplDetailAction
import com.ralvivel.consumer.bnpl.presentation.detail.models.BnplDetailState
import com.ralvivel.consumer.composables.button.SmallTertiaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.extensions.mask
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Holds no mutable state, so each new uiState needs a new instance for the row to show it.
 */
internal class BnplDetailIbanItem(
    private val uiState: BnplDetailState,
    private val onUser: (BnplDetailAction) -> Unit,
    private val onChangeIbanClicked: () -> Unit,
) {
    /**
     * As an extension on LazyItemScope, this can only be invoked inside the content of a lazy list
     * item.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Row(
            modifier =
                Modifier
                    .padding(vertical = dimensionResource(R.dimen.spacing_3))
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_bank_still_24),
                contentDescription = "balance icon",
                tint = colorResource(R.color.icon_color_primary),
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_3)))
            // Row weight 1f gives this column the width left after the icon, spacer and button are
            // measured, which keeps the button at the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // fromHtml turns markup in the string resource into styled spans, so formatting
                // lives in the resource rather than in code.
                Text(
                    modifier = Modifier.maestroTag("bnpl_fallback_bank"),
                    text = AnnotatedString.fromHtml(stringResource(R.string.bnpl_fallback_bank)),
                    style = SatisTheme.typography.mosaicoBodySmSemibold,
                )

                // If there is no active IBAN, or it has no bank, this is empty. When the IBAN is
                // missing too, the label below is just a single space.
                val bank = uiState.ibanActive?.bank.orEmpty()
                // Only the first and last two characters of the IBAN stay visible
                val maskedIban =
                    uiState.ibanActive
                        ?.iban
                        ?.mask(prefixLength = 2, suffixLength = 2)
                        .orEmpty()
                // With softWrap false, lines break only at explicit newlines, so a long
                // bank-and-IBAN string is cut with an ellipsis instead of wrapping onto a second
                // line.
                Text(
                    text = "$bank $maskedIban",
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 2,
                    style = SatisTheme.typography.mosaicoBodyXsRegular,
                )
            }

            // The loading flag comes straight from uiState.isLoadingIban. The click sends
            // SelectIbanChooserSource tagged with this page as its source before calling
            // onChangeIbanClicked, so the chooser source is recorded before the change flow
            // starts.
            SmallTertiaryButton(
                modifier =
                    Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                        .maestroTag("generic_change"),
                text = stringResource(R.string.generic_change),
                loading = uiState.isLoadingIban,
                onClick = {
                    onUser(BnplDetailAction.SelectIbanChooserSource(source = "installments_details_page"))
                    onChangeIbanClicked()
                },
            )
        }
    }
}
