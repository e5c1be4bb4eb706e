/*
 * Declares, as one interface, the flexben calls the app makes. Suspend members return server data
 * or send changes, while plain members read or set values held for the reimbursement being built,
 * such as the chosen beneficiary, the document and camera Uris and the image files. Paged lists
 * are returned as Flow<PagingData> from a suspend call, so the caller first awaits the call and
 * then collects the flow. The profile can be observed through flexbenState or fetched with
 * getProfile.
 */
package com.ralvivel.shared.flexben.api

import androidx.paging.PagingData
import com.ralvivel.shared.core.api.models.PreSignedUrl
import com.ralvivel.shared.flexben.api.models.FlexbenActivity
import com.ralvivel.shared.flexben.api.models.FlexbenActivityRedirectUrl
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary
import com.ralvivel.shared.flexben.api.models.FlexbenCategory
import com.ralvivel.shared.flexben.api.models.FlexbenDocument
import com.ralvivel.shared.flexben.api.models.FlexbenFile
import com.ralvivel.shared.flexben.api.models.FlexbenPayment
import com.ralvivel.shared.flexben.api.models.FlexbenPensionFund
import com.ralvivel.shared.flexben.api.models.FlexbenProduct
import com.ralvivel.shared.flexben.api.models.FlexbenProfile
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursement
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementCategory
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursementType
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction
import com.ralvivel.shared.flexben.api.models.Reimbursement
import java.io.File
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The flexben (employer welfare) data of the signed-in user: profile, purchases, beneficiaries and
 * reimbursements from the server, and the state of the reimbursement being created.
 */
interface FlexbenRepository {
    /**
     * Holds a nullable profile, so collectors must handle the case with no profile.
     */
    val flexbenState: StateFlow<FlexbenProfile?>
    val hasBeneficiaries: Boolean
    val beneficiaryId: String?
    val imageFiles: List<File>
    /**
     * Nullable; getCurrentReimbursementDocument and getNextReimbursementDocument also return
     * nullable documents, so each step must handle absence.
     */
    val reimbursement: Reimbursement?
    var deeplinkFamilyMemberIdToOpen: String?

    suspend fun getProfile(forceRefresh: Boolean = false): FlexbenProfile
    /**
     * Not suspend, so it can be called outside a coroutine, unlike getProfile with forceRefresh.
     */
    fun invalidateProfileCache()
    suspend fun getFlexbenProducts(): List<FlexbenProduct>
    suspend fun getFlexbenTransactions(): Flow<PagingData<FlexbenTransaction>>
    suspend fun getFlexbenTransactionDetail(paymentId: String): FlexbenTransaction
    /**
     * pensionFundId is non-null even when isPensionFund is false, so callers must pass some value
     * then; amountUnit is a Long paired with a currency string.
     */
    suspend fun createFlexbenPayment(
        productId: String,
        pensionFundId: String,
        amountUnit: Long,
        currency: String,
        isPensionFund: Boolean
    ): FlexbenPayment

    suspend fun createBeneficiary(beneficiary: FlexbenBeneficiary): FlexbenBeneficiary
    suspend fun confirmBeneficiary(beneficiaryId: String)
    suspend fun getBeneficiaries(statusList: List<FlexbenBeneficiary.Status>): Flow<PagingData<FlexbenBeneficiary>>
    suspend fun getApprovedBeneficiaries(): List<FlexbenBeneficiary>
    /**
     * Returns Unit, so its outcome can only be read afterwards from state such as
     * hasBeneficiaries.
     */
    suspend fun checkIfHasBeneficiaries()
    suspend fun getBeneficiaryById(beneficiaryId: String): FlexbenBeneficiary
    suspend fun deleteBeneficiary(beneficiaryId: String)
    /**
     * Takes a non-null id; since beneficiaryId is read-only, deleteBeneficiaryId is the only
     * member here that can clear it.
     */
    fun setBeneficiaryId(beneficiaryId: String)
    fun deleteBeneficiaryId()

    suspend fun getDocuments(beneficiaryId: String): List<FlexbenDocument>
    suspend fun getDocumentDetail(beneficiaryId: String, documentId: String): FlexbenDocument
    /**
     * bucket and key may be null; the result is a FlexbenFile rather than a document record.
     */
    suspend fun loadDocuments(beneficiaryId: String, documentId: String, bucket: String?, key: String?): FlexbenFile
    suspend fun confirmDocuments(beneficiaryId: String, documentId: String): FlexbenDocument
    suspend fun uploadWithReason(userId: String, reason: String, groupId: String): PreSignedUrl

    suspend fun getPensionFunds(): List<FlexbenPensionFund>
    suspend fun searchPensionFunds(fund: String): List<FlexbenPensionFund>

    suspend fun getReimbursementCategories(): Flow<PagingData<FlexbenReimbursementCategory>>
    suspend fun getReimbursementType(): Flow<PagingData<FlexbenReimbursementType>>
    suspend fun getReimbursementTypeByCategory(categoryId: String): Flow<PagingData<FlexbenReimbursementType>>
    suspend fun getReimbursements(statusList: List<FlexbenTransaction.Status>): Flow<PagingData<FlexbenTransaction>>
    suspend fun getLastReimbursements(statusList: List<FlexbenTransaction.Status>): List<FlexbenTransaction>
    suspend fun getReimbursementDetails(reimbursementId: String): FlexbenTransaction
    suspend fun createReimbursement(
        productId: String,
        amountUnit: Long,
        date: LocalDateTime?,
        beneficiaryId: String?,
        isByPensionFund: Boolean
    ): FlexbenReimbursement

    /**
     * Takes productId as a Long while createReimbursement takes a String, so callers must convert
     * between the two.
     */
    suspend fun updateReimbursement(
        reimbursementId: String,
        amountUnit: Long,
        date: LocalDateTime?,
        beneficiaryId: String?,
        productId: Long,
        isByPensionFund: Boolean
    ): FlexbenReimbursement

    suspend fun deleteReimbursement(reimbursementId: String)
    suspend fun confirmReimbursement(reimbursementId: String)
    suspend fun getReimbursementDocuments(reimbursementId: String): List<FlexbenDocument>
    suspend fun getReimbursementDocumentDetail(reimbursementId: String, documentId: String): FlexbenDocument
    suspend fun sendReimbursementDocument(
        reimbursementId: String,
        documentId: String,
        bucket: String?,
        key: String?
    ): FlexbenReimbursement

    suspend fun confirmReimbursementDocument(reimbursementId: String, documentId: String)
    suspend fun confirmSelfDeclarationDocument(reimbursementId: String, preSignedUrls: List<PreSignedUrl>)
    /**
     * Accepts a null id, while getNextReimbursementDocument needs a non-null one.
     */
    fun getCurrentReimbursementDocument(id: String?): Reimbursement.Document?
    fun getNextReimbursementDocument(id: String): Reimbursement.Document?
    fun clearCreationReimbursementCache()

    /**
     * The document Uri is stored as a non-null String and returned non-null, while the camera
     * result Uri is nullable both ways.
     */
    fun setDocumentUri(uri: String)
    fun getDocumentUri(): String
    fun deleteDocumentUri()
    fun setCameraResultUri(uri: String?)
    fun getCameraResultUri(): String?
    fun addImageFile(file: File)
    /**
     * imageFiles is read-only, so this, addImageFile and cleanImageFiles are the ways to change
     * it.
     */
    fun deleteImageFile(file: File)
    fun cleanImageFiles()

    suspend fun getOneActivityPerCategory(): List<FlexbenActivity>
    suspend fun getCategories(): List<FlexbenCategory>
    suspend fun getActivities(categoryId: String?, q: String?): Flow<PagingData<FlexbenActivity>>
    suspend fun getActivityRedirectUrl(activityId: String): FlexbenActivityRedirectUrl
}
