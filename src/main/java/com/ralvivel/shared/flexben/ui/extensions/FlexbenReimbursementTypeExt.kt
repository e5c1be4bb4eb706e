/*
 * Maps reimbursement categories and types to numeric FAQ article ids, and types to localized title
 * and subtitle strings for the document each one needs. The two FAQ lookups are independent, but
 * both fall back to the same id for null or unlisted values. The title and subtitle functions sort
 * types into the same groups, so a change to one grouping usually needs the same change in the
 * other.
 */
package com.ralvivel.shared.flexben.ui.extensions

import android.content.Context

import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementCategory
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementType
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementType.Type.*

// Returns the id of the FAQ article that describes the category.
internal fun FlexbenReimbursementCategory.Type?.toFaqArticle(): Long {
    // Null and any category not listed take the else branch and get the shared fallback id.
    return when (this) {
        FlexbenReimbursementCategory.Type.LEARNING -> 28188056523549L
        FlexbenReimbursementCategory.Type.FAMILY_CARE -> 26645338732701L
        FlexbenReimbursementCategory.Type.RENT -> 28254245996701L
        FlexbenReimbursementCategory.Type.MORTGAGE -> 28254317603229L
        FlexbenReimbursementCategory.Type.UTILITIES -> 28254251054749L
        FlexbenReimbursementCategory.Type.TRANSPORT -> 28188551725597L
        else -> 26645196914845L
    }
}

// Returns the id of the FAQ article that describes the reimbursement type.
internal fun FlexbenReimbursementType.Type?.toFaqArticle(): Long {
    // RENT, MORTGAGE and UTILITIES return the same ids as the matching categories above, and
    // TRANSPORT_PASS the same id as the TRANSPORT category, so the category and type lookups lead
    // to the same article there.
    return when (this) {
        // Both types on this branch share one article.
        BABYSITTER, TAGESMUTTER -> 28188197332637L
        LANGUAGE_COURSE -> 28188972363549L
        SUPPORT_TEACHER -> 28189164419869L
        TEXTBOOKS -> 28189211602461L
        SCHOOL_CANTEENS -> 28189383586717L
        SCHOOL_TRANSPORT -> 28190008591133L
        NURSERY -> 28189745344669L
        EDUCATION_EXPENSES -> 28189903175837L
        UNIVERSITY_EXPENSES -> 28189987053341L
        SCHOOL_TRIPS -> 28190087079581L
        SCHOOL_CAMPS -> 28188486587037L
        EDUCATION_EXTRA_ACTIVITIES -> 28189673573149L
        BEFORE_AFTER_SCHOOL -> 28189550276253L
        PLAYCENTERS -> 28190148061341L
        HOME_CARE -> 28190759768221L
        CAREGIVERS -> 28190907240093L
        NURSING_HOMES -> 28190754435357L
        TRANSPORT_PASS -> 28188551725597L
        RENT -> 28254245996701L
        MORTGAGE -> 28254317603229L
        UTILITIES -> 28254251054749L
        else -> 26645196914845L
    }
}

/**
 * The when lists null and every constant with no else branch, so a new Type constant fails to
 * compile until it is placed in a group here and in the subtitle function.
 */
internal fun FlexbenReimbursementType.Type?.toSpecificDocumentTitle(context: Context): String {
    return when (this) {
        // SUPPORT_TEACHER has its own branch below but resolves to the same employment title as
        // these two.
        BABYSITTER,
        CAREGIVERS,
        -> context.getString(R.string.flexben_doc_employment_title)

        SUPPORT_TEACHER -> context.getString(R.string.flexben_doc_employment_title)

        // A null type falls into this group, so it gets the proof of payment title.
        TAGESMUTTER,
        SCHOOL_CANTEENS,
        SCHOOL_TRANSPORT,
        EDUCATION_EXPENSES,
        UNIVERSITY_EXPENSES,
        SCHOOL_TRIPS,
        SCHOOL_CAMPS,
        BEFORE_AFTER_SCHOOL,
        PLAYCENTERS,
        HOME_CARE,
        NURSERY,
        NURSING_HOMES,
        LANGUAGE_COURSE,
        UTILITIES,
        RENT,
        MORTGAGE,
        null,
        -> context.getString(R.string.flexben_doc_proof_payment_title)

        EDUCATION_EXTRA_ACTIVITIES,
        TEXTBOOKS,
        -> context.getString(R.string.flexben_doc_education_title)

        TRANSPORT_PASS -> context.getString(R.string.flexben_doc_transport_subs_title)
    }
}

/**
 * Uses the same groups as the title, except that the employment types differ: BABYSITTER and
 * CAREGIVERS get the no_colf_service message, SUPPORT_TEACHER the plain employment message.
 */
internal fun FlexbenReimbursementType.Type?.toSpecificDocumentSubtitle(context: Context): String {
    return when (this) {
        BABYSITTER -> context.getString(R.string.flexben_doc_eployment_message_no_colf_service)
        CAREGIVERS -> context.getString(R.string.flexben_doc_eployment_message_no_colf_service)
        SUPPORT_TEACHER -> context.getString(R.string.flexben_doc_eployment_message)

        TAGESMUTTER,
        SCHOOL_CANTEENS,
        SCHOOL_TRANSPORT,
        EDUCATION_EXPENSES,
        UNIVERSITY_EXPENSES,
        SCHOOL_TRIPS,
        SCHOOL_CAMPS,
        BEFORE_AFTER_SCHOOL,
        PLAYCENTERS,
        HOME_CARE,
        NURSERY,
        NURSING_HOMES,
        LANGUAGE_COURSE,
        UTILITIES,
        RENT,
        MORTGAGE,
        null,
        -> context.getString(R.string.flexben_doc_proof_payment_message)

        EDUCATION_EXTRA_ACTIVITIES,
        TEXTBOOKS,
        -> context.getString(R.string.flexben_doc_education_message)

        TRANSPORT_PASS -> context.getString(R.string.flexben_doc_transport_subs_message)
    }
}
