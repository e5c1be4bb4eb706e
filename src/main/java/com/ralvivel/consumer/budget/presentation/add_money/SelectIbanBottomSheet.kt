/*
 * Shows a modal bottom sheet where the user picks one of their IBANs, asks to add a new one, or
 * cancels. SelectIbanBottomSheet maps the domain IBANs in AddMoneyState to IbanUiModel, passes
 * them to SelectIbanBottomSheetContent, and turns its callbacks back into AddMoneyAction values
 * for onUser. The content keeps a local pending selection: tapping a row only changes that state,
 * and the caller hears about it only when Confirm is pressed. IbanItem draws each selectable row
 * with a radio button, and AddNewIbanButton draws the outlined add-new entry.
 */
package com.ralvivel.consumer.budget.presentation.add_money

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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyAction
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyState
import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.iban.IbanUiModel
import com.ralvivel.consumer.composables.radiobutton.PrimaryRadioButton
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.resources.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectIbanBottomSheet(
    addMoneyState: AddMoneyState,
    onUser: (AddMoneyAction) -> Unit,
) {
    // The sheet opens fully expanded because skipPartiallyExpanded is true, and dismissing it by
    // swipe or outside tap sends the same HideSelectIbanBottomSheet action as the Cancel button.
    StandardModalBottomSheet(
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        onDismissRequest = { onUser(AddMoneyAction.HideSelectIbanBottomSheet) }
    ) {
        // UI models are matched back to domain IBANs by id. If ids repeat, firstOrNull picks the
        // first match. If an id is missing from ibanList, no SelectIban action is sent at all.
        SelectIbanBottomSheetContent(
            list = addMoneyState.ibanList.map { iban ->
                IbanUiModel(id = iban.id, iban = iban.iban, bank = iban.bank)
            },
            model = addMoneyState.selectedIban?.let { iban ->
                IbanUiModel(iban.id, iban.iban, iban.bank)
            },
            onIbanSelected = { ibanUiModel ->
                addMoneyState.ibanList.firstOrNull { iban -> iban.id == ibanUiModel.id }
                    ?.let { iban ->
                        onUser(AddMoneyAction.SelectIban(iban))
                    }
            },
            onAddNewIban = {
                onUser(AddMoneyAction.AddNewIbanClicked)
            },
            onCancel = {
                onUser(AddMoneyAction.HideSelectIbanBottomSheet)
            }
        )
    }
}

@Composable
fun SelectIbanBottomSheetContent(
    list: List<IbanUiModel>,
    model: IbanUiModel?,
    title: String = stringResource(R.string.select_iban_title),
    message: String = stringResource(R.string.bnpl_iban_selector_message),
    onIbanSelected: (IbanUiModel) -> Unit,
    onAddNewIban: () -> Unit,
    onCancel: () -> Unit,
) {
    // remember has no key, so model seeds the pending choice only on first composition. A later
    // change to the state's selectedIban does not reset what the user has tapped while this
    // content stays composed.
    val selectedIban = remember { mutableStateOf(model) }

    // The outer column holds the scrollable part above the two buttons. weight(1f, fill = false)
    // lets the inner column shrink and scroll when its content is taller than the sheet, which
    // keeps Confirm and Cancel on screen.
    Column(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4))
    ) {
        // Lista IBAN scrollabile
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(weight = 1f, fill = false)
        ) {
            // Title and message default to string resources, so callers can override either one
            // without changing the layout.
            Text(
                text = title,
                style = SatisTheme.typography.mosaicoTitleSm,
                textAlign = TextAlign.Start,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_4))
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))

            Text(
                text = message,
                style = SatisTheme.typography.mosaicoBodySm,
                textAlign = TextAlign.Start
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))

            // Rows compare ids, not whole objects. With rows A, B, C and a pending selection
            // carrying B's id, only B's radio is on. A null selection turns none on. Dividers go
            // only between rows, so three rows get two dividers and a single row gets none.
            list.forEachIndexed { index, iban ->
                val isSelected = iban.id == selectedIban.value?.id
                IbanItem(
                    model = iban,
                    selected = isSelected,
                    onClick = { selectedIban.value = iban }
                )
                if (index != list.lastIndex) {
                    SatisDivider()
                }
            }

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))

            AddNewIbanButton(
                onClick = onAddNewIban
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
        }

        // Confirm stays disabled until a row has been tapped or model was non-null. Only then is
        // the pending choice handed to onIbanSelected.
        StandardPrimaryButton(
            text = stringResource(R.string.generic_confirm),
            modifier = Modifier.fillMaxWidth(),
            enabled = selectedIban.value != null,
            onClick = { selectedIban.value?.let(onIbanSelected) }
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))

        StandardTertiaryButton(
            text = stringResource(R.string.generic_cancel),
            modifier = Modifier.fillMaxWidth(),
            onClick = { onCancel() }
        )
    }
}

@Composable
private fun AddNewIbanButton(
    onClick: () -> Unit,
) {
    // The corner radius and the one-dp stroke colour come from resources. The surface itself is
    // transparent, so only the outline and the text show.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_5))
    val border = BorderStroke(1.dp, colorResource(R.color.color_stroke_default))

    // The whole surface is the click target, not just the centred label.
    Surface(
        onClick = { onClick() },
        shape = shape,
        color = Color.Transparent,
        border = border
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(R.string.bnpl_iban_add_new),
                style = SatisTheme.typography.mosaicoAction,
                color = colorResource(R.color.res_color_pink),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.spacing_3),
                    vertical = dimensionResource(R.dimen.spacing_2),
                )
            )
        }
    }
}

@Composable
private fun IbanItem(
    model: IbanUiModel,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Padding comes before clickable in the chain, so the top and bottom spacing sits outside the
    // touch area. Taps there do not select the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(R.dimen.spacing_3),
                bottom = dimensionResource(R.dimen.spacing_3)
            )
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The text column takes weight 1f, so a long IBAN or bank name wraps in the space left
        // over. The radio button keeps its place at the end of the row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f)
        ) {
            Text(
                text = model.iban,
                style = SatisTheme.typography.mosaicoBodyBaseSemibold
                    .copy(color = colorResource(R.color.text_color_title))
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))
            Text(
                text = model.bank,
                style = SatisTheme.typography.mosaicoBodyXs
                    .copy(color = colorResource(R.color.text_color_body))
            )
        }

        Spacer(Modifier.width(dimensionResource(R.dimen.spacing_2)))

        // The radio calls the same onClick as the row, so a tap on either one selects this IBAN in
        // the same way.
        PrimaryRadioButton(
            selected = selected,
            onClick = { onClick() },
            enabled = true
        )
    }
}

@Preview
@Composable
private fun PreviewSelectIbanContent() {
    SatisTheme {
    }
}
