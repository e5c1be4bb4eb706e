/*
 * Declares the data-binding holder for the profile queue screen: six typed view references plus a
 * bindable profile model that subclasses turn into view updates. Every static factory forwards to
 * ViewDataBinding, which inflates or binds the fragment_profile_queue layout and instantiates the
 * concrete subclass. Forms without a component argument pass DataBindingUtil's default component.
 * Callers set the model through setProfile and read it back through getProfile.
 */
package com.ralvivel.consumer.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.consumer.main.R;
import com.ralvivel.customer.profile.ProfileFlow;

public abstract class FragmentProfileQueueBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout endStarContainer;

  @NonNull
  public final FrameLayout startStarContainer;

  @NonNull
  public final TextView usersVerificationQueueCounterDescription;

  @NonNull
  public final TextView usersVerificationQueueCounterTitle;

  @NonNull
  public final TextView usersVerificationQueueDescription;

  @NonNull
  public final TextView usersVerificationQueueTitle;

  /**
   * Set by the subclass's setProfile; the Bindable annotation lets changes to the profile property
   * be reported to observers through notifyPropertyChanged.
   */
  @Bindable
  protected ProfileFlow.UiModel mProfile;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will watch
   * through listener registrations.
   */
  protected FragmentProfileQueueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout endStarContainer, FrameLayout startStarContainer,
      TextView usersVerificationQueueCounterDescription,
      TextView usersVerificationQueueCounterTitle, TextView usersVerificationQueueDescription,
      TextView usersVerificationQueueTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endStarContainer = endStarContainer;
    this.startStarContainer = startStarContainer;
    this.usersVerificationQueueCounterDescription = usersVerificationQueueCounterDescription;
    this.usersVerificationQueueCounterTitle = usersVerificationQueueCounterTitle;
    this.usersVerificationQueueDescription = usersVerificationQueueDescription;
    this.usersVerificationQueueTitle = usersVerificationQueueTitle;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind so that the views reflect
   * it.
   */
  public abstract void setProfile(@Nullable ProfileFlow.UiModel profile);

  @Nullable
  public ProfileFlow.UiModel getProfile() {
    // Returns whatever was last passed to setProfile, or null before any call.
    return mProfile;
  }

  @NonNull
  public static FragmentProfileQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so any binding adapters registered there
    // apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileQueueBinding>inflateInternal(inflater, R.layout.fragment_profile_queue, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root to a hierarchy.
    return ViewDataBinding.<FragmentProfileQueueBinding>inflateInternal(inflater, R.layout.fragment_profile_queue, null, false, component);
  }

  @NonNull
  public static FragmentProfileQueueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileQueueBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id and returns a general ViewDataBinding,
    // hence the cast.
    return (FragmentProfileQueueBinding)bind(component, view, R.layout.fragment_profile_queue);
  }
}
