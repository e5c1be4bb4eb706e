/*
 * Renders the budget home screen: a balance header with withdraw and add-money buttons, a budget
 * card, a rules card and a compliance footer, all drawn from the BudgetHomeState that the view
 * model exposes. User taps travel one way, into viewModel.onUser as BudgetHomeAction values. The
 * view model answers with BudgetHomeEvent values, which onCreate collects and onEvent turns into
 * navigation, alert dialogs or the shared bottom sheet. Screens opened for a result report back
 * through launchers held as fields, and most of them send RefreshData on RESULT_OK. Injection in
 * onCreate runs before setContent, so injected members are set before the first composition or
 * event handler reads them.
 */
package com.ralvivel.consumer.budget.presentation.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.budget.di.DaggerBudgetComponent
import com.ralvivel.consumer.budget.presentation.common.getFullFrequencyFormatted
import com.ralvivel.consumer.budget.presentation.home.models.AlertInfoType
import com.ralvivel.consumer.budget.presentation.home.models.BudgetHomeAction
import com.ralvivel.consumer.budget.presentation.home.models.BudgetHomeEvent
import com.ralvivel.consumer.budget.presentation.home.models.BudgetHomeState
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheet
import com.ralvivel.consumer.composables.button.ButtonSize
import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.button.SmallPrimaryButton
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.icon.InfoOutlineIcon
import com.ralvivel.consumer.composables.icon.LockShieldIcon
import com.ralvivel.consumer.composables.icon.LargeInfoCircleIcon
import com.ralvivel.consumer.composables.text.ExtraLargeAmountText
import com.ralvivel.consumer.composables.text.LargeAmountText
import com.ralvivel.consumer.composables.tooltip.StandardTooltip
import com.ralvivel.consumer.composables.tooltip.rememberTooltipPopupState
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.showAlertDialog
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.walkthrough.WalkthroughEventBus
import com.ralvivel.consumer.walkthrough.model.WalkthroughConfig
import com.ralvivel.consumer.walkthrough.model.WalkthroughPageConfig
import com.ralvivel.consumer.walkthrough.ui.WalkthroughActivity
import com.ralvivel.customer.appbase.App
import kotlinx.coroutines.launch
import com.ralvivel.consumer.budget.R as BudgetR

class BudgetHomeActivity : BaseActivity(true) {

    /**
     * viewModels creates the view model lazily on first access, which here happens inside
     * setContent. It is kept across configuration changes, so uiState and events outlive a
     * recreated activity. The factory receives the archExceptionHandler reference and the class to
     * build.
     */
    internal val viewModel: BudgetHomeViewModel by viewModels {
        DefaultViewModelFactory(
            ::archExceptionHandler,
            BudgetHomeViewModel::class.java
        )
    }

    /**
     * The launchers are fields because registerForActivityResult has to run before the activity is
     * started. This one sends the result code on every outcome, cancel included, so the view model
     * decides what each code means for TutorialSeen.
     */
    private val walkthroughLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.onUser(BudgetHomeAction.TutorialSeen(result.resultCode))
        }

    /**
     * Only RESULT_OK triggers a refresh. A cancelled or failed rules edit leaves the shown state
     * unchanged.
     */
    private val editRulesActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Unlike the other launchers, this one sends the refresh from a coroutine in
                // lifecycleScope, which is bound to this activity's lifecycle.
                lifecycleScope.launch {
                    viewModel.onUser(BudgetHomeAction.RefreshData)
                }
            }
        }

    /**
     * Add money and withdraw both return here. On RESULT_OK the amount, currency and payment type
     * are read back from the result intent to build an optional confirmation toast, and the data
     * is then refreshed.
     */
    private val paymentActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // With no result intent or no extra, the amount falls back to 0 and the currency
                // to an empty string, so a Money is still built and formatted.
                val amount = result.data?.getLongExtra("amount", 0L) ?: 0L
                val currency = result.data?.getStringExtra("currency") ?: ""
                // The type is null when the extra is absent, and that null case falls to the else
                // branch below.
                val type = result.data?.getSerializableSafe("type", PaymentType::class.java)

                val money = Money(amount, currency)
                val formattedAmount = money.toStringWithDecimalsIfAny()
                // Only the two top-up types map to a message. For example, a withdraw result
                // returns PaymentType.Withdraw, so stringRes is null, no toast is shown, and
                // RefreshData is still sent on the next steps.
                val stringRes = when (type) {
                    PaymentType.InstantTopUp -> R.string.instant_topup_notification_message
                    PaymentType.Credit -> R.string.standard_topup_notification_message
                    else -> null
                }

                stringRes?.let {
                    // getString inserts formattedAmount into the placeholder of the chosen string
                    // resource.
                    showToast(null, getString(it, formattedAmount))
                }

                // The refresh runs for every successful payment, whether or not a toast was shown.
                viewModel.onUser(BudgetHomeAction.RefreshData)
            }
        }

    /**
     * Both creating and editing a budget return here, because navigateToBudget only changes the
     * isEdit extra.
     */
    private val setBudgetActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.onUser(BudgetHomeAction.RefreshData)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // applicationContext has to be the App class, or this cast throws. Injection runs before
        // setContent, so members that the composables and the navigation helpers use are set by
        // the time they run.
        DaggerBudgetComponent.factory().create((applicationContext as App).appComponent).inject(this)
        setContent {
            SatisTheme {
                // collectAsState recomposes the screen each time the view model emits a new state.
                val uiState by viewModel.uiState.collectAsState()
                // The sheet starts hidden and is remembered across recompositions. Only the event
                // lambdas below show or hide it.
                val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
                val coroutineScope = rememberCoroutineScope()
                // LaunchedEffect(Unit) starts one collector when the content enters composition
                // and cancels it when the content leaves, so events are handled only while the
                // screen is composed.
                LaunchedEffect(Unit) {
                    // ModalBottomSheetState.show and hide are suspend functions, so the lambdas
                    // passed to onEvent launch them in the composition's coroutine scope, and
                    // onEvent itself can stay non-suspending.
                    viewModel.events.collect { event ->
                        onEvent(
                            event,
                            showBottomSheet = { coroutineScope.launch { sheetState.show() } },
                            hideBottomSheet = { coroutineScope.launch { sheetState.hide() } }
                        )
                    }
                }
                BudgetHomeScreen(uiState, sheetState)
            }
        }
    }

    /**
     * Maps each one-off event from the view model to a side effect: starting an activity, opening
     * a dialog or toggling the sheet. The show and hide callbacks let this non-composable code
     * drive the sheet state that the composition owns.
     */
    private fun onEvent(
        event: BudgetHomeEvent,
        showBottomSheet: () -> Unit,
        hideBottomSheet: () -> Unit
    ) {
        when (event) {
            BudgetHomeEvent.OpenWalkthrough -> openWalkthrough()
            BudgetHomeEvent.NavigateToInfo -> navigateToInfo()
            is BudgetHomeEvent.NavigateToWithdraw -> navigateToWithdrawMoney(event.contact)
            is BudgetHomeEvent.NavigateToAddMoney -> navigateToAddMoney(event.contact)
            // Both sheet events open the same sheet. Its content follows the state's flags, not
            // chosen per event.
            BudgetHomeEvent.ShowBudgetInfoBottomSheet -> showBottomSheet()
            BudgetHomeEvent.ShowBankTransferBottomSheet -> showBottomSheet()
            is BudgetHomeEvent.OpenBudget -> navigateToBudget(event.isEdit)
            is BudgetHomeEvent.OpenFAQArticle -> navigateToFaqArticle(event.faqArticleId)
            BudgetHomeEvent.NavigateToEditRules -> navigateToEditRules()
            is BudgetHomeEvent.NavigateToBankTransfer -> {
                // The sheet is hidden before the bank transfer screen starts, so it is not left
                // open when the user comes back. hide is launched and not awaited, so the
                // navigation starts while the sheet animates.
                hideBottomSheet()
                navigateToBankTransfer(event.isIbanActive)
            }
            // The three alert events open dialogs only and send nothing back to the view model.
            BudgetHomeEvent.ShowAlertMissingIban -> showMissingIbanDialog()
            BudgetHomeEvent.ShowAlertTopUpNotAvailable -> showTopUpNotAvailableDialog()
            BudgetHomeEvent.ShowAlertNotAllowedToSet -> showNotAllowedToSetDialog()
        }
    }

    private fun openWalkthrough() {
        // Each interaction that the walkthrough publishes on the bus is forwarded as a
        // WalkthroughInteraction action. The subscription is tied to lifecycleScope, so it ends
        // with this activity's lifecycle.
        WalkthroughEventBus.subscribe(lifecycleScope) {
            viewModel.onUser(BudgetHomeAction.WalkthroughInteraction(it))
        }
        val intent = Intent(this, WalkthroughActivity::class.java)
        // There are three tutorial pages in order, and only the last one sets buttonText.
        val pages = listOf(
            WalkthroughPageConfig(
                title = R.string.topup_tutorial_step1_title,
                description = R.string.topup_tutorial_step1_subtitle,
                image = BudgetR.drawable.img_budget_tutorial_1
            ),
            WalkthroughPageConfig(
                title = R.string.topup_tutorial_step2_title,
                description = R.string.topup_tutorial_step2_subtitle,
                image = BudgetR.drawable.img_budget_tutorial_2
            ),
            WalkthroughPageConfig(
                title = R.string.topup_tutorial_step3_title,
                description = R.string.topup_tutorial_step3_subtitle,
                buttonText = R.string.topup_tutorial_button_set_budget_title,
                image = BudgetR.drawable.img_budget_tutorial_3
            )
        )
        val config =
            WalkthroughConfig(pages, R.string.topup_tutorial_button_money_protection_title, 12164238583325)
        // The config travels in the intent under "CONFIG_EXTRA_KEY", so the walkthrough screen
        // must read that same key. This putExtra overload needs WalkthroughConfig to be
        // Serializable or Parcelable.
        intent.putExtra("CONFIG_EXTRA_KEY", config)
        // Launching through walkthroughLauncher is what turns the closing result code into a
        // TutorialSeen action.
        walkthroughLauncher.launch(intent)
    }

    private fun navigateToInfo() {
        // Opens the FAQ detail screen with a fixed UID and expects no result. navigateToFaqArticle
        // uses the same route with the id carried by the event.
        startActivity(junction.faqRouter.detail.apply { putExtra("UID", 14189100967197L) })
    }

    private fun navigateToFaqArticle(faqArticleId: Long) {
        startActivity(junction.faqRouter.detail.apply { putExtra("UID", faqArticleId) })
    }

    private fun navigateToBudget(isEdit: Boolean) {
        // isEdit comes from the OpenBudget event and is the only thing that tells the set-budget
        // screen apart between creating and editing. The result comes back to
        // setBudgetActivityResult.
        setBudgetActivityResult.launch(junction.budget.setBudget.apply { putExtra("isEdit", isEdit) })
    }

    private fun navigateToEditRules() {
        // Rules are edited on a separate screen, and a RESULT_OK from it refreshes this screen.
        editRulesActivityResult.launch(junction.budget.budgetRules)
    }

    /**
     * Add money and withdraw share paymentActivityResult. Their requests differ only in type,
     * texts and profile picture, and both use the contact's ralvivelId as uuid.
     */
    private fun navigateToAddMoney(contact: Contact) {
        // The PaymentInfo travels under "PAYMENT_INFO". Because the type is InstantTopUp, a
        // successful result shows the instant top-up toast in paymentActivityResult.
        paymentActivityResult.launch(junction.budget.addMoney.apply {
            putExtra(
                "PAYMENT_INFO",
                PaymentInfo(
                    type = PaymentType.InstantTopUp,
                    options = PaymentOptions(),
                    data = PaymentData(
                        id = contact.ralvivelId.toString(),
                        title = getString(R.string.generic_instant_topup),
                        description = getString(R.string.instant_top_up_text),
                        image = contact.image,
                        dataObject = contact
                    )
                )
            )
        })
    }

    /**
     * An active IBAN opens the personal IBAN detail screen. Otherwise the budget bank transfer
     * screen opens. Neither one is launched for a result, so returning from them does not refresh
     * the data.
     */
    private fun navigateToBankTransfer(ibanActive: Boolean) {
        if (ibanActive) {
            startActivity(junction.personalIban.personalDetail)
        } else {
            startActivity(junction.budget.bankTransfer)
        }
    }

    private fun navigateToWithdrawMoney(contact: Contact) {
        // Because the type is PaymentType.Withdraw, a successful result refreshes the data but
        // maps to no toast message in paymentActivityResult.
        paymentActivityResult.launch(junction.budget.withdrawMoney.apply {
            putExtra(
                "PAYMENT_INFO",
                PaymentInfo(
                    type = PaymentType.Withdraw,
                    options = PaymentOptions(),
                    data = PaymentData(
                        id = contact.ralvivelId.toString(),
                        title = getString(R.string.wallet_to_iban_title),
                        description = getString(R.string.wallet_to_iban_message),
                        image = null,
                        dataObject = contact
                    )
                )
            )
        })
    }

    private fun showMissingIbanDialog() {
        // The positive button opens the IBAN settings screen and then dismisses the dialog. The
        // negative button only dismisses it. No result comes back, so adding an IBAN there does
        // not refresh this screen by itself.
        showAlertDialog(
            title = getString(R.string.signupprofile_iban_title_v2),
            message = getString(R.string.top_up_missing_iban_alert_message),
            positiveButton = getString(R.string.alert_button_add_iban),
            onPositiveButtonClick = {
                startActivity(junction.settings.iban)
                it.dismiss()
            },
            onNegativeButtonClick = {
                it.dismiss()
            }
        )
    }

    private fun showTopUpNotAvailableDialog() {
        // This dialog passes only a message, so the title and buttons are whatever showAlertDialog
        // uses by default.
        showAlertDialog(
            message = getString(R.string.top_up_not_available_message)
        )
    }

    private fun showNotAllowedToSetDialog() {
        // This dialog has a title and a message and no click handlers, so closing it sends no
        // action to the view model.
        showAlertDialog(
            title = getString(R.string.wallet_settings_error_not_allowed_to_set_title),
            message = getString(R.string.topup_disabled_msg)
        )
    }

    /**
     * The bottom sheet wraps the whole scaffold. It shows the budget info or the bank transfer
     * sheet, as the state's flags say.
     */
    @Composable
    private fun BudgetHomeScreen(uiState: BudgetHomeState, state: ModalBottomSheetState) {
        // The sheet content gets the same uiState as the screen, so its content changes together
        // with the state flags, whatever event opened it.
        StandardBottomSheet(
            sheetState = state,
            sheetContent = {
                BudgetHomeSheetContent(uiState, this@BudgetHomeActivity)
            }
        ) {
            // The scaffold background uses bg_app_fields while the header and the cards use
            // bg_app_default, so the rounded cards stand out from the area around them.
            Scaffold(
                topBar = {
                    SatisAppBar(
                        title = stringResource(R.string.generic_budget),
                        navigationIcon = { BudgetHomeBackButton(this@BudgetHomeActivity) },
                        actions = { BudgetHomeInfoButton(this@BudgetHomeActivity) },
                    )
                },
                containerColor = colorResource(R.color.bg_app_fields)
            ) { paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .verticalScroll(rememberScrollState())
                ) {
                    // The header and the content sit in one vertically scrolling column, so the
                    // header scrolls away together with the cards.
                    HeaderBalance(uiState)
                    BalanceContent(uiState)
                }
            }
        }
    }

    @Composable
    private fun HeaderBalance(state: BudgetHomeState) {
        // Only the bottom corners are rounded, so the header joins the app bar above it with no
        // visible seam. Clip comes before background so the fill follows the rounded shape.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        bottomStart = dimensionResource(R.dimen.border_radius_4),
                        bottomEnd = dimensionResource(R.dimen.border_radius_4)
                    )
                )
                .background(colorResource(R.color.bg_app_default))
                .padding(
                    top = dimensionResource(R.dimen.spacing_1),
                    bottom = dimensionResource(R.dimen.spacing_8)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.balance_title),
                modifier = Modifier.maestroTag("balance_title"),
                style = SatisTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.SemiBold
                )
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))
            // The balance is shown with decimals, unlike the budget amount in BudgetCard, which
            // uses withDecimals = false.
            ExtraLargeAmountText(
                money = state.balance,
                withDecimals = true,
                amountColor = colorResource(R.color.txt_copy_placeholder)
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))
            // The balance is passed on only to decide whether withdraw is enabled.
            HeaderActionsLayout(state.balance)
        }
    }

    @Composable
    private fun HeaderActionsLayout(money: Money) {
        // Both buttons take weight 1f, so they split the row width equally after the spacer
        // between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The empty iconEnd lambdas give both buttons an icon slot with nothing in it.
            StandardTertiaryButton(
                text = stringResource(R.string.saving_plan_operation_withdraw_button),
                modifier = Modifier
                    .weight(1f)
                    .maestroTag("saving_plan_operation_withdraw_button"),
                iconEnd = { },
                enabled = money.isMoreThanZero(),
                onClick = { viewModel.onUser(BudgetHomeAction.WithdrawButtonPressed) }
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))
            // This button has no enabled argument, so add money stays clickable at any balance.
            // Withdraw, next to it, needs money.isMoreThanZero().
            StandardPrimaryButton(
                text = stringResource(R.string.group_collections_details_add_money_button),
                modifier = Modifier
                    .weight(1f)
                    .maestroTag("group_collections_details_add_money_button"),
                iconEnd = { },
                onClick = { viewModel.onUser(BudgetHomeAction.AddMoneyButtonPressed) }
            )
        }
    }

    @Composable
    private fun BalanceContent(state: BudgetHomeState) {
        val spacing = dimensionResource(R.dimen.spacing_4)
        // The three sections form a vertical chain. Each one is linked to the bottom of the one
        // before it, with the same spacing between them.
        ConstraintLayout(modifier = Modifier) {
            // createRefs returns the references in order, so the destructured names must stay in
            // step with the constrainAs calls below.
            val (budgetCardRef, budgetRulesRef, footerRef) = createRefs()
            BudgetCard(
                state,
                Modifier.constrainAs(budgetCardRef) {
                    // Only top links are set. Reordering or removing a section means relinking
                    // whatever section follows it.
                    top.linkTo(parent.top, margin = spacing)
                }
            )
            BudgetRules(
                state,
                Modifier.constrainAs(budgetRulesRef) {
                    top.linkTo(budgetCardRef.bottom, margin = spacing)
                }
            )
            FooterCompliance(
                Modifier.constrainAs(footerRef) {
                    top.linkTo(budgetRulesRef.bottom, margin = spacing)
                }
            )
        }
    }

    @Composable
    internal fun BudgetCard(state: BudgetHomeState, modifier: Modifier) {
        // The horizontal padding comes before clip and background, so it works as an outer margin
        // and the card's colour does not reach the screen edge.
        Box(
            modifier = modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_4)))
                .background(color = colorResource(id = R.color.bg_app_default)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.spacing_3)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Text(
                                text = stringResource(R.string.generic_budget),
                                modifier = Modifier.maestroTag("generic_budget"),
                                style = SatisTheme.typography.bodySmall.copy(
                                    color = colorResource(
                                        id = R.color.txt_copy_title
                                    ),
                                    fontWeight = FontWeight.SemiBold
                                )
                            )
                            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_1)))
                            // The info icon reacts to taps without a ripple. It only reports
                            // BudgetInfoButtonPressed, and the view model decides what follows.
                            LargeInfoCircleIcon(
                                colorResource(R.color.icn_over_enabled),
                                modifier = Modifier.clickableWithoutRipple {
                                    viewModel.onUser(BudgetHomeAction.BudgetInfoButtonPressed)
                                }
                            )
                        }
                        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))
                        // The budget amount is drawn without decimals, unlike the balance in the
                        // header.
                        LargeAmountText(
                            money = state.budget,
                            withDecimals = false,
                            amountColor = colorResource(R.color.txt_copy_paragraph)
                        )
                    }
                    // A set budget shows a small Edit button. With no budget, a Set budget button
                    // is shown inside a tooltip, and the tooltip state is only remembered in that
                    // branch.
                    if (state.isBudgetSet) {
                        SecondaryButton(
                            text = stringResource(R.string.generic_edit),
                            modifier = Modifier.maestroTag("generic_edit"),
                            size = ButtonSize.Small,
                            onClick = { viewModel.onUser(BudgetHomeAction.EditBudgetButtonPressed) }
                        )
                    } else {
                        // Tooltip visibility is driven by state.showSetBudgetTooltip. A dismissal
                        // is sent back as SetBudgetTooltipDismissed, so the flag's next value
                        // comes from the view model.
                        val tooltipState =
                            rememberTooltipPopupState(
                                visible = state.showSetBudgetTooltip,
                                padding = dimensionResource(R.dimen.spacing_4)
                            )
                        StandardTooltip(
                            title = stringResource(R.string.tap_to_set_your_budget_tooltip),
                            tooltipState = tooltipState,
                            onDismiss = {
                                viewModel.onUser(
                                    BudgetHomeAction.SetBudgetTooltipDismissed
                                )
                            }
                        ) {
                            SmallPrimaryButton(
                                text = stringResource(R.string.set_budget),
                                modifier = Modifier.maestroTag("set_budget"),
                                onClick = { viewModel.onUser(BudgetHomeAction.SetBudgetButtonPressed) }
                            )
                        }
                    }
                }
                // The alert row appears only when alertInfoBonus is non-null. Its background
                // colour, icon colour and text all come from the AlertInfoType value.
                state.alertInfoBonus?.let { alert ->
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
                    Row(
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .clip(
                                RoundedCornerShape(
                                    dimensionResource(R.dimen.border_radius_2)
                                )
                            )
                            .background(colorResource(alert.backgroundColor))
                            .padding(
                                horizontal = dimensionResource(R.dimen.spacing_3),
                                vertical = dimensionResource(R.dimen.spacing_2)
                            )
                            .clickableWithoutRipple {
                                // Only SET_BUDGET reacts to a tap. Every other alert type ignores
                                // clicks even though the row is clickable.
                                when (alert) {
                                    AlertInfoType.SET_BUDGET -> {
                                        viewModel.onUser(BudgetHomeAction.LearnMoreAlertBudgetInfoPressed)
                                    }

                                    else -> Unit
                                }
                            },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The icon colour comes from the alert type, so every alert kind keeps its
                        // own colour pairing.
                        InfoOutlineIcon(colorResource(alert.iconColor))
                        Spacer(Modifier.width(dimensionResource(R.dimen.spacing_2)))
                        Text(
                            text = AnnotatedString.fromHtml(stringResource(alert.text)),
                            style = SatisTheme.typography.labelMedium.copy(
                                color = colorResource(R.color.txt_copy_title)
                            )
                        )
                    }
                    // The spacers above and below give the alert equal space on both sides inside
                    // the card.
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
                }
            }
        }
    }

    @Composable
    internal fun BudgetRules(state: BudgetHomeState, modifier: Modifier) {
        // The modifier order matches BudgetCard: the padding stays outside the rounded fill. The
        // click modifier sits on the whole card, so a tap anywhere on it sends EditRulesPressed.
        Box(
            modifier = modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_4)))
                .background(color = colorResource(R.color.bg_app_default))
                .clickableWithoutRipple {
                    viewModel.onUser(BudgetHomeAction.EditRulesPressed)
                },
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.spacing_3)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
                // The tooltip state is created before the row, and its visibility follows
                // state.showEditRulesTooltip.
                val tooltipState =
                    rememberTooltipPopupState(
                        visible = state.showEditRulesTooltip,
                        padding = dimensionResource(R.dimen.spacing_4)
                    )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = stringResource(R.string.budget_rules),
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.spacing_3))
                            .maestroTag("budget_rules"),
                        style = SatisTheme.typography.bodySmall.copy(
                            color = colorResource(id = R.color.txt_copy_title),
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                    // The tooltip gets empty content, so no button sits inside it. A dismissal is
                    // sent back as EditRulesTooltipDismissed.
                    StandardTooltip(
                        stringResource(R.string.tap_to_set_your_budget_rules_tooltip),
                        tooltipState = tooltipState,
                        onDismiss = {
                            viewModel.onUser(BudgetHomeAction.EditRulesTooltipDismissed)
                        }
                    ) { }
                }
                Column(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_3)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
                    // The divider, with equal spacers above and below it, separates the card title
                    // from the rule rows.
                    SatisDivider()
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
                    // With no budgetRules, or no frequency, the safe calls give null and orEmpty
                    // turns it into "", so the row shows its label with an empty value.
                    RowBudgetRule(
                        text = stringResource(R.string.mobile_topups_recurring_topup_detail_frequency_title),
                        value = state.budgetRules?.frequency
                            ?.getFullFrequencyFormatted(this@BudgetHomeActivity).orEmpty(),
                        tag = "mobile_topups_recurring_topup_detail_frequency_title"
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
                    // The threshold follows the same null-to-empty rule. For example, a null
                    // budgetRules shows the label next to an empty string.
                    RowBudgetRule(
                        text = stringResource(R.string.mobile_topups_min_threshold),
                        value = state.budgetRules?.minAmountThreshold?.toStringWithDecimalsIfAny().orEmpty(),
                        tag = "mobile_topups_min_threshold"
                    )
                }
            }
        }
    }

    @Composable
    private fun RowBudgetRule(text: String, value: String, tag: String) {
        // SpaceBetween pushes the label to the start and the value to the end of the full-width
        // row.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = text,
                modifier = Modifier.maestroTag(tag),
                style = SatisTheme.typography.bodySmall.copy(
                    color = colorResource(id = R.color.txt_copy_title),
                    fontWeight = FontWeight.Medium
                )
            )
            // The value text has no maestroTag. Only the label carries the tag passed in.
            Text(
                text = value,
                style = SatisTheme.typography.labelLarge
            )
        }
    }

    @Composable
    private fun FooterCompliance(modifier: Modifier) {
        // The clip and the border use the same radius, so the border follows the clipped edge
        // exactly.
        Box(
            modifier = modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_3)))
                .border(
                    dimensionResource(R.dimen.border_width_1),
                    colorResource(R.color.card_border),
                    RoundedCornerShape(dimensionResource(R.dimen.border_radius_3))
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // clickableWithoutRipple comes before padding, so the padded area around the icon and
            // the text is also part of the tap target.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickableWithoutRipple {
                        viewModel.onUser(BudgetHomeAction.LearnMoreComplianceButtonPressed)
                    }
                    .padding(dimensionResource(R.dimen.spacing_3)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                LockShieldIcon(colorResource(R.color.icn_over_secondary))
                Spacer(Modifier.width(dimensionResource(R.dimen.spacing_2)))
                // The compliance text is parsed from HTML in the same way as the alert text in
                // BudgetCard.
                Text(
                    text = AnnotatedString.fromHtml(stringResource(R.string.safety_banner_text)),
                    modifier = Modifier.maestroTag("safety_banner_text"),
                    style = SatisTheme.typography.labelMedium
                )
            }
        }
    }

    /**
     * The preview builds a state with only balance and budget set, so every other field keeps its
     * default, and it uses a hidden sheet.
     */
    @Preview
    @Composable
    private fun PreviewBudgetHome() {
        SatisTheme {
            BudgetHomeScreen(
                BudgetHomeState(
                    balance = Money(12L),
                    budget = Money(0L)
                ),
                rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
            )
        }
    }
}
