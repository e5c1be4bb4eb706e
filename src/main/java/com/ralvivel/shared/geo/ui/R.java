package com.ralvivel.shared.geo.ui;

public final class R {
  private R() {}
}
