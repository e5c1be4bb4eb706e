/*
 * Shows a modal bottom sheet with a title, a tappable list of text options and a confirm button
 * that hands the picked option and its position back to the caller. The sheet keeps its own
 * selection in two remembered values that each row tap updates together, and the caller's
 * selectedValue only seeds that selection. SelectableOptionRow draws each row and reports its
 * taps, and the preview renders the sheet expanded with three sample options.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.LargeCheckDoneIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Lets the user pick one entry from options; onConfirmSelection receives the option text and its
 * index in options, and nothing here closes the sheet after confirming.
 */
@Composable
fun FamilyBottomSheet(
    sheetState: SheetState,
    title: String,
    options: List<String>,
    onConfirmSelection: (String, Int) -> Unit,
    selectedValue: String? = null,
    onDismissRequest: () -> Unit
) {
    // Both values start null and are always written together, by row taps and by the preselect
    // effect, so they are either both set or both null.
    val selectedOption = remember { mutableStateOf<String?>(null) }
    val selectedIndex = remember { mutableStateOf<Int?>(null) }

    // Recomputed on each recomposition, so confirm is disabled until a row is tapped or a matching
    // selectedValue is preselected.
    val buttonState = selectedOption.value != null

    // Preselects the option matching selectedValue, if it is among the options
    LaunchedEffect(selectedValue) {
        // indexOf gives -1 when selectedValue is null or not in options, and the current selection
        // is then kept. With duplicates the first match wins: options ["A","B","A"] and
        // selectedValue "A" give index 0. The effect reruns only when selectedValue changes, not
        // when options change.
        val index = options.indexOf(selectedValue)
        if (index > -1) {
            selectedOption.value = selectedValue
            selectedIndex.value = index
        }
    }

    // Rows are marked selected by comparing text, so equal options all show a check at once, while
    // the index reported on confirm is the one that was tapped or preselected.
    StandardModalBottomSheet(
        sheetState = sheetState,
        maxHeightFraction = 0.8f,
        onDismissRequest = { onDismissRequest() },
        header = {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(dimensionResource(id = R.dimen.spacing_6)),
                text = title,
                style = SatisTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Medium,
                    color = colorResource(id = R.color.txt_copy_title)
                ),
                textAlign = TextAlign.Center,
            )
            SatisDivider()
        },
        footer = {
            StandardPrimaryButton(
                text = stringResource(id = R.string.generic_confirm),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                    .maestroTag("generic_confirm"),
                enabled = buttonState,
                onClick = {
                    if (selectedOption.value != null && selectedIndex.value != null) {
                        // The null check guards the !! reads, even though the button is only
                        // enabled once selectedOption is set.
                        onConfirmSelection(
                            selectedOption.value!!,
                            selectedIndex.value!!
                        )
                    }
                }
            )
        },
        content = {
            Spacer(modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)))

            options.forEachIndexed { index, option ->
                SelectableOptionRow(
                    text = option,
                    selected = option == selectedOption.value,
                    onClick = {
                        selectedIndex.value = index
                        selectedOption.value = option
                    }
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
        },
    )
}

/**
 * Draws one full-width option row with its text, a check icon when selected, and an inset divider
 * underneath.
 */
@Composable
private fun SelectableOptionRow(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Selected rows use the same colour for the text as for the check icon.
    val color = colorResource(
        id = if (selected) R.color.txt_action_secondary else R.color.txt_copy_title
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The minimum height is the sum of two spacing dimensions. Because clickable comes before
        // padding, the padded edges of the row also respond to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = dimensionResource(id = R.dimen.spacing_12) + dimensionResource(id = R.dimen.spacing_6))
                .clickableWithoutRipple { onClick() }
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text the remaining width, which keeps the check icon at the end
            // of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = text,
                style = SatisTheme.typography.bodyMedium.copy(
                    color = color,
                    fontWeight = FontWeight.Medium
                )
            )

            if (selected) {
                LargeCheckDoneIcon(color = colorResource(id = R.color.txt_action_secondary))
            }
        }

        // The divider is inset horizontally by the same spacing as the row content, with no
        // vertical padding.
        SatisDivider(modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_4), 0.dp))
    }
}

@Preview
@Composable
fun FamilyBottomSheetPreview() {
    // The preview opens the sheet expanded with nothing preselected, so the confirm button renders
    // disabled.
    val sheetStateGender = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded
    )

    SatisTheme {
        Column(
            modifier = Modifier.background(SatisTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            FamilyBottomSheet(
                sheetState = sheetStateGender,
                title = "Select member",
                options = listOf("Mario Rossi", "Giulia Bianchi", "Luca Verdi"),
                onConfirmSelection = { _, _ -> },
                selectedValue = null,
                onDismissRequest = {}
            )
        }
    }
}
