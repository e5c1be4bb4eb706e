/*
 * Concrete binding for activity_change_phone that resolves its views once through mapBindings and
 * tracks pending work with a dirty-flag word. Construction maps six view slots, hands four of them
 * to the superclass, tags the root and calls invalidateAll. setVariable routes the two variable
 * ids to setters that only store the values. executeBindings then just clears the flags, so no
 * view is updated from the variables here.
 */
package com.ralvivel.consumer.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.consumer.login.R;

public class ActivityChangePhoneBindingImpl extends ActivityChangePhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to their slot in the array that mapBindings fills; slots 0 to 2 are not listed
    // here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.generic_next, 4);
    sViewsWithIds.put(R.id.container, 5);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @Nullable
  private final com.ralvivel.consumer.pdfreader.databinding.LayoutStatusMsgBinding mboundView1;

  public ActivityChangePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots are mapped, and no included layouts are declared, since sIncludes is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityChangePhoneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.google.android.material.appbar.AppBarLayout) bindings[1]
      , (android.widget.FrameLayout) bindings[5]
      , (com.ralvivel.consumer.views.button.PrimaryButton) bindings[4]
      , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
      );
    // Tags are cleared on the views taken from the array, then setRootTag marks the root as
    // belonging to this binding.
    this.appbar.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 2 may be empty, in which case mboundView1 stays null instead of the bind failing.
    this.mboundView1 = (bindings[2] != null) ? com.ralvivel.consumer.pdfreader.databinding.LayoutStatusMsgBinding.bind((android.view.View) bindings[2]) : null;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings resets it
        // to zero; the lock keeps this write consistent with those readers.
        mDirtyFlags = 0x4L;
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
    // data binding variable ids of handler and uiModel
    if (7012352 == variableId) {
      setHandler((com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity.Handler) variable);
    }
    else if (7012353 == variableId) {
      setUiModel((com.ralvivel.consumer.login.presentation.changephone.ChangePhoneFlow.UiModel) variable);
    }
    else {
      variableSet = false;
    }
    // Returns false for an id this layout does not declare, so the caller can tell the variable
    // was ignored.
    return variableSet;
  }

  public void setHandler(@Nullable com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity.Handler Handler) {
    this.mHandler = Handler;
  }
  public void setUiModel(@Nullable com.ralvivel.consumer.login.presentation.changephone.ChangePhoneFlow.UiModel UiModel) {
    this.mUiModel = UiModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, because the local field count is 0, so there is never a
    // change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
