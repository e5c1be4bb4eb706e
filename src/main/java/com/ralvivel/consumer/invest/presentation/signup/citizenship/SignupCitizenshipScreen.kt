/*
 * Shows one signup step where the user sees their citizenship in a read-only field, answers
 * whether they are a US person, and confirms. The screen gathers state from the view model and
 * passes it down to a stateless content composable. User actions go back up through one `onUser`
 * callback into `viewModel.onUser`. The view model answers with one-shot events, which the screen
 * turns into navigation: finishing the activity, moving within the signup nav graph, or starting
 * another activity. Because the content depends only on `SignupCitizenshipState` and the callback,
 * the preview can render it without a view model.
 */
package com.ralvivel.consumer.invest.presentation.signup.citizenship

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.field.StandardTextField
import com.ralvivel.consumer.composables.icon.LargeCountryFlagIcon
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.composables.radiobutton.PrimaryRadioButton
import com.ralvivel.consumer.invest.presentation.signup.citizenship.models.SignupCitizenshipAction
import com.ralvivel.consumer.invest.presentation.signup.citizenship.models.SignupCitizenshipEvent
import com.ralvivel.consumer.invest.presentation.signup.citizenship.models.SignupCitizenshipState
import com.ralvivel.consumer.invest.presentation.signup.navigation.InvestmentSignupDestination
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.contactus.ContactUsActivity

/**
 * Signup Plans Invest Citizenship Screen
 */
@Composable
internal fun SignupCitizenshipScreen(
    productType: String,
    viewModel: SignupCitizenshipViewModel,
    navController: NavHostController,
    junction: Junction,
) {
    // Collection follows the lifecycle, so state updates stop while the screen is below the
    // started state and resume after, recomposing with the latest value.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // `LocalActivity` can be null when the composition is not hosted in an activity, which is why
    // the back and privacy-policy branches use safe calls.
    val activity = LocalActivity.current
    // The plain context builds intents and starts the contact and FAQ screens; only the
    // privacy-policy branch launches through the activity.
    val context = LocalContext.current

    // Each emitted event is handled once here and maps to exactly one navigation action; the
    // screen never decides where to go, it only follows what the view model emits.
    viewModel.events.CollectEventsWithLifecycle { event ->
        when (event) {
            // Back finishes the whole hosting activity instead of popping `navController`, so
            // leaving this step leaves the activity too.
            SignupCitizenshipEvent.NavigateUp -> activity?.finish()
            SignupCitizenshipEvent.NavigateToTaxResidency -> navController.navigate(InvestmentSignupDestination.TaxResidency)
            SignupCitizenshipEvent.NavigateToUnsupportedCitizenship -> navController.navigate(InvestmentSignupDestination.CitizenshipError)
            SignupCitizenshipEvent.NavigateToContactUs -> {
                // The contact screen is always opened with the fixed "SUPPORT_REQUEST" argument,
                // whatever the product type.
                val intent = ContactUsActivity.newIntent(context, "SUPPORT_REQUEST")
                context.startActivity(intent)
            }

            is SignupCitizenshipEvent.NavigateToFaq -> {
                // The FAQ intent comes from the router, and the article id from the event is
                // attached under the "UID" extra before the intent is started.
                val intent = junction.faqRouter.detail
                intent.putExtra("UID", event.articleId)
                context.startActivity(intent)
            }

            is SignupCitizenshipEvent.NavigateToPrivacyPolicy -> {
                // The PDF reader intent is built from the context but started through the
                // activity; if the activity is null, the tap does nothing.
                activity?.startActivity(ReceiptPdfReaderActivity.newIntent(context, event.file, event.name))
            }
        }
    }

    // `productType` is passed down so the content can put it into the actions that need it (learn
    // more and confirm).
    SignupCitizenshipContent(
        uiState = uiState,
        onUser = viewModel::onUser,
        productType = productType
    )
}

/**
 * Lays out a scrollable body under a top bar, with a footer that stays fixed at the bottom. The
 * footer holds the privacy text, the confirm button and the help text. It keeps no state of its
 * own: every tap becomes a `SignupCitizenshipAction` sent through `onUser`.
 */
@Composable
private fun SignupCitizenshipContent(
    productType: String,
    uiState: SignupCitizenshipState,
    onUser: (SignupCitizenshipAction) -> Unit
) {
    // The Scaffold's `paddingValues` are applied to the body below so content starts under the app
    // bar rather than behind it.
    Scaffold(
        topBar = {
            Column {
                // The back button sends `BackButtonPressed` instead of navigating itself; any exit
                // goes through the view model's event. Its icon has no content description.
                SatisAppBar(
                    navigationIcon = {
                        MediumTertiaryIconButton(
                            modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_3)),
                            icon = {
                                Icon(
                                    painter = painterResource(R.drawable.ic_arrow_back),
                                    contentDescription = null,
                                )
                            },
                            onClick = { onUser(SignupCitizenshipAction.BackButtonPressed) }
                        )
                    },
                )
                SatisDivider()
            }
        },
        containerColor = SatisTheme.colorScheme.background,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
        ) {
            // `weight(1f)` gives this column only the height left over after the footer, and
            // `verticalScroll` lets long text scroll inside it, so the confirm button is never
            // pushed off screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            ) {
                // Citizenship
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
                Text(
                    modifier = Modifier.maestroTag("plans_invest_onboarding_citizenship_confirm_title"),
                    text = stringResource(id = R.string.plans_invest_onboarding_citizenship_confirm_title),
                    style = SatisTheme.typography.headlineMedium
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                // The whole message is the tap target, not just a link span inside the HTML. A tap
                // anywhere sends `LearnMorePressed` with the current `productType`.
                Text(
                    modifier = Modifier.fillMaxWidth()
                        .clickableWithoutRipple {
                            onUser(SignupCitizenshipAction.LearnMorePressed(productType))
                        }
                        .maestroTag("plans_invest_onboarding_citizenship_confirm_message"),
                    text = AnnotatedString.fromHtml(stringResource(id = R.string.plans_invest_onboarding_citizenship_confirm_message)),
                    style = SatisTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_5)))
                // `onValueChange` discards input, so the field always shows `uiState.citizenship`.
                // The flag icon is driven by the same string, keeping the two in step.
                StandardTextField(
                    modifier = Modifier.fillMaxWidth()
                        .focusable(enabled = false)
                        .maestroTag("plans_invest_onboarding_citizenship_hint"),
                    value = uiState.citizenship,
                    onValueChange = {},
                    label = stringResource(id = R.string.plans_invest_onboarding_citizenship_hint),
                    enabled = true,
                    leadingIcon = {
                        LargeCountryFlagIcon(countryName = uiState.citizenship)
                    },
                )

                // US Citizenship
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_8)))
                Text(
                    modifier = Modifier.maestroTag("plans_invest_onboarding_citizenship_usa_person_title"),
                    text = stringResource(id = R.string.plans_invest_onboarding_citizenship_usa_person_title),
                    style = SatisTheme.typography.headlineMedium
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                Text(
                    modifier = Modifier.maestroTag("plans_invest_onboarding_citizenship_usa_confirm_title"),
                    text = stringResource(id = R.string.plans_invest_onboarding_citizenship_usa_confirm_title),
                    style = SatisTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                // Comparing the nullable `isUsCitizen` with `== true` and `== false` gives three
                // cases: null selects neither row, true selects this row, and false selects the
                // next one.
                TitledRadioButtonRow(
                    modifier = Modifier.fillMaxWidth()
                        .maestroTag("plans_invest_onboarding_citizenship_usa_title"),
                    title = stringResource(id = R.string.plans_invest_onboarding_citizenship_usa_title),
                    selected = uiState.isUsCitizen == true,
                    onClick = { onUser(SignupCitizenshipAction.UsCitizenSelected(true)) }
                )
                SatisDivider()
                // Tapping sends `UsCitizenSelected(false)`; the radio only shows as selected after
                // the view model updates `isUsCitizen` and the state recomposes.
                TitledRadioButtonRow(
                    modifier = Modifier.fillMaxWidth()
                        .maestroTag("plans_invest_onboarding_citizenship_no_usa_title"),
                    title = stringResource(id = R.string.plans_invest_onboarding_citizenship_no_usa_title),
                    selected = uiState.isUsCitizen == false,
                    onClick = { onUser(SignupCitizenshipAction.UsCitizenSelected(false)) }
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            // The privacy-policy action carries no product type; the file and name to open arrive
            // later in the `NavigateToPrivacyPolicy` event.
            Text(
                modifier = Modifier.fillMaxWidth()
                    .clickableWithoutRipple { onUser(SignupCitizenshipAction.PrivacyPolicyPressed) }
                    .maestroTag("plans_invest_onboarding_privacy_policy_title"),
                text = AnnotatedString.fromHtml(stringResource(id = R.string.plans_invest_onboarding_privacy_policy_title)),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.labelMedium,
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            // Both `loading` and `enabled` come from state, so the view model alone decides when
            // confirming is allowed. Each press sends `ConfirmButtonPressed` with `productType`.
            StandardPrimaryButton(
                modifier = Modifier.fillMaxWidth()
                    .maestroTag("generic_confirm"),
                text = stringResource(id = R.string.generic_confirm),
                onClick = { onUser(SignupCitizenshipAction.ConfirmButtonPressed(productType)) },
                loading = uiState.loading,
                enabled = uiState.isButtonEnabled,
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
            // `clickableWithoutRipple` comes before `padding`, so the vertical padding is part of
            // the tap area and the help text gets a taller target than its glyphs.
            Text(
                modifier = Modifier.fillMaxWidth()
                    .clickableWithoutRipple { onUser(SignupCitizenshipAction.ContactUsPressed) }
                    .padding(vertical = dimensionResource(id = R.dimen.spacing_2))
                    .maestroTag("signup_generic_help_button_title_format"),
                text = AnnotatedString.fromHtml(stringResource(id = R.string.signup_generic_help_button_title_format)),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.labelMedium,
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
        }
    }
}

/**
 * Draws a title with a radio button at the end. The row and the radio both call the same
 * `onClick`, so a tap on either produces the same single action.
 */
@Composable
private fun TitledRadioButtonRow(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click modifier wraps the vertical padding, so the padded band above and below the title
    // also counts as a tap on the row.
    Row(
        modifier = modifier
            .clickableWithoutRipple { onClick() }
            .padding(vertical = dimensionResource(id = R.dimen.spacing_3)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `weight(1f)` makes the title take all width not used by the radio, pushing the radio to
        // the row's end edge with a small gap before it.
        Text(
            modifier = Modifier.weight(1f)
                .padding(end = dimensionResource(id = R.dimen.spacing_0_25)),
            text = title,
            style = SatisTheme.typography.bodyMedium,
        )
        PrimaryRadioButton(
            selected = selected,
            onClick = onClick
        )
    }
}

/**
 * Renders the content with an empty `productType`, a default state and a no-op callback, so taps
 * in the preview do nothing.
 */
@Preview(showBackground = true)
@Composable
private fun SignupCitizenshipContentPreview() {
    SatisTheme {
        SignupCitizenshipContent(
            productType = "",
            uiState = SignupCitizenshipState(),
            onUser = {}
        )
    }
}
