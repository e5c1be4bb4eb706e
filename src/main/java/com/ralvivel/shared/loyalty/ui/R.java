package com.ralvivel.shared.loyalty.ui;

public final class R {
  private R() {}
}
