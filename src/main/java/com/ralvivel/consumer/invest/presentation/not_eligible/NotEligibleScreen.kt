/*
 * Shows a full-screen message telling the user they are not eligible to invest: a title pinned to
 * the top, and below it an illustration, a bold heading and a centered description, centered in
 * the remaining space. The composable takes no parameters and holds no state. Colors, spacing and
 * strings come from the shared resources module. Each text is marked with a maestroTag identifier.
 */
package com.ralvivel.consumer.invest.presentation.not_eligible

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun NotEligibleScreen() {

    // statusBarsPadding comes before background, so the surface color is drawn only below the
    // status bar inset, not behind it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(
                colorResource(R.color.surface_color_base)
            ),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.invest_title),
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.spacing_4),
                    top = dimensionResource(R.dimen.spacing_12)
                )
                .maestroTag("invest_title"),
            style = SatisTheme.typography.mosaicoTitleMd
        )

        // weight(1f) gives this Box all the height left after the title, so Alignment.Center
        // centers the content within that leftover area rather than on the whole screen.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The drawable comes from the invest module's own R, not the shared one. A null
                // contentDescription makes accessibility services skip the image. Its size is
                // fixed at 200 by 100 dp.
                Image(
                    painter = painterResource(id = com.ralvivel.consumer.invest.R.drawable.not_eligible_image),
                    contentDescription = null,
                    modifier = Modifier
                        .width(200.dp)
                        .height(100.dp)
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

                // copy keeps every other attribute of the top title's style and overrides only the
                // font weight.
                Text(
                    text = stringResource(R.string.invest_not_eligible_title),
                    modifier = Modifier.maestroTag("invest_not_eligible_title"),
                    style = SatisTheme.typography.mosaicoTitleMd.copy(fontWeight = FontWeight.Bold)
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

                Text(
                    text = stringResource(R.string.invest_not_eligible_description),
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_1))
                        .maestroTag("invest_not_eligible_description"),
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.mosaicoBodyLabelRegular
                )

                // This trailing spacer is part of the centered column, so it makes the column
                // taller and pushes the visible content up by half the spacing_6 height.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
            }
        }
    }
}

/**
 * PreviewLightDark renders this preview in both the light and the dark theme.
 */
@PreviewLightDark
@Composable
private fun Preview_InvestNotEligible() {
    NotEligibleScreen()
}
