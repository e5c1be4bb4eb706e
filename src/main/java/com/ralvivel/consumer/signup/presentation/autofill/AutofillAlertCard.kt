/*
 * Renders an alert card for autofill failures: a rounded surface in the alert background color,
 * holding a row with a danger icon on the left and a title above a subtitle on the right. Radius,
 * padding, spacing and colors all come from dimension and color resources rather than fixed sizes,
 * and the text styles come from SatisTheme typography.
 */
package com.ralvivel.consumer.signup.presentation.autofill

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.RegularDangerSignIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Reusable error alert card for autofill failure states.
 *
 * Displays a danger icon alongside a title and subtitle.
 *
 * @param title Primary message (semi-bold)
 * @param subtitle Secondary descriptive text
 */
@Composable
fun AutofillAlertCard(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied only to the outer Surface, so any size or outer spacing a
    // caller sets wraps the whole card while the inner padding stays fixed.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_2)),
        color = colorResource(id = R.color.bg_states_alert),
    ) {
        // fillMaxWidth makes the row span the surface, and the padding keeps the content off the
        // rounded edges. CenterVertically keeps the icon centred against the text column however
        // many lines the text wraps to.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_4),
                    vertical = dimensionResource(id = R.dimen.spacing_3),
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RegularDangerSignIcon(
                color = colorResource(id = R.color.icn_over_alert),
            )
            Spacer(
                modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_4)),
            )
            // weight(1f) gives the text column all the width left after the icon and spacer, so
            // long text wraps inside the card instead of pushing past its edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each Text gets its own fixed maestroTag string, so the title and subtitle can be
                // told apart by tag.
                Text(
                    text = title,
                    modifier = Modifier.maestroTag("autofill_error_alert_title"),
                    style = SatisTheme.typography.bodyMedium.copy(
                        color = colorResource(id = R.color.txt_copy_title),
                        fontWeight = FontWeight.SemiBold,
                    ),
                )
                Spacer(
                    modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)),
                )
                // The subtitle uses the smaller body style with the same text color as the title,
                // so only size and weight set the two apart.
                Text(
                    text = subtitle,
                    modifier = Modifier.maestroTag("autofill_error_alert_subtitle"),
                    style = SatisTheme.typography.bodySmall.copy(
                        color = colorResource(id = R.color.txt_copy_title),
                    ),
                )
            }
        }
    }
}

@Preview
@Composable
private fun AutofillAlertCardPreview() {
    // The preview wraps the card in SatisTheme, the same theme whose typography the card reads,
    // and passes sample title and subtitle strings.
    SatisTheme {
        AutofillAlertCard(
            title = "Non è stato possibile procedere",
            subtitle = "Inserisci i dati a mano",
        )
    }
}
