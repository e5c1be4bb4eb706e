/*
 * Shows a Botpress chat as HTML in a WebView inside a Compose screen, and answers the page's data
 * requests through a JavaScript bridge. The view model supplies the HTML through `uiState`, and a
 * spinner shows until it arrives. The bridge maps each event name to a view model fetch and sends
 * the JSON back through `window.botpress.sendEvent`. A file chooser request from the page is
 * stored in one pending callback, and every outcome answers and clears it: camera, gallery,
 * documents, dismissal or permission denial. The camera path runs from the bottom sheet to a
 * permission check, then `InitCamera`, then `state.cameraImageUri`, and finally the `TakePicture`
 * launch.
 */
package com.ralvivel.consumer.faq.chatbot.botpress

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.bottomsheet.UploadDocumentBottomSheet
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.faq.di.DaggerFaqComponent
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The activity owns the WebView, the activity-result launchers and the pending chooser state. The
 * launchers are registered as property initialisers so that they exist before the activity is
 * started.
 */
class BotpressWebViewActivity : BaseActivity() {

    /**
     * The factory passes `archExceptionHandler` to the view model, so errors raised there are
     * routed to the base activity.
     */
    private val viewModel: BotpressViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, BotpressViewModel::class.java)
    }

    /**
     * This is the callback the WebView handed to `onShowFileChooser`. The page waits until
     * `onReceiveValue` is called, with an array of URIs for a pick or null for a cancel. After
     * answering, the code sets it to null so that a stale callback is never reused.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * This is the target URI that `TakePicture` writes into. It is copied from
     * `state.cameraImageUri` just before the launch and read back in `cameraLauncher`'s result.
     */
    private var cameraImageUri: Uri? = null

    /**
     * Here the permission result comes back from `launchCameraPermissionRequest`.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            // Granting only asks the view model for a capture URI. The camera itself starts later,
            // from the `LaunchedEffect` keyed on `state.cameraImageUri`.
            viewModel.onUser(BotpressAction.InitCamera)
        } else {
            // On denial the pending chooser is cancelled, so the page's file input is not left
            // waiting.
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    /**
     * `TakePicture` reports only a boolean, so the photo's location comes from `cameraImageUri`,
     * which was stored before the launch.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success && cameraImageUri != null && filePathCallback != null) {
            // Both non-null checks passed, so the page receives a one-element array holding the
            // photo URI.
            filePathCallback!!.onReceiveValue(arrayOf(cameraImageUri!!))
            filePathCallback = null
            cameraImageUri = null
        } else {
            // Failure, a missing URI or a missing callback all cancel the chooser, and both fields
            // are cleared.
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            cameraImageUri = null
        }
    }

    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.GetMultipleContents()
    ) { uris ->
        filePathCallback?.onReceiveValue(uris.toTypedArray())
        filePathCallback = null
    }

    private val fileLauncher = registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) { uris ->
        filePathCallback?.onReceiveValue(uris.toTypedArray())
        filePathCallback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before `setContent`, so injected members are ready when composition
        // starts. The cast requires the application class to be `App`.
        DaggerFaqComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        // The origin may be null when the extra is absent. It is forwarded unchanged to
        // `PrepareChatBot`.
        val origin = intent.getStringExtra("EXTRA_ORIGIN")

        // The colour is resolved once, outside composition, because the WebView factory below runs
        // outside a composable scope.
        val bgColor = ContextCompat.getColor(this, R.color.surface_color_base)

        setContent {
            SatisTheme {
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                // Upload document bottom sheet fields
                var showUploadBottomSheet by remember { mutableStateOf(false) }
                // The sheet state is remembered across recompositions, so the sheet keeps its own
                // animation state.
                val uploadBottomSheetState = rememberModalBottomSheetState()

                // Launch camera when ViewModel signals it
                LaunchedEffect(state.cameraImageUri) {
                    // The effect is keyed on the URI, so it reruns only when the view model emits
                    // a different value. A repeated identical URI does not relaunch the camera.
                    state.cameraImageUri?.let { uri ->
                        cameraImageUri = uri
                        cameraLauncher.launch(uri)
                    }
                }

                val darkTheme = isSystemInDarkTheme()
                // A change of system theme re-sends `PrepareChatBot` with the same origin. The
                // first composition sends it once as well.
                LaunchedEffect(darkTheme) {
                    viewModel.onUser(BotpressAction.PrepareChatBot(darkTheme, origin))
                }

                // The body shows a spinner until `state.html` is non-null, and overlays the upload
                // sheet when it is requested.
                Scaffold(
                    topBar = {
                        StandardTopAppBar(
                            title = stringResource(R.string.support_message_us),
                            containerColor = colorResource(R.color.surface_color_base),
                            navigationIcon = {
                                BackNavIconButton(onClick = ::finish)
                            },
                            // maestro tag support
                            modifier = Modifier.maestroTag("support_message_us"),
                        )
                    },
                    containerColor = colorResource(R.color.surface_color_base)
                ) { innerPadding ->
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(innerPadding)
                            .imePadding(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Display web view
                        state.html?.let { html ->
                            AndroidView(
                                factory = { context ->
                                    WebView(context).apply {
                                        // The WebView is painted the surface colour, so the area
                                        // behind the chat matches the scaffold before the HTML
                                        // draws.
                                        setBackgroundColor(bgColor)
                                        layoutParams =
                                            ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                            )
                                        // JavaScript is required, since the page calls
                                        // `AndroidBridge` and receives `sendEvent` calls.
                                        settings.javaScriptEnabled = true
                                        // DOM storage lets the page keep state in web storage.
                                        settings.domStorageEnabled = true
                                        settings.databaseEnabled = true
                                        // With mixed content never allowed, plain-HTTP resources
                                        // are blocked on the secure base URL.
                                        settings.mixedContentMode =
                                            WebSettings.MIXED_CONTENT_NEVER_ALLOW

                                        // Add JavaScript Interface for Bot Data API
                                        addJavascriptInterface(
                                            BotpressJavaScriptInterface(this),
                                            "AndroidBridge"
                                        )

                                        // Load errors are only logged; no retry or error UI
                                        // follows.
                                        webViewClient = object : WebViewClient() {
                                            override fun onReceivedError(
                                                view: WebView?,
                                                request: WebResourceRequest?,
                                                error: WebResourceError?
                                            ) {
                                                Timber.tag("WebViewClient")
                                                    .e("Error loading ${request?.url}: ${error?.description}")
                                            }
                                        }
                                        webChromeClient = object : WebChromeClient() {

                                            // Log javascript console messages
                                            override fun onConsoleMessage(
                                                consoleMessage: ConsoleMessage
                                            ): Boolean {
                                                // Page console output is forwarded to Timber, with
                                                // its source and line.
                                                Timber.tag("WebViewConsole").d(
                                                    "${consoleMessage.message()} -- From line ${consoleMessage.lineNumber()} of ${consoleMessage.sourceId()}"
                                                )
                                                // Returning true marks the message as handled by the
                                                // app.
                                                return true
                                            }

                                            // Handle file chooser for attachments
                                            override fun onShowFileChooser(
                                                webView: WebView?,
                                                filePathCallback: ValueCallback<Array<Uri>>?,
                                                fileChooserParams: FileChooserParams?
                                            ): Boolean {
                                                // Any earlier request that is still pending is
                                                // cancelled before it is replaced, so no callback is
                                                // dropped unanswered.
                                                this@BotpressWebViewActivity.filePathCallback?.onReceiveValue(
                                                    null
                                                )
                                                this@BotpressWebViewActivity.filePathCallback =
                                                    filePathCallback
                                                // Setting this composition state opens
                                                // `UploadDocumentBottomSheet`.
                                                showUploadBottomSheet = true
                                                // Returning true tells the WebView that the app will
                                                // call the callback itself.
                                                return true
                                            }
                                        }
                                    }
                                },
                                update = { webView ->
                                    webView.loadDataWithBaseURL(
                                        "https://blank",
                                        html,
                                        "text/html",
                                        "UTF-8",
                                        "https://blank"
                                    )
                                }
                            )
                        } ?: run {
                            // Display loader
                            CircularProgressIndicator(
                                modifier = Modifier.align(Alignment.Center)
                            )
                        }
                        // Display upload documents bottom sheet if needed
                        if (showUploadBottomSheet) {
                            // Each option hides the sheet before starting its picker. Dismissing
                            // the sheet cancels the chooser, while the camera branch may first go
                            // through a permission request.
                            UploadDocumentBottomSheet(
                                sheetState = uploadBottomSheetState,
                                onCameraClick = {
                                    showUploadBottomSheet = false
                                    launchCamera()
                                },
                                onGalleryClick = {
                                    showUploadBottomSheet = false
                                    galleryLauncher.launch("image/*")
                                },
                                onFileClick = {
                                    showUploadBottomSheet = false
                                    fileLauncher.launch(arrayOf("*/*"))
                                },
                                onDismiss = {
                                    showUploadBottomSheet = false
                                    filePathCallback?.onReceiveValue(null)
                                    filePathCallback = null
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * With the permission already held, the view model is asked for a URI directly. Otherwise the
     * request result arrives in `cameraPermissionLauncher`.
     */
    private fun launchCamera() {
        if (hasCameraPermission()) {
            viewModel.onUser(BotpressAction.InitCamera)
        } else {
            launchCameraPermissionRequest()
        }
    }

    private fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED

    private fun launchCameraPermissionRequest() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun onResume() {
        super.onResume()
        // Every return to the foreground, including the first, reports `UserBackInChat`.
        viewModel.onUser(BotpressAction.UserBackInChat)
    }

    override fun onStop() {
        super.onStop()
        // This is paired with `onResume`, but sent from `onStop`, so it fires only once the screen
        // is no longer visible.
        viewModel.onUser(BotpressAction.UserLeftChat)
    }

    /**
     * The class is inner so it can reach `viewModel` and `lifecycleScope`. It keeps the WebView it
     * was created for, so it can reply to that view.
     */
    inner class BotpressJavaScriptInterface(private val webView: WebView) {

        @JavascriptInterface
        fun parseBotpressEvent(event: String, type: String?) {
            lifecycleScope.launch {
                try {
                    // The event string is matched against each `BotpressEvents` value. An unknown
                    // event, or a fetch that returns null, leaves `json` null, and the page gets
                    // no reply.
                    val json = when (event) {
                        BotpressEvents.PERSONAL_IBAN.value ->
                            viewModel.fetchPersonalIban().toJson()

                        BotpressEvents.LAST_MONTH_TRANSACTIONS.value ->
                            viewModel.fetchLastMonthTransactions(type)?.toJson()

                        BotpressEvents.BUDGET_DETAILS.value ->
                            viewModel.fetchBudgetDetails().toJson()

                        BotpressEvents.VALID_IBANS.value ->
                            viewModel.fetchValidIbans().toJson()

                        BotpressEvents.FLEXBEN_REIMBURSEMENTS.value ->
                            viewModel.fetchFlexbenReimbursements()?.toJson()

                        BotpressEvents.MEAL_VOUCHER_DETAILS.value ->
                            viewModel.fetchMealVoucherDetails()?.toJson()

                        BotpressEvents.FRINGE_DETAILS.value ->
                            viewModel.fetchFringeDetails().toJson()

                        BotpressEvents.SAVINGS_AMOUNT.value ->
                            viewModel.fetchSavingsAmount().toJson()

                        BotpressEvents.PROMO_MATCH_DETAILS.value ->
                            viewModel.fetchPromoMatchDetails().toJson()

                        BotpressEvents.SCT_DETAILS.value ->
                            viewModel.fetchSctDetails().toJson()

                        else -> null
                    }

                    if (json != null) {
                        // The reply is queued on the view's thread, where `evaluateJavascript`
                        // must run.
                        webView.post {
                            if (Uri.parse(webView.url ?: "").host != "blank") return@post
                            // The JSON is inserted directly as the argument of
                            // `window.botpress.sendEvent`, so `toJson` output must be a valid
                            // JavaScript expression.
                            webView.evaluateJavascript(
                                "window.botpress.sendEvent($json)",
                                null
                            )
                        }
                    }
                } catch (e: Exception) {
                    // An exception from a fetch or from `toJson` is logged with the event name.
                    // The page is then left without a reply.
                    Timber.e(e, "Error fetching Botpress data for event: $event")
                }
            }
        }
    }
}
