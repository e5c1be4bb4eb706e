/*
 * Shows a payment settings screen in Compose and routes user actions to a view model. On creation
 * the activity injects its dependencies, sends an Init action and renders the content from the
 * view model's uiState flow. Back finishes the activity, and the BNPL row starts another activity.
 * The primary wallet row opens an intent for a result and sends RefreshPrimaryWallet only when
 * that result is RESULT_OK. The insufficient-availability switch sends each new checked value as
 * an action. Each row appears only when its matching state flag is true.
 */
package com.ralvivel.consumer.settings.payment_settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.composables.SettingsRow
import com.ralvivel.consumer.settings.composables.SettingsRowWithSwitch
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App

class PaymentSettingsActivity : BaseActivity(true) {

    /**
     * Created lazily on first access through DefaultViewModelFactory, which receives
     * archExceptionHandler and the view model class. Because the activity's viewModels store keeps
     * it across configuration changes, a recreated activity gets the same instance.
     */
    private val viewModel: PaymentSettingsViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, PaymentSettingsViewModel::class.java)
    }

    private lateinit var primaryWalletLauncher: ActivityResultLauncher<Intent>

    /**
     * The launcher is registered during construction, before the activity is started, because
     * registerForActivityResult must be called before the STARTED state. Its callback reads
     * viewModel only when a result arrives, so the lazy view model is created by then.
     */
    init {
        primaryWalletLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    viewModel.onUser(PaymentSettingsAction.RefreshPrimaryWallet)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before setContent. The component is built from the
        // application's appComponent, so the application context must be an App, or the cast
        // throws.
        DaggerSettingsComponent.factory().create((applicationContext as App).appComponent).inject(this)
        // This is sent on every onCreate, including recreation after a rotation. Since the view
        // model survives that, the same instance can receive Init more than once.
        viewModel.onUser(PaymentSettingsAction.Init)
        setContent {
            SatisTheme {
                // Collection runs only while the lifecycle is at least STARTED. Each new uiState
                // value recomposes PaymentSettingsContent.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                PaymentSettingsContent(
                    state = uiState,
                    onNavigateBack = {
                        finish()
                    },
                    onNavigateToPrimaryWallet = {
                        junction.settings.yourWallets.apply {
                            putExtra("COMING_FROM", "settings")
                            primaryWalletLauncher.launch(this)
                        }
                    },
                    onNavigateToBnpl = {
                        startActivity(junction.settings.bnplOptions)
                    },
                    onInsufficientPayment = {
                        viewModel.onUser(PaymentSettingsAction.InsufficientAvailabilitySwitch(it))
                    }
                )
            }
        }
    }

    /**
     * This composable is stateless: everything it shows comes from state, and every action goes
     * out through a callback. The no-op defaults let the preview pass only onNavigateBack.
     */
    @Composable
    private fun PaymentSettingsContent(
        state: PaymentSettingsUiState,
        onNavigateBack: () -> Unit = {},
        onNavigateToPrimaryWallet: () -> Unit = {},
        onNavigateToBnpl: () -> Unit = {},
        onInsufficientPayment: (Boolean) -> Unit = {},
    ) {
        // Only the status bar insets are given as contentWindowInsets. The padding passed to the
        // content lambda therefore covers the top bar and the status bar, and it is applied to the
        // outer Column.
        Scaffold(
            topBar = {
                StandardTopAppBar(
                    modifier = Modifier
                        .padding(start = dimensionResource(R.dimen.spacing_4))
                        .maestroTag("settings_payments_section"),
                    title = stringResource(R.string.settings_payments_section),
                    containerColor = Color.Transparent,
                    navigationIcon = {
                        MediumTertiaryIconButton(
                            {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = null
                                )
                            },
                            onClick = onNavigateBack
                        )
                    }
                )
            },
            containerColor = colorResource(R.color.surface_color_base),
            contentWindowInsets = WindowInsets.statusBars,
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Adds a fixed gap between the top bar area and the first row.
                Spacer(
                    modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)),
                )
                // The rows keep a fixed order: primary wallet, BNPL, then insufficient
                // availability. Each row has its own divider after it, so a hidden row leaves no
                // divider behind.
                Column(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The description comes from state, so the view model decides the text, for
                    // example after a RefreshPrimaryWallet.
                    if (state.primaryWalletVisible) {
                        SettingsRow(
                            modifier = Modifier
                                .padding(vertical = dimensionResource(R.dimen.spacing_2))
                                .maestroTag("settings_primary_wallet_title"),
                            title = stringResource(R.string.settings_primary_wallet_title),
                            description = state.primaryWalletDescription,
                            icon = {
                                Icon(
                                    imageVector = Icons.Filled.Star,
                                    contentDescription = null
                                )
                            },
                            onClick = onNavigateToPrimaryWallet
                        )
                        SatisDivider()
                    }

                    // Unlike the wallet row, both the title and the description here are fixed
                    // string resources.
                    if (state.showBnpl) {
                        SettingsRow(
                            modifier = Modifier
                                .padding(vertical = dimensionResource(R.dimen.spacing_2))
                                .maestroTag("settings_bnpl_wallet_title"),
                            title = stringResource(R.string.settings_bnpl_wallet_title),
                            description = stringResource(R.string.primary_wallet_header_title),
                            icon = {
                                Icon(
                                    imageVector = Icons.Filled.DateRange,
                                    contentDescription = null
                                )
                            },
                            onClick = onNavigateToBnpl
                        )
                        SatisDivider()
                    }

                    if (state.showInsufficientPayments) {
                        // The single insufficientPaymentWithNoFee flag picks the title, the
                        // description and the test tag together. When it is true, all three are
                        // fixed no_fee values and state.insufficientPaymentsDescription is
                        // ignored. When it is false, the plain title resource is used and the
                        // description comes from state.
                        val title = if (state.insufficientPaymentWithNoFee) {
                            stringResource(R.string.settings_payment_insufficient_availability_title_no_fee)
                        } else {
                            stringResource(R.string.settings_payment_insufficient_availability_title)
                        }
                        val description = if (state.insufficientPaymentWithNoFee) {
                            stringResource(R.string.settings_payment_insufficient_availability_description_no_fee)
                        } else {
                            state.insufficientPaymentsDescription
                        }

                        // The switch is controlled: checked always reflects
                        // state.insufficientPaymentsSwitchValue. Toggling it only forwards the new
                        // value, so the switch changes on screen only after the view model emits a
                        // state with an updated value.
                        SettingsRowWithSwitch(
                            modifier = Modifier
                                .padding(vertical = dimensionResource(R.dimen.spacing_2))
                                .maestroTag(
                                    if (state.insufficientPaymentWithNoFee) {
                                        "settings_payment_insufficient_availability_title_no_fee"
                                    } else {
                                        "settings_payment_insufficient_availability_title"
                                    }
                                ),
                            title = title,
                            description = description,
                            icon = {
                                Icon(
                                    imageVector = Icons.Filled.Warning,
                                    contentDescription = null
                                )
                            },
                            checked = state.insufficientPaymentsSwitchValue,
                            onCheckedChange = {
                                onInsufficientPayment(it)
                            }
                        )
                        SatisDivider()
                    }
                }
            }
        }
    }

    /**
     * The preview turns on only the primary wallet and BNPL flags. Every other field keeps the
     * PaymentSettingsUiState constructor defaults, and every callback except onNavigateBack uses
     * its no-op default.
     */
    @Preview
    @Composable
    private fun PaymentSettingsContentPreview() {
        SatisTheme {
            PaymentSettingsContent(
                state = PaymentSettingsUiState(
                    primaryWalletVisible = true,
                    showBnpl = true,
                ),
                onNavigateBack = {}
            )
        }
    }
}
