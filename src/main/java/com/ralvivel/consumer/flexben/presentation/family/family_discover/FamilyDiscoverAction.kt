/*
 * User inputs for the family discover screen: going back, opening the FAQ, or continuing.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_discover

sealed interface FamilyDiscoverAction {
    data object BackClicked : FamilyDiscoverAction
    data object FaqClicked : FamilyDiscoverAction
    data object ContinuePressed : FamilyDiscoverAction
}
