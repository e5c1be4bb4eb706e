/*
 * A LinearLayoutManager that reports no support for predictive item animations and otherwise
 * behaves unchanged.
 */
package com.ralvivel.consumer.extensions

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class LinearLayoutManagerExtension(context: Context) : LinearLayoutManager(context) {

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
