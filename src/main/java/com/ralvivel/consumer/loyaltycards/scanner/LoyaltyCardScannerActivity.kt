/*
 * Hosts the loyalty card scanner screen and turns its outcome into an activity result for the
 * caller. onCreate sets up the window, injects dependencies, requests cards from the view model
 * and shows the scanner fragment. The caller gets a scanned code, a manual-entry marker or a
 * cancellation, and the activity finishes in every case.
 */
package com.ralvivel.consumer.loyaltycards.scanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.loyaltycards.R
import com.ralvivel.consumer.loyaltycards.databinding.ActivityLoyaltyCardScannerBinding
import com.ralvivel.consumer.loyaltycards.di.DaggerLoyaltyCardsComponent
import com.ralvivel.consumer.loyaltycards.main.LoyaltyCardsAction
import com.ralvivel.consumer.loyaltycards.main.LoyaltyCardsViewModel
import com.ralvivel.consumer.loyaltycards.models.CardType
import com.ralvivel.customer.appbase.App

class LoyaltyCardScannerActivity : BaseActivity(true) {

    companion object {
        private const val SCANNER_VIEW = "SCANNER_VIEW"

        /**
         * Stores goToScanner under SCANNER_VIEW, false unless the caller passes true.
         */
        fun newIntent(context: Context, goToScanner: Boolean = false): Intent {
            val intent = Intent(context, LoyaltyCardScannerActivity::class.java)
            intent.putExtra(SCANNER_VIEW, goToScanner)
            return intent
        }
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLoyaltyCardScannerBinding.inflate(layoutInflater)
    }

    /**
     * Created on first access, which is the GetCards call, so injection has already run.
     */
    private val viewModel: LoyaltyCardsViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            this::archExceptionHandler,
            LoyaltyCardsViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(
                Color.TRANSPARENT
            ),
            navigationBarStyle = SystemBarStyle.dark(
                Color.TRANSPARENT
            )
        )
        setContentView(binding.root)

        // The cast requires the application to be App; any other Application class throws
        // ClassCastException here.
        DaggerLoyaltyCardsComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        viewModel.onUser(LoyaltyCardsAction.GetCards)

        val fragment = LoyaltyCardScannerFragment.newInstance(CardType.Loyalty)
        // replace clears anything already in R.id.container, so after recreation a fresh fragment
        // takes the CARD_SCANNER tag.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, "CARD_SCANNER").commit()
    }

    override suspend fun registerStateCollector() {
    }

    /**
     * Passes the three values back under literal keys the caller must read by the same names.
     */
    fun onResult(code: String, type: Int, createdBy: String) {
        val intent = Intent()
        intent.putExtra("code", code)
        intent.putExtra("type", type)
        intent.putExtra("createdBy", createdBy)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Reports RESULT_CANCELED with no data intent.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    fun onEnterManually() {
        val intent = Intent()
        // Only createdBy is set, so this RESULT_OK arrives without code or type extras.
        intent.putExtra("createdBy", "enter_manually")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
