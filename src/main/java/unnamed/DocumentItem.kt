/*
 * Renders one document row: an optional document icon, a title filling the remaining width, and a
 * trailing slot that shows a small spinner while loading and a chevron otherwise. Callers pass the
 * title and flags, and any click handling comes only through the modifier they supply.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.icon.RegularChevronRightIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The caller's modifier wraps the minimum height and padding, so a click modifier passed in covers
 * the padded area too.
 */
@Composable
fun DocumentItem(
    title: String,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    showIcon: Boolean = true
) {
    // heightIn sets only a minimum of 72dp, so a title that wraps onto several lines makes the row
    // taller.
    Row(
        modifier = modifier
            .heightIn(min = 72.dp)
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_4),
                vertical = dimensionResource(R.dimen.spacing_3)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With showIcon false, both the icon and its spacer are skipped, so the title starts right
        // at the start padding.
        if (showIcon) {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_document_box_48),
                    contentDescription = ""
                )
            }
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_3)))
        }
        // weight(1f) gives the title all the width left after the icon and the trailing slot,
        // which keeps that slot at the end of the row.
        Text(
            text = title,
            style = SatisTheme.typography.bodySmall.copy(
                color = colorResource(R.color.txt_copy_title),
                fontWeight = FontWeight.Medium
            ),
            modifier = Modifier
                .weight(1f)
        )
        // Progress indicator and chevron share the same slot; only one is visible at a time
        Box(
            contentAlignment = Alignment.Center
        ) {

            // Both children stay composed and only their alpha changes, so the slot keeps its size
            // when loading flips and the title does not shift.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(16.dp)
                    .alpha(if (loading) 1f else 0f),
                color = SatisTheme.colorScheme.primary,
                strokeWidth = dimensionResource(id = R.dimen.border_width_1),
            )
            Box(
                modifier = Modifier.alpha(if (loading) 0f else 1f),
                contentAlignment = Alignment.TopStart
            ) {
                RegularChevronRightIcon(
                    color = colorResource(R.color.icn_over_enabled)
                )
            }
        }
    }

}

@Preview
@Composable
private fun DocumentItemPreview() {
    // Uses the defaults, so it shows the icon and the chevron without the spinner.
    SatisTheme {
        DocumentItem(
            title = "Movimenti conto Acme dal 20/10/23 al 20/10/24"
        )
    }
}
