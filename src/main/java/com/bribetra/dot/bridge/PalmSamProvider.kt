/*
 * Exposes one palm wrapper both as the provider's base engine and as its palm engine.
 */
package com.bribetra.dot.bridge

internal class PalmSamProvider(@JvmField val offloadedPalmSam: PalmSamWrapper) : SamProviderImpl(offloadedPalmSam), PalmSamEngine {

    override val palmSam: PalmSam
        get() = offloadedPalmSam
}
