/*
 * Shows a bottom sheet where the user picks one IBAN entry from a list and confirms the choice.
 * SelectIbanBottomSheet keeps the current pick in local state and draws one IbanItem row per
 * entry, marking the row whose id matches that pick. IbanItem holds no state: its radio button
 * reports a tap upward, the parent updates the selection, and the rows recompose with the new
 * checked flag. The confirm button passes the picked entry to the caller's callback.
 */
package com.ralvivel.consumer.budget.presentation.set_budget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheet
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.radiobutton.PrimaryRadioButton
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
internal fun SelectIbanBottomSheet(
    ibans: List<MultiIbanResponse>,
    response: MultiIbanResponse?,
    onConfirmClick: (MultiIbanResponse) -> Unit,
) {
    // Keyed on response, so a new preselected entry from the caller resets the local pick, while
    // taps survive ordinary recompositions. A null response starts with nothing picked.
    var itemSelected by remember(response) { mutableStateOf(response) }
    StandardBottomSheetContent {
        Column(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.select_iban_title),
                modifier = Modifier.maestroTag("select_iban_title"),
                style = SatisTheme.typography.titleMedium,
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
            Text(
                text = stringResource(R.string.multi_iban_topup_disclaimer_header_title),
                modifier = Modifier.maestroTag("multi_iban_topup_disclaimer_header_title"),
                style = SatisTheme.typography.bodySmall,
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

            // Rows are matched by id, not by object equality, so an entry counts as picked when
            // its id equals the pick's id, even if its other fields differ. Entries that share an
            // id are checked together.
            ibans.forEachIndexed { index, iban ->
                IbanItem(
                    iban,
                    iban.id == itemSelected?.id,
                    onClick = {
                        itemSelected = iban
                    }
                )
                // Dividers go only between rows: three entries give two dividers, one entry gives
                // none, and an empty list draws no rows at all.
                if (index != ibans.lastIndex) {
                    SatisDivider()
                }
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            // The button stays disabled until something is picked. With a null response and no tap
            // yet, the user cannot confirm.
            StandardPrimaryButton(
                stringResource(R.string.generic_confirm),
                Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_confirm"),
                enabled = itemSelected != null,
                onClick = {
                    itemSelected?.let {
                        // The callback receives the entry picked last, which is either the
                        // preselected response or the most recently tapped row.
                        onConfirmClick(it)
                    }
                }
            )
        }
    }
}

/**
 * Renders a single row from the flags it is given. The parent owns the selection state.
 */
@Composable
private fun IbanItem(
    response: MultiIbanResponse,
    isCheck: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.spacing_3)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes the text column fill the space left in the row, which keeps the radio
        // button at the trailing edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null iban or bank is shown as empty text, so the row is still drawn.
            Text(
                text = response.iban.orEmpty(),
                style = SatisTheme.typography.bodyMedium.copy(color = colorResource(R.color.txt_copy_title))
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
            Text(
                text = response.bank.orEmpty(),
                style = SatisTheme.typography.labelLarge
            )
        }
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
        // Only the radio button handles taps. Tapping the text area of the row does not change the
        // selection.
        PrimaryRadioButton(
            selected = isCheck,
            onClick = { onClick() },
        )
    }
}

@Preview(showSystemUi = true, device = Devices.PIXEL_4)
@Composable
private fun PreviewSelectIbanBottomSheet() {
    // Starting expanded with the half state skipped makes the preview show the whole sheet at
    // once.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded, skipHalfExpanded = true
    )
    SatisTheme {
        StandardBottomSheet(
            sheetState = sheetState,
            sheetContent = {
                SelectIbanBottomSheet(
                    ibans = listOf(MultiIbanResponse(
                        id = "",
                        iban = "",
                        bank = "",
                        pendingVerifications = null
                    ), MultiIbanResponse(
                        id = "",
                        iban = "",
                        bank = "",
                        pendingVerifications = null
                    )), response = MultiIbanResponse(
                        id = "",
                        iban = "",
                        bank = "",
                        pendingVerifications = null
                    ), onConfirmClick = {})
            },
            screenContent = {},
        )
    }
}
