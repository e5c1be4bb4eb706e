/*
 * Renders a bottom-sheet body where the user picks one entry from a list of IBANs, adds a new one,
 * confirms or cancels. The public composable keeps its own copy of the chosen entry and seeds it
 * from the caller's value. Each row reports taps back to update that copy, and confirm hands the
 * chosen entry to the caller. The two private helpers only draw UI and forward clicks. The caller
 * owns the list, the add-new flow and dismissal.
 */
package com.ralvivel.consumer.bnpl.presentation.detail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.radiobutton.PrimaryRadioButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.profile.api.models.ProfileIban

@Composable
fun BnplSelectIbanBottomSheet(
    ibans: List<ProfileIban>,
    selectedIban: ProfileIban?,
    onConfirmClick: (ProfileIban) -> Unit,
    addNewIbanClick: () -> Unit,
    dismiss: () -> Unit
) {
    // This local state shadows the parameter of the same name. Because remember has no key, the
    // caller's value is read only on first composition, and a different value passed in later does
    // not reset it. Choices stay local until confirm.
    var selectedIban by remember { mutableStateOf(selectedIban) }
    Column(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4))
    ) {
        // The list area scrolls, and weight(1f, fill = false) lets it shrink to its content yet
        // yield space. Tall content therefore never pushes the confirm and cancel buttons, which
        // sit outside the scroll, off the sheet.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f, fill = false)
        ) {
            Text(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.spacing_4))
                    .maestroTag("select_iban_title"),
                text = stringResource(R.string.select_iban_title),
                style = SatisTheme.typography.mosaicoTitleSm,
                textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))

            Text(
                modifier = Modifier.maestroTag("bnpl_iban_selector_message"),
                text = stringResource(R.string.bnpl_iban_selector_message),
                style = SatisTheme.typography.mosaicoBodySm,
                textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))


            // A row counts as selected when its id matches, not when it is the same object. A
            // reloaded list with new instances still shows the right row checked, and two entries
            // sharing an id would both appear checked.
            ibans.forEachIndexed { index, iban ->
                IbanItem(
                    iban = iban,
                    isSelected = iban.id == selectedIban?.id,
                    onSelect = { selectedIban = iban }
                )
                // Dividers go only between rows. With three IBANs, indices 0 and 1 each get one,
                // giving two dividers. An empty list draws no rows and no dividers.
                if (index != ibans.lastIndex) {
                    SatisDivider()
                }
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

            AddNewIbanButton(onClick = addNewIbanClick)

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
        }

        // Confirm stays disabled until something is chosen. The let guard also ensures
        // onConfirmClick is never called without a value.
        StandardPrimaryButton(
            modifier = Modifier.fillMaxWidth().maestroTag("generic_confirm"),
            text = stringResource(R.string.generic_confirm),
            onClick = { selectedIban?.let { onConfirmClick(it) } },
            enabled = selectedIban != null
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

        // Cancel only calls dismiss, so any choice made in the sheet is not reported back.
        StandardTertiaryButton(
            modifier = Modifier.fillMaxWidth().maestroTag("generic_cancel"),
            text = stringResource(R.string.generic_cancel),
            onClick = { dismiss() }
        )

    }

}

/**
 * The surface itself takes the click, so the whole bordered pill, icon and label alike, triggers
 * onClick.
 */
@Composable
private fun AddNewIbanButton(onClick: () -> Unit) {

    val borderColor = colorResource(R.color.color_stroke_default)
    val liftBorder = BorderStroke(width = 1.dp, color = borderColor)

    Surface(
        onClick = { onClick() },
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_5)),
        color = Color.Transparent,
        border = liftBorder
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_3), vertical = dimensionResource(R.dimen.spacing_2)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = stringResource(R.string.generic_add_DESC),
                tint = colorResource(R.color.icon_color_default)
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
            Text(
                text = stringResource(R.string.add_iban),
                style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(color = colorResource(R.color.text_color_title))
            )
        }
    }
}

/**
 * Holds no state of its own: isSelected comes from the parent. Both the row and its radio button
 * call the same onSelect, so a tap anywhere in the row selects it.
 */
@Composable
private fun IbanItem(
    iban: ProfileIban,
    isSelected: Boolean,
    onSelect: () -> Unit
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(R.dimen.spacing_3),
                bottom = dimensionResource(R.dimen.spacing_3)
            )
            .clickable { onSelect() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // weight(1f) gives the text column only the width left after the spacer and radio button.
        // A long IBAN therefore wraps instead of pushing the radio button out of the row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            Text(
                text = iban.iban,
                style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(
                    color = colorResource(R.color.text_color_title)
                )
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))

            Text(
                text = iban.bank,
                style = SatisTheme.typography.mosaicoBodyXs.copy(
                    color = colorResource(R.color.text_color_body)
                )
            )
        }

        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))

        PrimaryRadioButton(
            selected = isSelected,
            onClick = { onSelect() },
        )
    }
}

/**
 * With an empty list and no preselection, the preview shows only the title, message, add button, a
 * disabled confirm and cancel.
 */
@Preview
@Composable
private fun PreviewSelectIbanContent() {
    SatisTheme {
        BnplSelectIbanBottomSheet(emptyList(), null, {}, {}, {})
    }
}
