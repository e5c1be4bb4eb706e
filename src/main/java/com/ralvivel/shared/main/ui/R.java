package com.ralvivel.shared.main.ui;

public final class R {
  private R() {}
}
