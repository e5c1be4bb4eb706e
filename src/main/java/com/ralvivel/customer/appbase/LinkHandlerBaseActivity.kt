/*
 * Routes an incoming link intent through a version check, an optional PIN unlock and a subclass
 * resolver, then reports the outcome as the activity result and finishes. On create or on a new
 * intent, handleIntent calls authRepo.getVersionUpdate. If the app is obsolete, it opens the
 * mandatory update screen in a cleared task. Otherwise it stores the intent in intentToCheck and
 * either shows the PIN check or calls onSessionCreated directly. onSessionCreated passes the
 * stored intent to the subclass's handle on Dispatchers.IO, starts the returned activities and
 * calls resolveStatus.
 */
package com.ralvivel.customer.appbase

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.extensions.retry
import com.ralvivel.customer.R
import com.ralvivel.customer.appdata.auth.OldAuthRepository
import com.ralvivel.customer.auth.checkpin.PinType
import com.ralvivel.customer.setting.VersionUpdateMandatoryActivity
import com.ralvivel.universallinks.ApiStatus
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Allow creating Links handlers.
 */
abstract class LinkHandlerBaseActivity : BaseActivity() {

    /**
     * Injected by appComponent.inject inside handleIntent, so it cannot be read before
     * handleIntent has run.
     */
    @Inject
    lateinit var authRepo: OldAuthRepository

    companion object {
        /**
         * Appends the default locale's language as a query parameter, e.g. qrCodeId "abc" on an
         * English device gives .../download/qrcode/abc?locale=en.
         */
        fun shareUriDownLoadQrCode(qrCodeId: String): Uri =
            "https://web.payapp.example/download/qrcode/$qrCodeId"
                .toUri()
                .buildUpon()
                .appendQueryParameter("locale", Locale.getDefault().language)
                .build()

        /**
         * These values go into ApiStatus.code; they are separate from the Activity result codes
         * that resolveStatus passes to setResult.
         */
        const val RESULT_CANCEL_BAD_REQUEST = 400
        const val RESULT_OK_VALID_REQUEST = 200
    }

    // result of an intent resolution, it allow setting the final result calling the right intents back stack
    class IntentResult(
        val apiStatus: ApiStatus,
        val taskStackBuilder: TaskStackBuilder?,
        val lastIntent: Intent?
    )

    /**
     * Runs inside withContext(Dispatchers.IO). A null return skips both navigation and
     * resolveStatus, so the activity stays open. A thrown exception reaches the exception handler
     * and becomes a code 400 status.
     */
    abstract suspend fun handle(intent: Intent?, context: Context, scope: CoroutineScope): IntentResult?

    // keep the intent until the session is created
    private var intentToCheck: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_link_handler_base)
        Timber.d("onCreate uri - ${intent.data?.toString() ?: "EMPTY DATA"}")
        handleIntent(intent, this)
        scaCounter.openedThroughDeeplink()
    }

    /**
     * Reruns the full version and PIN flow for the new intent, so a pending intent is replaced
     * once the version check completes.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.d("onNewIntent uri - ${intent.data?.toString() ?: "EMPTY DATA"}")
        handleIntent(intent, this)
    }

    /**
     * Does nothing when no intent is pending. The coroutine captures the intent as safeIntent, so
     * clearing the field at the end does not affect the handling already launched.
     */
    override fun onSessionCreated(accountChooserResult: Bundle?) {
        super.onSessionCreated(accountChooserResult)
        intentToCheck?.let { safeIntent ->
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                Timber.e("error $throwable")
                // Falls back from localizedMessage to message to a fixed text, so the result
                // extras always carry a non-null message.
                val exceptionMessage = "LinkHandlerBaseActivity: ${throwable.localizedMessage ?: throwable.message ?: "Something went wrong"}"
                resolveStatus(
                    ApiStatus(
                        isValidRequest = false,
                        version = 1,
                        code = 400,
                        message = exceptionMessage,
                        deprecated = false,
                        maxVersion = 1
                    ), safeIntent.data
                )
            }
            // Se il checkPin va a buon fine, allora apro l'attività giusta seguendo l'lastIntent
            lifecycleScope.launch(exceptionHandler) {
                withContext(Dispatchers.IO) {
                    handle(safeIntent, this@LinkHandlerBaseActivity, this)?.run {
                        when {
                            // A stack holding exactly one intent plus a lastIntent starts only
                            // lastIntent. Any other case starts the whole stack, or nothing when
                            // the builder is null, as with createErrorResult.
                            taskStackBuilder != null &&
                                taskStackBuilder.intentCount == 1 &&
                                lastIntent != null -> {
                                startActivity(lastIntent)
                                // in order to not show blinking animation of launching the handler activity
                                overridePendingTransition(0, 0)
                            }
                            else -> {
                                taskStackBuilder?.startActivities()
                                // in order to not show blinking animation of launching the handler activity
                                overridePendingTransition(0, 0)
                            }
                        }
                        // Runs after navigation has started, so the result is set and this
                        // activity finishes behind the newly opened screens.
                        resolveStatus(apiStatus, safeIntent.data)
                    }
                }
            }
        }
        intentToCheck = null
    }

    /**
     * Injection runs on every call, including calls from onNewIntent, before the coroutine first
     * reads authRepo.
     */
    open fun handleIntent(intent: Intent?, context: Context) {
        // inject dependencies into this activity
        (applicationContext as App).appComponent.inject(this)
        lifecycleScope.launch {
            try {
                // The whole block is inside retry, including the navigation and the PIN prompt,
                // not just the network call.
                retry {
                    val result = authRepo.getVersionUpdate()
                    if (result.isObsolete) {
                        startActivity(
                            VersionUpdateMandatoryActivity.newIntent(this@LinkHandlerBaseActivity).apply {
                                flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            }
                        )
                    } else {
                        // Stored before the PIN prompt so that onSessionCreated can find it once
                        // the session exists.
                        intentToCheck = intent
                        if (activeRepository.isLocked()) {
                            showCheckPin(
                                showForgotPin = true,
                                unlockWithFingerprint = true,
                                pinType = PinType.Login
                            )
                        } else {
                            // An unlocked session skips the PIN and resolves the intent
                            // immediately; onSessionCreated has already cleared the field by the
                            // time the next line runs.
                            onSessionCreated()
                            intentToCheck = null
                        }
                    }
                }
            } catch (ex: Exception) {
                // Failures are only logged, so no result is set and the activity is not finished
                // on this path.
                Timber.wtf(ex)
            }
        }
    }

    /**
     * Maps isValidRequest to RESULT_OK or RESULT_CANCELED and copies each ApiStatus field into an
     * extra. For example, createErrorResult("x") yields RESULT_CANCELED with code 400 and message
     * "x".
     */
    fun resolveStatus(apiStatus: ApiStatus, data: Uri?) {
        val resultCode = when (apiStatus.isValidRequest) {
            true -> Activity.RESULT_OK
            else -> Activity.RESULT_CANCELED
        }
        setResult(
            resultCode,
            Intent().putExtra("version", apiStatus.version).putExtra("code", apiStatus.code)
                .putExtra("message", apiStatus.message).putExtra("deprecated", apiStatus.deprecated)
                .putExtra("maxVersion", apiStatus.maxVersion)
        )
        finish()
    }

    /**
     * Builds a valid status with code 200 and version and maxVersion 1; lastIntent matters only
     * when stackBuilder holds exactly one intent.
     */
    open fun createSuccessResult(message: String, stackBuilder: TaskStackBuilder, lastIntent: Intent? = null): IntentResult {
        return IntentResult(
            ApiStatus(
                isValidRequest = true,
                version = 1,
                code = RESULT_OK_VALID_REQUEST,
                message = message,
                deprecated = false,
                maxVersion = 1
            ),
            stackBuilder,
            lastIntent
        )
    }

    /**
     * The null builder and null lastIntent mean onSessionCreated starts nothing and only sets the
     * canceled result.
     */
    open fun createErrorResult(message: String): IntentResult {
        return IntentResult(
            ApiStatus(
                isValidRequest = false,
                version = 1,
                code = RESULT_CANCEL_BAD_REQUEST,
                message = message,
                deprecated = false,
                maxVersion = 1
            ),
            null,
            null
        )
    }
}
