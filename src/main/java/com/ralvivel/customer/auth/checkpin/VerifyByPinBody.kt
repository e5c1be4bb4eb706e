/*
 * Verifies a PIN and keeps the stored certificates current. Server and client nonces are fetched
 * concurrently, and a SHA-256 digest of both nonces and the PIN is sent to pinVerify, which
 * returns the key that decrypts the stored app certificate. The certificate's remaining days
 * decide the next step: log out and throw, request new certificates with fresh RSA key pairs, or
 * keep the stored ones. Renewed certificates are encrypted with the same key and written back to
 * preferences.
 */
package com.ralvivel.customer.auth.checkpin

import com.ralvivel.consumer.models.CertificateData
import com.ralvivel.consumer.models.PinVerifyRequest
import com.ralvivel.customer.utils.Crypto
import com.ralvivel.customer.utils.RalvivelSecurity
import com.ralvivel.customer.utils.base64ToByteArray
import com.ralvivel.customer.utils.decryptPKCS5
import com.ralvivel.customer.utils.encryptPKCS5
import com.ralvivel.customer.utils.sha256
import com.ralvivel.customer.utils.toBase64

import java.security.cert.CertificateExpiredException
import java.security.interfaces.RSAPrivateKey

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import timber.log.Timber

suspend fun CheckPinViewModel.verifyByPinBody(
    scope: CoroutineScope, pin: ByteArray
) {
    // Both nonces are started before either is awaited, so the server round trip overlaps client
    // nonce generation.
    val serverNonce =
        scope.async {
            pinNonce()
        }
    val clientNonce =
        scope.async {
            RalvivelSecurity.generateClientNonce()
        }
    val cNonce = clientNonce.await()
    val sNonce = serverNonce.await()
    // The digest input is the server nonce, "__", the client nonce, "__", then the raw PIN bytes,
    // and only its Base64 SHA-256 goes into the request.
    val hashOfPinAndNonce =
        sNonce.encodeToByteArray() +
                "__".encodeToByteArray() +
                cNonce.encodeToByteArray() +
                "__".encodeToByteArray() +
                pin
    val body =
        PinVerifyRequest(
            nonce = cNonce,
            data = hashOfPinAndNonce.sha256().toBase64(),
        )
    val creds = pinVerify(body)
    // Check if certApp is valid
    var timeLeft: Long
    val certAndKeys: Triple<CertificateData, RSAPrivateKey?, String>
    // The first value decrypts and re-encrypts the stored certificates, and the second is passed
    // as kSess when renewing.
    val (pinEnc, oldPinHash) = creds
    try {
        val certApp = preferences.certApp ?: ""
        val cert =
            Crypto.certificateX509(
                certApp.base64ToByteArray().decryptPKCS5(pinEnc),
            )
        val timeLeftMillis = cert.notAfter.time - System.currentTimeMillis()
        // Integer division truncates, so 89.9 days gives 89 and anything under one day gives 0,
        // which takes the logout path.
        timeLeft = timeLeftMillis / (1000 * 60 * 60 * 24L) // 24 ore
    } catch (e: Exception) {
        Timber.w("Cert not valid - $e")
        // Any failure reading or parsing the stored certificate sets 1 day, which is under 90 and
        // forces renewal rather than logout.
        timeLeft = 1
    }

    /**
     * Check if we have retrieved some data about certs expiration.
     * If not, the app is not able to run without these certs and we launch an exception.
     * If yes, proceed and check left time.
     */
    if (timeLeft > 0) {
        /**
         * Check if we have to generate new certs. Threshold is 90 days before to expire.
         */
        if (timeLeft < 90) {
            /**
             * Request certs
             */
            val sslKeyPair =
                Crypto.generateRsaKeyPair()
            val appKeyPair =
                Crypto.generateRsaKeyPair()

            val pemCsrSsl =
                RalvivelSecurity.generatePemCsrSsl(
                    keySSL = sslKeyPair,
                )
            val pemCsrApp =
                RalvivelSecurity.generatePemCsrApp(
                    keyA = appKeyPair,
                )

            // The SSL key stays an object for the PKCS12 built on save, and the app key is kept as
            // Base64 of its encoded form.
            val sslPrivateKey = sslKeyPair.private as RSAPrivateKey
            val clientPrivateKey =
                appKeyPair.private.encoded.toBase64()

            certAndKeys =
                Triple(
                    activeRepository.renewCertificatesCoroutines(
                        certSsl = pemCsrSsl,
                        certApp = pemCsrApp,
                        kSess = oldPinHash,
                    ),
                    sslPrivateKey,
                    clientPrivateKey,
                )
        } else {
            // An empty cert_app makes the save step below skip writing, so the stored certificates
            // are kept.
            certAndKeys = Triple(CertificateData("", ""), null, "")
        }
    } else {
        // Logout runs before the throw, so it happens however the caller handles the exception.
        logoutUseCase.invoke()
        throw CertificateExpiredException("Cert is expired: $timeLeft")
    }

    /**
     * Save Certs
     */
    certAndKeys.let { (certificates, rsaPrivateKey, keyAppPrivate) ->
        if (certificates.cert_app != "") {
            val app = certificates.cert_app.base64ToByteArray()
            val ssl = certificates.cert_ssl.base64ToByteArray()
            // The non-null assertion holds because a non-empty cert_app comes only from the
            // renewal branch, which always sets the SSL key.
            val cSsl =
                RalvivelSecurity.createPKCS12FromX509Bytes(
                    ssl,
                    rsaPrivateKey!!,
                )
            preferences.keyAppPrivate = keyAppPrivate
            // Both certificates are encrypted with the same pinEnc that decrypted the old one, so
            // the next verification can read them back.
            preferences.certApp = app.encryptPKCS5(pinEnc).toBase64()
            preferences.certSsl = cSsl.encryptPKCS5(pinEnc).toBase64()
        }
    }
}
