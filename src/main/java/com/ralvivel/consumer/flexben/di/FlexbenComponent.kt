/*
 * Builds the Dagger graph for the flexben screens. A factory takes an existing
 * ApplicationComponent, and the resulting component fills the injected members of two activities
 * and a set of view models. The component lists no modules, so each object it hands out comes
 * either from an @Inject constructor or from a provision method that ApplicationComponent exposes.
 * Callers create one component, keep it for as long as its scoped objects should live, and call
 * the matching inject before the target reads any injected member.
 */
package com.ralvivel.consumer.flexben.di

import com.ralvivel.consumer.flexben.presentation.FlexbenActivity
import com.ralvivel.consumer.flexben.presentation.FlexbenLinkActivity
import com.ralvivel.consumer.flexben.presentation.camera.camera.FlexbenCameraViewModel
import com.ralvivel.consumer.flexben.presentation.camera.preview.PreviewFileViewModel
import com.ralvivel.consumer.flexben.presentation.family.FlexbenFamilyProfileContentViewModel
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.BeneficiaryDetailViewModel
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.FamilyBeneficiariesViewModel
import com.ralvivel.consumer.flexben.presentation.family.family_discover.FamilyDiscoverViewModel
import com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info.FamilyMemberInfoViewModel
import com.ralvivel.consumer.flexben.presentation.family.family_member.review.FamilyMemberReviewInfoViewModel
import com.ralvivel.consumer.flexben.presentation.family.family_member.upload_certificate.FamilyUploadCertificateViewModel
import com.ralvivel.consumer.flexben.presentation.fringe_conversion.discover.FringeConversionViewModel
import com.ralvivel.consumer.flexben.presentation.home.FlexbenHomeViewModel
import com.ralvivel.consumer.flexben.presentation.learn_more.FlexbenLearnMoreViewModel
import com.ralvivel.consumer.flexben.presentation.payment.FlexbenPaymentViewModel
import com.ralvivel.consumer.flexben.presentation.pension_fund.discover.PensionFundDiscoverViewModel
import com.ralvivel.consumer.flexben.presentation.pension_fund.presentation.search.PensionFundSearchViewModel
import com.ralvivel.consumer.flexben.presentation.purchases.allpurchases.AllPurchasesViewModel
import com.ralvivel.consumer.flexben.presentation.purchases.purchasedetail.PurchaseDetailViewModel
import com.ralvivel.consumer.flexben.presentation.reimbursement.categories.ReimbursementCategoriesViewModel
import com.ralvivel.consumer.flexben.presentation.reimbursement.categories.ReimbursementTypesViewModel
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.ReimbursementCreationContentViewModel
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.id.UploadIdViewModel
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info.ReimbursementInfoViewModel
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.review.ReimbursementReviewInfoViewModel
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.selfdeclaration.SelfDeclarationViewModel
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.upload.UploadReimbursementDocumentViewModel
import com.ralvivel.consumer.flexben.presentation.reimbursement.discover.ReimbursementDiscoverViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent

import dagger.Component

@Component(dependencies = [ApplicationComponent::class])
@FlexbenScope
internal interface FlexbenComponent {

    /**
     * The ApplicationComponent argument is required because a component dependency must be
     * supplied when the component is created.
     */
    @Component.Factory
    interface Factory {
        fun create(appComponent: ApplicationComponent): FlexbenComponent
    }

    /**
     * These are members-injection methods. Dagger injects the members of the declared parameter
     * type, so a subclass passed here gets only that type's members. A new screen needs its own
     * overload.
     */
    fun inject(activity: FlexbenActivity)
    fun inject(activity: FlexbenLinkActivity)

    /**
     * Each view model must be passed to its overload before it uses anything injected, because
     * these methods, not the constructor, supply those members.
     */
    fun inject(viewModel: FamilyDiscoverViewModel)
    fun inject(viewModel: FlexbenHomeViewModel)
    fun inject(viewModel: FlexbenPaymentViewModel)
    fun inject(viewModel: FlexbenLearnMoreViewModel)
    fun inject(viewModel: FlexbenFamilyProfileContentViewModel)
    fun inject(viewModel: BeneficiaryDetailViewModel)
    fun inject(viewModel: ReimbursementDiscoverViewModel)
    fun inject(viewModel: ReimbursementCategoriesViewModel)
    fun inject(viewModel: ReimbursementCreationContentViewModel)
    fun inject(viewModel: ReimbursementReviewInfoViewModel)
    fun inject(viewModel: ReimbursementInfoViewModel)
    fun inject(viewModel: UploadIdViewModel)
    fun inject(viewModel: UploadReimbursementDocumentViewModel)
    fun inject(viewModel: SelfDeclarationViewModel)
    fun inject(viewModel: PurchaseDetailViewModel)
    fun inject(viewModel: AllPurchasesViewModel)
    fun inject(viewModel: FamilyUploadCertificateViewModel)
    fun inject(viewModel: FamilyMemberInfoViewModel)
    fun inject(viewModel: FamilyMemberReviewInfoViewModel)
    fun inject(viewModel: FamilyBeneficiariesViewModel)
    fun inject(viewModel: PreviewFileViewModel)
    fun inject(viewModel: FlexbenCameraViewModel)
    fun inject(viewModel: ReimbursementTypesViewModel)
    fun inject(viewModel: PensionFundSearchViewModel)
    fun inject(viewModel: PensionFundDiscoverViewModel)
    fun inject(viewModel: FringeConversionViewModel)
}
