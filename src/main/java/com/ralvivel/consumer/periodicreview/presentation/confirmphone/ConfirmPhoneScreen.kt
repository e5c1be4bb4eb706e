/*
 * Shows the step where the user confirms a phone number by entering a one-time code during
 * periodic review. ConfirmPhoneScreen gets the view model, collects its state, and handles its
 * one-off events by navigating, starting activities or clearing focus. ScreenContent holds no
 * screen state of its own. It draws whatever state it is given and sends every user interaction to
 * onAction as a ConfirmPhoneAction. On first composition it focuses the code field and then sends
 * Init, and while loading an overlay blocks input.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmphone

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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
import androidx.activity.compose.LocalActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.button.SecondaryButton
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
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.consumer.resources.R

@Composable
fun ConfirmPhoneScreen(
  onArchError: (BaseViewModel.ExceptionData) -> Unit,
  navController: NavHostController,
  junction: Junction,
) {
  // The factory passes onArchError into the view model, and viewModel() scopes the instance to the
  // current ViewModelStoreOwner, so it survives recomposition and configuration changes.
  val viewModel: ConfirmPhoneViewModel = viewModel(
    factory = DefaultViewModelFactory(onArchError, ConfirmPhoneViewModel::class.java),
  )
  // Collection pauses while the lifecycle is below STARTED, so state changes made in the
  // background show up only when the screen is visible again.
  val state by viewModel.state.collectAsStateWithLifecycle()
  val activity = LocalActivity.current
  val context = LocalContext.current
  val focusManager = LocalFocusManager.current
  CollectEventsWithLifecycle(viewModel.events) {
    when (it) {
      // With inclusive set to false, this pops every destination above PersonalDetails and leaves
      // PersonalDetails on top. If PersonalDetails is not on the back stack, nothing is popped.
      ConfirmPhoneEvent.OnEditSuccess ->
        navController.popBackStack(PeriodicReviewDestination.PersonalDetails, false)
      ConfirmPhoneEvent.NavigateBack -> navController.popBackStack()
      ConfirmPhoneEvent.NavigateToContactUs -> {
        // LocalActivity can be null, and the safe call then skips the launch without any fallback.
        // viewName takes the activity title at the moment the event arrives.
        activity?.startActivity(
          ContactUsActivity.newIntent(
            context,
            "PERIODIC_REVIEW",
            viewName = "User in Periodic Review, screen title: ${activity?.title}",
          ),
        )
      }
      ConfirmPhoneEvent.NavigateToHelpCenter ->
        activity?.startActivity(junction.faqRouter.home)
      // Clearing focus takes it away from the code field, which is how the keyboard is dismissed.
      ConfirmPhoneEvent.DismissKeyboard ->
        focusManager.clearFocus()
    }
  }
  ScreenContent(
    state = state,
    onAction = viewModel::onAction,
  )
}

@Composable
internal fun ScreenContent(
  state: ConfirmPhoneState,
  onAction: (ConfirmPhoneAction) -> Unit,
) {
  // remember keeps one FocusRequester across recompositions, so the modifier and the
  // LaunchedEffect refer to the same instance.
  val otpFocusRequester = remember { FocusRequester() }
  // While the timer runs, the button shows the countdown and is disabled. When the timer stops, it
  // shows the plain resend label and is clickable again.
  val showResendText = state.isTimerRunning
  // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open stop.
  val contactUsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
  // The Unit key runs this once each time the screen enters composition, not on recomposition.
  // Focus is requested after the field's focusRequester modifier is attached, and before Init is
  // sent.
  LaunchedEffect(Unit) {
    otpFocusRequester.requestFocus()
    onAction(ConfirmPhoneAction.Init)
  }
  Scaffold(
    containerColor = SatisTheme.colorScheme.background,
    topBar = {
      StandardTopAppBar(
        navigationIcon = {
          BackButton { onAction(ConfirmPhoneAction.OnBackClick) }
        },
      )
    },
  ) { innerPadding ->
    Box(
      modifier = Modifier.fillMaxSize(),
    ) {
      // zIndex 1 keeps this content under the loading overlay, which uses zIndex 2, so the overlay
      // draws on top and takes the touches.
      Column(
        modifier = Modifier
          .zIndex(1f)
          .fillMaxSize()
          .padding(innerPadding)
          .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
      ) {
        // weight(1f) fills the height left over, which pushes the NeedHelp column to the bottom of
        // the screen.
        Column(
          modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))
          PeriodicReviewTitle(
            text = stringResource(R.string.signup_phone_verify_title),
            modifier = Modifier.maestroTag("signup_phone_verify_title"),
          )
          Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
          // The formatted phone number is placed into the string resource first, and fromHtml then
          // turns any markup in the result into styled text.
          PeriodicReviewDescription(
            text = AnnotatedString.fromHtml(
              stringResource(R.string.periodic_review_phone_otp_description, state.formattedPhone),
            ),
            modifier = Modifier.maestroTag("periodic_review_phone_otp_description"),
          )
          Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))
          OtpTextField(
            value = state.otpValue,
            onValueChanged = { onAction(ConfirmPhoneAction.OnOtpChanged(it)) },
            modifier = Modifier.focusRequester(otpFocusRequester),
          )
          Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
          SecondaryButton(
            text = if (!showResendText) {
              stringResource(R.string.signup_phone_resend)
            } else {
              // timerValue is a format argument of the countdown string, so each tick that changes
              // it recomposes the label.
              stringResource(R.string.periodic_reiview_resend_sms_otp, state.timerValue)
            },
            modifier = Modifier.maestroTag(
              when (showResendText) {
                false -> "signup_phone_resend"
                true -> "periodic_reiview_resend_sms_otp"
              },
            ),
            enabled = !showResendText,
            onClick = { onAction(ConfirmPhoneAction.OnResendOtpClick) },
          )
        }
        Column(
          modifier = Modifier.fillMaxWidth(),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          NeedHelp { onAction(ConfirmPhoneAction.OnNeedHelpClick) }
          Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        }
        // The sheet is shown only while state says so. Cancel only sends an action, so the sheet
        // stays open until the view model clears showContactUsBottomSheet.
        if (state.showContactUsBottomSheet) {
          ContactUsBottomSheet(
            sheetState = contactUsSheetState,
            onCancelClick = { onAction(ConfirmPhoneAction.OnContactUsBottomSheetCancelClick) },
            onHelpClick = { onAction(ConfirmPhoneAction.OnHelpClick) },
            onContactUsClick = { onAction(ConfirmPhoneAction.OnContactUsClick) },
          )
        }
      }
      if (state.isLoading) {
        // Overlay that swallows touches on the content below while loading
        LoadingBox(
          modifier = Modifier
            .fillMaxSize()
            .clickable(enabled = false) {}
            .zIndex(2f),
        )
      }
    }
  }
}

@Preview
@Composable
private fun ConfirmPhoneScreenPreview() {
  SatisTheme {
    // The preview uses a default ConfirmPhoneState with a no-op onAction, so it shows the initial
    // layout with no view model behind it.
    ScreenContent(
      state = ConfirmPhoneState(),
      onAction = { },
    )
  }
}
