/*
 * Implements the personal IBAN repository by forwarding each call to the data source. DTO results
 * are mapped to domain models through the mapper extensions. It holds no state beyond the injected
 * data source. The single-IBAN getter and the list getter both issue the same list request.
 */
package com.ralvivel.shared.personal_iban.impl

import com.ralvivel.shared.personal_iban.api.PersonalIbanRepository
import com.ralvivel.shared.personal_iban.api.models.PersonalIban
import com.ralvivel.shared.personal_iban.api.models.PersonalIbanEligibility
import com.ralvivel.shared.personal_iban.api.models.PersonalIbanTerms
import com.ralvivel.shared.personal_iban.impl.sources.PersonalIbanDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class PersonalIbanRepositoryImpl @Inject constructor(
    private val dataSource: PersonalIbanDataSource
) : PersonalIbanRepository {

    override suspend fun getPersonalIban(): PersonalIban? {
        // Keeps only the first entry of the returned page. An empty list yields null rather than
        // an error.
        return dataSource.getPersonalIban().data.firstOrNull()?.toPersonalIban()
    }

    override suspend fun getPersonalIbans(): List<PersonalIban> {
        // Maps every entry of the one page returned. No later pages are requested.
        return dataSource.getPersonalIban().data.map {
            it.toPersonalIban()
        }
    }

    override suspend fun getPersonalIbanEligibility(): PersonalIbanEligibility {
        return dataSource.getPersonalIbanEligibility().toPersonalIbanEligibility()
    }

    override suspend fun getPersonalIbanTerms(): PersonalIbanTerms {
        return dataSource.getPersonalIbanTerms().toPersonalIbanTerms()
    }

    override suspend fun acceptedTerms(termId: String) {
        dataSource.acceptedTerms(termId)
    }

    /**
     * Returns nothing to the caller, so the new IBAN has to be read back through getPersonalIban.
     */
    override suspend fun createPersonalIban() {
        dataSource.createPersonalIban()
    }
}
