package com.ralvivel.shared.satistag.ui;

public final class R {
  private R() {
  }
}
