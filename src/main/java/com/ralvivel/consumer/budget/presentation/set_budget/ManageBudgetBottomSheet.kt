/*
 * Builds the content of a bottom sheet for managing a budget, driven entirely by one
 * ManageBudgetBottomSheetUi variant. The composable first resolves the subtitle and two button
 * labels from that variant's string resources, then lays out an image, a title, the subtitle and
 * two buttons in a centered column. Button taps go straight back to the variant's own click
 * callbacks, so all behaviour lives in the model passed in. A preview at the end hosts it inside
 * an expanded StandardBottomSheet.
 */
package com.ralvivel.consumer.budget.presentation.set_budget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.budget.presentation.set_budget.models.ManageBudgetBottomSheetUi
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheet
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.PrimaryTextButton
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ManageBudgetBottomSheet(
    manageBudgetBottomSheetUi: ManageBudgetBottomSheetUi
) {
    // Each of these when expressions has no else branch, so it must cover every subtype; adding a
    // new variant means handling it here. The subtitle is formatted with the proposal amount only
    // for EditBudgetChangeBudget. The other two variants use their subtitle resource as a plain
    // string.
    val subtitle: String = when (manageBudgetBottomSheetUi) {
        is ManageBudgetBottomSheetUi.SetBudgetDoLater,
        is ManageBudgetBottomSheetUi.EditBudgetChangeRules, -> stringResource(manageBudgetBottomSheetUi.subtitle)
        is ManageBudgetBottomSheetUi.EditBudgetChangeBudget -> stringResource(
            manageBudgetBottomSheetUi.subtitle,
            manageBudgetBottomSheetUi.formattedBudgetProposal
        )
    }
    // This follows the subtitle rule. Only EditBudgetChangeBudget inserts formattedBudgetProposal
    // into the primary label, so its resource is expected to hold a format placeholder.
    val primaryButtonLabel: String = when (manageBudgetBottomSheetUi) {
        is ManageBudgetBottomSheetUi.SetBudgetDoLater,
        is ManageBudgetBottomSheetUi.EditBudgetChangeRules -> stringResource(manageBudgetBottomSheetUi.primaryButtonLabel)
        is ManageBudgetBottomSheetUi.EditBudgetChangeBudget -> stringResource(
            manageBudgetBottomSheetUi.primaryButtonLabel,
            manageBudgetBottomSheetUi.formattedBudgetProposal
        )
    }
    // The split differs from the two above. Both edit variants fill the secondary label with
    // formattedBudgetToZero, and only SetBudgetDoLater uses a plain string. In the preview below,
    // "£100" is the argument substituted into button_set_zero_budget_title_for_friction.
    val secondaryButtonLabel: String = when (manageBudgetBottomSheetUi) {
        is ManageBudgetBottomSheetUi.SetBudgetDoLater -> stringResource(manageBudgetBottomSheetUi.secondaryButtonLabel)
        is ManageBudgetBottomSheetUi.EditBudgetChangeBudget -> stringResource(
            manageBudgetBottomSheetUi.secondaryButtonLabel,
            manageBudgetBottomSheetUi.formattedBudgetToZero
        )
        is ManageBudgetBottomSheetUi.EditBudgetChangeRules -> stringResource(
            manageBudgetBottomSheetUi.secondaryButtonLabel,
            manageBudgetBottomSheetUi.formattedBudgetToZero
        )
    }

    StandardBottomSheetContent {
        // The column gets spacing_4 padding on each side and none vertically, so the gaps from the
        // top edge come only from the spacers below. Every child is centered horizontally.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_4),
                vertical = 0.dp
            )
        ) {
            // spacing_cards_gap sits both above and below the image. The image also adds spacing_2
            // vertical padding of its own.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_cards_gap)))
            Image(
                painter = painterResource(id = R.drawable.img_folder_transfer),
                contentDescription = "icon",
                modifier = Modifier.padding(horizontal = 0.dp, vertical = dimensionResource(R.dimen.spacing_2))
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_cards_gap)))
            // The title is the only text taken unformatted from every variant, whatever its type.
            Text(
                text = stringResource(manageBudgetBottomSheetUi.title),
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_button_group),
                        vertical = 0.dp
                    )
                    .maestroTag("manage_budget_title"),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.titleMedium
            )
            // spacing_button_group is used both for this gap and for the side padding of the title
            // and subtitle.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_button_group)))
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_button_group),
                        vertical = 0.dp
                    )
                    .maestroTag("manage_budget_subtitle"),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.bodySmall
            )

            // This gap separates the text block from the buttons.
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_cards_gap)))

            // A tap only invokes the variant's onPrimaryButtonClick, and this composable holds no
            // state of its own. Unlike the secondary button, this one fills the column width.
            StandardPrimaryButton(
                text = primaryButtonLabel,
                onClick = { manageBudgetBottomSheetUi.onPrimaryButtonClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("manage_budget_primary_button")
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))

            // The secondary action is a text button at its natural width, placed spacing_3 below
            // the primary button.
            PrimaryTextButton(
                text = secondaryButtonLabel,
                onClick = { manageBudgetBottomSheetUi.onSecondaryButtonClick() },
                modifier = Modifier.maestroTag("manage_budget_secondary_button")
            )

        }
    }
}

@Composable
@Preview(showBackground = true)
private fun PreviewManageBudgetBottomSheet() {
    // The state starts Expanded with the half-expanded stop skipped, so the preview renders the
    // whole sheet at once.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Expanded,
        skipHalfExpanded = true
    )
    SatisTheme {
        // The preview exercises only the EditBudgetChangeRules variant, with no-op callbacks and
        // empty screen content behind the sheet.
        StandardBottomSheet(
            sheetState = sheetState,
            sheetContent = {
                ManageBudgetBottomSheet(
                    manageBudgetBottomSheetUi = ManageBudgetBottomSheetUi.EditBudgetChangeRules(
                        formattedBudgetToZero = "£100",
                        title = R.string.there_are_other_ways_to_manage_your_budget_title,
                        subtitle = R.string.there_are_other_ways_to_manage_your_budget_subtitle,
                        primaryButtonLabel = R.string.button_change_frequency_title_for_friction,
                        secondaryButtonLabel = R.string.button_set_zero_budget_title_for_friction,
                        onPrimaryButtonClick = {},
                        onSecondaryButtonClick = {}
                    )
                )
            },
            screenContent = {}
        )
    }
}
