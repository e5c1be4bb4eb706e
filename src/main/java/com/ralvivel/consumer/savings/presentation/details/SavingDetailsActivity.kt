/*
 * Shows the detail screen of one savings or investment plan as a Compose activity: it draws the
 * header, the amount, the yield and the action chips from a UiSavingDetail, and routes taps to the
 * view model as DetailInvestmentUserAction values. The add-money and withdraw flows are started
 * through one shared result launcher. Its OK results update the bottom-sheet and transaction
 * fields, and they can reload the details or close the screen. navigateBack reports RESULT_OK to
 * the caller only when a refresh was asked for here or by a child flow. The header popup menu
 * measures its own width and writes its offset into a state that is also handed to the scaffold
 * content.
 */
package com.ralvivel.consumer.savings.presentation.details

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.appbar.HeaderPopupMenu
import com.ralvivel.consumer.composables.appbar.HeaderPopupOption
import com.ralvivel.consumer.composables.appbar.PopupMenuBox
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.chip.RegularPrimaryActionChip
import com.ralvivel.consumer.composables.chip.RegularSecondaryActionChip
import com.ralvivel.consumer.composables.chip.RegularSecondaryIconActionChip
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.RegularInfoCircleIcon
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallTertiaryStandardButton
import com.ralvivel.consumer.composables.text.LargeWalletAmountText
import com.ralvivel.consumer.invest.domain.models.RecurringAmountData
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.savings.presentation.details.model.DetailInvestmentUserAction
import com.ralvivel.consumer.savings.presentation.details.model.UiSavingDetail
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import kotlinx.serialization.json.Json
import kotlin.math.roundToInt

class SavingDetailsActivity : BaseActivity(true) {

    /**
     * Created lazily by viewModels on first access. The factory gets the application, this
     * activity and an exception handler bound to this activity.
     */
    internal val viewModel: SavingDetailsViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            SavingDetailsActivityArchExceptionHandler(this),
            SavingDetailsViewModel::class.java
        )
    }

    /**
     * A sticky flag whose only reader is navigateBack, where it decides whether the caller
     * receives RESULT_OK. The shown code sets it to true in some cases and never sets it back to
     * false.
     */
    private var refreshDetails = false
    /**
     * This flag and the two strings below are overwritten on every OK result from
     * activityResultLauncher. False or "" means the last result did not carry that extra.
     */
    internal var showOrderBottomSheet = false
    internal var orderBottomSheetTitle: String = ""
    internal var transactionId: String = ""

    /**
     * Injection runs before setContent, so the composition built afterwards sees this activity
     * already injected. The cast of applicationContext to App throws ClassCastException if the
     * application is any other class.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerSavingsComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        setContent {
            SatisTheme {
                // SavingDetailsOnCreateContent(this) returns a value that is invoked at once,
                // inside the theme.
                SavingDetailsOnCreateContent(this)()
            }
        }
    }

    /**
     * Converts dimensions to whole pixels during composition because the popup offset is an
     * IntOffset in pixels. The status bar height, spacing_2, the scroll state and the shared
     * offset state are passed on to the scaffold content.
     */
    @Composable
    internal fun SavingDetailsContent(detail: UiSavingDetail) {
        // One state object shared with the scaffold content. This function writes only its x
        // through copy, so any y already stored is kept.
        val popupOffsetState = remember { mutableStateOf(IntOffset.Zero) }
        // Stays 0 until the popup has been laid out for the first time.
        var popupWidth by remember { mutableIntStateOf(0) }
        val density = LocalDensity.current
        val statusBarHeightPx = WindowInsets.statusBars.getTop(density)
        val spacing2Px = with(density) { dimensionResource(R.dimen.spacing_2).roundToPx() }
        val spacing4Px = with(density) { dimensionResource(R.dimen.spacing_4).roundToPx() }
        // Screen width in pixels, for example 360dp at density 3 gives 1080px.
        val screenWidthPx = with(density) { LocalConfiguration.current.screenWidthDp.dp.roundToPx() }
        val lazyScrollState: LazyListState = rememberLazyListState()
        // derivedStateOf is kept in remember so readers recompose only when the boolean flips, not
        // on every scroll pixel. It turns true once the first list item has scrolled fully out of
        // view.
        val isScrolledState = remember {
            derivedStateOf { lazyScrollState.firstVisibleItemIndex > 0 }
        }
        val pullToRefreshState = rememberPullToRefreshState()
        PopupMenuBox(
            showPopupMenu = detail.showPopupMenuOptions,
            popupMenu = {
                Box(modifier = Modifier
                    .fillMaxSize()
                    .clickableWithoutRipple {
                        // The full-size backdrop behind the menu closes the popup when it is
                        // tapped outside the options.
                        viewModel.onUser(DetailInvestmentUserAction.ClosePopup)
                    }) {
                    HeaderPopupMenu(
                        options = detail.popupOptions,
                        onOptionClick = { option ->
                            when (option.type) {
                                // Only SETTINGS and DOCUMENTS send an action of their own. Every
                                // option, matched or not, hides the popup afterwards.
                                HeaderPopupOption.Type.SETTINGS -> {
                                    viewModel.onUser(DetailInvestmentUserAction.SettingsClicked)
                                }

                                HeaderPopupOption.Type.DOCUMENTS -> {
                                    viewModel.onUser(DetailInvestmentUserAction.DocumentsClicked)
                                }

                                else -> {}
                            }
                            viewModel.onUser(DetailInvestmentUserAction.HidePopupOptions)
                        },
                        modifier = Modifier
                            .widthIn(min = 230.dp)
                            .onGloballyPositioned { coordinates ->
                                val rect = coordinates.boundsInRoot()
                                // Worked example: a width of 690px on a 1080px screen with
                                // spacing_4 at 48px gives x = 1080 - 690 - 48 = 342. This callback
                                // runs after layout, so the first frame draws at the previous
                                // offset (IntOffset.Zero at first) before the popup moves.
                                popupWidth = rect.width.roundToInt()

                                // Right-align the popup to the screen edge, keeping the end padding
                                popupOffsetState.value = popupOffsetState.value.copy(
                                    x = screenWidthPx - popupWidth - spacing4Px
                                )
                            }
                            .offset { popupOffsetState.value }
                    )
                }
            },
            onMenuDismissed = {
                viewModel.onUser(DetailInvestmentUserAction.ClosePopup)
            },
            content = {
                SavingDetailsScaffoldContent(
                    uiState = detail,
                    activity = this@SavingDetailsActivity,
                    statusBarHeight = statusBarHeightPx,
                    popupTopPadding = spacing2Px,
                    isScrollingState = isScrolledState,
                    popupOffsetState = popupOffsetState,
                    pullToRefreshState = pullToRefreshState,
                    scrollState = lazyScrollState
                )()
            }
        )
    }

    @Composable
    internal fun SavingsDetailTopBar(detail: UiSavingDetail) {
        // The label depends on the plan type, and the tag below repeats the name of the chosen
        // string resource.
        val buttonText =
            if (detail.isRegularPlan) stringResource(R.string.investment_details_add_money_button) else stringResource(
                R.string.investment_details_add_funds_button
            )

        val tag =
            if (detail.isRegularPlan) "investment_details_add_money_button" else "investment_details_add_funds_button"

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.surface_color_base)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header stacks, in order: the plan name with its image, the amount, the yield row
            // for non-regular plans, and the action chips.
            SavingsInfo(detail.name, detail.imageUrl, detail.placeholderRes)
            // The amount is built from the raw amountUnit and the currency code. It is hidden
            // whenever amountsVisible is false.
            LargeWalletAmountText(
                money = Money(detail.amountUnit, detail.currency),
                hideAmount = !detail.amountsVisible,
                align = TextAlign.Center,
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
            // Regular plans show no yield row.
            if (!detail.isRegularPlan) {
                InterestRateRow(detail.annualPercentageYield)
            }
            ActionButtonsRow(
                detail.isRegularPlan,
                detail.amountsVisible,
                detail.showShareButton,
                detail.amountUnit,
                buttonText,
                tag
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
        }
    }

    /**
     * This is registered at construction, because the Activity Result API requires registration
     * before the activity is started. Each OK result overwrites the other four fields, and a
     * missing extra resets its field to false or "", while refreshDetails stays set once any child
     * asked for it. A result that only closes the plan therefore clears any earlier bottom-sheet
     * title or transaction id.
     */
    internal val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // If result.data is null, every extra falls back to false or "", so the result
                // changes no flag apart from clearing the bottom-sheet fields.
                val closePlan = result.data?.getBooleanExtra("CLOSE_PLAN", false) ?: false
                val refreshRequested =
                    result.data?.getBooleanExtra("REFRESH_DETAILS", false) ?: false
                // OR keeps a refresh requested by an earlier child result, even when this result
                // does not ask for one.
                refreshDetails = refreshDetails || refreshRequested
                showOrderBottomSheet =
                    result.data?.getBooleanExtra("SHOW_ORDER_BOTTOM_SHEET", false) ?: false
                orderBottomSheetTitle =
                    result.data?.getStringExtra("ORDER_BOTTOM_SHEET_TITLE") ?: ""
                transactionId = result.data?.getStringExtra("TRANSACTION_ID") ?: ""
                // Closing wins over reloading. With both CLOSE_PLAN and REFRESH_DETAILS true, only
                // navigateBack runs, and the forced refreshDetails makes it report RESULT_OK.
                if (closePlan) {
                    refreshDetails = true
                    navigateBack()
                } else if (refreshRequested) {
                    viewModel.onUser(DetailInvestmentUserAction.Refresh)
                }
            }
        }

    /**
     * Only OK results are handled. A missing SETUP extra sends null to the view model, and
     * malformed JSON makes Json.decodeFromString throw inside this callback.
     */
    internal val savingsPeriodicSelectionResultContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val recurringAmountData = result.data?.getStringExtra("SETUP")?.let { setup ->
                    Json.decodeFromString(RecurringAmountData.serializer(), setup)
                }
                viewModel.onUser(DetailInvestmentUserAction.PeriodicConfigurationSet(recurringAmountData))
            }
        }

    /**
     * Both branches attach the same two extras and differ only in the target intent. Results come
     * back to activityResultLauncher, and this screen always sends IS_FIRST_DEPOSIT as false.
     */
    internal fun navigateToAddMoney(savingJson: String, isRegularPlan: Boolean) {
        if (isRegularPlan) {
            val intent = junction.savings.addFundsPayment
            intent.putExtra("SAVING", savingJson)
            intent.putExtra("IS_FIRST_DEPOSIT", false)
            activityResultLauncher.launch(intent)
        } else {
            val intent = junction.savings.investmentsAddFundsPayment
            intent.putExtra("SAVING", savingJson)
            intent.putExtra("IS_FIRST_DEPOSIT", false)
            activityResultLauncher.launch(intent)
        }
    }

    /**
     * The same routing as navigateToAddMoney, but without IS_FIRST_DEPOSIT. The result also comes
     * back to activityResultLauncher.
     */
    internal fun navigateToWithdrawMoney(savingJson: String, isRegularPlan: Boolean) {
        if (isRegularPlan) {
            val intent = junction.savings.withdrawPayment
            intent.putExtra("SAVING", savingJson)
            activityResultLauncher.launch(intent)
        } else {
            val intent = junction.savings.investmentsWithdrawPayment
            intent.putExtra("SAVING", savingJson)
            activityResultLauncher.launch(intent)
        }
    }

    /**
     * Without either flag no result is set, so the caller gets the platform default of
     * RESULT_CANCELED.
     */
    internal fun navigateBack(refreshSavings: Boolean = false) {
        if (refreshSavings || this.refreshDetails) {
            setResult(RESULT_OK)
        }
        finish()
    }

    /**
     * Draws a transparent app bar. onIconPositioned receives the bottom edge, in root pixels, of
     * the more-options button each time it is positioned. The divider below the bar animates in
     * and out with visible.
     */
    @Composable
    internal fun SavingDetailsTopBar(
        title: String,
        isRegularPlan: Boolean,
        visible: Boolean,
        onMoreOptionsClick: () -> Unit,
        onIconPositioned: (Int) -> Unit,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            StandardTopAppBar(
                title = { Column { SavingDetailsTopBarColumnContent(this, visible, title)() } },
                containerColor = Color.Transparent,
                navigationIcon = {
                    MediumTertiaryIconButton(
                        icon = {
                            SavingDetailsBackIcon()
                        },
                        modifier = Modifier
                            .padding(dimensionResource(R.dimen.spacing_3)),
                    ) {
                        // The back button goes through the view model instead of calling
                        // navigateBack directly.
                        viewModel.onUser(DetailInvestmentUserAction.NavigateBackPressed)
                    }
                },
                actions = {
                    SmallTertiaryStandardButton(
                        text = stringResource(R.string.generic_info),
                        modifier = Modifier.maestroTag("generic_info"),
                    ) {
                        viewModel.onUser(DetailInvestmentUserAction.FaqClicked)
                    }

                    MediumTertiaryIconButton(
                        icon = {
                            SavingDetailsTopBarActions(isRegularPlan = isRegularPlan)()
                        },
                        modifier = Modifier
                            .padding(dimensionResource(R.dimen.spacing_3))
                            .onGloballyPositioned { coordinates ->
                                onIconPositioned(coordinates.boundsInRoot().bottom.roundToInt())
                            }
                    ) { onMoreOptionsClick() }
                },
            )
            // Uses AnimatedVisibility's default enter and exit transitions.
            AnimatedVisibility(visible = visible) {
                SavingDetailsTopBarDivider(isRegularPlan)(this)
            }
        }
    }

    /**
     * A centred row with a 16dp circular image and the plan name, with spacing above and below.
     */
    @Composable
    private fun SavingsInfo(
        name: String,
        savingsImageUrl: String?,
        placeholderRes: Int,
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // placeholderRes covers all three cases: while loading, when the load fails, and when
            // savingsImageUrl is null (fallback).
            val imagePainter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(savingsImageUrl)
                    .crossfade(enable = true)
                    .placeholder(placeholderRes)
                    .error(placeholderRes)
                    .fallback(placeholderRes)
                    .build()
            )

            Image(
                painter = imagePainter,
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )

            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))

            Text(
                text = name,
                style = SatisTheme.typography.mosaicoTitleXxs.copy(
                    color = colorResource(R.color.text_color_title)
                )
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
    }

    /**
     * The whole row is tappable and opens the fund information. annualPercentageYield is shown
     * exactly as passed, followed by the localized label.
     */
    @Composable
    private fun InterestRateRow(
        annualPercentageYield: String,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithoutRipple { viewModel.onUser(DetailInvestmentUserAction.AboutFundClicked) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "$annualPercentageYield ${stringResource(R.string.invest_detail_current_yield)}",
                style = SatisTheme.typography.mosaicoBodyXs.copy(
                    color = colorResource(R.color.text_color_positive_bold)
                ),
                modifier = Modifier.maestroTag("invest_detail_current_yield")
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_1)))
            RegularInfoCircleIcon(
                color = colorResource(R.color.icon_color_positive),
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
    }

    /**
     * The row takes its minimum intrinsic height, so the share chip, with fillMaxHeight and
     * aspectRatio(1f), becomes a square as tall as the text chips.
     */
    @Composable
    private fun ActionButtonsRow(
        isRegularPlan: Boolean,
        amountsVisible: Boolean,
        showShareButton: Boolean,
        investedAmount: Long,
        addFundsButtonText: String,
        addFundsButtonTag: String,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            RegularPrimaryActionChip(
                text = addFundsButtonText,
                modifier = Modifier.maestroTag(addFundsButtonTag),
                onClick = {
                    viewModel.onUser(DetailInvestmentUserAction.AddMoneyButtonPressed)
                },
                startIcon = { SavingDetailsAddIcon() }
            )

            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))

            // Any non-zero amount shows the withdraw chip, negative ones included. At zero only
            // the add chip and maybe the share chip remain.
            if (investedAmount != 0L) {
                RegularSecondaryActionChip(
                    text = stringResource(R.string.investment_details_withdraw_button),
                    modifier = Modifier.maestroTag("investment_details_withdraw_button"),
                    onClick = { viewModel.onUser(DetailInvestmentUserAction.WithdrawButtonPressed) },
                    startIcon = { SavingDetailsUpIcon() }
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))
            }

            // The square share chip appears only when showShareButton is true.
            if (showShareButton) {
                RegularSecondaryIconActionChip(
                    modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(1f, matchHeightConstraintsFirst = false),
                    onClick = { viewModel.onUser(DetailInvestmentUserAction.SharingConfigClicked) },
                    icon = { SavingDetailsShareIcon() }
                )
            }
        }
    }

    /**
     * Previews the content with an amount of 100000 in EUR. Every other UiSavingDetail field takes
     * its default value.
     */
    @Preview(showBackground = true)
    @Composable
    private fun SavingDetailsContentPreview() = SatisTheme {
        SavingDetailsContent(
            UiSavingDetail(
                name = "Interest Piggy Bank",
                amountUnit = 100000,
                currency = "EUR",
                annualPercentageYield = "2,81 APY",
                placeholderRes = com.ralvivel.consumer.savings.R.drawable.ic_placeholder_regular_saving
            )
        )
    }
}
