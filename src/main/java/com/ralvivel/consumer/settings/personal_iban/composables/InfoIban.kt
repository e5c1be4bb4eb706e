/*
 * Renders a card listing beneficiary, IBAN, BIC and bank name as tappable rows, plus a share-all
 * button. Every tap is reported through the single onUser callback as a PersonalIbanDetailAction,
 * so the caller decides what copying and sharing do. While uiState.isLoading is true, each value
 * is swapped for asterisks of the same length, each row gets disabled set to true and the button
 * is disabled. This keeps the card's size stable without showing real data.
 */
package com.ralvivel.consumer.settings.personal_iban.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.model.IconPosition
import com.ralvivel.consumer.composables.mosaico.button.standard.LargeTertiaryStandardButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.personal_iban.models.PersonalIbanDetailAction
import com.ralvivel.consumer.settings.personal_iban.models.PersonalIbanDetailState
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Stateless: everything shown comes from uiState, and any change must come back as a new state
 * from whoever handles the actions passed to onUser.
 */
@Composable
fun InfoIban(uiState: PersonalIbanDetailState, onUser: (PersonalIbanDetailAction) -> Unit) {
    SatisCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
        containerColor = colorResource(id = R.color.surface_color_base),
        borderColor = colorResource(id = R.color.color_stroke_default),
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_4)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Masking keeps the length, so "Test Company S.r.l." (19 characters) becomes 19
            // asterisks and the row takes the same space once loading ends.
            IbanInfoRow(
                disabled = uiState.isLoading,
                value = if (uiState.isLoading) "*".repeat(uiState.beneficiary.length) else uiState.beneficiary,
                label = stringResource(R.string.pi_home_beneficiary_name),
                onClick = { onUser(PersonalIbanDetailAction.CopyBeneficiaryClicked) },
                modifier = Modifier.maestroTag("pi_home_beneficiary_name")
            )

            // The same spacing_8 gap sits between every pair of rows and before the button,
            // keeping the spacing even.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_8)))

            IbanInfoRow(
                disabled = uiState.isLoading,
                value = if (uiState.isLoading) {
                    "*".repeat(uiState.iban.length).chunked(4).joinToString(" ")
                } else {
                    // The IBAN is split into groups of four joined by spaces, so
                    // "IT60X0542811101000000123456" shows as "IT60 X054 2811 1010 0000 0123 456";
                    // the last group is shorter when the length isn't a multiple of four.
                    uiState.iban.chunked(4).joinToString(" ")
                },
                label = stringResource(R.string.generic_iban),
                onClick = { onUser(PersonalIbanDetailAction.CopyIbanClicked) },
                modifier = Modifier.maestroTag("generic_iban")
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_8)))

            IbanInfoRow(
                disabled = uiState.isLoading,
                value =  if (uiState.isLoading) "*".repeat(uiState.bic.length) else uiState.bic,
                label = stringResource(R.string.pi_home_bic),
                onClick = { onUser(PersonalIbanDetailAction.CopyBicClicked) },
                modifier = Modifier.maestroTag("pi_home_bic")
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_8)))

            IbanInfoRow(
                disabled = uiState.isLoading,
                value =  if (uiState.isLoading) "*".repeat(uiState.bankName.length) else uiState.bankName,
                label = stringResource(R.string.pi_home_institution),
                onClick = { onUser(PersonalIbanDetailAction.CopyBankNameClicked) },
                modifier = Modifier.maestroTag("pi_home_institution")
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_8)))

            // Sends ShareInfoClicked rather than the values, so the handler shares whatever the
            // state holds; enabled is the inverse of isLoading, so it can't fire during loading.
            LargeTertiaryStandardButton(
                text = stringResource(R.string.generic_share_all),
                onClick = { onUser(PersonalIbanDetailAction.ShareInfoClicked) },
                icon = painterResource(R.drawable.ic_share_16),
                modifier = Modifier.fillMaxWidth().maestroTag("generic_share_all"),
                iconPosition = IconPosition.Right,
                enabled = !uiState.isLoading
            )
        }
    }
}

/**
 * Shows the card with sample data in its loaded state; with isLoading set to true it would show
 * the masked, disabled form instead.
 */
@Preview(showBackground = true)
@Composable
private fun InfoIbanPreview() {
    SatisTheme {
        InfoIban(
            uiState = PersonalIbanDetailState(
                iban = "IT60X0542811101000000123456",
                bic = "ESSESES",
                bankName = "Example Bank",
                beneficiary = "Test Company S.r.l.",
                isLoading = false,
            ),
            onUser = {}
        )
    }
}
