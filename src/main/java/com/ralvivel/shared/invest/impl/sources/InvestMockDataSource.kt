/*
 * Declares one suspend call that returns an investment profile and never returns null.
 */
package com.ralvivel.shared.invest.impl.sources

import com.ralvivel.shared.core.api.models.InvestProfile

interface InvestMockDataSource {
    suspend fun getProfile(): InvestProfile
}
