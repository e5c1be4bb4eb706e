/*
 * Holds immutable screen state for the flexben family profile flow, with a default for every
 * field, so a no-argument instance is a valid initial state.
 */
package com.ralvivel.consumer.flexben.presentation.family

import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary

/**
 * Changes are made through copy(), which keeps the untouched fields.
 */
data class FlexbenFamilyProfileState(
    val flexbenBeneficiary: FlexbenBeneficiary? = null,
    val progress: Float = 0.0F,
    val showAppBar: Boolean = true,
    val startDestination: FlexbenDestination = FlexbenDestination.FamilyMemberInfo,
    val isBeneficiariesScreen: Boolean = false,
    val showSnackBar: Boolean = false,
    val hideBackButton: Boolean = false,
    val hideExitButton: Boolean = false,
    val alertConfirmLabel: String = ""
)
