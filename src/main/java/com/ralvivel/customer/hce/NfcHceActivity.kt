/*
 * Displays a test screen for host card emulation whose content comes entirely from
 * NfcHceStateHolder, which onCreate collects as lifecycle-aware state and passes to NfcHceContent.
 * The content shows the state's message, coloured by its error and success flags, and fills a
 * centred box with a spinner while loading and a check icon on success. Separately, the block
 * registered for ON_RESUME re-reads the device NFC adapter and raises a dialog that links to the
 * system NFC settings whenever NFC is unavailable or switched off. Nothing here writes to the
 * holder, so whatever updates it drives what this screen shows.
 */
package com.ralvivel.customer.hce

import android.content.Context
import android.content.Intent
import android.nfc.NfcManager
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.LargeCheckDoneIcon
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.core.ui.OnLifecycleEvent

class NfcHceActivity : ComponentActivity() {

    /**
     * Lazy so getSystemService runs on first use, once the activity's context is attached; a plain
     * initializer would run during construction, before that.
     */
    private val nfcManager by lazy { getSystemService(Context.NFC_SERVICE) as NfcManager }

    private fun isNfcEnabled(): Boolean {
        // defaultAdapter is null on devices without NFC hardware, and the elvis below turns that
        // into false, so such devices get the same disabled dialog.
        val nfcAdapter = nfcManager.defaultAdapter
        return nfcAdapter?.isEnabled ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Drawing behind the system bars is paired with the Scaffold's innerPadding below, which
        // keeps the content clear of them.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            SatisTheme() {
                // collectAsStateWithLifecycle collects only while the lifecycle is at least
                // STARTED, and each new emission recomposes NfcHceContent.
                val state by NfcHceStateHolder.state.collectAsStateWithLifecycle()

                NfcHceContent(state)
            }
        }
    }

    @Composable
    fun NfcHceContent(uiState: NfcHceState) {
        // remember keeps the flag across recompositions but not across activity recreation; it
        // then starts false until the next resume check.
        var showNfcDialog by remember { mutableStateOf(false) }

        OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
            // Rechecking on resume means that returning from the NFC settings screen hides the
            // dialog if NFC was turned on, or shows it again if it is still off.
            showNfcDialog = !isNfcEnabled()
        }

        Scaffold(
            topBar = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SatisAppBar(
                        modifier = Modifier
                            .fillMaxWidth(),
                        title = "Test HCE",
                        navigationIcon = {
                            BackNavIconButton(onClick = { finish() })
                        }
                    )

                    SatisDivider()
                }
            },
            containerColor = colorResource(R.color.bg_app_default)
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(dimensionResource(R.dimen.spacing_4)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = uiState.message.ifEmpty { "No message" },
                    style = SatisTheme.typography.bodyMedium.copy(
                        color = if (uiState.error) {
                            colorResource(R.color.txt_states_alert)
                        } else if (uiState.success) {
                            colorResource(R.color.txt_states_ok)
                        } else {
                            colorResource(R.color.txt_copy_title)
                        }
                    )
                )
                Box(
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.spacing_4))
                        .size(dimensionResource(R.dimen.spacing_12)),
                    contentAlignment = Alignment.Center
                ) {
                    // The loading and success checks are independent, so with both true the
                    // spinner and the icon draw on top of each other in the same centred box.
                    if (uiState.loading) {
                        LoadingBox()
                    }
                    if (uiState.success) {
                        LargeCheckDoneIcon(color = colorResource(R.color.icn_over_confirm))
                    }
                }
            }

            if (showNfcDialog) {
                // Dismissing only hides the dialog. Confirming opens the system NFC settings and
                // hides it, and the next resume decides whether it comes back.
                SatisDialog(
                    modifier = Modifier.maestroTag("signup_nfc_title_disabled"),
                    title = stringResource(R.string.signup_nfc_title_disabled),
                    description = stringResource(R.string.signup_nfc_message_disabled),
                    onDismiss = { showNfcDialog = false },
                    onConfirmation = {
                        val nfcSettingsIntent = Intent(Settings.ACTION_NFC_SETTINGS)
                        startActivity(nfcSettingsIntent)
                        showNfcDialog = false
                    }
                )
            }
        }
    }

    @Composable
    @Preview
    private fun NfcHceContentPreview() {
        SatisTheme() {
            // Passes a fixed state straight in, bypassing NfcHceStateHolder, so the preview needs
            // no running flow.
            NfcHceContent(
                uiState = NfcHceState("Test message", true, false, false)
            )
        }
    }
}
