/*
 * Runs the add-money top-up screen: the activity injects its dependencies, hosts a Compose UI and
 * forwards every user input to the view model's onUser, either as an AddMoneyAction or as a keypad
 * NewPaymentAction. Two state flows from the view model, the add-money state and the payment
 * amount state, drive what is drawn. One-off view model events go through AddMoneyEventHandler,
 * which navigates, asks for a PIN check, shows toasts or dialogs, and finishes the activity with a
 * result. The fee chip helpers choose the chip under the amount from the selected method, and the
 * method and info sheets are shown as fragments.
 */
package com.ralvivel.consumer.budget.presentation.add_money

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Help
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.shared.core.ui.OnLifecycleEvent
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.budget.di.DaggerBudgetComponent
import com.ralvivel.consumer.budget.presentation.add_money.change_topup.ChangeTopUpMethodBottomSheet
import com.ralvivel.consumer.budget.presentation.add_money.change_topup.TopUpMethod
import com.ralvivel.consumer.budget.presentation.add_money.info_topup.InfoTopUpBottomSheet
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyAction
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyEvent
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyState
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyTopUpMethod
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.mosaico.button.standard.LargePrimaryStandardButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.composables.tooltip.HorizontalAlignment
import com.ralvivel.consumer.composables.tooltip.StandardTooltip
import com.ralvivel.consumer.composables.tooltip.TooltipPopupState
import com.ralvivel.consumer.composables.tooltip.rememberTooltipPopupState
import com.ralvivel.consumer.extensions.vibrateForError
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.payment.base.model.NewPaymentAction
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.customer.auth.checkpin.PinType
import com.ralvivel.shared.payment.ui.composables.amount_display.EditableWalletAmount
import com.ralvivel.shared.payment.ui.composables.chips.MosaicoPaymentChip
import com.ralvivel.shared.payment.ui.composables.chips.PaymentChip
import com.ralvivel.shared.payment.ui.composables.keypad.PaymentKeypad
import com.ralvivel.shared.payment.ui.composables.topbar.DefaultPaymentTopBarTitle
import com.ralvivel.shared.payment.ui.composables.topbar.PaymentTopBar
import kotlinx.coroutines.launch
import com.ralvivel.consumer.resources.R

/**
 * Hosts the add-money screen, and its member composables call activity methods directly. injection
 * has to run in onCreate before anything reads viewModel.
 */
class AddMoneyPaymentActivity : BaseActivity() {

    /**
     * The delegate is lazy, so the view model is built on first access, after inject(this) in
     * onCreate.
     */
    val viewModel: AddMoneyPaymentViewModel by viewModels {
        DefaultViewModelFactory(ArchExceptionHandler(this), AddMoneyPaymentViewModel::class.java)
    }

    /**
     * The order is fixed: super, then component injection, then setContent. The view model is
     * first read inside composition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run after super.onCreate and before setContent, because composition
        // reads viewModel.
        DaggerBudgetComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        // Builds the UI once. Later changes reach it only through the collected state flows and
        // the local sheet flag.
        setContent {
            SatisTheme {
                // Both flows are collected only while the lifecycle is at least STARTED, and each
                // emission recomposes the screen.
                val addMoneyState by viewModel.uiState.collectAsStateWithLifecycle()
                val paymentUiState by viewModel.paymentUiState.collectAsStateWithLifecycle()
                // Held in plain remember, so the flag lives only as long as this composition. The
                // event handler is the only code that changes it.
                var showIbanBottomSheet by remember { mutableStateOf(false) }

                // Routes view model events. Its callback is the one path that opens or closes the
                // IBAN sheet.
                AddMoneyEventHandler(viewModel) { showIbanBottomSheet = it }
                // On every resume, a return from the bank transfer puts back the preselected method.
                OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
                    viewModel.onUser(AddMoneyAction.OptionalResetTopUpMethod)
                }

                // Both conditions must hold. If ShowIbanBottomSheet arrives while ibanList is
                // empty, the flag stays true and the sheet appears as soon as the list fills.
                if (showIbanBottomSheet && addMoneyState.ibanList.isNotEmpty()) {
                    // The sheet reports its choices straight to the view model, not through the
                    // screen's onAction.
                    SelectIbanBottomSheet(
                        addMoneyState = addMoneyState,
                        onUser = viewModel::onUser
                    )
                }

                // Screen actions are split in two. Top-up actions pass through the info-sheet
                // check below, while keypad actions go straight to the view model.
                AddMoneyPaymentScreen(
                    addMoneyState = addMoneyState,
                    paymentUiState = paymentUiState,
                    onAction = { action ->
                        // The info press opens the methods' info sheet as well as reaching the view model.
                        if (action == AddMoneyAction.InfoButtonPressed) showInfoMethodBottomSheetBottomSheet()
                        viewModel.onUser(action)
                    },
                    onKeypadAction = viewModel::onUser
                )
            }
        }
    }

    /**
     * Collects the view model's one-off events and turns each into a navigation, a sheet toggle, a
     * toast, a dialog, a vibration, a PIN check or a finish. The callback owns the IBAN sheet flag
     * held by the caller.
     */
    @Composable
    fun AddMoneyEventHandler(
        model: AddMoneyPaymentViewModel,
        onIbanBottomSheetVisibilityChanged: (Boolean) -> Unit
    ) {
        // Operation waiting for the PIN check result
        var paymentActionState by remember { mutableStateOf<PaymentAction?>(null) }

        // The launcher is registered during composition. Its callback reads the operation that was
        // stored right before the launch.
        val requiredPinCheckLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK && paymentActionState is PaymentAction.CheckTopUpDetails) {
                model.onUser(AddMoneyAction.SetInitialAmount)
            }
            // Always cleared, so a later result can't be matched to an old operation.
            paymentActionState = null
        }

        // Events are collected only while the lifecycle is active, so navigation and dialogs are
        // never started from a stopped activity.
        CollectEventsWithLifecycle(model.events) { event ->
            when (event) {
                is AddMoneyEvent.NavigateToManualBankTransfer -> {
                    // The event decides which screen opens. A user whose personal IBAN is already
                    // active goes to its detail screen, and anyone else goes to the bank transfer
                    // screen.
                    if (event.isPersonalIbanAlreadyActive) {
                        // Intents come from junction, and no extras are added here.
                        startActivity(junction.personalIban.personalDetail)
                    } else {
                        startActivity(junction.budget.bankTransfer)
                    }
                }
                AddMoneyEvent.NavigateToAddIban -> {
                    startActivity(junction.settings.addIban)
                }
                // Both IBAN sheet events only flip the flag. Whether the sheet actually shows
                // still depends on ibanList.
                AddMoneyEvent.ShowIbanBottomSheet -> onIbanBottomSheetVisibilityChanged(true)
                AddMoneyEvent.CloseIbanBottomSheet -> onIbanBottomSheetVisibilityChanged(false)
                AddMoneyEvent.FinishActivity -> finish()
                AddMoneyEvent.VibrateForError -> vibrateForError()
                is AddMoneyEvent.PaymentSuccess -> {
                    handlerPaymentPerformed(event.amount, event.currency, event.type)
                }
                is AddMoneyEvent.PaymentPending -> {
                    handlerPaymentPerformed(event.amount, event.currency, event.type)
                }
                is AddMoneyEvent.PaymentCanceled -> {
                    // A null message falls back to the generic canceled text.
                    Toast.makeText(this, event.message ?: getString(R.string.payment_canceled), Toast.LENGTH_SHORT).show()
                }
                is AddMoneyEvent.PaymentError -> {
                    // The event's contents are not read. Every payment error shows the same
                    // generic message and title, under the fragment tag "ERROR".
                    ErrorDialogFragment.newInstance(
                        getString(R.string.error_generic),
                        title = getString(R.string.error_generic_title)
                    ).show(supportFragmentManager, "ERROR")
                }
                is AddMoneyEvent.RequiredPinCheck -> {
                    // The operation is stored before the launch so the result callback can check
                    // which operation the PIN was for.
                    paymentActionState = event.operation
                    requiredPinCheckLauncher.launch(
                        junction.auth.checkPin.apply {
                            // Three extras configure the PIN screen, which is launched with the
                            // PaymentLocked PIN type.
                            putExtra("UNLOCK_WITH_FINGERPRINT", true)
                            putExtra("SHOW_FORGOT_PIN", true)
                            putExtra("ARG_PIN_TYPE", PinType.PaymentLocked)
                        }
                    )
                }
            }
        }
    }

    /**
     * Holds the text and colors of the fee chip, resolved in composition by the create helpers and
     * drawn by PaymentChip.
     */
    private data class TopUpFeeChipInfo(
        val text: String,
        val backgroundColor: Color,
        val textColor: Color
    )

    /**
     * Draws the full screen from two state objects and holds no state of its own apart from the
     * shake offset. Every input is reported through the two callbacks.
     */
    @Composable
    fun AddMoneyPaymentScreen(
        addMoneyState: AddMoneyState,
        paymentUiState: NewPaymentState,
        onAction: (AddMoneyAction) -> Unit,
        onKeypadAction: (NewPaymentAction) -> Unit
    ) {
        /**
         * A horizontal offset in pixels applied to the amount box, where 0 is the rest position.
         */
        val shakeOffset = remember { Animatable(0f) }
        /**
         * The scope is tied to this composable, so shakes started in it stop when the screen
         * leaves composition.
         */
        val coroutineScope = rememberCoroutineScope()

        // Ascolta l'evento di shake del ViewModel
        LaunchedEffect(Unit) {
            // The collector runs for as long as the screen is composed. It reads the activity's
            // viewModel directly, not a parameter.
            viewModel.maxAmountReachedEvent.collect {
                // Each shake is launched in its own coroutine so the collector isn't blocked. A
                // second event during a shake interrupts the running animateTo, because Animatable
                // runs one animation at a time. One full shake takes 3 × (50 + 50) + 50 = 350 ms.
                coroutineScope.launch {
                    // Shake: sinistra-destra-sinistra (ripetuto 3 volte)
                    repeat(3) {
                        // Sposta a destra
                        shakeOffset.animateTo(
                            targetValue = 15f,
                            animationSpec = tween(durationMillis = 50)
                        )
                        // Sposta a sinistra
                        shakeOffset.animateTo(
                            targetValue = -15f,
                            animationSpec = tween(durationMillis = 50)
                        )
                    }
                    // Torna al centro
                    shakeOffset.animateTo(
                        targetValue = 0f,
                        animationSpec = tween(durationMillis = 50)
                    )
                }
            }
        }

        /**
         * Stacked top to bottom: the method card, the amount area that fills the remaining height,
         * the top-up button, the optional max-amount message and the keypad.
         */
        Scaffold(
            topBar = { AddMoneyPaymentTopBar(onAction = onAction) },
            containerColor = colorResource(R.color.surface_color_base),
            contentColor = colorResource(R.color.text_color_title)
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
            ) {
                // Payment Type Card
                SelectPaymentTypeContent(addMoneyState, onAction)

                // weight(1f) gives this box all leftover height, which keeps the button and keypad
                // pinned to the bottom.
                Box(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // Upper Section
                    Column(
                        modifier = Modifier.fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The IBAN row, the amount and the chip slot get fixed heights, so the
                        // amount doesn't move when the chips appear or disappear.
                        val ibanContainerSize = dimensionResource(R.dimen.spacing_8)
                        val amountContainerSize = dimensionResource(R.dimen.spacing_16)
                        val amountFeeChipSize = dimensionResource(R.dimen.spacing_20)

                        Box(
                            modifier = Modifier.height(ibanContainerSize),
                            contentAlignment = Alignment.Center
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Both the chip and the change icon next to it send
                                // ShowIbanBottomSheet. The view model decides whether the sheet
                                // opens.
                                MosaicoPaymentChip(
                                    {
                                        Icon(
                                            painter = painterResource(R.drawable.ic_bank),
                                            contentDescription = null
                                        )
                                    },
                                    addMoneyState.ibanText,
                                    Modifier.animateContentSize(),
                                    onClick = { onAction(AddMoneyAction.ShowIbanBottomSheet) }
                                )
                                Icon(
                                    painter = painterResource(R.drawable.ic_word_change),
                                    contentDescription = null,
                                    modifier = Modifier.clickable { onAction(AddMoneyAction.ShowIbanBottomSheet) },
                                    tint = colorResource(R.color.icon_color_secondary)
                                )
                            }
                        }

                        // graphicsLayer translation moves only the drawing, so the shake never
                        // changes the layout of the elements around it.
                        Box(
                            modifier = Modifier
                                .height(amountContainerSize)
                                // Applica l'offset del shake
                                .graphicsLayer(translationX = shakeOffset.value),
                            contentAlignment = Alignment.Center
                        ) {
                            EditableWalletAmount(
                                money = paymentUiState.amount,
                                userInputString = paymentUiState.rawInputString,
                                highlightColor = colorResource(R.color.text_color_title),
                                defaultColor = colorResource(R.color.text_color_placeholder)
                            )
                        }

                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

                        // The slot keeps its height when empty. The max-amount chip takes priority
                        // over the fee chip, and with a zero amount neither is shown.
                        Box(
                            modifier = Modifier.height(amountFeeChipSize),
                            contentAlignment = Alignment.TopCenter
                        ) {
                            // Mostra la chip di max amount se isMaxAmountReached è true
                            if (paymentUiState.isMaxAmountReached) {
                                val maxAmountFormatted = addMoneyState.maxAmountFormatted
                                // Tapping the chip sends the same action as the message below the
                                // button.
                                MaxAmountChip(
                                    maxAmount = maxAmountFormatted,
                                    onClose = {
                                        onAction(AddMoneyAction.MaxAmountExceededMessageClicked)
                                    }
                                )
                            }
                            // Altrimenti mostra la chip della commissione se l'amount è più di zero
                            else if (paymentUiState.amount.isMoreThanZero()) {
                                // A null result leaves the slot empty. That happens with no
                                // selected method or with a bank transfer.
                                getTopUpFeeChip(addMoneyState)?.let { chipData ->
                                    PaymentChip(
                                        color = chipData.backgroundColor,
                                        contentColor = chipData.textColor,
                                        content = { Text(text = chipData.text) }
                                    )
                                }
                            }
                        }
                    }
                }

                // Tapping sends SendPayment, and the view model decides what follows. The button
                // is enabled only when the amount is above zero and nothing is loading, so a
                // double tap during loading is ignored.
                LargePrimaryStandardButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onAction(AddMoneyAction.SendPayment) },
                    text = stringResource(R.string.top_up),
                    loading = addMoneyState.isLoading,
                    enabled = paymentUiState.amount.isMoreThanZero() && !addMoneyState.isLoading,
                )

                // Mostra il messaggio di max amount exceeded se showMaxAmountExceededMessage è true
                if (addMoneyState.showMaxAmountExceededMessage) {
                    // This message and the chip above both read maxAmountFormatted and send the
                    // same close action.
                    val maxAmountFormatted = addMoneyState.maxAmountFormatted
                    MaxAmountExceededMessage(
                        maxAmount = maxAmountFormatted,
                        onClose = {
                            onAction(AddMoneyAction.MaxAmountExceededMessageClicked)
                        }
                    )
                }

                // Disabled while loading, like the button. Short and long presses go to the view
                // model as separate actions.
                PaymentKeypad(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !addMoneyState.isLoading,
                    decimalEnabled = paymentUiState.isDecimalSeparatorEnabled,
                    cancelEnabled = paymentUiState.isCancelEnabled,
                    onButtonPressed = { button ->
                        onKeypadAction(NewPaymentAction.KeypadButtonPressed(button))
                    },
                    onLongButtonPressed = { button ->
                        onKeypadAction(NewPaymentAction.KeypadButtonLongPressed(button))
                    }
                )
            }
        }
    }

    /**
     * Draws the card for the selected top-up method. A tap anywhere on it opens the change-method
     * sheet directly, without reporting an action.
     */
    @Composable
    private fun SelectPaymentTypeContent(
        addMoneyState: AddMoneyState,
        onAction: (AddMoneyAction) -> Unit
    ) {
        // fall back to the preselected method when none is selected
        val selectedMethod = addMoneyState.selectedTopUpMethod
            ?: addMoneyState.topUpMethods.findPreSelectedAddMoneyTopUpMethod()

        // The tooltip shows or hides with showTooltipChangeTopUpMethod in the state. Its placement
        // uses the spacing_4 offset and END alignment.
        val isTooltipVisible =
            rememberTooltipPopupState(
                addMoneyState.showTooltipChangeTopUpMethod,
                dimensionResource(R.dimen.spacing_4),
                horizontalAlignment = HorizontalAlignment.END
            )

        // The container and content colors are the same here. The Text calls inside set their own
        // colors.
        Surface(
            shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_4)),
            color = colorResource(R.color.surface_color_base),
            contentColor = colorResource(R.color.surface_color_base),
            border = BorderStroke(dimensionResource(R.dimen.border_width_1), colorResource(R.color.color_stroke_default)),
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.spacing_3))
                .fillMaxWidth()
                .clickableWithoutRipple {
                    // Shown from the activity, not through onAction, so the view model is not told
                    // about the tap.
                    showChangeTopUpMethodBottomSheet()
                }
        ) {
            // The activity is passed so the inner composable can call the member icon and the info
            // sheet.
            SelectPaymentTypeSurfaceContent(isTooltipVisible, onAction, this@AddMoneyPaymentActivity, selectedMethod)
        }
    }

    /**
     * Back on the left, the title row and a help button on the right; both of the latter report
     * InfoButtonPressed.
     */
    @Composable
    private fun AddMoneyPaymentTopBar(onAction: (AddMoneyAction) -> Unit) {
        // The title row and the trailing help button both send InfoButtonPressed. The activity's
        // onAction then also opens the info sheet.
        PaymentTopBar(
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableWithoutRipple(onClick = { onAction(AddMoneyAction.InfoButtonPressed) })
                        .maestroTag("add_money_header_title"),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The title and the 16 dp info icon sit together as one clickable row,
                    // separated by spacing_2.
                    DefaultPaymentTopBarTitle(text = stringResource(R.string.budget_add_money))
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
                    Icon(
                        painter = painterResource(R.drawable.ic_info_circle_16),
                        contentDescription = null,
                        tint = colorResource(R.color.icon_color_info),
                    )
                }
            },
            centerAligned = false,
            navButton = { BackNavIconButton(onClick = { onAction(AddMoneyAction.BackButtonPressed) }) },
            actionButtons = {
                Surface(
                    modifier = Modifier
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_full)))
                        .clickable(onClick = { onAction(AddMoneyAction.InfoButtonPressed) }),
                    color = colorResource(R.color.action_color_secondary_bg_default),
                ) {
                    // The icon has no content description, so screen readers get no label for it.
                    Icon(
                        imageVector = Icons.AutoMirrored.Outlined.Help,
                        contentDescription = null,
                        tint = colorResource(R.color.icon_color_contrary),
                        modifier = Modifier
                            .padding(dimensionResource(R.dimen.spacing_3))
                            .size(dimensionResource(R.dimen.icon_size_small)),
                    )
                }
            }
        )
    }

    /**
     * The selected method's icon, title and description, with the change-method tooltip on the
     * change label and an info icon that opens the method's info sheet.
     */
    @Composable
    private fun SelectPaymentTypeSurfaceContent(
        tooltipState: TooltipPopupState,
        onAction: (AddMoneyAction) -> Unit,
        activity: AddMoneyPaymentActivity,
        selectedMethod: AddMoneyTopUpMethod?,
    ) {
        // The row holds the method icon, then a weighted column with the title and description,
        // then the change label with its tooltip at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.spacing_3)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null method draws no icon, so the row starts with the spacer.
            activity.TopUpMethodIcon(selectedMethod?.topUpMethod)
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = selectedMethod?.title.orEmpty(),
                        style = SatisTheme.typography.titleSmall,
                        color = colorResource(R.color.text_color_title),
                    )
                    // This info icon opens the info sheet without sending InfoButtonPressed,
                    // unlike the top bar.
                    Icon(
                        painter = painterResource(R.drawable.ic_info_circle_24),
                        contentDescription = null,
                        tint = colorResource(R.color.icon_color_info),
                        modifier = Modifier
                            .padding(start = dimensionResource(R.dimen.spacing_1))
                            .clickableWithoutRipple { activity.showInfoMethodBottomSheetBottomSheet() },
                    )
                }
                // The description is parsed as HTML, so tags in the method description are
                // rendered as styled text.
                Text(
                    text = AnnotatedString.fromHtml(selectedMethod?.description.orEmpty()),
                    style = SatisTheme.typography.bodySmall,
                    color = colorResource(R.color.text_color_placeholder),
                )
            }
            // The tooltip is anchored on the change label. Dismissing it sends
            // TooltipChangeMethodDismissed so the view model can update
            // showTooltipChangeTopUpMethod.
            StandardTooltip(
                title = stringResource(R.string.top_up_methods_change_message),
                tooltipState = tooltipState,
                onDismiss = { onAction(AddMoneyAction.TooltipChangeMethodDismissed) }
            ) {
                Text(
                    text = stringResource(R.string.generic_change),
                    style = SatisTheme.typography.labelMedium,
                    color = colorResource(R.color.text_color_title),
                )
            }
        }
    }

    /**
     * Creates a new sheet fragment on each call and passes it no arguments.
     */
    fun showChangeTopUpMethodBottomSheet() {
        ChangeTopUpMethodBottomSheet().show(supportFragmentManager)
    }

    /**
     * Called from two places: from the onAction hook in onCreate and from the info icon on the
     * method card.
     */
    fun showInfoMethodBottomSheetBottomSheet() {
        InfoTopUpBottomSheet().show(supportFragmentManager)
    }

    /**
     * Each of the three methods draws the same circular elevated badge with a different glyph, and
     * a null method draws nothing. The when is exhaustive, so a new TopUpMethod value must be
     * added here.
     */
    @Composable
    fun TopUpMethodIcon(method: TopUpMethod?) {
        when (method) {
            TopUpMethod.INSTANT_TOP_UP -> {
                // Thunder icon
                Surface(
                    shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_full)),
                    color = colorResource(R.color.surface_color_elevated),
                ) {
                    Box(
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.spacing_10))
                            .padding(dimensionResource(R.dimen.spacing_2)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = "⚡", fontSize = 20.sp)
                    }
                }
            }

            TopUpMethod.STANDARD_TOP_UP -> {
                // Bank icon
                Surface(
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_full)),
                    color = colorResource(R.color.surface_color_elevated),
                ) {
                    Box(
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.spacing_10))
                            .padding(dimensionResource(R.dimen.spacing_2)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = "🏦", fontSize = 20.sp)
                    }
                }
            }

            TopUpMethod.BANK_TRANSFER -> {
                // Bank card icon
                Surface(
                    shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_full)),
                    color = colorResource(R.color.surface_color_elevated),
                ) {
                    Box(
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.spacing_10))
                            .padding(dimensionResource(R.dimen.spacing_2)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = "💳", fontSize = 20.sp)
                    }
                }
            }

            null -> {
            }
        }
    }

    @Composable
    private fun MaxAmountChip(
        maxAmount: String,
        onClose: () -> Unit
    ) {
        // The formatted maximum is placed into the string resource and parsed as HTML. The
        // exceeded message below builds the same text.
        val maxBalanceBank = AnnotatedString.fromHtml(stringResource(R.string.max_amount_budget_bank, maxAmount))

        // A pill with a warning background. Tapping it calls onClose, which the screen wires to
        // MaxAmountExceededMessageClicked.
        Surface(
            modifier = Modifier.clickableWithRipple(onClick = onClose),
            shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_full)),
            color = colorResource(R.color.feedback_color_warning_bg),
            border = BorderStroke(
                dimensionResource(id = R.dimen.border_width_1), colorResource(
                    R.color.brd_divider_default
                )
            ),
        ) {
            Text(maxBalanceBank)
        }
    }

    @Composable
    private fun MaxAmountExceededMessage(
        maxAmount: String,
        onClose: () -> Unit
    ) {
        // Same text as the chip, shown full width under the button on a canvas background with
        // smaller corners.
        val maxBalanceBank = AnnotatedString.fromHtml(stringResource(R.string.max_amount_budget_bank, maxAmount))

        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.spacing_2))
                .clickableWithRipple(onClick = onClose),
            shape = RoundedCornerShape(dimensionResource(R.dimen.spacing_2)),
            color = colorResource(R.color.surface_color_canvas),
            border = BorderStroke(
                dimensionResource(id = R.dimen.border_width_1), colorResource(
                    R.color.brd_divider_default
                )
            )
        ) {
            Text(maxBalanceBank)
        }
    }

    /**
     * Reads only selectedTopUpMethod, with no preselected fallback as the method card has. So with
     * nothing selected, no fee chip appears.
     */
    @Composable
    private fun getTopUpFeeChip(addMoneyState: AddMoneyState): TopUpFeeChipInfo? {
        return addMoneyState.selectedTopUpMethod?.topUpMethod?.let { topUpMethod ->

            when (topUpMethod) {
                TopUpMethod.INSTANT_TOP_UP -> {
                    getInstantTopUpFeeChip(addMoneyState)
                }

                TopUpMethod.STANDARD_TOP_UP -> {
                    getStandardTopUpFeeChip(addMoneyState)
                }

                // Bank transfers never show a fee chip.
                TopUpMethod.BANK_TRANSFER -> {
                    null
                }
            }
        }
    }

    @Composable
    private fun getInstantTopUpFeeChip(addMoneyState: AddMoneyState): TopUpFeeChipInfo? {
        // Null when the details, the instant entry or its fee is missing. The fee count is passed
        // on unchanged to Money.
        val feeAmount = addMoneyState.topUpDetails?.iban_to_wallet_instant?.fee_amount_unit
        // There are four cases. Fee above 0 with both plus flags gives the plus free chip, and fee
        // above 0 otherwise gives the paid chip. A null or 0 fee with plus enabled gives the plus
        // free chip, and otherwise the plain free chip. For example, fee 150 with
        // isRalvivelPlusEnabled true but zero-fee false shows the paid chip built from 150.
        return if (feeAmount != null && feeAmount > 0) {
            if (addMoneyState.isRalvivelPlusEnabled && addMoneyState.isRalvivelPlusZeroFeeEnabled) {
                createFreeTopUpChip()
            } else {
                createPaidTopUpChip(feeAmount, addMoneyState.topUpDetails?.iban_to_wallet_instant?.currency)
            }
        } else {
            if (addMoneyState.isRalvivelPlusEnabled) {
                createFreeTopUpChip()
            } else {
                createFreeChip()
            }
        }
    }

    @Composable
    private fun getStandardTopUpFeeChip(addMoneyState: AddMoneyState): TopUpFeeChipInfo? {
        // Fee for standard top up
        val standardFeeAmount = addMoneyState.topUpDetails?.iban_to_wallet_standard?.fee_amount_unit

        // A null or non-positive fee counts as free.
        return if (standardFeeAmount != null && standardFeeAmount > 0) {
            createPaidTopUpChip(standardFeeAmount, addMoneyState.currencyCode)
        } else {
            createFreeChip()
        }
    }

    @Composable
    private fun createFreeTopUpChip() = TopUpFeeChipInfo(
        text = stringResource(R.string.business_up_free_top_up_plus),
        backgroundColor = colorResource(R.color.chip_color_primary_bg_default),
        textColor = colorResource(R.color.chip_color_primary_elements)
    )

    @Composable
    private fun createFreeChip() = TopUpFeeChipInfo(
        text = stringResource(R.string.free),
        backgroundColor = colorResource(R.color.chip_color_primary_bg_default),
        textColor = colorResource(R.color.chip_color_primary_elements)
    )

    @Composable
    private fun createPaidTopUpChip(feeUnit: Long, currencyCode: String?) = TopUpFeeChipInfo(
        text = stringResource(
            R.string.instant_topup_cost,
            Money(feeUnit, currencyCode ?: "EUR").toStringWithDecimalsIfAny()
        ),
        backgroundColor = colorResource(R.color.chip_color_primary_bg_default),
        textColor = colorResource(R.color.chip_color_primary_elements)
    )

    /**
     * Composes the screen with sample state: an instant method is selected, the amount is nonzero
     * and decimals and cancel are enabled, so the fee chip branch is taken.
     */
    @Composable
    private fun PreviewAddMoneyPaymentScreen() {
        SatisTheme {
            val selectedMethod = AddMoneyTopUpMethod(
                topUpMethod = TopUpMethod.INSTANT_TOP_UP,
                isVisible = true,
                isAvailable = true,
                title = "Instant Top-Up",
                description = "Instant transfer",
                infoDescription = AnnotatedString("Instant transfer info")
            )
            AddMoneyPaymentScreen(
                addMoneyState = AddMoneyState(
                    ibanText = "IT00A0000000000000000000000",
                    selectedTopUpMethod = selectedMethod
                ),
                paymentUiState = NewPaymentState(
                    amount = Money(5000),
                    isDecimalSeparatorEnabled = true,
                    isCancelEnabled = true,
                    rawInputString = "50"
                ),
                onAction = {},
                onKeypadAction = {},
            )
        }
    }

    /**
     * Sends TrackCompleted before finishing, then returns RESULT_OK with requestsSent, amount,
     * currency and type extras. currency and type may be null.
     */
    private fun handlerPaymentPerformed(amount: Long, currency: String?, type: PaymentType?) {
        viewModel.onUser(AddMoneyAction.TrackCompleted)
        val intent = Intent()
        intent.putExtra("requestsSent", true)
        intent.putExtra("amount", amount)
        intent.putExtra("currency", currency)
        intent.putExtra("type", type)
        setResult(RESULT_OK, intent)
        // The activity is closed once the result is set, so the caller gets the result through its
        // own activity-result callback.
        finish()
    }
}
