/*
 * Renders a home-screen onboarding card for bnpl: a centered vertical stack of logo, title,
 * HTML-formatted message, two feature items and two full-width buttons. The composable keeps no
 * state of its own. Its two callbacks go straight to the buttons, so the caller decides what
 * starting and learning more do. A preview draws it inside SatisTheme with no-op callbacks.
 */
package com.ralvivel.consumer.bnpl.presentation.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.bnpl.presentation.onboarding.composables.BnplOnboardingItem
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.standard.MediumTertiaryStandardButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * onStartNow is bound to the primary button and onLearnMore to the tertiary button. Nothing else
 * in the card calls either one.
 */
@Composable
fun BnplHomeOnBoarding(
    onStartNow: () -> Unit,
    onLearnMore: () -> Unit
) {
    // The card is inset only horizontally, by spacing_4, so any vertical gap around it is left to
    // whatever places it on the screen.
    SatisCard(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        containerColor = colorResource(R.color.surface_color_base),
    ) {
        // fillMaxWidth lets CenterHorizontally center the content across the whole card rather
        // than the widest child. The spacing_6 padding here comes on top of the card's
        // spacing_3 padding.
        Column(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.spacing_3))
                .fillMaxWidth()
                .padding(all = dimensionResource(R.dimen.spacing_6)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The drawable comes from the bnpl module's own R, while strings, colors and
            // dimensions come from the imported shared resources R. That is why this reference is
            // written out in full.
            Image(
                painter = painterResource(com.ralvivel.consumer.bnpl.R.drawable.bnpl_onboarding_logo),
                contentDescription = "Bnpl logo"
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            // Each maestroTag string here and below repeats the name of the resource that element
            // shows, so tag and content stay easy to match.
            Text(
                text = stringResource(R.string.bnpl_onb_title),
                modifier = Modifier.maestroTag("bnpl_onb_title"),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.mosaicoTitleXs
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            // The message resource is parsed as HTML, so markup inside the string becomes styled
            // spans. The copied style sets text_color_body as the base color, which applies
            // wherever no span sets its own color.
            Text(
                text = AnnotatedString.fromHtml(stringResource(R.string.bnpl_onb_message_v2)),
                modifier = Modifier.maestroTag("bnpl_onb_message_v2"),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.mosaicoBodySmRegular.copy(
                    color = colorResource(R.color.text_color_body)
                )
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
            // Both items get an empty lambda as their second argument, so no action is attached
            // through it. The only clickable targets in the card are the two buttons.
            BnplOnboardingItem(
                stringResource(R.string.bnpl_onb_item_1),
                {},
                modifier = Modifier.maestroTag("bnpl_onb_item_1")
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            BnplOnboardingItem(
                stringResource(R.string.bnpl_onb_item_3),
                {},
                modifier = Modifier.maestroTag("bnpl_onb_item_3")
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            // Both buttons fill the column's width, which is the card's width less the column's
            // padding on each side.
            StandardPrimaryButton(
                text = stringResource(R.string.bnpl_start_shopping),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("bnpl_start_shopping"),
                onClick = onStartNow
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            MediumTertiaryStandardButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_learn_more"),
                text = stringResource(R.string.generic_learn_more),
                onClick = onLearnMore
            )
        }
    }
}

/**
 * The preview wraps the card in SatisTheme because the text styles are read from
 * SatisTheme.typography.
 */
@Preview
@Composable
private fun BnplHomeHeaderPreview() {
    SatisTheme {
        BnplHomeOnBoarding(
            onStartNow = {},
            onLearnMore = {}
        )
    }
}
