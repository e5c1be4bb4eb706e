/*
 * Builds the store payment screen as a single stateless composable tree. It shows a top bar with
 * the store's identity, a rounded card with the amount and its chips, an optional BNPL tab row,
 * the loyalty redeem section, a primary action, and an input area below. Every value is read from
 * the state objects passed in, and every user gesture leaves through one of four callbacks:
 * onAction for store events, onKeypadAction for keypad presses, onBnplAction for BNPL choices and
 * onLoyaltyAction for loyalty tracking. StorePaymentState.isFundLock switches the card's weight,
 * the button text, and whether a keypad or a denomination grid is shown. A confetti overlay is
 * stacked over everything.
 */
package com.ralvivel.consumer.stores.presentation.payment

import android.location.Location
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.chip.SmallPointsChip
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.composables.mosaico.button.standard.LargePrimaryStandardButton
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.payment.LoyaltyRedeem
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.payment.bnpl.BnplPaymentAction
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentAction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.presentation.payment.models.StorePaymentAction
import com.ralvivel.consumer.stores.presentation.payment.models.StorePaymentState
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appdata.active.formatAddressCitySingleLine
import com.ralvivel.shared.bnpl.ui.composables.BnplDualButtonsLayout
import com.ralvivel.shared.bnpl.ui.composables.BnplTabContent
import com.ralvivel.shared.bnpl.ui.models.BnplPaymentState
import com.ralvivel.shared.loyalty.ui.composables.ConfettiOverlay
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyButtonEvent
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyPaymentContent
import com.ralvivel.shared.loyalty.ui.models.LoyaltyPaymentState
import com.ralvivel.shared.loyalty.ui.models.MultiplierState
import com.ralvivel.shared.payment.ui.composables.amount_display.EditableWalletAmount
import com.ralvivel.shared.payment.ui.composables.amount_input.DenominationsGrid
import com.ralvivel.shared.payment.ui.composables.chips.PaymentChipsRow
import com.ralvivel.shared.payment.ui.composables.chips.PaymentChipsUiState
import com.ralvivel.shared.payment.ui.composables.keypad.KeypadButtonType
import com.ralvivel.shared.payment.ui.composables.keypad.PaymentKeypad
import com.ralvivel.shared.payment.ui.composables.max_spend.MaxSpendInfo
import com.ralvivel.shared.payment.ui.composables.topbar.PaymentTopBar
import com.ralvivel.shared.payment.ui.composables.wallet_selector.WalletSelector
import com.ralvivel.shared.payment.ui.models.DenominationUiItem

/**
 * Passed as durationMillis to the ConfettiOverlay at the end of StorePaymentScreen; the unit is
 * milliseconds, so 3000L is three seconds.
 */
private const val CONFETTI_ANIMATION_DURATION_MS = 3000L

/**
 * Renders the screen purely from its arguments and keeps no state of its own. Each click lambda is
 * wrapped in remember, keyed on the callback it calls, so the same lambda instance reaches the
 * children across recompositions while that callback is unchanged. Loyalty discover,
 * redeem-toggle, info and progress-bar taps go to onAction as StorePaymentAction values. Loyalty
 * tooltip and button tracking go to onLoyaltyAction. lastRealLocation is read only by the send
 * button's handler, and paymentData only by the top bar as a fallback when no store is set.
 */
@Composable
fun StorePaymentScreen(
    storeState: StorePaymentState,
    paymentUiState: NewPaymentState,
    paymentData: PaymentData,
    lastRealLocation: Location,
    loyaltyState: LoyaltyPaymentState,
    bnplState: BnplPaymentState,
    useLoyaltyButtonVariant: Boolean,
    onAction: (StorePaymentAction) -> Unit,
    onKeypadAction: (NewPaymentAction) -> Unit,
    onBnplAction: (BnplPaymentAction) -> Unit,
    onLoyaltyAction: (LoyaltyPaymentAction) -> Unit,
) {
    // The outer Box lets ConfettiOverlay, composed after the Scaffold, draw over the whole screen,
    // top bar included, because later children of a Box are drawn on top.
    Box(modifier = Modifier.fillMaxSize()) {
        // The Scaffold's innerPadding reserves the top bar's height; the Column below applies it
        // so the card starts under the bar instead of behind it.
        Scaffold(
            topBar = {
                StorePaymentTopBar(
                    storeState = storeState,
                    paymentData = paymentData,
                    loyaltyMultiplierState = loyaltyState.multiplier,
                    onBackClick = remember(onAction) {
                        { onAction(StorePaymentAction.BackButtonPressed) }
                    },
                    onHeaderClick = remember(onAction) {
                        { onAction(StorePaymentAction.HeaderClicked) }
                    },
                )
            },
            containerColor = colorResource(id = R.color.bg_app_default),
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The amount card. Its weight splits the column's leftover height with the
                // DenominationsGrid, which has weight 0.5 in fund-lock mode: 0.6 against 0.5 gives
                // the card 0.6 / 1.1, about 55%, of the height left after the unweighted items. In
                // keypad mode the keypad has no weight, so the card's weight 1 takes all the
                // leftover height. Because padding comes before background, the rounded background
                // is inset by spacing_4 on each side.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(
                            weight = if (storeState.isFundLock) {
                                // Fund-lock mode: the card shares the free height with the
                                // weight-0.5 denomination grid below.
                                0.6f
                            } else {
                                // Keypad mode: no other child of this column has a weight, so the
                                // card takes all the free height.
                                1f
                            },
                        )
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_4),
                            vertical = 0.dp,
                        )
                        .background(
                            color = colorResource(R.color.background_payment),
                            shape = RoundedCornerShape(dimensionResource(R.dimen.spacing_2)),
                        ),
                ) {
                    // Inside the card, the header Row keeps its measured height and the weighted
                    // Column after it fills the rest.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // SpaceBetween pushes the wallet column to the start and the max-spend
                        // control to the end. Only top padding is set here; horizontal insets come
                        // from each child's own padding.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = dimensionResource(R.dimen.spacing_4)),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Stacks the wallet selector above the BNPL max-spend caption; either
                            // or both may be absent, leaving the column empty.
                            Column(
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // Shown only when showWalletSelector is true. The chevron and the
                                // click handler both follow showDropdown, so a chevron never
                                // appears without a click action.
                                if (storeState.walletState.showWalletSelector) {
                                    WalletSelector(
                                        walletType = storeState.walletState.selectedWallet,
                                        showChevron = storeState.walletState.showDropdown,
                                        onClick = if (storeState.walletState.showDropdown) {
                                            // This remember sits inside the if branch, so when
                                            // showDropdown turns false the remembered lambda
                                            // leaves composition, and it is created again when the
                                            // flag returns.
                                            remember(onAction) {
                                                { onAction(StorePaymentAction.WalletSelectorClicked) }
                                            }
                                        } else {
                                            // Null supplies no click action to WalletSelector,
                                            // matching the missing chevron.
                                            null
                                        },
                                    )
                                }
                                // The caption appears under the same flag that swaps the send
                                // button for BnplDualButtonsLayout further down. The string
                                // resource receives maxValue and maxValueBnplFormatted as its two
                                // format arguments, in that order.
                                if (bnplState.isDualButtonsLayoutVisible) {
                                    Text(
                                        text = stringResource(
                                            R.string.bnpl_payment_dual_buttons_max_spend,
                                            bnplState.maxValue,
                                            bnplState.maxValueBnplFormatted,
                                        ),
                                        modifier = Modifier.padding(
                                            start = dimensionResource(R.dimen.spacing_4),
                                            top = dimensionResource(R.dimen.spacing_1),
                                        ),
                                        color = colorResource(R.color.icon_color_tertiary),
                                        style = SatisTheme.typography.mosaicoBodyXsSemibold,
                                    )
                                }
                            }
                            // showMaxSpend hides both forms when false. showLabel chooses between
                            // the labelled MaxSpendInfo and a bare info icon. Both forms send
                            // MaxSpendInfoClicked, so the handler cannot tell which one was
                            // tapped.
                            if (storeState.maxSpendState.showMaxSpend) {
                                if (storeState.maxSpendState.showLabel) {
                                    MaxSpendInfo(
                                        maxAmount = storeState.maxSpendState.maxSpendFormatted,
                                        modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing_4)),
                                        onClick = remember(onAction) {
                                            { onAction(StorePaymentAction.MaxSpendInfoClicked) }
                                        },
                                    )
                                } else {
                                    // Icon-only form: the Box carries the click without a ripple,
                                    // and the icon's null contentDescription gives it no
                                    // accessibility label.
                                    Box(
                                        modifier = Modifier
                                            .padding(end = dimensionResource(R.dimen.spacing_4))
                                            .clickableWithoutRipple(
                                                onClick = remember(onAction) {
                                                    { onAction(StorePaymentAction.MaxSpendInfoClicked) }
                                                },
                                            ),
                                    ) {
                                        Icon(
                                            painter = painterResource(R.drawable.ic_info_circle_24),
                                            contentDescription = null,
                                            tint = colorResource(R.color.icn_over_background),
                                        )
                                    }
                                }
                            }
                        }

                        // The fund-lock branch composes the same amount and chips layout as the
                        // else branch below. The difference between the modes lies in the card
                        // weight, the button text and the input area, so an edit to one branch
                        // needs the same edit in the other to keep the two modes alike.
                        if (storeState.isFundLock) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // This Spacer and the chips Box below both have weight 1, so they
                                // split the free height equally. With 200dp free, 100dp goes above
                                // the amount and 100dp to the chips area under it, which places
                                // the amount just below the card's middle.
                                Spacer(modifier = Modifier.weight(1f))
                                Box(contentAlignment = Alignment.BottomStart) {
                                    // Shows discountedAmount when it is non-null and otherwise
                                    // falls back to amount; the two colors are handed to the
                                    // widget as its highlight and default colors.
                                    EditableWalletAmount(
                                        money = paymentUiState.discountedAmount ?: paymentUiState.amount,
                                        userInputString = paymentUiState.displayUserInputString,
                                        highlightColor = colorResource(R.color.text_color_title),
                                        defaultColor = colorResource(R.color.text_color_placeholder),
                                    )
                                    // offset moves the struck-through text up by spacing_5 without
                                    // changing the Box's measured size. The figure therefore draws
                                    // above the Box's top edge, into the Spacer's space, and does
                                    // not push the amount down.
                                    if (paymentUiState.discountedAmount != null) {
                                        // Original amount, struck through above the discounted one
                                        Text(
                                            text = paymentUiState.amount.toStringWithDecimals(),
                                            modifier = Modifier
                                                .align(Alignment.TopStart)
                                                .offset(y = -dimensionResource(R.dimen.spacing_5)),
                                            style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(
                                                color = colorResource(R.color.text_color_placeholder),
                                                textDecoration = TextDecoration.LineThrough,
                                            ),
                                        )
                                    }
                                }
                                // The weight-1 partner of the Spacer above. Its content is aligned
                                // TopStart, so the chips sit spacing_2 below the amount rather
                                // than centred in the free space.
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .fillMaxWidth()
                                        .padding(top = dimensionResource(R.dimen.spacing_2)),
                                ) {
                                    // PaymentChipsUiState is built positionally. It pairs each
                                    // chip's visibility flag with its value for the loyalty points
                                    // preview, the fee, the free top-up, the BNPL minimum and the
                                    // BNPL maximum. Several arguments share the Boolean and String
                                    // types, so a reordered constructor would still compile but
                                    // would mix up chips. Both stringResource calls run on every
                                    // recomposition, even while their chips are hidden.
                                    PaymentChipsRow(
                                        PaymentChipsUiState(
                                            loyaltyState.visibility.pointsPreview,
                                            loyaltyState.visibility.showPointsPreview,
                                            storeState.chipState.showFeeOverpayment,
                                            stringResource(R.string.business_up_fee, storeState.chipState.feeAmount),
                                            storeState.chipState.showFreeTopUp,
                                            stringResource(R.string.business_up_free_top_up),
                                            bnplState.showBnplMinChip,
                                            bnplState.bnplMinChipFormatted,
                                            bnplState.showBnplMaxChip,
                                            bnplState.bnplMaxChipFormatted,
                                        ),
                                        Modifier.align(Alignment.TopStart),
                                    )
                                }
                            }
                        } else {
                            // Keypad-mode branch; its content mirrors the fund-lock branch above.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // An equal split with the chips Box, as in the fund-lock branch.
                                Spacer(modifier = Modifier.weight(1f))
                                Box(contentAlignment = Alignment.BottomStart) {
                                    EditableWalletAmount(
                                        money = paymentUiState.discountedAmount ?: paymentUiState.amount,
                                        userInputString = paymentUiState.displayUserInputString,
                                        highlightColor = colorResource(R.color.text_color_title),
                                        defaultColor = colorResource(R.color.text_color_placeholder),
                                    )
                                    if (paymentUiState.discountedAmount != null) {
                                        // Original amount, struck through above the discounted one
                                        Text(
                                            text = paymentUiState.amount.toStringWithDecimals(),
                                            modifier = Modifier
                                                .align(Alignment.TopStart)
                                                .offset(y = -dimensionResource(R.dimen.spacing_5)),
                                            style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(
                                                color = colorResource(R.color.text_color_placeholder),
                                                textDecoration = TextDecoration.LineThrough,
                                            ),
                                        )
                                    }
                                }
                                // The chips area, aligned to the top so it hugs the amount.
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .fillMaxWidth()
                                        .padding(top = dimensionResource(R.dimen.spacing_2)),
                                ) {
                                    // Positional arguments in the same pairing as the fund-lock
                                    // branch; the two calls need to stay in the same order.
                                    PaymentChipsRow(
                                        PaymentChipsUiState(
                                            loyaltyState.visibility.pointsPreview,
                                            loyaltyState.visibility.showPointsPreview,
                                            storeState.chipState.showFeeOverpayment,
                                            stringResource(R.string.business_up_fee, storeState.chipState.feeAmount),
                                            storeState.chipState.showFreeTopUp,
                                            stringResource(R.string.business_up_free_top_up),
                                            bnplState.showBnplMinChip,
                                            bnplState.bnplMinChipFormatted,
                                            bnplState.showBnplMaxChip,
                                            bnplState.bnplMaxChipFormatted,
                                        ),
                                        Modifier.align(Alignment.TopStart),
                                    )
                                }
                            }
                        }
                    }
                }

                // Fixed gap between the card and whatever follows it: the BNPL tabs, or else the
                // loyalty section.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

                // BNPL Tab Content
                if (bnplState.isTabsLayoutVisible) {
                    // Both taps go to onBnplAction, not onAction. The selectedTabIndex this row
                    // displays is the same value the send button's handler branches on, so tab
                    // index 1 makes the send button start a BNPL flow.
                    BnplTabContent(
                        selectedTabIndex = bnplState.selectedTabIndex,
                        maxValue = bnplState.maxValue,
                        maxValueBnpl = bnplState.maxValueBnplFormattedWithDecimals,
                        isBnplEnabled = bnplState.isBnplPaymentEnabled,
                        onPayNowClicked = remember(onBnplAction) {
                            { onBnplAction(BnplPaymentAction.PayNowClicked) }
                        },
                        onBnplClicked = remember(onBnplAction) {
                            { onBnplAction(BnplPaymentAction.PayWithBnplClicked) }
                        },
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                    )
                    // This gap exists only together with the tabs, so no double spacing appears
                    // when the tabs are hidden.
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
                }

                // Loyalty Redeem Section
                LoyaltyPaymentContent(
                    state = loyaltyState,
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.spacing_4),
                        end = dimensionResource(R.dimen.spacing_4),
                        bottom = dimensionResource(R.dimen.spacing_3),
                    ),
                    useButtonVariant = useLoyaltyButtonVariant,
                    onClick = remember(onAction) {
                        { onAction(StorePaymentAction.LoyaltyDiscoverClicked) }
                    },
                    onRedeemChanged = remember(onAction) {
                        { checked: Boolean -> onAction(StorePaymentAction.LoyaltyRedeemChanged(checked)) }
                    },
                    onInfoButtonClicked = remember(onAction) {
                        { onAction(StorePaymentAction.LoyaltyInfoClicked) }
                    },
                    onProgressBarClicked = remember(onAction) {
                        { onAction(StorePaymentAction.LoyaltyProgressBarClicked) }
                    },
                    onTooltipShown = remember(onLoyaltyAction) {
                        { onLoyaltyAction(LoyaltyPaymentAction.TooltipShown) }
                    },
                    onButtonEvent = remember(onLoyaltyAction) {
                        { event: LoyaltyButtonEvent -> onLoyaltyAction(LoyaltyPaymentAction.TrackButtonClicked(event)) }
                    },
                )

                // BNPL Dual Buttons OR Send Button
                if (bnplState.isDualButtonsLayoutVisible) {
                    // Replaces the single send button when isDualButtonsLayoutVisible is true.
                    // amount is amount converted to cents. The spinner shows when either the BNPL
                    // buttons or the store is loading. onBnplPayClicked receives an enabled flag
                    // and a cents value from the layout and forwards both unchanged in
                    // OnDualButtonBnplPayClicked. PaddingValues(0.dp) is passed because the
                    // horizontal inset already comes from modifier.
                    BnplDualButtonsLayout(
                        isSelected = bnplState.isDualButtonBnplEnabled,
                        amount = paymentUiState.amount.toCents(),
                        bnplIcon = painterResource(id = R.drawable.ic_calendar_line_16),
                        payNowIcon = painterResource(id = R.drawable.ic_arrow_narrow_up_16),
                        bnplButtonText = stringResource(id = R.string.bnpl_tab_pay_in_3),
                        isLoading = bnplState.dualButtonsLoading || storeState.isLoading,
                        payNowButtonText = stringResource(id = R.string.bnpl_tab_pay_now),
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                        padding = PaddingValues(0.dp),
                        onBnplPayClicked = remember(onBnplAction) {
                            { enabled: Boolean, amountInCents: Long ->
                                onBnplAction(BnplPaymentAction.OnDualButtonBnplPayClicked(enabled, amountInCents))
                            }
                        },
                        onPayNowClicked = remember(onBnplAction) {
                            { onBnplAction(BnplPaymentAction.OnDualButtonPayNowClicked) }
                        },
                    )
                } else {
                    // Fund-lock mode labels the button with the fund-lock title; every other case
                    // uses the generic send title.
                    val buttonText = if (storeState.isFundLock) {
                        stringResource(id = R.string.button_fund_lock_title)
                    } else {
                        stringResource(id = R.string.generic_send_title)
                    }
                    // The button is enabled only when the amount is above zero, nothing is loading
                    // and no buy-now denomination is selected. An amount of zero disables it
                    // whatever the other flags are. The remember keys cover every value the
                    // handler reads, so a tap always sees the current tab, minimum, amount,
                    // location and redeem choice. Without a key, a stale captured value could be
                    // sent. Because the whole paymentUiState and loyaltyState are keys, the lambda
                    // is rebuilt on any change to either of them.
                    LargePrimaryStandardButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                        text = buttonText,
                        loading = storeState.isLoading,
                        enabled = paymentUiState.amount.isMoreThanZero() &&
                            !storeState.isLoading &&
                            !storeState.denominationsState.isBuyNowSelected,
                        onClick = remember(onAction, onBnplAction, bnplState.selectedTabIndex, bnplState.minAmountForStore, paymentUiState, lastRealLocation, loyaltyState) {
                            {
                                // The payment carries paymentUiState.amount, not discountedAmount,
                                // even when a discounted figure is on screen. Loyalty redeem is
                                // sent as null when unchecked, never as LoyaltyRedeem(checked =
                                // false). On the pay-in-3 tab (index 1) it asks for the instalments'
                                // preview instead, whose confirmation pays, as the other payment screens do;
                                // under the store's minimum the two-button path's check refuses it first, with its message.
                                if (bnplState.selectedTabIndex == 1) {
                                    // Worked example with minAmountForStore = 500. An amount of
                                    // 300 cents gives 300 < 500, true, so
                                    // OnDualButtonBnplPayClicked(false, 300) is sent. An amount of
                                    // 1000 cents gives false, so PerformPaymentPreview(1000) is
                                    // sent. When minAmountForStore is null, let yields null, null
                                    // == true is false, and the preview is requested.
                                    onBnplAction(
                                        if (bnplState.minAmountForStore?.let { paymentUiState.amount.toCents() < it } == true) BnplPaymentAction.OnDualButtonBnplPayClicked(false, paymentUiState.amount.toCents())
                                        else BnplPaymentAction.PerformPaymentPreview(paymentUiState.amount.toCents())
                                    )
                                } else onAction(
                                    StorePaymentAction.SendPayment(
                                        amount = paymentUiState.amount.toCents(),
                                        location = lastRealLocation,
                                        loyaltyRedeem = if (loyaltyState.redeem.checked) {
                                            // Only this branch builds a LoyaltyRedeem, and always
                                            // with redeemEnabled = true. The BNPL branch above
                                            // passes cents alone, with no redeem value.
                                            LoyaltyRedeem(redeemEnabled = true)
                                        } else {
                                            null
                                        },
                                    ),
                                )
                            }
                        },
                    )
                }

                // Keypad or Denominations
                if (storeState.isFundLock) {
                    // stringResource is composable and cannot run inside the lambda, so the format
                    // string is resolved here. The lambda then formats it with String.format in
                    // the default locale, which needs the resource to hold a placeholder for
                    // formattedAmount. remember(amountTitle) rebuilds the lambda when the resolved
                    // text changes, for example after a locale change.
                    val amountTitle = stringResource(R.string.button_full_lock_amount_title)
                    // Its weight of 0.5 pairs with the card's 0.6 above. A selection sends the
                    // tapped position and that denomination's amount together in a single
                    // DenominationSelected action.
                    DenominationsGrid(
                        denominations = storeState.denominationsState.denominations,
                        onDenominationSelected = remember(onAction) {
                            { position: Int, amount: Long ->
                                onAction(StorePaymentAction.DenominationSelected(position, amount))
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(0.5f),
                        buyNowTextProvider = remember(amountTitle) {
                            { item: DenominationUiItem -> String.format(amountTitle, item.formattedAmount) }
                        },
                    )
                } else {
                    // The keypad has no weight, so it takes its own measured height and the card
                    // gets the rest. It is disabled by the same isLoading flag that disables the
                    // send button. Short and long presses map to two distinct NewPaymentAction
                    // types on onKeypadAction.
                    PaymentKeypad(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                        enabled = !storeState.isLoading,
                        decimalEnabled = paymentUiState.isDecimalSeparatorEnabled,
                        cancelEnabled = paymentUiState.isCancelEnabled,
                        onButtonPressed = remember(onKeypadAction) {
                            { button: KeypadButtonType -> onKeypadAction(NewPaymentAction.KeypadButtonPressed(button)) }
                        },
                        onLongButtonPressed = remember(onKeypadAction) {
                            { button: KeypadButtonType ->
                                onKeypadAction(NewPaymentAction.KeypadButtonLongPressed(button))
                            }
                        },
                    )
                }
            }
        }

        // Composed after the Scaffold, so it draws above the whole screen. Visibility and style
        // come from loyaltyState.animation, and completion reports ThunderAnimationShown through
        // onLoyaltyAction.
        ConfettiOverlay(
            showAnimation = loyaltyState.animation.showConfetti,
            durationMillis = CONFETTI_ANIMATION_DURATION_MS,
            type = loyaltyState.animation.confettiType,
            onAnimationComplete = remember(onLoyaltyAction) {
                { onLoyaltyAction(LoyaltyPaymentAction.ThunderAnimationShown) }
            },
        )
    }
}

/**
 * Fills the top bar from storeState.store when a store is set and from paymentData otherwise. The
 * header column and the avatar are clickable, and the info icon is drawn, only when a store is
 * present; both click targets call the same onHeaderClick.
 */
@Composable
private fun StorePaymentTopBar(
    storeState: StorePaymentState,
    paymentData: PaymentData,
    loyaltyMultiplierState: MultiplierState,
    onBackClick: () -> Unit,
    onHeaderClick: () -> Unit,
) {
    // Needed because formatAddressCitySingleLine takes a Context.
    val context = LocalContext.current
    val store = storeState.store
    // Falls back to paymentData.title when there is no store or the store's name is null.
    val title = store?.name ?: paymentData.title
    // With a store, the formatted address is used, and paymentData.description is used if the
    // formatter returns null. With no store, description is used directly. Either way subtitle can
    // end up null.
    val subtitle = if (store != null) store.formatAddressCitySingleLine(context) ?: paymentData.description else paymentData.description
    // The image URL falls back to paymentData.image in the same way as the title.
    val imageUrl = store?.imageUrl ?: paymentData.image

    PaymentTopBar(
        containerColor = colorResource(R.color.bg_app_default),
        navButton = {
            BackNavIconButton(onClick = onBackClick)
        },
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text column all the width the avatar box leaves, so long
                // titles shrink instead of pushing the avatar off screen.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .then(
                            if (store != null) {
                                Modifier.clickableWithoutRipple(onClick = onHeaderClick)
                            } else {
                                Modifier
                            },
                        ),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title's weight keeps the info icon at the row's end while a long name is
                    // cut to one line with an ellipsis.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = title,
                            modifier = Modifier.weight(1f),
                            style = SatisTheme.typography.titleSmall,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        // The info icon marks the header as tappable, so it appears under the same
                        // store check as the click modifier.
                        if (store != null) {
                            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
                            Icon(
                                painter = painterResource(R.drawable.ic_info_circle_16),
                                tint = colorResource(R.color.icon_color_info),
                                contentDescription = null,
                            )
                        }
                    }
                    // Both a null and an empty subtitle skip the line and its spacer, so a
                    // store-less header shows only the title.
                    if (!subtitle.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_0_5)))
                        Text(
                            text = subtitle,
                            style = SatisTheme.typography.labelLarge,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
                // A second click target for the same onHeaderClick, again only when a store is
                // present.
                Box(
                    contentAlignment = Alignment.BottomCenter,
                    modifier = Modifier.then(
                        if (store != null) {
                            Modifier.clickableWithoutRipple(onClick = onHeaderClick)
                        } else {
                            Modifier
                        },
                    ),
                ) {
                    // A 48dp image clipped with RoundedCornerShape(50), meaning 50 percent
                    // corners, which makes a circle. It is dimmed to alpha 0.3 when
                    // isUnderageRestricted is true. The placeholder and the error drawable are the
                    // same, so a loading image and a failed one look alike.
                    AsyncImage(
                        model = imageUrl,
                        modifier = Modifier
                            .size(48.dp)
                            .clip(RoundedCornerShape(50))
                            .then(
                                if (storeState.isUnderageRestricted) {
                                    Modifier.alpha(0.3f)
                                } else {
                                    Modifier
                                },
                            ),
                        placeholder = painterResource(R.drawable.ic_store_front_48),
                        error = painterResource(R.drawable.ic_store_front_48),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                    )
                    // Aligned BottomCenter and shifted 8dp down, the chip overlaps the avatar's
                    // lower edge. offset does not enlarge the Box, so the chip may extend past it.
                    // The arguments after the named modifier stay positional, which Kotlin accepts
                    // only because modifier is in its declared second place.
                    if (loyaltyMultiplierState.visible) {
                        SmallPointsChip(
                            loyaltyMultiplierState.value,
                            modifier = Modifier.offset(y = 8.dp),
                            loyaltyMultiplierState.enabled,
                        )
                    }
                }
            }
        },
    )
}

/**
 * Preview with every state at its defaults: keypad mode, no BNPL layouts, and no store, so the
 * title comes from paymentData.
 */
@Preview
@Composable
private fun StorePaymentScreenPreview() {
    // SatisTheme is required because the screen reads SatisTheme.typography.
    SatisTheme {
        StorePaymentScreen(
            storeState = StorePaymentState(),
            paymentUiState = NewPaymentState(),
            paymentData = PaymentData(id = "", title = "Store", description = null, dataObject = null),
            lastRealLocation = Location("provider"),
            loyaltyState = LoyaltyPaymentState(),
            bnplState = BnplPaymentState(),
            useLoyaltyButtonVariant = false,
            onAction = {},
            onKeypadAction = {},
            onBnplAction = {},
            onLoyaltyAction = {},
        )
    }
}

/**
 * Turns on only the BNPL minimum chip, so PaymentChipsRow renders with that one chip visible.
 */
@Preview
@Composable
private fun StorePaymentScreenWithChipsPreview() {
    SatisTheme {
        StorePaymentScreen(
            storeState = StorePaymentState(),
            paymentUiState = NewPaymentState(),
            paymentData = PaymentData(id = "", title = "Store", description = null, dataObject = null),
            lastRealLocation = Location("provider"),
            loyaltyState = LoyaltyPaymentState(),
            bnplState = BnplPaymentState(
                showBnplMinChip = true,
                bnplMinChipFormatted = "€5.00",
            ),
            useLoyaltyButtonVariant = false,
            onAction = {},
            onKeypadAction = {},
            onBnplAction = {},
            onLoyaltyAction = {},
        )
    }
}

/**
 * With isDualButtonsLayoutVisible set, the send button is replaced by the dual buttons and the
 * max-spend caption appears under the wallet column; the non-zero amount feeds the dual buttons'
 * cents value.
 */
@Preview
@Composable
private fun StorePaymentScreenBnplDualButtonsPreview() {
    SatisTheme {
        StorePaymentScreen(
            storeState = StorePaymentState(),
            paymentUiState = NewPaymentState(amount = Money(15000)),
            paymentData = PaymentData(id = "", title = "Store", description = null, dataObject = null),
            lastRealLocation = Location("provider"),
            loyaltyState = LoyaltyPaymentState(),
            bnplState = BnplPaymentState(isDualButtonsLayoutVisible = true),
            useLoyaltyButtonVariant = false,
            onAction = {},
            onKeypadAction = {},
            onBnplAction = {},
            onLoyaltyAction = {},
        )
    }
}
