/*
 * Forwards a view's click to a shared Listener together with the sourceId given at construction,
 * so one listener can tell many clickable views apart by that id.
 */
package com.ralvivel.consumer.postalslip.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {

    final Listener mListener;

    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        this.mListener._internalCallbackOnClick(this.mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
