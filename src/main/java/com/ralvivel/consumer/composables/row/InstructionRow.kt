/*
 * Renders a top-aligned row with a caller-supplied icon on the left and, beside it, a column
 * holding a semibold title above a smaller description. Spacing comes from dimension resources and
 * text styles from the theme typography.
 */
package com.ralvivel.consumer.composables.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun InstructionRow(
    icon: @Composable () -> Unit,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    // Only this outer Row receives the caller's modifier; the inner Column gets a plain Modifier.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon slot is not given a size here, so the caller's composable sets its own
        // dimensions.
        icon()

        Spacer(Modifier.width(dimensionResource(R.dimen.spacing_3)))

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title copies bodyMedium, overriding only its color and weight.
            Text(
                style = SatisTheme.typography.bodyMedium.copy(
                    color = colorResource(R.color.txt_copy_title),
                    fontWeight = FontWeight.Companion.SemiBold
                ),
                text = title
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))

            // The description keeps bodySmall unchanged, including its color.
            Text(
                style = SatisTheme.typography.bodySmall,
                text = description
            )
        }
    }
}
