/*
 * Delivers signal strength updates to one TelephonyCallbackCompat, through TelephonyCallback on
 * API 31 (S) and later and through the deprecated PhoneStateListener below it. The init block
 * builds only the listener for the running version, and either one forwards into whatever
 * telephonyCallbackCompat holds when an update arrives. Call registerTelephonyCallback to start
 * updates and unregisterTelephonyCallback to stop them; registering again replaces the stored
 * target.
 */
package com.ralvivel.consumer.network

import android.content.Context
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi

/**
 * Wrapper for the abstraction of the deprecated [PhoneStateListener] for [TelephonyManager] to a
 * [TelephonyCallback].
 */
class TelephonyManagerCompat(private val context: Context) {
    private val telephonyManager: TelephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    /**
     * Non-null only on API 31 and later.
     */
    private var telephonyCallbackApi31: TelephonyCallbackApi31? = null
    private var phoneStateListener: PhoneStateListener? = null
    /**
     * Null before registering and after unregistering; updates arriving then are dropped by the
     * safe calls.
     */
    private var telephonyCallbackCompat: TelephonyCallbackCompat? = null

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            telephonyCallbackApi31 = TelephonyCallbackApi31 { signalStrength ->
                telephonyCallbackCompat?.onSignalStrengthChanged(signalStrength)
            }
        } else {
            @Suppress("DEPRECATION")
            phoneStateListener = object : PhoneStateListener() {
                @Deprecated("Deprecated in Java")
                override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
                    super.onSignalStrengthsChanged(signalStrength)
                    // The legacy callback may pass null, which is skipped.
                    signalStrength?.let {
                        telephonyCallbackCompat?.onSignalStrengthChanged(it)
                    }
                }
            }
        }
    }

    fun registerTelephonyCallback(telephonyCallback: TelephonyCallbackCompat) {
        telephonyCallbackCompat = telephonyCallback
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            telephonyCallbackApi31?.let {
                // Updates are delivered on the context's main thread executor.
                telephonyManager.registerTelephonyCallback(
                    context.mainExecutor, it
                )
            }
        } else {
            // Below API 31 the listener is attached for signal strengths only.
            @Suppress("DEPRECATION")
            telephonyManager.listen(
                phoneStateListener,
                PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
            )
        }
    }

    fun unregisterTelephonyCallback() {
        // Cleared before detaching, so any later update is dropped.
        telephonyCallbackCompat = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            telephonyCallbackApi31?.let {
                telephonyManager.unregisterTelephonyCallback(it)
            }
        } else {
            @Suppress("DEPRECATION")
            telephonyManager.listen(
                phoneStateListener,
                PhoneStateListener.LISTEN_NONE
            )
        }
    }

    /**
     * Wraps the API 31 listener around a function, letting init route strengths to the current
     * compat target.
     */
    inner class TelephonyCallbackApi31(
        private val onSignalStrength: (SignalStrength) -> Unit
    ) : TelephonyCallback(), TelephonyCallback.SignalStrengthsListener {
        @RequiresApi(Build.VERSION_CODES.S)
        override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
            onSignalStrength(signalStrength)
        }
    }

    interface TelephonyCallbackCompat {
        fun onSignalStrengthChanged(signalStrength: SignalStrength)
    }

}
