/*
 * Draws the app's on/off switch as a Material 3 Switch with fixed theme colours, shrunk by a scale
 * factor picked from ToggleSize. The three size-named wrappers only fix the size and pass the
 * state, callback, enabled flag and modifier on to SatisToggle. The caller owns the checked state
 * and must feed the new value back through onCheckedChange.
 */
package com.ralvivel.consumer.composables.switch_

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun RegularToggle(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    SatisToggle(
        checked = checked,
        onCheckedChange = onCheckedChange,
        enabled = enabled,
        modifier = modifier,
        size = ToggleSize.Regular
    )
}

@Composable
fun MediumToggle(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    SatisToggle(
        checked = checked,
        onCheckedChange = onCheckedChange,
        enabled = enabled,
        modifier = modifier,
        size = ToggleSize.Medium
    )
}

@Composable
fun SmallToggle(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    SatisToggle(
        checked = checked,
        onCheckedChange = onCheckedChange,
        enabled = enabled,
        modifier = modifier,
        size = ToggleSize.Small
    )
}

/**
 * Unlike the wrappers, this gives enabled no default, so direct callers must pass it.
 */
@Composable
fun SatisToggle(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    size: ToggleSize = ToggleSize.Regular,
) {
    // Regular keeps the switch at its natural size, while Medium draws it at three quarters and
    // Small at half, so Small halves both the drawn width and height.
    val scale = when (size) {
        ToggleSize.Regular -> 1.0f
        ToggleSize.Medium -> 0.75f
        ToggleSize.Small -> 0.5f
    }
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = Modifier
            .scale(scale)
            .then(modifier),
        thumbContent = {},
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = colorResource(R.color.white),
            checkedTrackColor = colorResource(R.color.bg_opt_confirm),
            uncheckedTrackColor = colorResource(R.color.bg_opt_disabled),
            uncheckedBorderColor = Color.Transparent,
            uncheckedThumbColor = colorResource(R.color.white),
        )
    )
}

@Composable
private fun SatisTogglePreview() {
    SatisTheme {
        Column {
            RegularToggle(true, {})
            MediumToggle(true, {})
            SmallToggle(true, {})
        }
    }
}
