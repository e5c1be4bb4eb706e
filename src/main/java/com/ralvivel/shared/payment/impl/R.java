package com.ralvivel.shared.payment.impl;

public final class R {
  private R() {}
}
