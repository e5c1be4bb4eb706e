/*
 * Shows a feedback card: an image, a one-line title and a centred message stacked in a column
 * inside a Ticket, so the card gets the notched outline and surface colour that Ticket draws. The
 * caller supplies the painter and both strings. Spacing, radii and colour come from dimension and
 * colour resources, and text styles come from SatisTheme, which is why the preview wraps the card
 * in SatisTheme.
 */
package com.ralvivel.consumer.composables.ticket

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun FeedbackTicket(
    image: Painter,
    title: String,
    message: String,
    modifier: Modifier = Modifier,
) {
    // Replaces Ticket's default radii and colour, so this card has larger corners and notches than
    // a bare Ticket.
    Ticket(
        modifier = modifier,
        cornerRadius = dimensionResource(R.dimen.border_radius_4),
        horizontalRadius = dimensionResource(R.dimen.border_radius_5),
        color = colorResource(R.color.bg_app_bottomsheet),
    ) {
        Column(
            modifier =
            Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_8),
                vertical = dimensionResource(R.dimen.spacing_6),
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it and the title carries the meaning.
            Image(painter = image, contentDescription = null)
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
            // maxLines of 1 keeps a long title to a single line instead of letting the card grow
            // taller.
            Text(
                text = title,
                maxLines = 1,
                style = SatisTheme.typography.headlineMedium,
            )
            Spacer(
                modifier =
                Modifier.height(dimensionResource(R.dimen.spacing_4)),
            )
            Text(
                text = message,
                style = SatisTheme.typography.labelMedium,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun FeedbackTicketPreview() {
    SatisTheme {
        FeedbackTicket(
            image = painterResource(R.drawable.no_internet),
            title = "Title",
            message = "Message",
        )
    }
}
