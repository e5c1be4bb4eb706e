/*
 * Hands back the same fragment on every call, serving as an owner producer.
 */
package com.ralvivel.consumer.loyalty.ui.eligible

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
