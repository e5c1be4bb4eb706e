/*
 * Connects a coordinator screen, with a swipe-refresh container, a recycler view, a header and a
 * confirm floating button, to a UiModel and a Handler. Two ObservableBoolean fields of the model
 * drive the screen. loadingClient controls the swipe refresh spinner, and clientFabVisible
 * controls whether the confirm button is enabled and what bindFloatingActionButton is given.
 * Setters and change callbacks only set bits in mDirtyFlags. executeBindings later takes and
 * clears those bits and updates only the views they cover. A click on the confirm button reaches
 * the handler through the single mCallback4 listener.
 */
package com.ralvivel.consumer.postalslip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvivel.consumer.postalslip.R;

@SuppressWarnings("unchecked")
public class ScenePostalSlipClientBindingImpl extends ScenePostalSlipClientBinding implements com.ralvivel.consumer.postalslip.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The header and the recycler view have ids, so they are placed at indices 3 and 4 of the
        // bindings array, which the private constructor reads.
        sViewsWithIds.put(R.id.slip_client_header, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): uiModel.loadingClient
        flag 1 (0x2L): uiModel.clientFabVisible
        flag 2 (0x4L): handler
        flag 3 (0x8L): uiModel
        flag 4 (0x10L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    public ScenePostalSlipClientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-entry array (indices 0 to 4) that the private constructor casts by
        // position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScenePostalSlipClientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 is loadingClient and slot 1 is
        // clientFabVisible. Index 2 holds the confirm button and index 1 the swipe layout.
        super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.confirmButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipe.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.ralvivel.consumer.postalslip.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in all three masks (0x1b, 0x19, 0x1a). That makes a full
                // invalidation recompute everything and also attach the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7536640 == variableId) {
            setHandler((com.ralvivel.consumer.postalslip.PostalSlipActivity.Handler) variable);
        }
        else if (7536642 == variableId) {
            setUiModel((com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.ralvivel.consumer.postalslip.PostalSlipActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 is in no mask in executeBindings. The click callback reads mHandler when the
            // click happens, so a new handler needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7536640);
        super.requestRebind();
    }
    public void setUiModel(@Nullable com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x8 is in 0x19 and 0x1a, so a new uiModel re-reads both observables and moves
            // their registrations.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7536642);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelLoadingClient((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeUiModelClientFabVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change that set() reports, marks the dirty bit. The same
     * rule holds for clientFabVisible below.
     */
    private boolean onChangeUiModelLoadingClient(androidx.databinding.ObservableBoolean UiModelLoadingClient, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelClientFabVisible(androidx.databinding.ObservableBoolean UiModelClientFabVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler
        com.ralvivel.consumer.postalslip.PostalSlipActivity.Handler handler = mHandler;
        boolean uiModelLoadingClientGet = false;
        // uiModel
        com.ralvivel.consumer.postalslip.PostalSlipFlow.UiModel uiModel = mUiModel;
        androidx.databinding.ObservableBoolean uiModelClientFabVisible = null;
        androidx.databinding.ObservableBoolean uiModelLoadingClient = null;
        boolean uiModelClientFabVisibleGet = false;

        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.loadingClient
                        uiModelLoadingClient = uiModel.getLoadingClient();
                    }
                    // Slot 0's listener moves to the current loadingClient, or is removed when it
                    // is null.
                    updateRegistration(0, uiModelLoadingClient);


                    if (uiModelLoadingClient != null) {
                        // read uiModel.loadingClient.get()
                        uiModelLoadingClientGet = uiModelLoadingClient.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (uiModel != null) {
                        // read uiModel.clientFabVisible
                        uiModelClientFabVisible = uiModel.getClientFabVisible();
                    }
                    // Slot 1's listener moves to the current clientFabVisible, so its set() calls
                    // come back through onFieldChange case 1.
                    updateRegistration(1, uiModelClientFabVisible);


                    if (uiModelClientFabVisible != null) {
                        // read uiModel.clientFabVisible.get()
                        uiModelClientFabVisibleGet = uiModelClientFabVisible.get();
                    }
            }
        }
        // The confirm button is enabled from clientFabVisible, and the same boolean goes to
        // bindFloatingActionButton. A null uiModel passes false to both.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.confirmButton.setEnabled(uiModelClientFabVisibleGet);
            com.ralvivel.consumer.postalslip.PostalSlipBindingAdapterUtilsKt.bindFloatingActionButton(this.confirmButton, uiModelClientFabVisibleGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener object never changes, so it is set only on a full rebind.
            this.confirmButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // For example, loadingClient true shows the refresh spinner. False, or a null uiModel,
            // stops it.
            this.swipe.setRefreshing(uiModelLoadingClientGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.ralvivel.consumer.postalslip.PostalSlipActivity.Handler handler = mHandler;


        // A click that happens while no handler is set does nothing.
        if (handler != null) {
            // handler.clickClientFab()

            handler.clickClientFab();
        }
    }
}
