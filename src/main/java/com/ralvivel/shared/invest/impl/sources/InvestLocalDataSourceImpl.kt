/*
 * Holds the investment profile in a plain field of a singleton; clear sets it to null, so reads
 * return null until it is assigned again.
 */
package com.ralvivel.shared.invest.impl.sources

import com.ralvivel.shared.core.api.models.InvestProfile
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InvestLocalDataSourceImpl @Inject constructor() 
    : InvestLocalDataSource{
        override var profile: InvestProfile? = null

        override fun clear() {
            profile = null
        }

    }
