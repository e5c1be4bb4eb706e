package com.ralvivel.shared.savings.ui;

public final class R {
  private R() {}
}
