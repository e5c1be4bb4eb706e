package com.ralvivel.customer.receipts.specific;

import com.ralvivel.consumer.linking.navigators.StorePaymentNavigator;

/**
 * Field setter for StoreReceiptFragment's own injected member; the BaseReceiptFragment ones come
 * from BaseReceiptFragment_MembersInjector.
 */
public final class StoreReceiptFragment_MembersInjector {
  public static void injectStorePaymentNavigator(StoreReceiptFragment instance, StorePaymentNavigator storePaymentNavigator) {
    instance.storePaymentNavigator = storePaymentNavigator;
  }
}
