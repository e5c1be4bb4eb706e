package com.ralvivel.shared.savings.impl.source

import com.ralvivel.shared.core.api.models.InvestProfile

/**
 * Internal, so the cached profile is reachable only within this module.
 */
internal interface SavingsLocalDataSource {
  /**
   * Current savings account profile, or null if not yet loaded.
   */
  var profile: InvestProfile?

  /**
   * Clear profile data
   *
   * Resets the profile to null.
   */
  fun clear()
}
