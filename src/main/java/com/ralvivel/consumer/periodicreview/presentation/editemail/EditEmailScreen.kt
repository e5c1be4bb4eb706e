/*
 * Builds the edit-email step of the periodic review flow with Compose. EditEmailScreen obtains
 * EditEmailViewModel through a factory that carries the error callback. It turns the view model's
 * one-off events into navigation or activity launches and hands the state and onAction to
 * ScreenContent. ScreenContent holds no logic of its own: it renders the state and reports each
 * interaction as an EditEmailAction. The view model then answers by updating state or emitting an
 * event, and ScreenContent sends Init once when it first enters composition.
 */
package com.ralvivel.consumer.periodicreview.presentation.editemail

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.field.StandardTextField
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

@Composable
fun EditEmailScreen(
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    navController: NavHostController,
    junction: Junction,
) {
    // viewModel() is scoped to the current ViewModelStoreOwner, so recompositions reuse the same
    // instance instead of building a new one through the factory.
    val viewModel: EditEmailViewModel =
        viewModel(
            factory =
                DefaultViewModelFactory(
                    onArchError,
                    EditEmailViewModel::class.java,
                ),
        )

    // LocalActivity can be null, which is why every launch below goes through a safe call; the
    // context is only used to build the contact-us intent.
    val activity = LocalActivity.current
    val context = LocalContext.current

    CollectEventsWithLifecycle(viewModel.events) { event ->
        when (event) {
            is EditEmailEvent.NavigateToConfirmEmail -> {
                // The email chosen on this screen travels as the destination's argument, so the
                // confirm step does not need to read it from this view model.
                navController.navigate(PeriodicReviewDestination.ConfirmEmail(event.email))
            }

            EditEmailEvent.NavigateBack -> {
                navController.popBackStack()
            }

            EditEmailEvent.NavigateToContactUs -> {
                // The arguments of a safe call are evaluated only when activity is non-null, so
                // activity.title can be read here without another check; if there is no activity,
                // nothing is launched.
                activity?.startActivity(
                    ContactUsActivity.newIntent(
                        context = context,
                        reason = "PERIODIC_REVIEW",
                        viewName = "User in Periodic Review, screen title: ${activity.title}",
                    ),
                )
            }

            EditEmailEvent.NavigateToHelpCenter -> {
                // The FAQ home intent comes from the injected junction and is launched on the same
                // nullable activity.
                activity?.startActivity(junction.faqRouter.home)
            }
        }
    }

    // Passing a method reference keeps ScreenContent independent of the view model, so the preview
    // can drive it with a plain state.
    ScreenContent(viewModel.state, viewModel::onAction)
}

@Composable
internal fun ScreenContent(
    state: EditEmailState,
    onAction: (EditEmailAction) -> Unit,
) {
    // email is the current profile address quoted in the description, while emailValue is the text
    // being edited; they differ while the user types.
    val email = state.profileReview.email.value
    val emailValue = state.emailValue
    val isEditButtonEnabled = state.isEmailValid
    // With skipPartiallyExpanded set to true, the contact-us sheet opens straight to full height.
    val hideBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on Unit, this runs once for as long as the screen stays in composition; leaving and
    // re-entering composition sends Init again.
    LaunchedEffect(Unit) {
        onAction(EditEmailAction.Init)
    }

    // The Next button is enabled only when the email is valid and no request is loading, which
    // blocks repeated taps. Its click reads state.emailValue at tap time, so it sends the latest
    // text.
    Scaffold(
        topBar = {
            StandardTopAppBar(
                navigationIcon = {
                    BackButton { onAction(EditEmailAction.OnBackClick) }
                },
                actions = {
                    NextButton(
                        enabled = isEditButtonEnabled && !state.isLoading,
                        loading = state.isLoading,
                    ) { onAction(EditEmailAction.OnNextClick(state.emailValue)) }
                },
            )
        },
        containerColor = SatisTheme.colorScheme.background,
    ) { paddingValues ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) lets this column take the free height, pushing the help section to the
            // bottom of the screen.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))
                PeriodicReviewTitle(
                    text = stringResource(R.string.periodic_review_edit_email_title),
                    modifier = Modifier.maestroTag("periodic_review_edit_email_title"),
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
                // The string resource is formatted with the current email and then parsed as HTML,
                // so any markup in the resource is rendered as styled text.
                PeriodicReviewDescription(
                    text =
                        AnnotatedString.fromHtml(
                            stringResource(
                                R.string.profile_edit_email_description_cdata,
                                email,
                            ),
                        ),
                    modifier = Modifier.maestroTag("profile_edit_email_description_cdata"),
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))
                // The field shows emailValue from state, and each keystroke is only sent as
                // OnEmailChange. The visible text changes once the view model writes the new value
                // back into state.
                StandardTextField(
                    value = emailValue,
                    onValueChange = { value ->
                        onAction(EditEmailAction.OnEmailChange(value))
                    },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .maestroTag("general_email"),
                    label = stringResource(R.string.general_email),
                    keyboardOptions =
                        KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                        ),
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Need Help Button
                NeedHelp { onAction(EditEmailAction.OnNeedHelpClick) }
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
            }
            // Whether the sheet shows depends only on the state flag. Cancel sends an action
            // rather than hiding the sheet locally, so the sheet stays open until the view model
            // clears showContactUsBottomSheet.
            if (state.showContactUsBottomSheet) {
                ContactUsBottomSheet(
                    sheetState = hideBottomSheetState,
                    onCancelClick = { onAction(EditEmailAction.OnContactUsBottomSheetCancelClick) },
                    onHelpClick = { onAction(EditEmailAction.OnHelpClick) },
                    onContactUsClick = { onAction(EditEmailAction.OnContactUsClick) },
                )
            }
        }
    }
}

// region Preview
@Composable
private fun EditEmailScreenPreview() {
    // The preview renders a default EditEmailState, and its onAction ignores everything, including
    // the Init sent on first composition.
    SatisTheme {
        ScreenContent(
            state = EditEmailState(),
            onAction = {}
        )
    }
}
// endregion
