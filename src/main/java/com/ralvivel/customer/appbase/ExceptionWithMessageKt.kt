/*
 * Maps a Throwable to a localized, user-readable message wrapped in ExceptionWithMessage.
 * toExceptionWithMessage dispatches on the exception type and builds text from string resources.
 * For network failures it also draws on the raw exception message and on device connectivity from
 * isNetworkAvailable. API errors keep their own localized message and may carry an error code; no
 * other branch sets one.
 */
@file:JvmName("ExceptionWithMessageKt")

package com.ralvivel.customer.appbase

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.core.ui.errors.ApiError
import java.io.IOException
import javax.net.ssl.SSLException
import retrofit2.HttpException

/**
 * Suppression is needed because the local message below shadows Throwable.message.
 */
@Suppress("NAME_SHADOWING")
fun Throwable.toExceptionWithMessage(context: Context): ExceptionWithMessage {
    fun getStringRes(id: Int): String = context.getString(id)
    // Queried once per call, even for the ApiError and SSL branches, which never read it.
    val networkAvailable = isNetworkAvailable(context)
    // A local copy of the open message property lets the null checks below smart-cast it to String
    // for the contains calls.
    val message = message
    // SSLException is an IOException, so its branch must stay above the IOException branch or SSL
    // errors would get IO texts.
    return when (this) {
        is ApiError -> {
            val wallyError = wallyError
            // With no wallyError the code is shown. With showWlt false, errorCodeString is dropped
            // and code is null.
            val showCode = wallyError?.showWlt ?: true
            val errorCode = errorCodeString?.takeIf { showCode }
            ExceptionWithMessage(
                message = getLocalizedMessage(context),
                code = errorCode,
                tr = this
            )
        }
        is SSLException -> {
            fun handleException(): String {
                val sslErrorPrefix = getStringRes(R.string.error_ssl)
                val sslErrorSuffix = getStringRes(R.string.error_io_timeout)
                // Connectivity is not consulted here. Example: "Read timed out" gives the SSL
                // prefix, then "[SSL]: " and the timeout text; any other non-null message is
                // appended raw in brackets.
                return when {
                    message == null -> sslErrorPrefix
                    message.contains("timed out") ->
                        "$sslErrorPrefix[SSL]: $sslErrorSuffix"
                    else ->
                        "$sslErrorPrefix [SSL] [$message]"
                }
            }
            ExceptionWithMessage(
                message = handleException(),
                code = null,
                tr = this
            )
        }
        is IOException -> {
            fun handleException(): String {
                val ioErrorPrefix = getStringRes(R.string.error_io)
                val sslErrorPrefix = getStringRes(R.string.error_ssl)
                val ioNoConnectionSuffix = getStringRes(R.string.error_io_no_connection)
                val ioUnableToResolveSuffix = getStringRes(R.string.error_io_unable_resolve)
                val ioRalvivelDotComSuffix = getStringRes(R.string.error_io_ralvivel_com)
                val ioTimeOutSuffix = getStringRes(R.string.error_io_timeout)
                // Without a usable network, every IO error reads as no connection, whatever its
                // message.
                return when {
                    networkAvailable -> when {
                        message == null -> ioErrorPrefix
                        // Checks run in order, so a message matching several patterns takes the
                        // first. An exact "timeout" gives the IO prefix with ": " and the timeout
                        // text, while "connect timed out" matches only the substring test and
                        // gives the IO prefix with "[SSL]: " and the same text.
                        message.contains("Unable to resolve") -> {
                            "$ioErrorPrefix: $ioUnableToResolveSuffix"
                        }
                        // A substring test for the host name inside the exception message.
                        message.contains("northwind.example") -> {
                            "$ioErrorPrefix: $ioRalvivelDotComSuffix"
                        }
                        "timeout" == message -> {
                            "$ioErrorPrefix: $ioTimeOutSuffix"
                        }
                        // Unmatched messages fall through to the SSL prefix followed by the raw
                        // message.
                        message.contains("timed out") -> {
                            "$ioErrorPrefix[SSL]: $ioTimeOutSuffix"
                        }
                        else -> "$sslErrorPrefix: $message"
                    }
                    else -> ioNoConnectionSuffix
                }
            }

            ExceptionWithMessage(
                message = handleException(),
                code = null,
                tr = this
            )
        }
        is HttpException -> {
            fun handleException(): String {
                val ioErrorPrefix = getStringRes(R.string.error_io)
                val sslErrorPrefix = getStringRes(R.string.error_ssl)
                val ioNoConnectionSuffix = getStringRes(R.string.error_io_no_connection)
                val ioUnableToResolveSuffix = getStringRes(R.string.error_io_unable_resolve)
                val ioRalvivelDotComSuffix = getStringRes(R.string.error_io_ralvivel_com)
                val errorServerUnavailable = getStringRes(R.string.error_503_service_unavailable)
                return when {
                    networkAvailable -> {
                        when {
                            // A 503 is checked before the message, so it wins even when the
                            // message would match a pattern. Unlike the IO branch, no timeout
                            // texts are produced here.
                            code() == 503 -> errorServerUnavailable
                            message == null -> ioErrorPrefix
                            message.contains("Unable to resolve") -> {
                                "$ioErrorPrefix: $ioUnableToResolveSuffix"
                            }
                            message.contains("northwind.example") -> {
                                "$ioErrorPrefix: $ioRalvivelDotComSuffix"
                            }
                            else -> "$sslErrorPrefix: $message"
                        }
                    }
                    else -> ioNoConnectionSuffix
                }
            }
            ExceptionWithMessage(
                message = handleException(),
                code = null,
                tr = this
            )
        }
        else -> ExceptionWithMessage(
            message = message ?: getStringRes(R.string.error_unknow),
            code = null,
            tr = this
        )
    }
}

/**
 * True only when there is an active network whose capabilities include Wi-Fi, cellular, Ethernet
 * or Bluetooth transport. Any other transport, a missing active network or missing capabilities
 * gives false. Only the transport is checked, not whether the network actually reaches the
 * internet.
 */
fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities =
        connectivityManager.getNetworkCapabilities(network) ?: return false
    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
        else -> false
    }
}
