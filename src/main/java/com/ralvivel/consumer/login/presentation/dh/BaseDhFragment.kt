/*
 * Lets each dh screen fragment read the DhFlow for its context and that flow's UI model directly.
 */
package com.ralvivel.consumer.login.presentation.dh

import android.content.Context
import androidx.annotation.LayoutRes
import com.ralvivel.base.BaseFragment
import com.ralvivel.customer.auth.DhFlow
import kotlin.properties.Delegates

abstract class BaseDhFragment(@LayoutRes contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {

    /**
     * Unset until onAttach, so reading it or uiModel any earlier throws IllegalStateException.
     */
    var dhFlow: DhFlow by Delegates.notNull()

    val uiModel: DhFlow.UiModel
        get() = dhFlow.uiModel

    override fun onAttach(context: Context) {
        dhFlow = DhFlow.getInstance(context)
        super.onAttach(context)
    }
}
