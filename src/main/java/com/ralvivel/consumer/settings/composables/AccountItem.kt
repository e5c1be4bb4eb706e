/*
 * Renders the account row of the settings list as up to two secondary action chips, centred with a
 * fixed spacing_2 gap, built from the settings UI state. The class holds the state and two click
 * callbacks, and its invoke extension on LazyItemScope draws the row from inside a lazy list item.
 * The IBAN chip appears only while the personal IBAN is active. The QR chip is always drawn,
 * labelled with the user's tag when that tag is enabled and set.
 */
package com.ralvivel.consumer.settings.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.chip.RegularSecondaryActionChip
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SettingsUIState

/**
 * State and callbacks are read each time invoke runs; the two callbacks are handed to the chips as
 * their onClick without wrapping.
 */
internal class AccountItem(
    private val uiState: SettingsUIState,
    private val onPersonalIbanChipClicked: () -> Unit,
    private val onQrPressed: () -> Unit,
) {

    /**
     * Declared as an extension on LazyItemScope, so it can only be called from within a lazy list
     * item block, such as an item of a LazyColumn.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(
                space = dimensionResource(id = R.dimen.spacing_2),
                alignment = Alignment.CenterHorizontally,
            ),
        ) {
            // When personalIbanActive is false the row holds only the QR chip, which the centred
            // arrangement keeps in the middle.
            if (uiState.accountDetails.personalIbanActive) {
                RegularSecondaryActionChip(
                    text = stringResource(id = R.string.your_iban_generic),
                    modifier = Modifier.maestroTag("your_iban_generic"),
                    onClick = onPersonalIbanChipClicked,
                    startIcon = { SettingsChipIcon(painterResource(id = R.drawable.ic_iban)) },
                )
            }

            // The label needs both the flag and a non-empty tag. A true showSatisTag with an empty
            // or null satisTag still falls back to the generic QR label, while a tag abc is shown
            // as @abc.
            RegularSecondaryActionChip(
                text = if (uiState.header.showSatisTag && uiState.header.satisTag.isNotNullOrEmpty()) {
                    "@${uiState.header.satisTag}"
                } else {
                    stringResource(id = R.string.settings_my_qr_code)
                },
                modifier = Modifier.maestroTag("settings_my_qr_code"),
                onClick = onQrPressed,
                startIcon = { SettingsChipIcon(painterResource(id = R.drawable.ic_qr)) },
            )

            // The spacer is a child of the Row, so it makes the row at least spacing_6 tall and
            // also receives a spacing_2 gap after the last chip.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
        }
    }
}

/**
 * The small leading icon of the account chips, in the primary icon colour.
 */
@Composable
private fun SettingsChipIcon(painter: Painter) {
    // With a null contentDescription, accessibility services skip the icon and read only the chip
    // text; the size stays at 16dp whatever the painter's intrinsic size.
    Icon(
        painter = painter,
        contentDescription = null,
        tint = colorResource(id = R.color.icon_color_primary),
        modifier = Modifier.size(16.dp),
    )
}
