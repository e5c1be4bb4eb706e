/*
 * Hosts the wallet settings screen: it shows the bound layout, pads it for system bars and passes
 * any requested wallet preference from the launching intent to the view model. A marker extra
 * decides whether WalletPreferencesFragment fills the container. The toolbar's navigation icon and
 * system back both go through navigateBack.
 */
package com.ralvivel.consumer.settings.benefits

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.settings.R
import com.ralvivel.consumer.settings.databinding.ActivityYourWalletBinding

class YourWalletActivity : BaseActivity() {

    private val viewModel by viewModels<YourWalletViewModel> {
        ArchViewModelFactory(application, this, ::archExceptionHandler, YourWalletViewModel::class.java)
    }
    private val binding: ActivityYourWalletBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityYourWalletBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupScreenInsets()

        intent.getStringExtra("WalletPreferenceToSet")?.let {
            viewModel.setRequestedPreference(it)
        }
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
        onBackPressedDispatcher.addCallback(this) {
            navigateBack()
        }

        // The extra must equal its own key string; if it is absent or holds any other value, the
        // container keeps its layout content.
        if (intent.getStringExtra("WalletPreferencesFragment") == "WalletPreferencesFragment") {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, WalletPreferencesFragment())
            transaction.commit()
        }
    }

    private fun navigateBack() {
        // Returns the intent this activity was started with, so the caller gets back its own
        // extras as the result data.
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setupScreenInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBars = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())

            binding.appbar.updatePadding(top = systemBars.top)
            binding.scrollContainer.updatePadding(bottom = navigationBars.bottom)

            WindowInsetsCompat.CONSUMED
        }
    }

    companion object {
        const val PREFERRED_WALLET = "PREFERRED_WALLET"
        const val WALLET_PREFERENCE_RESULT = "WALLET_PREFERENCE_RESULT"
    }

    fun setToolbarTitle(title: String) {
        binding.toolbar.title = title
    }
}
