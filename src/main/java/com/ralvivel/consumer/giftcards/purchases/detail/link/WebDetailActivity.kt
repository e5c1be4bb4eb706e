package com.ralvivel.consumer.giftcards.purchases.detail.link

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.giftcards.di.DaggerGiftCardsComponent
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App

/**
 * Shows the redeem page of a link gift card. The first opening of each card shows the activation
 * toast; returning from here (RESULT_CANCELED) makes the detail screen refresh the purchase.
 */
class WebDetailActivity : BaseActivity() {

    private val viewModel: WebDetailViewModel by viewModels {
        ArchViewModelFactory(application, this, ::archExceptionHandler, WebDetailViewModel::class.java)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerGiftCardsComponent.factory().create((applicationContext as App).appComponent)
            .inject(this)

        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra(EXTRA_URL)?.let(webView::loadUrl)

        collectFlowImmediate(viewModel.events, ::onEvent)
        viewModel.onUser(WebDetailAction.ScreenCreated)
    }

    private fun onEvent(event: WebDetailEvent) {
        when (event) {
            WebDetailEvent.ShowActivatedToast -> showToast(
                title = getString(R.string.gift_card_activated_title),
                description = getString(R.string.gift_card_activated_message),
            )
        }
    }

    companion object {
        private const val EXTRA_URL = "URL"

        /** The code is read back by WebDetailViewModel from the saved state, under its key. */
        fun newIntent(context: Context, giftCardTransactionId: String?, url: String): Intent =
            Intent(context, WebDetailActivity::class.java)
                .putExtra("GIFT_CARD_LINK_CODE", giftCardTransactionId)
                .putExtra(EXTRA_URL, url)
    }
}
