package com.ralvivel.customer.generated.callback;

import android.view.View;

public final class OnLongClickListener implements View.OnLongClickListener {

    final Listener mListener;

    final int mSourceId;

    public OnLongClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View callbackArg_0) {
        boolean result = this.mListener._internalCallbackOnLongClick(this.mSourceId, callbackArg_0);
        return result;
    }

    public interface Listener {
        boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0);
    }
}
