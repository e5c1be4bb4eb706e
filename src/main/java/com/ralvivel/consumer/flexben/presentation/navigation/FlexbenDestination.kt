/*
 * Defines every screen of the flexben flow as one closed set of navigation destinations, each
 * subtype holding the arguments its screen needs. Screens with no arguments are data objects, and
 * screens with arguments are data classes. Each subtype is @Serializable, so kotlinx.serialization
 * can encode a destination together with its arguments.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import com.ralvivel.consumer.flexben.presentation.models.TicketDialogType
import com.ralvivel.shared.flexben.api.models.FlexbenProduct
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementCategory
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementType
import kotlinx.serialization.Serializable

sealed interface FlexbenDestination {

    @Serializable
    data class PensionFundDiscover(val productId: String) : FlexbenDestination

    @Serializable
    data class SelectPensionFund(val productId: String) : FlexbenDestination

    /**
     * Both pension-fund fields default to null, but productType has no default. A caller that
     * skips the nullable fields must therefore name productType, e.g. Payment(productId = id,
     * productType = t).
     */
    @Serializable
    data class Payment(
        val productId: String,
        val pensionFundId: String? = null,
        val pensionFundSelected: String? = null,
        val productType: FlexbenProduct.Type
    ) : FlexbenDestination

    @Serializable
    data object Beneficiaries : FlexbenDestination

    @Serializable
    data object FamilyProfileDiscover : FlexbenDestination

    @Serializable
    data object FlexbenFamilyProfile : FlexbenDestination

    @Serializable
    data class ReviewFamily(
        val flexbenBeneficiary: String,
        val fromDocuments: Boolean
    ) : FlexbenDestination

    @Serializable
    data class UploadCertificate(val isFromCamera: Boolean = false) : FlexbenDestination

    @Serializable
    data object AllPurchases : FlexbenDestination

    @Serializable
    data class PurchaseDetail(val activity: String) : FlexbenDestination

    @Serializable
    data class FringeConversion(val productId: String) : FlexbenDestination

    /**
     * Every field has a default, so Home() is the plain entry, with no refresh and
     * TicketDialogType.NONE. A caller passes only the fields for the dialog or item it wants to
     * show.
     */
    @Serializable
    data class Home(
        val refresh: Boolean = false,
        val ticketDialogType: TicketDialogType = TicketDialogType.NONE,
        val requestId: String? = null,
        val transactionId: String? = null,
        val familyMemberId: String? = null
    ) : FlexbenDestination

    @Serializable
    data object ReimbursementDiscover : FlexbenDestination

    @Serializable
    data object ReimbursementCategories : FlexbenDestination

    @Serializable
    data class ReimbursementTypes(
        val categoryId: String,
        val isFringeOnly: Boolean,
        val category: String,
        val type: FlexbenReimbursementCategory.Type? = null
    ) : FlexbenDestination

    /**
     * Here type is nullable but has no default, unlike ReimbursementTypes and
     * ReimbursementContent. Callers must pass it, even when the value is null; the same holds for
     * ReimbursementUpload, SelfDeclaration and UploadId.
     */
    @Serializable
    data class ReimbursementInfo(
        val type: FlexbenReimbursementType.Type?
    ) : FlexbenDestination

    @Serializable
    data class ReimbursementContent(
        val title: String,
        val categoryTypeId: String,
        val hasFringeOnly: Boolean,
        val type: FlexbenReimbursementType.Type? = null
    ) : FlexbenDestination

    @Serializable
    data class ReimbursementUpload(
        val documentId: String,
        val type: FlexbenReimbursementType.Type?
    ) : FlexbenDestination

    @Serializable
    data class SelfDeclaration(
        val documentId: String,
        val type: FlexbenReimbursementType.Type?
    ) : FlexbenDestination

    @Serializable
    data class UploadId(
        val documentId: String,
        val type: FlexbenReimbursementType.Type?
    ) : FlexbenDestination

    @Serializable
    data object ReimbursementReview : FlexbenDestination

    /**
     * Multi-photo mode is on unless a caller turns it off, and Preview uses the same default.
     */
    @Serializable
    data class Camera(
        val fromBeneficiaries: Boolean = false,
        val isMultiPhotoMode: Boolean = true,
        val title: String? = null,
        val previewTitle: String? = null
    ) : FlexbenDestination

    @Serializable
    data class Gallery(val images: List<String>) : FlexbenDestination

    /**
     * image is required but comes after a defaulted parameter, so a positional call must also
     * supply fromBeneficiaries.
     */
    @Serializable
    data class Preview(
        val fromBeneficiaries: Boolean = false,
        val image: String,
        val isMultiPhotoMode: Boolean = true,
        val title: String? = null
    ) : FlexbenDestination

    @Serializable
    data object FamilyMemberInfo : FlexbenDestination

    @Serializable
    data object LearnMore : FlexbenDestination
}
