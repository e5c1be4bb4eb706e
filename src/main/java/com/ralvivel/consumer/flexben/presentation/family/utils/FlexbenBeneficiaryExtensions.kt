/*
 * Turns beneficiary enum values into localized display strings read from the given context's
 * string resources. The three extension functions are independent and share no state.
 */
package com.ralvivel.consumer.flexben.presentation.family.utils

import android.content.Context
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary

/**
 * Values other than the four listed map to an empty string, so callers get no label for them.
 * SPOUSE is shown with the partner text.
 */
fun FlexbenBeneficiary.RelationshipType.toTitle(context: Context): String = when (this) {
    FlexbenBeneficiary.RelationshipType.SPOUSE -> context.getString(R.string.flexben_relationship_partner)
    FlexbenBeneficiary.RelationshipType.CHILD -> context.getString(R.string.flexben_relationship_child)
    FlexbenBeneficiary.RelationshipType.PARENT -> context.getString(R.string.flexben_relationship_parent)
    FlexbenBeneficiary.RelationshipType.GRANDPARENT -> context.getString(R.string.flexben_relationship_grandparent)
    else -> ""
}

fun FlexbenBeneficiary.RelationshipStatus.toTitle(context: Context): String = when (this) {
    FlexbenBeneficiary.RelationshipStatus.NOT_SELF_SUFFICIENT -> context.getString(R.string.flexben_family_status_not_self_sufficient)
    FlexbenBeneficiary.RelationshipStatus.DEPENDENT -> context.getString(R.string.flexben_family_status_dependent)
    FlexbenBeneficiary.RelationshipStatus.DEFAULT -> context.getString(R.string.flexben_family_status_none)
}

/**
 * DRAFT yields an empty string, so a draft beneficiary shows no status text. PENDING and CREATED
 * share the same requested label.
 */
fun FlexbenBeneficiary.Status.toStatus(context: Context): String = when (this) {
    FlexbenBeneficiary.Status.DRAFT -> ""
    FlexbenBeneficiary.Status.PENDING -> context.getString(R.string.generic_requested)
    FlexbenBeneficiary.Status.APPROVED -> context.getString(R.string.generic_confirm)
    FlexbenBeneficiary.Status.REJECTED -> context.getString(R.string.generic_rejected)
    FlexbenBeneficiary.Status.CREATED -> context.getString(R.string.generic_requested)
}
