package com.ralvivel.consumer.invest.presentation.signup.errors

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.ralvivel.consumer.composables.button.PrimaryTextButton
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.contactus.ContactUsActivity

/**
 * Shows a full-screen signup error with three exits: a learn-more link to an FAQ page, a close
 * button to the savings home, and a help link to contact support. Each exit starts an activity
 * from the captured context.
 */
@Composable
fun SignupCitizenshipErrorScreen(junction: Junction) {
    // Read once during composition so the click lambdas below can start activities without
    // reaching back into composition.
    val context = LocalContext.current
    Scaffold(containerColor = SatisTheme.colorScheme.background) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weight(1f) makes this column take all height left over after the close button
            // and help link. That centers the error content vertically and keeps the two actions
            // pinned at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = R.drawable.img_error_x_large),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
                // The maestroTag key matches the string resource name, so UI tests can find this
                // title by that name.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("plans_invest_onboarding_signup_ko_title"),
                    text = stringResource(R.string.plans_invest_onboarding_signup_ko_title),
                    style = SatisTheme.typography.headlineMedium,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("plans_invest_onboarding_signup_ko_message"),
                    text = stringResource(R.string.plans_invest_onboarding_signup_ko_message),
                    style = SatisTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
                // Compared with the full-width close button below, this smaller text button sits
                // inside the centered block.
                PrimaryTextButton(
                    modifier = Modifier.maestroTag("plans_invest_onboarding_signup_ko_learn_more_button_title"),
                    text = stringResource(R.string.plans_invest_onboarding_signup_ko_learn_more_button_title),
                    onClick = {
                        navigateToFaq(context, junction)
                    }
                )
            }
            // Closing does not just finish this screen. It routes to the savings home with
            // products shown; see navigateToSavingProducts.
            StandardPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_close"),
                text = stringResource(id = R.string.generic_close),
                onClick = {
                    navigateToSavingProducts(context, junction)
                }
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
            // The string resource holds HTML markup, and AnnotatedString.fromHtml turns it into
            // styled spans. The whole row is the tap target, and it has no ripple feedback.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithoutRipple(onClick = {
                        navigateToContactUs(context)
                    })
                    .padding(vertical = dimensionResource(id = R.dimen.spacing_2))
                    .maestroTag("signup_generic_help_button_title_format"),
                text = AnnotatedString.fromHtml(stringResource(R.string.signup_generic_help_button_title_format)),
                style = SatisTheme.typography.labelMedium,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
        }
    }
}

private fun navigateToContactUs(context: Context) {
    // Passes the fixed "SUPPORT_REQUEST" argument to ContactUsActivity.newIntent. No data from the
    // signup flow is sent along.
    context.startActivity(ContactUsActivity.newIntent(context, "SUPPORT_REQUEST"))
}

/**
 * Takes the FAQ detail intent from the junction and adds a fixed Long under the "UID" key before
 * starting it. apply returns that same intent, so the extra travels with it.
 */
private fun navigateToFaq(context: Context, junction: Junction) {
    context.startActivity(
        junction.faqRouter.detail.apply { putExtra("UID", 25793420327837L) }
    )
}

private fun navigateToSavingProducts(context: Context, junction: Junction) {
    context.startActivity(
        junction.savings.home.apply {
            // Asks the savings home to show its products rather than its default view.
            putExtra("SHOW_PRODUCTS", true)
            // Plain assignment replaces any flags the junction intent already had.
            // FLAG_ACTIVITY_CLEAR_TOP makes Android finish the activities above an existing
            // savings home in the task, rather than stacking a new one on top.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    )
}

@Composable
@Preview(name = "Default", group = "Default")
private fun SignupCitizenshipErrorScreenPreview() {
    SatisTheme {

    }
}
