package com.ralvivel.shared.geo.impl;

public final class R {
  private R() {}
}
