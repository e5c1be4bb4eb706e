/*
 * Sets the sessionVariables field of an existing FlexbenLearnMoreViewModel. create wraps one
 * provider, and each injectMembers call takes a value from it and passes it to the static
 * injectSessionVariables, which assigns the field.
 */
package com.ralvivel.consumer.flexben.presentation.learn_more;

import com.ralvivel.consumer.data.SessionVariables;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FlexbenLearnMoreViewModel_MembersInjector implements MembersInjector<FlexbenLearnMoreViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private FlexbenLearnMoreViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(FlexbenLearnMoreViewModel instance) {
    // The provider is asked again on every call, so injecting the same instance twice can replace
    // the field with a different object.
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static MembersInjector<FlexbenLearnMoreViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider) {
    return new FlexbenLearnMoreViewModel_MembersInjector(sessionVariablesProvider);
  }

  public static void injectSessionVariables(FlexbenLearnMoreViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
