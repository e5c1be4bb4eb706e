/*
 * Immutable form state for one family member: personal details, relationship and gender text with
 * optional selected indexes, and the bottom sheet's options, title and type.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info.models

import java.util.Date

/**
 * Every field has a default, so a no-argument instance is an empty, not-loading form with the
 * button disabled.
 */
data class FamilyMemberInfoState(
    val isLoading: Boolean = false,
    val id: String = "",
    val name: String = "",
    val surname: String = "",
    val taxCode: String = "",
    val gender: String = "",
    val birthDate: Date? = null,
    val birthPlace: String = "",
    val relationshipType: String = "",
    val relationshipStatus: String = "",
    val relationshipTypeIndex: Int? = null,
    val relationshipStatusIndex: Int? = null,
    val genderIndex: Int? = null,
    val selectedOption: String? = null,
    val options: List<String> = emptyList(),
    val isButtonEnabled: Boolean = false,
    val titleBottomSheet: String = "",
    val typeBottomSheet: TypeBottomSheet? = null,
    val initialSelectedDateMillis: Long? = null
)
