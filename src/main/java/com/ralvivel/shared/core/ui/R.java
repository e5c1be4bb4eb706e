package com.ralvivel.shared.core.ui;

public final class R {
  private R() {}
}
