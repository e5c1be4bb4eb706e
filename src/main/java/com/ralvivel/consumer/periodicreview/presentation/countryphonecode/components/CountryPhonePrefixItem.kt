/*
 * Renders one tappable row of a country phone-prefix list: a large flag, the country name in the
 * title colour, then the dialling prefix after a plus sign. The caller passes the Country and a
 * click callback. The item keeps no state of its own, so all selection handling lives in onClick.
 * A private preview shows a sample item inside SatisTheme.
 */
package com.ralvivel.consumer.periodicreview.presentation.countryphonecode.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.icon.LargeCountryFlagIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.profile.api.models.Country

@Composable
fun CountryPhonePrefixItem(
    country: Country,
    onClick: () -> Unit,
) {
    // The row fills the width and centres its children vertically, so the flag and both texts line
    // up whatever their heights; taps on the row go to onClick with no ripple.
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(
                vertical = dimensionResource(id = R.dimen.spacing_1),
            ).clickableWithoutRipple(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The flag composable gets the country name, not a country code.
        LargeCountryFlagIcon(country.name)
        Spacer(
            modifier =
            Modifier.width(
                dimensionResource(id = R.dimen.spacing_2),
            ),
        )
        Text(
            text = country.name,
            style =
            SatisTheme.typography.bodyMedium.copy(
                color = colorResource(id = R.color.txt_copy_title),
            ),
        )
        Spacer(
            modifier =
            Modifier.width(
                dimensionResource(id = R.dimen.spacing_1),
            ),
        )
        // The prefix is printed as it is after a literal plus, so a prefix of 39 reads "+39";
        // unlike the name, it keeps the theme's default body colour.
        Text(
            text = "+${country.prefix}",
            style =
            SatisTheme.typography.bodyMedium,
        )
    }
}

@Composable
@Preview
private fun CountryItemPreview() {
    // Wrapping in SatisTheme makes the SatisTheme.typography styles used by the item come from the
    // app theme in the preview.
    SatisTheme {
        CountryPhonePrefixItem(
            country =
            Country(
                "IT",
                "Italy",
                39,
            ),
            onClick = {},
        )
    }
}
