/*
 * Carries the language value sent in a profile language request.
 */
package com.ralvivel.consumer.models.dto.profile

data class ProfileLanguageRequestDto(
    val language: String
)
