/*
 * Shows the email one-time-code step of the periodic review and connects it to
 * ConfirmEmailViewModel. ConfirmEmailScreen gets the view model and turns its one-off events into
 * navigation, activity launches and focus changes. It then hands the state and the onAction
 * handler to ScreenContent. ScreenContent holds no view model: it draws the title, description,
 * code field and buttons from ConfirmEmailState and sends each user gesture back as a
 * ConfirmEmailAction, so state flows down and actions flow up.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmemail

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.field.OtpTextField
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.periodicreview.presentation.PeriodicReviewDestination
import com.ralvivel.consumer.periodicreview.presentation.components.BackButton
import com.ralvivel.consumer.periodicreview.presentation.components.ContactUsBottomSheet
import com.ralvivel.consumer.periodicreview.presentation.components.NeedHelp
import com.ralvivel.consumer.periodicreview.presentation.components.PeriodicReviewDescription
import com.ralvivel.consumer.periodicreview.presentation.components.PeriodicReviewTitle
import com.ralvivel.consumer.periodicreview.presentation.confirmemail.components.ResendEmailOtpDialog
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.contactus.ContactUsActivity

/**
 * Entry point for the route. It owns every Android and navigation side effect, so the view model
 * only emits events.
 */
@Composable
fun ConfirmEmailScreen(
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    navController: NavHostController,
    junction: Junction,
) {
    // viewModel() returns the instance already held by the current ViewModelStoreOwner when there
    // is one, so recomposition does not create a new view model; the factory passes onArchError
    // into it.
    val viewModel: ConfirmEmailViewModel = viewModel(
        factory = DefaultViewModelFactory(
            onArchError,
            ConfirmEmailViewModel::class.java,
        ),
    )

    // LocalActivity.current may be null, which is why every launch below is wrapped in ?.let; with
    // no activity those events do nothing.
    val currentActivity = LocalActivity.current
    val context = LocalContext.current

    val focusManager = LocalFocusManager.current

    // ACTION_SENDTO with a bare mailto: URI matches only apps that handle email. resolveActivity
    // is checked first so that startActivity is not called when no app matches; in that case the
    // click has no effect.
    val openEmail = {
        val intent = Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("mailto:") }

        currentActivity?.let {
            if (intent.resolveActivity(it.packageManager) != null) {
                it.startActivity(intent)
            }
        }
    }

    // Maps each event from viewModel.events to exactly one side effect.
    CollectEventsWithLifecycle(viewModel.events) { event ->
        when (event) {
            // Pops every destination above PersonalDetails and keeps PersonalDetails on top,
            // because inclusive is false, so a successful edit returns there rather than to the
            // screen just before this one.
            ConfirmEmailEvent.OnEditSuccess -> navController.popBackStack(
                route = PeriodicReviewDestination.PersonalDetails,
                inclusive = false,
            )

            ConfirmEmailEvent.NavigateBack -> navController.popBackStack()

            // The viewName passed to contact us includes the host activity's title, not a title
            // set by this composable.
            ConfirmEmailEvent.NavigateToContactUs -> currentActivity?.let {
                it.startActivity(
                    ContactUsActivity.newIntent(
                        context = context,
                        reason = "PERIODIC_REVIEW",
                        viewName = "User in Periodic Review, screen title: ${it.title}",
                    ),
                )
            }

            // Starts the home intent from junction's faqRouter through the current activity.
            ConfirmEmailEvent.NavigateToHelpCenter -> currentActivity?.let {
                it.startActivity(junction.faqRouter.home)
            }

            ConfirmEmailEvent.OpenEmail -> openEmail()

            // Clearing focus takes focus off the OTP field that ScreenContent focused on entry.
            ConfirmEmailEvent.DismissKeyBoard -> focusManager.clearFocus()
        }
    }

    ScreenContent(
        state = viewModel.state,
        onAction = viewModel::onAction,
    )
}

/**
 * Stateless body of the screen, so it can be previewed or tested with a plain state and lambda.
 */
@Composable
internal fun ScreenContent(
    state: ConfirmEmailState,
    onAction: (ConfirmEmailAction) -> Unit,
) {
    // remember keeps one FocusRequester across recompositions; it is attached to the OTP field
    // through Modifier.focusRequester before the effect below calls requestFocus.
    val focusRequester = remember { FocusRequester() }
    // Drives two linked switches below: the open-email button is hidden and the resend button is
    // disabled and shows a countdown.
    val timerState = state.isTimerRunning
    // skipPartiallyExpanded = true makes the contact-us sheet open fully expanded. The state is
    // created even while the sheet is hidden, so it survives the sheet being toggled.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The Unit key runs this block once each time ScreenContent enters composition, not on every
    // recomposition, so Init is sent once per entry. It then focuses the OTP field so typing can
    // start at once.
    LaunchedEffect(Unit) {
        onAction(ConfirmEmailAction.Init)
        focusRequester.requestFocus()
    }
    Scaffold(
        topBar = {
            StandardTopAppBar(
                navigationIcon = {
                    BackButton(
                        onClick = {
                            onAction(ConfirmEmailAction.OnBackClick)
                        },
                    )
                },
                showDivider = true,
            )
        },
        containerColor = SatisTheme.colorScheme.background,
    ) { paddings ->
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // zIndex 1 keeps this content below the loading overlay, which uses zIndex 2.
            Column(
                modifier = Modifier
                    .zIndex(1f)
                    .fillMaxSize()
                    .padding(paddings)
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
            ) {
                // weight(1f) lets this column take all leftover height, which pushes the NeedHelp
                // block to the bottom of the screen.
                Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    Spacer(modifier = Modifier.height(height = dimensionResource(R.dimen.spacing_6)))
                    PeriodicReviewTitle(
                        text = stringResource(id = R.string.signup_email_confirm_title),
                        modifier = Modifier.maestroTag("signup_email_confirm_title"),
                    )
                    Spacer(modifier = Modifier.height(height = dimensionResource(R.dimen.spacing_2)))
                    // The email is placed into the string before fromHtml parses it. Tags in the
                    // resource become text styles, and any markup characters in state.email are
                    // parsed along with them.
                    PeriodicReviewDescription(
                        text = AnnotatedString.fromHtml(
                            stringResource(
                                id = R.string.periodic_review_email_otp_description,
                                state.email,
                            ),
                        ),
                        modifier = Modifier.maestroTag("periodic_review_email_otp_description"),
                    )
                    Spacer(modifier = Modifier.height(height = dimensionResource(R.dimen.spacing_6)))
                    // The field shows state.otpValue and reports each edit as OnOtpChanged. It
                    // changes only when the view model updates the state.
                    OtpTextField(
                        value = state.otpValue,
                        onValueChanged = {
                            onAction(ConfirmEmailAction.OnOtpChanged(otp = it))
                        },
                        modifier = Modifier.focusRequester(focusRequester),
                    )
                    Spacer(modifier = Modifier.height(height = dimensionResource(R.dimen.spacing_4)))
                    // With the timer stopped, the open-email button and its spacer are shown;
                    // while the timer runs, both are left out.
                    if (!timerState) {
                        StandardPrimaryButton(
                            text = stringResource(R.string.signup_email_open_app),
                            modifier = Modifier.maestroTag("signup_email_open_app"),
                            onClick = {
                                onAction(ConfirmEmailAction.OnOpenEmailClick)
                            },
                        )
                        Spacer(modifier = Modifier.height(height = dimensionResource(R.dimen.spacing_2)))
                    }
                    // Text, test tag and enabled flag all depend on the same timer flag. With the
                    // timer running, timerValue is formatted into the resend string and the button
                    // is disabled. With it stopped, the not-received text is shown and the button
                    // sends OnResendOtpClick.
                    SecondaryButton(
                        text = if (!timerState) {
                            stringResource(R.string.signup_email_not_received)
                        } else {
                            stringResource(
                                R.string.periodic_reiview_resend_email_otp,
                                state.timerValue,
                            )
                        },
                        modifier = Modifier.maestroTag(
                            if (!timerState) "signup_email_not_received" else "periodic_reiview_resend_email_otp",
                        ),
                        enabled = !timerState,
                        onClick = {
                            onAction(ConfirmEmailAction.OnResendOtpClick)
                        },
                    )
                }
                // Bottom area with no weight, so it keeps its natural height under the weighted
                // column.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    NeedHelp {
                        onAction(ConfirmEmailAction.OnNeedHelpClick)
                    }
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                }
                // The sheet is shown only from the state flag. Cancel, help and contact-us clicks
                // are sent as actions, and the sheet stays until the view model clears
                // showContactUsBottomSheet.
                if (state.showContactUsBottomSheet) {
                    ContactUsBottomSheet(
                        sheetState = bottomSheetState,
                        onCancelClick = {
                            onAction(ConfirmEmailAction.OnContactUsBottomSheetCancelClick)
                        },
                        onHelpClick = {
                            onAction(ConfirmEmailAction.OnHelpClick)
                        },
                        onContactUsClick = {
                            onAction(ConfirmEmailAction.OnContactUsClick)
                        },
                    )
                }

                // Like the sheet, the dialog's visibility comes only from state. Cancel sends
                // OnHideResendOtpDialog and confirm sends OnConfirmResendOpt.
                if (state.showResendOtpDialog) {
                    ResendEmailOtpDialog(
                        onCancelClick = {
                            onAction(ConfirmEmailAction.OnHideResendOtpDialog)
                        },
                        onConfirmClick = {
                            onAction(ConfirmEmailAction.OnConfirmResendOpt)
                        },
                    )
                }
            }
            // While isLoading is true, LoadingBox fills the whole Box and sits above the content
            // column at zIndex 2.
            if (state.isLoading) {
                LoadingBox(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            onClick = { },
                            enabled = false,
                        )
                        .zIndex(2f),
                )
            }
        }
    }
}

/**
 * Previews ScreenContent with only email set and every other state field at its default. The
 * handler does nothing, so clicks in the preview have no effect.
 */
@Preview(group = "Periodic Review", showBackground = true)
@Composable
private fun ConfirmEmailScreenPreview() {
    SatisTheme {
        ScreenContent(
            state = ConfirmEmailState(email = "user@mail.example"),
            onAction = {},
        )
    }
}
