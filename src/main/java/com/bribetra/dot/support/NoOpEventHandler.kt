/*
 * Implements ConfigListener by ignoring every config bundle it receives.
 */
package com.bribetra.dot.support

import com.bribetra.dot.support.ConfigListener.ConfigBundle

internal class NoOpEventHandler : ConfigListener {
    override fun handleConfig(config: ConfigBundle) = Unit
}
