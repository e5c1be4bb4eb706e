package com.ralvivel.shared.payment.ui.composables.info_box

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Draws a clickable box with a rounded border and a transparent fill, holding an optional icon
 * followed by a line of text parsed from HTML, and sends taps anywhere on the box to onClick.
 */
@Composable
fun InfoBoxPayment(
    modifier: Modifier = Modifier,
    icon: @Composable (() -> Unit)? = null,
    text: String,
    onClick: () -> Unit
) {
    // Passing onClick to Surface makes the whole box one click target, and the transparent color
    // lets the parent's background show, so only the border outlines the box.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)),
        color = Color.Transparent,
        border = BorderStroke(
            dimensionResource(R.dimen.border_width_1),
            colorResource(R.color.brd_card_default)
        )
    ) {
        Row(
            modifier = Modifier.padding(
                dimensionResource(R.dimen.spacing_3)
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When icon is null nothing is drawn here, but the row still lays out the spacer and
            // text.
            icon?.invoke()
            // The spacer is added even without an icon, so the text is then indented by spacing_2
            // inside the padding.
            Spacer(modifier = Modifier.width(dimensionResource(com.ralvivel.consumer.resources.R.dimen.spacing_2)))
            // Text is parsed as HTML, so callers can pass markup for styling, and characters such
            // as < or & in plain text are read as markup.
            Text(AnnotatedString.fromHtml(text), style = SatisTheme.typography.labelLarge)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun InfoBoxPaymentPreview() {
    // SatisTheme wraps the preview so SatisTheme.typography resolves as it does in the app.
    SatisTheme {
        Column(
            modifier = Modifier.padding(20.dp).verticalScroll(rememberScrollState()),
        ) {
            // The empty trailing lambda is onClick, so tapping the preview does nothing.
            InfoBoxPayment(
                icon = {
                    Image(
                        painter = painterResource(id = com.ralvivel.consumer.resources.R.drawable.ic_info),
                        contentDescription = "icon info"
                    )
                },
                text = "You can check the details and evolution of this payment on the desk",
            ) { }
        }
    }
}
