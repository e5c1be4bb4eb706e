package com.ralvivel.shared.services.ui;

public final class R {
  private R() {}
}
