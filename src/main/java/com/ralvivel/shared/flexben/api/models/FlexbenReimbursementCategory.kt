/*
 * Holds one reimbursement category in which every property has a default, so it can be built with
 * no arguments; typeSubCategories takes its values from FlexbenReimbursementType.Type rather than
 * from this class's own Type.
 */
package com.ralvivel.shared.flexben.api.models

data class FlexbenReimbursementCategory(
    val id: String = "",
    val typeCategories: Type? = null,
    val typeSubCategories: FlexbenReimbursementType.Type? = null,
    val label: String = "",
    val isSuggested: Boolean = false,
    val isFringeOnly: Boolean = false,
    val hasType: Boolean = false,
    val imageUrl: String = "",
    val color: Long = 0L,
    val categoryTypeId: String = ""
) {
    /**
     * Each constant here is distinct from the same-named UTILITIES, RENT and MORTGAGE constants in
     * FlexbenReimbursementType.Type.
     */
    enum class Type {
        LEARNING,
        FAMILY_CARE,
        TRANSPORT,
        UTILITIES,
        RENT,
        MORTGAGE
    }
}
