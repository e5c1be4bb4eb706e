/*
 * Builds the funds home screen. A stateful entry point gets the view model, forwards lifecycle
 * resumes and activity results to it as actions, and turns the events it emits into activity
 * launches. The stateless content takes the collected state and an action callback, and lays out a
 * scaffold whose top bar reacts to list scroll. The header composable renders the total, the
 * optional all-time earnings and the visibility toggle. State flows from the view model down to
 * the content, and user input flows back only as FundsAction values through onUser.
 */
package com.ralvivel.consumer.invest.presentation.funds_plans_home

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.MainTopAppBar
import com.ralvivel.consumer.composables.chip.RegularSecondaryIconActionChip
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.RegularArrowFundsIncrementIcon
import com.ralvivel.consumer.composables.icon.OldEyeOffIcon
import com.ralvivel.consumer.composables.icon.EyeOnIcon
import com.ralvivel.consumer.composables.icon.RegularInfoCircleIcon
import com.ralvivel.consumer.composables.text.MediumAmountText
import com.ralvivel.consumer.composables.text.OperationSymbol
import com.ralvivel.consumer.composables.text.LargeWalletAmountText
import com.ralvivel.consumer.invest.presentation.funds_plans_home.models.FundsAction
import com.ralvivel.consumer.invest.presentation.funds_plans_home.models.FundsEvent
import com.ralvivel.consumer.invest.presentation.funds_plans_home.models.FundsState
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.core.ui.OnLifecycleEvent
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyTopBarButton

/**
 * Wires the view model to the UI: onArchError goes into the factory, and junction supplies the
 * intent for each navigation event.
 */
@Composable
fun FundsHomeScreen(onArchError: (BaseViewModel.ExceptionData) -> Unit, junction: Junction) {

    // The factory receives onArchError and the view model class, and viewModel() returns the same
    // instance for the current owner across recompositions.
    val viewModel: FundsHomeViewModel = viewModel(
            factory = DefaultViewModelFactory(
                    onArchError,
                    FundsHomeViewModel::class.java
            )
    )

    // Collection pauses while the lifecycle is below started, so uiState keeps the last value seen
    // until collection resumes.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Remembered against viewModel so OnLifecycleEvent gets a stable callback; the Resume action
    // is sent on each ON_RESUME.
    val onResume = remember(viewModel) { { viewModel.onUser(FundsAction.Resume) } }
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME, onResume)

    // Only a RESULT_OK result whose data carries REFRESH set to true triggers a refresh. A
    // cancelled result, null data or a missing extra all compare as not true and are ignored.
    val onResult = remember(viewModel) {
        { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK &&
                    result.data?.getBooleanExtra("REFRESH", false) == true
            ) {
                viewModel.onUser(FundsAction.Refresh)
            }
        }
    }
    // The detail and explore screens are launched through this launcher so their result reaches
    // onResult. The FAQ and loyalty screens use startActivity, so nothing comes back from them.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), onResult)

    // Rebuilt whenever launcher, junction or context changes, so the lambda never launches through
    // an outdated reference.
    val onEvent = remember(launcher, junction, context) {
        { event: FundsEvent ->
            when (event) {
                is FundsEvent.NavigateToDetail -> {
                    // Detail differs from explore only by the INVEST_DETAIL flag. Both put the
                    // product JSON under INVEST_PRODUCT on the intent from junction.invest.main.
                    val intent = junction.invest.main
                            .putExtra("INVEST_PRODUCT", event.fundJson)
                            .putExtra("INVEST_DETAIL", true)
                    launcher.launch(intent)
                }
                is FundsEvent.NavigateToExplore -> {
                    val intent = junction.invest.main.putExtra("INVEST_PRODUCT", event.productJson)
                    launcher.launch(intent)
                }
                // Opens the FAQ detail for the fixed UID extra; no result is expected.
                FundsEvent.NavigateToFaq -> { junction.faqRouter.detail.putExtra("UID", 30427473887133L).run(context::startActivity) }
                // Passes OriginPage.INVESTMENT under ORIGIN_PAGE and starts the loyalty home
                // without waiting for a result.
                FundsEvent.NavigateToLoyalty -> junction.loyalty.home
                        .putExtra("ORIGIN_PAGE", OriginPage.INVESTMENT)
                        .run(context::startActivity)
            }
        }
    }

    // Each emitted FundsEvent is handed to onEvent. Navigation stays at this level, so
    // FundsHomeContent never needs the junction, launcher or context.
    viewModel.events.CollectEventsWithLifecycle(onEvent)

    // Only the state and the action callback go down, which keeps the content independent of the
    // view model.
    FundsHomeContent(
            uiState = uiState,
            onUser = viewModel::onUser
    )
}

/**
 * Holds the pull-to-refresh and list state at this level so the top bar and the body read the same
 * listState.
 */
@Composable
internal fun FundsHomeContent(
        uiState: FundsState,
        onUser: (FundsAction) -> Unit,
        modifier: Modifier = Modifier
) {
    val pullToRefreshState = rememberPullToRefreshState()
    val listState = rememberLazyListState()
    // derivedStateOf reduces the scroll position to a boolean, so readers recompose only when it
    // flips. For example, index 0 with offset 0 gives false, while index 0 with offset 1 or any
    // index above 0 gives true.
    val isScrolled by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 } }

    // Because contentWindowInsets is limited to the status bars, the paddingValues handed to the
    // body reflect the top bar and that inset only.
    Scaffold(
            topBar = { FundsHomeTopAppBar(uiState.showLoyaltyButton, uiState.loyaltyPoints, isScrolled, onUser) },
            containerColor = colorResource(R.color.surface_color_base),
            contentWindowInsets = WindowInsets.statusBars
    ) { paddingValues ->
        FundsHomeContent(
                uiState = uiState,
                modifier = modifier,
                onUser = onUser,
                pullToRefreshState = pullToRefreshState,
                lazyListState = listState,
        )(paddingValues)
    }
}

/**
 * Renders the title bar. The divider shows only once the list has moved away from its top.
 */
@Composable
private fun FundsHomeTopAppBar(
        showLoyaltyButton: Boolean,
        loyaltyPoints: String,
        isScrolled: Boolean,
        onUser: (FundsAction) -> Unit
) {
    // statusBarsPadding keeps the bar's content below the status bar.
    Column(modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()) {
        MainTopAppBar(
                title = stringResource(R.string.invest_header),
                endButton = if (showLoyaltyButton) {
                    {
                        // Remembered on onUser so the button keeps the same click lambda across
                        // recompositions while the callback stays unchanged.
                        val onLoyaltyTopBarButtonPressed =
                                remember(onUser) { { onUser(FundsAction.LoyaltyTopBarButtonPressed) } }
                        LoyaltyTopBarButton(
                                text = loyaltyPoints,
                                onClick = onLoyaltyTopBarButtonPressed,
                                modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_4)),
                        )
                    }
                } else {
                    // With null, no end slot content is supplied, so no loyalty points are passed
                    // to the bar when showLoyaltyButton is false.
                    null
                },
                showDivider = isScrolled
        )
    }
}

/**
 * Stateless header. Hiding is passed to the amount texts through their hide flags rather than by
 * leaving them out of the layout.
 */
@Composable
internal fun FundsHeader(
        amount: Long,
        currency: String,
        earned: Long?,
        amountsVisible: Boolean,
        onTotalFundsClick: () -> Unit,
        onToggleAmounts: () -> Unit
) {
    Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
        // The whole row is the tap target for onTotalFundsClick, with no ripple shown.
        Row(
                modifier = Modifier
                        .fillMaxWidth()
                        .clickableWithoutRipple(onClick = onTotalFundsClick),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
        ) {
            RegularArrowFundsIncrementIcon(
                    color = colorResource(R.color.icon_color_primary)
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_1)))
            Text(
                    text = stringResource(R.string.investment_total_funds),
                    style = SatisTheme.typography.mosaicoTitleXxxs,
                    modifier = Modifier.maestroTag("investment_total_funds")
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_1)))
            RegularInfoCircleIcon(colorResource(R.color.icon_color_info))
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
        // Money is built from the raw Long and the currency on each recomposition, and hideAmount
        // is the inverse of amountsVisible.
        LargeWalletAmountText(
                money = Money(amount, currency),
                hideAmount = !amountsVisible,
        )
        // A null earned omits the earnings row. Zero counts as a gain, so 0 shows in the positive
        // color with a plus symbol, while -150 shows in the error color with a minus symbol.
        if (earned != null) {
            Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                        text = stringResource(R.string.investment_fund_earned_all_time),
                        style = SatisTheme.typography.bodyMedium.copy(
                                color = colorResource(
                                        if (earned >= 0) R.color.text_color_positive_bold
                                        else R.color.txt_states_error
                                )
                        ),
                        modifier = Modifier.maestroTag("investment_fund_earned_all_time")
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
                // Uses the same sign rule as the label color, so the label and the amount always
                // agree.
                val amountColor = colorResource(
                        if (earned >= 0) R.color.text_color_positive_bold
                        else R.color.txt_states_error
                )
                // Plus is given the positive color explicitly, while Minus is built with no
                // arguments.
                val symbol = if (earned >= 0) {
                    OperationSymbol.Plus(color = colorResource(R.color.text_color_positive_bold))
                } else {
                    OperationSymbol.Minus()
                }
                MediumAmountText(
                        money = Money(earned, currency),
                        symbol = symbol,
                        amountColor = amountColor,
                        hidden = !amountsVisible
                )
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
        // Keyed on visibility so the chip is recreated when the amounts are toggled
        key(amountsVisible) {
            // onToggleAmounts only reports the tap. The new visibility comes back through
            // amountsVisible, which then picks the icon.
            RegularSecondaryIconActionChip(
                    onClick = onToggleAmounts
            ) {
                if (amountsVisible) EyeOnIcon() else OldEyeOffIcon()
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
    }
}

/**
 * Wraps the preview in the app theme so colors and typography resolve as they do on the running
 * screen.
 */
@Preview
@Composable
fun FundsHomeScreenContentPreview() {
    SatisTheme {
        fundsHomeContentPreview()
    }
}
