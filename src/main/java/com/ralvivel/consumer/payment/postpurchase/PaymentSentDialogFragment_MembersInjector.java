/*
 * Fills the junction and storePaymentNavigator fields of a PaymentSentDialogFragment that already
 * exists. create keeps one provider per field. injectMembers asks each provider for a value at
 * call time and hands it to the matching static injector, which only assigns the field. The static
 * injectors can also be called alone with a value the caller already has.
 */
package com.ralvivel.consumer.payment.postpurchase;

import com.ralvivel.consumer.linking.navigators.StorePaymentNavigator;
import com.ralvivel.consumer.linking.routing.Junction;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PaymentSentDialogFragment_MembersInjector implements MembersInjector<PaymentSentDialogFragment> {
  private final Provider<Junction> junctionProvider;

  private final Provider<StorePaymentNavigator> storePaymentNavigatorProvider;

  private PaymentSentDialogFragment_MembersInjector(
      Provider<Junction> junctionProvider,
      Provider<StorePaymentNavigator> storePaymentNavigatorProvider) {
    this.junctionProvider = junctionProvider;
    this.storePaymentNavigatorProvider = storePaymentNavigatorProvider;
  }

  public static MembersInjector<PaymentSentDialogFragment> create(
      Provider<Junction> junctionProvider,
      Provider<StorePaymentNavigator> storePaymentNavigatorProvider) {
    return new PaymentSentDialogFragment_MembersInjector(junctionProvider, storePaymentNavigatorProvider);
  }

  @Override
  public void injectMembers(PaymentSentDialogFragment instance) {
    // The values come from the providers now, not when create ran. Junction is assigned before the
    // navigator, and each injection fetches both values again.
    injectJunction(instance, junctionProvider.get());
    injectStorePaymentNavigator(instance, storePaymentNavigatorProvider.get());
  }

  public static void injectJunction(PaymentSentDialogFragment instance, Junction junction) {
    instance.junction = junction;
  }

  public static void injectStorePaymentNavigator(PaymentSentDialogFragment instance, StorePaymentNavigator storePaymentNavigator) {
    instance.storePaymentNavigator = storePaymentNavigator;
  }
}
