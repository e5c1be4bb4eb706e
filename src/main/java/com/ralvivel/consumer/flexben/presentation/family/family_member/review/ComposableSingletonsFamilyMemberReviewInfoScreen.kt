package com.ralvivel.consumer.flexben.presentation.family.family_member.review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ralvivel.consumer.flexben.presentation.family.family_member.review.models.FamilyMemberReviewInfoState
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.ui.models.SummaryTableItem

/**
 * Renders the review content with fixed data on the theme background, aligned top-start.
 */
internal val `lambda$206654528`: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .background(SatisTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Eight fixed label and value rows, shown in this order; the values are sample text and
        // are not checked here.
        val members =
            listOf(
                SummaryTableItem("Name", "Mario"),
                SummaryTableItem("Surname", "Rossi"),
                SummaryTableItem("Birth Date", "12/05/1993"),
                SummaryTableItem("Birth Place", "Roma"),
                SummaryTableItem("Tax Code", "IREOR9ER"),
                SummaryTableItem("Gender", "Male"),
                SummaryTableItem("Degree of kinship", "Parent"),
                SummaryTableItem("Family member status", "Dependent family member"),
            )
        val memberState = FamilyMemberReviewInfoState(members = members, familyMemberId = "1234")
        // onAction discards every action, so taps or other interactions in this rendering change
        // nothing.
        FamilyMemberReviewInfoContent(state = memberState, onAction = {})
    }
}
