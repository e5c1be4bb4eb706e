/*
 * Carries cert_ssl and cert_app together with a performance string.
 */
package com.ralvivel.consumer.models

data class CertificateRequest(val performance: String, val cert_ssl: String, val cert_app: String)
