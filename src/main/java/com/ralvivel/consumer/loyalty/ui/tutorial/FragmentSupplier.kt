/*
 * Wraps one Fragment as a () -> Fragment that returns that same instance on every call.
 */
package com.ralvivel.consumer.loyalty.ui.tutorial

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment
) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
