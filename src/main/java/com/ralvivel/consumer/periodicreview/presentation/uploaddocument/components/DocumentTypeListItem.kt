/*
 * Renders one tappable row of a document-type list, with a label on the left, a chevron on the
 * right and a divider underneath. The tap on the row goes straight to the caller's onClick, with
 * no ripple feedback. A light and dark preview shows it with sample text.
 */
package com.ralvivel.consumer.periodicreview.presentation.uploaddocument.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.icon.SmallChevronRightIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun DocumentTypeListItem(
    text: String,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding comes after clickableWithoutRipple in the chain, so the padded area around the
        // text is also part of the touch target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithoutRipple { onClick() }
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_4),
                    vertical = dimensionResource(id = R.dimen.spacing_3)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                style = SatisTheme.typography.bodyMedium.copy(colorResource(R.color.txt_copy_title))
            )

            SmallChevronRightIcon(Modifier, colorResource(R.color.icn_over_enabled))
        }

        // The divider sits outside the clickable Row, so taps on it are ignored.
        SatisDivider()
    }
}

@PreviewLightDark
@Composable
private fun DocumentTypeListItemPreview() {
    SatisTheme {
        // The empty trailing lambda is the onClick handler.
        DocumentTypeListItem(
            text = "Passport"
        ) {}
    }
}
