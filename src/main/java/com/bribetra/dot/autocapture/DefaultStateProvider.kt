/*
 * Supplies a new FaceEngineProvider each time it is invoked as a function.
 */
package com.bribetra.dot.autocapture

internal object DefaultStateProvider: () -> FaceEngineProvider {
    override fun invoke(): FaceEngineProvider {
        return FaceEngineProvider()
    }

}
