/*
 * Forwards the data binding after-text-changed callback to one shared Listener. Each instance
 * holds a fixed source id and passes it along with the edited text, so a single listener method
 * can tell which field changed.
 */
package com.ralvivel.consumer.login.generated.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {

    final Listener mListener;

    final int mSourceId;

    public AfterTextChanged(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.mListener._internalCallbackAfterTextChanged(this.mSourceId, editable );
    }

    public interface Listener {
        void _internalCallbackAfterTextChanged(int sourceId, Editable editable);
    }
}
