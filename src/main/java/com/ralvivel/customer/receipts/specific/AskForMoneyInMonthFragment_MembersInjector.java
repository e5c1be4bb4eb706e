package com.ralvivel.customer.receipts.specific;

import com.ralvivel.consumer.linking.routing.Junction;

/**
 * Field setter for AskForMoneyInMonthFragment's own injected member.
 */
public final class AskForMoneyInMonthFragment_MembersInjector {
  public static void injectJunction(AskForMoneyInMonthFragment instance, Junction junction) {
    instance.junction = junction;
  }
}
