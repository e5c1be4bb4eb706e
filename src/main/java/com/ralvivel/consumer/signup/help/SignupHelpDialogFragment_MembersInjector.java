/*
 * Gives a SignupHelpDialogFragment its Junction. Whenever injectMembers runs, it asks the single
 * provider kept from create for a value and writes it through the static injectJunction.
 */
package com.ralvivel.consumer.signup.help;

import com.ralvivel.consumer.linking.routing.Junction;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SignupHelpDialogFragment_MembersInjector implements MembersInjector<SignupHelpDialogFragment> {
  private final Provider<Junction> junctionProvider;

  private SignupHelpDialogFragment_MembersInjector(
      Provider<Junction> junctionProvider) {
    this.junctionProvider = junctionProvider;
  }

  public static MembersInjector<SignupHelpDialogFragment> create(
      Provider<Junction> junctionProvider) {
    return new SignupHelpDialogFragment_MembersInjector(junctionProvider);
  }

  @Override
  public void injectMembers(SignupHelpDialogFragment instance) {
    injectJunction(instance, junctionProvider.get());
  }

  /**
   * Overwrites the dialog's junction field on every call, including with null.
   */
  public static void injectJunction(SignupHelpDialogFragment instance, Junction junction) {
    instance.junction = junction;
  }
}
