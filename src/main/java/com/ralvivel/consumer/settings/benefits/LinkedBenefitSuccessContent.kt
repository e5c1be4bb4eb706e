/*
 * Builds a full-screen success screen with an image, a caller-supplied title, a fixed message and
 * a close button. A Scaffold supplies the base surface colour and status-bar padding. Inside it, a
 * scrolling column holds an inner column that groups the image and texts, followed by the button
 * and bottom spacing. The composable keeps no state of its own: it shows successTitle as given and
 * passes onClose straight to the button.
 */
package com.ralvivel.consumer.settings.benefits

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.navbar_spacer.NavBarSpacer
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Both parameters have defaults, so the preview at the end of the file can call it with no
 * arguments and render an empty title with a no-op close action.
 */
@Composable
fun LinkedBenefitSuccessContent(
    successTitle: String = "",
    onClose: () -> Unit = {}
) {
    // Only status-bar insets reach contentPadding here, so the bottom of the screen is handled at
    // the end of the column rather than by the Scaffold.
    Scaffold(
        contentWindowInsets = WindowInsets.statusBars,
        containerColor = colorResource(R.color.surface_color_base)
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it and the title and message carry the meaning.
                Image(
                    painter = painterResource(R.drawable.img_mv_linked),
                    contentDescription = null,
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

                // This text adds spacing_6 horizontal padding on top of the outer column's
                // spacing_4, so the title wraps within a narrower width than the message below it.
                Text(
                    text = successTitle,
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_6)),
                    color = colorResource(R.color.text_color_primary),
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.mosaicoTitleMd
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

                // Unlike the title, this message comes from a fixed string resource and does not
                // change with the caller's input.
                Text(
                    text = stringResource(R.string.link_welfare_pair_succesful_message_v3),
                    color = colorResource(R.color.text_color_body),
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.mosaicoBodySmRegular
                )
            }

            // The button sits outside the inner column, so it follows the grouped content instead
            // of being centred with it, and tapping it only invokes onClose.
            StandardPrimaryButton(
                text = stringResource(R.string.generic_close),
                modifier = Modifier.fillMaxWidth(),
                onClick = onClose
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            NavBarSpacer()
        }
    }
}

@Composable
@Preview
private fun LinkedBenefitSuccessContentPreview() {
    // The preview is wrapped in SatisTheme because the content reads its text styles from
    // SatisTheme.typography.
    SatisTheme {
        LinkedBenefitSuccessContent()
    }
}
