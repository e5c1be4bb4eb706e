/*
 * Draws one full-width row with spacing_4 padding: an info circle icon, a spacing_1 gap, then the
 * bnpl_all_purchases_info text. It takes no parameters, so all of its content and colors come from
 * resources.
 */
package com.ralvivel.consumer.bnpl.presentation.purchases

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
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.icon.RegularInfoCircleIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The info row above the purchase lists, in the form of the max-spend info of the BNPL home
 * header: an info icon beside a short text.
 */
@Composable
fun BnplPurchasesInfo() {
    // CenterVertically centers the icon against the whole text block, including when the text
    // wraps to several lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.spacing_4)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon tint comes from icon_color_info, paired with the text's info color.
        RegularInfoCircleIcon(colorResource(R.color.icon_color_info))
        Spacer(Modifier.width(dimensionResource(R.dimen.spacing_1)))
        // Only the color of mosaicoBodyXs is replaced, and the style's size and weight are kept.
        Text(
            text = stringResource(R.string.bnpl_all_purchases_info),
            style = SatisTheme.typography.mosaicoBodyXs.copy(
                color = colorResource(R.color.text_color_info_bold)
            ),
        )
    }
}
