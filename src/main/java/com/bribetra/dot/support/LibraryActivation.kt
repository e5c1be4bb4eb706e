/*
 * Throws IllegalStateException, naming the config, when DotSdk reports that the library is not
 * active for that config.
 */
package com.bribetra.dot.support

import com.bribetra.dot.core.DotSdk

internal object LibraryActivation {

    fun requireActive(config: CameraSessionConfig) {
        if (!DotSdk.isLibraryActive(config)) {
            throw IllegalStateException("Library: '$config' is not activated.")
        }
    }
}
