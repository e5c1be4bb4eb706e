/*
 * Draws the contributor privacy screen from a PrivacySettingsState and sends every user choice
 * through onAction, keeping no state of its own. Both switch positions read the fund's public
 * flags inverted, so a switch is on only when its flag equals false. Toggling a switch sends
 * HideAmount or StayAnonymous with the new switch value, and Save sends one action. Because the
 * page draws only what uiState holds, its switches and the loading button follow whatever state
 * the caller passes back.
 */
package com.ralvivel.consumer.fundraising.creation.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.text.TextWithSwitch
import com.ralvivel.consumer.fundraising.privacy.PrivacySettingsAction
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.fundraising.privacy.PrivacySettingsState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ContributorPrivacySettingsPage(uiState: PrivacySettingsState, onAction: (PrivacySettingsAction) -> Unit, modifier: Modifier = Modifier) {

    // The caller's modifier sets this column's size, and that size is what the weighted spacer
    // further down fills.
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))

        Text(
            text = stringResource(R.string.group_collections_privacy_title),
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .maestroTag("group_collections_privacy_title"),
            style = SatisTheme.typography.titleMedium
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

        TextWithSwitch(
            text = stringResource(R.string.group_collections_privacy_hide_amount_title),
            description = stringResource(R.string.group_collections_privacy_hide_amount_description),
            checked = uiState.fund.publicAmount == false,
            onCheckedChange = { onAction(PrivacySettingsAction.HideAmount(it)) },
            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_4), dimensionResource(R.dimen.spacing_3))
        )

        SatisDivider(Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)))

        TextWithSwitch(
            text = stringResource(R.string.group_collections_privacy_stay_anonymous_title),
            description = stringResource(R.string.group_collections_privacy_stay_anonymous_description),
            checked = uiState.fund.publicName == false,
            onCheckedChange = { onAction(PrivacySettingsAction.StayAnonymous(it)) },
            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_4), dimensionResource(R.dimen.spacing_3))
        )

        SatisDivider(Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)))

        // Takes the column's leftover height, which places the save button near the bottom with
        // only the final spacer below it.
        Spacer(Modifier.weight(1f))

        StandardPrimaryButton(
            text = stringResource(R.string.generic_save),
            onClick = { onAction(PrivacySettingsAction.Save) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .maestroTag("generic_save"),
            loading = uiState.isLoading
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))
    }

}

@Preview
@Composable
fun ContributorPrivacySettingsPagePreview() = SatisTheme {
    // The preview builds its state from a default fund and discards every action.
    ContributorPrivacySettingsPage(PrivacySettingsState(fund = UiFund()), {})
}
