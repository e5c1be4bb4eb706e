/*
 * Draws a full-width, rounded, bordered card with a brand-tinted icon on the left and an
 * informational payment text on the right. The Surface gives the border, shape and background. The
 * Row inside lines up the icon, a fixed gap and the text on one centered line. It takes no state
 * or callbacks, so it renders the same every time and any caller can place it with just a
 * modifier.
 */
package com.ralvivel.consumer.contacts.payment

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SatistagPaymentInfoBanner(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, and the padding is added before the Surface
    // draws. That padding therefore acts as an outer margin, so the border and background sit
    // inset from the full width.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.spacing_4)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_4)),
        border = BorderStroke(
            width = dimensionResource(R.dimen.border_width_1),
            color = colorResource(R.color.color_stroke_default),
        ),
        color = colorResource(R.color.surface_color_base),
    ) {
        Row(
            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_4)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription marks the icon as decorative, so the text beside it
            // carries the meaning for accessibility.
            Icon(
                modifier = Modifier.size(dimensionResource(R.dimen.icon_size_50)),
                painter = painterResource(R.drawable.ic_stats),
                contentDescription = null,
                tint = colorResource(R.color.icon_color_brand),
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))
            // weight(1f) lets the text take whatever width is left after the icon and spacer, so a
            // long string wraps instead of pushing the icon off the row.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.satistag_payment_info),
                style = SatisTheme.typography.mosaicoBodySm,
                color = colorResource(R.color.text_color_body),
            )
        }
    }
}

/**
 * SatisTheme is needed here because the banner reads SatisTheme.typography.
 */
@Preview(showBackground = true)
@Composable
private fun SatistagPaymentInfoBanner_Preview() {
    SatisTheme {
        SatistagPaymentInfoBanner()
    }
}
