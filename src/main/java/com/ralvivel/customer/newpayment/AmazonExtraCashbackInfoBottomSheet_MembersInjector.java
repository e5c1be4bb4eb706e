/*
 * Static setters that write the session variables and the junction straight into the bottom
 * sheet's fields. Because they are written from this class, those fields cannot be private.
 */
package com.ralvivel.customer.newpayment;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;

/**
 * Field injection for AmazonExtraCashbackInfoBottomSheet: the component's inject method assigns each field directly.
 */
public final class AmazonExtraCashbackInfoBottomSheet_MembersInjector {
  public static void injectSessionVariables(AmazonExtraCashbackInfoBottomSheet instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectJunction(AmazonExtraCashbackInfoBottomSheet instance, Junction junction) {
    instance.junction = junction;
  }
}
