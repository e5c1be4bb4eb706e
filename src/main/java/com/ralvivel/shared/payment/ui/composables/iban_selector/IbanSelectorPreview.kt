/*
 * Shows IbanSelector in four setups, stacked in a themed, padded Column, for the light and dark
 * previews: fixed collapsed, fixed expanded, toggled by local state, and labelled. Only the third
 * reacts to clicks.
 */
package com.ralvivel.shared.payment.ui.composables.iban_selector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@PreviewLightMode
@PreviewDarkMode
@Composable
private fun IbanSelectorPreview() {
    // Drives only the third selector; remember keeps the flag across recompositions so clicks in
    // interactive preview persist.
    var state by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .background(SatisTheme.colorScheme.background)
            .padding(dimensionResource(R.dimen.spacing_4)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4)),
    ) {
        IbanSelector(
            bankName = "Intesa San Paolo",
            iban = "IT98P0300203280442994221837",
            expanded = false,
            onClick = {},
        )

        IbanSelector(
            bankName = "UniCredit",
            iban = "IT60X0542811101000000123456",
            expanded = true,
            onClick = {},
        )

        // Clicking inverts state, and the new value reaches expanded on recomposition, so false
        // becomes true after one click and false again after two.
        IbanSelector(
            bankName = "Banca Sella",
            iban = "IT40S0326822311052626927490",
            expanded = state,
            onClick = { state = !state },
        )

        // Repeats the first entry's data but expanded and with a label from a string resource.
        IbanSelector(
            bankName = "Intesa San Paolo",
            iban = "IT98P0300203280442994221837",
            label = stringResource(R.string.generic_key_to),
            expanded = true,
            onClick = {},
        )
    }
}
