/*
 * Builds the Compose screen where the user searches for a pension fund, picks one from a dropdown
 * and continues to payment. PensionFundSearchScreen gets a PensionFundSearchViewModel through
 * DefaultViewModelFactory, collects its state with lifecycle awareness and turns its one-shot
 * events into navigation calls. PensionFundSearchContent only draws the PensionFundSearchState it
 * is given. It reports gestures such as typing, clearing, selecting, going back and pressing Next
 * as PensionFundSearchAction values through onUser, so the view model owns the query, the
 * selection and the button state. A preview renders the content with two sample funds and a no-op
 * callback.
 */
package com.ralvivel.consumer.flexben.presentation.pension_fund.presentation.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController

import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.field.EditableDropdownTextField
import com.ralvivel.consumer.composables.icon.RegularCloseIcon
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.flexben.presentation.pension_fund.presentation.search.model.PensionFundSearchAction
import com.ralvivel.consumer.flexben.presentation.pension_fund.presentation.search.model.PensionFundSearchEvent
import com.ralvivel.consumer.flexben.presentation.pension_fund.presentation.search.model.PensionFundSearchState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.api.models.FlexbenPensionFund
import com.ralvivel.shared.flexben.api.models.FlexbenProduct
import com.ralvivel.shared.payment.ui.composables.topbar.PaymentTopBar

/** Pension Fund Search screen. */
@Composable
fun PensionFundSearchScreen(
    navController: NavController,
    onArchError: (BaseViewModel.ExceptionData) -> Unit
) {
    // viewModel() scopes the instance to the current ViewModelStoreOwner, so recompositions reuse
    // one view model, and the factory receives onArchError together with the class to build.
    val viewModel: PensionFundSearchViewModel = viewModel(
        factory = DefaultViewModelFactory(onArchError, PensionFundSearchViewModel::class.java)
    )
    // Reading .value subscribes this composable, so each new state emission recomposes it, and
    // collection pauses while the lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    // Handle one-shot events (Navigation)
    CollectEventsWithLifecycle(viewModel.events) { event ->
        when (event) {
            is PensionFundSearchEvent.NavigateToPayment -> {
                // The Payment destination takes the product id, fund id and fund name straight
                // from the event, and the product type is always PENSION_FUND on this screen.
                navController.navigate(
                    FlexbenDestination.Payment(
                        event.productId,
                        event.pensionFundId,
                        event.pensionFundName,
                        FlexbenProduct.Type.PENSION_FUND
                    )
                )
            }
            // navigateUp returns to the previous destination in the back stack.
            PensionFundSearchEvent.NavigateBack -> navController.navigateUp()
        }
    }

    // Passing the method reference keeps the content free of view model types, which is what lets
    // the preview call it with a plain lambda.
    PensionFundSearchContent(
        onUser = viewModel::onUser,
        uiState = uiState
    )
}

@Composable
internal fun PensionFundSearchContent(
    onUser: (PensionFundSearchAction) -> Unit,
    uiState: PensionFundSearchState
) {
    // remember keeps the same FocusRequester across recompositions, because a new instance would
    // detach from the field's focusRequester modifier.
    val initialFocusRequester = remember { FocusRequester() }
    // This focus flag is local UI state, kept out of the view model state, and it resets when the
    // content leaves composition.
    var isSearchFieldFocused by remember { mutableStateOf(false) }

    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PaymentTopBar(
            {},
            navButton = {
                BackNavIconButton {
                    // The back button only sends an action, so navigation happens when the view
                    // model emits NavigateBack.
                    onUser(PensionFundSearchAction.BackClicked)
                }
            }
        )

        // weight(1f) gives this column all the height left over, which keeps the Next button
        // pinned at the bottom above the navigation bar padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))
            Text(
                text = stringResource(R.string.flexben_pension_select_title),
                style = SatisTheme.typography.headlineMedium
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            Text(
                text = stringResource(R.string.flexben_pension_select_desc),
                style = SatisTheme.typography.bodySmall
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_5)))

            // The field is controlled: it always shows uiState.query, so typed text appears only
            // after the view model updates the query.
            EditableDropdownTextField(
                value = uiState.query,
                onValueChange = { onUser(PensionFundSearchAction.UpdateQuery(it)) },
                items = uiState.funds.map { it.name },
                onItemSelected = { name ->
                    focusManager.clearFocus()
                    keyboardController?.hide()
                    uiState.funds.find { it.name == name }?.let {
                        // find returns the first fund whose name matches the chosen string, so
                        // identical names resolve to the earliest fund, and a name not in the list
                        // sends no action.
                        onUser(PensionFundSearchAction.FundSelected(it))
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(initialFocusRequester)
                    .onFocusChanged {
                        keyboardController?.show()
                        // onFocusChanged runs on both gaining and losing focus, and the flag
                        // stores the latest isFocused so the clear icon follows it.
                        isSearchFieldFocused = it.isFocused
                    }
                    .maestroTag("flexben_pension_search_placeholder"),
                hint = stringResource(R.string.flexben_pension_search_placeholder),
                suffix = {
                    if (isSearchFieldFocused) {
                        // Clearing sends an empty query through the view model rather than editing
                        // text here, because the field value comes only from state.
                        RegularCloseIcon(
                            modifier = Modifier.clickable(
                                onClick = { onUser(PensionFundSearchAction.UpdateQuery("")) }
                            )
                        )
                    }
                }
            )

            // The spinner is centred below the field for as long as isLoading is true.
            if (uiState.isLoading) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    LoadingBox(
                        modifier = Modifier.padding(16.dp)
                    )
                }
            }

            // Empty box, shown only when not loading
            if (uiState.showEmptyBox && !uiState.isLoading) {
                // When showEmptyBox and isLoading are both true, only the spinner shows, because
                // this branch also requires loading to be finished.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
                Surface(
                    shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)),
                    color = colorResource(R.color.bg_app_fields),
                ) {
                }
            }
        }

        // The button sits outside the weighted column, so it stays visible at the bottom whatever
        // the list state, and its enabled flag comes from state alone.
        StandardPrimaryButton(
            text = stringResource(R.string.generic_next),
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.spacing_4))
                .maestroTag("generic_next"),
            enabled = uiState.isButtonEnabled,
            onClick = { onUser(PensionFundSearchAction.ButtonNextPressed) }
        )

        // This spacer adds bottom margin below the button, on top of the navigation bar padding
        // applied to the outer column.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
    }
}


@Preview(
    name = "Pension Fund Search Content"
)
@Composable
fun PensionFundSearchScreenPreview() {
    SatisTheme {
        // The sample state has an empty query and no loading, and every omitted parameter takes
        // the PensionFundSearchState constructor default.
        val uiState = PensionFundSearchState(
            funds = listOf(
                FlexbenPensionFund(
                    id = "1",
                    name = "Fondo Pensione Alfa"
                ),
                FlexbenPensionFund(
                    id = "2",
                    name = "Fondo Pensione Beta"
                )
            ),
            query = "",
            isLoading = false
        )
        // The no-op onUser means typing or selecting in the preview never changes the displayed
        // state.
        PensionFundSearchContent(
            onUser = {},
            uiState = uiState
        )
    }
}
