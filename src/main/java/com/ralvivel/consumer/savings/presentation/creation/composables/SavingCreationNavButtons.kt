/*
 * Renders the vertical pair of navigation buttons for a saving-creation step: a full-width "next"
 * button, a small spacer, then a full-width skip action. The caller supplies both click callbacks
 * and the enabled flag, so the composable keeps no state of its own. The isSkipSecondary flag
 * chooses the visual style of the skip action.
 */
package com.ralvivel.consumer.savings.presentation.creation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.button.PrimaryTextButton
import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The enabled flag gates only the next button, so the skip action stays clickable either way. The
 * skipText default is resolved through stringResource, which works because default arguments of a
 * composable are evaluated in composition.
 */
@Composable
fun SavingCreationNavButtons(
    enabled: Boolean,
    onNextButtonClick: () -> Unit,
    onSkipButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
    skipText: String = stringResource(R.string.generic_skip),
    isSkipSecondary: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        StandardPrimaryButton(
            text = stringResource(R.string.generic_next),
            modifier = Modifier
                .fillMaxWidth()
                .maestroTag("generic_next"),
            enabled = enabled,
            onClick = onNextButtonClick,
        )
        // The gap height comes from a dimension resource rather than a literal, so it follows the
        // app's spacing scale.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
        // Both branches use the same tag string, so anything keyed on "generic_skip" finds the
        // skip action in either style.
        if (isSkipSecondary) {
            SecondaryButton(
                text = skipText,
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_skip"),
                onClick = onSkipButtonClicked,
            )
        } else {
            PrimaryTextButton(
                text = skipText,
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_skip"),
                onClick = onSkipButtonClicked,
            )
        }
    }
}

/**
 * Shows only the text-button variant with next enabled and the default skip label.
 */
@Preview
@Composable
private fun SavingCreationNavButtonsPreview() {
    SatisTheme {
        SavingCreationNavButtons(
            enabled = true,
            onNextButtonClick = {},
            onSkipButtonClicked = {},
            isSkipSecondary = false,
        )
    }
}
