/*
 * Defines a closed set of actions, so a when over them can be exhaustive without an else branch;
 * only two variants carry data, and the rest are singletons.
 */
package com.ralvivel.consumer.flexben.presentation.family

import androidx.navigation.NavDestination

sealed interface FlexbenFamilyProfileAction {
    data object DeletePressed : FlexbenFamilyProfileAction
    data class NavDestinationChanged(val destination: NavDestination) : FlexbenFamilyProfileAction
    data object BackPressed : FlexbenFamilyProfileAction
    data object ExitIconPressed : FlexbenFamilyProfileAction
    data object ContinueEditingPressed : FlexbenFamilyProfileAction
    data object FaqClicked : FlexbenFamilyProfileAction
    data object ShowSnackBar : FlexbenFamilyProfileAction
    data object ResetSnackBar : FlexbenFamilyProfileAction
    /**
     * Carries the beneficiary as an unparsed JSON String rather than a typed object.
     */
    data class InitBeneficiary(val flexbenBeneficiaryJson: String) : FlexbenFamilyProfileAction
}
