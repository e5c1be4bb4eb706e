/*
 * Renders a bottom sheet that introduces paying in three parts: a logo, a title, the spend limit,
 * an HTML-formatted message, two feature rows and two buttons. OnboardingBottomSheet wraps the
 * column built by BnplBottomSheetContainer in the shared bottom-sheet content and passes its
 * callbacks through in a different parameter order. Each button runs its own action and then
 * onDismiss, so the sheet is asked to close after either choice. The preview renders the container
 * alone, with no-op callbacks and a sample amount.
 */
package com.ralvivel.consumer.bnpl.presentation.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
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

import com.ralvivel.consumer.bnpl.R as BnplR
import com.ralvivel.consumer.bnpl.presentation.onboarding.composables.BnplOnboardingItem
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun OnboardingBottomSheet(
    maxSpendForBnpl: String,
    startShoppingCallback: () -> Unit,
    onLearnMoreClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    StandardBottomSheetContent {
        // Arguments are positional, and the three callbacks all have the type () -> Unit, so this
        // order must match the container's signature, which takes onDismiss first and the amount
        // last; the compiler would not catch two callbacks being swapped.
        BnplBottomSheetContainer(
            onDismiss,
            startShoppingCallback,
            onLearnMoreClicked,
            maxSpendForBnpl
        )
    }
}

@Composable
internal fun BnplBottomSheetContainer(
    onDismiss: () -> Unit,
    startShoppingCallback: () -> Unit,
    onLearnMoreClicked: () -> Unit,
    maxSpendForBnpl: String,
    modifier: Modifier = Modifier
) {
    // The column fills the sheet, is inset by spacing_4 on every side and centres each child
    // horizontally.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.spacing_4)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(BnplR.drawable.bnpl_onboarding_logo),
            contentDescription = "Bnpl logo"
        )

        Text(
            text = stringResource(R.string.bnpl_pay_in_3_title),
            modifier = Modifier.maestroTag("bnpl_pay_in_3_title"),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.mosaicoTitleMd
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

        // String.format uses the default locale and inserts maxSpendForBnpl as given, with no
        // currency formatting here, so the caller must pass the amount ready to display; the
        // preview passes "1234".
        Text(
            text = String.format(
                stringResource(R.string.bnpl_spend_up_to_v2),
                maxSpendForBnpl
            ),
            modifier = Modifier.maestroTag("bnpl_spend_up_to_v2"),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.mosaicoTitleSm.copy(
                color = colorResource(R.color.text_color_positive)
            )
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

        Text(
            modifier = Modifier.maestroTag("bnpl_onb_message_v2"),
            text = AnnotatedString.fromHtml(
                htmlString = stringResource(R.string.bnpl_onb_message_v2),
            ),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.mosaicoBodyBaseRegular.copy(
                color = colorResource(R.color.text_color_title)
            )
        )

        // Equal spacing above and below the divider keeps it centred between the message and the
        // feature rows.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
        SatisDivider()
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

        // The icon is passed as a composable slot with a null contentDescription, so screen
        // readers announce only the row's text.
        BnplOnboardingItem(
            stringResource(R.string.bnpl_onb_item_1),
            { Icon(Icons.Default.Close, contentDescription = null) },
            modifier = Modifier.maestroTag("bnpl_onb_item_1")
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        BnplOnboardingItem(
            stringResource(R.string.bnpl_onb_item_3),
            { Icon(Icons.Default.Close, contentDescription = null) },
            modifier = Modifier.maestroTag("bnpl_onb_item_3")
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        StandardPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .maestroTag("bnpl_start_shopping"),
            text = stringResource(R.string.bnpl_start_shopping),
            onClick = {
                startShoppingCallback()
                onDismiss()
            }
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

        StandardTertiaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .maestroTag("generic_learn_more"),
            text = stringResource(R.string.generic_learn_more),
            onClick = {
                onLearnMoreClicked()
                onDismiss()
            }
        )
    }
}

@Composable
@Preview
private fun Preview_OnBoardingBottomSheet() {
    SatisTheme {
        // The callbacks are passed positionally as onDismiss, start shopping and learn more, and
        // they all do nothing, so the preview shows only the layout.
        BnplBottomSheetContainer(
            {},
            {},
            {},
            "1234",
        )
    }
}
