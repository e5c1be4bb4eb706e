/*
 * Connects an embedded web app to the native screen: JSON messages arrive through onAction, are
 * decoded into a WebAppMessage and are routed by event type. Some messages change the exposed
 * state flow (content ready, fatal error dialog). Others become one-shot events on a channel, such
 * as navigation, exit or a reply sent back to the page. Token and safe-area replies echo the
 * request's requestId. Client certificate requests are answered from the certificate and private
 * key held by the repository, and token requests first delete that stored material before
 * re-authenticating.
 */
package com.ralvivel.consumer.satispayplus.presentation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.webkit.ClientCertRequest
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.satispayplus.domain.RalvivelPlusAnalytics
import com.ralvivel.consumer.satispayplus.presentation.di.DaggerSecureWebViewComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.auth.OldAuthLocalDataSource
import com.ralvivel.shared.satispayplus.api.RalvivelPlusRepository
import com.ralvivel.shared.satispayplus.api.model.FlowCompletedMessagePayload
import com.ralvivel.shared.satispayplus.api.model.NavigateToMessagePayload
import com.ralvivel.shared.satispayplus.api.model.ResponseSafeAreaMessage
import com.ralvivel.shared.satispayplus.api.model.SendAnalyticsMessagePayload
import com.ralvivel.shared.satispayplus.api.model.TokenResponseMessage
import com.ralvivel.shared.satispayplus.api.model.WebAppMessage
import com.ralvivel.shared.satispayplus.api.model.WebViewDestination
import com.ralvivel.shared.satispayplus.api.model.WebViewEvent
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import timber.log.Timber
import java.util.ArrayList

class RalvivelPlusViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * Resolved only on first use, which happens only when an instant top-up needs localized
     * strings.
     */
    private val appContext by lazy { applicationComponent.applicationContext() }

    /**
     * Every lateinit dependency is filled by the component in init, so it must not be read before
     * construction ends or it throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var authLocalDataSource: OldAuthLocalDataSource

    @Inject
    lateinit var ralvivelPlusRepository: RalvivelPlusRepository

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var analytics: RalvivelPlusAnalytics

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * ignoreUnknownKeys lets the page send extra fields, and coerceInputValues turns nulls for
     * non-null properties and unknown enum names into the property defaults rather than failing
     * the decode.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    private val _state = MutableStateFlow(RalvivelPlusState())
    val state: StateFlow<RalvivelPlusState> = _state.asStateFlow()

    /**
     * A default Channel is a rendezvous channel, so each send suspends until a collector takes the
     * event, and receiveAsFlow hands each event to exactly one collector.
     */
    private val _events = Channel<RalvivelPlusEvent>()
    val events: Flow<RalvivelPlusEvent> = _events.receiveAsFlow()

    /**
     * Safe-area insets stay 0 until SetSafeAreaDimensions arrives, so an earlier REQUEST_SAFE_AREA
     * is answered with top 0 and bottom 0.
     */
    private var safeAreaTopPx: Int = 0
    private var safeAreaBottomPx: Int = 0

    /**
     * Field injection runs here, before any action can be handled, because every handler depends
     * on the injected fields.
     */
    init {
        DaggerSecureWebViewComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }

    internal fun onAction(action: RalvivelPlusAction) {
        when (action) {
            is RalvivelPlusAction.OnReceiveCert -> onReceiveCert(action.request)
            is RalvivelPlusAction.OnReceiveMessage -> {
                // Parsing is reposted to the main looper, so state updates and event sends start
                // on the main thread whatever thread delivered the message, in arrival order.
                mainHandler.post {
                    onMessageReceived(action.messageJson)
                }
            }

            // A theme change marks the content as not ready until the page reports WEB_APP_READY
            // again, which calls handleWebviewReady.
            RalvivelPlusAction.OnThemeChanged -> {
                _state.update {
                    it.copy(
                        isWebviewContentReady = false,
                    )
                }
            }

            is RalvivelPlusAction.SetSafeAreaDimensions -> {
                safeAreaTopPx = action.top
                safeAreaBottomPx = action.bottom
            }

            RalvivelPlusAction.OnCloseDialogClick -> {
                _state.update {
                    it.copy(
                        showFatalErrorDialog = false,
                    )
                }
                exitFromRalvivelPlus()
            }
        }
    }

    private fun onMessageReceived(messageJson: String) {
        // Malformed JSON does not throw here; it falls back to a default WebAppMessage and is
        // dispatched according to that default's event.
        val message: WebAppMessage = try {
            json.decodeFromString(messageJson)
        } catch (e: Exception) {
            WebAppMessage()
        }
        Timber.tag("Ralvivel+").d(message.event.name)
        when (message.event) {
            WebViewEvent.WebApp.FLOW_COMPLETED -> parseFlowCompleted(message.data)
            WebViewEvent.WebApp.ERROR -> {
                _state.update {
                    it.copy(
                        showFatalErrorDialog = true,
                    )
                }
            }

            WebViewEvent.WebApp.SEND_ANALYTICS_EVENT -> parseSendAnalyticsEvent(message.data)
            WebViewEvent.WebApp.NAVIGATE_TO -> parseNavigateTo(message.data)
            WebViewEvent.WebApp.REQUEST_SAFE_AREA -> parseRequestSafeArea(message.requestId)
            WebViewEvent.WebApp.WEB_APP_READY -> handleWebviewReady()
            WebViewEvent.WebApp.REQUEST_TOKEN -> handleRequestToken(message.requestId)
            // Both REQUEST_TOKEN and REFRESH_TOKEN go through the same full re-authentication.
            WebViewEvent.WebApp.REFRESH_TOKEN -> handleRequestToken(message.requestId)
            WebViewEvent.WebApp.GO_BACK -> exitFromRalvivelPlus()
            WebViewEvent.WebApp.UNKNOWN -> {}
        }
    }

    /**
     * The stored certificate, private key and bearer token are deleted before calling authWebView
     * with the session key. If kSess is null, nothing is sent back. Any failure in the block
     * raises the fatal error dialog.
     */
    private fun handleRequestToken(requestId: String?) {
        viewModelScope.run(
            block = {
                ralvivelPlusRepository.deleteSslCert()
                ralvivelPlusRepository.deleteSslPrivateKey()
                ralvivelPlusRepository.deleteBearerToken()
                authLocalDataSource.kSess?.let { kSess ->
                    val newToken =
                        ralvivelPlusRepository.authWebView(kSess)
                    sendToken(newToken, requestId)
                }
            },
            onError = { _ ->
                _state.update {
                    it.copy(
                        showFatalErrorDialog = true,
                    )
                }
            },
        )
    }

    private fun sendToken(token: String, requestId: String? = null) {
        val response = TokenResponseMessage(
            eventName = "TOKEN_RESPONSE",
            data = TokenResponseMessage.Data(
                token = token,
            ),
            requestId = requestId,
        )

        // This uses the default Json instance rather than the configured one. Each single quote is
        // escaped with a backslash, so a token containing it's is sent as it\'s.
        val responseString = Json.encodeToString(response).replace("'", "\\'")

        viewModelScope.run(
            block = { _events.send(RalvivelPlusEvent.SendMessage(responseString)) },
        )
    }

    /**
     * Replies with the current pixel insets tagged with the caller's requestId. If encoding
     * throws, no reply is sent.
     */
    private fun parseRequestSafeArea(requestId: String? = null) {
        val message = ResponseSafeAreaMessage(
            eventName = "RESPONSE_SAFE_AREA",
            data = ResponseSafeAreaMessage.Data(
                top = safeAreaTopPx,
                bottom = safeAreaBottomPx,
            ),
            requestId = requestId,
        )
        try {
            val mess = json.encodeToString(message).replace("'", "\\'")
            viewModelScope.run(
                block = { _events.send(RalvivelPlusEvent.SendMessage(mess)) },
            )
        } catch (e: Exception) {
            // ok
        }
    }

    /**
     * Decodes one base64 DER or PEM certificate into a single-element chain. Any decode or parse
     * failure yields an empty array, which onReceiveCert treats as a reason to cancel.
     */
    private fun parseCertificateChain(base64Certificate: String): Array<X509Certificate> = try {
        val certBytes = Base64.decode(base64Certificate, Base64.DEFAULT)
        val certFactory = CertificateFactory.getInstance("X.509")
        val certificate = certFactory
            .generateCertificate(certBytes.inputStream()) as X509Certificate
        arrayOf(certificate)
    } catch (e: Exception) {
        arrayOf()
    }

    // Answers the WebView's client certificate request with the stored certificate and private key
    private fun onReceiveCert(request: ClientCertRequest?) {
        val certSll = ralvivelPlusRepository.getCertSll()
        val keyStore = ralvivelPlusRepository.getSslPrivateKey()
        // The request proceeds only when the request, the certificate string and the key are all
        // present. If only the request exists, it is cancelled; if the request is null, nothing
        // happens.
        if (request != null && certSll != null && keyStore != null) {
            try {
                val parsedCert = parseCertificateChain(certSll)
                // An empty array means the certificate could not be parsed, so the request is
                // cancelled instead of proceeding with no chain.
                if (parsedCert.isNotEmpty()) {
                    request.proceed(keyStore, parsedCert)
                } else {
                    request.cancel()
                }
            } catch (e: Exception) {
                request.cancel()
            }
        } else {
            request?.cancel()
        }
    }

    /**
     * A missing or undecodable payload becomes the default payload. No event is logged unless the
     * original object and an eventName are both present. Null or empty params produce an event
     * with no bundle.
     */
    private fun parseSendAnalyticsEvent(jsonObject: JsonObject?) {
        val data = try {
            jsonObject?.let { json.decodeFromJsonElement<SendAnalyticsMessagePayload>(it) }
                ?: SendAnalyticsMessagePayload()
        } catch (e: Exception) {
            SendAnalyticsMessagePayload()
        }
        val eventName = data.eventName
        val params = data.params

        if (jsonObject != null && eventName != null) {
            if (params.isNullOrEmpty()) {
                analytics.sendEvent(eventName)
            } else {
                analytics.sendEvent(eventName) { bundle ->
                    jsonObjectToBundle(params, bundle)
                }
            }
        }
    }

    /**
     * Converts JSON into Bundle entries recursively: nested objects become nested Bundles and
     * arrays become string lists.
     */
    private fun jsonObjectToBundle(obj: JsonObject?, bundle: Bundle) {
        obj?.forEach { (key, value) ->
            when (value) {
                is JsonPrimitive -> when {
                    // Order matters. Quoted strings are checked first, so "true" stays a String.
                    // After that come Boolean, then Int, then Long, then Double. For example 7 is
                    // stored as Int, 5000000000 overflows Int and is stored as Long, and 1.5 is
                    // stored as Double. JsonNull falls through to the last branch and is stored as
                    // the string null.
                    value.isString -> bundle.putString(key, value.content)
                    value.booleanOrNull != null -> bundle.putBoolean(key, value.boolean)
                    value.intOrNull != null -> bundle.putInt(key, value.int)
                    value.longOrNull != null -> bundle.putLong(key, value.long)
                    value.doubleOrNull != null -> bundle.putDouble(key, value.double)
                    else -> bundle.putString(key, value.content)
                }

                is JsonObject -> {
                    val nestedBundle = Bundle()
                    jsonObjectToBundle(value, nestedBundle)
                    bundle.putBundle(key, nestedBundle)
                }

                is JsonArray -> {
                    // Array elements are flattened to strings: [1,"a",{"k":2}] becomes "1", "a"
                    // and {"k":2} as text.
                    val list = ArrayList<String>()
                    value.forEach { element ->
                        list.add(
                            if (element is JsonPrimitive) {
                                element.content
                            } else {
                                element.toString()
                            },
                        )
                    }
                    bundle.putStringArrayList(key, list)
                }
            }
        }
    }

    private fun parseNavigateTo(jsonObject: JsonObject?) {
        // An undecodable payload becomes the default payload, whose destination decides the
        // branch. UNKNOWN sends nothing.
        val data = try {
            jsonObject?.let { json.decodeFromJsonElement<NavigateToMessagePayload>(it) }
                ?: NavigateToMessagePayload()
        } catch (e: Exception) {
            NavigateToMessagePayload()
        }
        when (data.webViewDestination) {
            WebViewDestination.INFO -> {
                // The faqId and, in the EXTERNAL_URL branch, the url are passed as decoded,
                // without checks.
                val faqId = data.metadata.faqId
                viewModelScope.run(
                    block = {
                        _events.send(
                            RalvivelPlusEvent.NavigateToFaq(faqId),
                        )
                    },
                )
            }

            WebViewDestination.BALANCE -> viewModelScope.run(
                block = {
                    _events.send(
                        RalvivelPlusEvent.NavigateToBalance,
                    )
                },
            )

            WebViewDestination.INVEST -> viewModelScope.run(
                block = {
                    _events.send(RalvivelPlusEvent.NavigateToInvest)
                },
            )

            WebViewDestination.POINTS -> viewModelScope.run(
                block = {
                    _events.send(
                        RalvivelPlusEvent.NavigateToLoyalty,
                    )
                },
            )

            WebViewDestination.STORE -> viewModelScope.run(
                block = {
                    _events.send(
                        RalvivelPlusEvent.NavigateToStoreList,
                    )
                },
            )

            WebViewDestination.SUPPORT -> viewModelScope.run(
                block = {
                    _events.send(
                        RalvivelPlusEvent.NavigateToChatBot,
                    )
                },
            )

            // Builds an instant top-up payment addressed to the current user. The user's id
            // becomes the payment id, and the whole contact is attached as dataObject.
            WebViewDestination.INSTANT_TOP_UP -> {
                val profile = sessionVariables.profile.currentUserAsContact
                val paymentInfo = PaymentInfo(
                    type = PaymentType.InstantTopUp,
                    options = PaymentOptions(),
                    data = PaymentData(
                        id = profile.ralvivelId.toString(),
                        title = appContext.getString(
                            com.ralvivel.consumer.resources.R.string.generic_instant_topup,
                        ),
                        description = appContext.getString(com.ralvivel.consumer.resources.R.string.instant_top_up_text),
                        image = profile.image,
                        dataObject = profile,
                    ),
                )
                viewModelScope.run(
                    block = {
                        _events.send(
                            RalvivelPlusEvent.NavigateToInstantTopUp(paymentInfo),
                        )
                    },
                )
            }

            WebViewDestination.EXTERNAL_URL ->
                viewModelScope.run(
                    block = {
                        _events.send(
                            RalvivelPlusEvent.NavigateToExternalUrl(data.metadata.url),
                        )
                    },
                )

            WebViewDestination.UNKNOWN -> {}
        }
    }

    private fun parseFlowCompleted(jsonObject: JsonObject?) {
        // The exit event is sent even when the payload is missing or invalid, in which case it
        // carries the default payload's success, title and message.
        val data = try {
            jsonObject?.let { json.decodeFromJsonElement<FlowCompletedMessagePayload>(it) }
                ?: FlowCompletedMessagePayload()
        } catch (e: Exception) {
            FlowCompletedMessagePayload()
        }
        viewModelScope.run(
            block = {
                _events.send(
                    RalvivelPlusEvent.ExitRalvivelPlus(
                        success = data.success,
                        title = data.title,
                        message = data.message,
                    ),
                )
            },
        )
    }

    private fun handleWebviewReady() {
        _state.update {
            it.copy(
                isWebviewContentReady = true,
            )
        }
    }

    /**
     * Used by GO_BACK and the close button of the fatal error dialog. It always reports success
     * false with an empty title and message.
     */
    private fun exitFromRalvivelPlus() {
        viewModelScope.run(
            block = {
                _events.send(
                    RalvivelPlusEvent.ExitRalvivelPlus(
                        success = false,
                        title = "",
                        message = "",
                    ),
                )
            },
        )
    }
}
