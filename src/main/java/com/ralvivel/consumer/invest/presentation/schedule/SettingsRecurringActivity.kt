/*
 * Hosts the recurring-investment settings screen: the activity builds its Dagger component from
 * the application's component, injects itself, then sets Compose content under the app theme. The
 * view model comes from the injected field, so injection must happen before viewModel is first
 * read. SettingsRecurringContent owns the wallet sheet's open flag and builds the scaffold and top
 * bar. It passes state, the action callback, focus objects and that flag to the body.
 * getDisclaimerText picks an HTML-formatted or a plain disclaimer string.
 */
package com.ralvivel.consumer.invest.presentation.schedule

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.presentation.components.WalletBottomSheet
import com.ralvivel.consumer.invest.presentation.schedule.models.SettingsRecurringState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.schedule.models.SettingsRecurringAction
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import javax.inject.Inject

internal class SettingsRecurringActivity : BaseActivity(true) {

    @Inject
    lateinit var settingsRecurringViewModel: SettingsRecurringViewModel

    /**
     * Created lazily; the lambda reads the lateinit field, so reading viewModel before
     * inject(this) throws UninitializedPropertyAccessException.
     */
    val viewModel: SettingsRecurringViewModel by viewModels {
        DefaultViewModelFactory({ settingsRecurringViewModel }, SettingsRecurringViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application object must be App, or the cast throws ClassCastException. This runs
        // after super.onCreate and before setContent, so the field is set before composition reads
        // the view model.
        DaggerInvestComponent.factory().create((applicationContext as App).appComponent).inject(this)
        setContent {
            SatisTheme {
                SettingsRecurringScreen()
            }
        }
    }

    @Composable
    fun SettingsRecurringContent(
        state: SettingsRecurringState,
        onAction: (SettingsRecurringAction) -> Unit
    ) {
        val focusManager = LocalFocusManager.current
        val focusRequester = remember { FocusRequester() }
        // Remembered flag that decides whether the wallet sheet is composed; it is cleared on
        // dismiss and on confirm.
        val showWalletBottomSheet = remember { mutableStateOf(false) }
        // This dispatch runs in an effect that starts when the sheet enters composition, so it is
        // sent once each time the sheet opens.
        if (showWalletBottomSheet.value) {
            LaunchedEffect(Unit) {
                onAction(SettingsRecurringAction.ShowBottomSheet)
            }
            // A null walletList shows an empty sheet. The preselected id is the first wallet with
            // isSelected: wallets A (false) and B (true) give B's id, and none selected gives
            // null.
            WalletBottomSheet(
                onDismiss = { showWalletBottomSheet.value = false },
                walletList = state.walletList.orEmpty(),
                tempSelectedWalletId = state.walletList?.firstOrNull { it.isSelected }?.id,
                onConfirmAction = { walletId ->
                    onAction(SettingsRecurringAction.WalletSelected(walletId))
                    showWalletBottomSheet.value = false
                },
                businessDaysForInvestTopUp = state.businessDaysForInvestTopUp
            )
        }

        val backgroundColor = colorResource(id = R.color.bg_card_neutral)
        Scaffold(
            topBar = {
                Column {
                    StandardTopAppBar(
                        modifier = Modifier.maestroTag("services_saving_title"),
                        title = stringResource(id = R.string.services_saving_title),
                        containerColor = colorResource(id = R.color.bg_card_neutral),
                        navigationIcon = { SettingsRecurringBackButton() },
                        showDivider = true
                    )
                }
            },
            containerColor = backgroundColor
        ) { innerPadding ->
            SettingsRecurringContentLambda(
                uiState = state,
                onUser = onAction,
                focusRequester = focusRequester,
                focusManager = focusManager,
                showBottomSheet = showWalletBottomSheet,
                activity = this@SettingsRecurringActivity,
            ).invoke(innerPadding)
        }
    }

    @Composable
    fun getDisclaimerText(withTaxWithholding: Boolean): AnnotatedString {
        // True parses the string as HTML into styled text; false wraps the no-withholding string
        // as plain text with no markup parsing.
        return if (withTaxWithholding) {
            AnnotatedString.fromHtml(
                htmlString = stringResource(R.string.plan_invest_creation_scheduled_buy_order_disclaimer)
            )
        } else {
            AnnotatedString(
                text = stringResource(R.string.plan_invest_creation_scheduled_buy_order_disclaimer_no_tax_withholding)
            )
        }
    }

    @Composable
    private fun SettingsRecurringContentPreview() {
        SatisTheme {
            // Uses a default state and a no-op handler, so actions, including the sheet's open
            // dispatch, have no effect.
            SettingsRecurringContent(
                state = SettingsRecurringState(),
                onAction = {}
            )
        }
    }
}
