/*
 * Shows a dropdown of saving frequencies with localized labels and converts between Frequency
 * values and their display strings. The caller holds the selected value and gets each pick back
 * through the callback as a Frequency. The callback receives null when no label matches.
 */
package com.ralvivel.consumer.invest.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.field.DropdownTextField
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.core.api.models.Frequency
import com.ralvivel.shared.invest.ui.components.PreviewAppearance

@Composable
internal fun FrequencyTypeDropdown(
    frequency: Frequency? = null,
    onFrequencySelected: (Frequency?) -> Unit,
    modifier: Modifier = Modifier,
    showDaily: Boolean = true,
) {
    val allFrequencies = mapOf(
        Frequency.DAILY to stringResource(R.string.saving_frequency_daily),
        Frequency.WEEKLY to stringResource(R.string.saving_frequency_weekly),
        Frequency.MONTHLY to stringResource(R.string.saving_frequency_monthly),
    )
    // Dropping DAILY here removes it both from the listed items and from the label lookup, so a
    // DAILY value then shows as empty.
    val frequencies = if (showDaily) allFrequencies else allFrequencies - Frequency.DAILY

    // The reverse lookup matches on label text, so if two frequencies share a translation, the
    // first map entry wins.
    DropdownTextField(
        items = frequencies.values.toList(),
        onValueChange = remember(frequencies, onFrequencySelected) {
            { selectedLabel ->
                // Map the chosen label back to its frequency
                onFrequencySelected(frequencies.entries.firstOrNull { it.value == selectedLabel }?.key)
            }
        },
        value = frequencies[frequency] ?: "",
        modifier = modifier.maestroTag("saving_plan_new_plan_frequency_input_placeholder"),
        label = stringResource(R.string.saving_plan_new_plan_frequency_input_placeholder),
    )
}

@PreviewAppearance
@Composable
@Suppress("UnusedPrivateMember")
private fun FrequencyTypeDropdownPreview() {
    SatisTheme {
        // Passes no frequency, so the preview starts empty with all three options listed.
        FrequencyTypeDropdown(
            onFrequencySelected = { },
        )
    }
}
