/*
 * Name, surname and satistag returned after creating a satistag.
 */
package com.ralvivel.shared.satistag.api.models

data class UserProfile(
    val name: String,
    val surname: String,
    val satistag: String
)
