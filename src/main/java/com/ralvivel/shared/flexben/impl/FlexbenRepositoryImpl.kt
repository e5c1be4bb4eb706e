/*
 * Serves Flexben data as a single repository that combines a remote data source and a local data
 * source. Most methods call the remote `FlexbenDataSource`, convert the returned DTOs with `to…`
 * mappers, and return domain models. List responses with null `data` become empty lists, and paged
 * flows are mapped item by item. The local source holds session state: the cached profile, the
 * reimbursement being created or edited with its documents, a document URI, image files, a
 * beneficiary id and a beneficiaries flag. Some remote calls also write their results into that
 * state: `getProfile`, `createReimbursement`, `updateReimbursement`, `getReimbursementDocuments`
 * and `checkIfHasBeneficiaries`.
 */
package com.ralvivel.shared.flexben.impl

import androidx.paging.PagingData
import androidx.paging.map
import com.ralvivel.customer.utils.toDate
import com.ralvivel.shared.core.api.models.PreSignedUrl
import com.ralvivel.shared.core.impl.toPreSignedUrl
import com.ralvivel.shared.core.impl.toPreSignedUrlDto
import com.ralvivel.shared.flexben.api.FlexbenRepository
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
import com.ralvivel.shared.flexben.impl.models.FlexbenPaymentRequestDto
import com.ralvivel.shared.flexben.impl.models.FlexbenUpdateReimbursementRequest
import com.ralvivel.shared.flexben.impl.models.FlexbenUploadRequestDto
import com.ralvivel.shared.flexben.impl.models.ProductPayload
import com.ralvivel.shared.flexben.impl.models.ReimbursementRequestDto
import com.ralvivel.shared.flexben.impl.sources.FlexbenDataSource
import com.ralvivel.shared.flexben.impl.sources.FlexbenLocalDataSource
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import java.io.File
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

/**
 * Singleton scope gives every injection site the same `_flexbenState`, which lives in this
 * instance rather than in the local source.
 */
@Singleton
internal class FlexbenRepositoryImpl @Inject constructor(
    private val dataSource: FlexbenDataSource,
    private val localDataSource: FlexbenLocalDataSource,
    private val preferences: PreferencesDataSource
) : FlexbenRepository {
    /**
     * Holds the profile from the most recent network fetch and starts as null. Returning a cached
     * profile does not emit here, so this only changes when `getProfile` goes to the network.
     */
    private val _flexbenState = MutableStateFlow<FlexbenProfile?>(null)
    override val flexbenState = _flexbenState.asStateFlow()

    /**
     * With `forceRefresh` false and a cached profile present, it returns the cache without calling
     * the network. Otherwise it fetches, publishes to `flexbenState` and caches. If the remote
     * call or mapping throws, neither the state nor the cache is touched.
     */
    override suspend fun getProfile(forceRefresh: Boolean): FlexbenProfile {
        // `takeUnless { forceRefresh }` turns the cache into null when a refresh is forced, so
        // both "forced" and "nothing cached" fall through to the fetch.
        val cachedProfile = localDataSource.profile.takeUnless { forceRefresh }
        if (cachedProfile != null) return cachedProfile

        val newProfile = dataSource.getProfile().toFlexbenProfile()

        _flexbenState.value = newProfile
        localDataSource.profile = newProfile

        return newProfile
    }

    /**
     * Clears only the local cache, so the next `getProfile(false)` fetches again. `flexbenState`
     * keeps its last value until that fetch succeeds.
     */
    override fun invalidateProfileCache() {
        localDataSource.profile = null
    }

    /**
     * A response whose `data` is null yields an empty list instead of failing.
     */
    override suspend fun getFlexbenProducts(): List<FlexbenProduct> =
        dataSource.getFlexbenProducts().data?.map { it.toFlexbenProducts() }.orEmpty()

    /**
     * Each emitted `PagingData` is mapped lazily, so DTO conversion happens per page as the pager
     * loads it.
     */
    override suspend fun getFlexbenTransactions(): Flow<PagingData<FlexbenTransaction>> =
        dataSource.getFlexbenTransactions().map { pagingData -> pagingData.map { it.toFlexbenTransaction() } }

    override suspend fun createBeneficiary(beneficiary: FlexbenBeneficiary): FlexbenBeneficiary {
        return dataSource.createBeneficiary(beneficiary).toFlexbenBeneficiary()
    }

    override suspend fun confirmBeneficiary(beneficiaryId: String) {
        dataSource.confirmBeneficiary(beneficiaryId)
    }

    /**
     * Statuses are sent by their enum names. For example, `[APPROVED, PENDING]` becomes
     * `["APPROVED", "PENDING"]`. The preferences source is handed to the data source along with
     * them.
     */
    override suspend fun getBeneficiaries(statusList: List<FlexbenBeneficiary.Status>): Flow<PagingData<FlexbenBeneficiary>> {
        return dataSource.getBeneficiaries(statusList.map { it.name }, preferences)
            .map { pagingData -> pagingData.map { it.toFlexbenBeneficiary() } }
    }

    /**
     * This is a one-shot, non-paged list that is filtered to the literal status "APPROVED".
     */
    override suspend fun getApprovedBeneficiaries(): List<FlexbenBeneficiary> {
        return dataSource.getBeneficiariesList(listOf("APPROVED"))
            .data?.map { it.toFlexbenBeneficiary() }.orEmpty()
    }

    /**
     * Asks for beneficiaries in four statuses and treats any non-empty result as having
     * beneficiaries. Success writes both the preferences flag and the local flag.
     */
    override suspend fun checkIfHasBeneficiaries() {
        try {
            val hasBeneficiaries = dataSource.getBeneficiariesList(
                listOf(
                    "APPROVED",
                    "PENDING",
                    "REJECTED",
                    "CREATED"
                )
            ).data?.map { it.toFlexbenBeneficiary() }.orEmpty().isNotEmpty()
            // On success the flag is stored in preferences as well as in the local source.
            preferences.showFlexbenBeneficiaries = hasBeneficiaries
            localDataSource.hasBeneficiaries = hasBeneficiaries
        } catch (e: Exception) {
            // Any exception sets only the local flag to false and is swallowed.
            // `preferences.showFlexbenBeneficiaries` keeps whatever value it had before.
            localDataSource.hasBeneficiaries = false
        }
    }

    override suspend fun getBeneficiaryById(beneficiaryId: String): FlexbenBeneficiary {
        return dataSource.getBeneficiaryById(beneficiaryId).toFlexbenBeneficiary()
    }

    override suspend fun getDocumentDetail(
        beneficiaryId: String,
        documentId: String
    ): FlexbenDocument {
        return dataSource.getDocumentDetail(
            beneficiaryId,
            documentId
        ).toFlexbenDocument()
    }

    override suspend fun deleteBeneficiary(beneficiaryId: String) {
        dataSource.deleteBeneficiary(beneficiaryId)
    }

    /**
     * The pension-fund payload is attached only when `isPensionFund` is true. For example,
     * `(isPensionFund=false, pensionFundId="x")` sends `payload = null`, and the id is ignored.
     */
    override suspend fun createFlexbenPayment(
        productId: String,
        pensionFundId: String,
        amountUnit: Long,
        currency: String,
        isPensionFund: Boolean
    ): FlexbenPayment =
        dataSource.createFlexbenPayment(
            productId,
            FlexbenPaymentRequestDto(
                amountUnit = amountUnit,
                currency = currency,
                payload = if (isPensionFund) ProductPayload(pensionFundId = pensionFundId) else null
            )
        ).toFlexbenPayment()

    override suspend fun getFlexbenTransactionDetail(paymentId: String): FlexbenTransaction =
        dataSource.getFlexbenTransactionDetail(paymentId).toFlexbenTransaction()

    override suspend fun deleteReimbursement(reimbursementId: String) {
        dataSource.deleteReimbursement(reimbursementId)
    }

    override suspend fun getPensionFunds(): List<FlexbenPensionFund> {
        return dataSource.getPensionFunds().data?.map { it.toFlexbenPensionFund() }.orEmpty()
    }

    override suspend fun searchPensionFunds(fund: String): List<FlexbenPensionFund> {
        return dataSource.searchPensionFunds(fund).data?.map { it.toFlexbenPensionFund() }.orEmpty()
    }

    override suspend fun getDocuments(beneficiaryId: String): List<FlexbenDocument> {
        return dataSource.getDocuments(beneficiaryId).data?.map { it.toFlexbenDocument() }
            .orEmpty()
    }

    /**
     * `bucket` and `key` may be null and are wrapped unchanged into the upload request body.
     */
    override suspend fun loadDocuments(
        beneficiaryId: String,
        documentId: String,
        bucket: String?,
        key: String?
    ): FlexbenFile =
        dataSource.loadDocuments(
            beneficiaryId, documentId, FlexbenUploadRequestDto(
                bucket, key
            )
        ).toFlexbenFile()

    override suspend fun confirmDocuments(beneficiaryId: String, documentId: String): FlexbenDocument =
        dataSource.confirmDocuments(beneficiaryId, documentId).toFlexbenDocument()

    /**
     * Delegates to the presigned-URL endpoint with the user, reason and group ids, and maps the
     * DTO to `PreSignedUrl`.
     */
    override suspend fun uploadWithReason(
        userId: String,
        reason: String,
        groupId: String,
    ): PreSignedUrl =
        dataSource.getPreSignedUrl(
            userId,
            reason,
            groupId,
        ).toPreSignedUrl()

    override suspend fun getReimbursementDetails(reimbursementId: String): FlexbenTransaction =
        dataSource.getReimbursementDetails(reimbursementId).toFlexbenTransaction()

    override suspend fun getReimbursementCategories(): Flow<PagingData<FlexbenReimbursementCategory>> =
        dataSource.getReimbursementCategories()
            .map { pagingData -> pagingData.map { it.toFlexbenReimbursementCategory() } }

    override suspend fun getReimbursementType(): Flow<PagingData<FlexbenReimbursementType>> =
        dataSource.getReimbursementTypes()
            .map { pagingData -> pagingData.map { it.toFlexbenReimbursementType() } }
    /**
     * Same paging mapping as `getReimbursementType`, but restricted to one category id.
     */
    override suspend fun getReimbursementTypeByCategory(categoryId: String): Flow<PagingData<FlexbenReimbursementType>> =
        dataSource.getReimbursementTypeByCategory(categoryId)
            .map { pagingData -> pagingData.map { it.toFlexbenReimbursementType() } }

    /**
     * Statuses are passed by enum name, as in `getBeneficiaries`.
     */
    override suspend fun getReimbursements(statusList: List<FlexbenTransaction.Status>): Flow<PagingData<FlexbenTransaction>> =
        dataSource.getReimbursement(statusList.map { it.name })
            .map { pagingData -> pagingData.map { it.toFlexbenTransaction() } }

    /**
     * Non-paged counterpart of `getReimbursements`. A null `data` gives an empty list.
     */
    override suspend fun getLastReimbursements(statusList: List<FlexbenTransaction.Status>): List<FlexbenTransaction> =
        dataSource.getLastReimbursement(statusList.map { it.name })
            .data?.map { it.toFlexbenTransaction() }.orEmpty()

    /**
     * The date is converted only when present, and a null date sends a null `paymentDate`. The
     * beneficiary id is passed as given, so a SELF request can carry null or "" as its id.
     */
    override suspend fun updateReimbursement(
        reimbursementId: String,
        amountUnit: Long,
        date: LocalDateTime?,
        beneficiaryId: String?,
        productId: Long,
        isByPensionFund: Boolean
    ): FlexbenReimbursement {
        return dataSource.updateReimbursement(
            reimbursementId = reimbursementId,
            request = FlexbenUpdateReimbursementRequest(
                requestedAmountUnit = amountUnit,
                paymentDate = date?.toDate(),
                // A missing or empty beneficiary id means the reimbursement is for the user
                beneficiary = ReimbursementRequestDto.Beneficiary(
                    type = if (beneficiaryId.isNullOrEmpty()) ReimbursementRequestDto.Type.SELF else ReimbursementRequestDto.Type.BENEFICIARY,
                    id = beneficiaryId
                )
            )
        ).toFlexbenReimbursement().also {
            // Hands the updated result and the pension-fund flag to the local source; the
            // `reimbursement` property reads back from that same source.
            localDataSource.setReimbursement(it, isByPensionFund)
        }
    }

    override suspend fun confirmReimbursementDocument(reimbursementId: String, documentId: String) {
        dataSource.confirmReimbursementDocument(reimbursementId, documentId)
    }

    override suspend fun sendReimbursementDocument(
        reimbursementId: String,
        documentId: String,
        bucket: String?,
        key: String?
    ): FlexbenReimbursement {
        return dataSource.sendReimbursementDocument(
            reimbursementId,
            documentId,
            FlexbenUploadRequestDto(
                bucket,
                key
            )
        ).toFlexbenReimbursement()
    }

    override suspend fun getReimbursementDocumentDetail(
        reimbursementId: String,
        documentId: String
    ): FlexbenDocument {
        return dataSource.getReimbursementDocumentDetail(
            reimbursementId,
            documentId
        ).toFlexbenDocument()
    }

    /**
     * `productId` is sent as the reimbursement `typeId`. The beneficiary type is chosen the same
     * way as in `updateReimbursement`: null or "" means SELF.
     */
    override suspend fun createReimbursement(
        productId: String,
        amountUnit: Long,
        date: LocalDateTime?,
        beneficiaryId: String?,
        isByPensionFund: Boolean
    ): FlexbenReimbursement =
        dataSource.createReimbursement(
            request = ReimbursementRequestDto(
                typeId = productId,
                requestedAmountUnit = amountUnit,
                paymentDate = date?.toDate(),
                beneficiary = ReimbursementRequestDto.Beneficiary(
                    type = if (beneficiaryId.isNullOrEmpty()) ReimbursementRequestDto.Type.SELF else ReimbursementRequestDto.Type.BENEFICIARY,
                    id = beneficiaryId
                )
            )
        ).toFlexbenReimbursement().also {
            // Stores the created reimbursement locally together with `isByPensionFund`, only after
            // the remote call succeeded.
            localDataSource.setReimbursement(it, isByPensionFund)
        }

    override suspend fun confirmReimbursement(reimbursementId: String) {
        dataSource.confirmReimbursement(reimbursementId)
    }

    override fun setDocumentUri(uri: String) {
        localDataSource.setDocumentUri(uri)
    }

    /**
     * Returns "" when no URI is stored, whereas `getCameraResultUri` returns null for the same
     * state.
     */
    override fun getDocumentUri(): String {
        return localDataSource.getDocumentUri().orEmpty()
    }

    override fun deleteDocumentUri() {
        localDataSource.deleteDocumentUri()
    }

    /**
     * Pure delegation to the local source, like the other image-file and beneficiary-id methods
     * below.
     */
    override fun cleanImageFiles() {
        localDataSource.cleanImageFiles()
    }

    override fun addImageFile(file: File) {
        localDataSource.addImageFile(file)
    }

    override fun deleteImageFile(file: File) {
        localDataSource.deleteImageFile(file)
    }

    override val beneficiaryId: String?
        get() = localDataSource.getBeneficiaryId()

    override fun setBeneficiaryId(beneficiaryId: String) {
        localDataSource.setBeneficiaryId(beneficiaryId)
    }

    override fun deleteBeneficiaryId() {
        localDataSource.deleteBeneficiaryId()
    }

    override val reimbursement: Reimbursement?
        get() = localDataSource.reimbursement

    override val imageFiles: List<File>
        get() = localDataSource.getImageFiles()

    /**
     * Stores the mapped list in the local source, even when it is empty, before returning it.
     */
    override suspend fun getReimbursementDocuments(reimbursementId: String): List<FlexbenDocument> {
        return dataSource.getReimbursementDocuments(reimbursementId).data?.map { it.toFlexbenDocument() }
            .orEmpty().also {
                localDataSource.setReimbursementCreationDocuments(it)
            }
    }

    override fun clearCreationReimbursementCache() {
        localDataSource.clearCreationReimbursementCache()
    }

    /**
     * The id is nullable here, unlike in `getNextReimbursementDocument`; the lookup is done
     * entirely by the local source.
     */
    override fun getCurrentReimbursementDocument(id: String?): Reimbursement.Document? {
        return localDataSource.getCurrentReimbursementDocument(id)
    }

    override fun getNextReimbursementDocument(id: String): Reimbursement.Document? {
        return localDataSource.getNextReimbursementDocument(id)
    }

    /**
     * Reflects the value last written by `checkIfHasBeneficiaries`, including the false set on
     * failure.
     */
    override val hasBeneficiaries: Boolean
        get() = localDataSource.hasBeneficiaries

    /**
     * Read and written straight through to the local source, so the value lives there rather than
     * in this repository.
     */
    override var deeplinkFamilyMemberIdToOpen: String?
        get() = localDataSource.deeplinkFamilyMemberIdToOpen
        set(value) {
            localDataSource.deeplinkFamilyMemberIdToOpen = value
        }

    /**
     * The domain URLs are converted back to DTOs before the remote confirm call.
     */
    override suspend fun confirmSelfDeclarationDocument(
        reimbursementId: String,
        preSignedUrls: List<PreSignedUrl>
    ) {
        dataSource.confirmSelfDeclarationDocument(
            reimbursementId,
            preSignedUrls.map { it.toPreSignedUrlDto() }
        )
    }

    /**
     * Uses mode "HOMEPAGE" with no category, query, cursor or limit, returning a single non-paged
     * list.
     */
    override suspend fun getOneActivityPerCategory(): List<FlexbenActivity> {
        return dataSource.getActivities(
            categoryId = null,
            q = null,
            mode = "HOMEPAGE",
            startingAfter = null,
            limit = null
        )
            .data?.map { it.toFlexbenActivity() }.orEmpty()
    }

    override suspend fun getCategories(): List<FlexbenCategory> {
        return dataSource.getCategories().data?.map { it.toFlexbenCategory() }.orEmpty()
    }

    /**
     * Paged version of the activity list. Both `categoryId` and `q` are optional filters passed
     * through.
     */
    override suspend fun getActivities(categoryId: String?, q: String?): Flow<PagingData<FlexbenActivity>> =
        dataSource.getPaginatedActivities(categoryId, q)
            .map { pagingData -> pagingData.map { it.toFlexbenActivity() } }

    override suspend fun getActivityRedirectUrl(activityId: String): FlexbenActivityRedirectUrl =
        dataSource.getActivityRedirectUrl(activityId).toFlexbenRedirectUrl()

    /**
     * Shares the same storage slot as `setDocumentUri`, so a camera result overwrites any document
     * URI. A null uri leaves the stored value unchanged.
     */
    override fun setCameraResultUri(uri: String?) {
        uri?.let { localDataSource.setDocumentUri(it) }
    }

    override fun getCameraResultUri(): String? {
        return localDataSource.getDocumentUri()
    }
}
