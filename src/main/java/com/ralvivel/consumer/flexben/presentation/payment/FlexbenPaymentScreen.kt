/*
 * Builds the flexben payment screen, where the user keys in an amount and pays it. One view model
 * supplies two state flows: one for screen state such as loading, button title and tax banner, and
 * one for the shared amount-entry state. User input goes back to the view model's onUser, and
 * one-off events from its event flow drive navigation or start an FAQ activity. The entry
 * composable owns the view model and event handling. The content composable receives only state
 * and callbacks, plus local flags that open two bottom sheets, so the preview can render it.
 */
package com.ralvivel.consumer.flexben.presentation.payment

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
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
import com.ralvivel.consumer.flexben.presentation.models.TicketDialogType
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.flexben.presentation.payment.models.FlexbenPaymentAction
import com.ralvivel.consumer.flexben.presentation.payment.models.FlexbenPaymentEvent
import com.ralvivel.consumer.flexben.presentation.payment.models.FlexbenPaymentUiState
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.payment.base.model.PaymentResultEvents
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.payment.ui.composables.amount_display.EditableWalletAmount
import com.ralvivel.shared.payment.ui.composables.chips.MaxAmountPaymentChip
import com.ralvivel.shared.payment.ui.composables.info_box.InfoBoxPayment
import com.ralvivel.shared.payment.ui.composables.keypad.PaymentKeypad
import com.ralvivel.shared.payment.ui.composables.topbar.PaymentTopBar

/**
 * Navigation entry point: it obtains the view model, collects its state and events with lifecycle
 * awareness, and passes plain state and callbacks down to the content composable.
 */
@Composable
fun FlexbenPaymentScreen(
    navController: NavHostController,
    junction: Junction,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
) {
    // The factory is given onArchError, so errors the view model reports reach the caller.
    // viewModel() returns the same instance on each recomposition within the owning scope.
    val archViewModel: FlexbenPaymentViewModel =
        viewModel(factory = DefaultViewModelFactory(onArchError, FlexbenPaymentViewModel::class.java))
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // is not gathered while the screen is in the background.
    val uiState by archViewModel.uiState.collectAsStateWithLifecycle()
    val paymentUiState by archViewModel.paymentUiState.collectAsStateWithLifecycle()
    // The context is read here because the event lambda below is not composable and cannot read
    // LocalContext itself.
    val context = LocalContext.current

    CollectEventsWithLifecycle(
        flow = archViewModel.events,
        onEvent = { event ->
            when (event) {
                is FlexbenPaymentEvent.NavBack -> navController.navigateUp()
                is PaymentResultEvents.PaymentDone -> {
                    // A finished payment opens home with refresh set and a dialog type chosen from
                    // the payment type string. For example, "flexben_pension_fund" gives
                    // PENSION_FUND, and any string not listed gives NONE.
                    navController.navigate(
                        route = FlexbenDestination.Home(
                            refresh = true,
                            ticketDialogType =
                                when (event.paymentType) {
                                    "flexben_fringe" -> TicketDialogType.CONVERSION
                                    "flexben_pension_fund" -> TicketDialogType.PENSION_FUND
                                    else -> TicketDialogType.NONE
                                },
                            transactionId = event.transactionId,
                        ),
                    ) {
                        // This pops the back stack up to the existing home entry. The inclusive
                        // flag also removes that entry, so back from the new home reaches neither
                        // this payment screen nor the older home.
                        popUpTo(
                            route = FlexbenDestination.Home(),
                        ) {
                            inclusive = true
                        }
                    }
                }
                is FlexbenPaymentEvent.NavigateToFaq -> {
                    // The article id is put on the FAQ detail intent from the junction under the
                    // "UID" extra.
                    context.startActivity(
                        junction.faqRouter.detail
                            .putExtra("UID", event.articleId),
                    )
                }
            }
        },
    )

    // Both action streams, screen actions and shared keypad actions, are routed to the view
    // model's onUser.
    FlexbenPaymentScreenContent(
        uiState = uiState,
        onAction = { archViewModel.onUser(it) },
        paymentUiState = paymentUiState,
        onPaymentAction = { archViewModel.onUser(it) },
    )
}

/**
 * Renders the screen from the given state. Apart from the two sheet flags, everything it shows
 * comes from its parameters. The opt-in is needed for the Material 3 modal bottom sheet state API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FlexbenPaymentScreenContent(
    uiState: FlexbenPaymentUiState,
    onAction: (FlexbenPaymentAction) -> Unit,
    paymentUiState: NewPaymentState,
    onPaymentAction: (NewPaymentAction) -> Unit,
) {
    // Passing true skips the partially expanded state, so each sheet opens fully expanded.
    val paymentMaxAmountBottomState = rememberModalBottomSheetState(true)
    val taxRegulationsBottomSheetState = rememberModalBottomSheetState(true)

    // rememberSaveable keeps these flags across configuration changes, so a sheet that was open
    // reopens after rotation.
    var openBottomSheetState by rememberSaveable { mutableStateOf(false) }
    var openTaxBottomSheetState by rememberSaveable { mutableStateOf(false) }

    Scaffold(
        containerColor = colorResource(R.color.bg_app_default),
        topBar = {
            PaymentTopBar(
                content = {
                    Text(
                        text = stringResource(R.string.flexben_send_on),
                        fontWeight = FontWeight.W500,
                        style = SatisTheme.typography.titleMedium,
                        color = colorResource(R.color.txt_copy_title),
                        textAlign = TextAlign.Center,
                    )
                },
                navButton = {
                    IconButton(
                        onClick = {
                            onAction(FlexbenPaymentAction.BackButtonPressed)
                        },
                    ) {
                        // The maestroTag gives UI tests a stable handle on the back icon.
                        Icon(
                            modifier = Modifier.maestroTag("ralvivel_back_navigation_icon"),
                            painter = painterResource(R.drawable.ic_arrow_left_24),
                            contentDescription = stringResource(R.string.accessibility_back_button_label),
                            tint = colorResource(R.color.txt_copy_title),
                        )
                    }
                },
                actionButtons = {
                    IconButton(
                        enabled = !uiState.isLoading,
                        onClick = {
                            onAction(FlexbenPaymentAction.InfoPressed)
                        },
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_info_circle_24),
                            contentDescription = null,
                            tint = colorResource(R.color.txt_copy_title),
                        )
                    }
                },
            )
        },
    ) { innerPadding ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        ) {
            // Weight 1f gives this column all the height the bottom column leaves free, so the
            // amount sits centred in that space.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Decimals are off, so amounts show in whole units. While the amount is still the
                // placeholder it uses the paragraph colour, and typed input uses the title colour.
                EditableWalletAmount(
                    money = paymentUiState.amount,
                    userInputString = paymentUiState.rawInputString,
                    withDecimals = false,
                    highlightColor =
                        if (paymentUiState.isPlaceholder) {
                            colorResource(id = R.color.txt_copy_paragraph)
                        } else {
                            colorResource(id = R.color.txt_copy_title)
                        },
                    defaultColor = colorResource(id = R.color.txt_copy_placeholder),
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))

                // The chip appears only when a positive maximum is known. A zero maximum hides it
                // entirely.
                if (paymentUiState.maxAmount.isMoreThanZero()) {
                    // The info icon and the tap handler share one condition. Neither the tax
                    // banner nor a pension fund product may be active. When both are absent, a tap
                    // sends InfoPressed and opens the max-amount sheet. Otherwise onClick is null.
                    MaxAmountPaymentChip(
                        modifier = Modifier.animateContentSize(),
                        formattedAmount = paymentUiState.maxAmount.toStringWithDecimals(),
                        isWarning = paymentUiState.isMaxAmountReached,
                        enabled = true,
                        showInfoIcon = !uiState.showTaxBox && !uiState.isPensionFundProduct,
                        onClick =
                            if (!uiState.showTaxBox && !uiState.isPensionFundProduct) {
                                {
                                    onAction.invoke(FlexbenPaymentAction.InfoPressed)
                                    openBottomSheetState = true
                                }
                            } else {
                                null
                            },
                    )
                }
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The tax banner only sets a local flag to open the tax sheet. It sends nothing to
                // the view model.
                if (uiState.showTaxBox) {
                    InfoBoxPayment(
                        modifier = Modifier.maestroTag("flexben_tax_banner"),
                        icon = {
                            Image(
                                painter = painterResource(R.drawable.ic_single_pig_with_coin_circle_32),
                                contentDescription = null,
                            )
                        },
                        text = stringResource(R.string.flexben_tax_banner),
                        onClick = { openTaxBottomSheetState = true },
                    )
                }
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
                // The button needs three things: a positive amount, an amount below the maximum
                // flag, and no payment already loading. For example, an empty entry of zero keeps
                // the button disabled, and so does an amount that has reached the maximum.
                StandardPrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = uiState.titleButton,
                    loading = uiState.isLoading,
                    enabled = !paymentUiState.isMaxAmountReached && paymentUiState.amount.isMoreThanZero() && !uiState.isLoading,
                    onClick = { onAction.invoke(FlexbenPaymentAction.PayButtonPressed) },
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

                // Keypad presses go to the shared payment action stream, not to screen actions.
                // The keypad is disabled while loading, so the amount cannot change during a
                // payment.
                PaymentKeypad(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !uiState.isLoading,
                    decimalEnabled = paymentUiState.isDecimalSeparatorEnabled,
                    cancelEnabled = paymentUiState.isCancelEnabled,
                    onButtonPressed = { onPaymentAction.invoke(NewPaymentAction.KeypadButtonPressed(it)) },
                    onLongButtonPressed = { onPaymentAction.invoke(NewPaymentAction.KeypadButtonLongPressed(it)) },
                )
            }
        }

        when {
            // The when branches are checked in order, so at most one sheet is shown. If the
            // max-amount flag is set but credit is null, this branch is skipped. The tax branch is
            // then checked.
            openBottomSheetState && uiState.credit != null -> {
                PaymentMaxAmountBottomSheet(
                    sheetState = paymentMaxAmountBottomState,
                    credit = uiState.credit,
                    onDismissRequest = { openBottomSheetState = false },
                )
            }
            // Dismissing the sheet clears its flag. That removes the sheet from composition and
            // allows it to reopen on the next banner tap.
            openTaxBottomSheetState -> {
                TaxRegulationsBottomSheet(
                    sheetState = taxRegulationsBottomSheetState,
                    onDismissRequest = { openTaxBottomSheetState = false },
                )
            }
            else -> Unit
        }
    }
}

/**
 * The preview turns the tax banner on and gives a positive maximum, so both the banner and the
 * chip render. Because showTaxBox is true, the chip shows no info icon and has no tap handler.
 */
@Preview
@Composable
private fun FlexbenPaymentScreenPreview() {
    // The preview is wrapped in the app theme, since the content reads SatisTheme typography.
    SatisTheme {
        FlexbenPaymentScreenContent(
            uiState =
                FlexbenPaymentUiState(
                    showTaxBox = true,
                ),
            onAction = { },
            paymentUiState =
                NewPaymentState(
                    maxAmount = Money(100_00),
                ),
            onPaymentAction = {},
        )
    }
}
