/*
 * Renders a nationality picker: a bordered anchor row showing the current value and, under it, an
 * expandable menu of country rows. The open or closed state lives only in the remembered expanded
 * flag. Tapping the anchor sets it true. Picking a row passes that row's code to the caller and
 * then clears the flag. Long lists are built lazily and sized to the window; short lists are built
 * eagerly.
 */
package com.ralvivel.consumer.composables.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.LargeCountryFlagIcon
import com.ralvivel.consumer.composables.icon.SmallChevronRightIcon
import com.ralvivel.consumer.extensions.countryName
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

// Above this many items the menu renders its entries in a lazy list.
private const val DROPDOWN_ITEMS_LAZY_THRESHOLD = 50

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CountriesDropdown(
    countryCodes: List<String> = listOf(),
    value: String,
    onOptionSelected: (String) -> Unit
) {
    // The window size is read in pixels and converted to Dp inside the current density scope, so
    // the lazy list below can be given an explicit size.
    val screenWidthDp: Dp
    val screenHeightDp: Dp
    with(LocalDensity.current) {
        screenWidthDp = LocalWindowInfo.current.containerSize.width.toDp()
        screenHeightDp = LocalWindowInfo.current.containerSize.height.toDp()
    }
    // Kept across recompositions; both the menu box's own toggle callback and the anchor row's
    // click write to it.
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = Modifier.fillMaxWidth()
    ) {
        // Bordered row that acts as the menu anchor; the border is applied before the padding, so
        // it wraps the padded content.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = dimensionResource(R.dimen.spacing_0_25),
                    color = colorResource(R.color.brd_card_default),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_1_5))
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_3),
                    vertical = dimensionResource(R.dimen.spacing_2)
                )
                .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryEditable)
                .clickableWithoutRipple(onClick = { expanded = true })
        ) {
            // The flag is drawn for the raw value string, exactly as the caller supplies it.
            LargeCountryFlagIcon(value)
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_2)))
            Column {
                Text(
                    text = stringResource(R.string.signup_birth_nazionality_hint),
                    style = SatisTheme.typography.labelSmall,
                    modifier = Modifier.maestroTag("signup_birth_nazionality_hint")
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))

                // Shows value unchanged, with no conversion to a country name, unlike the menu
                // rows.
                Text(
                    text = value,
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = SatisTheme.typography.bodyMedium.copy(
                        color = colorResource(R.color.txt_copy_title)
                    )
                )
            }
        }

        // Its width follows the anchor through exposedDropdownSize, and it closes when the user
        // dismisses it outside a row.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .background(
                    colorResource(R.color.bg_card_neutral),
                )
                .exposedDropdownSize()
        ) {
            // Strictly greater than: 51 codes use the lazy list, while 50 or fewer are composed
            // all at once in a plain loop.
            if (countryCodes.size > DROPDOWN_ITEMS_LAZY_THRESHOLD) {
                // Given the full window width and height as a fixed size rather than sizing itself
                // to its contents.
                LazyColumn(
                    modifier = Modifier
                        .width(screenWidthDp)
                        .height(screenHeightDp)
                ) {
                    // Each code is its own item key, so the list must not contain the same code
                    // twice, because lazy list keys have to be unique.
                    items(
                        items = countryCodes,
                        key = { it }
                    ) { code ->
                        CountriesDropdownItem(
                            code = code,
                            onClick = {
                                onOptionSelected(code)
                                expanded = false
                            }
                        )
                    }
                }
            } else {
                // Every row is composed immediately, which is why this path is kept for short
                // lists.
                countryCodes.forEach { code ->
                    CountriesDropdownItem(
                        code = code,
                        onClick = {
                            onOptionSelected(code)
                            expanded = false
                        }
                    )
                }
            }
        }
    }
}

/**
 * Builds one menu row. The row shows the name derived from the code, both for the flag and for the
 * label, and calls onClick when tapped without a ripple.
 */
@Composable
private fun CountriesDropdownItem(
    code: String,
    onClick: () -> Unit
) {
    val countryName = code.countryName()

    // The two padding calls stack, so the end edge gets spacing_2 twice while the other edges get
    // it once.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.spacing_2))
            .padding(end = dimensionResource(R.dimen.spacing_2))
            .clickableWithoutRipple(onClick = { onClick() })
    ) {
        LargeCountryFlagIcon(countryName)
        Spacer(Modifier.width(dimensionResource(R.dimen.spacing_2)))
        Text(
            text = countryName,
            style = SatisTheme.typography.bodyMedium.copy(
                color = colorResource(R.color.txt_copy_title)
            )
        )
        // The weighted spacer takes up the remaining width, which pushes the chevron to the row's
        // end edge.
        Spacer(Modifier.weight(1f))
        SmallChevronRightIcon(color = colorResource(R.color.icn_over_enabled))
    }
}

@Composable
private fun CountriesDropdownPreview() {
    SatisTheme {
    }
}
