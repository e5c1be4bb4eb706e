package com.ralvivel.shared.core.api.models

/**
 * Declares a two-constant enum whose constants carry no extra data.
 */
enum class Gender {
    M,
    F,
}
