package com.ralvivel.shared.savings.impl;

public final class R {
  private R() {
  }
}
