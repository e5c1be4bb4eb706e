/*
 * Pairs a bearer token with an encrypted certificate payload, both kept as strings.
 */
package com.ralvivel.shared.satispayplus.api.model

data class AuthWebCertificate(
	val bearerToken: String,
	val encryptedCertificates: String
)
