/*
 * Acts as the invest repository over a remote data source, a local profile cache, the contacts
 * database and preferences. Profiles are served from the local cache unless a refresh is forced or
 * nothing is cached. A fetched profile is cached, emitted on a state flow and persisted through
 * CheckLocal, with a preferences flag recording whether that write succeeded. Most other calls
 * forward to the remote source and unwrap paginated responses into plain lists. Transactions are
 * enriched with an external flag and a matching contact before they reach callers.
 */
package com.ralvivel.shared.invest.impl

import android.content.Context
import androidx.paging.PagingData
import androidx.paging.map
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.legacy.CheckLocal
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.consumer.shared.invest.api.model.DocumentType
import com.ralvivel.consumer.shared.invest.api.model.Invest
import com.ralvivel.consumer.shared.invest.api.model.InvestConfiguration
import com.ralvivel.consumer.shared.invest.api.model.InvestDocument
import com.ralvivel.consumer.shared.invest.api.model.InvestTransaction
import com.ralvivel.consumer.shared.invest.api.model.TaxInformationRequest
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.core.api.models.InvestProfile
import com.ralvivel.shared.core.impl.toPaginatedList
import com.ralvivel.shared.invest.impl.model.InvestTransactionDto
import com.ralvivel.shared.invest.impl.sources.InvestDataSource
import com.ralvivel.shared.invest.impl.sources.InvestLocalDataSource
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

@Singleton
internal class InvestRepositoryImpl @Inject constructor(
    private val context: Context,
    private val dataSource: InvestDataSource,
    private val localDataSource: InvestLocalDataSource,
    private val contactsDatabase: ContactsDatabase,
    private val preferences: PreferencesDataSource,
) : InvestRepository {

    /**
     * Field-injected rather than passed to the constructor. getProfile, getUserPlans and
     * getProducts read it, so calling them before injection completes throws.
     */
    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Stays null until setProfile runs. A getProfile call answered from the cache does not emit
     * here.
     */
    private val _investState = MutableStateFlow<InvestProfile?>(null)
    override val investState = _investState.asStateFlow()

    /**
     * Re-read on every access, so a locale change applies to the next request; an English default
     * locale yields "EN".
     */
    private val language: String
        get() = Locale.getDefault().language.uppercase()

    override suspend fun getProfile(forceRefresh: Boolean): InvestProfile {
        val storedProfile = localDataSource.profile
        if (forceRefresh || storedProfile == null) {
            // Invest products come first, followed by saving products. Either part counts as empty
            // when the config has no invest section.
            val investProducts = sessionVariables.config.invest?.investProducts.orEmpty() +
                    sessionVariables.config.invest?.savingProducts.orEmpty()
            return dataSource.getProfile(investProducts).toInvestProfile()
                .apply {
                    // The cache and state flow are updated before the CheckLocal write, so they
                    // hold the new profile even if that write fails.
                    setProfile(this)
                    storeProfileInvestResponse(this)
                }
        } else {
            return storedProfile
        }
    }

    private suspend fun storeProfileInvestResponse(investProfile: InvestProfile) {
        // Any exception from the store deletes the CheckLocal data and records false. If the
        // delete itself throws, the exception propagates and the flag is left unchanged.
        val isSuccessful = try {
            CheckLocal.storeProfileInvest(investProfile, context)
            true
        } catch (e: Exception) {
            CheckLocal.deleteProfileInvestData(context)
            false
        }
        preferences.isProfileInvestStoredLocally = isSuccessful
    }

    override fun setProfile(investProfile: InvestProfile) {
        localDataSource.profile = investProfile
        _investState.value = investProfile
    }

    override suspend fun getUserPlans(): List<Invest> {
        // Only invest products are sent here, whereas getProfile also appends saving products.
        val investProducts = sessionVariables.config.invest?.investProducts.orEmpty()
        return dataSource.getUserPlans(investProducts)
            .toPaginatedList { it.toInvest() }
            .data
    }

    override suspend fun signupProfile(productId: String) {
        dataSource.signupProfile(productId, language)
    }

    override suspend fun getProducts(): List<InvestProduct> {
        val investProducts = sessionVariables.config.invest?.investProducts.orEmpty()
        return dataSource.getProducts(investProducts)
            .toPaginatedList { it.toInvestProduct() }
            .data
    }

    override suspend fun getDocuments(productId: String): List<InvestDocument> {
        return dataSource.getDocuments(productId).map { it.toInvestDocument() }
    }

    override suspend fun getFundComposition(productId: String): InvestProduct.AssetComposition {
        return dataSource.getFundComposition(productId).toAssetComposition()
    }

    override suspend fun addTaxInformation(taxInformationRequest: TaxInformationRequest) {
        dataSource.addTaxInformation(
            consumerId = preferences.profileUid.orEmpty(),
            taxInformationRequest = taxInformationRequest.toTaxInformationRequestDto(),
        )
    }

    override suspend fun setConfigurations(
        savingId: String,
        configurations: List<InvestConfiguration>,
        force: Boolean?
    ): List<InvestConfiguration> {
        // force is nullable and passed to the data source unchanged.
        return dataSource
            .setConfigurations(savingId, configurations.map { it.toInvestConfigurationDto() }, force)
            .toPaginatedList { it.toInvestConfiguration() }
            .data
    }

    override suspend fun getDocumentTemplates(productId: String): List<InvestDocument> {
        return dataSource.getDocumentTemplates(productId, language)
            .toPaginatedList { it.toInvestDocument() }
            .data
    }

    override suspend fun getProductDocuments(productId: String): List<InvestDocument> {
        return dataSource.getProductDocuments(productId, language)
            .toPaginatedList { it.toInvestDocument() }
            .data
    }

    override suspend fun getDocumentByType(
        productId: String,
        documentType: DocumentType
    ): InvestDocument? {
        // Re-fetches the full product document list on every call instead of reusing
        // getProductDocuments results.
        val documents = dataSource
            .getProductDocuments(productId, language)
            .toPaginatedList { it.toInvestDocument() }
            .data
        // Returns the first document of the requested type, or null when none matches.
        return documents.find { it.type == documentType }
    }

    override fun getTransactions(savingId: String, status: InvestTransaction.Status?): Flow<PagingData<InvestTransaction>> {
        // A null status is sent as null; otherwise the enum constant name is sent.
        val transactions = dataSource.getTransactions(savingId, status?.name)
        // The contact lookup runs inside the per-item mapping, so each transaction on a loaded
        // page can trigger a database query.
        return transactions.map { pagingData ->
            pagingData.map { dto ->
                val (isExternalTransaction, contact) = getExternalTransactionContact(dto)
                dto.toInvestTransaction(isExternalTransaction, contact)
            }
        }
    }

    override suspend fun getFirstTransactions(savingId: String): List<InvestTransaction> {
        // A response with null data yields an empty list rather than an error.
        return dataSource
            .getFirstTransactions(savingId)
            .data
            ?.map { dto ->
                val (isExternalTransaction, contact) = getExternalTransactionContact(dto)
                dto.toInvestTransaction(isExternalTransaction, contact)
            }.orEmpty()
    }

    override suspend fun getFundById(savingId: String): Invest {
        return dataSource.getSavingById(savingId).toInvest()
    }

    override suspend fun getTransactionReceiptUrl(transactionId: String): String {
        return dataSource.getTransactionReceiptUrl(transactionId).url.orEmpty()
    }

    override fun getGroupedTransactions(
        savingId: String,
        transactionId: String
    ): Flow<PagingData<InvestTransaction>> {
        // Unlike getTransactions, these items are mapped without the external flag or contact
        // lookup.
        return dataSource.getGroupedTransactions(savingId, transactionId)
            .map { pagingData -> pagingData.map { it.toInvestTransaction() } }
    }

    override suspend fun submitDeclaration(isUsDeclaration: Boolean) {
        dataSource.submitDeclaration(isUsDeclaration)
    }

    override suspend fun deleteSaving(savingId: String) {
        dataSource.deletePlan(savingId)
    }

    /**
     * Tells whether the transaction belongs to another consumer and, if so, looks up
     * that consumer among the stored contacts.
     */
    private suspend fun getExternalTransactionContact(dto: InvestTransactionDto): Pair<Boolean, Contact?> {
        // Worked cases: consumerId "a" with profileUid "a" gives (false, null); consumerId "b"
        // with profileUid "a" queries contacts for "b" and gives (true, contact or null);
        // consumerId null with a non-null profileUid gives (true, null) without a query; both null
        // gives (false, null).
        val isSameUid = dto.consumerId == preferences.profileUid
        val contact = if (dto.consumerId.isNullOrEmpty() || isSameUid) null
        else contactsDatabase.contactsDao().getContactByRalvivelId(
            id = dto.consumerId
        )
        return !isSameUid to contact
    }
}
