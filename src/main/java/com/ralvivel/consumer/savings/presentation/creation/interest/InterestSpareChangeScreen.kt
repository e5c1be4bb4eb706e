/*
 * Shows a step of the saving creation flow where the user turns spare change on or off, reads a
 * disclaimer and confirms the plan. InterestSpareChangeScreen takes everything it shows from a
 * SavingCreationState and reports each user input back as a SavingCreationAction through onUser,
 * keeping only the scroll position itself. The switch card forwards its new checked value, the
 * disclaimer picks its text, click handling and test tag from isTaxPayer, and the create button
 * reflects isLoading. Maestro tags on the main elements give UI tests stable handles.
 */
package com.ralvivel.consumer.savings.presentation.creation.interest

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.text.TextWithSwitch
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationAction
import com.ralvivel.consumer.savings.presentation.creation.models.SavingCreationState
import com.ralvivel.consumer.theme.SatisTheme

@Composable
internal fun InterestSpareChangeScreen(
    uiState: SavingCreationState,
    onUser: (SavingCreationAction) -> Unit
) {
    // imePadding lifts the whole layout above the soft keyboard, and the outer column is split
    // into a scrollable body and a fixed footer.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
    ) {
        // weight(1f) gives this body all height the footer leaves over, so the disclaimer and
        // button stay pinned at the bottom while the header and card scroll when they do not fit.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_8)))
            Text(
                text = stringResource(
                    id = R.string.saving_plan_new_plan_additional_configurations_header_title
                ),
                style = SatisTheme.typography.titleSmall.copy(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.ExtraBold
                ),
                color = colorResource(id = R.color.text_color_title),
                modifier = Modifier.maestroTag("saving_plan_new_plan_additional_configurations_header_title")
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))

            // The switch shows state.spareChangeChecked, so a toggle appears only after the
            // handler of SpareChangeCheckedChange updates the state and the screen recomposes.
            SpareChangeCard(
                state = uiState,
                onSpareChangeCheckedChange = { checked ->
                    onUser(SavingCreationAction.SpareChangeCheckedChange(checked))
                }
            )
        }

        Column(modifier = Modifier.fillMaxWidth()) {
            // Text, click handling and test tag all follow isTaxPayer, so only a tax payer sees
            // the HTML disclaimer and can tap it to send InfoDocumentTapped.
            Text(
                text = getDisclaimerText(isTaxPayer = uiState.isTaxPayer),
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_2))
                    // The info document is only reachable from the tax payer disclaimer
                    .clickableWithoutRipple(enabled = uiState.isTaxPayer) {
                        onUser(SavingCreationAction.InfoDocumentTapped)
                    }
                    .maestroTag(
                        if (uiState.isTaxPayer) {
                            "plan_invest_creation_scheduled_buy_order_disclaimer"
                        } else {
                            "plan_invest_creation_scheduled_buy_order_disclaimer_no_tax_withholding"
                        }
                    ),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.mosaicoBodyLabel
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            // The button's spinner follows isLoading, and a press always sends ActionButtonPressed
            // with false; what that flag means is settled by whoever handles the action.
            StandardPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("button_create_title"),
                text = stringResource(id = R.string.button_create_title),
                loading = uiState.isLoading,
                onClick = { onUser(SavingCreationAction.ActionButtonPressed(false)) }
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
        }
    }
}

/**
 * Composable because stringResource needs a composition; the tax payer string is parsed as HTML so
 * its markup becomes styled spans, while the other string is shown as plain text.
 */
@Composable
private fun getDisclaimerText(isTaxPayer: Boolean) = if (isTaxPayer) {
    AnnotatedString.fromHtml(
        htmlString = stringResource(id = R.string.plan_invest_creation_scheduled_buy_order_disclaimer)
    )
} else {
    AnnotatedString(
        text = stringResource(
            id = R.string.plan_invest_creation_scheduled_buy_order_disclaimer_no_tax_withholding
        )
    )
}

/**
 * A single full-width card holding one TextWithSwitch whose title, description and checked value
 * all come from the state.
 */
@Composable
private fun SpareChangeCard(
    state: SavingCreationState,
    onSpareChangeCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_4)))
            .background(colorResource(id = R.color.surface_color_elevated))
            .padding(vertical = dimensionResource(id = R.dimen.spacing_3)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            TextWithSwitch(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                    .maestroTag("saving_spare_change_plan_name"),
                text = state.spareChangeTitle,
                description = state.spareChangeDescription,
                checked = state.spareChangeChecked,
                onCheckedChange = { checked -> onSpareChangeCheckedChange(checked) }
            )
        }
    }
}

@Preview
@Composable
private fun InterestSpareChangeScreenPreview() {
    SatisTheme {
        InterestSpareChangeScreen(
            uiState = SavingCreationState(),
            onUser = {}
        )
    }
}
