/*
 * Draws one walkthrough page from its config as a full-size column with a centered title and
 * description above an optional image. Gaps come from fixed dimension resources, and the image or
 * a weighted spacer takes whatever height is left. This keeps the layout the same height on every
 * page the pager shows.
 */
package com.ralvivel.consumer.walkthrough.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.text.HtmlText
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.walkthrough.model.WalkthroughPageConfig

/**
 * Every gap here has a fixed height except the image slot, so the texts keep the same position on
 * every page whatever the screen height.
 */
@Composable
fun WalkthroughPage(page: WalkthroughPageConfig) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.walkthrough_title_top_padding)))
        HtmlText(
            text = stringResource(page.title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 0.dp, horizontal = dimensionResource(R.dimen.spacing_4))
                .maestroTag("walkthrough_page_title"),
            style = R.style.TextAppearance_App_Headline_Bold_LG,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.walkthrough_subtitle_top_padding)))

        HtmlText(
            text = stringResource(page.description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 0.dp, horizontal = dimensionResource(R.dimen.spacing_4))
                .maestroTag("walkthrough_page_description"),
            style = R.style.TextAppearance_App_Body_Regular_MD,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.walkthrough_image_vertical_padding)))

        // Without an image, a weighted spacer keeps the remaining space filled
        page.image?.let {
            // weight(1f) gives the image the height the texts and gaps leave, and TopCenter keeps
            // it just under the description when it is scaled down within that box.
            Image(
                painter = painterResource(id = it),
                contentDescription = "Image",
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(vertical = 0.dp, horizontal = dimensionResource(R.dimen.spacing_4)),
                alignment = Alignment.TopCenter
            )
        } ?: run {
            Spacer(modifier = Modifier.weight(1f))
        }

        // Mirrors the gap above the image slot, so the image or spacer sits between equal
        // paddings.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.walkthrough_image_vertical_padding)))
    }
}

@Preview(showBackground = true)
@Composable
fun WalkthroughPagePreview() {
    SatisTheme {
        // Uses a real drawable so the preview shows the image branch rather than the spacer.
        WalkthroughPage(
            page = WalkthroughPageConfig(
                title = R.string.generic_title,
                description = R.string.generic_description,
                image = R.drawable.ic_launcher_background
            )
        )
    }
}
