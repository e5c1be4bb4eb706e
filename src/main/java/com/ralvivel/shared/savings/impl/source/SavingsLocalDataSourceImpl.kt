/*
 * Keeps the savings profile in memory only; as a Singleton, all injection points in its component
 * share this one field.
 */
package com.ralvivel.shared.savings.impl.source

import com.ralvivel.shared.core.api.models.InvestProfile
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implementation of [SavingsLocalDataSource] using in-memory cache
 */
@Singleton
internal class SavingsLocalDataSourceImpl @Inject constructor() : SavingsLocalDataSource {

  /**
   * In-Memory Cache.
   */
  override var profile: InvestProfile? = null

  /**
   * Returns the cache to its initial state.
   */
  override fun clear() {
    profile = null
  }
}
