/*
 * Sets the junction field of a NewIbanFragment from a Junction provider, fetching from it each
 * time injectMembers is called.
 */
package com.ralvivel.consumer.signup.iban.new_iban;

import com.ralvivel.consumer.linking.routing.Junction;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewIbanFragment_MembersInjector implements MembersInjector<NewIbanFragment> {
  private final Provider<Junction> junctionProvider;

  private NewIbanFragment_MembersInjector(
      Provider<Junction> junctionProvider) {
    this.junctionProvider = junctionProvider;
  }

  public static MembersInjector<NewIbanFragment> create(
      Provider<Junction> junctionProvider) {
    return new NewIbanFragment_MembersInjector(junctionProvider);
  }

  @Override
  public void injectMembers(NewIbanFragment instance) {
    injectJunction(instance, junctionProvider.get());
  }

  /**
   * Callable on its own to give the fragment a chosen Junction, replacing any value it had, null
   * included.
   */
  public static void injectJunction(NewIbanFragment instance, Junction junction) {
    instance.junction = junction;
  }
}
