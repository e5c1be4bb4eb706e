/*
 * Lets the user edit budget rules (a frequency, a day when the frequency is monthly, and a minimum
 * amount threshold) and hands the chosen values back to the calling screen. State flows one way:
 * the screen reads `uiState` from `BudgetRulesViewModel`, and every tap, edit and focus change
 * goes back through `viewModel.onUser` as a `BudgetRulesAction`. One-shot `BudgetRulesEvent`s from
 * the view model are collected in `onCreate` and turned into navigation, a finish with a result,
 * or showing and hiding the frequency bottom sheet. The sheet state is created once in `onCreate`,
 * so the event handler and the composed screen drive the same sheet.
 */
package com.ralvivel.consumer.budget.presentation.rules

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.budget.di.DaggerBudgetComponent
import com.ralvivel.consumer.budget.presentation.common.BudgetFrequency
import com.ralvivel.consumer.budget.presentation.common.getDayFormatted
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheet
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.field.DecimalTextField
import com.ralvivel.consumer.composables.field.StandardTextField
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.composables.slider.MoneySliderBar
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import kotlinx.coroutines.launch

/**
 * Screen host that wires the view model, the event stream, the bottom sheet and the error dialog
 * together inside a single `setContent`.
 */
class BudgetRulesActivity : BaseActivity(true) {

    /**
     * Lazy delegate: the view model is built by `ArchViewModelFactory` on first access, which
     * happens inside `setContent`, and it survives configuration changes.
     */
    internal val viewModel by viewModels<BudgetRulesViewModel> {
        ArchViewModelFactory(
            application, this, ::archExceptionHandler, BudgetRulesViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after `super.onCreate` and before `setContent`, so injected members are
        // ready before anything is composed or the view model is first touched.
        DaggerBudgetComponent.factory().create((applicationContext as App).appComponent).inject(this)
        setContent {
            SatisTheme {
                val ui by viewModel.uiState.collectAsState()
                // With `skipHalfExpanded` set, the sheet only moves between fully expanded and
                // hidden, never a half-open state.
                val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
                val coroutineScope = rememberCoroutineScope()
                // Keyed on `Unit`, the effect starts once when the content enters composition and
                // is cancelled when it leaves. Show and hide are launched as separate coroutines,
                // so the collector is not held up while the sheet animates.
                LaunchedEffect(Unit) {
                    viewModel.events.collect { event ->
                        onEvent(
                            event,
                            { coroutineScope.launch { sheetState.show() } },
                            { coroutineScope.launch { sheetState.hide() } },
                        )
                    }
                }
                BudgetRulesScreen(
                    ui = ui,
                    sheetState = sheetState,
                )
                // A threshold not below the current amount is not saved: the dialog says so and
                // stays until dismissed or confirmed, both of which clear the error.
                if (ui.isShowingMinTopUpError) {
                    SatisDialog(
                        description = stringResource(R.string.topup_budget_restore_invalid_message),
                        onDismiss = { viewModel.onUser(BudgetRulesAction.ErrorDialogDismissPressed) },
                        onConfirmation = { viewModel.onUser(BudgetRulesAction.ErrorDialogDismissPressed) },
                    )
                }
            }
        }
    }

    /**
     * Maps each view-model event to an Android side effect; the two sheet callbacks are passed in
     * because the sheet state lives in composition. Both info events open the same FAQ screen.
     */
    private fun onEvent(event: BudgetRulesEvent, showSelectFrequencyBottomSheet: () -> Unit, hideSelectFrequencyBottomSheet: () -> Unit) {
        when (event) {
            BudgetRulesEvent.NavigateToInfo -> navigateToInfo()
            BudgetRulesEvent.NavigateToMoreDetailsMinTopUp -> navigateToInfo()
            BudgetRulesEvent.NavigateBack -> finish()
            is BudgetRulesEvent.NavigateBackWithResult -> {
                val resultIntent = Intent()
                // The caller must read these three extras under the same string keys.
                // `frequencyResId` is a string resource id, not display text.
                resultIntent.putExtra("FREQUENCY_DAY_SELECTED_ARG", event.frequencyDay)
                resultIntent.putExtra("FREQUENCY_SELECTED_RES_ID_ARG", event.frequencyResId)
                resultIntent.putExtra("MIN_AMOUNT_THRESHOLD_SELECTED_ARG", event.minAmountThreshold)
                // `setResult` must run before `finish`, or the caller gets no data.
                setResult(RESULT_OK, resultIntent)
                finish()
            }
            BudgetRulesEvent.ShowSelectFrequencyBottomSheet -> showSelectFrequencyBottomSheet()
            BudgetRulesEvent.HideSelectFrequencyBottomSheet -> hideSelectFrequencyBottomSheet()
        }
    }

    @Composable
    private fun BudgetRulesScreen(
        ui: BudgetRulesUi,
        sheetState: ModalBottomSheetState,
    ) {
        // The app bar stays outside the loading branch, so back and info stay reachable while the
        // rules load.
        Scaffold(
            topBar = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    SatisAppBar(
                        title = stringResource(id = R.string.budget_rules),
                        navigationIcon = { BudgetRulesBackButton(this@BudgetRulesActivity) },
                        actions = { BudgetRulesInfoButton(this@BudgetRulesActivity) },
                    )
                }
            },
            containerColor = colorResource(id = R.color.background)
        ) { paddingValues ->
            // While loading, neither the sheet nor the rules are composed.
            if (ui.isLoading) {
                LoadingBox(modifier = Modifier.fillMaxSize())
            } else {
                // The frequency picker is the sheet content and the rules form is the screen
                // beneath it. Both are built from the same `ui` snapshot, so they recompose
                // together.
                StandardBottomSheet(
                    sheetState = sheetState,
                    sheetContent = { BudgetRulesSheetContent(this@BudgetRulesActivity, ui) },
                    screenContent = {
                        // spacing_4 at the sides and spacing_2 above and below, inside the bar's padding.
                        BudgetRulesContent(
                            modifier = Modifier.padding(paddingValues).padding(
                                horizontal = dimensionResource(R.dimen.spacing_4),
                                vertical = dimensionResource(R.dimen.spacing_2),
                            ),
                            ui = ui,
                        )
                    },
                )
            }
        }
    }

    @Composable
    private fun BudgetRulesContent(
        modifier: Modifier,
        ui: BudgetRulesUi
    ) {
        // Used only by the threshold field's `onDone` to drop focus and close the keyboard.
        val focusManager = LocalFocusManager.current
        val textFieldFocusRequester = remember { FocusRequester() }
        Column(
            modifier = modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("topup_budget_restore_title"),
                text = stringResource(id = R.string.topup_budget_restore_title),
                style = SatisTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_1_5)))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("topup_budget_restore_subtitle"),
                text = stringResource(id = R.string.topup_budget_restore_subtitle),
                style = SatisTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            // Shows an empty field when the rules or the frequency are still null, for example
            // right after loading.
            val frequencyText = ui.rules?.frequency?.let { stringResource(id = it.frequencyResId) } ?: ""
            val frequencyInteractionSource = remember { MutableInteractionSource() }
            // A read-only field has no click callback of its own, so presses are observed on its
            // interaction source. Only a completed tap (`Release`) sends `FrequencyInputPressed`.
            // A press that is dragged away ends in `Cancel` and is ignored.
            LaunchedEffect(frequencyInteractionSource) {
                frequencyInteractionSource.interactions.collect {
                    if (it is PressInteraction.Release) {
                        viewModel.onUser(BudgetRulesAction.FrequencyInputPressed)
                    }
                }
            }
            StandardTextField(
                value = frequencyText,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(id = R.string.mobile_topups_recurring_topup_detail_frequency_title),
                readOnly = true,
                interactionSource = frequencyInteractionSource,
            )
            // The day field is only shown for a monthly frequency
            (ui.rules?.frequency as? BudgetFrequency.Monthly)?.let { monthlyFrequency ->
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                // The day text is formatted with the activity as context, so it follows the
                // activity's locale and resources.
                val dayFormatted = monthlyFrequency.getDayFormatted(this@BudgetRulesActivity)
                val dayInteractionSource = remember { MutableInteractionSource() }
                // Same tap-to-action pattern as the frequency field. Because the source is
                // remembered inside the monthly branch, it and its collector are dropped when the
                // frequency stops being monthly.
                LaunchedEffect(dayInteractionSource) {
                    dayInteractionSource.interactions.collect {
                        if (it is PressInteraction.Release) {
                            viewModel.onUser(BudgetRulesAction.DayInputPressed)
                        }
                    }
                }
                StandardTextField(
                    value = dayFormatted,
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(id = R.string.mobile_topups_recurring_create_topup_frequency_day_title),
                    readOnly = true,
                    interactionSource = dayInteractionSource,
                )
            }
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_8)))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("topup_budget_restore_threshold_title"),
                text = stringResource(id = R.string.topup_budget_restore_threshold_title),
                style = SatisTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_1_5)))
            // The whole subtitle is one tap target, with no ripple, that sends
            // `MoreDetailsMinimumTopUpPressed`. Any HTML styling in the string is only visual; no
            // part of it is a separate link.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithoutRipple { viewModel.onUser(BudgetRulesAction.MoreDetailsMinimumTopUpPressed) }
                    .maestroTag("topup_budget_restore_threshold_subtitle_v2"),
                text = AnnotatedString.fromHtml(htmlString = stringResource(id = R.string.topup_budget_restore_threshold_subtitle_v2)),
                style = SatisTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            // The text field shows the raw input string held in the rules, not the parsed
            // threshold, so what the user typed is echoed back as stored. Each keystroke goes out
            // as `SetMinTopUpStringValue`. Focus gains and losses go out as `TopUpFocusChange`,
            // and clearing focus in `onDone` sends one more of them.
            DecimalTextField(
                value = ui.rules?.minAmountThresholdInput ?: "",
                onValueChange = { viewModel.onUser(BudgetRulesAction.SetMinTopUpStringValue(it)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(textFieldFocusRequester)
                    .onFocusChanged { viewModel.onUser(BudgetRulesAction.TopUpFocusChange(it)) },
                onDone = { focusManager.clearFocus() }
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            // The slider works in cents: a threshold of 12.50 shows as 1250L, and missing rules
            // show as 0L. Its upper bound is `topUpPossible`. Moves are converted to `Long` and
            // sent as `SetMinTopUp`, so the slider and the text field edit the same threshold
            // through different actions.
            MoneySliderBar(
                value = ui.rules?.minAmountThreshold?.toCents() ?: 0L,
                onValueChange = { viewModel.onUser(BudgetRulesAction.SetMinTopUp(it.toLong())) },
                maxValue = ui.topUpPossible,
                currency = ui.currencyCode
            )
            Spacer(modifier = Modifier.weight(1f))
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            // While a save is in flight, the button shows its loading state from
            // `saveButtonLoading`; the view model decides when that flag clears.
            StandardPrimaryButton(
                text = stringResource(id = R.string.generic_save),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_save"),
                loading = ui.saveButtonLoading,
                onClick = { viewModel.onUser(BudgetRulesAction.SaveRulesButtonPressed) }
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            // Restore defaults is disabled while saving, so a reset cannot be sent in the middle
            // of a save.
            SecondaryButton(
                text = stringResource(id = R.string.button_restore_defaults_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("button_restore_defaults_title"),
                enabled = !ui.saveButtonLoading,
                onClick = { viewModel.onUser(BudgetRulesAction.ResetButtonPressed) }
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
        }
    }

    private fun navigateToInfo() {
        // Builds the FAQ detail intent from the router and opens it as a new activity on top of
        // this one, so going back returns here.
        startActivity(junction.faqRouter.detail.apply {
            // Id of the FAQ entry to open
            putExtra("UID", 12149960036253L)
        })
    }

    /**
     * Preview with a default `BudgetRulesUi` and a hidden sheet. It shows whatever the defaults
     * select: either the loading box or the form with empty rules.
     */
    @Preview
    @Composable
    private fun PreviewBudgetRulesScreen() {
        SatisTheme {
            BudgetRulesScreen(
                ui = BudgetRulesUi(),
                sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden),
            )
        }
    }

}
