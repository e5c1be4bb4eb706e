/*
 * Draws a country's flag as text, centered in a fixed-size box. Three public size variants pass a
 * fixed IconSize to one private composable. The flag text comes from CountryFlagUtils and is
 * cached across recompositions for the same name.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.utils.CountryFlagUtils

@Composable
fun SmallCountryFlagIcon(countryName: String) = CountryFlagIcon(countryName, IconSize.SMALL)

@Composable
fun RegularCountryFlagIcon(countryName: String) = CountryFlagIcon(countryName, IconSize.REGULAR)

@Composable
fun LargeCountryFlagIcon(countryName: String) = CountryFlagIcon(countryName, IconSize.LARGE)

@Composable
/**
 * Shows the flag of [countryName] as text, centered in a box whose size and font size follow [size].
 */
private fun CountryFlagIcon(countryName: String, size: IconSize) {

    // Any size other than SMALL or REGULAR falls to the else branch, so LARGE gets a 24.dp box.
    val iconSize = when (size) {
        IconSize.SMALL -> 12.dp
        IconSize.REGULAR -> 16.dp
        else -> 24.dp
    }
    // Text size is chosen apart from the box size, so REGULAR draws 12.sp text in a 16.dp box.
    val flagSize = when (size) {
        IconSize.SMALL -> 8.sp
        IconSize.REGULAR -> 12.sp
        else -> 16.sp
    }
    // Keyed on countryName, the lookup runs again only when the name changes, not on every
    // recomposition.
    val countryFlagIcon = remember(countryName) {
        CountryFlagUtils.getCountryFlag(countryName)
    }


    Box(
        modifier = Modifier.size(iconSize),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = countryFlagIcon,
            fontSize = flagSize
        )
    }
}

/**
 * Shows all three sizes side by side in one row, inside the app theme.
 */
@Composable
private fun CountryFlagIconPreview() {
    SatisTheme {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            SmallCountryFlagIcon("it")
            RegularCountryFlagIcon("ac")
            LargeCountryFlagIcon("es")
        }
    }
}
