package com.ralvivel.consumer.settings.welfare_settings

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.settings.api.models.WelfareEmployer
import kotlinx.serialization.json.Json

/**
 * Registers both result launchers as properties so they exist before the activity is started, as
 * the Activity Result API requires.
 */
class WelfareSettingsActivity : BaseActivity(true) {

    private val viewModel: WelfareSettingsViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, WelfareSettingsViewModel::class.java)
    }

    private val preferredWalletLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A result from the wallet screen reruns the full Init. The welfare link flow
                // below only refreshes employers.
                viewModel.onUser(WelfareSettingsAction.Init)
            }
        }

    private val linkWelfareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.onUser(WelfareSettingsAction.RefreshEmployers)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DaggerSettingsComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        // Set employers from Intent extra before initializing
        val employersJson = intent.getStringExtra(EXTRA_EMPLOYERS) ?: ""
        // A missing extra or malformed JSON lands in the catch, so the screen starts with an empty
        // employer list instead of crashing.
        val employers = try {
            Json.decodeFromString<ArrayList<WelfareEmployer>>(employersJson)
        } catch (e: Throwable) {
            emptyList()
        }
        viewModel.setEmployers(employers)

        // Runs on every onCreate, including recreation.
        viewModel.onUser(WelfareSettingsAction.Init)

        setContent {
            // Unlinking sets RESULT_OK so the caller can tell that employers changed.
            WelfareSettingsScreen(
                viewModel = viewModel,
                onNavigateToPreferredWallet = {
                    preferredWalletLauncher.launch(junction.settings.yourWallets.apply {
                        putExtra("COMING_FROM", "settings")
                    })
                },
                onNavigateToLinkWelfare = {
                    linkWelfareLauncher.launch(junction.settings.linkBenefits)
                },
                onUnlinkSuccess = {
                    setResult(RESULT_OK)
                    showToast(getString(R.string.settings_welfare_unlinked_message))
                },
                onNavigateBack = { finish() },
                onNavigateToTransactions = {
                    startActivity(junction.flexben.home)
                }
            )
        }
    }

    companion object {
        /**
         * Holds a JSON array of WelfareEmployer, decoded in onCreate.
         */
        const val EXTRA_EMPLOYERS = "extra_employers"
    }
}
