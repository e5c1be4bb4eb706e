/*
 * Shows the invest onboarding screen that asks the user to add a tax code: a top bar with a help
 * icon, an illustration with a bulleted description and actions laid over it, a primary button and
 * a tappable learn-more text. RequestTaxCodeScreen builds the two click callbacks from the Android
 * context and the Junction, then passes them to RequestTaxCodeScreenContent. The content
 * composable only lays out UI and calls whatever lambdas it receives. Keeping the navigation out
 * of the content lets the preview at the end render it with empty lambdas and no Junction.
 */
package com.ralvivel.consumer.invest.presentation.request_tax_code

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.QuestionMarkIcon
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.invest.presentation.components.DescriptionItem
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.contactus.ContactUsActivity

/**
 * Wires the navigation. The add-tax-code button starts the intent at junction.invest.main, and the
 * learn-more text starts ContactUsActivity with the "SUPPORT_REQUEST" argument.
 */
@Composable
fun RequestTaxCodeScreen(junction: Junction, showThirdDescription: Boolean) {
    val context = LocalContext.current
    // remember keyed on context and junction keeps the same lambda instance across recompositions,
    // so the button does not see a new onClick each time. A new lambda is built only when one of
    // those keys changes.
    val onAddTaxCodeClick = remember(context, junction) {
        {
            context.startActivity(junction.invest.main)
        }
    }
    // This lambda uses only context, so context is its only key.
    val onLearnMoreClick = remember(context) {
        {
            context.startActivity(ContactUsActivity.newIntent(context, "SUPPORT_REQUEST"))
        }
    }
    RequestTaxCodeScreenContent(
        onAddTaxCodeClick = onAddTaxCodeClick,
        onLearnMoreClick = onLearnMoreClick,
        junction = junction,
        showThirdDescription = showThirdDescription
    )
}

/**
 * Stateless layout. junction is nullable and defaults to null so the preview can call this without
 * one. It is used only for the help icon's FAQ intent.
 */
@Composable
fun RequestTaxCodeScreenContent(
    onAddTaxCodeClick: () -> Unit,
    onLearnMoreClick: () -> Unit,
    junction: Junction? = null,
    showThirdDescription: Boolean
) {
    // The bullet list has two entries, or three when showThirdDescription is true. For example,
    // false gives description_one and description_two only. The order of the add calls is the
    // order shown on screen.
    val bulletListItems = buildList {
        add(stringResource(id = R.string.invest_onboarding_description_one))
        add(stringResource(id = R.string.invest_onboarding_description_two))
        if (showThirdDescription)
            add(stringResource(id = R.string.invest_onboarding_description_three))
    }
    val bulletListTitle = stringResource(id = R.string.invest_onboarding_title)
    val context = LocalContext.current

    Scaffold(
        topBar = {
            StandardTopAppBar(
                actions = {
                    MediumTertiaryIconButton(
                        icon = { QuestionMarkIcon() },
                        // Opens the FAQ detail page
                        onClick = remember(junction, context) {
                            {
                                // The safe calls produce a non-null intent only when junction, its
                                // faqRouter and detail are all present. also puts the UID extra on
                                // that intent and returns the same intent, which is then passed to
                                // startActivity.
                                context.startActivity(
                                    junction?.faqRouter?.detail?.also {
                                        it.putExtra("UID", 30427465746973L)
                                    }
                                )
                            }
                        },
                        modifier = Modifier.padding(end = dimensionResource(id = R.dimen.spacing_4)).statusBarsPadding()
                    )
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(colorResource(R.color.surface_color_base))
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // weight(1f) gives this Box all the Column's remaining height, so the inner column can
            // be centred in the space below the top bar.
            Box(modifier = Modifier.weight(1f)) {
                // The illustration is drawn first, so the column declared after it in the Box sits
                // on top of it. A null contentDescription marks it as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(id = com.ralvivel.consumer.invest.R.drawable.invest_shimmer),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacing_4),
                        vertical = dimensionResource(id = R.dimen.spacing_4))
                )

                // This column is centred within the Box and overlaps the image behind it.
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    DescriptionItem(
                        title = bulletListTitle,
                        bulletItems = bulletListItems,
                        modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_6))
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_6)))

                    StandardPrimaryButton(
                        text = stringResource(id = R.string.plans_invest_add_tax_code_title),
                        onClick = onAddTaxCodeClick,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .maestroTag("plans_invest_add_tax_code_title")
                    )

                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
                    // The string resource holds HTML markup, and fromHtml turns it into styled
                    // text. A tap on the text runs onLearnMoreClick through
                    // clickableWithoutRipple, which shows no ripple feedback.
                    val learnMoreAnnotatedString = AnnotatedString.fromHtml(
                        stringResource(id = R.string.plans_invest_product_selector_tax_code_learn_more)
                    )
                    Text(
                        text = learnMoreAnnotatedString,
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                            .clickableWithoutRipple(onClick = onLearnMoreClick)
                            .align(Alignment.CenterHorizontally)
                            .maestroTag("plans_invest_product_selector_tax_code_learn_more"),
                        textAlign = TextAlign.Center,
                        style = SatisTheme.typography.mosaicoBodyLabelRegular
                    )
                    // Adds the same spacing_6 gap below the learn-more text as between the items
                    // above it.
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
                }
            }
        }
    }
}

/**
 * Previews the content with no-op callbacks and no Junction, so the help icon's lookup would find
 * no intent. Since showThirdDescription is false, only two bullets are shown.
 */
@Composable
@Preview
private fun PreviewRequestTaxCodeScreen() {
    SatisTheme {
        RequestTaxCodeScreenContent(
            onAddTaxCodeClick = {},
            onLearnMoreClick = {},
            showThirdDescription = false
        )
    }
}
