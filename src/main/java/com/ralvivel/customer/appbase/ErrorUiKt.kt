/*
 * Turns a Throwable into user-facing feedback for a screen. errorUiHandler builds a handler lambda
 * that first converts the error with toErrorUi and offers the result to the caller's
 * onErrorHandled. Only if that returns false does it pick a reaction: restarting at the startup
 * screen, a non-cancelable dialog, a Snackbar, or a Toast when the fragment manager has saved
 * state or the view is detached. The top-level suggestLogout counter is shared by every handler in
 * the process. toErrorUi pairs the message from toExceptionWithMessage with a critical flag that
 * gates the dialog branch.
 */
@file:JvmName("ErrorUiKt")

package com.ralvivel.customer.appbase

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import com.ralvivel.consumer.models.errors.ForceLogoutException
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.main.startup.StartupActivity
import com.ralvivel.customer.utils.SignatureException
import com.ralvivel.shared.core.api.errors.RalvivelLockedException
import com.ralvivel.shared.core.api.errors.SuggestLogoutException
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import java.io.IOException
import javax.net.ssl.SSLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

/**
 * Counts SuggestLogoutException occurrences that reached the attached-view branch, summed over all
 * handlers. Nothing in this file resets it, so once it passes 1, every later occurrence shows the
 * dialog.
 */
var suggestLogout = 0

/**
 * Returns a lambda rather than handling anything itself, so it can be stored and invoked later
 * from error callbacks. Each call of the lambda redoes the conversion and the state checks.
 * retryAction only matters when it is exactly true; null and false behave the same.
 */
fun errorUiHandler(
    view: View,
    supportFragmentManager: FragmentManager,
    isCriticalBlocking: Boolean,
    onErrorHandled: (ErrorUi) -> Boolean,
    retryAction: Boolean? = null,
    activeRepository: ActiveRepository?,
    coroutineScope: CoroutineScope?,
) = { throwable: Throwable ->
    val commonErrorUI = throwable.toErrorUi(view.context)

    if (!onErrorHandled(commonErrorUI)) {
        /*
         ViewCompat.isAttachedToWindow will check also if the view is in the activity view tree
         */
        if (!supportFragmentManager.isStateSaved && ViewCompat.isAttachedToWindow(view)) {
            // Branches are tried top to bottom. The lock, logout, signature and unauthorized cases
            // therefore win over the generic critical branch even for an ApiError, and
            // PRE_AUTHORIZED_INTERNAL_SERVER_ERROR is taken before the critical branch can see it.
            when {
                throwable is RalvivelLockedException -> {
                    // NEW_TASK together with CLEAR_TASK drops the current back stack, so the
                    // startup screen becomes the only activity.
                    view.context.startActivity(
                        StartupActivity.newIntent(view.context).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    )
                }
                throwable is SuggestLogoutException -> {
                    /* The dialog is shown only once the exception has already occurred twice. */
                    if (suggestLogout > 1) {
                        val suggestLogoutDialog = SuggestLogoutDialogFragment()
                        suggestLogoutDialog.isCancelable = false
                        suggestLogoutDialog.show(supportFragmentManager, "SUGGEST")
                    }
                    // Incremented after the check, so the first two occurrences (count 0 and 1)
                    // show nothing and the third, with count 2, shows the dialog.
                    suggestLogout += 1
                }
                throwable is ForceLogoutException -> {
                    val forceLogoutDialog = ForceLogoutDialogFragment()
                    forceLogoutDialog.isCancelable = false
                    forceLogoutDialog.show(supportFragmentManager, "FORCE")
                }
                // Signature failures and UNAUTHORIZED API errors share the same restart dialog.
                throwable is SignatureException || (throwable is ApiError && throwable.wallyError == WallyError.UNAUTHORIZED) -> {
                    val restartDialog = RestartDialogFragment()
                    restartDialog.isCancelable = false
                    restartDialog.show(supportFragmentManager, "RESTART")
                }
                throwable is ApiError &&
                    throwable.wallyError == WallyError.PRE_AUTHORIZED_INTERNAL_SERVER_ERROR -> {
                    val restartDialog = AutomaticPaymentNotSupportedDialogFragment()
                    restartDialog.isCancelable = false
                    restartDialog.show(supportFragmentManager, "FINISH")
                }
                // toErrorUi marks every ApiError critical. For an ApiError not caught above, this
                // branch therefore depends only on isCriticalBlocking; when that is false, the
                // error falls through to the Snackbar.
                isCriticalBlocking && commonErrorUI.critical && throwable is ApiError && throwable.wallyError != WallyError.PRE_AUTHORIZED_INTERNAL_SERVER_ERROR -> {
                    if (retryAction == true && throwable.wallyError == WallyError.POSTAL_SLIP_ALREADY_PAYED) {
                        val retryPostalSlipPaymentDialogFragment = RetryPostalSlipPaymentDialogFragment()
                        retryPostalSlipPaymentDialogFragment.isCancelable = false
                        retryPostalSlipPaymentDialogFragment.show(supportFragmentManager, "RETRY")
                    } else if (throwable.wallyError == WallyError.TAX_CODE_ALREADY_REGISTERED || throwable.wallyError == WallyError.EMAIL_ALREADY_REGISTERED) {
                        // Unlike the dialogs below, a missing defaultAction falls back to an empty
                        // string here rather than contact_us.
                        ErrorDialogFragment.newInstance(
                            message = commonErrorUI.messageFormatted,
                            defaultAction = throwable.wallyError?.defaultAction ?: "",
                        ).show(supportFragmentManager, "ERROR")
                    } else {
                        // With a null coroutineScope this branch shows nothing. The dialog waits on the
                        // top-up details fetch.
                        coroutineScope?.launch {
                            // This try also covers the show calls below. An IllegalStateException
                            // from showing the instant top-up dialog lands in the catch, which
                            // retries with the generic dialog.
                            try {
                                val topUpDetailsResponse = activeRepository?.getTopUpDetails()

                                // The instant top-up suggestion appears only if the fetch reports
                                // instant IBAN top-up as AVAILABLE and the error is one of the
                                // three insufficient-funds codes. A null repository or a null
                                // response gives the generic dialog.
                                if (topUpDetailsResponse?.iban_to_wallet_instant?.availability == "AVAILABLE" &&
                                    (throwable.wallyError == WallyError.INVALID_AMOUNT || throwable.wallyError == WallyError.POSTAL_SLIP_PAYMENT_DENIED_INSUFFICIENT_AVAILABILITY || throwable.wallyError == WallyError.REQUEST_INSUFFICIENT_AVAILABILITY)
                                ) {
                                    ErrorDialogFragment.newInstance(
                                        message = view.context.resources.getString(R.string.insufficient_funds_instant_top_up_message),
                                        defaultAction = "instant",
                                        title = view.context.resources.getString(R.string.pay_unavailable_budget_title),
                                    ).show(supportFragmentManager, "ERROR")
                                } else {
                                    ErrorDialogFragment.newInstance(commonErrorUI.messageFormatted, throwable.wallyError?.defaultAction ?: "contact_us").show(supportFragmentManager, "ERROR")
                                }
                            } catch (e: Exception) {
                                try {
                                    ErrorDialogFragment.newInstance(commonErrorUI.messageFormatted, throwable.wallyError?.defaultAction ?: "contact_us").show(supportFragmentManager, "ERROR")
                                } catch (e: IllegalStateException) {
                                    // The isStateSaved check ran before the suspending fetch, so
                                    // by now the manager may have saved state and show can throw;
                                    // the error is only logged.
                                    Timber.e("supportFragmentManager probably not initialized. Exception message: ${e.message}")
                                }
                            }
                        }
                    }
                }
                else -> {
                    // Prefers the activity content view so the Snackbar anchors at screen level,
                    // falling back to the given view when the root has no such child.
                    val contentView = view.rootView.findViewById<View>(android.R.id.content) ?: view
                    Snackbar.make(contentView, commonErrorUI.message, Snackbar.LENGTH_SHORT).show()
                }
            }
        } else {
            /* Lock, logout and signature errors are not notified with a toast */
            if (throwable !is RalvivelLockedException && throwable !is SuggestLogoutException && throwable !is ForceLogoutException && throwable !is SignatureException) {
                // Reached when the fragment manager has saved state or the view is detached, where
                // dialogs and Snackbars are not shown.
                Toast.makeText(view.context, "Northwind: ${commonErrorUI.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/**
 * Destructures ExceptionWithMessage by position into message, code and tr. Network failures (SSL,
 * IO, HTTP) count as non-critical, while ApiError and any other throwable count as critical.
 * Example: a SocketTimeoutException, being an IOException, yields critical false, while an
 * IllegalStateException yields true.
 */
fun Throwable.toErrorUi(context: Context) =
    toExceptionWithMessage(context).let { (message, code, tr) ->
        val isCritical = this is ApiError ||
            !(this is SSLException || this is IOException || this is HttpException)
        ErrorUi(message, code, isCritical, tr)
    }
