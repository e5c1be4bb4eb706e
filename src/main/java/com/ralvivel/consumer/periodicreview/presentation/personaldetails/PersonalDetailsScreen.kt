/*
 * Shows the personal-details step of a periodic review in Compose. PersonalDetailsScreen gets a
 * PersonalDetailsViewModel through a factory that carries the error callback, collects its state
 * with lifecycle awareness, and turns one-off events into navigation or activity launches.
 * ScreenContent draws that state and sends every user gesture back as a PersonalDetailsAction, so
 * the view model decides the outcome and answers with new state or an event. The dialog, bottom
 * sheet and loading overlay appear only through state flags, and the preview reuses ScreenContent
 * with a default state and a no-op handler.
 */
package com.ralvivel.consumer.periodicreview.presentation.personaldetails

import android.os.Bundle
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.periodicreview.presentation.PeriodicReviewDestination
import com.ralvivel.consumer.periodicreview.presentation.components.BackButton
import com.ralvivel.consumer.periodicreview.presentation.components.ContactUsBottomSheet
import com.ralvivel.consumer.periodicreview.presentation.components.NeedHelp
import com.ralvivel.consumer.periodicreview.presentation.components.PeriodicReviewDescription
import com.ralvivel.consumer.periodicreview.presentation.components.PeriodicReviewTitle
import com.ralvivel.consumer.periodicreview.presentation.personaldetails.components.ConfirmButton
import com.ralvivel.consumer.periodicreview.presentation.personaldetails.components.FieldNotEditableDialog
import com.ralvivel.consumer.periodicreview.presentation.personaldetails.components.PersonalDetailsList
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.shared.core.ui.OnLifecycleEvent

@Composable
fun PersonalDetailsScreen(
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    navController: NavHostController,
    junction: Junction
) {
    // The factory hands onArchError to the view model on first creation; viewModel() returns the
    // existing instance for the same owner afterwards, so the factory is not used again.
    val factory = DefaultViewModelFactory(
        onArchError,
        PersonalDetailsViewModel::class.java
    )
    val personalDetailsViewModel: PersonalDetailsViewModel = viewModel(factory = factory)
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and the
    // by delegate makes every new state trigger recomposition.
    val state: PersonalDetailsState by personalDetailsViewModel.state.collectAsStateWithLifecycle()

    val currentContext = LocalContext.current
    val currentActivity = LocalActivity.current
    // Events carry navigation requests handled as side effects below, kept apart from the rendered
    // state.
    val events = personalDetailsViewModel.events

    CollectEventsWithLifecycle(events) { event ->
        when (event) {
            // Navigating with popUpTo(ConfirmYourDetails) and inclusive = true removes that
            // destination and everything above it, so Back from Confirmation does not come back to
            // this review step.
            PersonalDetailsEvent.NavigateToConfirmation -> {
                navController.navigate(PeriodicReviewDestination.Confirmation) {
                    popUpTo(PeriodicReviewDestination.ConfirmYourDetails) {
                        inclusive = true
                    }
                }
            }

            PersonalDetailsEvent.NavigateToContactUs -> {
                // When LocalActivity is null the event is dropped. The title is read when the
                // event arrives and put into viewName: a title of "Review" gives "User in Periodic
                // Review, screen title: Review", and a null title gives "null" in the text.
                currentActivity?.let {
                    val titleArg = currentActivity.title
                    it.startActivity(
                        ContactUsActivity.newIntent(
                            currentContext,
                            "PERIODIC_REVIEW",
                            viewName = "User in Periodic Review, screen title: $titleArg"
                        )
                    )
                }
            }

            PersonalDetailsEvent.NavigateToHelpCenter -> {
                // The help-center intent comes from junction.faqRouter.home and, like contact us,
                // needs a host activity to start.
                currentActivity?.let { activity ->
                    activity.startActivity(
                        junction.faqRouter.home
                    )
                }
            }

            // Citizenship, email and phone edits are pushed inside this nav graph without popUpTo,
            // so popping them lands back on this screen.
            PersonalDetailsEvent.NavigateToEditCitizenship -> {
                navController.navigate(PeriodicReviewDestination.EditCitizenship)
            }

            PersonalDetailsEvent.NavigateToEditEmail -> {
                navController.navigate(PeriodicReviewDestination.EditEmail)
            }

            PersonalDetailsEvent.NavigateToEditPhone -> {
                navController.navigate(PeriodicReviewDestination.EditPhone)
            }

            // Leaves the step by popping the back stack; the Boolean result of popBackStack is
            // ignored.
            PersonalDetailsEvent.NavigateBack -> {
                navController.popBackStack()
            }

            PersonalDetailsEvent.NavigateToEditAddress -> {
                // Address editing opens the signup flow as a separate activity, and apply adds a
                // PERIODIC_REVIEW_BUNDLE extra holding PERIODIC_REVIEW_UPDATE_ADDRESS set to true
                // to the intent from junction.signup.home.
                val intent = junction.signup.home.apply {
                    putExtra(
                        "PERIODIC_REVIEW_BUNDLE",
                        Bundle().serializable("PERIODIC_REVIEW_UPDATE_ADDRESS" to true)
                    )
                }
                // The intent is built even with no activity; only the launch is skipped when
                // currentActivity is null.
                currentActivity?.startActivity(intent)
            }
        }
    }
    // Passing onAction as a method reference keeps ScreenContent free of the view model, which
    // lets the preview call it with a plain lambda.
    ScreenContent(
        state = state,
        onAction = personalDetailsViewModel::onAction
    )
}

@Composable
private fun ScreenContent(
    state: PersonalDetailsState,
    onAction: (PersonalDetailsAction) -> Unit
) {
    // skipPartiallyExpanded means the sheet is either fully expanded or hidden. The state is
    // remembered here, outside the conditional sheet, so it persists when the sheet leaves and
    // re-enters composition.
    val contactUsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Init is sent on the ON_RESUME event rather than once, so it can run again each time the
    // screen resumes, for example after a launched activity returns.
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
        onAction(PersonalDetailsAction.Init)
    }

    Scaffold(
        topBar = {
            StandardTopAppBar(
                navigationIcon = {
                    BackButton(
                        onClick = { onAction(PersonalDetailsAction.OnBackClick) }
                    )
                },
            )
        },
        containerColor = colorResource(id = R.color.bg_app_default)
    ) { innerPadding ->
        Box(
            Modifier.fillMaxSize()
        ) {
            // zIndex 1f puts the main content beneath the LoadingBox at 2f, so the loading overlay
            // is drawn on top of it.
            Column(
                Modifier
                    .zIndex(1f)
                    .fillMaxSize()
                    .padding(innerPadding)
            ) {
                // weight(1f) gives this column the height left inside the scaffold padding, split
                // further by the scrolling column below.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                        .padding(top = dimensionResource(id = R.dimen.spacing_6))
                ) {
                    // This weighted, scrolling column takes the space above ConfirmButton and
                    // NeedHelp, so those two stay at the bottom while the title, description and
                    // list scroll.
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .verticalScroll(rememberScrollState())
                    ) {
                        PeriodicReviewTitle(
                            text = stringResource(id = R.string.periodic_review_personal_details_action_title),
                            modifier = Modifier.maestroTag("periodic_review_personal_details_action_title")
                        )
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
                        PeriodicReviewDescription(
                            text = AnnotatedString(
                                stringResource(id = R.string.periodic_review_personal_details_description)
                            ),
                            Modifier.maestroTag("periodic_review_personal_details_description")
                        )
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))

                        // A tap on name and surname only asks for the not-editable dialog. A tap
                        // on any other detail forwards its type in OnPersonalDetailClick, and the
                        // view model picks the matching edit event.
                        PersonalDetailsList(
                            Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .verticalScroll(rememberScrollState()),
                            detail = state.nameAndSurnameItem,
                            onNameAndSurnameClick = {
                                onAction(PersonalDetailsAction.ShowFieldNotEditableDialog)
                            },
                            otherDetails = state.personalDetails,
                            onEditDetailClick = { type ->
                                onAction(PersonalDetailsAction.OnPersonalDetailClick(type))
                            }
                        )
                    }

                    // Disabled while isLoading is true, so confirm cannot be pressed again while a
                    // load or submission is in progress.
                    ConfirmButton(
                        isEnabled = !state.isLoading
                    ) {
                        onAction(PersonalDetailsAction.OnConfirmClick)
                    }

                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                    NeedHelp(
                        onContactUsClick = { onAction(PersonalDetailsAction.OnNeedHelpClick) }
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                }
            }

            // Dismissing only sends an action, so the dialog stays until the view model clears
            // showFieldNotEditableDialog in the state.
            if (state.showFieldNotEditableDialog) {
                FieldNotEditableDialog(
                    onDismiss = { onAction(PersonalDetailsAction.HideFieldNotEditableDialog) },
                    onContactUsClick = { onAction(PersonalDetailsAction.OnContactUsClick) }
                )
            }

            // The sheet and the dialog send the same OnContactUsClick action, so both lead to
            // whatever the view model does for contact us, and cancel closes the sheet only
            // through state.
            if (state.showContactUsBottomSheet) {
                ContactUsBottomSheet(
                    sheetState = contactUsSheetState,
                    onCancelClick = { onAction(PersonalDetailsAction.OnContactUsBottomSheetCancelClick) },
                    onHelpClick = { onAction(PersonalDetailsAction.OnHelpClick) },
                    onContactUsClick = { onAction(PersonalDetailsAction.OnContactUsClick) }
                )
            }

            // Shown over the content at zIndex 2f whenever isLoading is true, while the confirm
            // button is disabled at the same time.
            if (state.isLoading) {
                LoadingBox(
                    modifier = Modifier
                        .zIndex(2f)
                        .fillMaxSize()
                )
            }
        }
    }
}

/**
 * Renders with a default PersonalDetailsState and an empty action handler, so no view model,
 * navigation or junction is needed.
 */
@Composable
fun PersonalDetailsScreenPreview() {
    SatisTheme {
        ScreenContent(
            state = PersonalDetailsState(),
            onAction = {}
        )
    }
}
