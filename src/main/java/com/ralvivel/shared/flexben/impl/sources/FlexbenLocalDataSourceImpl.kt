/*
 * Keeps flexben state in memory for the lifetime of the singleton. Ids, the URI and the profile
 * are plain fields, and image files are tracked in a list and can also be deleted from disk.
 * setReimbursement builds a normalized Reimbursement and records the fringe flag,
 * setReimbursementCreationDocuments later rebuilds it with new documents, and the document getters
 * walk that copy. clearCreationReimbursementCache resets only the creation flow, while clear also
 * drops the profile, the beneficiary flag and the deeplink id.
 */
package com.ralvivel.shared.flexben.impl.sources

import com.ralvivel.shared.flexben.api.models.FlexbenDocument
import com.ralvivel.shared.flexben.api.models.FlexbenProfile
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursement
import com.ralvivel.shared.flexben.api.models.Reimbursement
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class FlexbenLocalDataSourceImpl @Inject constructor() : FlexbenLocalDataSource {
    /**
     * Null until setReimbursement runs, and every document getter returns null while it is null.
     */
    private var normalizedReimbursement: Reimbursement? = null
    /**
     * Read only by setReimbursementCreationDocuments. Neither clear method resets it, but that
     * method acts only when normalizedReimbursement is non-null. After a clear, that requires a
     * new setReimbursement call, which rewrites this flag first, so a stale value is not used.
     */
    private var reimbursementIsFringe: Boolean = false

    private val imageFiles : MutableList<File> = mutableListOf()
    override val reimbursement: Reimbursement?
        get() = normalizedReimbursement

    override fun addImageFile(imageFile: File) {
        imageFiles.add(imageFile)
    }

    override fun deleteImageFile(imageFile: File) {
        // The file is deleted from disk only if it exists, and the list entry is removed either
        // way. Passing an untracked file leaves the list unchanged.
        imageFile.takeIf { it.exists() }?.delete()
        imageFiles.remove(imageFile)
    }

    override fun cleanImageFiles() {
        imageFiles.forEach {
            it.takeIf { it.exists() }?.delete()
        }
        imageFiles.clear()
    }

    /**
     * Returns a copy, so callers cannot change the tracked list, and files added later do not show
     * up in an earlier result.
     */
    override fun getImageFiles() = imageFiles.toList()

    private var uri:String? = null
    override var hasBeneficiaries: Boolean = false
    override var profile: FlexbenProfile? = null
    override var deeplinkFamilyMemberIdToOpen: String? = null

    private var beneficiaryId: String? = null
    override fun getBeneficiaryId(): String? = beneficiaryId
    override fun setBeneficiaryId(id :String) {
        this.beneficiaryId = id
    }

    override fun deleteBeneficiaryId() {
        beneficiaryId = null
    }

    override fun setReimbursement(
        value: FlexbenReimbursement,
        isFringe: Boolean,
    ) {
        reimbursementIsFringe = isFringe
        // Beneficiary and payment fields are read with safe calls, so a reimbursement with no
        // beneficiary or payment yields nulls for those fields instead of failing. isFringe is
        // passed on as selfDeclarationOnly.
        normalizedReimbursement =
            Reimbursement.factory(
                reimbursementId = value.id,
                documents = value.documents,
                selfDeclarationOnly = isFringe,
                firstName = value.beneficiary?.name,
                lastName = value.beneficiary?.surname,
                beneficiaryId = value.beneficiary?.id,
                paymentDate = value.payment?.paymentInsertDate,
                paymentAmount = value.payment?.paymentAmountUnit,
                requestedAmountUnit = value.requestedAmountUnit,
                type = value.beneficiary?.type,
                paymentInsertDate = value.payment?.paymentInsertDate,
            )
    }

    /**
     * Does nothing if no reimbursement has been set. Otherwise it rebuilds it with the new
     * documents and copies the other fields. The isFringe flag from the last setReimbursement
     * is kept.
     */
    override fun setReimbursementCreationDocuments(documents: List<FlexbenDocument?>) {
        // Null entries are dropped before rebuilding, e.g. documents [a, null, b] become [a, b].
        normalizedReimbursement?.let { reimbursement ->
            normalizedReimbursement =
                Reimbursement.factory(
                    reimbursementId = reimbursement.id,
                    documents = documents.filterNotNull(),
                    selfDeclarationOnly = reimbursementIsFringe,
                    firstName = reimbursement.beneficiaryFirstName,
                    lastName = reimbursement.beneficiaryLastname,
                    paymentDate = reimbursement.paymentDate,
                    paymentAmount = reimbursement.paymentAmount,
                    type = reimbursement.beneficiaryType,
                    paymentInsertDate = reimbursement.paymentInsertDate,
                    beneficiaryId = reimbursement.beneficiaryId,
                    requestedAmountUnit = reimbursement.requestedAmountUnit,
                )
        }
    }

    /**
     * A null id is replaced by an empty string before the lookup; what matches is decided by
     * Reimbursement.findDocumentById.
     */
    override fun getCurrentReimbursementDocument(id: String?): Reimbursement.Document? = normalizedReimbursement?.findDocumentById(id.orEmpty())

    override fun getNextReimbursementDocument(id: String): Reimbursement.Document? {
        // Comparing with true treats a missing reimbursement as not-last, and the next line then
        // returns null through the safe call anyway.
        if (normalizedReimbursement?.isTheLastRequiredDocument(id) == true) return null
        return normalizedReimbursement?.getNextRequiredDocument(id)
    }

    /**
     * Resets only the reimbursement-creation state. Tracked image files are forgotten but, unlike
     * cleanImageFiles, not deleted from disk, and the profile, hasBeneficiaries and the deeplink
     * id are kept.
     */
    override fun clearCreationReimbursementCache() {
        normalizedReimbursement = null
        uri = null
        beneficiaryId = null
        imageFiles.clear()
    }

    override fun getDocumentUri(): String? = uri

    override fun setDocumentUri(uri: String) {
        this.uri = uri
    }

    override fun deleteDocumentUri() {
        this.uri = null
    }

    /**
     * Like clearCreationReimbursementCache, this forgets image files without deleting them from
     * disk. It also resets the profile, hasBeneficiaries and the deeplink id.
     */
    override fun clear() {
        normalizedReimbursement = null
        profile = null
        hasBeneficiaries = false
        deeplinkFamilyMemberIdToOpen = null
        uri = null
        beneficiaryId = null
        imageFiles.clear()
    }
}
