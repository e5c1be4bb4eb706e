/*
 * Hosts the settings screen for wallet source priorities. The activity injects its dependencies,
 * lazily obtains its view model through a factory, and sets Compose content inside SatisTheme.
 * User actions travel as BnplSettingsAction values to an onUser callback. When the add-IBAN flow
 * returns, the result goes straight to the view model as DownloadIban. The content composable
 * places a top bar and a body in a Scaffold, and a preview renders it with sample wallet
 * priorities.
 */
package com.ralvivel.consumer.settings.bnpl

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.base.BaseActivity
import com.ralvivel.bnpl.api.models.WalletPriority
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.bnpl.models.BnplSettingsAction
import com.ralvivel.consumer.settings.bnpl.models.BnplSettingsOptionsState
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App

class BnplSettingsOptionActivity : BaseActivity(true) {

    /**
     * Created lazily on first access and scoped to this activity; the factory receives the
     * exception handler reference and the class to build.
     */
    internal val viewModel: BnplSettingsOptionViewModel by viewModels {
        DefaultViewModelFactory(
            ::archExceptionHandler,
            BnplSettingsOptionViewModel::class.java
        )
    }

    // Reloads the IBANs when the add-IBAN flow completes successfully
    val addIbanLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // result.data may be null and the extra defaults to false, so the toast appears only
            // when the returned intent explicitly sets IBAN_VERIFICATION_IN_PROGRESS to true.
            if (result.data?.getBooleanExtra("IBAN_VERIFICATION_IN_PROGRESS", false) == true) {
                showToast(
                    getString(R.string.multi_iban_verification_in_progress_notification_title),
                    getString(R.string.multi_iban_verification_in_progress_notification_message),
                )
            }
            // The reload runs on every RESULT_OK, whether or not the toast was shown; any other
            // result code leaves the list unchanged.
            viewModel.onUser(BnplSettingsAction.DownloadIban)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes after super.onCreate and before setContent, so injected members are set
        // before any content composes.
        DaggerSettingsComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContent {
            // The content factory receives this activity and returns a composable, which is
            // invoked immediately inside the theme.
            SatisTheme { BnplSettingsOptionActivityContent(this@BnplSettingsOptionActivity)() }
        }
    }

    /**
     * Draws whatever state it is given and passes user actions to onUser, so the same function
     * serves both the live screen and the preview.
     */
    @Composable
    internal fun BnplSettingsOptionContent(
        state: BnplSettingsOptionsState,
        onUser: (BnplSettingsAction) -> Unit,
    ) {
        // Insets are limited to the status bar; the body pads itself with the Scaffold's inner
        // padding.
        Scaffold(
            topBar = { BnplSettingsOptionContentTopBar(onUser = onUser)() },
            containerColor = colorResource(R.color.surface_color_base),
            contentWindowInsets = WindowInsets.statusBars,
        ) { innerPadding ->
            BnplSettingsOptionContentBody(uiState = state, onUser = onUser)(innerPadding)
        }
    }

    /**
     * Feeds two fixed wallet priorities into BnplSettingsOptionContent with a no-op handler, so
     * clicks do nothing in the preview.
     */
    @Composable
    @Preview(showBackground = true)
    private fun BnplSettingsOptionContentPreview() {
        SatisTheme {
            Column(
                modifier = Modifier
                    .background(color = SatisTheme.colorScheme.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Sample data covering both source types, BALANCE and IBAN. Both entries share
                // ibanId "1", which is fine for rendering only.
                val priorities = listOf(
                    WalletPriority(
                        source = WalletPriority.SourceType.BALANCE,
                        order = "1",
                        ibanId = "1",
                        name = "BALANCE",
                        iban = "ITALALALA",
                    ), WalletPriority(
                        source = WalletPriority.SourceType.IBAN,
                        order = "2",
                        ibanId = "1",
                        name = "Intesa",
                        iban = "ITALALALA",
                    )
                )
                // Only walletList is passed; any other state parameters take their defaults.
                val state = BnplSettingsOptionsState(walletList = priorities)
                BnplSettingsOptionContent(state = state) {}
            }
        }
    }
}
