package com.ralvivel.customer.analytics;

public final class R {
  private R() {
  }
}
