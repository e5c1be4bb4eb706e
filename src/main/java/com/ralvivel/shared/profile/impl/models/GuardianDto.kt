/*
 * Lists a guardian's underage members; the list is null when the JSON omits it.
 */
package com.ralvivel.shared.profile.impl.models

data class GuardianDto(
    val underages: List<MemberDto>? = null,
)
