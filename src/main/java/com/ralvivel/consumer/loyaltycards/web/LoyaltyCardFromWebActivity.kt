/*
 * Opens a public web page in a WebView and turns what the page yields into a saved loyalty card.
 * For the lottery type it reads the page DOM with JavaScript to find the code. For the green pass
 * type it clicks the page's download button, decodes the downloaded PNG data URL and scans it for
 * a barcode. The card type from the launching intent picks the start URL, the host whitelist that
 * gates every navigation and sub-request, and the card's hash, color and title. Whichever path
 * finds a code calls createCard, guarded by a shared flag, and the activity finishes once the view
 * model reports the card saved.
 */
package com.ralvivel.consumer.loyaltycards.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.viewModels
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.toCacheFileProviderUri
import com.ralvivel.consumer.extensions.toOutputStream
import com.ralvivel.consumer.loyaltycards.LoyaltyCardColors
import com.ralvivel.consumer.loyaltycards.databinding.ActivityWebCardBinding
import com.ralvivel.consumer.loyaltycards.di.DaggerLoyaltyCardsComponent
import com.ralvivel.consumer.loyaltycards.models.CardType
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.scanner.camerax.analyzer.qr.QRMatcher
import com.ralvivel.consumer.scanner.camerax.analyzer.qr.Type
import com.ralvivel.customer.appbase.App
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class LoyaltyCardFromWebActivity : BaseActivity(false) {

    private val viewModel by viewModels<LoyaltyCardFromWebViewModel> {
        ArchViewModelFactory(application, this, ::archExceptionHandler, LoyaltyCardFromWebViewModel::class.java)
    }

    private val binding: ActivityWebCardBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWebCardBinding.inflate(layoutInflater)
    }

    private val loyaltyCardColors by lazy { LoyaltyCardColors(this) }

    /**
     * Read from the extra that newIntent puts under ARG. If it is null, every branch that is not
     * Lottery applies, so the green pass URL and whitelist are used.
     */
    private val cardType: CardType? by lazy {
        intent.getSerializableSafe(ARG, CardType::class.java)
    }

    private var greenPassFound = false
    /**
     * Only the first matching data URL download is decoded, so later downloads of the same pass
     * are ignored.
     */
    private var alreadyGreenPassMatched = false
    /**
     * Shared by the lottery poll and the QR result callback, so that createCard runs at most once
     * per activity.
     */
    private var alreadyStartActivity = false

    private val urlLottery = "https://servizi.lotteriadegliscontrini.gov.it/codicelotteria"
    private val urlGreenPass = "https://www.dgc.gov.it/spa/public/home"

    private val lotteryWhiteList = listOf(
        "servizi.lotteriadegliscontrini.gov.it",
        "service.force.com",
        "sogei.my.salesforce.com",
        "d.la1-c1-fra.salesforceliveagent.com",
        "dmlws-analytics.sogei.it"
    )

    private val greenpassWhiteList = listOf("www.dgc.gov.it")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        DaggerLoyaltyCardsComponent.factory().create((applicationContext as App).appComponent).inject(this)

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                // For Lottery the DOM is polled on every resource load, because the code can show
                // up after any request. The first non-null result wins.
                if (cardType == CardType.Lottery) {
                    retrieveLotteryCode()
                } else if (url == "https://www.dgc.gov.it/api/public/dgc") {
                    // Give the page time to render the download button before clicking it
                    Handler(Looper.getMainLooper()).postDelayed({ clickDownloadGreenPass() }, 1000)
                }
            }

            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning true cancels navigation to any host outside the whitelist. A top-level
                // page can never leave the allowed hosts.
                return !isValidHost(url!!)
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                // Sub-requests to hosts that are not whitelisted get a local stub response in
                // place of a network fetch.
                return if (isValidHost(request?.url.toString())) {
                    super.shouldInterceptRequest(view, request)
                } else {
                    getWebResourceResponseFromString()
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Loading of "about:blank" is ignored, so an empty page never toggles the spinner.
                if (url != "about:blank") {
                    binding.contentLoading.setVisible()
                    if (cardType == CardType.Lottery) {
                        retrieveLotteryCode()
                    }
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (url != "about:blank") {
                    binding.contentLoading.setGone()
                }
            }
        }
        // JavaScript and DOM storage must be enabled for the injected scripts and the page itself
        // to run.
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        if (cardType == CardType.GreenPass) {
            // Downloads only matter for the green pass, whose download arrives as a data URL
            // rather than a file.
            binding.webView.setDownloadListener { url, _, _, _, _ ->
                extractAndAnalyzeGreenPass(url!!)
            }
        }
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Disabling and clearing the cache makes each visit fetch fresh pages rather than a stale
        // earlier session.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.clearCache(true)
        binding.webView.loadUrl(if (cardType == CardType.Lottery) urlLottery else urlGreenPass)
    }

    /**
     * The only state handled is OnCardSaved, which ends the flow after SaveCard succeeds.
     */
    override suspend fun registerStateCollector() {
        viewModel.state.collect { state ->
            when (state) {
                LoyaltyCardFromWebState.OnCardSaved -> finish()
            }
        }
    }

    private fun retrieveLotteryCode() {
        // evaluateJavascript returns the value JSON-encoded. A string comes back wrapped in
        // quotes, and a missing or null value comes back as the text "null". Any exception thrown
        // inside the script also ends up as a null result.
        binding.webView.evaluateJavascript(
            "(function() {return document.getElementsByClassName('d-none')[1].innerText.split(':')[1];})();"
        ) { result ->
            if (result != null && !alreadyStartActivity && result != "null") {
                alreadyStartActivity = true
                createCard(result)
            }
        }
    }

    private fun clickDownloadGreenPass() {
        binding.contentLoading.setVisible()
        // Dispatches a click event on the page's download button
        val js = "javascript:(function(){l=document.getElementsByClassName('btn btn-lg btn-primary mr-3 mb-3')[1];e=document.createEvent('HTMLEvents');e.initEvent('click',true,true);l.dispatchEvent(e);})()"
        // Loading a "javascript:" URL runs the script inside the current page. This click is what
        // starts the page's download, which setDownloadListener then receives.
        binding.webView.loadUrl(js)
    }

    private fun extractAndAnalyzeGreenPass(url: String) {
        // The alreadyGreenPassMatched flag is set before decoding, so a data URL that fails to
        // decode still blocks any later attempt.
        if (url.isNotEmpty() && url.startsWith("data:image/png;base64,") && !alreadyGreenPassMatched) {
            greenPassFound = true
            alreadyGreenPassMatched = true
            val pureBase64Encoded = url.split("data:image/png;base64,")
            // Splitting on the prefix gives an empty first part and the Base64 payload second. Any
            // other count means the URL had an unexpected shape.
            if (pureBase64Encoded.size == 2) {
                val decodedBytes = Base64.decode(pureBase64Encoded[1], 0)
                val bitmap = BitmapFactory.decodeByteArray(
                    decodedBytes,
                    0,
                    decodedBytes.size
                )
                // The same cache file name is reused and overwritten on every run. The bitmap is
                // re-encoded and written there so the scanner can read it through a content URI.
                val file = File(cacheDir, GREEN_PASS_NAME_FILE)
                bitmap?.let { image ->
                    FileOutputStream(file).use { out -> image.toOutputStream()?.writeTo(out) }
                }
                // onResult receives the decoded value, and the trailing lambda reports a failed
                // scan with the invalid toast.
                QRMatcher.analyzeStaticImage(
                    this,
                    file.toCacheFileProviderUri(this, "com.ralvivel.customer")!!,
                    Type.BARCODE,
                    ::onResult
                ) {
                    barcodeNotRecognized()
                }
            }
        }
    }

    private fun createCard(code: String) {
        binding.contentLoading.setVisible()
        // For Fiscal the tax code is taken from the current profile, not from the code passed in.
        // An absent profile gives an empty hash.
        val cardHash = when (cardType) {
            CardType.Fiscal -> sessionVariables.profile.current?.taxCode.orEmpty()
            // This strips the JSON quotes and all whitespace. For example, a result of "\" AB12
            // CD34\"" becomes AB12CD34.
            CardType.Lottery -> "\\s".toRegex().replace((code.replace("\"", "", true)), "")
            else -> code
        }
        val color = when (cardType) {
            CardType.Fiscal -> loyaltyCardColors.iconColors[7]
            CardType.GreenPass -> loyaltyCardColors.iconColors[6]
            else -> loyaltyCardColors.iconColors[4]
        }

        val title = getString(
            when (cardType) {
                CardType.Fiscal -> R.string.generic_fiscalcode
                CardType.Lottery -> R.string.ticket_lottery_card_title
                else -> R.string.green_pass_card_title
            }
        )

        // The mask drops the alpha byte of the ARGB color. For example, 0xFF336699 becomes
        // 0x336699 and formats as "#336699".
        val colorString = String.format("#%06X", (0xFFFFFF and color)).uppercase()

        // Only the green pass gets an explicit barcode format. The other types pass null.
        val type = if (cardType == CardType.GreenPass) "QR_CODE" else null

        val loyaltyCard = LoyaltyCard(null, cardHash, type, title, colorString)

        viewModel.onUser(LoyaltyCardFromWebAction.SaveCard(loyaltyCard))
    }

    /**
     * An empty result shows the invalid toast. So does a result that arrives after a card was
     * already started.
     */
    private fun onResult(result: String, type: Int) {
        if (result.isNotEmpty() && !alreadyStartActivity) {
            alreadyStartActivity = true
            createCard(result)
        } else {
            barcodeNotRecognized()
        }
    }

    private fun barcodeNotRecognized() {
        Toast.makeText(this, getString(R.string.wall15_step_invalid), Toast.LENGTH_LONG).show()
        binding.contentLoading.setGone()
    }

    private fun getWebResourceResponseFromString(): WebResourceResponse {
        // Returned for every blocked sub-request, so the page gets an inline body in place of the
        // real resource.
        return getUtf8EncodedWebResourceResponse(ByteArrayInputStream("alert('Invalid host')".toByteArray()))
    }

    private fun getUtf8EncodedWebResourceResponse(data: InputStream?): WebResourceResponse {
        return WebResourceResponse("text/css", "UTF-8", data)
    }

    /**
     * A host passes only if it equals a whitelist entry exactly, ignoring case. Subdomains do not
     * match, and a null or empty URL returns false.
     */
    private fun isValidHost(url: String?): Boolean {
        if (!TextUtils.isEmpty(url)) {
            val host = Uri.parse(url).host
            val whiteList = if (cardType === CardType.Lottery) lotteryWhiteList else greenpassWhiteList
            for (hostWhiteList in whiteList) {
                if (hostWhiteList.equals(host, ignoreCase = true)) {
                    return true
                }
            }
        }
        return false
    }

    companion object {
        const val ARG = "WEB_CARD"
        const val GREEN_PASS_NAME_FILE = "green_pass.jpg"
        /**
         * The card type is passed as a serializable extra, which the cardType property reads back.
         */
        fun newIntent(context: Context, cardType: CardType): Intent {
            return Intent(context, LoyaltyCardFromWebActivity::class.java).apply {
                putExtra(ARG, cardType)
            }
        }
    }
}
