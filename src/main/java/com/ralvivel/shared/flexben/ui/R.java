package com.ralvivel.shared.flexben.ui;

public final class R {
  private R() {}
}
