/*
 * Shows the privacy and notification step of fund creation: a scrolling column of three labelled
 * switches, an optional disclaimer and a finish button. Every value shown comes from
 * CreateFundState, and every user input goes out as a CreateFundAction through onAction. The page
 * never changes that state itself, so a switch only flips once the caller sends back an updated
 * uiState. The button sends PrivacySettingsFinished, and the caller's isLoading flag then blocks
 * further taps until it clears.
 */
package com.ralvivel.consumer.fundraising.creation.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.text.TextWithSwitch
import com.ralvivel.consumer.fundraising.creation.model.CreateFundAction
import com.ralvivel.consumer.fundraising.creation.model.CreateFundState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Stateless apart from scroll position. uiState must already hold the fund flags, the disclaimer
 * flag, the button title and the loading flag before this is composed.
 */
@Composable
fun PrivacySettingsPage(
    uiState: CreateFundState,
    onAction: (CreateFundAction) -> Unit,
) {
    // rememberScrollState keeps the scroll offset across recompositions, so toggling a switch does
    // not jump the list back to the top.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
        
        Text(
            text = stringResource(R.string.group_collections_privacy_title),
            style = SatisTheme.typography.titleMedium,
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .maestroTag("group_collections_privacy_title")
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        // Bound to hideTotalAmount. The lambda passes the switch's requested value straight
        // through, so turning it on sends HideTotalAmountChecked(true) while checked stays false
        // until the state reflects it.
        TextWithSwitch(
            text = stringResource(R.string.group_collections_privacy_hide_total_title),
            checked = uiState.fund.hideTotalAmount,
            onCheckedChange = { onAction(CreateFundAction.HideTotalAmountChecked(it)) },
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_4),
                vertical = dimensionResource(R.dimen.spacing_3)
            ),
            description = stringResource(R.string.group_collections_privacy_hide_total_description)
        )

        SatisDivider(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)))

        // Same pattern as the total-amount switch, but for hideContributorsAmount, reported
        // through HideContributorsAmountChecked.
        TextWithSwitch(
            text = stringResource(R.string.group_collections_privacy_hide_contributors_title),
            checked = uiState.fund.hideContributorsAmount,
            onCheckedChange = { onAction(CreateFundAction.HideContributorsAmountChecked(it)) },
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_4),
                vertical = dimensionResource(R.dimen.spacing_3)
            ),
            description = stringResource(R.string.group_collections_privacy_hide_contributors_description)
        )

        SatisDivider(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)))

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

        Text(
            text = stringResource(R.string.group_collections_notifications_title),
            style = SatisTheme.typography.titleMedium,
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .maestroTag("group_collections_notifications_title")
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        // Reads notifyEveryContribution and reports changes as NotifyContributionsChecked,
        // carrying the new boolean as with the privacy switches.
        TextWithSwitch(
            text = stringResource(R.string.group_collections_notifications_deposit_title),
            checked = uiState.fund.notifyEveryContribution,
            onCheckedChange = { onAction(CreateFundAction.NotifyContributionsChecked(it)) },
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_4),
                vertical = dimensionResource(R.dimen.spacing_3)
            ),
            description = stringResource(R.string.group_collections_notifications_deposit_description)
        )

        SatisDivider(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)))

        // Spacer to push button to the bottom
        Spacer(modifier = Modifier.weight(1f))

        // The disclaimer is composed only while showPrivacyDisclaimer is true; otherwise the
        // column goes straight from the flexible spacer to the button.
        if (uiState.showPrivacyDisclaimer) {
            Text(
                text = stringResource(R.string.group_collections_privacy_disclaimer),
                style = SatisTheme.typography.labelSmall,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .maestroTag("group_collections_privacy_disclaimer"),
                textAlign = TextAlign.Center
            )
            // This small gap sits inside the same branch, so it disappears together with the
            // disclaimer instead of leaving extra space above the button.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
        }

        // The title comes from state rather than a string resource, so the caller decides the
        // label. When isLoading is true, enabled is false and loading is true at once: the button
        // shows progress and cannot send PrivacySettingsFinished again. For example, a second tap
        // during a pending submit does nothing until isLoading returns to false.
        StandardPrimaryButton(
            text = uiState.privacyButtonTitle,
            onClick = { onAction(CreateFundAction.PrivacySettingsFinished) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            enabled = !uiState.isLoading,
            loading = uiState.isLoading
        )

        // Bottom margin matching the top spacer, so the button does not touch the bottom edge once
        // scrolled to the end.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
    }
}

@Composable
@Preview(showBackground = true)
fun PrivacySettingsPagePreview() {
    SatisTheme {
    }
}
