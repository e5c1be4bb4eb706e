/*
 * Hosts the loyalty screen for enrolled users as Compose content inside a fragment. onAttach
 * injects the ConfigRepository and the Junction through a Dagger component built from the
 * application's graph. onCreateView then sends SetIsNewLayout and renders LoyaltyEnabledUserScreen
 * with the view model. Two activity-result launchers send refresh actions to the view model when
 * the screens they start return RESULT_OK. LoyaltyEnabledUserContentModern lays out the scaffold
 * and shows the PagoPA sheet and the tier sheet only while the UI state raises their flags.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.loyalty.di.DaggerLoyaltyComponent
import com.ralvivel.consumer.loyalty.ui.enabled.model.LoyaltyEnabledAction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType
import com.ralvivel.shared.loyalty.ui.config.getHomeLoyaltyPrizesConfig
import com.ralvivel.shared.loyalty.ui.mock.mockedHowItWorksItems
import com.ralvivel.shared.loyalty.ui.mock.mockedInspirationItems
import com.ralvivel.shared.loyalty.ui.mock.mockedServices
import com.ralvivel.shared.loyalty.ui.models.ContentSectionsState
import com.ralvivel.shared.loyalty.ui.models.LoadingState
import com.ralvivel.shared.loyalty.ui.models.LoyaltyEnabledUiState
import com.ralvivel.shared.loyalty.ui.models.PrizesState
import com.ralvivel.shared.loyalty.ui.models.ProgressBarState
import com.ralvivel.shared.services.ui.PagoPaPaymentBottomSheet
import javax.inject.Inject

class LoyaltyEnabledUserFragmentModern : BaseFragment() {
    /**
     * Set in onAttach and read inside the composable. As a lateinit field, reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var junction: Junction

    /**
     * The factory builds the view model with the app graph and this fragment's error handler on
     * first access, in onCreateView.
     */
    internal val viewModel: LoyaltyEnabledUserViewModel by viewModels {
        DefaultViewModelFactory(
            this::archExceptionHandler,
            LoyaltyEnabledUserViewModel::class.java,
        )
    }

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * constructed, before it is created. Only RESULT_OK triggers a full Refresh; a cancelled or
     * failed result leaves the state as it is.
     */
    internal val servicesLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onUser(LoyaltyEnabledAction.Refresh)
        }
    }

    /**
     * Works like servicesLauncher but asks only for RefreshBudgetBonusInfo, so a returning budget
     * screen does not reload the whole page.
     */
    internal val setBudgetActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.onUser(LoyaltyEnabledAction.RefreshBudgetBonusInfo)
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context must be an App, or the cast throws ClassCastException. Injection
        // runs after super.onAttach and before onCreateView, so the injected fields are set before
        // any composition reads them.
        DaggerLoyaltyComponent.factory().create((context.applicationContext as App).appComponent).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs on every onCreateView, including each time the view is recreated. Because this is
        // the first use of viewModel, it is also the point where the factory builds the view
        // model.
        viewModel.onUser(LoyaltyEnabledAction.SetIsNewLayout(isNew = true))
        return content {
            SatisTheme {
                LoyaltyEnabledUserScreen(viewModel)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun LoyaltyEnabledUserContentModern(
        state: LoyaltyEnabledUiState,
        dispatch: (LoyaltyEnabledAction) -> Unit,
    ) {
        // These remembered states keep pull and scroll positions across recompositions of this
        // function.
        val pullToRefreshState = rememberPullToRefreshState()
        val scrollState = rememberScrollState()
        // The argument is skipPartiallyExpanded, so the sheet opens fully. The state is remembered
        // outside the if, so it is kept while the sheet is hidden.
        val showPagoPaSheetState = rememberModalBottomSheetState(true)
        // The lambda runs when the top bar first reads the value. Because this is a plain local,
        // each run of this function builds a new lazy and asks the repository again.
        val isLoyaltyTabVisible by lazy {
            configRepository.mainNavigationTabs.contains(RootDestination.LOYALTY)
        }

        // The spacing_4 padding applies before statusBarsPadding, so the inset is added inside the
        // spacing. The content lambda receives padding derived from the status-bar insets and the
        // top bar. It is passed the fragment as its context.
        Scaffold(modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(id = R.dimen.spacing_4))
            .statusBarsPadding(),
            topBar = { LoyaltyEnabledTopBar(isLoyaltyTabVisible, dispatch) },
            containerColor = SatisTheme.colorScheme.background,
            contentWindowInsets = WindowInsets.statusBars, content = { padding ->
                LoyaltyEnabledScreenContent(
                    state = state,
                    dispatch = dispatch,
                    pullToRefreshState = pullToRefreshState,
                    scrollState = scrollState,
                    context = this,
                    padding = padding,
                )
            })

        // The sheet stays composed while the flag is true. Both dismiss and cancel send
        // HidePagoPaBottomSheet, so the sheet closes only when the state clears the flag.
        if (state.showPagoPaBottomSheet) {
            PagoPaPaymentBottomSheet(
                sheetState = showPagoPaSheetState,
                onDismiss = {
                    dispatch(LoyaltyEnabledAction.HidePagoPaBottomSheet)
                },
                onNewPaymentClick = { dispatch(LoyaltyEnabledAction.GotToPagoPaNewPayment) },
                onTransactionHistoryClick = {
                    dispatch(LoyaltyEnabledAction.GotToPagoPaTransactionsHistory)
                },
                onCancelClick = {
                    dispatch(LoyaltyEnabledAction.HidePagoPaBottomSheet)
                },
            )
        }

        if (state.bonusUIState.showTierBottomSheet) {
            // This state is remembered inside the if, so each time the tier sheet reappears it
            // gets a new state.
            val tierModalBs = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            StandardModalBottomSheet(
                sheetState = tierModalBs,
                onDismissRequest = { viewModel.onUser(LoyaltyEnabledAction.ShowTierBottomSheet(false)) },
            ) {
                LoyaltyEnabledTierSheetContent(state, this@LoyaltyEnabledUserFragmentModern, dispatch)
            }
        }
    }

    /**
     * Builds a sample state from mocked services and content, 1545 points and both loading flags
     * set. The state is rendered through LoyaltyEnabledUserContentModern with a dispatch that
     * ignores every action.
     */
    @Preview
    @Composable
    private fun LoyaltyEnabledUserContentPreview() {
        SatisTheme {
            val progressBarState =
                ProgressBarState(
                    progress = 1f,
                    loyaltyBarType = LoyaltyLevelType.INITIAL,
                )
            val loadingState =
                LoadingState(
                    isBarDataLoading = true,
                    isClaimDataLoading = true,
                )
            // listOfNotNull drops any level for which getHomeLoyaltyPrizesConfig returns null, so
            // each list may hold fewer entries than the levels requested.
            val prizesStateState =
                PrizesState(
                    homeLoyaltyPrizesConfig =
                    listOfNotNull(
                        getHomeLoyaltyPrizesConfig(LoyaltyLevelType.PEARL),
                        getHomeLoyaltyPrizesConfig(LoyaltyLevelType.SAPPHIRE),
                        getHomeLoyaltyPrizesConfig(LoyaltyLevelType.EMERALD),
                    ),
                    homeLoyaltyPrizesConfigOld =
                    listOfNotNull(
                        getHomeLoyaltyPrizesConfig(LoyaltyLevelType.PEARL),
                        getHomeLoyaltyPrizesConfig(LoyaltyLevelType.SAPPHIRE),
                    ),
                )

            val itemContentSections =
                ContentSectionsState(
                    howItWorksItems = mockedHowItWorksItems,
                    inspirationsItems = mockedInspirationItems,
                )
            val state =
                LoyaltyEnabledUiState(
                    pointsEarned = 1545,
                    featuredServices = mockedServices,
                    progressState = progressBarState,
                    prizesState = prizesStateState,
                    loadingState = loadingState,
                    contentState = itemContentSections,
                )
            LoyaltyEnabledUserContentModern(
                state = state,
                dispatch = {},
            )
        }
    }

    companion object {
        const val INCREASE_BUDGET_VISIBILITY_VALUE = 7500L
    }
}
