/*
 * Names which choice a bottom sheet offers: relationship type, relationship status or gender.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info.models

enum class TypeBottomSheet {
    RelationShipType, RelationShipStatus, Gender
}
