/*
 * Implements the profile queue binding by keeping one counter view in step with the model's
 * amountUsersToVerified observable. Changes arrive two ways: setProfile marks the whole model
 * dirty, while a listener on the observable marks only its value dirty. Both paths set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads the value, moves the listener to the current observable and pushes the number
 * into the counter.
 */
package com.ralvivel.consumer.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.consumer.main.R;

public class FragmentProfileQueueBindingImpl extends FragmentProfileQueueBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.users_verification_queue_title, 2);
    sViewsWithIds.put(R.id.users_verification_queue_description, 3);
    sViewsWithIds.put(R.id.users_verification_queue_counter_title, 4);
    sViewsWithIds.put(R.id.startStarContainer, 5);
    sViewsWithIds.put(R.id.endStarContainer, 6);
    sViewsWithIds.put(R.id.users_verification_queue_counter_description, 7);
  }
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  @NonNull
  private final com.ralvivel.consumer.views.CounterView mboundView1;

  public FragmentProfileQueueBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree once and fills an eight-slot array, one slot per bound
    // or id-carrying view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentProfileQueueBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // The 1 reserves one local observable field, the counter observable registered in slot 0 by
    // executeBindings; the array indexes follow the slot numbers set in the static block.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the tags the layout placed on the bound views.
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.ralvivel.consumer.views.CounterView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pass sets the counter even if no profile
    // is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since the invalidate-all bit covers every narrower flag.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 6422528 is the binding id of the "profile" variable
    if (6422528 == variableId) {
      setProfile((com.ralvivel.customer.profile.ProfileFlow.UiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProfile(@Nullable com.ralvivel.customer.profile.ProfileFlow.UiModel Profile) {
    this.mProfile = Profile;
    synchronized(this) {
      // The flag is raised before the rebind request so the scheduled pass sees it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6422528);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProfileAmountUsersToVerified((androidx.databinding.ObservableLong) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProfileAmountUsersToVerified(androidx.databinding.ObservableLong ProfileAmountUsersToVerified, int fieldId) {
    // Only change id 0 marks the value dirty and returns true; any other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and reset under the lock; a change that arrives during binding sets fresh
      // bits and gets its own later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    long profileAmountUsersToVerifiedGet = 0;
    com.ralvivel.customer.profile.ProfileFlow.UiModel profile = mProfile;
    androidx.databinding.ObservableLong profileAmountUsersToVerified = null;

    // Mask 0x7 covers all three flags, so any change re-reads the whole profile-to-value chain.
    if ((dirtyFlags & 0x7L) != 0) {



                if (profile != null) {
                    // read profile.amountUsersToVerified
                    profileAmountUsersToVerified = profile.getAmountUsersToVerified();
                }
                // Called even when the observable is null, so a replaced or cleared model stops
                // notifying this binding.
                updateRegistration(0, profileAmountUsersToVerified);


                if (profileAmountUsersToVerified != null) {
                    // read profile.amountUsersToVerified.get()
                    profileAmountUsersToVerifiedGet = profileAmountUsersToVerified.get();
                }
    }
    // Example: with profile null, the value stays 0 and setCounterAmount(0) runs.
    if ((dirtyFlags & 0x7L) != 0) {

      this.mboundView1.setCounterAmount(profileAmountUsersToVerifiedGet);
    }
  }
  /**
   * The constructor's invalidateAll call replaces this all-ones start value with 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): profile.amountUsersToVerified
      flag 1 (0x2L): profile
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
