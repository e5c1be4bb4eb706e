/*
 * Drives one FlexbenLocalDataSourceImpl per test through setReimbursement, sometimes
 * setReimbursementCreationDocuments, and then lookups by document id. Each test checks which
 * document or type each lookup yields, as the isFringe flag and a document's own selfDeclaration
 * flag change it.
 */
package com.ralvivel.shared.flexben.impl.sources

import com.ralvivel.shared.flexben.api.models.FlexbenDocument
import com.ralvivel.shared.flexben.api.models.FlexbenReimbursement
import com.ralvivel.shared.flexben.api.models.Reimbursement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The documents of a reimbursement being created (flexben, reimbursement request steps). */
class FlexbenLocalDataSourceImplTest {

    /**
     * JUnit makes a new test instance for each test, so every test starts from an empty data
     * source.
     */
    private val localDataSource = FlexbenLocalDataSourceImpl()

    /**
     * Documents carry no status; only the id and the self-declaration flag vary between them.
     */
    private fun document(id: String, selfDeclaration: Boolean = false) =
        FlexbenDocument(id = id, status = null, selfDeclaration = selfDeclaration)

    @Test
    fun stepsThroughTheRequestedDocumentsAndEndsAfterTheLast() {
        localDataSource.setReimbursement(FlexbenReimbursement(id = "r1", documents = listOf(document("d1"), document("d2", selfDeclaration = true))))

        assertEquals("d1", localDataSource.getCurrentReimbursementDocument("d1")?.id)
        // The document after d1 is d2, which comes as SelfDeclarationAvailable because its flag is
        // set. After the last document there is none, so the next lookup gives null.
        val next = localDataSource.getNextReimbursementDocument("d1")
        assertEquals("d2", next?.id)
        assertTrue(next is Reimbursement.Document.SelfDeclarationAvailable)
        assertNull(localDataSource.getNextReimbursementDocument("d2"))
    }

    @Test
    fun aFringeOnlyReimbursementAsksOnlyForSelfDeclarations() {
        // With isFringe true, even a document without the self-declaration flag comes as
        // SelfDeclarationOnly.
        localDataSource.setReimbursement(FlexbenReimbursement(id = "r1", documents = listOf(document("d1"))), isFringe = true)

        assertTrue(localDataSource.getCurrentReimbursementDocument("d1") is Reimbursement.Document.SelfDeclarationOnly)
    }

    @Test
    fun theFetchedDocumentsOfAFringeOnlyReimbursementAskOnlyForSelfDeclarations() {
        localDataSource.setReimbursement(FlexbenReimbursement(id = "r1"), isFringe = true)
        localDataSource.setReimbursementCreationDocuments(listOf(document("d1", selfDeclaration = true)))

        assertTrue(localDataSource.getCurrentReimbursementDocument("d1") is Reimbursement.Document.SelfDeclarationOnly)
    }

    @Test
    fun fetchedDocumentsReplaceThoseOfTheStoredReimbursement() {
        localDataSource.setReimbursement(FlexbenReimbursement(id = "r1", documents = listOf(document("d1"))))
        // The fetched list may hold null, and it replaces the stored documents: d1 is no longer
        // found, while d3 carries the reimbursement's id r1.
        localDataSource.setReimbursementCreationDocuments(listOf(document("d3"), null))

        assertNull(localDataSource.getCurrentReimbursementDocument("d1"))
        assertEquals("r1", localDataSource.getCurrentReimbursementDocument("d3")?.reimbursementId)
    }
}
