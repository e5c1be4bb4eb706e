/*
 * Provides one composable lambda that stacks two RequiredActionsCard instances in a start-aligned
 * column, 8 dp apart. Each card is built from a hand-filled RequiredActionsUiState with empty
 * callbacks. The first card fills its text from string resources and shows activation in progress
 * at a quarter complete, with a promotion line. The second card uses literal strings, has no
 * progress value and leaves its optional fields empty. Seen together, they show both settings of
 * the activationProgress flag.
 */
package com.ralvivel.consumer.home.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralvivel.customer.usecase.required_actions.RequiredActionsUiState
import com.ralvivel.consumer.resources.R

/**
 * Sample required actions cards shown in a column.
 */
internal object ComposableSingletonsRequiredActionsCard {
    /**
     * This lambda has no receiver, so it can be called from any composable context; the Column it
     * builds supplies its own layout.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
                        // An activationCompletion of 0.25f with activationProgress set to true
                        // describes one quarter of the activation as done. All three callbacks are
                        // empty lambdas, so taps on this card change nothing.
                        RequiredActionsCard(
                            state = RequiredActionsUiState(
                                visible = true,
                                title = stringResource(id = R.string.profile_notifications_activation_title),
                                message = stringResource(id = R.string.activation_step_verify_account_message),
                                activationProgress = true,
                                activationStatus = stringResource(id = R.string.activation_step_pending_activation_action_title),
                                activationCompletion = 0.25f,
                                promotionDescription = "Remember that you entered MILAN00 promo code during the signup.",
                                actionButtonLabel = stringResource(id = R.string.home_state_vcode_button),
                                emailConfirmedLabel = stringResource(id = R.string.support_email_button_title)
                            ),
                            showActivationActionButton = {},
                            showGoEmailActionButton = {},
                            onPromotionInfoClick = {}
                        )

                        // This gap is a fixed 8 dp rather than a dimension resource, unlike the
                        // spacing in the bottom sheet.
                        Spacer(modifier = Modifier.height(8.dp))

                        // Here activationCompletion is null and the status, promotion and email
                        // labels are empty strings, so this card covers the state with no progress
                        // value. How those blanks render is decided inside RequiredActionsCard.
                        RequiredActionsCard(
                            state = RequiredActionsUiState(
                                visible = true,
                                title = "Final Step",
                                message = "Please verify your email to continue.",
                                activationProgress = false,
                                activationStatus = "",
                                activationCompletion = null,
                                promotionDescription = "",
                                actionButtonLabel = "Verify Email",
                                emailConfirmedLabel = ""
                            ),
                            showActivationActionButton = {},
                            showGoEmailActionButton = {},
                            onPromotionInfoClick = {}
                        )
        }
    }
}
