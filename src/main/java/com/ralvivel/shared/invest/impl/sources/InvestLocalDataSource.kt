/*
 * Declares a readable and writable slot for the investment profile, plus a reset.
 */
package com.ralvivel.shared.invest.impl.sources

import com.ralvivel.shared.core.api.models.InvestProfile

interface InvestLocalDataSource {
    var profile : InvestProfile?
    fun clear()
}
