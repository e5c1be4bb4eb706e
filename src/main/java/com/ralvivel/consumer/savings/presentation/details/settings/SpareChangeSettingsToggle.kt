/*
 * Renders the spare change switch from the settings state and forwards each flip as a
 * SwitchSpareChange action that carries the new checked value.
 */
package com.ralvivel.consumer.savings.presentation.details.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.ralvivel.consumer.composables.switch_.RegularToggle
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsField
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction
import com.ralvivel.consumer.savings.presentation.details.settings.model.UiSettingsState

@Composable
internal fun SpareChangeSettingsToggle(
    uiState: UiSettingsState,
    changeListener: (SettingsUserAction) -> Unit,
) {
    val sparechange = uiState.fields[SettingsField.SPARE_CHANGE]
    // A missing SPARE_CHANGE entry counts as off, and the switch shows only this derived value, so
    // it moves only when new state arrives.
    val spareChangeValue = sparechange != null && sparechange.active
    RegularToggle(
        checked = spareChangeValue,
        onCheckedChange = remember(changeListener) { { changeListener(SettingsUserAction.SwitchSpareChange(it)) } },
    )
}
