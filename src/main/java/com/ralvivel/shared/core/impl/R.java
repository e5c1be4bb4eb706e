package com.ralvivel.shared.core.impl;

public final class R {
  private R() {}
}
