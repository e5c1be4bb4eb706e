/*
 * Renders a fundraising progress block: a row with a title and the raised amount and, when details
 * are on, the goal amount and a full-width colored progress bar between spacers. Amounts arrive as
 * ready-made strings beside a separate progress fraction, so keeping them consistent is up to the
 * caller.
 */
package com.ralvivel.consumer.fundraising.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.progress.ColoredProgressBar
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun FundRaisedProgress(
    progress: Float,
    amount: String,
    amountTotal: String,
    modifier: Modifier = Modifier,
    color: Color? = null,
    showDetails: Boolean = true,
) {
    Column(modifier = modifier) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The fixed suffix is added only when progress equals exactly 1f; 0.999f or 1.2f keep
            // the plain title, since this is a float equality check, not a threshold.
            val title = stringResource(id = R.string.group_collections_progress_total_title).let {
                if (progress != 1f) it
                else "$it\uD83C\uDF89"
            }
            Text(
                text = title,
                style = SatisTheme.typography.bodySmall.copy(colorResource(id = R.color.txt_copy_title)),
                modifier = Modifier
                    .weight(1f)
                    .maestroTag("group_collections_progress_total_title"),
            )

            // With details the row reads like "€ 40,40 / € 60,00"; without them only the amount
            // shows and amountTotal goes unused.
            if (showDetails) {
                Text(
                    text = amount,
                    color = color ?: colorResource(id = R.color.txt_copy_title),
                    style = SatisTheme.typography.displayPaymentMedium,
                )

                Text(
                    text = " / $amountTotal",
                    style = SatisTheme.typography.bodySmall.copy(colorResource(id = R.color.txt_copy_title)),
                )
            } else {
                Text(
                    text = amount,
                    color = color ?: colorResource(id = R.color.txt_copy_title),
                    style = SatisTheme.typography.displayPaymentMedium,
                )
            }
        }

        // With showDetails false, only the single row is drawn.
        if (showDetails) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
            ColoredProgressBar(
                progress,
                Modifier.fillMaxWidth(),
                color,
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
        }
    }
}

@Preview
@Composable
private fun FundRaisedProgressPreview() {
    SatisTheme {
        FundRaisedProgress(0.5f, "€ 40,40", "€ 60,00")
    }
}
