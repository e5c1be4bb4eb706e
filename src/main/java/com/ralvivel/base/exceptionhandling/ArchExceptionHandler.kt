/*
 * Turns a throwable from a screen into user feedback. Coroutine cancellations are dropped. Any
 * other throwable is logged through the device logger and mapped to a message, then handled one of
 * two ways. If the screen can still commit fragments, the caller's callbacks run or a
 * non-cancelable dialog is shown. If not, at most a short toast or a restart dialog appears. For
 * ApiError on an active screen, the dialog choice is delegated to handleApiError. Only the
 * constructor's context and logger are kept between calls.
 */
package com.ralvivel.base.exceptionhandling

import android.content.Context
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentManager

import com.ralvivel.commons.loggers.OppoDeviceLogger
import com.ralvivel.consumer.extensions.safeShow
import com.ralvivel.consumer.models.errors.ForceLogoutException
import com.ralvivel.consumer.network.ApiNotFoundException
import com.ralvivel.customer.appbase.AutomaticPaymentNotSupportedDialogFragment
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.customer.appbase.ForceLogoutDialogFragment
import com.ralvivel.customer.appbase.RestartDialogFragment
import com.ralvivel.customer.appbase.isNetworkAvailable
import com.ralvivel.customer.appbase.toExceptionWithMessage
import com.ralvivel.customer.utils.SignatureException
import com.ralvivel.shared.core.api.errors.RalvivelLockedException
import com.ralvivel.shared.core.api.errors.SuggestLogoutException
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError

import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

import timber.log.Timber

class ArchExceptionHandler(private val context: Context, private val oppoDeviceLogger: OppoDeviceLogger) {

    fun handleException(
        view: View,
        fragmentManager: FragmentManager,
        throwable: Throwable,
        onLockedException: () -> Unit,
        onConnectionError: () -> Unit = {}
    ) {
        // Returning before logging means a cancelled job never produces a log entry, dialog or
        // toast.
        if (throwable is CancellationException) return
        oppoDeviceLogger.logError(throwable)
        // This is computed before the branch because both paths read it: its message for the text
        // and its tr for the inactive-path type check.
        val message = throwable.toExceptionWithMessage(context)
        // This is true only when the fragment manager has not saved its state and the view is
        // attached. Committing a dialog after state is saved throws IllegalStateException, so
        // otherwise the fallback branch avoids most dialogs.
        val resumed = !fragmentManager.isStateSaved && view.isAttachedToWindow
        if (resumed) {
            when (throwable) {
                is UnknownHostException, is ConnectException, is HttpException -> {
                    onConnectionError()
                }
                is RalvivelLockedException -> {
                    onLockedException()
                }
                is ApiNotFoundException -> {
                    RestartDialogFragment().also {
                        // isCancelable false stops back presses and outside touches from
                        // dismissing the dialog.
                        it.isCancelable = false
                    }.safeShow(fragmentManager, "RESTART")
                }
                is ForceLogoutException -> {
                    ForceLogoutDialogFragment().also {
                        it.isCancelable = false
                    }.show(fragmentManager, "FORCE")
                }
                is SignatureException -> {
                    RestartDialogFragment().also {
                        it.isCancelable = false
                    }.show(fragmentManager, "RESTART")
                }
                is ApiError -> {
                    handleApiError(throwable, fragmentManager)
                }
                else -> {

                    Timber.e(throwable)

                    // prevent multiple error dialog to be visualized
                    if (fragmentManager.findFragmentByTag("ERROR") == null) {
                        // The contact_us action is offered only when the network is available;
                        // offline, the action is none.
                        ErrorDialogFragment.newInstance(
                            message = message.message,
                            defaultAction = if (isNetworkAvailable(context)) "contact_us"
                                            else "none"
                        ).show(fragmentManager, "ERROR")
                        // This runs the show transaction now, so a second call right after finds
                        // the ERROR tag and adds no second dialog.
                        fragmentManager.executePendingTransactions()
                    }
                }
            }
        } else {
            // In this branch the type check uses message.tr, not the raw throwable.
            val exception = message.tr
            // Anything outside these five types becomes a toast prefixed "Ralvivel: ". Of the
            // five, only ApiNotFoundException gets the restart dialog; the other four are dropped
            // silently.
            if (exception !is RalvivelLockedException
                    && exception !is SuggestLogoutException
                    && exception !is ForceLogoutException
                    && exception !is SignatureException
                    && exception !is ApiNotFoundException) {
                Toast.makeText( view.context, "Ralvivel: ${message.message}", Toast.LENGTH_SHORT).show()
                Timber.e(throwable)
            } else if (exception is ApiNotFoundException) {
                RestartDialogFragment().also {
                    it.isCancelable = false
                }.safeShow(fragmentManager, "RESTART")
            }
        }
    }

    /**
     * The branches are checked in order and the first match wins. UNAUTHORIZED gets the FORCE
     * logout dialog, and PRE_AUTHORIZED_INTERNAL_SERVER_ERROR gets the FINISH dialog. Promo errors
     * show their localized resource string; everything else shows the generic message dialog.
     */
    private fun handleApiError(e: ApiError, fragmentManager: FragmentManager) {
        when {
            e.wallyError == WallyError.UNAUTHORIZED -> {
                ForceLogoutDialogFragment().also {
                    it.isCancelable = false
                }.show(fragmentManager, "FORCE")
            }
            e.wallyError == WallyError.PRE_AUTHORIZED_INTERNAL_SERVER_ERROR -> {
                AutomaticPaymentNotSupportedDialogFragment().also {
                    it.isCancelable = false
                }.show(fragmentManager, "FINISH")
            }
            // Checking for non-null here means the promo dialog's text comes from the error's
            // localizedRes, with no action offered.
            e.wallyError != null && e.isPromoError -> {
                ErrorDialogFragment.newInstance(
                    message = e.wallyError?.let { context.getString(it.localizedRes) } ?: "",
                    defaultAction = "none"
                ).show(fragmentManager, "ERROR")
            }
            else -> {
                // The action is the wallyError's defaultAction if there is one. With a null
                // wallyError, it is contact_us when online and none when offline.
                val message = e.toExceptionWithMessage(context)
                ErrorDialogFragment.newInstance(
                    message = message.message,
                    defaultAction = e.wallyError?.defaultAction
                        ?: if (isNetworkAvailable(context)) "contact_us"
                        else "none"
                ).show(fragmentManager, "ERROR")
            }
        }
    }
}
