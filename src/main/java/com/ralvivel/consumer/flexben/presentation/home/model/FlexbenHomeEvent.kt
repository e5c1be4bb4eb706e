/*
 * Defines the closed set of navigation and bottom-sheet events for the Flexben home screen. Cases
 * without a payload are singleton data objects, and cases that need input are data classes holding
 * it.
 */
package com.ralvivel.consumer.flexben.presentation.home.model

import com.ralvivel.shared.flexben.api.models.FlexbenActivity
import java.io.File

/**
 * Because the interface is sealed, a `when` over it can be exhaustive, so every such `when` must
 * handle any case added here.
 */
sealed interface FlexbenHomeEvent {
    data object NavBack : FlexbenHomeEvent
    data object NavToFamilyProfileDiscover : FlexbenHomeEvent
    data object NavToBenefits : FlexbenHomeEvent
    data object NavToReimbursementDiscover : FlexbenHomeEvent
    data class NavToFaq(val articleId: Long) : FlexbenHomeEvent
    /**
     * Carries the local File objects themselves plus a name, not identifiers to look them up.
     */
    data class NavToViewDocuments(val files: List<File>, val name: String) : FlexbenHomeEvent
    data object ShowBottomSheet : FlexbenHomeEvent
    data class NavToFringeConversion(val productId: String) : FlexbenHomeEvent
    data class NavToBeneficiaries(val beneficiaryId: String) : FlexbenHomeEvent
    data object NavToReimbursementCategory : FlexbenHomeEvent
    data class NavToPensionFund(val productId: String) : FlexbenHomeEvent
    data object ShowExpirationBottomSheet : FlexbenHomeEvent
    data object NavigateToAllPurchases : FlexbenHomeEvent
    /**
     * Holds the whole FlexbenActivity rather than an id.
     */
    data class NavigateToActivityDetail(val activity: FlexbenActivity) : FlexbenHomeEvent
}
