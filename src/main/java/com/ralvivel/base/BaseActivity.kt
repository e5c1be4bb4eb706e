package com.ralvivel.base

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The view's context must itself be a BaseActivity, else the cast throws. Collection lasts until
 * that activity is destroyed, and StateFlow applies its current value at once.
 */
fun View.setVisibility(stateFlow: StateFlow<Boolean>) {
    (context as BaseActivity).lifecycleScope.launch {
        stateFlow.collect {
            visibility = if (it) View.VISIBLE else View.GONE
        }
    }
}

fun TextView.setEnabled(stateFlow: StateFlow<Boolean>) {
    (context as BaseActivity).lifecycleScope.launch {
        stateFlow.collect {
            isEnabled = it
        }
    }
}

fun TextView.setText(stateFlow: StateFlow<String>) {
    (context as BaseActivity).lifecycleScope.launch {
        stateFlow.collect {
            text = it
        }
    }
}

fun ImageView.setImageDrawable(stateFlow: StateFlow<Drawable?>) {
    (context as BaseActivity).lifecycleScope.launch {
        stateFlow.collect {
            setImageDrawable(it)
        }
    }
}
