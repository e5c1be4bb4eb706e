/*
 * Launches work in a caller-given scope and routes uncaught failures either to a per-call callback
 * or to the activity handler given to the constructor. Each run overload attaches a
 * CoroutineExceptionHandler to scope.launch. On failure it wraps the exception and the failed
 * block in ExceptionData. The reaction runs in a new coroutine on viewModelScope.
 */
package com.ralvivel.consumer.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel(val activityErrorHandler: ((data: ExceptionData) -> Unit))
    : ViewModel() {

    companion object {
        const val IBAN_TO_WALLET_STATUS = "ibanToWalletStatus"
    }

    /** The receiver forms of run, as part of its callers write it: viewModelScope.run(block = ...). */
    @JvmName("runOn")
    fun CoroutineScope.run(block: suspend CoroutineScope.() -> Unit): Job = run(this, block)

    /**
     * Same receiver form but with an error callback; it binds to the overload taking onError.
     */
    @JvmName("runOn")
    fun CoroutineScope.run(block: suspend CoroutineScope.() -> Unit, onError: (suspend CoroutineScope.(t: Throwable) -> Unit)?): Job =
        run(this, block, onError)

    fun run(
        scope: CoroutineScope,
        action: suspend CoroutineScope.() -> Unit,
        onError: (suspend CoroutineScope.(t: Throwable) -> Unit)? = null
    ): Job {
        val handler = CoroutineExceptionHandler { _: CoroutineContext, e: Throwable ->
            viewModelScope.launch {
                val data = e.toExceptionData(action)
                // A non-null onError returns Unit from invoke, so the activity handler runs only
                // when onError is null.
                onError?.invoke(this, e) ?: activityErrorHandler(data)
            }
        }
        return scope.launch(handler) {
            action()
        }
    }

    fun run(
        scope: CoroutineScope,
        action: suspend CoroutineScope.() -> Unit,
        exceptionBlock: ((Throwable, suspend CoroutineScope.() -> Unit) -> Boolean)? = null
    ): Job {
        val handler = CoroutineExceptionHandler { _: CoroutineContext, e: Throwable ->
            viewModelScope.launch {
                val data = e.toExceptionData(action)
                if (exceptionBlock == null) activityErrorHandler(data)
                else {
                    // A false return means exceptionBlock did not handle the error, so the
                    // activity handler still gets it.
                    if (!exceptionBlock(e, action)) {
                        activityErrorHandler(data)
                    }
                }
            }
        }
        return scope.launch(handler) {
            action()
        }
    }


    /**
     * A two-argument run(scope, action) call, including the receiver form above, binds here, since
     * Kotlin prefers a candidate that needs no default values.
     */
    fun run(
        scope: CoroutineScope,
        action: suspend CoroutineScope.() -> Unit,
    ): Job {
        val handler = CoroutineExceptionHandler { _: CoroutineContext, e: Throwable ->
            viewModelScope.launch {
                activityErrorHandler(e.toExceptionData(action))
            }
        }
        return scope.launch(handler) {
            action()
        }
    }

    protected fun Throwable.toExceptionData(block: suspend CoroutineScope.() -> Unit) =
        ExceptionData(
            this, block,
            Bundle()
        )

    /**
     * retryBlock keeps the failed action so an error handler can launch it again.
     */
    data class ExceptionData(
        val exception: Throwable,
        val retryBlock: (suspend CoroutineScope.() -> Unit)? = null,
        val extra: Bundle = Bundle()
    )

}
