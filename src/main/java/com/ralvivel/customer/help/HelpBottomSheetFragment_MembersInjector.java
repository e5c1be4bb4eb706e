/*
 * Supplies a HelpBottomSheetFragment with its junction field. injectMembers takes one Junction
 * from the stored Provider per call and hands it to injectJunction, which assigns the field
 * directly, so that field cannot be private.
 */
package com.ralvivel.customer.help;

import com.ralvivel.consumer.linking.routing.Junction;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpBottomSheetFragment_MembersInjector implements MembersInjector<HelpBottomSheetFragment> {
  private final Provider<Junction> junctionProvider;

  // Private, so create is the only way to build this injector.
  private HelpBottomSheetFragment_MembersInjector(Provider<Junction> junctionProvider) {
    this.junctionProvider = junctionProvider;
  }

  @Override
  public void injectMembers(HelpBottomSheetFragment instance) {
    injectJunction(instance, junctionProvider.get());
  }

  public static MembersInjector<HelpBottomSheetFragment> create(
      Provider<Junction> junctionProvider) {
    return new HelpBottomSheetFragment_MembersInjector(junctionProvider);
  }

  public static void injectJunction(HelpBottomSheetFragment instance, Junction junction) {
    instance.junction = junction;
  }
}
