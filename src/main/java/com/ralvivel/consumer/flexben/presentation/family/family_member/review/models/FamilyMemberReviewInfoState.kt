/*
 * Holds the review screen's summary table rows, two loading flags and the beneficiary id; every
 * field has a default, so a no-argument instance is valid.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_member.review.models

import com.ralvivel.shared.flexben.ui.models.SummaryTableItem

data class FamilyMemberReviewInfoState(
    val loadedDocuments: Boolean = false,
    val tableItems: List<SummaryTableItem> = emptyList(),
    val isLoading: Boolean = false,
    val beneficiaryId: String = "",
)
