/*
 * Draws an information section with an uppercased header label, a description passed in by the
 * caller and, only when showCard is true, a rounded tinted card holding an icon, a title and a
 * fixed explanatory text. Everything sits in one column aligned to the top and start. Spacing,
 * colours and corner radius all come from dimension and colour resources, so the look is tuned
 * there rather than here. No state is kept, so the output depends only on the two parameters and
 * the current resources. A private preview renders the section with the card shown.
 */
package com.ralvivel.shared.flexben.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.SmallInfoCircleIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The description is shown as given, and showCard only decides whether the card is added; when it
 * is false the column ends with the spacing_3 gap after the description.
 */
@Composable
fun FlexbenTransactionsInfo(
    description: String,
    showCard: Boolean
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Kotlin's uppercase() with no locale argument is locale-invariant, so the header is cased
        // the same way on every device, whatever language the string resource is in.
        Text(
            text = stringResource(id = R.string.generic_info).uppercase(),
            modifier = Modifier.maestroTag("generic_info"),
            style = SatisTheme.typography.labelLarge
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))

        Text(
            text = description,
            style = SatisTheme.typography.bodySmall.copy(
                color = colorResource(id = R.color.txt_copy_title),
                fontWeight = FontWeight.Medium
            )
        )

        // This gap is added even when showCard is false, so it then becomes trailing empty space.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))

        if (showCard) {
            // Modifier order matters here: clip comes before background so the fill stays inside
            // the rounded shape, and padding comes after background so the tint still reaches the
            // card edges while the content is inset.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_2)))
                    .background(colorResource(id = R.color.bg_app_dashboard))
                    .padding(dimensionResource(id = R.dimen.spacing_3))
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The icon and the title are centred vertically against each other, so the
                    // icon stays level with the middle of a title that wraps onto several lines.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SmallInfoCircleIcon(colorResource(id = R.color.icn_over_background))

                        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_3)))

                        Text(
                            text = stringResource(id = R.string.flexben_activity_information_title),
                            modifier = Modifier.maestroTag("flexben_activity_information_title"),
                            style = SatisTheme.typography.bodyMedium.copy(
                                color = colorResource(id = R.color.txt_copy_title),
                                fontWeight = FontWeight.SemiBold
                            )
                        )
                    }

                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))

                    // The body text uses the same colour as the title with the default weight, so
                    // it differs from the SemiBold heading only in style size and weight.
                    Text(
                        text = stringResource(id = R.string.flexben_activity_information_description),
                        modifier = Modifier.maestroTag("flexben_activity_information_description"),
                        style = SatisTheme.typography.bodySmall.copy(
                            color = colorResource(id = R.color.txt_copy_title)
                        )
                    )
                }
            }
        }
    }
}

/**
 * The preview is wrapped in SatisTheme because the component reads SatisTheme.typography, and it
 * sets showCard to true so the optional card appears.
 */
@Composable
@Preview(showBackground = true)
@Suppress("FunctionNaming", "TopLevelComposableFunctions")
private fun FlexbenTransactionsInfoPreview() {
    SatisTheme {
        FlexbenTransactionsInfo(
            description = "Ottieni chiarezza sulle tue risorse con il report delle tue attività di ricarica.",
            showCard = true
        )
    }
}
