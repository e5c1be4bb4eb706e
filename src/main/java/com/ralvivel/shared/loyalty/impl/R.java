package com.ralvivel.shared.loyalty.impl;

public final class R {
  private R() {
  }
}
