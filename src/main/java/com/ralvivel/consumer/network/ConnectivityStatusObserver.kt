/*
 * Turns default-network callbacks, plus cellular signal-strength callbacks while the default
 * network is cellular, into one flow of connectivity statuses. Each collection of statusFlow
 * registers its own network callback, and onAvailable decides whether the telephony callback is
 * also registered. Signal readings are mapped to a status by getCellularStatus. Every callback
 * sends its status from a coroutine launched in the flow's scope. distinctUntilChanged drops
 * repeats, so a signal reading that matches the last status emits nothing.
 */
package com.ralvivel.consumer.network

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.SignalStrength
import androidx.annotation.RequiresPermission
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import timber.log.Timber

class ConnectivityStatusObserver(context: Context): ConnectivityStatusListener {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val telephonyManager = TelephonyManagerCompat(context)

    @SuppressLint("NewApi")
    @RequiresPermission(allOf = [Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE])
    override fun statusFlow(): Flow<ConnectivityStatusListener.Status> = callbackFlow {

        val telephonyCallback = object : TelephonyManagerCompat.TelephonyCallbackCompat {
            override fun onSignalStrengthChanged(signalStrength: SignalStrength) {
                // send suspends and callbacks are not coroutines, so each status is sent from a
                // child coroutine of the producer scope, which is cancelled when the flow closes.
                launch {
                    send(getCellularStatus(signalStrength))
                }
            }
        }

        val networkCallback = object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                // A network whose capabilities are null or lack INTERNET is reported as Losing
                // rather than Available.
                if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        // On cellular, signal strength updates refine the status
                        telephonyManager.registerTelephonyCallback(telephonyCallback)
                        launch {
                            send(ConnectivityStatusListener.Status.Available)
                        }
                    }
                    else {
                        // Off cellular, signal strength no longer applies to the default network
                        telephonyManager.unregisterTelephonyCallback()
                        launch {
                            send(ConnectivityStatusListener.Status.Available)
                        }
                    }
                } else {
                    launch {
                        send(ConnectivityStatusListener.Status.Losing)
                    }
                }
            }

            override fun onLosing(network: Network, maxMsToLive: Int) {
                super.onLosing(network, maxMsToLive)
                launch {
                    send(ConnectivityStatusListener.Status.Losing)
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // Losing the default network also drops any signal-strength subscription, so later
                // signal readings cannot report a network that is gone.
                telephonyManager.unregisterTelephonyCallback()
                launch {
                    send(ConnectivityStatusListener.Status.Lost)
                }
            }

            override fun onUnavailable() {
                super.onUnavailable()
                launch {
                    send(ConnectivityStatusListener.Status.Unavailable)
                }
            }

        }
        // With no default network at start, Unavailable is emitted right away. Otherwise nothing
        // is sent until onAvailable reports the current network.
        connectivityManager.activeNetwork ?: launch {
            send(ConnectivityStatusListener.Status.Unavailable)
        }
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        // awaitClose keeps the producer open until the collector cancels. Both callbacks are then
        // unregistered so neither outlives the flow.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            telephonyManager.unregisterTelephonyCallback()
        }
    }.distinctUntilChanged()

    // Maps signal level 0 to Unavailable, 1 to Losing and anything higher to Available
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    private fun getCellularStatus(signalStrength: SignalStrength) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Only the first cell's level counts, and an empty list is treated as level 0. For
            // example, levels 3 then 0 yield Available then Unavailable.
            when (signalStrength.cellSignalStrengths.firstOrNull()?.level ?: 0) {
                0 -> ConnectivityStatusListener.Status.Unavailable
                1 -> ConnectivityStatusListener.Status.Losing
                else -> ConnectivityStatusListener.Status.Available
            }
        } else {
            try {
                when (signalStrength.level) {
                    0 -> ConnectivityStatusListener.Status.Unavailable
                    1 -> ConnectivityStatusListener.Status.Losing
                    else -> ConnectivityStatusListener.Status.Available
                }
            } catch (e: SecurityException) {
                // If reading the level throws, the error is logged and Available is returned so
                // the flow keeps emitting.
                Timber.e(e)
                ConnectivityStatusListener.Status.Available
            }
        }

}
