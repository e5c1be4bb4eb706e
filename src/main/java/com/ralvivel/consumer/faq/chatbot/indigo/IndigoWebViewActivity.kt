/*
 * Shows a screen with a top bar that goes back, and below it either a centred loader or a WebView
 * on the URL from the view model's UI state. The view model comes from a DefaultViewModelFactory.
 * In onCreate, the Dagger component is built and injects the activity before the content is set.
 * The UI state is collected while the lifecycle is at least started, and each change recomposes
 * the box. Once the URL is non-empty, the WebView is created once and loads the current URL on
 * each update.
 */
package com.ralvivel.consumer.faq.chatbot.indigo

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.faq.di.DaggerFaqComponent
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App

/**
 * Chat web page of the Indigo provider, which [com.ralvivel.consumer.faq.chatbot.ChatBotRouterActivity]
 * opens: loads the chat URL that [IndigoViewModel] builds, with a loader until it is there.
 */
class IndigoWebViewActivity : BaseActivity() {

    /**
     * viewModels creates the model lazily on first access, so it is first built when the
     * composition reads uiState.
     */
    private val viewModel: IndigoViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, IndigoViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before setContent, so injected members are set
        // before any composition reads them.
        DaggerFaqComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContent {
            SatisTheme {
                // collectAsStateWithLifecycle stops collecting below the started state and resumes
                // later, so the screen keeps the last collected state while it is in the
                // background.
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                Scaffold(
                    topBar = {
                        StandardTopAppBar(
                            title = stringResource(R.string.support_message_us),
                            containerColor = colorResource(R.color.surface_color_base),
                            navigationIcon = {
                                BackNavIconButton(onClick = ::finish)
                            },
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
                        // An empty URL means none is available yet, so the loader shows. A
                        // non-empty URL swaps the loader for the WebView.
                        if (state.url.isNotEmpty()) {
                            AndroidView(
                                factory = { context ->
                                    WebView(context).apply {
                                        layoutParams = ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                        )
                                        // JavaScript and DOM storage are switched on for the chat
                                        // page. A plain WebViewClient keeps link navigation inside
                                        // this WebView instead of handing it to another app.
                                        settings.javaScriptEnabled = true
                                        settings.domStorageEnabled = true
                                        webViewClient = WebViewClient()
                                    }
                                },
                                update = { webView -> webView.loadUrl(state.url) }
                            )
                        } else {
                            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                        }
                    }
                }
            }
        }
    }
}
