/*
 * Wraps the Material 3 Checkbox with the app's color resources so callers share one styling. The
 * state is hoisted: the caller owns checked and must store the value given to onCheckedChange, or
 * the box never toggles.
 */
package com.ralvivel.consumer.composables.checkbox

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun PrimaryCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Checked and unchecked share one color, so filled versus outlined is the only state cue; both
    // disabled states likewise share one color.
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = CheckboxDefaults.colors(
            checkedColor = colorResource(R.color.bg_action_primary),
            uncheckedColor = colorResource(R.color.bg_action_primary),
            checkmarkColor = colorResource(R.color.spc_title_inverted),
            disabledCheckedColor = colorResource(R.color.bg_action_disabled),
            disabledUncheckedColor = colorResource(R.color.bg_action_disabled),
        ),
    )
}

@Preview
@Composable
private fun PrimaryCheckboxPreview() {
    SatisTheme {
        // The no-op callback keeps the preview fixed in the checked state.
        PrimaryCheckbox(checked = true, onCheckedChange = {})
    }
}
