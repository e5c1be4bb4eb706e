/*
 * Navigation the discover screen emits: back, to the FAQ, or to the family profile container.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_discover

sealed interface FamilyDiscoverEvent {
    data object NavigateBack : FamilyDiscoverEvent
    data object NavigateToFaq : FamilyDiscoverEvent
    data object NavigateToFamilyProfileContainer : FamilyDiscoverEvent
}
