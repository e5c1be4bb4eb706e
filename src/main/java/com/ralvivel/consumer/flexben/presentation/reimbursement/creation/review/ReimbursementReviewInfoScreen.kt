/*
 * Shows the review step of a reimbursement request: a scrollable summary table with a confirm
 * button fixed below it. The screen-level composable gets a screen-scoped review view model and
 * also receives a shared creation view model from its caller. It collects both state flows with
 * lifecycle awareness and passes them, together with the action callback, to a stateless content
 * composable. Pressing confirm sends the reimbursement id as an action, and a NavigateToHome event
 * from the view model becomes a Home destination for the caller's navigation callback.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.review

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.flexben.presentation.models.TicketDialogType
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.ReimbursementCreationContentState
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.ReimbursementCreationContentViewModel
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.review.models.ReimbursementReviewInfoAction
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.review.models.ReimbursementReviewInfoEvent
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.review.models.ReimbursementReviewInfoState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.ui.SummaryTable

@Composable
fun ReimbursementReviewInfoScreen(
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    navigateToHome: (FlexbenDestination.Home) -> Unit,
    sharedViewModel: ReimbursementCreationContentViewModel,
) {
    // The factory receives onArchError as its exception handler. viewModel() ties the instance to
    // the current ViewModelStoreOwner, so recompositions reuse the same view model instead of
    // building a new one.
    val viewModel: ReimbursementReviewInfoViewModel = viewModel(
        factory = DefaultViewModelFactory(
            archExceptionHandler = onArchError,
            viewModelClass = ReimbursementReviewInfoViewModel::class.java,
        ),
    )

    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The shared state is read only for isDeleteInProgress, which blocks confirmation while a
    // delete started elsewhere in the creation flow is still running.
    val sharedUiState by sharedViewModel.uiState.collectAsStateWithLifecycle()

    // The handler lambda is remembered with navigateToHome as its key, so it is rebuilt only when
    // that callback changes. NavigateToHome is turned into a Home destination that carries true,
    // the REIMBURSEMENT dialog type and the event's reimbursement id.
    viewModel.events.CollectEventsWithLifecycle(
        remember(navigateToHome) {
            { event: ReimbursementReviewInfoEvent ->
                when (event) {
                    is ReimbursementReviewInfoEvent.NavigateToHome -> navigateToHome(
                        FlexbenDestination.Home(
                            true,
                            TicketDialogType.REIMBURSEMENT,
                            event.reimbursementId,
                        ),
                    )
                }
            }
        },
    )

    // Passing viewModel::onUser as a function reference keeps the content composable free of view
    // model types, so it can be driven directly with plain state.
    ReimbursementReviewInfoContent(
        uiState,
        sharedUiState,
        viewModel::onUser,
    )
}

@Composable
internal fun ReimbursementReviewInfoContent(
    uiState: ReimbursementReviewInfoState,
    sharedState: ReimbursementCreationContentState,
    onUser: (action: ReimbursementReviewInfoAction) -> Unit,
) {
    // Navigation-bar and IME padding keep the bottom button above the system bar and the on-screen
    // keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .imePadding(),
    ) {
        // weight(1f) gives this scrolling column all the height left after the button and its
        // bottom spacer. A long table then scrolls, while the button stays pinned at the bottom.
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            Spacer(
                modifier = Modifier.height(
                    height = dimensionResource(
                        id = R.dimen.spacing_8,
                    ),
                ),
            )
            Text(
                text = stringResource(id = R.string.generic_check_request),
                style = SatisTheme.typography.headlineSmall,
                modifier = Modifier.maestroTag("generic_check_request"),
            )
            Spacer(
                modifier = Modifier.height(
                    height = dimensionResource(
                        id = R.dimen.spacing_1,
                    ),
                ),
            )
            Text(
                text = stringResource(R.string.flexben_family_recap_message),
                style = SatisTheme.typography.bodyMedium,
            )
            Spacer(
                modifier = Modifier.height(
                    height = dimensionResource(
                        id = R.dimen.spacing_6,
                    ),
                ),
            )
            // The rows come entirely from uiState.tableItems, so what the summary shows is decided
            // by the review view model.
            SummaryTable(
                items = uiState.tableItems,
            )
        }
        // loading is true when either flag is set, and enabled is its exact negation, so the
        // button shows a spinner exactly when it is disabled. onClick is remembered with uiState
        // as a key, so the lambda is rebuilt on each state change and always sends the current
        // reimbursementId.
        StandardPrimaryButton(
            text = stringResource(R.string.generic_confirm_and_request),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                .maestroTag("generic_confirm_and_request"),
            loading = uiState.isLoading || sharedState.isDeleteInProgress,
            enabled = !uiState.isLoading && !sharedState.isDeleteInProgress,
            onClick = remember(onUser, uiState) {
                { onUser(ReimbursementReviewInfoAction.ConfirmButtonPressed(uiState.reimbursementId)) }
            },
        )
        // Bottom gap under the button. It sits outside the weighted column, so it stays fixed and
        // does not scroll.
        Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.spacing_3)))
    }
}

@Preview()
@Composable
private fun FamilyMemberReviewInfoContentPreview() {
    SatisTheme {

    }
}
