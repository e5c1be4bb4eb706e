/*
 * Shows the home page for the instalment feature and turns the view model's one-shot events into
 * navigation. BnplHomeScreen builds the view model with an error callback, collects its state and
 * paged instalments, reports the origin once, and sends back presses to onUser.
 * BnplHomeScreenContent is a stateless layout that draws whatever state it is given and reports
 * every tap as a BnplHomeAction. Only the event collector touches the nav controller or the
 * activity, so the flow always runs from tap, to action, to view model, to event, to navigation.
 */
package com.ralvivel.consumer.bnpl.presentation.home

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.ralvivel.bnpl.api.models.BnplEligibility
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.bnpl.presentation.home.components.BnplHomeCompleteState
import com.ralvivel.consumer.bnpl.presentation.home.components.BnplHomeHeader
import com.ralvivel.consumer.bnpl.presentation.home.components.BnplHomeOnBoarding
import com.ralvivel.consumer.bnpl.presentation.home.components.instalmentsList
import com.ralvivel.consumer.bnpl.presentation.home.models.BnplHomeAction
import com.ralvivel.consumer.bnpl.presentation.home.models.BnplHomeEvent
import com.ralvivel.consumer.bnpl.presentation.home.models.BnplHomeState
import com.ralvivel.consumer.bnpl.presentation.home.models.InstalmentListItem
import com.ralvivel.consumer.bnpl.presentation.navigation.BnplDestination
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallTertiaryStandardButton
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import kotlinx.coroutines.flow.flowOf

@Composable
fun BnplHomeScreen(
    navController: NavHostController,
    origin: String,
    junction: Junction,
    navigateToInfoMaxAmount: () -> Unit,
    onArchError: (BaseViewModel.ExceptionData) -> Unit
) {
    // The factory hands onArchError to the view model so its errors reach the caller; viewModel()
    // returns the same instance for this owner on every recomposition.
    val viewModel: BnplHomeViewModel = viewModel(
        factory = DefaultViewModelFactory(
            onArchError,
            BnplHomeViewModel::class.java
        )
    )
    // Collection pauses while the lifecycle is below STARTED, so uiState keeps its last value
    // until the screen is visible again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val activity = LocalActivity.current
    // Collected above the loading branch, so the paged items are not dropped and re-collected each
    // time LoadingBox replaces the list.
    val installments = viewModel.installments.collectAsLazyPagingItems()

    // Keyed on Unit, so the origin is sent once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onUser(BnplHomeAction.HomeOpenWithOrigin(origin))
    }

    // System back does not pop on its own but asks the view model, and the top bar's back icon
    // sends the same action, so both exits follow one rule.
    BackHandler {
        viewModel.onUser(BnplHomeAction.BackClicked)
    }

    CollectEventsWithLifecycle(viewModel.events) { event ->
        when (event) {
            // LocalActivity can be null, and then the event is ignored and nothing closes.
            BnplHomeEvent.NavigateBack -> activity?.finish()

            // This route is left to the caller through the lambda instead of going through
            // navController.
            BnplHomeEvent.NavigateInfoMaxAmount -> navigateToInfoMaxAmount()

            is BnplHomeEvent.NavigateToDetail ->
                navController.navigate(BnplDestination.Detail(event.id, "bnpl_home_page"))

            // Pushed onto this screen's own nav graph, so back returns here.
            BnplHomeEvent.NavigateToAllPurchases ->
                navController.navigate(BnplDestination.AllPurchases)

            // Unlike NavigateBack, this sets RESULT_OK before finishing, so the launching activity
            // can tell the two exits apart.
            BnplHomeEvent.NavigateToStores ->
                activity?.apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

            // Both events open the same page, and each time the intent gets the same fixed Long
            // under the "UID" key.
            BnplHomeEvent.NavigateToInfo,
            BnplHomeEvent.NavigateToLearnMore -> {
                // Opens the FAQ detail page for this feature
                activity?.startActivity(
                    junction.faqRouter
                        .detail
                        .also { intent -> intent.putExtra("UID", 30087082215069L) }
                )
            }
        }
    }

    // Passing viewModel::onUser keeps the content free of the view model, so the preview can drive
    // it with an empty lambda.
    BnplHomeScreenContent(
        uiState = uiState,
        onUser = viewModel::onUser,
        instalments = installments
    )
}

@Composable
fun BnplHomeScreenContent(
    uiState: BnplHomeState,
    onUser: (BnplHomeAction) -> Unit,
    instalments: LazyPagingItems<InstalmentListItem>
) {
    // Remembered outside the loading branch, so the scroll position survives while the list is
    // swapped out for LoadingBox and back.
    val scrollState = rememberLazyListState()

    Scaffold(
        topBar = {
            StandardTopAppBar(
                title = { BnplHomeTitle() },
                containerColor = colorResource(R.color.surface_color_base),
                navigationIcon = { BackNavIconButton { onUser(BnplHomeAction.BackClicked) } },
                actions = {
                    SmallTertiaryStandardButton(
                        modifier = Modifier
                            .padding(dimensionResource(R.dimen.spacing_4))
                            .maestroTag("generic_info"),
                        text = stringResource(R.string.generic_info),
                        onClick = { onUser(BnplHomeAction.InfoClicked) }
                    )
                }
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
        containerColor = colorResource(R.color.surface_color_base),
    ) { paddingValues ->
        if (uiState.isLoading) {
            // The whole body is replaced while loading, so header, rows and footer all vanish
            // together.
            LoadingBox(modifier = Modifier.fillMaxSize())
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                state = scrollState,
            ) {
                item {
                    // The header shows for every status; its unavailable look comes from
                    // eligibilityStatus, which is separate from status below.
                    BnplHomeHeader(
                        totalLeft = uiState.totalLeft,
                        maxAmount = uiState.maxAmount,
                        currency = uiState.currency,
                        onInfoClick = { onUser(BnplHomeAction.InfoMaxAmountClicked) },
                        onSeeAllPurchases = { onUser(BnplHomeAction.SeeAllPurchasesClicked) },
                        isUnavailableStatus = uiState.eligibilityStatus == BnplEligibility.EligibilityStatus.INELIGIBLE
                    )
                }

                // ONBOARDING shows the onboarding card, COMPLETE and UNAVAILABLE share one
                // finished view, and any other status shows the paged instalments.
                when (uiState.status) {
                    BnplHomeState.Status.ONBOARDING -> {
                        item {
                            BnplHomeOnBoarding(
                                onStartNow = { onUser(BnplHomeAction.StarNowClicked) },
                                onLearnMore = { onUser(BnplHomeAction.LearnMoreClicked) }
                            )
                        }
                    }

                    BnplHomeState.Status.COMPLETE,
                    BnplHomeState.Status.UNAVAILABLE -> {
                        item { BnplHomeCompleteState() }
                    }
                    else -> {
                        item {
                            BnplHomeInstalmentsHeader()
                        }
                        // Adds the paged rows straight into this LazyColumn, and a tap sends the
                        // tapped item back as TransactionClicked.
                        instalmentsList(
                            instalments = instalments,
                            onTransactionClick = { onUser(BnplHomeAction.TransactionClicked(it)) }
                        )
                    }
                }

                // Trailing space so the last row is not flush with the bottom edge.
                item {
                    BnplHomeFooter()
                }
            }
        }
    }
}

@Composable
@Preview
private fun BnplHomeScreenContentPreview() {
    // Wrapped in the theme so the theme's typography and colours resolve in the preview.
    SatisTheme {
        BnplHomePreviewContent()
    }
}

@Composable
private fun BnplHomeTitle() {
    Text(
        text = stringResource(R.string.bnpl_pay_in_3_title),
        modifier = Modifier.maestroTag("bnpl_pay_in_3_title"),
        style = SatisTheme.typography.mosaicoTitleMd,
    )
}

@Composable
private fun BnplHomeInstalmentsHeader() {
    Text(
        text = stringResource(R.string.bnpl_upcoming_installments),
        modifier = Modifier
            .padding(dimensionResource(R.dimen.spacing_4))
            .maestroTag("bnpl_upcoming_installments"),
        style = SatisTheme.typography.mosaicoTitleXs,
    )
}

@Composable
private fun BnplHomeFooter() {
    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_8)))
}

@Composable
private fun BnplHomePreviewContent() {
    // Uses ONBOARDING with empty paging data, so the preview needs no instalment rows and only the
    // header and onboarding card draw.
    BnplHomeScreenContent(
        uiState = BnplHomeState(totalLeft = 16000, maxAmount = 50000, status = BnplHomeState.Status.ONBOARDING),
        onUser = {},
        instalments = flowOf(PagingData.empty<InstalmentListItem>()).collectAsLazyPagingItems(),
    )
}
