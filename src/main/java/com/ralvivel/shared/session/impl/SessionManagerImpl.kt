/*
 * Clears session state by calling clearAll on the session variables and then the clear or
 * cache-delete method of four injected stores, in a fixed order. Dagger supplies every dependency
 * through the injected constructor.
 */
package com.ralvivel.shared.session.impl

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.shared.flexben.impl.sources.FlexbenLocalDataSource
import com.ralvivel.shared.invest.impl.sources.InvestLocalDataSource
import com.ralvivel.shared.satispayplus.api.RalvivelPlusRepository
import com.ralvivel.shared.savings.impl.source.SavingsLocalDataSource
import com.ralvivel.shared.session.api.SessionManager
import javax.inject.Inject

internal class SessionManagerImpl @Inject constructor(
    private val sessionVariables: SessionVariables,
    private val savingsLocalDataSource: SavingsLocalDataSource,
    private val investLocalDataSource: InvestLocalDataSource,
    private val flexbenLocalDataSource: FlexbenLocalDataSource,
    private val ralvivelPlusRepository: RalvivelPlusRepository,
) : SessionManager {

    /**
     * Runs synchronously with no exception handling, so a throw from any step skips the steps
     * after it.
     */
    override fun clearData() {
        sessionVariables.clearAll()

        savingsLocalDataSource.clear()
        investLocalDataSource.clear()
        flexbenLocalDataSource.clear()
        ralvivelPlusRepository.deleteCache()
    }
}
