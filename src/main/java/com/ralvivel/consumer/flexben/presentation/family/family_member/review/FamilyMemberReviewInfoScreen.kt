/*
 * Shows a review screen that summarizes a family member's details before the user confirms the
 * request. The screen composable gets its view model, collects its UI state and one-shot events,
 * and passes the state and the view model's action handler to a stateless content composable.
 * Pressing confirm sends a confirm action carrying the state's beneficiary id. When the view model
 * later emits the navigate event, the screen asks the shared family profile view model to show a
 * snackbar and then moves to the beneficiaries destination, clearing the back stack.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_member.review

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.flexben.presentation.family.FlexbenFamilyProfileAction
import com.ralvivel.consumer.flexben.presentation.family.FlexbenFamilyProfileContentViewModel
import com.ralvivel.consumer.flexben.presentation.family.family_member.review.models.FamilyMemberReviewInfoAction
import com.ralvivel.consumer.flexben.presentation.family.family_member.review.models.FamilyMemberReviewInfoEvent
import com.ralvivel.consumer.flexben.presentation.family.family_member.review.models.FamilyMemberReviewInfoState
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.ui.models.SummaryTableItem
import com.ralvivel.shared.flexben.ui.SummaryTable

/**
 * Connects the view model to the stateless content and handles navigation. It needs the app's
 * NavHostController, an error callback passed into the view model factory, and the shared family
 * profile view model that owns the snackbar.
 */
@Composable
internal fun FamilyMemberReviewInfoScreen(
    navController: NavHostController,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    sharedViewModel: FlexbenFamilyProfileContentViewModel,
) {
    // For the current ViewModelStoreOwner, the same instance is returned across recompositions, so
    // the factory is used only when the view model is first created.
    val viewModel: FamilyMemberReviewInfoViewModel =
        viewModel(factory = DefaultViewModelFactory(onArchError, FamilyMemberReviewInfoViewModel::class.java))

    // Collection pauses while the lifecycle is below STARTED, so state updates are not applied
    // while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The empty lambda consumes system back presses and gestures, so they do nothing while this
    // screen is shown.
    BackHandler { } // NO BACK ON THIS SCREEN

    viewModel.events.CollectEventsWithLifecycle { event ->
        when (event) {
            FamilyMemberReviewInfoEvent.NavigateToBeneficiariesList -> {
                // The snackbar request goes to the shared view model rather than this screen's
                // own, because this destination is removed by the navigation that follows.
                sharedViewModel.onUser(FlexbenFamilyProfileAction.ShowSnackBar)
                navController.navigate(FlexbenDestination.Beneficiaries) {
                    // Pops inclusively up to destination id 0 so earlier entries are cleared. Back
                    // from Beneficiaries then does not return to this review.
                    popUpTo(0) { inclusive = true }
                }
            }
        }
    }

    // The content receives only state and a callback, which lets the preview render it with no
    // view model.
    FamilyMemberReviewInfoContent(
        uiState = uiState,
        onUser = viewModel::onUser,
    )
}

/**
 * Places the title, message and summary table in a weighted, scrollable area. The confirm button
 * and disclaimer sit below that area, so they stay visible however long the table is.
 */
@Composable
fun FamilyMemberReviewInfoContent(
    uiState: FamilyMemberReviewInfoState,
    onUser: (FamilyMemberReviewInfoAction) -> Unit,
) {
    // Navigation-bar and IME insets lift the bottom button and disclaimer above the system bar and
    // the keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Scrollable content area (expands, pushes bottom section to bottom)
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_8)))
            Text(
                text = stringResource(R.string.flexben_family_recap_title),
                style = SatisTheme.typography.headlineSmall,
                modifier = Modifier.maestroTag("flexben_family_recap_title")
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))
            Text(
                text = stringResource(R.string.flexben_family_recap_message),
                style = SatisTheme.typography.bodyMedium,
                modifier = Modifier.maestroTag("flexben_family_recap_message")
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))
            // Rows come straight from uiState.tableItems in list order.
            SummaryTable(
                modifier = Modifier.fillMaxWidth(),
                items = uiState.tableItems
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))

        }

        // The lambda reads uiState.beneficiaryId when it is clicked, so it sends the id from the
        // state of the latest composition. Its loading indicator follows uiState.isLoading.
        StandardPrimaryButton(
            onClick = {
                onUser(FamilyMemberReviewInfoAction.ConfirmButtonPressed(beneficiaryId = uiState.beneficiaryId))
            },
            text = stringResource(R.string.generic_confirm_and_request),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .maestroTag("generic_confirm_and_request"),
            loading = uiState.isLoading,
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        // The disclaimer lies outside the scroll area, so it is always shown beneath the button.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .maestroTag("flexben_family_recap_disclaimer"),
            text = stringResource(R.string.flexben_family_recap_disclaimer),
            style = SatisTheme.typography.labelMedium,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
    }
}

/**
 * Renders the content with sample rows, a fixed beneficiary id and a no-op action handler, so
 * pressing the button does nothing.
 */
@Preview
@Composable
private fun FamilyMemberReviewInfoContentPreview() {
    SatisTheme {
        Column(
            modifier = Modifier
                .background(SatisTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Sample labels are literals rather than string resources, so they are not localized.
            val members =
                listOf(
                    SummaryTableItem("Name", "Mario"),
                    SummaryTableItem("Surname", "Rossi"),
                    SummaryTableItem("Birth Date", "12/05/1993"),
                    SummaryTableItem("Birth Place", "Roma"),
                    SummaryTableItem("Tax Code", "IREOR9ER"),
                    SummaryTableItem("Gender", "Male"),
                    SummaryTableItem("Degree of kinship", "Parent"),
                    SummaryTableItem("Family member status", "Dependent family member"),
                )
            val memberState = FamilyMemberReviewInfoState(tableItems = members, beneficiaryId = "1234")
            FamilyMemberReviewInfoContent(uiState = memberState, onUser = {})
        }
    }
}
