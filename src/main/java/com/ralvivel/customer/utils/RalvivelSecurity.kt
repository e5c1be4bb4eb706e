package com.ralvivel.customer.utils

import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.SecureRandom
import java.security.interfaces.RSAPrivateKey

import javax.crypto.KeyAgreement
import javax.crypto.interfaces.DHPrivateKey
import javax.crypto.interfaces.DHPublicKey
import javax.crypto.spec.DHParameterSpec
import javax.crypto.spec.DHPrivateKeySpec
import javax.crypto.spec.DHPublicKeySpec

import org.bouncycastle.crypto.agreement.DHStandardGroups

/**
 * Key agreement, OTP and certificate helpers for the Ralvivel client.
 */

object RalvivelSecurity {
    private val DIGITS_POWER = intArrayOf(1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000)

    data class DiffieHellmanKeys(
        val p: BigInteger, val g: BigInteger,
        val `private`: BigInteger,
        val `public`: BigInteger
    ) {
        override fun toString(): String =
            "DiffieHellmanKeys(p=$p, g=$g, private=${`private`}, public=${`public`})"

    }

    /**
     * Generate Diffie-Hellman keys p,g,a,A
     */
    fun generateDHKeys(): DiffieHellmanKeys {
        // the RFC 7919 ffdhe2048 group: a 2048-bit safe prime p with the generator g = 2
        val group = DHStandardGroups.rfc7919_ffdhe2048
        val keyGen = KeyPairGenerator.getInstance("DH")
        val dhParams = DHParameterSpec(group.p, group.g)
        keyGen.initialize(dhParams, SecureRandom())
        val keyPair: KeyPair = keyGen.generateKeyPair()
        //Get private and public keys
        val a = (keyPair.private as DHPrivateKey).x
        val A = (keyPair.public as DHPublicKey).y
        return DiffieHellmanKeys(group.p, group.g, a, A);
    }

    /**
     * Derives the master key as SHA-1 of the Diffie-Hellman shared secret.
     */
    fun generateKMaster(dh: DiffieHellmanKeys, publicServer: BigInteger): ByteArray {
        val kf = KeyFactory.getInstance("DH")
        val ka = KeyAgreement.getInstance("DH")
        val dhPublicKeyParamSpec = DHPublicKeySpec(publicServer, dh.p, dh.g)
        val x1 = DHPrivateKeySpec(dh.`private`, dh.p, dh.g).let {
            kf.generatePrivate(it) as DHPrivateKey
        }
        ka.init(x1)
        kf.generatePublic(dhPublicKeyParamSpec).let {
            ka.doPhase(it as DHPublicKey, true)
        }
        return ka.generateSecret().sha1()
    }

    class SessAuthKeys(val kSess: ByteArray, val kAuth: ByteArray)

    /**
     * Derives the session and auth keys from two consecutive HOTP values.
     */
    fun generateKSessKAuth(kMaster: ByteArray, sequence: Long = 2): SessAuthKeys {
        val otpSess = generateOtp(kMaster, 2 * sequence - 1, 8)
        val otpAuth = generateOtp(kMaster, 2 * sequence, 8)
        val kSess = Crypto.pbkdf2WithHmacSha1(otpSess, 128).encoded
        val kAuth = Crypto.pbkdf2WithHmacSha1(otpAuth, 128).encoded
        return SessAuthKeys(kSess, kAuth)
    }

    /**
     * Generate a HOTP token with the given key and counter.
     */
    fun generateOtp(secret: ByteArray, step: Long, digits: Int): String {
        val length = 8
        val byteArray = ByteArray(length)
        var longValue = step
        var i = byteArray.size - 1
        while (i >= 0) {
            byteArray[i] = (longValue and 0xFF).toByte()
            longValue = longValue shr 8
            i--
        }
        val hash = byteArray.hmacSha1_Raw(secret)
        // extract 4 bytes from the hash
        val offset = hash[hash.size - 1].toInt() and 0xf
        return (((hash[offset].toInt() and 0x7f) shl 24) or
                ((hash[offset + 1].toInt() and 0xff) shl 16) or
                ((hash[offset + 2].toInt() and 0xff) shl 8) or
                (hash[offset + 3].toInt() and 0xff)).rem(DIGITS_POWER[digits])
            .toString()
            .padStart(digits, '0')
    }

    /**
     * Builds the PEM certificate request for the client app certificate.
     */
    fun generatePemCsrApp(keyA: KeyPair) =
        "CN=Test Client APP Cert - Example, OU=Example, O=EXAMPLE LTD, C=IT, ST=Piedmont, L=Turin".let {
            Crypto.pemCertificateRequest(Crypto.csr(keyA, it))
        }

    /**
     * Builds the PEM certificate request for the SSL client certificate.
     */
    fun generatePemCsrSsl(keySSL: KeyPair) =
        "CN=Test Client APP Cert - Example 2, OU=Example, O=EXAMPLE LTD, C=IT, ST=Piedmont, L=Turin".let {
            Crypto.pemCertificateRequest(Crypto.csr(keySSL, it))
        }

    /**
     * Generate a random alphanumeric nonce of 20 to 99 characters.
     */
    fun generateClientNonce(): String {
        val keyLength = 20 + SecureRandom().nextInt(Int.MAX_VALUE) % 80
        val alphanumeric = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXZY0123456789"
        val pick: (String) -> Char =
            { it.get(SecureRandom().nextInt(it.length)) }
        return (0 until keyLength).map { pick(alphanumeric) }.toCharArray().let { String(it) }
    }

    /**
     * Packs the X509 certificate and its private key into a PKCS12 keystore and returns its bytes.
     */
    fun createPKCS12FromX509Bytes(
        certBytes: ByteArray,
        appPemPrivKey: RSAPrivateKey,
        alias: String = "ralvivel",
        password: String = "client-cert-password"
    ): ByteArray {
        val certs = arrayOf(Crypto.certificateX509(certBytes))
        val ks = KeyStore.getInstance("PKCS12").also { it.load(null, password.toCharArray()) }
        ks.setKeyEntry(alias, appPemPrivKey, password.toCharArray(), certs)
        val baos = ByteArrayOutputStream()
        ks.store(baos, password.toCharArray())
        baos.flush()
        baos.close()
        return baos.toByteArray()
    }
}
