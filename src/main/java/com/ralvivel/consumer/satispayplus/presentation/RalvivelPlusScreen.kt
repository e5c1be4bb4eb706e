/*
 * Hosts a subscription web page inside a WebView within Compose and bridges it to native
 * navigation. RalvivelPlusScreen gets the view model and owns the WebView reference in remembered
 * state. It turns one-off events into an activity result, started activities, a Custom Tab or
 * JavaScript sent into the page. ScreenContent builds the themed URL, reports theme and system-bar
 * insets to the view model, and layers the fading WebView under a loading box and an error dialog.
 * RalvivelPlusWebView creates and configures the WebView once, and passes client-certificate
 * requests, page messages and SSL handshake failures back as actions or cache clearing.
 */
package com.ralvivel.consumer.satispayplus.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.isLight
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.linking.routing.ChatBotOrigin
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.satispayplus.presentation.components.FatalErrorDialog
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.main.api.models.MainPage
import org.json.JSONObject
import timber.log.Timber

/**
 * Most branches need the hosting activity to start screens or return a result; when LocalActivity
 * is null those branches quietly do nothing.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun RalvivelPlusScreen(junction: Junction, openChatBot: Boolean, onArchError: (BaseViewModel.ExceptionData) -> Unit) {
    // Set by the AndroidView factory through setWebview and read by the event handler, the back
    // handler and dispose. It is null before the factory runs, after dispose and after an SSL
    // handshake failure, so every use goes through a safe call.
    var webview by remember { mutableStateOf<WebView?>(null) }

    val context = LocalContext.current
    val activity = LocalActivity.current

    // viewModel scopes the instance to the current ViewModelStoreOwner, so recompositions reuse
    // the same view model instead of asking the factory again.
    val viewModel = viewModel<RalvivelPlusViewModel>(
        factory = DefaultViewModelFactory(
            onArchError,
            RalvivelPlusViewModel::class.java
        )
    )

    // Collected with lifecycle awareness, so updates pause while the screen is below STARTED; the
    // readiness and fatal-dialog flags come from here.
    val state by viewModel.state.collectAsStateWithLifecycle()

    viewModel.events.CollectEventsWithLifecycle { event ->
        when (event) {
            is RalvivelPlusEvent.ExitRalvivelPlus -> {
                activity?.let {
                    val resultIntent = Intent().apply {
                        // The caller reads these extras to decide whether to refresh and what
                        // snackbar to show; RESULT_OK is set even when event.success is false, so
                        // the extra carries the outcome.
                        putExtra("REFRESH_RALVIVEL_PLUS_DATA", event.success)
                        putExtra("SNACKBAR_TITLE", event.title)
                        putExtra("SNACKBAR_MESSAGE", event.message)
                    }
                    it.setResult(Activity.RESULT_OK, resultIntent)
                    it.finish()
                }
            }

            RalvivelPlusEvent.NavigateToBalance -> {
                activity?.let {
                    val intent = junction.budget.home.apply {
                        putExtra("IS_REGISTRATION", false)
                    }
                    it.startActivity(intent)
                }
            }

            RalvivelPlusEvent.NavigateToInvest -> {
                activity?.let {
                    val intent = junction.savings.home
                    it.startActivity(intent)
                }
            }

            RalvivelPlusEvent.NavigateToLoyalty -> {
                // setFlags replaces any flags already on the root intent with CLEAR_TOP, and
                // NO_ANIMATION is then added. An existing root activity is reused and those above
                // it are finished, opening on the HOME page with the LOYALTY destination.
                val intent = junction.main.root.apply {
                    putExtra("ARG_PAGE", MainPage.HOME)
                    putExtra("ARG_DESTINATION", RootDestination.LOYALTY)
                }.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                activity?.let {
                    it.startActivity(intent)
                }
            }

            RalvivelPlusEvent.NavigateToStoreList -> {
                val intent = junction.main.root.apply {
                    putExtra("ARG_PAGE", MainPage.HOME)
                    putExtra("ARG_DESTINATION", RootDestination.STORES)
                }.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                activity?.let {
                    it.startActivity(intent)
                }
            }

            is RalvivelPlusEvent.NavigateToFaq -> {
                activity?.let {
                    val intent = junction.faqRouter.detail.apply {
                        putExtra("UID", event.id)
                    }
                    it.startActivity(intent)
                }
            }

            RalvivelPlusEvent.NavigateToChatBot -> {
                // openChatBot picks the chatbot entry, tagged with the RALVIVEL_PLUS origin.
                // Otherwise the FAQ home opens.
                if (openChatBot) {
                    activity?.let {
                        val intent = junction.faqRouter.chatBot(ChatBotOrigin.RALVIVEL_PLUS.value)
                        it.startActivity(intent)
                    }
                } else {
                    activity?.let {
                        val intent = junction.faqRouter.home
                        it.startActivity(intent)
                    }
                }
            }

            is RalvivelPlusEvent.NavigateToExternalUrl -> {
                // Unlike the other branches this uses the composition context, not the activity,
                // so it runs even without one; the Custom Tab shows the page title.
                val uri: Uri = Uri.parse(event.url)
                val intent = CustomTabsIntent.Builder().apply {
                    setShowTitle(true)
                }.build()
                intent.launchUrl(context, uri)
            }

            is RalvivelPlusEvent.NavigateToInstantTopUp -> {
                activity?.let {
                    val intent = junction.budget.instant.apply {
                        putExtra("PAYMENT_INFO", event.paymentInfo)
                    }
                    it.startActivity(intent)
                }
            }

            is RalvivelPlusEvent.SendMessage -> {
                // 1. inject the bridge script
                webview?.let {
                    // The bridge script is read from assets on every SendMessage and evaluated
                    // first, so window.AndroidBridgeHelper exists before the send below. The
                    // callback logs whatever value that evaluation returns.
                    it.evaluateJavascript(context.assets.open("bridge.js").bufferedReader().use { reader -> reader.readText() }) { error ->
                        Timber.e(error)
                    }
                }
                // 2. send the message
                val js = "window.AndroidBridgeHelper.sendMessage(${JSONObject.quote(event.jsonString)});"
                // Runs after the bridge script because evaluations keep their call order.
                // JSONObject.quote turns a payload such as {"a":1} into the literal "{\"a\":1}",
                // so the page receives text, not code.
                webview?.evaluateJavascript(js, null)
            }
        }
    }

    // Keyed on Unit, so this runs once, when the screen leaves composition. It wipes history,
    // cache, form data and SSL choices, then destroys the view. The client-certificate and
    // CookieManager calls are process-wide, not limited to this page.
    DisposableEffect(Unit) {
        onDispose {
            webview?.let {
                it.stopLoading()
                it.clearHistory()
                it.clearCache(true)
                it.clearFormData()
                it.clearSslPreferences()
                WebView.clearClientCertPreferences(null)
                CookieManager.getInstance().removeAllCookies(null)
                // flush writes the cookie removal to storage now rather than at the next automatic
                // sync.
                CookieManager.getInstance().flush()
                it.destroy()
            }
            // Cleared so events or back presses arriving after disposal find no destroyed view.
            webview = null
        }
    }

    // Handle back press
    BackHandler(true) {
        // Back first walks the page history and finishes the activity only when there is no
        // WebView or no history left, so this handler always consumes the press.
        webview?.let {
            if (it.canGoBack()) {
                it.goBack()
                return@BackHandler
            }
        }
        activity?.finish()
    }

    // Setup and use the content
    ScreenContent(
        state = state,
        setWebview = { webview = it },
        clearWebviewCache = {
            webview?.let {
                // Same wipe as on dispose but without stopLoading and destroy, so the view stays
                // usable; the certificate and cookie clearing below runs even when no WebView is
                // set.
                it.clearHistory()
                it.clearCache(true)
                it.clearFormData()
                it.clearSslPreferences()
            }
            WebView.clearClientCertPreferences(null)
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        },
        onAction = viewModel::onAction
    )
}

/**
 * Stateless layer driven by state and callbacks, so it can be previewed without a view model; it
 * derives only the URL, the fade and the insets.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun ScreenContent(
    state: RalvivelPlusState,
    setWebview: (WebView?) -> Unit,
    clearWebviewCache: () -> Unit,
    onAction: (RalvivelPlusAction) -> Unit
) {
    val density = LocalDensity.current
    val context = LocalContext.current

    // The endpoint resource is appended to this base, with the theme name formatted into it.
    val baseUrl = "https://subscription.example"

    val isLightTheme = SatisTheme.colorScheme.isLight

    val theme = if (isLightTheme) "light" else "dark"

    // Keyed on the theme flag, so the URL changes only when the theme flips; the new URL then
    // makes the AndroidView update block reload the page.
    val url = remember(isLightTheme) {
        baseUrl + context.getString(R.string.ralvivel_plus_subscribe_endpoint, theme)
    }

    // The WebView stays laid out but invisible until the view model marks content ready, then
    // fades to full opacity over 300 ms.
    val alpha: State<Float> = animateFloatAsState(
        targetValue = if (!state.isWebviewContentReady) 0f else 1f,
        animationSpec = tween(300)
    )

    // Runs on first composition and on every theme flip, alongside the URL change above.
    LaunchedEffect(isLightTheme) {
        onAction(RalvivelPlusAction.OnThemeChanged)
    }

    // Inset pixels are converted to dp: a 72 px status bar at density 3.0 becomes 24 dp.
    val topPadding = with(density) { WindowInsets.statusBars.getTop(this).toDp() }
    val bottomPadding = with(density) { WindowInsets.navigationBars.getBottom(this).toDp() }

    // Re-sent whenever either inset changes. toInt truncates, so 24.7 dp is sent as 24.
    LaunchedEffect(key1 = topPadding, key2 = bottomPadding) {
        onAction(
            RalvivelPlusAction.SetSafeAreaDimensions(
                topPadding.value.toInt(),
                bottomPadding.value.toInt()
            )
        )
    }

    // zIndex orders the layers: the WebView sits at 1 and the loading box at 2, covering it until
    // content is ready.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        RalvivelPlusWebView(
            url = url,
            alpha = alpha.value,
            setWebview = setWebview,
            clearWebviewCache = clearWebviewCache,
            onAction = onAction
        )

        if (!state.isWebviewContentReady) {
            LoadingBox(
                modifier = Modifier
                    .zIndex(2f)
                    .fillMaxSize()
            )
        }

        // --- Fatal Error Dialog ---
        if (state.showFatalErrorDialog) {
            // Closing is reported as an action and the view model decides what follows.
            FatalErrorDialog(
                { onAction(RalvivelPlusAction.OnCloseDialogClick) }
            )
        }
    }
}

/**
 * The alpha is applied as a modifier, so the page keeps loading while it is hidden. The view is
 * handed upward through setWebview so its owner can clean it up.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun RalvivelPlusWebView(
    url: String,
    alpha: Float,
    setWebview: (WebView?) -> Unit,
    clearWebviewCache: () -> Unit,
    onAction: (RalvivelPlusAction) -> Unit,
) {
    // The factory runs once per AndroidView instance, so the settings, the bridge and the first
    // load are applied a single time; later URL changes reach the view only through update.
    AndroidView(
        factory = { context ->
            val webview = WebView(context).also(setWebview)

            webview.webViewClient = object : WebViewClient() {
                // The request is not answered here; the request object is passed on as an action,
                // leaving proceed, ignore or cancel to whoever handles it.
                override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
                    onAction(RalvivelPlusAction.OnReceiveCert(request))
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    // Only the SSL handshake failure code is acted on, and other errors get only
                    // the default handling. On that failure, stored session data is wiped and the
                    // shared reference is dropped, so later events, back presses and dispose no
                    // longer reach this view.
                    when (error?.errorCode) {
                        -11 -> {
                            // ERROR_FAILED_SSL_HANDSHAKE
                            clearWebviewCache()
                            setWebview(null)
                        }
                    }
                }
            }

            webview.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            webview.settings?.let { settings ->
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true

                // Disable caching
                settings.cacheMode = WebSettings.LOAD_NO_CACHE

                // Enable viewport and responsive behavior
                settings.loadWithOverviewMode = true
                // With overview mode, the wide viewport lets the page's viewport meta tag set the
                // layout width; zoom is turned off below so that scale stays fixed.
                settings.useWideViewPort = true

                // Disable zoom
                settings.setSupportZoom(false)
                settings.builtInZoomControls = false
                settings.displayZoomControls = false

                // Security and content settings
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                settings.allowFileAccess = false
                settings.allowContentAccess = true

                // Network settings
                settings.setGeolocationEnabled(false)
                settings.loadsImagesAutomatically = true
                settings.blockNetworkImage = false

                // safeBrowsingEnabled exists only from API 26, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    settings.safeBrowsingEnabled = true
                }

                // Keeps the WebView from grabbing focus when a page loads.
                settings.setNeedInitialFocus(false)

                // Default text encoding
                settings.defaultTextEncodingName = "utf-8"

                settings.userAgentString = settings.userAgentString
            }

            webview.removeJavascriptInterface("androidBridge")
            webview.addJavascriptInterface(object {
                // Exposed to page scripts as window.androidBridge.receiveMessage; the removal just
                // above avoids a duplicate registration. WebView calls this on a background
                // thread, and the raw JSON string is forwarded unparsed.
                @JavascriptInterface
                fun receiveMessage(messageJson: String) {
                    onAction(RalvivelPlusAction.OnReceiveMessage(messageJson))
                }
            }, "androidBridge")

            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)

            webview.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            webview.overScrollMode = View.OVER_SCROLL_NEVER
            webview.clearSslPreferences()
            WebView.clearClientCertPreferences(null)
            webview.clearCache(true)
            webview.loadUrl(url)
            webview
        },
        modifier = Modifier
            .zIndex(1f)
            .fillMaxSize()
            .alpha(alpha),
        update = { view ->
            if (view.url != url) {
                // Loads only when the requested URL differs from the view's current one, as after
                // a theme change; otherwise recomposition leaves the page alone.
                view.loadUrl(url)
            }
        }
    )
}

/**
 * Renders only ScreenContent, so no view model, events, back handling or cleanup take part.
 */
@Composable
private fun SecureWebViewScreenPreview() {
    SatisTheme {
        // Screen content with a default state and no-op callbacks
        ScreenContent(
            state = RalvivelPlusState(),
            setWebview = {},
            clearWebviewCache = {},
            onAction = {},
        )
    }
}
