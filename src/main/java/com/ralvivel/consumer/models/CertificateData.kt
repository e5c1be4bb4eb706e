/*
 * Immutable value pairing two strings, cert_ssl and cert_app.
 */
package com.ralvivel.consumer.models

data class CertificateData(val cert_ssl: String, val cert_app: String)
