/*
 * Renders the final step of PIN recovery. Its image, title, message and secondary button all
 * depend on the inProgress flag. ForgotPinFinishScreen collects finishState from
 * ForgotPinViewModel and blocks system back. It then hands the state and the view model's onUser
 * function to the stateless ForgotPinFinishScreenContent. The content turns each button or link
 * press into a ForgotPinAction sent through that one callback, so the view model decides what a
 * press does. The preview builds a state by hand and passes a no-op callback.
 */
package com.ralvivel.consumer.login.presentation.forgotpin.finish

import androidx.activity.compose.BackHandler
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.text.ContactUsText
import com.ralvivel.consumer.login.R as LoginR
import com.ralvivel.consumer.login.presentation.forgotpin.ForgotPinViewModel
import com.ralvivel.consumer.login.presentation.forgotpin.models.ForgotPinAction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ForgotPinFinishScreen(
    forgotPinViewModel: ForgotPinViewModel,
    inProgress: Boolean
) {
    // collectAsStateWithLifecycle only gathers new values while the lifecycle is at least STARTED,
    // and it recomposes the screen on each new finishState.
    val state by forgotPinViewModel.finishState.collectAsStateWithLifecycle()

    // Back navigation is swallowed on this screen
    BackHandler { }

    // Passing the view model's method reference keeps the content free of view model access, which
    // is what lets the preview call it with a plain lambda.
    ForgotPinFinishScreenContent(
        uiState = state,
        inProgress = inProgress,
        onForgotPinAction = forgotPinViewModel::onUser
    )
}

@Composable
fun ForgotPinFinishScreenContent(
    uiState: ForgotPinFinishState,
    inProgress: Boolean,
    onForgotPinAction: (ForgotPinAction) -> Unit
) {
    Scaffold(
        containerColor = colorResource(id = R.color.bg_app_default)
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
        ) {
            // weight(1f) gives this column all height left over after the bottom button column, so
            // the image and texts are centred in the space above the buttons.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                // A null contentDescription marks the image as decorative for accessibility
                // services.
                Image(
                    painter = if (inProgress) painterResource(id = LoginR.drawable.img_pin_recovery_in_progress)
                    else painterResource(id = LoginR.drawable.img_pin_recovery_completed),
                    contentDescription = null
                )

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
                // The maestroTag value follows the same inProgress branch as the text, so the tag
                // changes whenever the shown string does. For example, with inProgress true the
                // tag is "account_verification_resend_notification_title".
                Text(
                    text = if (inProgress) stringResource(R.string.account_verification_resend_notification_title)
                    else stringResource(R.string.survey_success_title),
                    modifier = Modifier.maestroTag(
                        if (inProgress) "account_verification_resend_notification_title"
                        else "survey_success_title"
                    ),
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.headlineSmall,
                )

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
                // This padding stacks on the outer column's spacing_4 padding, so the message is
                // inset by spacing_4 twice on each side.
                Text(
                    text = if (inProgress) stringResource(R.string.survey_picture_completed_msg)
                    else stringResource(R.string.survey_success_msg),
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                        .maestroTag(
                            if (inProgress) "survey_picture_completed_msg"
                            else "survey_success_msg"
                        ),
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.bodySmall
                )
            }

            // Having no weight, this column takes only the height it needs, which keeps the
            // buttons at the bottom of the screen.
            Column {
                // The primary button is shown in both states and always sends
                // InsertPinButtonPressed.
                StandardPrimaryButton(
                    text = stringResource(id = R.string.survey_success_button),
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("survey_success_button"),
                    onClick = {
                        onForgotPinAction(ForgotPinAction.InsertPinButtonPressed)
                    }
                )

                // The resend button and its spacer appear only when inProgress is false.
                if (!inProgress) {
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                    // An empty retryButtonText falls back to the signup_phone_resend string, and
                    // any non-empty text from the state is shown as is. Whether the button can be
                    // pressed comes from retryButtonEnabled, not from this screen.
                    SecondaryButton(
                        text = uiState.retryButtonText.takeIf { it.isNotEmpty() }
                            ?: stringResource(id = R.string.signup_phone_resend),
                        modifier = Modifier
                            .fillMaxWidth()
                            .maestroTag("signup_phone_resend"),
                        enabled = uiState.retryButtonEnabled,
                        onClick = {
                            onForgotPinAction(ForgotPinAction.ResendPin)
                        }
                    )
                }

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
                // The contact link routes through the same callback as HelpButtonPressed.
                ContactUsText(onClick = {
                    onForgotPinAction(ForgotPinAction.HelpButtonPressed)
                })

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ForgotPinFinishScreenPreview() {
    SatisTheme {
        // The preview sets retryButtonText to the same string the empty-text fallback would use.
        // Because it also passes inProgress false, the resend button shows, and every other state
        // field keeps its default.
        val state =
            ForgotPinFinishState(retryButtonText = stringResource(id = R.string.signup_phone_resend))
        ForgotPinFinishScreenContent(uiState = state, inProgress = false, onForgotPinAction = { })
    }
}
