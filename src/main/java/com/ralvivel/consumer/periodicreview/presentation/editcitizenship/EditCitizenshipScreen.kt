/*
 * Shows the periodic-review screen for editing citizenship. EditCitizenshipScreen gets its view
 * model, follows its state and turns its one-off events into back-stack pops or activity starts.
 * ScreenContent is stateless: it draws the state and reports every tap back as an
 * EditCitizenshipAction. Data goes one way: an action goes to the view model, the view model
 * updates state or emits an event, and the screen recomposes or navigates. Init is sent when the
 * content first composes.
 */
package com.ralvivel.consumer.periodicreview.presentation.editcitizenship

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.dropdown.CountriesDropdown
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.periodicreview.presentation.PeriodicReviewDestination
import com.ralvivel.consumer.periodicreview.presentation.components.BackButton
import com.ralvivel.consumer.periodicreview.presentation.components.ConfirmButton
import com.ralvivel.consumer.periodicreview.presentation.components.ContactUsBottomSheet
import com.ralvivel.consumer.periodicreview.presentation.components.NeedHelp
import com.ralvivel.consumer.periodicreview.presentation.components.PeriodicReviewDescription
import com.ralvivel.consumer.periodicreview.presentation.components.PeriodicReviewTitle
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.contactus.ContactUsActivity

@Composable
fun EditCitizenshipScreen(
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    navController: NavHostController,
    junction: Junction,
) {
    // viewModel() gives back the same instance for the current ViewModelStoreOwner across
    // recompositions; the factory is built from onArchError and the view model class.
    val editCitizenshipViewModel: EditCitizenshipViewModel = viewModel(
        factory = DefaultViewModelFactory(onArchError, EditCitizenshipViewModel::class.java),
    )
    // The by delegate makes each read of state subscribe to it, so a new state value recomposes
    // the screen; collection pauses while the lifecycle is below STARTED.
    val state by editCitizenshipViewModel.state.collectAsStateWithLifecycle()
    // LocalActivity.current can be null, which is why the activity-starting branches below go
    // through a null check.
    val activity = LocalActivity.current
    val context = LocalContext.current

    // Events are one-off effects, kept apart from state so a navigation doesn't fire again on
    // recomposition.
    CollectEventsWithLifecycle(editCitizenshipViewModel.events) { event ->
        when (event) {
            // This returns to whichever destination opened this screen.
            EditCitizenshipEvent.NavigateBack -> navController.popBackStack()

            EditCitizenshipEvent.NavigateToContactUs -> {
                // With no activity the event is dropped. The activity's current title is put into
                // viewName so the contact flow records which screen the user came from.
                activity?.also {
                    it.startActivity(
                        ContactUsActivity.newIntent(
                            context = context,
                            reason = "PERIODIC_REVIEW",
                            viewName = "User in Periodic Review, screen title: ${it.title}",
                        ),
                    )
                }
            }

            // junction.faqRouter.home is handed straight to startActivity, so it serves as the
            // launch intent for the help center.
            EditCitizenshipEvent.NavigateToHelpCenter -> {
                activity?.also {
                    it.startActivity(
                        junction.faqRouter.home,
                    )
                }
            }

            // inclusive = false pops every entry above PersonalDetails and leaves PersonalDetails
            // on top. If PersonalDetails is not on the back stack, nothing is popped.
            EditCitizenshipEvent.OnEditSuccess ->
                navController.popBackStack(PeriodicReviewDestination.PersonalDetails, false)
        }
    }

    ScreenContent(
        state = state,
        onAction = editCitizenshipViewModel::onAction,
    )
}

/**
 * Holds no state of its own, so the same content can be driven from any state and action handler.
 */
@Composable
internal fun ScreenContent(
    state: EditCitizenshipState,
    onAction: (EditCitizenshipAction) -> Unit,
) {
    // skipPartiallyExpanded = true makes the contact-us sheet open straight to full height, with
    // no half-open step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The Unit key runs this once per entry into composition. If ScreenContent leaves and comes
    // back, Init is sent again, so the view model must handle repeats.
    LaunchedEffect(Unit) {
        onAction(EditCitizenshipAction.Init)
    }

    // Confirm is enabled only when not loading and a country is chosen. For example, isLoading =
    // false with selectedCountry = null gives false, and so does isLoading = true with a country
    // set.
    Scaffold(
        topBar = {
            StandardTopAppBar(
                navigationIcon = {
                    BackButton(onClick = { onAction(EditCitizenshipAction.OnBackClick) })
                },
                actions = {
                    ConfirmButton(
                        enabled = !state.isLoading && state.selectedCountry != null,
                        isLoading = state.isLoading,
                        onClick = {
                            onAction(EditCitizenshipAction.OnConfirmClick)
                        },
                    )
                },
                showDivider = true,
            )
        },
        containerColor = SatisTheme.colorScheme.background,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        ) {
            // weight(1f) makes this column take all the height left over, which pushes the
            // need-help block to the bottom of the screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))

                PeriodicReviewTitle(
                    text = stringResource(R.string.periodic_review_edit_citizenship_title),
                    modifier = Modifier.maestroTag(
                        tag = "periodic_review_edit_citizenship_title",
                    ),
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))

                PeriodicReviewDescription(
                    text = stringResource(R.string.periodic_review_edit_citizenship_description),
                    modifier = Modifier.maestroTag(
                        tag = "periodic_review_edit_citizenship_description",
                    ),
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

                // The dropdown shows citizenshipTextFieldValue from state. A pick only sends an
                // action, and the shown text changes once the view model updates state.
                CountriesDropdown(
                    countryCodes = state.countryCodes,
                    value = state.citizenshipTextFieldValue,
                    onOptionSelected = { countryCode ->
                        onAction(EditCitizenshipAction.OnOptionSelected(countryCode))
                    },
                )
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                NeedHelp(
                    onContactUsClick = { onAction(EditCitizenshipAction.OnNeedHelpClick) },
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
            }

            // The sheet stays composed only while the view model keeps this flag true; each of its
            // buttons hands control back through an action.
            if (state.showContactUsBottomSheet) {
                ContactUsBottomSheet(
                    sheetState = sheetState,
                    onCancelClick = { onAction(EditCitizenshipAction.OnContactUsBottomSheetCancelClick) },
                    onHelpClick = { onAction(EditCitizenshipAction.OnHelpClick) },
                    onContactUsClick = { onAction(EditCitizenshipAction.OnContactUsClick) },
                )
            }
        }
    }
}

/**
 * The preview draws only an empty theme, with no screen content.
 */
@Preview
@Composable
private fun EditCitizenshipScreenPreview() {
    SatisTheme {
    }
}
