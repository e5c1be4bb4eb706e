package com.ralvivel.shared.payment.ui;

public final class R {
  private R() {}
}
