/*
 * Models a reimbursement request as an ordered list of document slots, plus beneficiary and
 * payment data, and lets callers walk those slots in order. The companion factory turns a list of
 * FlexbenDocument into one Document subclass per entry. It also replaces null names with empty
 * strings and null amounts with zero. The lookup, last-document and next-document queries all
 * depend on the list order the factory keeps and on matching ids through one private index search.
 * Each Document carries status and URI fields that callers change in place.
 */
package com.ralvivel.shared.flexben.api.models

import java.time.LocalDateTime

class Reimbursement(
    val id: String,
    val requestedDocuments: List<Document> = emptyList(),
    val beneficiaryFirstName: String,
    val beneficiaryLastname: String,
    val beneficiaryType: FlexbenBeneficiary.Type?,
    val beneficiaryId: String? = null,
    val paymentDate: LocalDateTime?,
    val paymentAmount: Long,
    val requestedAmountUnit: Long,
    val paymentInsertDate: LocalDateTime?,
) {

    /** Finds a document by id within the list of requested documents. */
    fun findDocumentById(id: String): Document? = findDocumentByIdWithIndex(id).first

    /** Determines whether the provided document id corresponds to the last requested document. */
    fun isTheLastRequiredDocument(currentDocumentId: String): Boolean {
        // Compares ids only, so an empty list always gives false, because the null from lastOrNull
        // never equals a non-null id.
        return requestedDocuments.lastOrNull()?.id == currentDocumentId
    }

    /**
     * Returns the requested document following the one identified by [currentDocumentId], or null
     * if [currentDocumentId] is the last or not among the requested documents.
     */
    fun getNextRequiredDocument(currentDocumentId: String): Document? =
        findDocumentByIdWithIndex(currentDocumentId).let { (_, documentIndex) ->
            if (documentIndex > -1) requestedDocuments.getOrNull(documentIndex + 1)
            else null
        }

    /**
     * Finds a document by id within the list of requested documents, returning the document and its
     * index.
     */
    private fun findDocumentByIdWithIndex(id: String): Pair<Document?, Int> {
        // indexOfFirst returns the first match, so with duplicate ids a later slot is never found,
        // and -1 means no match.
        val index = requestedDocuments.indexOfFirst { it.id == id }
        // Guarding on -1 keeps the list access from throwing: for ids a and b, searching b gives
        // (b, 1), which lets the next-document query read index 2 and get null; searching z gives
        // (null, -1).
        val document = if (index > -1) requestedDocuments[index] else null
        return document to index
    }

    /**
     * Sealed, so every document is one of the three nested kinds below, and a when over them can
     * be exhaustive; each starts as DRAFT with no uri.
     */
    sealed class Document(
        val reimbursementId: String,
        val id: String,
        val type: FlexbenDocument.Type?,
        var status: Status = Status.DRAFT,
        var uri: String? = null,
    ) {
        enum class Status {
            DRAFT,
            SUBMITTED,
        }

        class NoSelfDeclarationAvailable(
            reimbursementId: String,
            documentId: String,
            type: FlexbenDocument.Type?,
        ) : Document(reimbursementId = reimbursementId, id = documentId, type = type)

        class SelfDeclarationAvailable(
            reimbursementId: String,
            documentId: String,
            type: FlexbenDocument.Type?,
            var selfDeclarationUri: String? = null,
            var hasTemplateBeenDownloaded: Boolean = false,
            var frontIdCardUri: String? = null,
            var backIdCardUri: String? = null,
        ) : Document(
            reimbursementId = reimbursementId,
            id = documentId,
            type = type,
        ) {
            /**
             * True only when some but not all three URIs are set: only selfDeclarationUri set
             * gives true, while all three set or none set gives false.
             */
            fun isSelfDeclarationPartiallyUpdated(): Boolean =
                listOf(selfDeclarationUri, frontIdCardUri, backIdCardUri).any { it != null } &&
                    listOf(selfDeclarationUri, frontIdCardUri, backIdCardUri).any { it == null }
        }

        /**
         * Same as SelfDeclarationAvailable but without a selfDeclarationUri field.
         */
        class SelfDeclarationOnly(
            reimbursementId: String,
            documentId: String,
            type: FlexbenDocument.Type?,
            var hasTemplateBeenDownloaded: Boolean = false,
            var frontIdCardUri: String? = null,
            var backIdCardUri: String? = null,
        ) : Document(
            reimbursementId = reimbursementId,
            id = documentId,
            type = type,
        )

        fun isSubmitted() = this.status == Status.SUBMITTED
    }

    companion object {
        /**
         * Every slot gets the reimbursementId passed here and keeps the list order of documents;
         * optional self-declaration fields are left at their defaults.
         */
        fun factory(
            reimbursementId: String,
            documents: List<FlexbenDocument>,
            selfDeclarationOnly: Boolean = false,
            firstName: String?,
            lastName: String?,
            type: FlexbenBeneficiary.Type?,
            beneficiaryId: String?,
            paymentDate: LocalDateTime?,
            paymentAmount: Long?,
            requestedAmountUnit: Long?,
            paymentInsertDate: LocalDateTime?,
        ) =
            Reimbursement(
                id = reimbursementId,
                requestedDocuments =
                    documents.map { document ->
                        when {
                            // Checked first, so selfDeclarationOnly overrides each document's own
                            // selfDeclaration flag and makes every slot a SelfDeclarationOnly.
                            selfDeclarationOnly ->
                                Document.SelfDeclarationOnly(
                                    reimbursementId = reimbursementId,
                                    documentId = document.id,
                                    type = document.type,
                                )

                            // Reached only when selfDeclarationOnly is false; documents without
                            // the flag fall through to NoSelfDeclarationAvailable.
                            document.selfDeclaration ->
                                Document.SelfDeclarationAvailable(
                                    reimbursementId = reimbursementId,
                                    documentId = document.id,
                                    type = document.type,
                                )

                            else ->
                                Document.NoSelfDeclarationAvailable(
                                    reimbursementId = reimbursementId,
                                    documentId = document.id,
                                    type = document.type,
                                )
                        }
                    },
                beneficiaryFirstName = firstName.orEmpty(),
                beneficiaryLastname = lastName.orEmpty(),
                beneficiaryType = type,
                beneficiaryId = beneficiaryId,
                paymentDate = paymentDate,
                paymentAmount = paymentAmount ?: 0L,
                requestedAmountUnit = requestedAmountUnit ?: 0L,
                paymentInsertDate = paymentInsertDate,
            )
    }
}
