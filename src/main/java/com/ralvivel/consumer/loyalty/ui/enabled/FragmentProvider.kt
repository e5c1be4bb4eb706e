/*
 * Wraps a fixed Fragment as a no-argument function that returns it.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.fragment.app.Fragment

private class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
