/*
 * Holds one reimbursement type in which every property has a default, so a no-argument instance
 * exists; its nested Type enum also supplies FlexbenReimbursementCategory.typeSubCategories.
 */
package com.ralvivel.shared.flexben.api.models

data class FlexbenReimbursementType(
    val id: String = "",
    val type: Type? = null,
    val label: String = "",
    val description: String = "",
    val fringeOnly: Boolean = false,
    val imageUrl: String = "",
    val color: Long = 0L
) {
    /**
     * UTILITIES, RENT and MORTGAGE share names with FlexbenReimbursementCategory.Type, yet
     * constants of the two enums never compare equal, so converting between them needs an explicit
     * mapping, for example by name.
     */
    enum class Type {
        BABYSITTER,
        TAGESMUTTER,
        LANGUAGE_COURSE,
        SUPPORT_TEACHER,
        TEXTBOOKS,
        SCHOOL_CANTEENS,
        SCHOOL_TRANSPORT,
        NURSERY,
        EDUCATION_EXPENSES,
        UNIVERSITY_EXPENSES,
        SCHOOL_TRIPS,
        SCHOOL_CAMPS,
        EDUCATION_EXTRA_ACTIVITIES,
        BEFORE_AFTER_SCHOOL,
        PLAYCENTERS,
        HOME_CARE,
        CAREGIVERS,
        NURSING_HOMES,
        TRANSPORT_PASS,
        UTILITIES,
        RENT,
        MORTGAGE
    }
}
