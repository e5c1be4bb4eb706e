/*
 * Shows a read-only confirmation of the user's tax residency and tax code during investment
 * signup, and turns the view model's one-shot events into navigation. SignupTaxResidencyScreen
 * collects the view model's state and passes it as a plain value to SignupTaxResidencyContent. The
 * content reports every tap as a SignupTaxResidencyAction through onUser. The view model answers
 * with SignupTaxResidencyEvent values, which the screen maps to going back, launching an activity
 * from a Junction intent, or launching one and finishing the host activity. The product passed in
 * decides which flow follows confirmation and supplies the id and type sent with the confirm
 * action.
 */
package com.ralvivel.consumer.invest.presentation.signup.tax_residency

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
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
import com.ralvivel.consumer.invest.presentation.signup.tax_residency.models.SignupTaxResidencyAction
import com.ralvivel.consumer.invest.presentation.signup.tax_residency.models.SignupTaxResidencyEvent
import com.ralvivel.consumer.invest.presentation.signup.tax_residency.models.SignupTaxResidencyState
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.shared.core.api.models.InvestProduct
import kotlinx.serialization.json.Json

/**
 * product may be null. In that case the confirm action carries empty strings for id and type, and
 * the NavigateToFundDetails event does nothing.
 */
@Composable
fun SignupTaxResidencyScreen(
    viewModel: SignupTaxResidencyViewModel,
    navController: NavHostController,
    junction: Junction,
    product: InvestProduct?,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // emitted while the screen is in the background is picked up when it returns.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // LocalActivity.current can be null when the composition is not hosted by an activity. Each
    // branch below that calls finish or starts from the activity checks for this.
    val activity = LocalActivity.current
    val context = LocalContext.current

    viewModel.events.CollectEventsWithLifecycle {
        when (it) {
            SignupTaxResidencyEvent.NavigateUp -> navController.navigateUp()
            // Contact us is launched through the activity, so it is skipped entirely when there is
            // no activity.
            SignupTaxResidencyEvent.NavigateToContactUs -> {
                activity?.startActivity(
                    ContactUsActivity.newIntent(
                        context,
                        "SUPPORT_REQUEST",
                    ),
                )
            }

            SignupTaxResidencyEvent.NavigateToFundDetails -> {
                // If either value is missing, the event is dropped without feedback.
                if (activity != null && product != null) {
                    // Money market funds open the fund details, other products the savings creation flow
                    if (product.type == "MONEY_MARKET_FUND") {
                        navigateToFundDetails(activity, junction, product)
                    } else {
                        // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's reply target to the
                        // launched one. Finishing right after keeps any result flowing back to
                        // whoever started signup, and back navigation from the savings flow skips
                        // this screen.
                        junction.savings.creation.apply {
                            flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                            putExtra("SAVING_PRODUCT_ID", product.id)
                            putExtra("SAVING_FIRST_DEPOSIT", true)
                            putExtra("PRODUCT_TYPE", product.type)
                        }.also { context.startActivity(it) }
                        activity.finish()
                    }
                }
            }

            is SignupTaxResidencyEvent.NavigateToFaq -> {
                // The FAQ opens on top without finishing, so the user comes back to this screen
                // afterwards. The event's article id goes in the UID extra.
                junction.faqRouter.detail.apply {
                    putExtra("UID", it.articleId)
                }.also { context.startActivity(it) }
            }

            is SignupTaxResidencyEvent.NavigateToPayment -> {
                // The plan from the event goes in SAVING and is marked as a first deposit. The
                // launch uses context, so it happens even when activity is null, but finishing
                // only happens when activity is present.
                junction.savings.investmentsAddFundsPayment.apply {
                    flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                    putExtra("SAVING", it.plan)
                    putExtra("IS_FIRST_DEPOSIT", true)
                }.also { context.startActivity(it) }

                activity?.finish()
            }
        }
    }

    // A null product becomes empty strings here, so the content always receives non-null id and
    // type values.
    SignupTaxResidencyContent(
        uiState = uiState.value,
        onUser = viewModel::onUser,
        productId = product?.id ?: "",
        productType = product?.type ?: "",
    )
}

/**
 * Holds no navigation logic and talks to the view model only through onUser. That is why the
 * preview can render it with just a default state.
 */
@Composable
private fun SignupTaxResidencyContent(
    uiState: SignupTaxResidencyState,
    onUser: (action: SignupTaxResidencyAction) -> Unit,
    productId: String,
    productType: String,
) {
    val focusManager = LocalFocusManager.current

    Scaffold(
        topBar = {
            Column {
                // The back arrow does not navigate by itself. It only sends BackButtonPressed, and
                // the screen moves back only if the view model answers with NavigateUp.
                SatisAppBar(
                    navigationIcon = {
                        MediumTertiaryIconButton(
                            onClick = { onUser(SignupTaxResidencyAction.BackButtonPressed) },
                            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_3)),
                            icon = {
                                Icon(
                                    painter = painterResource(R.drawable.ic_arrow_left),
                                    contentDescription = null,
                                )
                            },
                        )
                    },
                )
                SatisDivider()
            }
        },
        containerColor = SatisTheme.colorScheme.background,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        ) {
            // weight(1f) gives the scrolling column whatever height is left, so the confirm button
            // and help link below stay pinned to the bottom while long text scrolls.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            ) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

                Text(
                    modifier = Modifier.maestroTag("plans_invest_onboarding_residence_tax_confirm_title"),
                    text = stringResource(R.string.plans_invest_onboarding_residence_tax_confirm_title),
                    style = SatisTheme.typography.headlineMedium,
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

                // The HTML from the string resource is rendered with fromHtml. The whole paragraph
                // is a single click target, so a tap anywhere on it sends LearnMorePressed, not
                // only a tap on a link-looking part.
                Text(
                    text = AnnotatedString.fromHtml(stringResource(R.string.plans_invest_onboarding_citizenship_confirm_message)),
                    style = SatisTheme.typography.bodyMedium,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableWithoutRipple { onUser(SignupTaxResidencyAction.LearnMorePressed) }
                        .maestroTag("plans_invest_onboarding_citizenship_confirm_message"),
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))

                // Both readOnly and focusable(false) are set, and onValueChange ignores input, so
                // the value changes only through uiState. The flag icon is driven by the same
                // taxResidency string.
                StandardTextField(
                    value = uiState.taxResidency,
                    readOnly = true,
                    label = stringResource(R.string.plans_invest_onboarding_citizenship_hint),
                    leadingIcon = {
                        LargeCountryFlagIcon(
                            countryName = uiState.taxResidency,
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusable(false)
                        .maestroTag("plans_invest_onboarding_citizenship_hint"),
                    onValueChange = {},
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

                // Shows the tax code from state on a single line with the same read-only setup as
                // the residency field.
                StandardTextField(
                    value = uiState.taxCode,
                    readOnly = true,
                    maxLines = 1,
                    label = stringResource(R.string.plans_invest_onboarding_tax_code_hint),
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusable(false)
                        .maestroTag("plans_invest_onboarding_tax_code_hint"),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Characters,
                        keyboardType = KeyboardType.Text,
                    ),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    onValueChange = {},
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

            // Both the spinner and the enabled state come from uiState, so the view model decides
            // when confirming is possible.
            StandardPrimaryButton(
                text = stringResource(R.string.generic_confirm),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_confirm"),
                loading = uiState.loading,
                enabled = uiState.isButtonEnabled,
            ) {
                // productType and productId are captured from the screen's parameters and may be
                // empty when no product was given.
                onUser(SignupTaxResidencyAction.ConfirmButtonPressed(productType, productId))
            }

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))

            // clickableWithoutRipple comes before padding in the chain, so the vertical padding
            // sits inside the tappable area and enlarges the touch target for ContactUsPressed.
            Text(
                text = AnnotatedString.fromHtml(stringResource(R.string.signup_generic_help_button_title_format)),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithoutRipple { onUser(SignupTaxResidencyAction.ContactUsPressed) }
                    .padding(vertical = dimensionResource(R.dimen.spacing_2))
                    .maestroTag("signup_generic_help_button_title_format"),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.labelMedium,
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
        }
    }
}

/**
 * Renders the content with a default state and empty product values, with no view model or
 * navigation involved.
 */
@Preview
@Composable
private fun SignupTaxResidencyContentPreview() {
    SatisTheme {
        SignupTaxResidencyContent(
            uiState = SignupTaxResidencyState(),
            onUser = {},
            productType = "",
            productId = "",
        )
    }
}

/**
 * Used only for money market funds. The whole product is serialized to JSON with
 * kotlinx.serialization, so InvestProduct must stay serializable for this to compile.
 */
private fun navigateToFundDetails(
    activity: Activity,
    junction: Junction,
    product: InvestProduct,
) {
    junction.invest.fundDetails.apply {
        // This flag plus the finish below pass this activity's reply target to fund details and
        // remove signup from the back stack.
        flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
        putExtra("INVEST_PRODUCT", Json.encodeToString(product))
        // FROM_ONBOARDING marks the launch as coming from signup, for the fund details screen to
        // read.
        putExtra("FROM_ONBOARDING", true)
    }.also { activity.startActivity(it) }

    activity.finish()
}
