/*
 * Builds a QR bitmap that carries an offline one-time code, or returns null when the secret is
 * null or empty. The counter is the current time in milliseconds divided by timeInterval, so the
 * code changes once per interval. An OTP is derived from the secret and that counter, then signed
 * with an HMAC-SHA1 over "otp:counter". The payload "id-otp-hmac" is rendered off the caller's
 * dispatcher.
 */
package com.ralvivel.customer.usecase

import android.graphics.Bitmap

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.ralvivel.consumer.extensions.buildQrCodeBitmap
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.extensions.toHex
import com.ralvivel.consumer.models.dto.hotp.HOTPKeys
import com.ralvivel.customer.utils.Crypto
import com.ralvivel.customer.utils.RalvivelSecurity

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenerateHOTPQrCodeUseCase @Inject constructor() {

    companion object {
        const val QR_OFFLINE_CODE_DIGITS = 6
    }

    suspend operator fun invoke(
        keys: HOTPKeys,
        timeInterval: Long,
        foregroundColor: Int,
        backgroundColor: Int
    ): Bitmap? = keys.secret
        ?.takeIf { it.isNotEmpty() }
        ?.let { secret ->
            val time = System.currentTimeMillis() / timeInterval
            // The counter comes from the line above: with timeInterval 30000 and a clock of 90000
            // ms the counter is 3, and timeInterval must not be zero.
            val otp = RalvivelSecurity.generateOtp(secret, time, QR_OFFLINE_CODE_DIGITS)

            // The HMAC is keyed by the same secret and covers, for example, "123456:3",
            // hex-encoded, which ties the code to its counter.
            val hmac = Crypto.hmacSha1(secret).doFinal("$otp:$time".toByteArray())?.toHex()

            // QR encoding and bitmap drawing are CPU work, so they run on the Default dispatcher.
            withContext(Dispatchers.Default) {
                buildQrCodeBitmap(
                    "${keys.id}-$otp-$hmac",
                    backgroundColor,
                    foregroundColor,
                    240.dp,
                    240.dp,
                    ErrorCorrectionLevel.M,
                    0
                )
            }
        }
}
