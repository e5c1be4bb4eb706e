package com.ralvivel.shared.invest.impl;

public final class R {
  private R() {
  }
}
