/*
 * Shows the plus button only when the header marks the feature enabled or the user as already a
 * member. Membership picks the label.
 */
package com.ralvivel.consumer.settings.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SettingsUIState
import com.ralvivel.shared.satispayplus.ui.components.RalvivelPlusButton

@Composable
internal fun RalvivelPlusRow(
    uiState: SettingsUIState,
    onRalvivelPlusClick: () -> Unit
) {
    // A member sees the button even if isRalvivelPlusEnabled is false. When neither flag is set,
    // nothing is emitted.
    if (uiState.header.isRalvivelPlusEnabled ||
        uiState.header.isRalvivelPlusUser
    ) {
        // Members get the my-plan label and others get the upgrade label. Either way, a tap calls
        // onRalvivelPlusClick.
        RalvivelPlusButton(
            text = if (uiState.header.isRalvivelPlusUser) {
                stringResource(id = R.string.ralvivel_plus_my_plan)
            } else {
                stringResource(id = R.string.ralvivel_plus_upgrade_to_plus)
            },
            onClick = onRalvivelPlusClick
        )
    }
}
