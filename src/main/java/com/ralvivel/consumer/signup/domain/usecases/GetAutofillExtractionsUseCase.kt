/*
 * Polls the repository for identity document extractions for at most MAX_AUTO_FILL_RETRY attempts,
 * waiting after each failed attempt. It returns the first non-empty result whose first entry isn't
 * pending. A disabled-feature API error stops at once with an empty list, as does running out of
 * attempts.
 */
package com.ralvivel.consumer.signup.domain.usecases

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.IdentityDocumentExtraction
import javax.inject.Inject
import kotlinx.coroutines.delay
import timber.log.Timber

class GetAutofillExtractionsUseCase @Inject constructor(
    private val repository: ProfileRepository,
    private val sessionVariables: SessionVariables,
) {
    companion object {
        const val DEFAULT_AUTOFILL_RETRY_DELAY_MS = 3_000L
        const val MAX_AUTO_FILL_RETRY = 2
    }

    suspend operator fun invoke(): List<IdentityDocumentExtraction> {
        val signupConfig = sessionVariables.config.signup
        // Falls back to 3 000 ms when there is no signup config or no configured delay.
        val retryDelay = signupConfig?.autofillRetryDelayMs ?: DEFAULT_AUTOFILL_RETRY_DELAY_MS
        repeat(MAX_AUTO_FILL_RETRY) {
            try {
                val extractions = repository.getIdentityDocumentExtractions()
                // An empty result or a pending first extraction counts as not ready yet
                check(
                    extractions.isNotEmpty() &&
                        extractions.firstOrNull()?.status != IdentityDocumentExtraction.Status.PENDING,
                ) { "no extraction found, retry" }
                return extractions
            } catch (e: Exception) {
                if (e is ApiError && e.wallyError == WallyError.DISABLED_FEATURE) {
                    return emptyList()
                }
                Timber.w(e)
            }
            // This also runs after the final attempt, so two misses wait about twice retryDelay
            // before returning.
            delay(retryDelay)
        }
        return emptyList()
    }
}
