/*
 * Renders the closing block of a lazy list: a centered, tappable terms-and-conditions text with
 * fixed spacing above and below it, followed by NavBarSpacer. The single callback passed to the
 * constructor is fired when the text is tapped.
 */
package com.ralvivel.consumer.bnpl.presentation.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.navbar_spacer.NavBarSpacer
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

internal class BnplDetailTermsItem(
    private val onTermsAndConditionsClicked: () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_10)))

        // Because fillMaxWidth comes before clickable, the whole row width is the tap target, not
        // just the glyphs of the centered text. fromHtml styles any markup in the string resource.
        Text(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onTermsAndConditionsClicked)
                    .maestroTag("bnpl_terms_conditions"),
            text = AnnotatedString.fromHtml(stringResource(R.string.bnpl_terms_conditions)),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.mosaicoBodySm,
        )

        // The gap below the text (spacing_16) is larger than the one above it (spacing_10), and
        // NavBarSpacer is placed after it as the block's final element.
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_16)))

        NavBarSpacer()
    }
}
