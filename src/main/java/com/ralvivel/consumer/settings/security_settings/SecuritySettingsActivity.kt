/*
 * Shows a security settings screen with three rows: change PIN, auto-lock timeout and a
 * fingerprint unlock switch. State comes from SecuritySettingsViewModel's uiState into the Compose
 * content, and user actions go back as SecuritySettingsAction values through onUser. Turning
 * fingerprint on first runs a PIN check in CheckPinActivity for a result, and that result decides
 * which Fingerprint action is sent. The auto-lock choice is written straight to preferences by the
 * activity, which then asks the view model to refresh the description. In onCreate, injection runs
 * first, then Init is sent, then the content is set.
 */
package com.ralvivel.consumer.settings.security_settings

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.app_settings.composables.AutoLockDialog
import com.ralvivel.consumer.settings.app_settings.composables.AutoLockDialogType
import com.ralvivel.consumer.settings.composables.SettingsRow
import com.ralvivel.consumer.settings.composables.SettingsRowWithSwitch
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.di.SettingsComponent
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.auth.checkpin.CheckPinActivity
import com.ralvivel.customer.auth.checkpin.PinType

/**
 * The security screen of the settings.
 */
class SecuritySettingsActivity : BaseActivity(true) {

    /**
     * Compose snapshot state, so flipping it recomposes the content and shows or hides
     * AutoLockDialog. It is a plain field, so a recreated activity starts with the dialog closed.
     */
    private var showAutoLockDialog by mutableStateOf(false)

    /**
     * Created lazily on first access through the given factory, which also gets a reference to
     * archExceptionHandler.
     */
    private val viewModel: SecuritySettingsViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, SecuritySettingsViewModel::class.java)
    }

    // Fingerprint unlock is enabled only when the PIN check succeeds
    private val pinLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only RESULT_OK from the PIN check turns fingerprint unlock on.
                viewModel.onUser(SecuritySettingsAction.Fingerprint(true))
            } else {
                // Any other result code, including a cancelled or backed-out PIN check, sends
                // false, so an enable request always gets an answer.
                viewModel.onUser(SecuritySettingsAction.Fingerprint(false))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application context is cast to App without a safe call, so this throws if the
        // application is not an App; it runs before Init and before any content uses injected
        // members.
        DaggerSettingsComponent.factory().create((applicationContext as App).appComponent).inject(this)

        // Sent once per onCreate, so it runs again whenever the activity is recreated.
        viewModel.onUser(SecuritySettingsAction.Init)

        setContent {
            SatisTheme {
                // Collects the view model state only while the lifecycle is at least STARTED, and
                // recomposes on each new value.
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                if (showAutoLockDialog) {
                    // On selection, showAlwaysCheckPin is true only for ALWAYS, and the chosen
                    // seconds are stored. Any pending PIN requirement is then cleared if the
                    // application is an App, and the view model is told to update the description
                    // before the dialog closes. Dismissing only closes it.
                    AutoLockDialog(
                        onDismiss = {
                            showAutoLockDialog = false
                        },
                        onSelected = { autoLock ->
                            preferences.showAlwaysCheckPin = autoLock == AutoLockDialogType.ALWAYS
                            preferences.autoLockSeconds = autoLock.seconds
                            (applicationContext as? App)?.backgroundCallbacks?.clearPinRequirement()
                            viewModel.onUser(SecuritySettingsAction.UpdateAutoLockDescription)
                            showAutoLockDialog = false
                        },
                    )
                }
                // onChangePin starts the changePin intent with VERIFY_PIN set to true and
                // FLAG_ACTIVITY_CLEAR_TOP. onRequestPin opens the auto-lock dialog. Enabling
                // fingerprint goes through pinLauncher, while disabling sends false at once with
                // no PIN check. setFlags replaces whatever flags newIntent set before NO_ANIMATION
                // is added.
                SecuritySettingsContent(
                    uiState = state,
                    onNavigateBack = {
                        finish()
                    },
                    onChangePin = {
                        val intent = junction.settings.changePin
                        intent.putExtra("VERIFY_PIN", true)
                        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    },
                    onRequestPin = {
                        showAutoLockDialog = true
                    },
                    onEnableFingerPrint = {
                        val intent = CheckPinActivity.newIntent(this, false, false, PinType.EnableFingerprint)
                            .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        pinLauncher.launch(intent)
                    },
                    disableFingerPrint = {
                        viewModel.onUser(SecuritySettingsAction.Fingerprint(false))
                    },
                )
            }
        }
    }

    /**
     * Holds no state of its own: everything shown comes from uiState, and every action is handed
     * to a callback. Each callback defaults to a no-op.
     */
    @Composable
    fun SecuritySettingsContent(
        uiState: SecuritySettingsUiState,
        onNavigateBack: () -> Unit = {},
        onChangePin: () -> Unit = {},
        onRequestPin: () -> Unit = {},
        onEnableFingerPrint: () -> Unit = {},
        disableFingerPrint: () -> Unit = {},
    ) {
        Scaffold(
            topBar = {
                StandardTopAppBar(
                    Modifier
                        .padding(start = dimensionResource(R.dimen.spacing_4))
                        .maestroTag("settings_security_title"),
                    stringResource(R.string.settings_security_title),
                    Color.Transparent,
                    {
                        // Back button in the app bar; it calls onNavigateBack, which finishes the
                        // activity here.
                        MediumTertiaryIconButton(
                            {
                                Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null)
                            },
                            onClick = onNavigateBack,
                        )
                    },
                )
            },
            containerColor = colorResource(R.color.surface_color_base),
            contentWindowInsets = WindowInsets.statusBars,
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(innerPadding),
            ) {
                // Gap between the app bar and the first row.
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
                Column(
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                ) {
                    SettingsRow(
                        Modifier
                            .padding(vertical = dimensionResource(R.dimen.spacing_2))
                            .maestroTag("pref_title_change_pin"),
                        stringResource(R.string.pref_title_change_pin),
                        icon = {
                            Icon(painterResource(R.drawable.ic_lock), contentDescription = null)
                        },
                        onClick = { onChangePin() },
                    )
                    SatisDivider()
                    // Shows uiState.autoLockDescription under the title, so the text changes only
                    // when the view model emits a new state.
                    SettingsRow(
                        Modifier
                            .padding(vertical = dimensionResource(R.dimen.spacing_2))
                            .maestroTag("pref_title_autolock"),
                        stringResource(R.string.pref_title_autolock),
                        uiState.autoLockDescription,
                        icon = {
                            Icon(painterResource(R.drawable.ic_timer), contentDescription = null)
                        },
                        onClick = { onRequestPin() },
                    )
                    SatisDivider()
                    // checked is read only from uiState.fingerprintEnabled, so a tap reports the
                    // wanted value rather than changing the switch itself. The switch shows on
                    // only after the view model state changes.
                    SettingsRowWithSwitch(
                        Modifier
                            .padding(vertical = dimensionResource(R.dimen.spacing_2))
                            .maestroTag("pref_title_fingerprint_unlock"),
                        stringResource(R.string.pref_title_fingerprint_unlock),
                        icon = {
                            Icon(painterResource(R.drawable.ic_fingerprint), contentDescription = null)
                        },
                        checked = uiState.fingerprintEnabled,
                        onCheckedChange = { enabled ->
                            if (enabled) {
                                // Starts the PIN check instead of enabling at once. For example,
                                // tapping the switch while it is off leaves it off unless the
                                // check returns RESULT_OK.
                                onEnableFingerPrint()
                            } else {
                                // Turning off needs no PIN and goes straight to the view model.
                                disableFingerPrint()
                            }
                        },
                    )
                    SatisDivider()
                }
            }
        }
    }

    /**
     * Renders the content with a state built from the description "Immediately" alone. The
     * fingerprint callbacks keep their no-op defaults, so the switch does nothing here.
     */
    @Composable
    private fun AppSettingsContentPreview() {
        SatisTheme {
            SecuritySettingsContent(
                uiState = SecuritySettingsUiState("Immediately"),
                onNavigateBack = {},
                onChangePin = {},
            )
        }
    }
}
