/*
 * Edit-phone screen of the periodic review flow, built as a stateful wrapper around a stateless
 * layout. EditPhoneScreen gets an EditPhoneViewModel and starts it with Init, passing any country
 * code stored on the current back stack entry. It collects the view model's one-off events and
 * turns each into a navigation or an activity launch, then hands the state and onAction to
 * ScreenContent. ScreenContent draws only from EditPhoneState and sends taps and edits back as
 * EditPhoneAction values. Closing the keyboard is the one thing it handles itself.
 */
package com.ralvivel.consumer.periodicreview.presentation.editphone

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.field.PhoneTextField
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.periodicreview.presentation.PeriodicReviewDestination
import com.ralvivel.consumer.periodicreview.presentation.components.BackButton
import com.ralvivel.consumer.periodicreview.presentation.components.ContactUsBottomSheet
import com.ralvivel.consumer.periodicreview.presentation.components.NeedHelp
import com.ralvivel.consumer.periodicreview.presentation.components.NextButton
import com.ralvivel.consumer.periodicreview.presentation.components.PeriodicReviewDescription
import com.ralvivel.consumer.periodicreview.presentation.components.PeriodicReviewTitle
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.contactus.ContactUsActivity

/**
 * viewModel() gives back the same instance on recomposition for the current ViewModelStoreOwner,
 * so DefaultViewModelFactory, and the onArchError callback it holds, is only used when that owner
 * first creates the view model.
 */
@Composable
fun EditPhoneScreen(onArchError: (BaseViewModel.ExceptionData) -> Unit, navController: NavHostController, junction: Junction) {
    val viewModel: EditPhoneViewModel = viewModel(
        factory = DefaultViewModelFactory(
            onArchError,
            EditPhoneViewModel::class.java,
        )
    )

    // Collection pauses while the lifecycle is below STARTED. Reading state through the delegate
    // makes this composable recompose on each new EditPhoneState.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // LocalActivity can be null, which is why the event branches below launch activities through a
    // safe call and silently do nothing without one.
    val activity = LocalActivity.current
    val context = LocalContext.current
    // Keyed on Unit, so it runs each time this destination enters composition, not on
    // recomposition. Coming back from the country code screen therefore sends a fresh Init with
    // the newest pick.
    LaunchedEffect(Unit) {
        // Country code picked on the country code screen, if any
        val selectedCountryCode =
            navController.currentBackStackEntry?.savedStateHandle?.get<String>(
                "COUNTRY_CODE_TAG"
            )
        // The value is read but not removed, so a later Init on this entry sees it again. When
        // nothing is stored under the key, Init gets null.
        viewModel.onAction(EditPhoneAction.Init(countryCode = selectedCountryCode))
    }

    // Events are one-shot signals, unlike state, so each navigation happens once per event and is
    // not replayed on recomposition.
    CollectEventsWithLifecycle(viewModel.events) { event ->
        when (event) {
            EditPhoneEvent.NavigateBack -> {
                navController.popBackStack()
            }

            EditPhoneEvent.NavigateToContactUs -> {
                // Inside the safe call, activity is smart-cast to non-null, so viewName can embed
                // the title of the current activity at the moment the event arrives.
                activity?.startActivity(
                    ContactUsActivity.newIntent(
                        context = context,
                        reason = "PERIODIC_REVIEW",
                        viewName = "User in Periodic Review, screen title: ${activity.title}"
                    )
                )
            }

            EditPhoneEvent.NavigateToHelpCenter -> {
                // faqRouter.home is passed straight to startActivity, so it must be an Intent
                // ready to launch.
                activity?.startActivity(junction.faqRouter.home)
            }

            is EditPhoneEvent.OnSendOtpSuccess -> {
                // Uses the phone and country code carried by the event, not the current screen
                // state. This screen stays on the back stack, so backing out of ConfirmPhone
                // returns here with the field as it was.
                navController.navigate(
                    PeriodicReviewDestination.ConfirmPhone(
                        phone = event.phone,
                        countryCode = event.countryCode
                    )
                )
            }

            EditPhoneEvent.NavigateToCountryCode -> {
                // The pick comes back through the saved state key read in the LaunchedEffect
                // above, not through an event.
                navController.navigate(PeriodicReviewDestination.CountryPhoneCode)
            }
        }
    }

    // The bound method reference forwards every action to the one view model instance.
    ScreenContent(state = state, onAction = viewModel::onAction)
}

/**
 * Holds no business state: what it shows comes from EditPhoneState, and the only local effects are
 * clearing focus and remembering the sheet state.
 */
@Composable
internal fun ScreenContent(state: EditPhoneState, onAction: (EditPhoneAction) -> Unit) {
    val focusManager = LocalFocusManager.current
    // skipPartiallyExpanded makes the sheet open straight to full height. Whether it is shown at
    // all is decided by state.showContactUsBottomSheet below.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Next is enabled only when the phone is valid and no request is running. A valid number with
    // isLoading true shows a disabled button with a spinner, so a second OnNextClick cannot go out
    // during the request.
    Scaffold(
        topBar = {
            StandardTopAppBar(
                navigationIcon = {
                    BackButton(onClick = { onAction(EditPhoneAction.OnBackClick) })
                },
                actions = {
                    NextButton(
                        enabled = state.isPhoneValid && !state.isLoading,
                        loading = state.isLoading,
                        onClick = {
                            onAction(EditPhoneAction.OnNextClick(state.phoneValue, state.phoneCountry.code))
                        }
                    )
                },
                showDivider = true
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = SatisTheme.colorScheme.background)
                .padding(paddingValues)
                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        ) {
            // weight(1f) fills the leftover height and pushes the help column to the bottom.
            // Tapping anywhere in this area clears focus, which hides the keyboard.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .clickableWithoutRipple { focusManager.clearFocus() },
            ) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
                PeriodicReviewTitle(
                    modifier = Modifier.maestroTag("periodic_review_edit_phone_title"),
                    text = stringResource(R.string.periodic_review_edit_phone_title)
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
                // state.phone is put into the string template first, and the result is then parsed
                // as HTML, so markup in the resource becomes text styling.
                PeriodicReviewDescription(
                    text = AnnotatedString.fromHtml(
                    stringResource(R.string.periodic_review_edit_phone_description, state.phone)
                ),
                    modifier = Modifier.maestroTag("periodic_review_edit_phone_description")
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

                // The country press goes through the view model rather than navigating directly.
                PhoneTextField(
                    value = state.phoneValue,
                    countryName = state.phoneCountry.name,
                    prefix = state.phoneCountry.prefix,
                    onValueChanged = {
                        onAction(EditPhoneAction.OnPhoneChange(it))
                    },
                    onCountryPress = {
                        onAction(EditPhoneAction.OnCountryClick)
                    },
                    handler = KeyboardActionHandler {
                        // Focus is cleared before the default IME action runs, so the keyboard is
                        // dismissed whatever that action does.
                        focusManager.clearFocus()
                        it.invoke()
                    },
                )
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only reports the tap. Opening the sheet depends on the view model setting
                // showContactUsBottomSheet in response.
                NeedHelp(onContactUsClick = { onAction(EditPhoneAction.OnNeedHelpClick) })
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            }
            // The sheet is only in composition while the flag is true. Cancel, help and contact
            // all go back as actions, so closing it also depends on the view model clearing the
            // flag.
            if (state.showContactUsBottomSheet) {
                ContactUsBottomSheet(
                    sheetState = bottomSheetState,
                    onCancelClick = { onAction(EditPhoneAction.OnContactUsBottomSheetCancelClick) },
                    onHelpClick = { onAction(EditPhoneAction.OnHelpClick) },
                    onContactUsClick = { onAction(EditPhoneAction.OnContactUsClick) },
                )
            }
        }
    }
}

/**
 * Builds its own copy of the layout with fixed sample values and no view model, instead of calling
 * ScreenContent. Layout changes made in ScreenContent will not show up here.
 */
@Preview(showBackground = true)
@Composable
private fun EditPhoneScreenPreview() {
    SatisTheme {
        Scaffold(
            topBar = {
                StandardTopAppBar(
                    navigationIcon = {
                        BackButton(onClick = { })
                    },
                    actions = {
                        NextButton(
                            enabled = false,
                            loading = false,
                            onClick = { }
                        )
                    },
                    showDivider = true
                )
            },
            content = { padding ->
                Column(modifier = Modifier.padding(padding)) {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
                    PeriodicReviewTitle(text = "Edit phone number")
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
                    PeriodicReviewDescription(text = AnnotatedString.fromHtml("Check the number is correct. We will send an SMS to <b>1234567890</b>"))
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
                    PhoneTextField(
                        value = "123456789",
                        countryName = "ITALY",
                        prefix = 39,
                        onValueChanged = { },
                        onCountryPress = { },
                    )
                }
            }
        )
    }
}
