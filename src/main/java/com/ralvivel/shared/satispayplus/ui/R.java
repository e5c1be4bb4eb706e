package com.ralvivel.shared.satispayplus.ui;

public final class R {
  private R() {
  }
}
