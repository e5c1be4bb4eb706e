/*
 * Exposes one face wrapper both as the provider's base engine and as its face engine.
 */
package com.bribetra.dot.bridge

internal class FaceSamProvider(@JvmField val offloadedFaceSam: FaceSamWrapper) : SamProviderImpl(offloadedFaceSam), FaceEngine {

    override val faceSam: FaceSam
        get() = offloadedFaceSam
}
