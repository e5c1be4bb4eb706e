/*
 * Fetches document templates for the stored profile and wraps the repository call in the retry
 * helper.
 */
package com.ralvivel.consumer.invest.domain.usecase

import com.ralvivel.consumer.extensions.retry
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.consumer.shared.invest.api.model.InvestDocument
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject

class GetDocumentTemplatesUseCase @Inject constructor(
    private val investRepository: InvestRepository,
    private val preferenceDataSource: PreferencesDataSource
) {
    suspend operator fun invoke(): List<InvestDocument> = retry {
        // When no profile id is stored, an empty string is passed, so the call still happens.
        investRepository.getDocumentTemplates(preferenceDataSource.profileUid.orEmpty())
    }
}
