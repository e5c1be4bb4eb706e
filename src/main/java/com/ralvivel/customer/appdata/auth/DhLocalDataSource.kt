/*
 * Keeps authentication-flow state in a private SharedPreferences file named auth_dh, mostly as
 * properties that are read and written through PreferenceDelegates, plus a few plain fields held
 * only in memory. One shared instance comes from getInstance, and destroyInstance drops it so the
 * next call builds a new one over the same file.
 */
package com.ralvivel.customer.appdata.auth

import android.content.Context
import android.content.SharedPreferences
import com.ralvivel.consumer.extensions.openRawAsString
import com.ralvivel.customer.R
import com.ralvivel.customer.utils.AppPreferencesInterface
import com.ralvivel.customer.utils.Crypto
import com.ralvivel.customer.utils.PreferenceDelegates.boolean
import com.ralvivel.customer.utils.PreferenceDelegates.nullableBoolean
import com.ralvivel.customer.utils.PreferenceDelegates.string
import com.ralvivel.customer.utils.base64ToByteArray
import com.ralvivel.shared.config.api.models.MarketingPreferencesLocation
import java.security.interfaces.RSAPublicKey

class DhLocalDataSource private constructor(private val context: Context) : AppPreferencesInterface {
    override val preferences: SharedPreferences =
        context.getSharedPreferences("auth_dh", Context.MODE_PRIVATE)

    var dhNonce by string()

    // Read from the raw resource on every access
    val wallyPublicKey: RSAPublicKey
        get() = Crypto.publicKeyRsaX509(context.openRawAsString(R.raw.wally_public_key).base64ToByteArray())
    var dhPemCsrSSL by string()
    var dhPemCsrApp by string()
    var dhPkcs12CertApp by string()
    var dhPkcs12CertSsl by string()
    var keySslPrivate by string()

    var phoneRegionName by string()
    var phoneNumber by string(defaultValue = "")
    var phoneFlow by string()
    var emailText by string()
    var emailSent by boolean()
    var emailLogin by boolean()
    var loginTourStarted by boolean()
    var topUpClassicSeen by boolean()
    var topUpInstantSeen by boolean()
    var walletToIbanSeen by boolean()
    var topUpBankTransferSeen by boolean()
    var phoneCheckSent by boolean()
    var phoneRetrieved by boolean()
    /**
     * This field, marketingPreferencesLocation and smsOtpFeedbackEnabled are not delegated, so
     * each new instance starts them again at their initial values.
     */
    var skipIbanEnabled = false
    var marketingPreferencesLocation: MarketingPreferencesLocation? = null
    var shouldTrackMarketingPermissionGiven by nullableBoolean()
    var smsOtpFeedbackEnabled = false

    companion object {
        @Volatile
        private var instance: DhLocalDataSource? = null

        /**
         * Double-checked locking on the volatile field: the second read inside the lock stops two
         * threads from both building an instance. The Context from the first creation is kept, and
         * later ones are ignored.
         */
        fun getInstance(context: Context): DhLocalDataSource {
            var local = instance
            if (local == null) {
                synchronized(DhLocalDataSource::class.java) {
                    local = instance
                    if (local == null) {
                        local = DhLocalDataSource(context)
                        instance = local
                    }
                }
            }

            // local is assigned inside the lock block, so it can't be smart-cast, but every path
            // above leaves it non-null.
            return local!!
        }

        /**
         * Only clears the reference; values saved in the preferences file survive for the next
         * instance.
         */
        fun destroyInstance() {
            instance = null;
        }
    }
}
