/*
 * Describes one policy document with nullable metadata and an optional nested pre-signed URL.
 */
package com.ralvivel.consumer.models

data class ProfilePoliciesResponseData (
    val id: String?,
    val subject: String?,
    val content_type: String?,
    val language: String?,
    val pre_signed_url: PreSignedUrlResponse?
)
