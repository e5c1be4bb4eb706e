/*
 * Contract for investment data in which the current profile is exposed as a StateFlow, one-shot
 * reads and writes are suspend functions, and transaction histories come back as Paging flows.
 * Many operations are keyed by a product id or a saving id.
 */
package com.ralvivel.consumer.shared.invest.api

import androidx.paging.PagingData
import com.ralvivel.consumer.shared.invest.api.model.DocumentType
import com.ralvivel.consumer.shared.invest.api.model.Invest
import com.ralvivel.consumer.shared.invest.api.model.InvestConfiguration
import com.ralvivel.consumer.shared.invest.api.model.InvestDocument
import com.ralvivel.consumer.shared.invest.api.model.InvestTransaction
import com.ralvivel.consumer.shared.invest.api.model.TaxInformationRequest
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.core.api.models.InvestProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface InvestRepository {

    /**
     * Nullable current profile; a StateFlow always holds a value, so collectors receive the latest
     * one at once and must handle null.
     */
    val investState: StateFlow<InvestProfile?>

    fun setProfile(investProfile: InvestProfile)

    suspend fun signupProfile(productId: String)

    /**
     * Returns a non-null profile, unlike investState; callers that omit forceRefresh pass false.
     */
    suspend fun getProfile(forceRefresh: Boolean = false): InvestProfile

    suspend fun getProducts(): List<InvestProduct>

    suspend fun getUserPlans(): List<Invest>

    suspend fun getFundById(savingId: String): Invest

    /**
     * force is nullable and defaults to null, so an omitted flag differs from an explicit false.
     */
    suspend fun setConfigurations(savingId: String, configurations: List<InvestConfiguration>, force: Boolean? = null):
        List<InvestConfiguration>
    suspend fun getDocumentTemplates(productId: String): List<InvestDocument>

    suspend fun deleteSaving(savingId: String)

    suspend fun getTransactionReceiptUrl(transactionId: String): String

    suspend fun getDocuments(productId: String): List<InvestDocument>

    /**
     * The result is nullable, so callers must handle a product with no document of that type.
     */
    suspend fun getDocumentByType(productId: String, documentType: DocumentType): InvestDocument?

    suspend fun submitDeclaration(isUsDeclaration: Boolean)

    suspend fun addTaxInformation(taxInformationRequest: TaxInformationRequest)
    suspend fun getProductDocuments(productId: String): List<InvestDocument>

    suspend fun getFundComposition(productId: String): InvestProduct.AssetComposition

    /**
     * Not suspend: it returns a PagingData flow whose pages load as it is collected; status
     * defaults to null.
     */
    fun getTransactions(
        savingId: String,
        status: InvestTransaction.Status? = null,
    ): Flow<PagingData<InvestTransaction>>

    /**
     * Suspend counterpart to getTransactions that returns a plain list instead of pages.
     */
    suspend fun getFirstTransactions(savingId: String): List<InvestTransaction>

    fun getGroupedTransactions(
        savingId: String,
        transactionId: String,
    ): Flow<PagingData<InvestTransaction>>
}
