/*
 * Sets the one SessionVariables field of a DescriptionBottomSheetFragment. The Provider given to
 * create is stored, and each injectMembers call writes the value returned by its get through
 * injectSessionVariables.
 */
package com.ralvivel.consumer.recurring.create;

import com.ralvivel.consumer.data.SessionVariables;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DescriptionBottomSheetFragment_MembersInjector implements MembersInjector<DescriptionBottomSheetFragment> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private DescriptionBottomSheetFragment_MembersInjector(Provider<SessionVariables> sessionVariablesProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(DescriptionBottomSheetFragment instance) {
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static MembersInjector<DescriptionBottomSheetFragment> create(
      Provider<SessionVariables> sessionVariablesProvider) {
    return new DescriptionBottomSheetFragment_MembersInjector(sessionVariablesProvider);
  }

  /**
   * Static, so other code can assign the field directly with a value it already holds.
   */
  public static void injectSessionVariables(DescriptionBottomSheetFragment instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
