/*
 * Shows a modal bottom sheet with a message and three actions (edit, delete, cancel) for a
 * recurring savings setting. The public composable wraps the private content in
 * StandardModalBottomSheet, passing sheetState and onDismissRequest to the sheet and the text and
 * click callbacks to the content. The caller owns the sheet state and decides what each action
 * does, including hiding the sheet. The preview renders only the inner content, so it needs no
 * SheetState.
 */
package com.ralvivel.consumer.savings.presentation.details.settings.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The modifier is applied to the content, not to the modal sheet, so size or padding set by
 * callers affects the inner layout only. Swipe or outside-tap dismissal goes through
 * onDismissRequest, which is separate from onCancelClick.
 */
@Composable
internal fun SettingsRecurringBottomSheet(
    sheetState: SheetState,
    text: String,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    StandardModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismissRequest,
    ) {
        SettingsRecurringBottomSheetContent(
            text = text,
            onEditClick = onEditClick,
            onDeleteClick = onDeleteClick,
            onCancelClick = onCancelClick,
            modifier = modifier,
        )
    }
}

@Composable
private fun SettingsRecurringBottomSheetContent(
    text: String,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each button lambda only invokes its callback and never touches sheetState, so pressing Edit,
    // Delete or Cancel leaves the sheet open until the caller hides it.
    StandardBottomSheetContent(modifier = modifier) {
        // The layout is message, divider, edit and delete group, divider, then cancel. Each pair
        // of neighbouring elements is separated by a spacing_3 gap, with horizontal padding of
        // spacing_4.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = text,
                style = SatisTheme.typography.labelMedium,
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            SatisDivider()
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            // The maestroTag values are fixed literals, not derived from the resource text, so
            // they stay the same when the translated labels change.
            SecondaryButton(
                text = stringResource(R.string.generic_edit),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_edit"),
                onClick = { onEditClick() },
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            SecondaryButton(
                text = stringResource(R.string.generic_delete),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_delete"),
                onClick = { onDeleteClick() },
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            SatisDivider()
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            StandardTertiaryButton(
                text = stringResource(R.string.generic_cancel),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_cancel"),
                onClick = { onCancelClick() },
            )
            // This trailing spacer leaves a spacing_3 gap under the Cancel button at the bottom of
            // the sheet.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
        }
    }
}

/**
 * The preview uses no-op callbacks and a sample Italian message to show how longer text wraps
 * within the padded column.
 */
@Preview
@Composable
private fun PreviewSettingsRecurringBottomSheetContent() {
    SatisTheme {
        SettingsRecurringBottomSheetContent(
            text = "I prossimi risparmi verranno trasferiti su questo salvadanaio il primo lunedì di ogni mese.",
            onEditClick = { },
            onDeleteClick = { },
            onCancelClick = { },
        )
    }
}
