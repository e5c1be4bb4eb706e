package com.ralvivel.server

/*
 * Stands in for the back end's key material: the project's CA (stubs/server-keys/ca2023.key with
 * src/main/res/raw/ca2023.pem), which issues the server's certificate for localhost and the app's
 * client certificates, and the RSA key whose public half the app encrypts the challenge and the PIN with.
 */

import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.BasicConstraints
import org.bouncycastle.asn1.x509.ExtendedKeyUsage
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.asn1.x509.KeyPurposeId
import org.bouncycastle.asn1.x509.KeyUsage
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.bouncycastle.pkcs.PKCS10CertificationRequest
import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.PublicKey
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import java.util.Date

object Keys {
    private const val DAY = 24L * 3600 * 1000

    /** The project's CA certificate, as the app carries it (R.raw.ca2023). */
    val caCertificate: X509Certificate by lazy {
        resource("ca2023.pem").byteInputStream().use {
            CertificateFactory.getInstance("X.509").generateCertificate(it) as X509Certificate
        }
    }
    val caKey: PrivateKey by lazy { privateKey("ca2023.key") }
    val wallyKey: PrivateKey by lazy { privateKey("wally.key") }

    private fun resource(name: String): String =
        Keys::class.java.classLoader.getResource(name)!!.readText()

    private fun privateKey(name: String): PrivateKey {
        val base64 = resource(name).substringAfter("-----BEGIN PRIVATE KEY-----").substringBefore("-----END")
        return KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(base64)))
    }

    /** A new key pair and a certificate for localhost, issued by the CA, for the server's TLS. */
    fun localhostIdentity(): Pair<PrivateKey, X509Certificate> {
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val certificate = issue(X500Name("CN=localhost"), pair.public, 365, serverAuth = true)
        return pair.private to certificate
    }

    /** Signs an app's CSR with the CA, with the server's own extensions (a client certificate, not a CA). */
    fun sign(csr: PKCS10CertificationRequest, days: Int): X509Certificate {
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(
            java.security.spec.X509EncodedKeySpec(csr.subjectPublicKeyInfo.encoded)
        )
        return issue(csr.subject, publicKey, days, serverAuth = false)
    }

    private fun issue(subject: X500Name, publicKey: PublicKey, days: Int, serverAuth: Boolean): X509Certificate {
        val now = System.currentTimeMillis()
        val builder = JcaX509v3CertificateBuilder(
            caCertificate, BigInteger.valueOf(now).shiftLeft(16).add(BigInteger.valueOf(serial++)),
            Date(now - DAY), Date(now + days * DAY), subject, publicKey
        )
        builder.addExtension(Extension.basicConstraints, true, BasicConstraints(false))
        builder.addExtension(Extension.keyUsage, true, KeyUsage(KeyUsage.digitalSignature or KeyUsage.keyEncipherment))
        if (serverAuth) {
            builder.addExtension(Extension.extendedKeyUsage, false, ExtendedKeyUsage(KeyPurposeId.id_kp_serverAuth))
            builder.addExtension(Extension.subjectAlternativeName, false,
                GeneralNames(arrayOf(GeneralName(GeneralName.dNSName, "localhost"), GeneralName(GeneralName.iPAddress, "127.0.0.1"))))
        } else {
            builder.addExtension(Extension.extendedKeyUsage, false, ExtendedKeyUsage(KeyPurposeId.id_kp_clientAuth))
        }
        val signer = JcaContentSignerBuilder("SHA256withRSA").build(caKey)
        return JcaX509CertificateConverter().getCertificate(builder.build(signer))
    }

    private var serial = 1L
}
