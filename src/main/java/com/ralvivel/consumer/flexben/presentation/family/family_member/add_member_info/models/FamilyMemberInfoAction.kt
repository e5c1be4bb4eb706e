/*
 * Lists the closed set of actions for entering a family member's details: edits to single fields,
 * opening and closing a bottom sheet, opening a picker, and confirmation. Being sealed, a `when`
 * over it can cover every case without an else branch.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info.models

import java.util.Date

sealed interface FamilyMemberInfoAction {
    data object ConfirmButtonPressed : FamilyMemberInfoAction
    data class OpenBottomSheet(val typeBottomSheet: TypeBottomSheet) : FamilyMemberInfoAction
    data object CloseBottomSheet : FamilyMemberInfoAction
    /**
     * Selection changes carry both the chosen text and its index, so a handler gets the value and
     * its position together.
     */
    data class MemberRelationshipTypeChanged(val relationshipType: String, val index: Int): FamilyMemberInfoAction
    data class MemberRelationshipStatusChanged(val relationshipStatus: String, val index: Int): FamilyMemberInfoAction
    data class NameChanged(val name: String): FamilyMemberInfoAction
    data class SurnameChanged(val surname: String): FamilyMemberInfoAction
    /**
     * The date is nullable, so a handler must accept a change that carries no date.
     */
    data class BirthDateChanged(val date: Date?): FamilyMemberInfoAction
    data class BirthPlaceChanged(val place: String): FamilyMemberInfoAction
    data class TaxCodeChanged(val taxCode: String): FamilyMemberInfoAction
    data class GenderChanged(val gender: String, val index: Int): FamilyMemberInfoAction
    data object OpenPickerData : FamilyMemberInfoAction
}
