/*
 * Shows the loyalty screen for enabled users in the legacy layout, as Compose content inside a
 * fragment. Dagger fills the injected fields in onAttach, and the view model is built lazily on
 * first access. onCreateView tells the view model that the old layout is in use, then sets the
 * Compose content. Two activity-result launchers refresh all or part of the view model's data when
 * the launched screen returns RESULT_OK. The composable reads one LoyaltyEnabledUiState and sends
 * user actions back as LoyaltyEnabledAction values; flags in that state decide which bottom sheets
 * appear.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.tooltip.rememberTooltipPopupState
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.loyalty.di.DaggerLoyaltyComponent
import com.ralvivel.consumer.loyalty.ui.enabled.model.LoyaltyEnabledAction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics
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

class LoyaltyEnabledUserFragmentLegacy : BaseFragment() {

    /**
     * The factory builds the view model with the app graph and this fragment's error handler on
     * first access.
     */
    internal val viewModel: LoyaltyEnabledUserViewModel by viewModels {
        DefaultViewModelFactory(
            this::archExceptionHandler,
            LoyaltyEnabledUserViewModel::class.java,
        )
    }

    /**
     * Registered in a property initializer so registration happens while the fragment is
     * constructed; registerForActivityResult must be called before the fragment reaches STARTED.
     * Only RESULT_OK triggers a full Refresh; a cancelled or failed result leaves the screen state
     * as it is.
     */
    internal val servicesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.onUser(LoyaltyEnabledAction.Refresh)
            }
        }

    /**
     * These lateinit fields are set only by the inject call in onAttach; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var junction: Junction

    @Inject
    lateinit var loyaltyAnalytics: LoyaltyAnalytics

    @Inject
    lateinit var sessionVariables: SessionVariables

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context must be an App, or this cast throws ClassCastException. The
        // loyalty component is built on top of the app-wide component, so the app graph supplies
        // the bindings for the fields above.
        DaggerLoyaltyComponent
            .factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
    }

    /**
     * Narrower than servicesLauncher: on RESULT_OK it reloads only the budget bonus info, not the
     * whole screen.
     */
    internal val setBudgetActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.onUser(LoyaltyEnabledAction.RefreshBudgetBonusInfo)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Sent each time the view is created, including when the fragment returns from the back
        // stack, and before any content is composed. The view model therefore knows it serves the
        // legacy layout before the first frame.
        viewModel.onUser(LoyaltyEnabledAction.SetIsNewLayout(false))
        return content {
            SatisTheme {
                LoyaltyEnabledUserFragmentLegacyOnCreateViewContent()
            }
        }
    }

    /**
     * The state is passed in and actions are passed out, so the same body can run with mocked
     * state in the preview.
     */
    @Composable
    internal fun LoyaltyEnabledUserContentLegacy(
        uiState: LoyaltyEnabledUiState,
        onUser: (LoyaltyEnabledAction) -> Unit,
    ) {
        // Tooltip visibility follows tutorialState.showTooltip on every recomposition. The padding
        // is the negated spacing_4 dimension.
        val tutorialTooltipPopupState = rememberTooltipPopupState(
            visible = uiState.tutorialState.showTooltip,
            padding = -dimensionResource(R.dimen.spacing_4),
        )
        // These states are remembered so they survive recomposition. scrollState is shared by the
        // top bar and the scrolling content, so the bar can react to how far the content has been
        // scrolled.
        val pullRefreshState = rememberPullToRefreshState()
        val scrollState = rememberScrollState()
        // Remembered outside the visibility check, so the same sheet state is kept whether the
        // PagoPa sheet is shown or hidden. skipPartiallyExpanded opens the sheet fully, with no
        // half-height stop.
        val pagoPaBSState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            topBar = {
                LoyaltyEnabledUserTopBar(
                    scrollState = scrollState,
                    uiState = uiState,
                    fragment = this@LoyaltyEnabledUserFragmentLegacy,
                )
            },
            containerColor = SatisTheme.colorScheme.background,
            contentWindowInsets = WindowInsets.statusBars,
        ) { paddingValues ->
            LoyaltyEnabledUserContentLegacyRefreshBoxContent(
                innerPadding = paddingValues,
                uiState = uiState,
                onUser = onUser,
                scrollState = scrollState,
                pullToRefreshState = pullRefreshState,
                showToolTip = tutorialTooltipPopupState,
            )
        }
        // Both sheets are drawn after the Scaffold and exist only while their flag is true. If
        // both flags are true, both sheets are composed.
        with(uiState) {
            if (showPagoPaBottomSheet) {
                // Dismissing by gesture and pressing cancel send the same HidePagoPaBottomSheet
                // action.
                PagoPaPaymentBottomSheet(
                    sheetState = pagoPaBSState,
                    onDismiss = { onUser(LoyaltyEnabledAction.HidePagoPaBottomSheet) },
                    onNewPaymentClick = { onUser(LoyaltyEnabledAction.GotToPagoPaNewPayment) },
                    onTransactionHistoryClick = { onUser(LoyaltyEnabledAction.GotToPagoPaTransactionsHistory) },
                    onCancelClick = { onUser(LoyaltyEnabledAction.HidePagoPaBottomSheet) },
                )
            }

            if (bonusUIState.showTierBottomSheet) {
                // Unlike the PagoPa state, this one is remembered inside the check, so a fresh
                // sheet state is created each time showTierBottomSheet turns true.
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                val context = LocalContext.current
                // The dismiss handler calls viewModel.onUser directly rather than the onUser
                // parameter, so it reaches the fragment's view model even when a different
                // callback is passed in.
                StandardModalBottomSheet(
                    onDismissRequest = { viewModel.onUser(LoyaltyEnabledAction.ShowTierBottomSheet(false)) },
                    sheetState = sheetState,
                ) {
                    LoyaltyEnabledUserContentLegacyBottomSheetContent(
                        uiState = uiState,
                        context = context,
                    )
                }
            }
        }
    }

    /**
     * Preview with mocked services and content sections. Header loading is on and progress is
     * full at the initial level.
     */
    @PreviewLightDark
    @Composable
    private fun LoyaltyEnabledUserContentLegacyPreview() {
        SatisTheme {
            // listOfNotNull drops levels that have no prize config. If all three levels have one,
            // the new list holds PEARL, SAPPHIRE and EMERALD and the old list holds PEARL and
            // SAPPHIRE. pointsEarned is 1545 and progress is 1f at INITIAL, which shows a full bar
            // at the first level.
            LoyaltyEnabledUserContentLegacy(
                uiState = LoyaltyEnabledUiState(
                    featuredServices = mockedServices,
                    pointsEarned = 1545,
                    progressState = ProgressBarState(
                        progress = 1f,
                        loyaltyBarType = LoyaltyLevelType.INITIAL,
                    ),
                    loadingState = LoadingState(areHeaderDataLoading = true),
                    prizesState = PrizesState(
                        homeLoyaltyPrizesConfig = listOfNotNull(
                            getHomeLoyaltyPrizesConfig(LoyaltyLevelType.PEARL),
                            getHomeLoyaltyPrizesConfig(LoyaltyLevelType.SAPPHIRE),
                            getHomeLoyaltyPrizesConfig(LoyaltyLevelType.EMERALD),
                        ),
                        homeLoyaltyPrizesConfigOld = listOfNotNull(
                            getHomeLoyaltyPrizesConfig(LoyaltyLevelType.PEARL),
                            getHomeLoyaltyPrizesConfig(LoyaltyLevelType.SAPPHIRE),
                        ),
                    ),
                    contentState = ContentSectionsState(
                        isSuggestionForUserEnabled = true,
                        howItWorksItems = mockedHowItWorksItems,
                        inspirationsItems = mockedInspirationItems,
                    ),
                ),
                onUser = {},
            )
        }
    }
}
