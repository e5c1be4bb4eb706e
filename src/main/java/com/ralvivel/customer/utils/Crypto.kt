/*
 * Gathers JCA and Bouncy Castle helpers for keys, ciphers, MACs, certificates and certificate
 * requests. The object's init registers Bouncy Castle first, so getInstance calls without a named
 * provider try it before the platform ones. Cipher and Mac factories initialise the instance only
 * when a key is passed, and cipher factories also need an op mode. Otherwise the caller must call
 * init. One flow runs generateRsaKeyPair, then csr to sign a PKCS#10 request, then
 * pemCertificateRequest to armour it.
 */
package com.ralvivel.customer.utils

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.StringWriter
import java.security.Key
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.Security
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.KeySpec
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.security.PublicKey
import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.BasicConstraints
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.ExtensionsGenerator
import org.bouncycastle.asn1.x509.KeyUsage
import org.bouncycastle.crypto.util.PrivateKeyFactory
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.openssl.jcajce.JcaPEMWriter
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder
import org.bouncycastle.operator.bc.BcRSAContentSignerBuilder
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder
import org.bouncycastle.util.io.pem.PemObject

object Crypto {

    /**
     * Runs once, on first use of the object.
     */
    init {
        Security.insertProviderAt(BouncyCastleProvider(), 1)
    }

    /**
     * LOW is pbkdf2WithHmacSha1's default iteration count. NORMAL and DEFAULT can be passed as
     * iterationCount instead.
     */
    const val LOW = 2617
    const val NORMAL = 34719
    const val DEFAULT = 65536
    private const val LEN_RSA_KEY = 2048
    private const val AES_CBC_PKCS7_TRANSFORMATION = "AES/CBC/PKCS7Padding"
    private const val AES_CBC_PKCS5_TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val RSA_ECB_PKCS1_TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    /**
     * The store is returned unloaded, and callers must call load(null) before touching entries.
     */
    fun getAndroidKeyStore(): KeyStore {
        return KeyStore.getInstance("AndroidKeyStore")
    }

    private fun factoryPBKDF2WithHmacSHA1(): SecretKeyFactory = retryNull {
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
    }

    private fun factoryRSA() = KeyFactory.getInstance("RSA")

    private fun factoryX509() = CertificateFactory.getInstance("X.509")

    /**
     * Keys generated here stay inside the Android keystore. The caller must init it with a
     * KeyGenParameterSpec.
     */
    fun keyGenAesAndroidKeyStore(): KeyGenerator {
        return KeyGenerator.getInstance("AES", "AndroidKeyStore")
    }

    /**
     * If opMode or key is null, a bare Cipher comes back and the caller must init it.
     */
    private fun cipher(
        transformation: String,
        opMode: Int? = null,
        key: Key? = null
    ): Cipher = Cipher.getInstance(transformation).also {
        if (key != null && opMode != null) {
            it.init(opMode, key)
        }
    }

    /**
     * The whole array becomes the AES key, so 16, 24 or 32 bytes select AES-128, 192 or 256. Other
     * lengths fail at init.
     */
    private fun cipher(
        transformation: String,
        opMode: Int? = null,
        key: ByteArray? = null,
        iv: ByteArray? = null,
    ): Cipher = Cipher.getInstance(transformation).also {
        if (key != null && opMode != null) {
            it.init(
                opMode,
                SecretKeySpec(key, 0, key.size, "AES"),
                IvParameterSpec(iv ?: ByteArray(16))
            )
        }
    }

    /**
     * A null algorithm makes the key spec reuse the Mac's own name. Without a key, the Mac must be
     * initialised before update or doFinal.
     */
    fun hmacSha1(
        key: ByteArray? = null,
        algorithm: String? = null
    ): Mac = retryNull { Mac.getInstance("HmacSHA1") }.also { mac ->
        if (key != null) {
            mac.init(SecretKeySpec(key, algorithm ?: mac.algorithm))
        }
    }

    /**
     * Key handling matches hmacSha1, but tags are 32 bytes instead of 20.
     */
    fun hmacSha256(
        key: ByteArray? = null,
        algorithm: String? = null
    ): Mac = retryNull { Mac.getInstance("HmacSHA256") }.also { mac ->
        if (key != null) {
            mac.init(SecretKeySpec(key, algorithm ?: mac.algorithm))
        }
    }

    /**
     * No IV is passed. Encrypting lets the provider generate one, which must be read from
     * cipher.iv and kept. Decrypting this way throws.
     */
    fun aesCbcPkcs7Padding(opMode: Int? = null, key: Key? = null) =
        cipher(AES_CBC_PKCS7_TRANSFORMATION, opMode, key)

    /**
     * When given, iv must be 16 bytes, the AES block size.
     */
    fun aesCbcPkcs5Padding(opMode: Int? = null, key: ByteArray? = null, iv: ByteArray? = null) =
        cipher(AES_CBC_PKCS5_TRANSFORMATION, opMode, key, iv)

    /**
     * PKCS#1 v1.5 padding limits each encryption to the modulus size minus 11 bytes, which is 245
     * bytes for a 2048-bit key.
     */
    fun rsaEcbPkcs1(opMode: Int? = null, key: PublicKey? = null) =
        cipher(RSA_ECB_PKCS1_TRANSFORMATION, opMode, key)


    /**
     * The salt is the password's UTF-8 bytes, so equal passwords and counts always derive equal
     * keys. keyLength is in bits, so 256 gives 32 bytes.
     */
    fun pbkdf2WithHmacSha1(password: String, keyLength: Int, iterationCount: Int = LOW): SecretKey {
        val factory = factoryPBKDF2WithHmacSHA1()
        val spec: KeySpec = PBEKeySpec(
            password.toCharArray(),
            password.toByteArray(),
            iterationCount,
            keyLength
        )
        return factory.generateSecret(spec)
    }

    fun publicKeyRsaX509(key: ByteArray): RSAPublicKey =
        factoryRSA().generatePublic(
            X509EncodedKeySpec(key)
        ) as RSAPublicKey

    /**
     * Expects DER PKCS#8 bytes, the usual encoded form of a JCA private key.
     */
    fun privateKeyRsaPkcs8(key: ByteArray): RSAPrivateKey =
        factoryRSA().generatePrivate(
            PKCS8EncodedKeySpec(key)
        ) as RSAPrivateKey


    fun pemCertificateRequest(content: ByteArray): String {
        val writer = StringWriter()
        val pemWriter = JcaPEMWriter(writer)
        pemWriter.writeObject(PemObject("CERTIFICATE REQUEST", content))
        // The PEM writer buffers, so closing it flushes the text into writer before toString reads
        // it.
        pemWriter.close()
        return writer.toString()
    }

    fun certificateX509(bytes: ByteArray): X509Certificate =
        certificateX509(ByteArrayInputStream(bytes))

    /**
     * The stream is closed even when parsing fails. Pass autoClose = false to read further
     * certificates from it.
     */
    fun certificateX509(inputStream: InputStream, autoClose: Boolean = true): X509Certificate {
        try {
            return factoryX509().generateCertificate(inputStream) as X509Certificate
        } finally {
            if (autoClose) inputStream.close()
        }
    }

    /**
     * A wrong password or a corrupt bundle makes load throw IOException.
     */
    fun keyStorePkcs12(certificateFile: ByteArray, clientCertPassword: String): KeyStore {
        val keyStore: KeyStore = KeyStore.getInstance("PKCS12")
        var inputStream: InputStream? = null
        try {
            inputStream = ByteArrayInputStream(certificateFile)
            keyStore.load(inputStream, clientCertPassword.toCharArray())
            return keyStore
        } finally {
            inputStream?.close()
        }
    }

    /**
     * Returns the DER request, signed SHA-1 with RSA. fields is an X.500 name string such as
     * "CN=name,O=org".
     */
    fun csr(keyPair: KeyPair, fields: String): ByteArray {
        // The signer needs the key's PKCS#8 encoding, so a private key whose encoded form is null
        // cannot be used.
        val privateKey = PrivateKeyFactory.createKey(keyPair.private.encoded)
        val algorithm = "SHA1WITHRSA"
        val sigAlgId = DefaultSignatureAlgorithmIdentifierFinder().find(algorithm)
        val digAlgId = DefaultDigestAlgorithmIdentifierFinder().find("SHA-1")
        val sigGen = BcRSAContentSignerBuilder(sigAlgId, digAlgId).build(privateKey)
        val subject = X500Name(fields)
        val csInfoGen = JcaPKCS10CertificationRequestBuilder(subject, keyPair.public)
        // Both critical extensions request a CA certificate that may sign certificates and CRLs.
        // They travel as the PKCS#9 extensionRequest attribute.
        val extensionsGenerator = ExtensionsGenerator()
        extensionsGenerator.addExtension(
            Extension.basicConstraints,
            true,
            BasicConstraints(true)
        )
        extensionsGenerator.addExtension(
            Extension.keyUsage,
            true,
            KeyUsage(KeyUsage.cRLSign or KeyUsage.keyCertSign)
        )
        csInfoGen.addAttribute(
            PKCSObjectIdentifiers.pkcs_9_at_extensionRequest,
            extensionsGenerator.generate()
        )

        val p10 = csInfoGen.build(sigGen)
        return p10.encoded
    }

    fun generateRsaKeyPair(): KeyPair {
        val keyGen = KeyPairGenerator.getInstance("RSA")
        keyGen.initialize(LEN_RSA_KEY)
        return keyGen.genKeyPair()
    }

    /**
     * Each character is drawn independently with SecureRandom, so results can hold accented
     * letters, brackets and hyphens. A negative len throws.
     */
    fun generateRandomPassword(len: Int): String {
        val upperCase = "ABCDEFGHIJKLMNOPQRSTUV-{}()WXZY"
        val lowerCase = "abcdefghijklmnopqrstuvwxyz\u00e9\u00e8\u00ec\u00f2\u00f9\u00e7\u00fc\u00f8o\u00f6"
        val numbers = "0123456789"
        val dataSet = "$lowerCase$upperCase$numbers"
        val rand = SecureRandom()
        return CharArray(len) {
            dataSet[rand.nextInt(dataSet.length)]
        }.concatToString()
    }

}
