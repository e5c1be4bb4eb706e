/*
 * Function object that returns the same wrapped fragment on every call.
 */
package com.ralvivel.consumer.stores.home

import androidx.fragment.app.Fragment

private class StoresFragmentViewModelsFragment(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
