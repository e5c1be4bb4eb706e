/*
 * Holds two certificate strings, one for SSL and one for the app.
 */
package com.ralvivel.shared.satispayplus.api.model

data class CertificateData(
	val cert_ssl: String,
	val cert_app: String,
)
